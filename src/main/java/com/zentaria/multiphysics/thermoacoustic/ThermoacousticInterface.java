/*
 * Couples three interfaces on one shared boundary: the interface found by AcoApplModeID.c through
 * an ExclusiveThermoacousticFeature, the one found by AcoApplModeID.j through a
 * ThermoacousticBCCoupling, and the one found by SmeApplModeID.a through a StructuralBCCoupling.
 * getSelectionFilter decides which boundaries the feature may be placed on. The three private
 * helpers copy the feature selection and narrow it to the fluid side, the structure side or the
 * constraint set. addWeakTerms and buildVelocityExpression read ThermoDB.Var.c, ThermoDB.Var.f and
 * VariableDB.ApiVar.a back by name, so defineVariables has to run first. The weak form gets two
 * fluid-side terms, a structural load and a constraint tying velocity to iomega times
 * displacement, and getStudyContributions renders matching equation text.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.ExpressionSource;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FieldVariableSource;
import com.zentaria.applapi.MultiphysicsCoupling;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.OutwardNormalAssignOrZero;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.SelectionFilterBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.CompositeSelectionFilter;
import com.zentaria.applapi.util.DomainNameFilter;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.util.MultiSelectionFilter;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.multiphysics.thermoacoustics.ExclusiveThermoacousticFeature;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.equations.aco.AcoEquationUtil;
import com.zentaria.solid.equations.common.EquationSymbols;
import com.zentaria.solid.features.sme.StructuralBCCoupling;
import com.zentaria.solid.features.sme.StructuralBCFeature;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticBC;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticBCCoupling;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.CouplingUtil;
import com.zentaria.solid.util.ShapeUtil;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.ThermoDB;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.ArrayUtil;

import java.util.List;

/**
 * The class serves as its own feature layer and mode node. coupledFeatures holds the three coupled
 * features at indexes 0 to 2, in the order the constructor passes them.
 */
