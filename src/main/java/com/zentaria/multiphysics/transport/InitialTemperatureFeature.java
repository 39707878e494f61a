/*
 * Defines a flow feature, created under resource bm, that ties temperature to the initial value eY
 * through a weak term. The term is scaled by the product of ks and dr. The feature registers eY
 * with a default of 293.15 K, puts it in a section group, and acts on domain type l. It lists
 * itself as a child node and adds cB and cS to the features that overwrite it.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.flow.FlowChildFeature;
import com.zentaria.transport.features.flow.FlowFeatureBase;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.exceptions.FlException;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitialTemperatureFeature extends FlowFeatureBase
  implements ChildFeatureNode
{
  public InitialTemperatureFeature(ApplEnvironment env)
    throws FlException
  {
    super(env, TransportDB.Res.bm);
  }
  public AppModeNode[] getAppModeNodes(PhysicsFeature feat, ApplEnvironment env) {
    // The feature's mode node is always one NonIsothermalFlowCoefficients2 built with true.
    return new AppModeNode[] { new NonIsothermalFlowCoefficients2(true) };
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feat) {
    // The superclass terms are added first, so this method adds to them rather than replacing
    // them.
    super.addWeakTerms(model, env, feat);
    Expression temp0 = model.getVar(HeatDB.Var.eY);
    PhysicalVariable t = model.getPhysicalVar(PhysicalQuantityID.TEMPERATURE, new String[0]);
    Expression isf = model.getVar(TransportDB.Var.ks).times(model.getVar(TransportDB.Var.dr));
    // The integrand is -(T - eY)/(ks*dr) times the temperature test function. For example, with T
    // = 300 K, eY = 293.15 K and ks*dr = 2, the factor is -6.85/2 = -3.425. The term is then
    // adapted to the geometry's space dimension and the maximum space dimension.
    Expression aeq = t.minus(temp0).div(isf).times(t.test()).negate().forSpaceDim(env.getSDim(model.getGeom()), env.getSDimMax());

    model.addWeakContribution(aeq, feat.selection(), new boolean[] { false });
  }
  @Override
  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feat) {
    // Only delegates, so the boundary variables are those of the superclass.
    super.defineBoundaryVariables(model, env, feat);
  }
  public DomainType[] getDomainTypes(int mode, ApplEnvironment env) {
    return new DomainType[] { DomainType.l };
  }

  public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature feat) {
    LinkedHashMap map = new LinkedHashMap();
    // The map keys are String arrays, which compare by identity. A lookup with a newly built array
    // will not find this entry, so callers must iterate over the entries.
    map.put(new String[] { PhysicalQuantityID.VELOCITY.fieldName() }, new DomainType[] { DomainType.f });

    return map;
  }
  @Override
  public String[] getOverwrittenBy(IApplMode mode, int period) {
    // Starts from the superclass list so those entries are kept, then appends cB and cS.
    FlStringList list = new FlStringList(super.getOverwrittenBy(mode, period));

    list.add(HeatDB.Res.cB.name());
    list.add(HeatDB.Res.cS.name());

    return list.toArray();
  }
  protected ChildFeatureNode[] getChildFeatures() {
    // The feature appears as its own child, after a FlowChildFeature.
    return new ChildFeatureNode[] { new FlowChildFeature(), this };
  }

  public void setupDependencies(FeatureSettings settings, ApplEnvironment env)
  {
  }

  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    // The default carries its unit in brackets, so the value is read as 293.15 kelvin.
    settings.setDefault(HeatDB.Var.eY.name(), "293.15[K]");
  }

  public void setupGroups(FeatureSettings settings, ApplEnvironment env)
  {
    // jL, eY, gx and force_group are shown together in one section titled by bm's description.
    settings.addGroup(TransportDB.Res.bm.descr(), new String[] { TransportDB.Var.jL.name(), HeatDB.Var.eY.name(), TransportDB.Res.gx.name(), "force_group" })
      .asSection();
  }

  public void defineParams(FeatureSettings settings, ApplEnvironment env)
  {
    settings.addParam(TransportDB.Res.dV.name(), TransportDB.Res.dV.descr());

    settings.addVar(HeatDB.Var.eY);
  }

  public void finalizeSettings(FeatureSettings settings, ApplEnvironment env)
  {
  }
}
