/*
 * Configures a coupled non-isothermal flow mode by editing feature lists passed in by the caller.
 * addFeatures appends the physics, turbulence and flow-property features, and getDomainNames maps
 * fluid domains and exterior boundaries to feature tags. reconfigureFeatures removes every node
 * whose tag is in a fixed set and appends coupled replacements. Each replacement is bound to the
 * fluid-flow or heat-transfer environment that MultiphysicsMode returns for the matching mode ID.
 * createFieldDerivative supplies a flow wall feature with a default temperature, and no default
 * feature is provided.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplVariables;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.ModelSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.nodes.FieldDerivativeBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.flow.FlowWallFeature;
import com.zentaria.transport.features.heat.HeatInterfaceFeature;
import com.zentaria.transport.features.heat.Surf2SurfRadiationModel;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;
import java.util.List;

public class NonIsothermalFlowModes extends ModelSettings
{
  /**
   * Appends three features in a fixed order: the non-isothermal physics node, then turbulence
   * transport, then flow properties; entries already in the list are kept.
   */
  protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode modelMode)
  {
    NonIsothermalFlowPhysics nonIsothermalPsf = new NonIsothermalFlowPhysics(modelMode);

    features.add(nonIsothermalPsf);

    TurbulentTransportFeature turbulenceModel = new TurbulentTransportFeature(modelMode);
    features.add(turbulenceModel);

    TransportFlowProperties flowProp = new TransportFlowProperties(modelMode);
    features.add(flowProp);
  }

  /**
   * Only the highest space dimension counts for fluid domains and only one below it for exterior
   * boundaries; otherwise the result is null. For example, with getSDimMax() 3, a fluid at
   * dimension 3 gets one tag, an exterior at dimension 2 gets two, and a fluid at dimension 2 gets
   * null.
   */
  protected String[] getDomainNames(MultiphysicsMode mmode, DomainType dt, int dimension)
  {
    DomainClassifier dc = mmode.getDomainClassifier();
    if ((dimension == mmode.getSDimMax()) && 
      (dc.matches(dt, DomainType.FLUID, dimension)))
    {
      return new String[] { TransportDB.Res.cj.name() };
    }
    if ((dimension == mmode.getSDimMax() - 1) && 
      (dc.matches(dt, DomainType.EXTERIOR, dimension)))
    {
      return new String[] { HeatDB.Res.cW.name(), TransportDB.Res.iK.name() };
    }
    return null;
  }

  /**
   * Tags are compared with equals and nodes are removed by object, so every node with a matching
   * tag is dropped, duplicates included. The replacements are appended only after the removal, so
   * none of them can be taken out by it.
   */
  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode modelmode)
  {
    String chemID = ChemApplModeID.FLUID_FLOW.getID();
    String heatID = HeatApplModeID.HEAT_TRANSFER.getID();

    // features replaced by the coupled versions added below
    List removeList = new ArrayList();
    for (PhysicsFeatureBase node : features) {
      if ((node.getTag().equals(HeatDB.Res.X.name())) || 
        (node.getTag().equals(TransportDB.Res.bA.name())) || 
        (node.getTag().equals(PhysicsDB.Res.m.name())) || 
        (node.getTag().equals(VariableDB.ApiRes.D.name())) || 
        (node.getTag().equals(TransportDB.Res.iK.name())) || 
        (node.getTag().equals(TransportDB.Res.cP.name())) || 
        (node.getTag().equals(HeatDB.Res.cT.name())) || 
        (node.getTag().equals(HeatDB.Res.ar.name())) || 
        (node.getTag().equals(HeatDB.Res.cq.name())) || 
        (node.getTag().equals(HeatDB.Res.g.name())) || 
        (node.getTag().equals(HeatDB.Res.cC.name())) || 
        (node.getTag().equals(HeatDB.Res.co.name())) || 
        (node.getTag().equals(TransportDB.Res.cE.name())) || 
        (node.getTag().equals(TransportDB.Res.eY.name())) || 
        (node.getTag().equals(TransportDB.Res.eQ.name())) || 
        (node.getTag().equals(TransportDB.Res.fd.name())) || 
        (node.getTag().equals(TransportDB.Res.D.name())) || 
        (node.getTag().equals(HeatDB.Res.r.name())) || 
        (node.getTag().equals(HeatDB.Res.aN.name())) || 
        (node.getTag().equals(HeatDB.Res.K.name())) || 
        (node.getTag().equals(HeatDB.Res.cn.name()))) {
        removeList.add(node);
      }
    }
    // Removing after the loop avoids changing the list while the for-each is iterating over it.
    features.removeAll(removeList);

    // This is the only feature built on the fluid-flow environment; every later addition in this
    // method uses the heat-transfer environment.
    features.add(new FlowDomainFeature(modelmode.getEnvironment(chemID)));

    NonIsothermalFlowConstraint nifsa = new NonIsothermalFlowConstraint(modelmode.getEnvironment(heatID), HeatDB.Res.cT, true);
    features.add(nifsa);

    NonIsothermalFlowWalls nifwa = new NonIsothermalFlowWalls(modelmode.getEnvironment(heatID));
    features.add(nifwa);

    ViscousStressSetup vstressSetup = new ViscousStressSetup(modelmode.getEnvironment(heatID));
    features.add(vstressSetup);

    // The last argument is getSDimMax() - 1, e.g. 2 in a 3D model, the same dimension that
    // getDomainNames treats as exterior.
    NonIsothermalFlowHeatFeature2 nihfa = new NonIsothermalFlowHeatFeature2(modelmode.getEnvironment(heatID), HeatDB.Res.g, HeatDB.Var.dk, modelmode.getSDimMax() - 1);

    features.add(nihfa);

    // The two radiation features share a class and differ only in tag and radiation type,
    // surface-to-surface here and surface-to-ambient next.
    NonIsothermalFlowRadiation nifsra = new NonIsothermalFlowRadiation(HeatDB.Res.cC, modelmode.getEnvironment(heatID), Surf2SurfRadiationModel.RadiationType.SURFACE_TO_SURFACE, false);

    features.add(nifsra);

    NonIsothermalFlowRadiation nisra = new NonIsothermalFlowRadiation(HeatDB.Res.co, modelmode.getEnvironment(heatID), Surf2SurfRadiationModel.RadiationType.SURFACE_TO_AMBIENT, false);

    features.add(nisra);

    // Uses the same heat-transfer ID as heatID, looked up again.
    ApplEnvironment env = modelmode.getEnvironment(HeatApplModeID.HEAT_TRANSFER.getID());
    features.add(new HeatInterfaceFeature(env));
  }

  /**
   * Returns an anonymous FlowWallFeature that applies the parent settings, then sets the
   * temperature property whose name is derived from the given environment.
   */
  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment applEnv)
  {
    return new FlowWallFeature(applEnv)
    {
      @Override
      public void configureSettings(FeatureSettings bc, ApplEnvironment env)
        throws FlException
      {
        // The parent runs first, so if it also sets the temperature property, the value set next
        // is the one that stays.
        super.configureSettings(bc, env);
        // default temperature
        bc.setProperty(ApplVariables.quantityName(env, PhysicalQuantityID.TEMPERATURE, new String[0]), "293.15[K]");
      }
    };
  }

  /**
   * This mode supplies no default feature; callers receive null.
   */
  protected PhysicsFeatureBase createDefaultFeature(ApplEnvironment applEnv)
  {
    return null;
  }
}