public class ThermoacousticInterface extends MultiphysicsCoupling
  implements FeatureLayerBase, AppModeNode
{
  /**
   * Passes ThermoDB.Res.o and the mode to the superclass together with the three coupled features.
   * The two boundary-condition couplings are anonymous subclasses that narrow their override
   * groups.
   */
  public ThermoacousticInterface(MultiphysicsMode applmode)
  {
    // Each coupled feature is bound to the interface found by its mode id. Adding, removing or
    // reordering entries here must be matched in getOverwrites, getOverwrittenBy and in
    // ThermoacousticMode2.getRequiredModeIds.
    super(ThermoDB.Res.o, applmode, new PhysicsFeatureBase[] { new ExclusiveThermoacousticFeature(applmode.getApplModeById(AcoApplModeID.c.getID())), new ThermoacousticBCCoupling(applmode.getApplModeById(AcoApplModeID.j.getID()))
    {
      // Limits the acoustic boundary coupling to ThermoacousticBC override group b alone.
      public ThermoacousticBC.OverrideGroup[] getOverrideGroups()
      {
        return new ThermoacousticBC.OverrideGroup[] { ThermoacousticBC.OverrideGroup.b };
      }
    }
    , new StructuralBCCoupling(applmode.getApplModeById(SmeApplModeID.a.getID()))
    {
      // Limits the structural boundary coupling to StructuralBCFeature override group b alone.
      public StructuralBCFeature.OverrideGroup[] getOverrideGroups()
      {
        return new StructuralBCFeature.OverrideGroup[] { StructuralBCFeature.OverrideGroup.b };
      }

      // Returns an empty array, so the structural coupling brings in no sub-features of its own.
      public PhysicsFeatureBase[] getSubFeatures(ApplEnvironment applenv)
      {
        return new PhysicsFeatureBase[0];
      }
    }
     });
  }

  /**
   * Discards whatever the caller put in the list and leaves this object as the only mode node.
   */
  protected void addModeNodes(PhysicsFeature physicsfeature, ApplEnvironment applenv, List<AppModeNode> list)
  {
    list.clear();
    list.add(this);
  }

  /**
   * Same rule as addModeNodes: this object is the only feature layer.
   */
  protected void collectFeatureLayers(PhysicsFeature physicsfeature, ApplEnvironment applenv, List<FeatureLayerBase> list)
  {
    list.clear();
    list.add(this);
  }

  /**
   * Clears the list, so the interface reports no child features.
   */
  protected void collectChildFeatures(List<ChildFeatureNode> list)
  {
    list.clear();
  }

  /**
   * Returns no feature-level license types. The mode-level requirement is declared in
   * ThermoacousticMode2.getLicenseRequirements.
   */
  public LicenseType[] licenseRequirements()
  {
    return new LicenseType[0];
  }

  /**
   * Offers only DomainType.g, whatever sdim is.
   */
  public DomainType[] getDomainTypes(int sdim, ApplEnvironment applenv)
  {
    return new DomainType[] { DomainType.g };
  }

  /**
   * Concatenates the overwrite arrays of coupled features 0, 1 and 2 in index order. This relies
   * on the constructor passing exactly three features.
   */
  public String[] getOverwrites(IApplMode applcase, int sdim)
  {
    return (String[])ArrayUtil.concat(new String[][] { this.coupledFeatures[0].getOverwrites(applcase, sdim), this.coupledFeatures[1].getOverwrites(applcase, sdim), this.coupledFeatures[2].getOverwrites(applcase, sdim) });
  }

  /**
   * Mirrors getOverwrites for the reverse relation, built from the same three features in the same
   * order.
   */
  public String[] getOverwrittenBy(IApplMode applcase, int sdim)
  {
    return (String[])ArrayUtil.concat(new String[][] { this.coupledFeatures[0].getOverwrittenBy(applcase, sdim), this.coupledFeatures[1].getOverwrittenBy(applcase, sdim), this.coupledFeatures[2].getOverwrittenBy(applcase, sdim) });
  }

  /**
   * Wraps two composite filters in a MultiSelectionFilter. The first pairs the structural domain
   * names with ThermoDB.Res.n, AcoDB.Res.az and AcoDB.Res.aR, all with the flag true. The second
   * pairs ThermoDB.Res.n with the two AcoDB names, with the flag false. The private selection
   * helpers reuse these name groups with the flag true.
   */
  public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature physicsfeature)
  {
    SelectionFilterBase[] sfs1 = { new DomainNameFilter(physics, physicsfeature, CouplingUtil.getStructuralDomainNames(), true), new DomainNameFilter(physics, physicsfeature, new String[] { ThermoDB.Res.n.name(), AcoDB.Res.az.name(), AcoDB.Res.aR.name() }, true) };

    SelectionFilterBase[] sfs2 = { new DomainNameFilter(physics, physicsfeature, new String[] { ThermoDB.Res.n.name() }, false), new DomainNameFilter(physics, physicsfeature, new String[] { AcoDB.Res.az.name(), AcoDB.Res.aR.name() }, false) };

    return new MultiSelectionFilter(new SelectionFilterBase[] { new CompositeSelectionFilter(sfs1), new CompositeSelectionFilter(sfs2) });
  }

  /**
   * Has three blocks, and each runs only when its quantity (velocity, pressure or displacement)
   * exists in appl. A model without one of these quantities skips that block's variables.
   */
  public void defineVariables(Appl2Model appl, ApplEnvironment applenv, PhysicsFeature physicsfeature)
  {
    if (appl.getVariable(PhysicalQuantityID.VELOCITY, new String[0]) != null)
    {
      // Builds the normal from the velocity field with scope root. and defines it on the fluid
      // side as ThermoDB.Var.c. buildVelocityExpression and addWeakTerms read it back under that
      // name.
      ExpressionSource normalSource = new OutwardNormalAssignOrZero(applenv, new String[] { PhysicalQuantityID.VELOCITY.fieldName() }).withScope("root.");

      Expression normalExpr = new Expression(appl.getSpaceDimension(), normalSource, VariableDB.ApiVar.a.name(), Expression.DEFAULT_SIZE);

      ExprFunctions.prepare(normalExpr);
      VariableInfo info = appl.newVariableInfo();
      appl.defineVariable(ThermoDB.Var.c, normalExpr, fluidSideSelection(applenv, physicsfeature), info.doPlot(false));
    }

    if (appl.getVariable(PhysicalQuantityID.PRESSURE, new String[0]) != null)
    {
      String[] fieldNames = { PhysicalQuantityID.PRESSURE.fieldName() };

      // Reads pressure in the model mode's scope and defines it as ThermoDB.Var.f, with
      // add(false), on the fluid side. addWeakTerms takes its test function.
      Expression pressureExpr = new Expression(appl.getSpaceDimension(), new FieldVariableSource(applenv, fieldNames).withScope(applenv.getModelApplMode().shortScopeDot()), ApplUtil.getVariableName(applenv, PhysicalQuantityID.PRESSURE, new String[0]), ThermoDB.Var.f.size());

      appl.defineVariable(ThermoDB.Var.f, pressureExpr, fluidSideSelection(applenv, physicsfeature), appl.newVariableInfo().add(false).doPlot(false));

      // Builds a second pressure expression with no withScope call and names it AcoDB.Var.aA.
      // CouplingUtil defines it as ThermoDB.Var.h, with add(true) and rightHandSide(true).
      // addWeakTerms reads ThermoDB.Var.h back through a ModeVariableSource scoped to the feature.
      Expression sourceExpr = new Expression(appl.getSpaceDimension(), new FieldVariableSource(applenv, fieldNames), AcoDB.Var.aA.name(), AcoDB.Var.aA.size());

      CouplingUtil.defineVariable(ThermoDB.Var.h, sourceExpr, fluidSideSelection(applenv, physicsfeature), appl.newVariableInfo().add(true).doPlot(false).rightHandSide(true), appl, physicsfeature);
    }

    if (appl.getVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]) != null)
    {
      // Unlike the velocity block, this normal is built from the pressure field name, and the
      // variable it yields is defined on the structure side.
      ExpressionSource normalSource = new OutwardNormalAssignOrZero(applenv, new String[] { PhysicalQuantityID.PRESSURE.fieldName() }).withScope("root.");

      Expression normalExpr = new Expression(appl.getSpaceDimension(), normalSource, VariableDB.ApiVar.a.name(), Expression.DEFAULT_SIZE);

      ExprFunctions.prepare(normalExpr);

      // Builds the description from the coordinate names. For names x, y and z, the loop gives
      // "…_xyz#(x,y,z," and the substring then drops the final comma before ")" is appended,
      // giving "…_xyz#(x,y,z)".
      String[] names = appl.getSpaceDimension().getCoordNames();
      String descr = VariableDB.ApiVar.a.descr() + "_xyz#(";
      for (String name : names) {
        descr = descr + name + ",";
      }
      descr = descr.substring(0, descr.length() - 1) + ")";

      VariableInfo info = appl.newVariableInfo().description(descr);
      info.descriptions(ExprFunctions.componentDescriptions(normalExpr, VariableDB.ApiVar.a.descr()));

      // The expression returned by defineVariable is used below, not normalExpr, so the dot product
      // refers to the defined variable.
      Expression structuralTerm = appl.defineVariable(VariableDB.ApiVar.a, normalExpr.withOperator("treatasconst"), structureSideSelection(applenv, physicsfeature), info);

      // Built in the material frame, then switched to the spatial frame so its dimensions match
      // structuralTerm in the dot product.
      Expression solidExpr = new Expression(applenv.getSDim(FrameType.material), new ModeVariableSource(applenv), SolidDB.Var.hG.name(), Expression.DEFAULT_SIZE);

      solidExpr.setSpaceDimensions(new SpaceDimension[] { applenv.getSDim(FrameType.spatial) });

      // Dots the defined normal with SolidDB.Var.hG, negates it and stores the result as
      // AcoDB.Var.am on the structure side as a right-hand-side contribution.
      // getStudyContributions renders this as the leading minus term.
      structuralTerm = structuralTerm.dot(solidExpr);
      structuralTerm = structuralTerm.negate();

      appl.defineVariable(AcoDB.Var.am, structuralTerm, structureSideSelection(applenv, physicsfeature), appl.newVariableInfo().add(true).doPlot(false).rightHandSide(true));
    }
  }

  /**
   * Adds contributions on three selections in turn, fluid side, structure side and the constraint
   * set, reusing sel for each. The method reads back the variables that defineVariables defines.
   */
  public void addWeakTerms(Appl2Model appl, ApplEnvironment applenv, PhysicsFeature physicsfeature)
  {
    Selection sel = fluidSideSelection(applenv, physicsfeature);

    PhysicalVariable velVar = appl.getVariable(PhysicalQuantityID.VELOCITY, new String[0]);

    Expression sourceExpr = new Expression(appl.getSpaceDimension(), new ModeVariableSource(applenv).withScope(ExprUtils.getScope(physicsfeature)), ThermoDB.Var.h.name(), ThermoDB.Var.h.size());
    Expression normalExpr = appl.getExpression(ThermoDB.Var.c);

    // Fluid term one is minus ThermoDB.Var.h times the normal, dotted with the velocity test
    // function and divided by iomega.
    Expression term1 = sourceExpr.negate().times(normalExpr);
    Expression term2 = term1.dot(velVar.test());

    Expression iomega = appl.getExpression(VariableDB.ApiVar.i);
    Expression term3 = term2.divide(iomega);

    Expression pressureExpr = appl.getExpression(ThermoDB.Var.f);
    // Fluid term two is the normal dotted with iomega times velocity. It is scaled by AcoDB.Var.w
    // only in a Frequency study, not in Eigenfrequency, and then multiplied by the pressure test
    // function.
    Expression velocity = buildVelocityExpression(appl, applenv, physicsfeature);
    if (appl.hasAnalysis(new AnalysisID[] { ComAnalysisID.Frequency }))
    {
      velocity = velocity.times(appl.getExpression(AcoDB.Var.w));
    }
    velocity = velocity.times(pressureExpr.test());

    // Both fluid-side terms go onto the same selection, with the dimensions chosen for the
    // feature's edim.
    SpaceDimension[] fluidDims = ApplUtil.selectSDims(physicsfeature, appl.getAllSDims(), new SpaceDimension[] { appl.getSpaceDimension() }, physicsfeature.getEdim());
    // Adds both fluid terms for every dimension that selectSDims picks from
    // appl.getSpaceDimension() for the feature's edim.
    for (SpaceDimension dim : fluidDims) {
      appl.addContribution(term3, sel, dim);
      appl.addContribution(velocity, sel, dim);
    }
    sel = structureSideSelection(applenv, physicsfeature);

    Expression acousticPressure = appl.getExpression(AcoDB.Var.aA);
    Expression normal = appl.getExpression(VariableDB.ApiVar.a);

    Expression loadTerm = null;
    // Scales the load by CouplingUtil's thickness factor only for a feature of edim 1 in a model
    // that is not axisymmetric. Axisymmetric models and other edims use pressure times normal as
    // it is.
    if ((physicsfeature.getEdim() == 1) && (!applenv.isAxisymmetric()))
    {
      Expression thicknessFactor = CouplingUtil.getThicknessFactor(appl, applenv, physicsfeature);
      loadTerm = acousticPressure.times(normal).times(thicknessFactor);
    }
    else {
      loadTerm = acousticPressure.times(normal);
    }
    // The test function in the dot product below uses the spatial frame, matching solidExpr in
    // defineVariables.
    PhysicalVariable dispVar = (PhysicalVariable)appl.getVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]).copy().setSpaceDimensions(new SpaceDimension[] { applenv.getSDim(FrameType.spatial) });

    loadTerm = loadTerm.dot(dispVar.test());

    // Picks the structure-side dimensions from the material frame, while the fluid terms use
    // appl.getSpaceDimension().
    SpaceDimension[] dims = ApplUtil.selectSDims(physicsfeature, appl.getAllSDims(), new SpaceDimension[] { applenv.getSDim(FrameType.material) }, physicsfeature.getEdim());

    for (SpaceDimension dim : dims) {
      appl.addContribution(loadTerm, sel, dim);
    }
    sel = constraintSelection(applenv, physicsfeature);

    // solidVelocity uses dispVar, the spatial-frame copy built above, so the constraint mixes
    // frames the same way the load term does.
    Expression fluidVelocity = velVar.asExpression();

    Expression solidVelocity = iomega.times(dispVar);

    // Constrains velocity minus iomega times displacement to zero. The constraint is named after
    // the velocity dof.
    Expression eq = fluidVelocity.minus(solidVelocity);

    appl.addConstraint(eq, sel, VariableInfo.constraint(velVar.getDofName(), physicsfeature));
  }

  /**
   * Sets pressure shape functions on the feature selection with useSlit(true). Then, if ShapeUtil
   * finds a shape variable, it gets a shape order one lower on the same selection.
   */
  public void defineBoundaryVariables(Appl2Model appl, ApplEnvironment applenv, PhysicsFeature physicsfeature)
  {
    IPhysicalQuantity quant = PhysicalQuantityID.PRESSURE;

    PhysicalVariable var = appl.getVariable(quant, new String[0]);
    if (var != null)
    {
      VariableInfo vinfo = VariableInfo.shape(appl.getShapeOrder(var.getField()), physicsfeature).id(quant).announce(true).useSlit(true).description(quant.descr());

      appl.setShape(var, physicsfeature.selection(), vinfo);
    }

    PhysicalVariable var1 = ShapeUtil.findShapeVariable(appl, applenv);
    if (var1 != null)
    {
      // Lowers the order by one, but orders of 1 or less are kept. For example, order 3 becomes 2,
      // order 2 becomes 1, and order 1 stays 1.
      int bdf = appl.getShapeOrder(var1.getField());
      if (bdf > 1)
      {
        --bdf;
      }
      // The id and description come from quant, the pressure quantity, for this variable as well.
      VariableInfo vinfo = VariableInfo.shape(bdf, physicsfeature).id(quant).announce(true).useSlit(true).description(quant.descr());

      appl.setShape(var1, physicsfeature.selection(), vinfo);
    }
  }

  /**
   * Sets the filter on a copy() of the feature selection rather than on the selection itself. The
   * copy is narrowed to the structural domain names plus AcoDB.Res.az and AcoDB.Res.aR.
   */
  private Selection structureSideSelection(ApplEnvironment applenv, PhysicsFeature physicsfeature)
  {
    Selection sel = (Selection)((Selection)physicsfeature.selection()).copy();

    SelectionFilterBase[] fils = { new DomainNameFilter(applenv.getModelApplMode(), physicsfeature, CouplingUtil.getStructuralDomainNames(), true), new DomainNameFilter(applenv.getModelApplMode(), physicsfeature, new String[] { AcoDB.Res.az.name(), AcoDB.Res.aR.name() }, true) };

    sel.setSelectionFilter(new CompositeSelectionFilter(fils));

    return sel;
  }

  /**
   * Same pattern as structureSideSelection, but pairs ThermoDB.Res.n with the two AcoDB names.
   */
  private Selection fluidSideSelection(ApplEnvironment applenv, PhysicsFeature physicsfeature)
  {
    Selection sel = (Selection)((Selection)physicsfeature.selection()).copy();

    SelectionFilterBase[] fils = { new DomainNameFilter(applenv.getModelApplMode(), physicsfeature, new String[] { ThermoDB.Res.n.name() }, true), new DomainNameFilter(applenv.getModelApplMode(), physicsfeature, new String[] { AcoDB.Res.az.name(), AcoDB.Res.aR.name() }, true) };

    sel.setSelectionFilter(new CompositeSelectionFilter(fils));

    return sel;
  }

  /**
   * Pairs the structural domain names with ThermoDB.Res.n, so the velocity-displacement constraint
   * is added only on that combination.
   */
  private Selection constraintSelection(ApplEnvironment applenv, PhysicsFeature physicsfeature)
  {
    Selection sel = (Selection)((Selection)physicsfeature.selection()).copy();

    SelectionFilterBase[] fils = { new DomainNameFilter(applenv.getModelApplMode(), physicsfeature, CouplingUtil.getStructuralDomainNames(), true), new DomainNameFilter(applenv.getModelApplMode(), physicsfeature, new String[] { ThermoDB.Res.n.name() }, true) };

    sel.setSelectionFilter(new CompositeSelectionFilter(fils));

    return sel;
  }

  /**
   * Returns ThermoDB.Var.c dotted with iomega times velocity. appl.getExpression can only find
   * ThermoDB.Var.c once defineVariables has defined it.
   */
  private Expression buildVelocityExpression(Appl2Model appl, ApplEnvironment applenv, PhysicsFeature physicsfeature)
  {
    Expression normalExpr = appl.getExpression(ThermoDB.Var.c);

    PhysicalVariable velVar = appl.getVariable(PhysicalQuantityID.VELOCITY, new String[0]);

    return normalExpr.dot(appl.getExpression(VariableDB.ApiVar.i).times(velVar));
  }

  /**
   * Builds equation text only. It should stay in step with the terms in defineVariables and
   * addWeakTerms, including the negated structural term and the velocity-displacement
   * relation.
   */
  @Override
  public StudyContributions getStudyContributions(StudyFeature sf, PhysicsFeature physicsfeature, ApplEnvironment applenv)
  {
    // Adds five lines in order: the structural term, the boundary stress, the velocity term, the
    // normal assignment and the velocity-displacement relation.
    StudyContributions sc = new StudyContributions();

    EquationBuilder structuralTerm = new EquationBuilder();
    // Renders the negated indexed product of the normal symbol and SolidDB.Var.hG, which matches
    // AcoDB.Var.am in defineVariables.
    structuralTerm.openGroup().append("-").indexed(new String[] { VariableDB.ApiVar.a.symbol(), SolidDB.Var.hG.symbol() }).closeGroup();

    EquationBuilder equation = new EquationBuilder();
    equation.setTerms(AcoEquationUtil.buildPrefix(null, sf, applenv).toString(), structuralTerm.toString());
    sc.add(equation);

    EquationBuilder stress = new EquationBuilder().indexed(new String[] { "\\sigma", VariableDB.ApiVar.a.symbol() }).append(" = ");
    EquationBuilder tauExpr = new EquationBuilder(AcoDB.Var.aA.symbol()).append(VariableDB.ApiVar.a.symbol());
    tauExpr.finish();
    stress.appendBuilder(tauExpr);
    sc.add(stress);

    EquationBuilder dissExpr = new EquationBuilder();
    // Builds velocityTerm by joining the iomega symbol with the velocity symbol, in the same form
    // as buildVelocityExpression.
    String velocityTerm = VariableDB.ApiVar.i.symbol() + EquationBuilder.getSymbol(applenv, PhysicalQuantityID.VELOCITY, true, new String[0]);

    dissExpr.openGroup().append("-").indexed(new String[] { VariableDB.ApiVar.a.symbol(), velocityTerm }).closeGroup();

    EquationBuilder eq1Dissipation = new EquationBuilder();
    eq1Dissipation.setTerms(AcoEquationUtil.buildPrefix(null, sf, applenv).toString(), dissExpr.toString());
    sc.add(eq1Dissipation);

    EquationBuilder assignment = EquationSymbols.create(applenv).append(VariableDB.ApiVar.a.symbol());
    assignment.append(" = ").appendTerm(" - " + AcoDB.Var.aA.symbol() + VariableDB.ApiVar.a.symbol());
    sc.add(assignment);

    // Renders velocity = iomega times displacement, the relation addWeakTerms imposes as a
    // constraint.
    EquationBuilder velocityRelation = new EquationBuilder().append(EquationBuilder.getSymbol(applenv, PhysicalQuantityID.VELOCITY, true, new String[0])).append(" = ").append(VariableDB.ApiVar.i.symbol()).append(EquationBuilder.getSymbol(applenv, PhysicalQuantityID.DISPLACEMENT, true, new String[0]));

    sc.add(velocityRelation.finish());

    return sc;
  }

  /**
   * Clears pmlv and returns true, allowing PMLs with an empty license list.
   */
  public boolean allowsPMLs(PhysicsFeature feature, List<LicenseEntry> pmlv)
  {
    pmlv.clear();
    return true;
  }
}
