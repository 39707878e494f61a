/*
 * Defines an exclusive interface feature at one dimension below the maximum space dimension that
 * couples the fluid on its two sides. It registers FlowNode and itself as app mode nodes,
 * ContactAngleFeature as a child feature, and default inputs for mass flux and temperature.
 * defineBoundaryVariables adds pressure and velocity shape variables with useSlit(true);
 * addWeakTerms reads velocity through the down and up operators. addWeakTerms adds a tangential
 * weak term, a velocity-jump constraint driven by the mass-flux input, and a frame constraint.
 * getStudyContributions renders three LaTeX equations for display.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplFeatureBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.util.InputDefault;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.FeatureInputEvent;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.nodes.flow.FlowNode;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

public class TwoPhaseFlowInterface
  extends ApplFeatureBase
  implements FeatureLayerBase, AppModeNode
{
  public TwoPhaseFlowInterface(ApplEnvironment applEnvironment)
  {
    // The resource key TransportDB.Res.bG is passed to the base class to identify this feature.
    super(TransportDB.Res.bG, applEnvironment);
  }
  
  public AppModeNode[] getAppModeNodes(PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
  {
    // FlowNode is listed first, then this instance.
    return new AppModeNode[] { new FlowNode(), this };
  }
  
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment applEnvironment)
  {
    return new PhysicsFeatureBase[] { new ContactAngleFeature(applEnvironment) };
  }
  
  public LicenseType[] licenseRequirements()
  {
    // This feature requires a single license type, LicenseType.p.
    return new LicenseType[] { LicenseType.p };
  }
  
  public boolean useModelInputs()
  {
    return true;
  }
  
  protected ChildFeatureNode[] getChildFeatures()
  {
    // The MASSFLUX default "0" carries Match.Disable; TEMPERATURE defaults to "273.15[K]". The
    // resolved mass flux fm in addWeakTerms reads the MASSFLUX input.
    return new ChildFeatureNode[] { new InputDefault(PhysicalQuantityID.MASSFLUX, new String[][] { { "0" } }).match(FeatureInputEvent.Match.Disable), new InputDefault(PhysicalQuantityID.TEMPERATURE, new String[][] { { "273.15[K]" } }), new FlowNode() };
  }
  
  public int[] getSDimIndex(ApplEnvironment applEnvironment, int sdimAppl)
  {
    // There is a single index, one below the maximum. For example, getSDimMax() 3 gives {2},
    // ignoring sdimAppl.
    return new int[] { applEnvironment.getSDimMax() - 1 };
  }
  
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
  {
    // The instance itself is returned as its only extra feature layer.
    return new FeatureLayerBase[] { this };
  }
  
  public IApplFeature.Type getType()
  {
    return IApplFeature.Type.EXCLUSIVE;
  }
  
  public DomainType[] getDomainTypes(int sdim, ApplEnvironment applEnvironment)
  {
    // Only DomainType.g is returned, whatever sdim is.
    return new DomainType[] { DomainType.g };
  }
  
  public void addWeakTerms(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature)
  {
    // The normal is used in the weak term, the velocity-jump constraint and the frame constraint.
    Expression normal = appl2Model.apiVariable(VariableDB.ApiVar.a);
    PhysicalVariable u = appl2Model.physicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    // The first entry from getSpaceDimensions sets the dimension of both the identity operator and
    // the gradient below.
    SpaceDimension sdimMovingMesh = getSpaceDimensions(physicsFeature, appl2Model.getGeometryInfo())[0];
    Expression isMaterialFrame = appl2Model.transportVariable(TransportDB.Var.gV);
    
    Expression opMeshNormal = ExprFunctions.identity(3, new SpaceDimension[] { sdimMovingMesh });
    // opPlus is I - n nᵀ. For a unit normal this removes the normal component.
    Expression opPlus = opMeshNormal.minus(normal.times(normal.transpose()));
    // The gradient of the velocity test function is taken on the down side only.
    Expression opMinus = u.test().grad(sdimMovingMesh).withOperator("down");
    // The term is the negated projection of that gradient, scaled by isMaterialFrame. It vanishes
    // wherever isMaterialFrame is 0.
    Expression fMesh = opPlus.matMul(opMinus).negate().times(isMaterialFrame);
    appl2Model.addWeak(fMesh, physicsFeature.selection(), new boolean[] { true });
    
    // W is read on both sides; w_1 (down) and w_2 (up) set the size of the mass-flux terms.
    Expression w_1 = appl2Model.physicsVariable(PhysicsDB.Var.W).withOperator("down");
    Expression w_2 = appl2Model.physicsVariable(PhysicsDB.Var.W).withOperator("up");
    Expression u_1 = u.withOperator("down");
    Expression u_2 = u.withOperator("up");
    
    // fm is the MASSFLUX input resolved for this feature. When fm is 0, uc and expr_add_dynamic_do
    // are 0, so the constraints reduce to u_1 = u_2 and frame normal velocity = u_1·normal.
    Expression fm = appl2Model.resolveInput(ExprUtils.inputExpression((ParameterContainer)physicsFeature, (IPhysicalQuantity)PhysicalQuantityID.MASSFLUX, new String[0]), physicsFeature);
    
    // uc is fm·normal/w_1, the velocity part removed from u_1 in the frame constraint.
    Expression uc = fm.times(normal).div(w_1);
    
    Expression one = new Expression("1");
    // For example, w_1 = 1000 and w_2 = 1 give 0.001 - 1 = -0.999.
    Expression expr_flux_norm = one.div(w_1).minus(one.div(w_2));
    Expression expr_add_dynamic_do = fm.times(normal).times(expr_flux_norm);
    // The constraint is named after the velocity variable, and useWeak(false) is set on it.
    VariableInfo ccinfo = VariableInfo.constraint(u.getName(), physicsFeature).useWeak(false);
    // This enforces u_1 - u_2 = fm·normal·(1/w_1 - 1/w_2) on the feature selection, using the test
    // of u_1 - u_2.
    appl2Model.addConstraint(u_1.minus(u_2).minus(expr_add_dynamic_do), u_1.minus(u_2).test(), physicsFeature.selection(), ccinfo);
    
    // The mass-flux part uc is subtracted from u_1 before projecting onto the normal.
    Expression uframe = u_1.minus(uc).dot(normal);
    Expression xframe = applEnvironment.getFrameUtil().frameVelocity(applEnvironment).dot(normal);
    // The constraint xframe - uframe = 0 makes the frame's normal velocity match the corrected
    // fluid normal velocity.
    Expression constraint = xframe.minus(uframe);
    // The test function is the normal component of the frame variable.
    Expression dep = normal.dot(applEnvironment.getFrameUtil().frameVariable(applEnvironment)).test();
    // The constraint name is "root." followed by the frame tag, and its order and unit come from
    // the next two calls.
    VariableInfo cinfo = VariableInfo.constraint(new StringBuilder().append("root.").append(applEnvironment.getFrameUtil().frameTag(applEnvironment)).toString(), physicsFeature);
    cinfo.order(applEnvironment.getFrameUtil().frameOrder(appl2Model, applEnvironment));
    cinfo.unit("1");
    appl2Model.addFrameConstraint(constraint, dep, physicsFeature.selection(), cinfo);
  }
  
  public void defineBoundaryVariables(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature)
  {
    PhysicalVariable p = appl2Model.physicalVariable(PhysicalQuantityID.PRESSURE, new String[0]);
    // One shape order is shared by the pressure and velocity variables.
    int order = appl2Model.getShapeOrder();
    VariableInfo pinfo = VariableInfo.shape(order, physicsFeature).id(PhysicalQuantityID.PRESSURE).announce(true).useSlit(true).description(PhysicalQuantityID.PRESSURE.descr());
    // Pressure and velocity are both registered with useSlit(true) and announce(true) on the
    // feature selection.
    appl2Model.addShapeVariable(p, physicsFeature.selection(), pinfo);
    
    PhysicalVariable u = appl2Model.physicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    VariableInfo uinfo = VariableInfo.shape(order, physicsFeature).id(PhysicalQuantityID.VELOCITY).announce(true).useSlit(true).description(PhysicalQuantityID.VELOCITY.descr());
    appl2Model.addShapeVariable(u, physicsFeature.selection(), uinfo);
  }
  
  public void defineVariables(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature1)
  {
    // Frame variables are added first and frame shape second, the same order used in
    // ViscousStressInterface.
    applEnvironment.getFrameUtil().addFrameVariables(appl2Model, applEnvironment, physicsFeature1);
    applEnvironment.getFrameUtil().addFrameShape(appl2Model, applEnvironment, physicsFeature1);
  }
  
  public StudyContributions getStudyContributions(StudyFeature studyFeature, PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
  {
    // Three equations are collected and returned for display; they do not change the model.
    StudyContributions studyContributions = new StudyContributions();
    
    String strU = EquationBuilder.symbolOf(applEnvironment, PhysicalQuantityID.VELOCITY, true, new String[0]);
    
    // This is the LaTeX symbol used for T in the stress-balance line.
    String strT = "\\mathbf{T}";
    
    EquationBuilder eqU = new EquationBuilder();
    // The first builder holds two lines: u_1 = u_2, then after newLine the stress balance on the
    // interface.
    eqU.begin().append(new StringBuilder().append(strU).append("_{1}").toString())
      .append(" = ")
      .append(new StringBuilder().append(strU).append("_{2}").toString())
      .end().newLine();
    
    eqU.begin().append(new StringBuilder().append(VariableDB.ApiVar.a.symbol()).append("_{1}").toString())
      .append(" \\cdot{} ")
      .append(new StringBuilder().append(strT).append("_{1}").toString())
      .append(" - ")
      .append(new StringBuilder().append(VariableDB.ApiVar.a.symbol()).append("_{1}").toString())
      .append(" \\cdot{} ")
      .append(new StringBuilder().append(strT).append("_{2}").toString())
      .append(" = ")
      .append("\\sigma")
      .append(new StringBuilder().append("(\\nabla_{t} \\cdot{} ").append(VariableDB.ApiVar.a.symbol()).append("_{1}").append(")").toString())
      .append(new StringBuilder().append(VariableDB.ApiVar.a.symbol()).append("_{1}").toString())
      .append(" - ")
      .append("\\nabla_{t}").append("\\sigma")
      .end();
    
    studyContributions.add(eqU);
    
    EquationBuilder eqUstar = new EquationBuilder();
    // The second equation shows u_1 in terms of u_2, the G symbol, 1/ρ₁ and 1/ρ₂.
    eqUstar.begin().append(new StringBuilder().append(strU).append("_{1}").toString())
      .append(" = ")
      .append(new StringBuilder().append(strU).append("_{2} +").toString())
      .append(PhysicsDB.Var.G.symbol())
      .append("\\left(").frac("1", "\\rho_{1}").append(" + ").frac("1", "\\rho_{2}").append("\\right)")
      .append(new StringBuilder().append(VariableDB.ApiVar.a.symbol()).append("_{1}").toString())
      .end();
    
    studyContributions.add(eqUstar);
    
    EquationBuilder eqU3 = new EquationBuilder();
    // The third equation shows the mesh velocity built from u_1·a_1 and G/ρ₁.
    eqU3.begin().append(new StringBuilder().append(strU).append("_{\\textrm{mesh}}").toString())
      .append(" = ").append("\\left(")
      .append(new StringBuilder().append(strU).append("_{1}").toString())
      .append(" \\cdot{} ")
      .append(new StringBuilder().append(VariableDB.ApiVar.a.symbol()).append("_{1}").toString()).append("\\right)")
      .append(" - ")
      .frac(PhysicsDB.Var.G.symbol(), "\\rho_{1}")
      .append(new StringBuilder().append(VariableDB.ApiVar.a.symbol()).append("_{1}").toString())
      .end();
    
    studyContributions.add(eqU3);
    
    return studyContributions;
  }
}
