/*
 * Defines a parent physics feature that, when created, adds one interface child over the whole
 * selection and locks it. It declares two stress coefficients (n, o), a mode-tag property (ax) and
 * two more parameters (dM, dN), and registers an input hook on that tag. defineVariables builds an
 * electromechanical stress from the electric field and the polarization. It adds this stress as a
 * right-hand-side contribution to the solid stress variable. getStudyContributions renders the
 * same stress formula in LaTeX.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.FeatureInputHook;
import com.zentaria.applapi.util.FrameSpaceDimension;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.MatrixExpression;
import com.zentaria.maxwell.nodes.MaxwellModeNode;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.ModelEntityFlags;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MemsDB;
import com.zentaria.physics.util.PhysicsExprUtil;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidExprUtil;
import com.zentaria.util.license.LicenseType;

import java.util.Vector;

public class ElectromechanicalSolidPhysics
  extends PhysicsFeatureBase
  implements ChildFeatureNode, AppModeNode
{
  public ElectromechanicalSolidPhysics(ApplEnvironment env)
  {
    super(MemsDB.Res.ElectromechanicalSolid, env);
  }

  public boolean useCustomizedGui(IApplMode mode) {
    return false;
  }

  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env)
  {
    // Supplies the interface feature type that postCreateInit then creates as a child.
    return new PhysicsFeatureBase[] { new ElectromechanicalInterfaceFeature(env) };
  }

  public void postCreateInit(PhysicsFeature feature)
  {
    String typeName = MemsDB.Res.ElectromechanicalInterface.name();
    String shortName = featureType(typeName).getShortName();

    // uniquetag derives a tag from the short name that does not clash with existing child tags.
    PhysicsFeature child = feature.feature().create(feature.feature().uniquetag(shortName), typeName);

    // The child is flagged so it cannot be removed or deactivated, keeping the coupling present
    // while this feature exists.
    child.getEntityFlags().add(ModelEntityFlags.NOREMOVE.getLiteral());
    child.getEntityFlags().add(ModelEntityFlags.NODEACTIVATE.getLiteral());

    // The child selects everything and is then locked, so its selection always follows the
    // parent's.
    child.selection().all();
    child.selection().setLocked(true);  }

  public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env)
  {
    // The Maxwell mode node is listed before this node.
    return new AppModeNode[] { new MaxwellModeNode(env), this };
  }

  public LicenseType[] licenseRequirements()
  {
    // Requires LicenseType.o, unlike the interface child, which requires none.
    return new LicenseType[] { LicenseType.o };
  }

  public boolean useModelInputs()
  {
    return true;
  }

  protected ChildFeatureNode[] getChildFeatures()
  {
    Vector children = new Vector();
    children.add(this);
    return (ChildFeatureNode[])children.toArray(new ChildFeatureNode[0]);
  }

  public int[] getSDimIndex(ApplEnvironment env, int dim)
  {
    // Returns the maximum space dimension itself, unlike the interface child, which returns the
    // dimension count minus one.
    return new int[] { env.getSDimMax() };
  }

  public IApplFeature.Type getType()
  {
    return IApplFeature.Type.EXCLUSIVE;
  }

  public SpaceDimension[] materialFrames(PhysicsFeature feature)
  {
    // The frame type comes from the frame utility, resolved against the mode's geometry.
    FrameType frameType = ((ApplEnvironment)feature.getApplmode().getApp()).getFrameUtil().frameType();
    return new SpaceDimension[] { new FrameSpaceDimension(frameType.getFrame(feature.getApplmode().getGeom())) };
  }

  public void setDefaults(FeatureSettings settings, ApplEnvironment env)
  {
    // Both coefficients default to zero, so with the defaults the two polarization terms in
    // defineVariables vanish and only the field terms remain.
    settings.setDefault(MaxwellDB.Var.n.name(), "0[Pa*m^4/C^2]");
    settings.setDefault(MaxwellDB.Var.o.name(), "0[Pa*m^4/C^2]");
  }

  public void setupGroups(FeatureSettings settings, ApplEnvironment env)
  {
    settings.addGroup(MaxwellDB.Res.ab.descr(), new String[] { MaxwellDB.Var.n.name(), MaxwellDB.Var.o.name() }).finish();
    settings.addGroup(MaxwellDB.Res.aw.descr(), new String[] { MaxwellDB.Var.dM.name(), MaxwellDB.Var.dN.name() }).finish();
  }

  public void defineParams(FeatureSettings settings, ApplEnvironment env)
  {

    settings.addVariable(MaxwellDB.Var.n);
    settings.addVariable(MaxwellDB.Var.o);
    // The interface child reads this ax property from its grandparent container as the mode tag
    // that scopes the Maxwell variable.
    settings.addFeatureProperty(MaxwellDB.Res.ax.name(), MaxwellDB.Res.ax.descr()).annotate().apply();

    settings.addVariable(MaxwellDB.Var.dM);
    settings.addVariable(MaxwellDB.Var.dN);
  }

  public void setupDependencies(FeatureSettings settings, ApplEnvironment env)
  {
  }

  public void finalizeSettings(FeatureSettings settings, ApplEnvironment env)
  {
  }

  protected void registerEventHandler(ModelEventManager eventManager, ApplEnvironment env, PhysicsFeature feature)
  {
    eventManager.addMultiphysicsEventHandler(feature);
    String inputTag = MaxwellDB.Res.ax.name();
    // Attaches an input hook on the ax tag so changes to that property are routed through this
    // feature's event hooks.
    FeatureInputHook inputFeatEventHook = new FeatureInputHook(inputTag, feature, "");
    feature.getEventHooks().add(inputFeatEventHook);
  }

  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env)
  {
    return new FeatureLayerBase[0];
  }

  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    Expression eField = model.variable(MaxwellDB.Var.S);
    Expression zeroVector = new Expression(env.getSDim(FrameType.material), null, new String[] { "0", "0", "0" });

    Expression b1 = model.parameterVariable(MaxwellDB.Var.n.name(), feature, model.variableInfo().doPlot(false));
    Expression b2 = model.parameterVariable(MaxwellDB.Var.o.name(), feature, model.variableInfo().doPlot(false));
    Expression polarization = model.vectorVariable(MaxwellDB.Var.ce, env.getSDim(FrameType.material));

    MatrixExpression identity = new MatrixExpression(ExprFunctions.identity(3, new SpaceDimension[] { model.spaceDim() }));

    Expression eps0 = model.constant(PhysicalConstantID.PERMITTIVITY_OF_VACUUM);
    // -eps0/2 (E·E) I; with E = (1,0,0) this term plus eDyadic gives diag(eps0/2, -eps0/2,
    // -eps0/2).
    Expression eIsotropic = eps0.times(eField.dot(eField).times(identity)).negate().divide("2");
    Expression eDyadic = eps0.times(eField.times(eField.transpose()));
    // The polarization terms use b1 and b2, which are this feature's parameters, so they are
    // scoped to the feature.
    Expression pIsotropic = PhysicsExprUtil.scopeToFeature(b1.times(polarization.dot(polarization)).times(identity).negate().divide("2"), feature);
    Expression pDyadic = PhysicsExprUtil.scopeToFeature(b2.times(polarization.times(polarization.transpose())), feature);
    // The total is -eps0/2 (E·E) I + eps0 E E^T - b1/2 (P·P) I + b2 P P^T, converted to a solid
    // tensor.
    MatrixExpression stress = SolidExprUtil.toTensor(model, eIsotropic.plus(eDyadic).plus(pIsotropic).plus(pDyadic));

    // Registered as a right-hand-side contribution with the add flag set, in group SolidDB.Res.er,
    // on this feature's selection.
    VariableInfo info = model.variableInfo().rightHandSide(true).add(true).group(SolidDB.Res.er.name());
    model.addVariable(SolidDB.Var.fg, stress, feature.selection(), info);
  }

  public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env)
  {
    String eSymbol = "\\mathbf{E}";
    String pSymbol = "\\mathbf{P}";

    StudyContributions contributions = new StudyContributions();
    EquationBuilder stressEq = new EquationBuilder();
    // The total stress is shown as the mechanical stress plus the electromagnetic term defined in
    // the next equation.
    stressEq.append("\\sigma = \\sigma_{m} + T_{EM}");
    EquationBuilder emStressEq = new EquationBuilder();
    emStressEq.append("T_{EM} = -").fraction("1","2").append(" ( \\epsilon_{0}" ).append( new StringBuilder().append(eSymbol).append(" \\cdot{} ").append(eSymbol).append( " + b_{1}").append(pSymbol).append(" \\cdot{} ").append(pSymbol).append(")").toString());
    emStressEq.append( " + ");
    emStressEq.append(" \\epsilon_{0} ").append( new StringBuilder().append(eSymbol).append(" ").append(eSymbol).append("^{T}").toString());
    emStressEq.append( " + " );
    emStressEq.append(" b_{2} ").append( new StringBuilder().append(pSymbol).append(" ").append(pSymbol).append("^{T}").toString());

    contributions.add(stressEq);
    contributions.add(emStressEq);

    return contributions;
  }
}
