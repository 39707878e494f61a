package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.EquationContribution;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.util.QuantityInput;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.FeatureInputEvent;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.fluid.FlowInputNode;
import com.zentaria.transport.features.fluid.FluidInterfaceFeature;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Interface feature gD on INTERFACE domains. It couples temperature across the interface on top of
 * the inherited fluid interface equations.
 */
public class ThermalInterfaceFeature
  extends FluidInterfaceFeature
  implements ChildFeatureNode
{
  public ThermalInterfaceFeature(ApplEnvironment paramApplEnvironment)
    throws FlException
  {
    super(paramApplEnvironment, TransportDB.Res.gD);
  }

  /**
   * The temperature input defaults to 293.15[K] and always matches.
   */
  protected ChildFeatureNode[] getChildFeatures() {
    QuantityInput localQuantityInput = new QuantityInput(PhysicalQuantityID.TEMPERATURE, new String[][] { { "293.15[K]" } });
    localQuantityInput.setMatch(FeatureInputEvent.Match.AlwaysMatch);
    return new ChildFeatureNode[] { new FlowInputNode(), this, localQuantityInput };
  }

  /**
   * NonIsothermalFlowCoefficients2(false) is the only equation contribution, not this feature
   * itself.
   */
  public EquationContribution[] getAppModeNodes(PhysicsFeature paramPhysicsFeature, ApplEnvironment paramApplEnvironment)
  {
    return new EquationContribution[] { new NonIsothermalFlowCoefficients2(false) };
  }

  public void setupDependencies(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment) {}

  public void setDefaults(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
    paramFeatureSettings.setDefault(TransportDB.Res.gx
      .name(), TransportDB.Res.dU
      .name());
  }

  public void setupGroups(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
    // The first group name joins ip, b and dV with no separator. The second group, titled by gD's
    // description, is collapsed.
    paramFeatureSettings.addGroup(new StringBuilder(String.valueOf(TransportDB.Res.ip.name())).append(VariableDB.ApiRes.b.name()).append(TransportDB.Res.dV.name()).toString(), new String[] { TransportDB.Var.dr
      .name() });
    paramFeatureSettings.addGroup(TransportDB.Res.gD
      .descr(), new String[] { TransportDB.Var.jL
      .name(), TransportDB.Res.gx
      .name(), "force_group" })
      .collapse();
  }

  public void defineParams(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment) {}

  public void finalizeSettings(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment) {}

  @Override
  public void addWeakTerms(Appl2Model paramAppl2Model, ApplEnvironment paramApplEnvironment, PhysicsFeature paramPhysicsFeature)
  {
    // Inherited equations come first. The weak term is -((T_up - T_down)/(ks·dr))·(test_up -
    // test_down); for example, a jump of 10 over ks·dr = 0.01 gives 1000. ks·dr must be nonzero.
    super.addWeakTerms(paramAppl2Model, paramApplEnvironment, paramPhysicsFeature);
    PhysicalVariable localPhysicalVariable = paramAppl2Model
      .physicalVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
    Expression localExpression1 = localPhysicalVariable.side("up");
    Expression localExpression2 = localPhysicalVariable.side("down");
    Expression localExpression3 = paramAppl2Model.variable(TransportDB.Var.ks)
      .times(paramAppl2Model.variable(TransportDB.Var.dr));
    // Temperature jump across the interface drives the flux between both sides
    paramAppl2Model.addWeak(localExpression1
      .minus(localExpression2).divide(localExpression3).times(localExpression1
      .test().minus(localExpression2
      .test())).negate()
      .adjustForDimension(paramApplEnvironment.getSDim(paramAppl2Model
      .geometry()), paramApplEnvironment.getSDimMax()), paramPhysicsFeature
      .selection(), new boolean[] { false });
  }

  @Override
  public void defineBoundaryVariables(Appl2Model paramAppl2Model, ApplEnvironment paramApplEnvironment, PhysicsFeature paramPhysicsFeature)
  {
    // The slit shape lets temperature take separate up and down values, which the side() terms in
    // addEquations rely on.
    super.defineBoundaryVariables(paramAppl2Model, paramApplEnvironment, paramPhysicsFeature);
    PhysicalVariable localPhysicalVariable = paramAppl2Model
      .physicalVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);

    VariableInfo localVariableInfo = VariableInfo.shape(paramAppl2Model
      .shapeFunction(localPhysicalVariable
      .shapeKey()), paramPhysicsFeature)
      .id(PhysicalQuantityID.TEMPERATURE)
      .announce(true)
      .useSlit(true)
      .description(PhysicalQuantityID.TEMPERATURE
      .descr());

    paramAppl2Model.addShape(localPhysicalVariable, paramPhysicsFeature
      .selection(), localVariableInfo);
  }

  public DomainType[] getDomainTypes(int paramInt, ApplEnvironment paramApplEnvironment)
  {
    return new DomainType[] { DomainType.INTERFACE };
  }

  /**
   * LinkedHashMap keeps velocity before temperature. Keys are arrays, which compare by identity,
   * so a lookup with a new array never matches.
   */
  public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature paramPhysicsFeature) {
    LinkedHashMap localLinkedHashMap = new LinkedHashMap();
    localLinkedHashMap.put(new String[] { PhysicalQuantityID.VELOCITY.fieldName() }, new DomainType[] { DomainType.FLUID });
    localLinkedHashMap.put(new String[] { PhysicalQuantityID.TEMPERATURE.fieldName() }, new DomainType[] { DomainType.HEAT });
    return localLinkedHashMap;
  }
}
