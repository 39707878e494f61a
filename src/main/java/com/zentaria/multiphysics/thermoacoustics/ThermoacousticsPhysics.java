/*
 * Couples pressure acoustics and thermoacoustics on coupling boundaries by wrapping one feature
 * from each physics interface. It also serves as its own single mode node and feature layer.
 * defineVariables builds ThermoDB.Var.c from the velocity field, and ThermoDB.Var.f and
 * ThermoDB.Var.h from the pressure field. addWeakTerms then reads c, f and h back and adds two
 * boundary contributions: one tested with velocity and one tested with pressure.
 * getStudyContributions builds the equation text for a study, and defineBoundaryVariables declares
 * the pressure dependent variables on the boundary selection.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.CouplingFeature;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.OutwardNormalAssignOrZero;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.SourceAssignment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.FieldAssign;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.QuantityNames;
import com.zentaria.applapi.SelectionFilterBase;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.FeatureTypeFilter;
import com.zentaria.applapi.util.UnionSelectionFilter;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.solid.equations.aco.AcousticEquations;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticBC;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PressureUtil;
import com.zentaria.solid.util.SolidVariableUtil;
import com.zentaria.solid.util.ThermoDB;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.ArrayUtil;

import java.util.List;

public class ThermoacousticsPhysics
  extends CouplingFeature
  implements FeatureLayerBase, AppModeNode
{
  public ThermoacousticsPhysics(MultiphysicsMode mode)
  {
    // The wall condition is an anonymous subclass whose getOverrideGroups returns only PRIMARY.
    // The pressure-acoustics feature comes first in the array and the thermoacoustics wall
    // condition second.
    super(ThermoDB.Res.a, mode, new PhysicsFeatureBase[] { new ExclusiveThermoacousticFeature(mode.getPhysics(AcoApplModeID.PRESSURE_ACOUSTICS.getID())), 
      new com.zentaria.solid.features.thermoacoustics.ThermoacousticWallCondition(mode.getPhysics(AcoApplModeID.THERMOACOUSTICS.getID()))
      {
        public ThermoacousticBC.OverrideGroup[] getOverrideGroups()
        {
          return new ThermoacousticBC.OverrideGroup[] { ThermoacousticBC.OverrideGroup.PRIMARY };
        }
      } });
  }
  
  protected void addModeNodes(PhysicsFeature feature, ApplEnvironment env, List<AppModeNode> list)
  {
    // The caller's entries are discarded so that this object is the only mode node.
    list.clear();
    list.add(this);
  }
  
  protected void collectFeatureLayers(PhysicsFeature feature, ApplEnvironment env, List<FeatureLayerBase> list)
  {
    // Same pattern as addModeNodes: this object replaces any feature layers already in the list.
    list.clear();
    list.add(this);
  }
  
  protected void collectChildFeatures(List<ChildFeatureNode> list)
  {
    // Clearing without adding leaves this feature with no child features.
    list.clear();
  }
  
  public LicenseType[] licenseRequirements()
  {
    // An empty array: this feature demands no license types of its own.
    return new LicenseType[0];
  }
  
  public DomainType[] getDomainTypes(int dim, ApplEnvironment env)
  {
    // Only coupling boundaries, whatever dim is.
    return new DomainType[] { DomainType.COUPLING_BOUNDARY };
  }
  
  public String[] getOverwrites(IApplMode mode, int dim)
  {
    // Entry 0's overwrites come first, then entry 1's. getOverwrittenBy below follows the same
    // order.
    return (String[])ArrayUtil.concat(new String[][] { this.coupledFeatures[0].getOverwrites(mode, dim), this.coupledFeatures[1].getOverwrites(mode, dim) });
  }
  
  public String[] getOverwrittenBy(IApplMode mode, int dim)
  {
    return (String[])ArrayUtil.concat(new String[][] { this.coupledFeatures[0].getOverwrittenBy(mode, dim), this.coupledFeatures[1].getOverwrittenBy(mode, dim) });
  }
  
  public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feature)
  {
    // An entity is accepted when either filter accepts it. One filter matches ThermoDB n features,
    // the other matches acoustic az or aR features.
    SelectionFilterBase[] filters = { new FeatureTypeFilter(physics, feature, new String[] { ThermoDB.Res.n.name() }, false), new FeatureTypeFilter(physics, feature, new String[] { AcoDB.Res.az.name(), AcoDB.Res.aR.name() }, false) };
    return new UnionSelectionFilter(filters);
  }
  
  /**
   * Each block runs only when its dependent variable exists. addWeakTerms reads ThermoDB.Var.c and
   * uses velocity without checking for null, so it assumes the velocity block has run.
   */
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    PhysicalVariable velocity = model.getDependentVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    if (velocity != null)
    {
      String[] fieldNames = { PhysicalQuantityID.VELOCITY.fieldName() };
      // The velocity field names feed an outward-normal source scoped to root. The resulting
      // expression is named after API variable a and defined as ThermoDB.Var.c.
      SourceAssignment normalSource = new OutwardNormalAssignOrZero(env, fieldNames).withScope("root.");
      Expression normalExpr = new Expression(model.getContext(), normalSource, VariableDB.ApiVar.a.name(), Expression.SCALAR);
      
      ExprFunctions.register(normalExpr);
      VariableInfo info = model.newVariableInfo();
      model.defineVariable(ThermoDB.Var.c, normalExpr, feature.selection(), info.doPlot(false));
    }
    PhysicalVariable pressure = model.getDependentVariable(PhysicalQuantityID.PRESSURE, new String[0]);
    if (pressure != null)
    {
      String[] fieldNames = { PhysicalQuantityID.PRESSURE.fieldName() };
      
      // f reads the pressure field through the model mode's short scope. The source for h below
      // uses the field without that scope and takes the AcoDB aA name.
      Expression pressureExpr = new Expression(model.getContext(), new FieldAssign(env, fieldNames).withScope(env.getModelApplMode().shortScopeDot()), 
        QuantityNames.variableName(env, PhysicalQuantityID.PRESSURE, new String[0]), ThermoDB.Var.f.size());
      
      VariableInfo pressureInfo = model.newVariableInfo();
      model.defineVariable(ThermoDB.Var.f, pressureExpr, feature.selection(), pressureInfo.add(false).doPlot(false));
      Expression sourceExpr = new Expression(model.getContext(), new FieldAssign(env, fieldNames), 
        AcoDB.Var.aA.name(), AcoDB.Var.aA.size());
      VariableInfo sourceInfo = model.newVariableInfo();
      // h is defined through SolidVariableUtil and flagged as a right-hand side, unlike f, which
      // is defined on the model directly.
      SolidVariableUtil.defineVariable(ThermoDB.Var.h, sourceExpr, feature.selection(), sourceInfo.add(true).doPlot(false).rightHandSide(true), model, feature);
    }
  }
  
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    LocalSelection selection = feature.selection();
    PhysicalVariable velocity = model.getDependentVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    // h is read back through a mode-variable source scoped to this feature rather than through
    // model.getVariable.
    Expression sourceExpr = new Expression(model.getContext(), new ModeVariableSource(env).withScope(ExprUtils.featureScope(feature)), 
      ThermoDB.Var.h.name(), ThermoDB.Var.h.size());
    
    Expression normalExpr = model.getVariable(ThermoDB.Var.c);
    
    // The velocity-tested term is minus h times c, dotted with the velocity test function and
    // divided by the API variable i. velocityFlux multiplies by that same i.
    model.addWeakExpression(sourceExpr.negate().times(normalExpr).dot(velocity.test()).divide(model.getApiVariable(VariableDB.ApiVar.i)), selection, new boolean[] { true });
    // f must exist here as well, so the pressure block of defineVariables must also have run.
    Expression pressureExpr = model.getVariable(ThermoDB.Var.f);
    Expression fluxExpr = velocityFlux(model, env, feature);
    // Extra factor only in frequency-domain studies
    if (model.hasAnalysis(new AnalysisID[] { ComAnalysisID.Frequency })) {
      fluxExpr = fluxExpr.times(model.getVariable(AcoDB.Var.w));
    }
    fluxExpr.times(pressureExpr.test());
    
    // The pressure-tested term is the flux, scaled by w in frequency studies, times the test
    // function of f on the feature selection.
    model.addWeakExpression(fluxExpr.times(pressureExpr.test()), feature.selection(), new boolean[] { true });
  }
  
  @Override
  public StudyContributions getStudyContributions(StudyFeature studyFeature, PhysicsFeature feature, ApplEnvironment env)
  {
    // Builds two display equations. The first sets the acoustic boundary term against a bracketed
    // minus product of the a symbol and i times the velocity symbol. The second assigns the a
    // symbol to minus aA times a.
    StudyContributions contributions = new StudyContributions();
    
    com.zentaria.applapi.EquationBuilder flux = new com.zentaria.applapi.EquationBuilder();
    String velocityTerm = VariableDB.ApiVar.i.symbol() + 
      com.zentaria.applapi.EquationBuilder.fieldSymbol(env, PhysicalQuantityID.VELOCITY, true, new String[0]);
    flux.open().append("-").appendProduct(VariableDB.ApiVar.a.symbol(), velocityTerm).close();
    com.zentaria.applapi.EquationBuilder equation = new com.zentaria.applapi.EquationBuilder();
    // boundaryTerm receives null as its first argument, and its text and the flux text are passed
    // as the two sides of one equation.
    equation.equation(AcousticEquations.boundaryTerm(null, studyFeature, env).toString(), flux.toString());
    
    contributions.add(equation);
    com.zentaria.applapi.EquationBuilder assignment = com.zentaria.solid.equations.common.EquationFactory.forEnvironment(env).lhs(VariableDB.ApiVar.a.symbol());
    assignment.append(" = ")
      .appendTerm(" - " + AcoDB.Var.aA.symbol() + VariableDB.ApiVar.a.symbol());
    
    contributions.add(assignment);
    
    return contributions;
  }
  
  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    IPhysicalQuantity quantity = PhysicalQuantityID.PRESSURE;
    PhysicalVariable pressure = model.getDependentVariable(quantity, new String[0]);
    if (pressure != null)
    {
      // The primary pressure keeps the full component count of its field. Both pressure variables
      // are tagged with the PRESSURE id and description, and both set useSlit.
      VariableInfo info = VariableInfo.shape(model.getComponentCount(pressure.getField()), feature).id(quantity)
        .announce(true).useSlit(true).description(quantity.descr());
      model.defineDependentVariable(pressure, feature.selection(), info);
    }
    PhysicalVariable secondaryPressure = PressureUtil.getPressureVariable(model, env);
    if (secondaryPressure != null)
    {
      int componentCount = model.getComponentCount(secondaryPressure.getField());
      // One component is dropped only when there are two or more: 3 becomes 2 and 2 becomes 1,
      // while 1 stays 1.
      if (componentCount > 1) {
        componentCount--;
      }
      VariableInfo info = VariableInfo.shape(componentCount, feature).id(quantity)
        .announce(true).useSlit(true).description(quantity.descr());
      model.defineDependentVariable(secondaryPressure, feature.selection(), info);
    }
  }
  
  private Expression velocityFlux(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    // No null check: velocity must exist and c must already be defined, as in addWeakTerms.
    Expression normalExpr = model.getVariable(ThermoDB.Var.c);
    PhysicalVariable velocity = model.getDependentVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    // Computes c dotted with the product of the API variable i and the velocity.
    return normalExpr.dot(model.getApiVariable(VariableDB.ApiVar.i).times(velocity));
  }
}
