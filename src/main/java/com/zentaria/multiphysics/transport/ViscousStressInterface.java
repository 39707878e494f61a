/*
 * Defines an exclusive feature on DomainType.f at one dimension below the maximum space dimension
 * that adds a stress term and moves the frame with the fluid. It lists itself as a child feature
 * node and uses the FeatureSettings hooks to give the variable TransportDB.Var.fo a default of "0"
 * and register it as a dependent. addWeakTerms declares fo and adds a weak term combining fo with
 * the projected velocity-test gradient. It also adds a frame constraint matching frame and fluid
 * normal velocities. It defines no boundary variables, suggests a coarser CFD mesh table, and
 * shows one equation.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplFeatureBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.InputDefault;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.operations.HAutoTable;
import com.zentaria.transport.nodes.flow.FlowNode;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

public class ViscousStressInterface
  extends ApplFeatureBase
  implements FeatureLayerBase, ChildFeatureNode, AppModeNode
{
  public ViscousStressInterface(ApplEnvironment applEnvironment)
  {
    // The resource key TransportDB.Res.bl is passed to the base class.
    super(TransportDB.Res.bl, applEnvironment);
  }
  
  public AppModeNode[] getAppModeNodes(PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
  {
    // This uses the same app mode nodes and child feature as TwoPhaseFlowInterface: FlowNode, this
    // instance, and ContactAngleFeature.
    return new AppModeNode[] { new FlowNode(), this };
  }
  
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment applEnvironment)
  {
    return new PhysicsFeatureBase[] { new ContactAngleFeature(applEnvironment) };
  }
  
  protected ChildFeatureNode[] getChildFeatures()
  {
    // This instance comes first as a ChildFeatureNode, so its settings hooks take part. Unlike
    // TwoPhaseFlowInterface, there is no mass-flux input.
    return new ChildFeatureNode[] { this, new InputDefault(PhysicalQuantityID.TEMPERATURE, new String[][] { { "273.15[K]" } }), new FlowNode() };
  }
  
  public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature physicsFeature, IApplMode applMode)
  {
    AutoMeshSuggestion result = new AutoMeshSuggestion();
    // The CFD table at size COARSER is suggested for the feature selection only.
    result.addPreferredTable(physicsFeature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.COARSER);
    return result;
  }
  
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
  {
    return new FeatureLayerBase[] { this };
  }
  
  public IApplFeature.Type getType()
  {
    return IApplFeature.Type.EXCLUSIVE;
  }
  
  public DomainType[] getDomainTypes(int sdim, ApplEnvironment applEnvironment)
  {
    // Only DomainType.f is returned, whatever sdim is.
    return new DomainType[] { DomainType.f };
  }
  
  public void addWeakTerms(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature)
  {
    Expression normal = appl2Model.apiVariable(VariableDB.ApiVar.a);
    PhysicalVariable velocity = appl2Model.physicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    // Not plotted. The same name is set to "0" in setDefaults and registered in
    // defineParams, so all three must stay in step.
    Expression discontinuityNormal = appl2Model.declareVariable(TransportDB.Var.fo.name(), physicsFeature, appl2Model.defaultVariableInfo().doPlot(false));
    // The first entry from getSpaceDimensions sets the dimension of both the identity operator and
    // the gradient.
    SpaceDimension sdimMovingMesh = getSpaceDimensions(physicsFeature, appl2Model.getGeometryInfo())[0];
    Expression isMaterialFrame = appl2Model.transportVariable(TransportDB.Var.gV);
    
    // Identity minus the outer product of normal with itself. When normal has unit
    // length, this strips the component along it from the velocity-test gradient.
    Expression opMeshNormal = ExprFunctions.identity(3, new SpaceDimension[] { sdimMovingMesh });
    Expression opPlus = opMeshNormal.minus(normal.times(normal.transpose()));
    // The gradient of the test function is taken with no side operator, unlike the down-side
    // gradient in TwoPhaseFlowInterface.
    Expression opMinus = velocity.test().grad(sdimMovingMesh);
    // Two parts: the negated declared variable times normal·test(velocity), and the
    // projected gradient scaled by isMaterialFrame. The second part drops out wherever
    // isMaterialFrame is 0.
    Expression fMesh = discontinuityNormal.negate().times(normal.dot(velocity.test())).minus(opPlus.matMul(opMinus).times(isMaterialFrame));
    // The weak term is added on the feature selection with the single flag true.
    appl2Model.addWeak(fMesh, physicsFeature.selection(), new boolean[] { true });
    
    // There is no mass-flux correction here, so uframe is just velocity·normal.
    Expression uframe = velocity.dot(normal);
    Expression xframe = applEnvironment.getFrameUtil().frameVelocity(applEnvironment).dot(normal);
    // Constraint xframe - uframe = 0 makes the frame velocity along normal equal the fluid
    // velocity along it.
    Expression constraint = xframe.minus(uframe);
    // The test function is the normal component of the frame variable, with the same name, order
    // and unit set-up as TwoPhaseFlowInterface.
    Expression dep = normal.dot(applEnvironment.getFrameUtil().frameVariable(applEnvironment)).test();
    VariableInfo cinfo = VariableInfo.constraint(new StringBuilder().append("root.").append(applEnvironment.getFrameUtil().frameTag(applEnvironment)).toString(), physicsFeature);
    cinfo.order(applEnvironment.getFrameUtil().frameOrder(appl2Model, applEnvironment));
    cinfo.unit("1");
    appl2Model.addFrameConstraint(constraint, dep, physicsFeature.selection(), cinfo);
  }
  
  /**
   * Left empty: this feature adds no shape variables, unlike TwoPhaseFlowInterface.
   */
  public void defineBoundaryVariables(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {}
  
  public void defineVariables(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature)
  {
    // Frame variables are added first and frame shape second.
    applEnvironment.getFrameUtil().addFrameVariables(appl2Model, applEnvironment, physicsFeature);
    applEnvironment.getFrameUtil().addFrameShape(appl2Model, applEnvironment, physicsFeature);
  }
  
  public int[] getSDimIndex(ApplEnvironment applEnvironment, int sdimAppl)
  {
    // There is a single index, one below the maximum. For example, getSDimMax() 3 gives {2}.
    return new int[] { applEnvironment.getSDimMax() - 1 };
  }
  
  public LicenseType[] licenseRequirements()
  {
    return new LicenseType[] { LicenseType.p };
  }
  
  /**
   * Left empty: no dependencies need setting up.
   */
  public void setupDependencies(FeatureSettings featureSettings, ApplEnvironment applEnvironment) {}
  
  public void setDefaults(FeatureSettings featureSettings, ApplEnvironment applEnvironment)
  {
    // Key must match the name declared in addWeakTerms and added in defineParams.
    featureSettings.setValue(TransportDB.Var.fo.name(), "0");
  }
  
  public void setupGroups(FeatureSettings featureSettings, ApplEnvironment applEnvironment) {}
  
  public void defineParams(FeatureSettings featureSettings, ApplEnvironment applEnvironment)
  {
    // This registers fo as a dependent, paired with the "0" default from setDefaults.
    featureSettings.addDependent(TransportDB.Var.fo);
  }
  
  public void finalizeSettings(FeatureSettings featureSettings, ApplEnvironment applEnvironment) {}
  
  public StudyContributions getStudyContributions(StudyFeature studyFeature, PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
  {
    // One equation is collected for display; it does not change the model.
    StudyContributions studyContributions = new StudyContributions();
    
    String strT = "\\mathbf{T}";
    
    EquationBuilder eq = new EquationBuilder();
    // The rendered balance is a·T = -fo + σ(∇_t·a)a - ∇_tσ, using fo's symbol.
    eq.begin().append(VariableDB.ApiVar.a.symbol())
      .append(" \\cdot{} ")
      .append(strT)
      .append(" = ")
      .append(new StringBuilder().append(" -").append(TransportDB.Var.fo.symbol()).toString())
      .append(" + ").append("\\sigma")
      .append(new StringBuilder().append("(\\nabla_{t} \\cdot{} ").append(VariableDB.ApiVar.a.symbol()).append(")").toString())
      .append(VariableDB.ApiVar.a.symbol())
      .append(" - ")
      .append("\\nabla_{t}").append("\\sigma")
      .end();
    
    studyContributions.add(eq);
    
    return studyContributions;
  }
}
