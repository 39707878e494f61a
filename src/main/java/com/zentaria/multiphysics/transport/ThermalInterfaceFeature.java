/*
 * Defines an interface feature on top of FluidInterfaceFeature that carries both velocity and
 * temperature across internal boundaries. defineBoundaryVariables adds a slit temperature shape on
 * the selection, so temperature has separate up and down values there. addWeakTerms first adds the
 * inherited terms and then a term driven by the temperature jump divided by ks·dr.
 * getFieldDomainMap assigns velocity to fluid domains and temperature to heat domains. The child
 * nodes add a flow input and a temperature input that defaults to 293.15[K].
 */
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

public class ThermalInterfaceFeature
  extends FluidInterfaceFeature
  implements ChildFeatureNode
{
  public ThermalInterfaceFeature(ApplEnvironment env)
    throws FlException
  {
    super(env, TransportDB.Res.gD);
  }

  protected ChildFeatureNode[] getChildFeatures() {
    QuantityInput temperatureInput = new QuantityInput(PhysicalQuantityID.TEMPERATURE, new String[][] { { "293.15[K]" } });
    temperatureInput.setMatch(FeatureInputEvent.Match.AlwaysMatch);
    // The children are ordered as flow input, this feature, then the temperature input.
    return new ChildFeatureNode[] { new FlowInputNode(), this, temperatureInput };
  }

  public EquationContribution[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env)
  {
    // Equation terms come from a new NonIsothermalFlowCoefficients2 built with false, not from
    // this instance.
    return new EquationContribution[] { new NonIsothermalFlowCoefficients2(false) };
  }

  public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {}

  public void setDefaults(FeatureSettings settings, ApplEnvironment env)
  {
    settings.setDefault(TransportDB.Res.gx
      .name(), TransportDB.Res.dU
      .name());
  }

  public void setupGroups(FeatureSettings settings, ApplEnvironment env)
  {
    // The first group's name concatenates the names of Res.ip, ApiRes.b and Res.dV, and the group
    // holds only dr, one factor of the interface term's divisor.
    settings.addGroup(new StringBuilder(String.valueOf(TransportDB.Res.ip.name())).append(VariableDB.ApiRes.b.name()).append(TransportDB.Res.dV.name()).toString(), new String[] { TransportDB.Var.dr
      .name() });
    // The second group is titled with gD's description, holds jL, gx and the literal entry
    // "force_group", and is shown collapsed.
    settings.addGroup(TransportDB.Res.gD
      .descr(), new String[] { TransportDB.Var.jL
      .name(), TransportDB.Res.gx
      .name(), "force_group" })
      .collapse();
  }

  public void defineParams(FeatureSettings settings, ApplEnvironment env) {}

  public void finalizeSettings(FeatureSettings settings, ApplEnvironment env) {}

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    // The inherited fluid interface terms go in first; the temperature term below is added to
    // them.
    super.addWeakTerms(model, env, feature);
    PhysicalVariable temperature = model
      .physicalVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
    Expression tUp = temperature.side("up");
    Expression tDown = temperature.side("down");
    // The jump is divided by ks·dr. For example, tUp = 310, tDown = 300 and ks·dr = 2 give 5,
    // which is then multiplied by (test_up − test_down) and negated; if ks·dr is zero, the
    // division has no finite value.
    Expression ksTimesDr = model.variable(TransportDB.Var.ks)
      .times(model.variable(TransportDB.Var.dr));
    // Temperature jump across the interface drives the flux between both sides
    model.addWeak(tUp
      .minus(tDown).divide(ksTimesDr).times(tUp
      .test().minus(tDown
      .test())).negate()
      .adjustForDimension(env.getSDim(model
      .geometry()), env.getSDimMax()), feature
      .selection(), new boolean[] { false });
  }

  @Override
  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    // The slit shape lets temperature take separate up and down values, which the side() terms in
    // addWeakTerms rely on.
    super.defineBoundaryVariables(model, env, feature);
    PhysicalVariable temperature = model
      .physicalVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);

    VariableInfo info = VariableInfo.shape(model
      .shapeFunction(temperature
      .shapeKey()), feature)
      .id(PhysicalQuantityID.TEMPERATURE)
      .announce(true)
      .useSlit(true)
      .description(PhysicalQuantityID.TEMPERATURE
      .descr());

    // The slit shape is added only on this feature's selection.
    model.addShape(temperature, feature
      .selection(), info);
  }

  public DomainType[] getDomainTypes(int sdim, ApplEnvironment env)
  {
    // The feature is offered only on interface domains.
    return new DomainType[] { DomainType.INTERFACE };
  }

  public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature feature) {
    // A LinkedHashMap keeps insertion order, so velocity comes before temperature. The keys are
    // fresh arrays, and Java arrays hash by identity, so a lookup with another equal array finds
    // nothing.
    LinkedHashMap fieldMap = new LinkedHashMap();
    fieldMap.put(new String[] { PhysicalQuantityID.VELOCITY.fieldName() }, new DomainType[] { DomainType.FLUID });
    fieldMap.put(new String[] { PhysicalQuantityID.TEMPERATURE.fieldName() }, new DomainType[] { DomainType.HEAT });
    return fieldMap;
  }
}
