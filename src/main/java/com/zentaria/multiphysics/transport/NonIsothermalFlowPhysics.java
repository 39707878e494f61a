/*
 * Non-isothermal flow physics node built on the turbulent transport mode with tag
 * TransportDB.Res.cj, which reshapes feature lists handed to it. collectChildFeatures keeps a
 * single fresh IncompressibleFlowNode, disables pressure on the first QuantityFeature found, and
 * adds wall and default flow nodes. addModeNodes drops turbulent flow and wall nodes and adds
 * coupling features, plus a model-specific feature for the turbulence model read from the
 * environment's HeatTransferChecker. collectFeatureLayers adds flow, turbulence, heat-coupling and
 * outer-wall layers. defineVariables derives two variables from pressure, temperature and model
 * variables, and finalizeSettings marks temperature model inputs as matched.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.ModelInputFeature;
import com.zentaria.applapi.util.QuantityFeature;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.TemperatureVarData;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.FeatureInputEvent;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.coupling.flow.DefaultFlowNode;
import com.zentaria.transport.coupling.flow.IncompressibleFlowNode;
import com.zentaria.transport.coupling.flow.WallFlowNode;
import com.zentaria.transport.coupling.turbulence.TurbulentFlowNode;
import com.zentaria.transport.coupling.turbulence.TurbulentWallNode;
import com.zentaria.transport.features.HeatCouplingFeature;
import com.zentaria.transport.features.NumeOuterWallFeature;
import com.zentaria.transport.features.flow.FlowCouplingFeature;
import com.zentaria.transport.features.heat.FlowHeatFeature;
import com.zentaria.transport.properties.HeatTransferChecker;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class NonIsothermalFlowPhysics extends TurbulentTransportMode implements AppModeNode
{
  private final boolean pressureCoupled = true;
  private final boolean heatCoupled = true;

  public NonIsothermalFlowPhysics(MultiphysicsMode multiphysicsMode)
  {
    // Passes the same tag that FlowDomainFeature reports and that getDomainNames assigns to fluid
    // domains.
    super(multiphysicsMode, TransportDB.Res.cj);
  }

  /**
   * This node is added first, then every IncompressibleFlowNode in the list is removed before a
   * new one is added, so the only such node left is the one created here.
   */
  @Override
  protected void collectChildFeatures(List<ChildFeatureNode> features)
  {
    features.add(this);
    List selfs = new Vector();
    for (ChildFeatureNode node : features) {
      if ((node instanceof IncompressibleFlowNode))
        selfs.add(node);
    }
    // Collecting first and removing after the loop keeps the list unchanged while it is being
    // iterated.
    features.removeAll(selfs);

    IncompressibleFlowNode incompPsf = new IncompressibleFlowNode(true);
    features.add(incompPsf);

    // Only the first QuantityFeature returned has its pressure quantity switched off; if none is
    // found, this step does nothing.
    Iterator itrPress = findFeatures(QuantityFeature.class, false).iterator();
    if (itrPress.hasNext()) {
      QuantityFeature quantityFeature = (QuantityFeature)itrPress.next();
      quantityFeature.setQuantityEnabled(PhysicalQuantityID.PRESSURE, false);
    }
    WallFlowNode wallPsf = new WallFlowNode(true);
    features.add(wallPsf);

    DefaultFlowNode inopPsf = new DefaultFlowNode();
    features.add(inopPsf);
  }

  /**
   * The model starts as NONE, so without the HeatTransferChecker property no model-specific
   * feature is added.
   */
  @Override
  protected void addModeNodes(PhysicsFeature addFlowPhys, ApplEnvironment env, List<AppModeNode> features)
  {
    TurbModelEnum.RANSModel model = TurbModelEnum.RANSModel.NONE;

    if (env.hasProp(TransportDB.Res.hX.name())) {
      HeatTransferChecker heatChecker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());

      model = heatChecker.getTurbulenceModel(env);
    }
    List turbFlow = new Vector();
    // A node that is both a flow and a wall turbulence node is collected twice, which removeAll
    // handles without harm.
    for (AppModeNode node : features) {
      if ((node instanceof TurbulentFlowNode))
        turbFlow.add(node);
      if ((node instanceof TurbulentWallNode))
      {
        turbFlow.add(node);
      }
    }
    features.removeAll(turbFlow);

    // some turbulence models need an extra feature of their own
    switch (model) {
    // Only K_EPSILON and SPALART_ALLMARAS add a feature; the second case ends the switch, so every
    // other value, NONE included, adds nothing.
    case K_EPSILON:
      features.add(new NonIsothermalFlowCoefficients());
      break;
    case SPALART_ALLMARAS:
      features.add(new ReferenceStateVariable());
    }

    // These additions follow the switch, so they are appended for every model, with this node
    // appended last after its couplings.
    features.add(new TurbulentTransportMode.TurbulenceSourceTerms());

    features.add(new FlowCouplingFeature(env));

    features.add(new TurbulenceFeature(env));

    features.add(new HeatCouplingFeature(env, true));

    features.add(this);
  }

  /**
   * Adds fresh instances of the same flow, turbulence and heat-coupling features as addModeNodes,
   * plus an outer-wall layer; nothing is removed from physicsF.
   */
  @Override
  protected void collectFeatureLayers(PhysicsFeature addFlowPhys, ApplEnvironment env, List<FeatureLayerBase> physicsF)
  {
    physicsF.add(new FlowCouplingFeature(env));

    physicsF.add(new TurbulenceFeature(env));

    physicsF.add(new HeatCouplingFeature(env, true));

    NumeOuterWallFeature numeOuterWall = new NumeOuterWallFeature(env, true);
    physicsF.add(numeOuterWall);
  }

  /**
   * Exposes a single FlowHeatFeature bound to the given environment.
   */
  @Override
  public PhysicsFeatureBase[] createPhysicsFeatures(ApplEnvironment env)
  {
    return new PhysicsFeatureBase[] { new FlowHeatFeature(env) };
  }

  @Override
  public Expression getMinusOne() {
    return new Expression("1");
  }

  /**
   * Both variables are defined on the parent physics selection. fX is pressure + 0.5 * gz * jr^2,
   * and iA is temperature * (1 + 0.5 * (bQ - 1) * dT^2). For example, with bQ 3 and dT 2 the
   * factor is 1 + 0.5 * 2 * 4 = 5, so iA is five times the temperature.
   */
  public void defineVariables(Appl2Model parentModel, ApplEnvironment env, PhysicsFeature parentPhysics)
  {
    PhysicalVariable prsDep = parentModel.getQuantityVariable(PhysicalQuantityID.PRESSURE, new String[0]);
    PhysicalVariable tmpData = parentModel.getQuantityVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
    Expression deltaT = parentModel.getVariable(TransportDB.Var.dT);
    Expression accelGravity = parentModel.getVariable(TransportDB.Var.gz);
    Expression expayTM = parentModel.getVariable(TransportDB.Var.jr);
    Expression densityRef = parentModel.getVariable(TransportDB.Var.bQ);
    Expression one = new Expression("1");

    Expression pressTot = prsDep.plus(accelGravity.times("0.5").times(expayTM.pow("2")));
    parentModel.defineVariable(TransportDB.Var.fX, pressTot, parentPhysics.selection(), new Appl2Model.VarAssign[0]);

    Expression betastar = one.plus(densityRef.minus(one).times("0.5").times(deltaT.pow("2")));
    Expression density = betastar.times(tmpData);
    parentModel.defineVariable(TransportDB.Var.iA, density, parentPhysics.selection(), new Appl2Model.VarAssign[0]);
  }

  /**
   * Sets one property, then visits every ModelInputFeature found and marks only those whose input
   * name equals the temperature variable's name as model-input matches; all other inputs are left
   * unchanged.
   */
  @Override
  public void finalizeSettings(FeatureSettings featureSettings, ApplEnvironment env)
  {
    featureSettings.setProperty(HeatDB.Res.Y.name(), TransportDB.Res.cr.name());
    Iterator novin = findFeatures(ModelInputFeature.class, true).iterator();
    ModelInputFeature temperatureInputFeature;
    while (novin.hasNext()) {
      temperatureInputFeature = (ModelInputFeature)novin.next();
      if (temperatureInputFeature.getInputName()
        .equals(new TemperatureVarData(PhysicalQuantityID.TEMPERATURE)
        .name()))
      {
        temperatureInputFeature.setMatch(FeatureInputEvent.Match.ModelInputMatch);
      }
    }
  }

  /**
   * Sets the parent physics property aX to "0" right after the physics is created.
   */
  public void postCreateInit(PhysicsFeature parentPhysics) { parentPhysics.set(VariableDB.ApiRes.aX.name(), "0"); }

}
