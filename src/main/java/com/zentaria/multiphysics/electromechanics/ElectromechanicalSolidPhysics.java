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

/**
 * Domain-level coupling that adds an electromechanical stress to the structural stress and creates
 * its own boundary interface child.
 */
public class ElectromechanicalSolidPhysics
  extends PhysicsFeatureBase
  implements ChildFeatureNode, AppModeNode
{
  public ElectromechanicalSolidPhysics(ApplEnvironment paramApplEnvironment)
  {
    super(MemsDB.Res.ElectromechanicalSolid, paramApplEnvironment);
  }

  public boolean useCustomizedGui(IApplMode paramIApplMode) {
    return false;
  }

  public PhysicsFeatureBase[] createFeatures(ApplEnvironment paramApplEnvironment)
  {
    return new PhysicsFeatureBase[] { new ElectromechanicalInterfaceFeature(paramApplEnvironment) };
  }

  /**
   * Creates the interface child under a unique tag from its short name; it cannot be removed or
   * deactivated, and it covers the whole locked selection.
   */
  public void postCreateInit(PhysicsFeature paramPhysicsFeature)
  {
    String str1 = MemsDB.Res.ElectromechanicalInterface.name();
    String str2 = featureType(str1).getShortName();

    PhysicsFeature localPhysicsFeature = paramPhysicsFeature.feature().create(paramPhysicsFeature.feature().uniquetag(str2), str1);

    localPhysicsFeature.getEntityFlags().add(ModelEntityFlags.NOREMOVE.getLiteral());
    localPhysicsFeature.getEntityFlags().add(ModelEntityFlags.NODEACTIVATE.getLiteral());

    localPhysicsFeature.selection().all();
    localPhysicsFeature.selection().setLocked(true);  }

  public AppModeNode[] getAppModeNodes(PhysicsFeature paramPhysicsFeature, ApplEnvironment paramApplEnvironment)
  {
    // Returns the Maxwell mode node followed by this node.
    AppModeNode[] arrayOfAppModeNode = { new MaxwellModeNode(paramApplEnvironment), this };
    return arrayOfAppModeNode;
  }

  public LicenseType[] licenseRequirements()
  {
    return new LicenseType[] { LicenseType.o };
  }

  public boolean useModelInputs()
  {
    return true;
  }

  protected ChildFeatureNode[] getChildFeatures()
  {
    Vector localVector = new Vector();
    localVector.add(this);
    ChildFeatureNode[] arrayOfChildFeatureNode = (ChildFeatureNode[])localVector.toArray(new ChildFeatureNode[0]);
    return arrayOfChildFeatureNode;
  }

  /**
   * Acts on domains, the highest space dimension of the geometry.
   */
  public int[] getSDimIndex(ApplEnvironment paramApplEnvironment, int paramInt)
  {
    int[] arrayOfInt = { paramApplEnvironment.getSDimMax() };
    return arrayOfInt;
  }

  public IApplFeature.Type getType()
  {
    return IApplFeature.Type.EXCLUSIVE;
  }

  public SpaceDimension[] materialFrames(PhysicsFeature paramPhysicsFeature)
  {
    // The space dimension comes from the frame type chosen by the frame utility for this geometry.
    FrameType localFrameType = ((ApplEnvironment)paramPhysicsFeature.getApplmode().getApp()).getFrameUtil().frameType();
    return new SpaceDimension[] { new FrameSpaceDimension(localFrameType.getFrame(paramPhysicsFeature.getApplmode().getGeom())) };
  }

  public void setDefaults(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
    // Both coefficients default to zero, so only the vacuum terms remain in setup unless a user
    // sets them. Their unit turns a product with a squared C/m^2 quantity into Pa.
    paramFeatureSettings.setDefault(MaxwellDB.Var.n.name(), "0[Pa*m^4/C^2]");
    paramFeatureSettings.setDefault(MaxwellDB.Var.o.name(), "0[Pa*m^4/C^2]");
  }

  public void setupGroups(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
    paramFeatureSettings.addGroup(MaxwellDB.Res.ab.descr(), new String[] { MaxwellDB.Var.n.name(), MaxwellDB.Var.o.name() }).finish();
    paramFeatureSettings.addGroup(MaxwellDB.Res.aw.descr(), new String[] { MaxwellDB.Var.dM.name(), MaxwellDB.Var.dN.name() }).finish();
  }

  public void defineParams(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {

    paramFeatureSettings.addVariable(MaxwellDB.Var.n);
    paramFeatureSettings.addVariable(MaxwellDB.Var.o);
    // The ax property holds the tag that the interface feature uses to scope its variable.
    paramFeatureSettings.addFeatureProperty(MaxwellDB.Res.ax.name(), MaxwellDB.Res.ax.descr()).annotate().apply();

    paramFeatureSettings.addVariable(MaxwellDB.Var.dM);
    paramFeatureSettings.addVariable(MaxwellDB.Var.dN);
  }

  public void setupDependencies(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
  }

  public void finalizeSettings(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
  }

  /**
   * The input hook follows the ax property, so changing that tag raises an event on this feature.
   */
  protected void registerEventHandler(ModelEventManager paramModelEventManager, ApplEnvironment paramApplEnvironment, PhysicsFeature paramPhysicsFeature)
  {
    paramModelEventManager.addMultiphysicsEventHandler(paramPhysicsFeature);
    String inputTag = MaxwellDB.Res.ax.name();
    FeatureInputHook inputFeatEventHook = new FeatureInputHook(inputTag, paramPhysicsFeature, "");
    paramPhysicsFeature.getEventHooks().add(inputFeatEventHook);
  }

  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature paramPhysicsFeature, ApplEnvironment paramApplEnvironment)
  {
    return new FeatureLayerBase[0];
  }

  /**
   * The stress is -ε0/2 (S·S) I + ε0 S Sᵀ - n/2 (ce·ce) I + o ce ceᵀ, with a 3×3 identity I. If S
   * is a unit vector along x and n and o are zero, the diagonal is ε0/2, -ε0/2, -ε0/2.
   */
  public void defineVariables(Appl2Model paramAppl2Model, ApplEnvironment paramApplEnvironment, PhysicsFeature paramPhysicsFeature)
  {
    Expression localExpression1 = paramAppl2Model.variable(MaxwellDB.Var.S);
    Expression localExpression2 = new Expression(paramApplEnvironment.getSDim(FrameType.material), null, new String[] { "0", "0", "0" });

    Expression localExpression3 = paramAppl2Model.parameterVariable(MaxwellDB.Var.n.name(), paramPhysicsFeature, paramAppl2Model.variableInfo().doPlot(false));
    Expression localExpression4 = paramAppl2Model.parameterVariable(MaxwellDB.Var.o.name(), paramPhysicsFeature, paramAppl2Model.variableInfo().doPlot(false));
    Expression localExpression5 = paramAppl2Model.vectorVariable(MaxwellDB.Var.ce, paramApplEnvironment.getSDim(FrameType.material));

    MatrixExpression localm1 = new MatrixExpression(ExprFunctions.identity(3, new SpaceDimension[] { paramAppl2Model.spaceDim() }));

    Expression localExpression6 = paramAppl2Model.constant(PhysicalConstantID.PERMITTIVITY_OF_VACUUM);
    Expression localExpression7 = localExpression6.times(localExpression1.dot(localExpression1).times(localm1)).negate().divide("2");
    Expression localExpression8 = localExpression6.times(localExpression1.times(localExpression1.transpose()));
    // The n and o terms are scoped to this feature so its own parameter values are used.
    Expression localExpression9 = PhysicsExprUtil.scopeToFeature(localExpression3.times(localExpression5.dot(localExpression5)).times(localm1).negate().divide("2"), paramPhysicsFeature);
    Expression localExpression10 = PhysicsExprUtil.scopeToFeature(localExpression4.times(localExpression5.times(localExpression5.transpose())), paramPhysicsFeature);
    MatrixExpression localm2 = SolidExprUtil.toTensor(paramAppl2Model, localExpression7.plus(localExpression8).plus(localExpression9).plus(localExpression10));

    // The tensor is flagged as a right-hand-side contribution with add set, and placed in the er
    // group.
    VariableInfo localVariableInfo = paramAppl2Model.variableInfo().rightHandSide(true).add(true).group(SolidDB.Res.er.name());
    paramAppl2Model.addVariable(SolidDB.Var.fg, localm2, paramPhysicsFeature.selection(), localVariableInfo);
  }

  /**
   * Shows the total stress as the mechanical stress plus T_EM, with b_1 and b_2 as the
   * polarization coefficients.
   */
  public StudyContributions getStudyContributions(StudyFeature paramStudyFeature, PhysicsFeature paramPhysicsFeature, ApplEnvironment paramApplEnvironment)
  {
    String str1 = "\\mathbf{E}";
    String str2 = "\\mathbf{P}";

    StudyContributions localStudyContributions = new StudyContributions();
    EquationBuilder localg1 = new EquationBuilder();
    localg1.append("\\sigma = \\sigma_{m} + T_{EM}");
    EquationBuilder localg2 = new EquationBuilder();
    localg2.append("T_{EM} = -").fraction("1","2").append(" ( \\epsilon_{0}" ).append( new StringBuilder().append(str1).append(" \\cdot{} ").append(str1).append( " + b_{1}").append(str2).append(" \\cdot{} ").append(str2).append(")").toString());
    localg2.append( " + ");
    localg2.append(" \\epsilon_{0} ").append( new StringBuilder().append(str1).append(" ").append(str1).append("^{T}").toString());
    localg2.append( " + " );
    localg2.append(" b_{2} ").append( new StringBuilder().append(str2).append(" ").append(str2).append("^{T}").toString());

    localStudyContributions.add(localg1);
    localStudyContributions.add(localg2);

    return localStudyContributions;
  }
}
