/*
 * Assembles the feature list for a combined flow and heat multiphysics mode. addFeatures adds a
 * basic mode, the thermal interface, an initial temperature feature and the heat mode feature.
 * reconfigureFeatures removes twenty inherited features by tag and appends fluid and heat
 * replacements built against the flow and heat environments taken from the mode. getDomainNames
 * gives default domain names at the top dimension and one below it. createFieldDerivative supplies
 * initial values with a temperature default and, when radiation is enabled, intensity defaults.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.FieldNaming;
import com.zentaria.applapi.MultiphysicsFeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.features.FieldDerivativeBase;
import com.zentaria.applapi.stdfeatures.StdFeatureRef;
import com.zentaria.applapi.util.QuantityInput;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.applapi.FeatureInputEvent;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.CoupledHeatFeature;
import com.zentaria.transport.features.HeatResourceFeature;
import com.zentaria.transport.features.fluid.FluidDefaultFeature;
import com.zentaria.transport.features.fluid.FluidInitialValuesFeature;
import com.zentaria.transport.features.fluid.FluidInletFeature;
import com.zentaria.transport.features.fluid.FluidModeFeature;
import com.zentaria.transport.features.fluid.FluidOpenBoundaryFeature;
import com.zentaria.transport.features.fluid.FluidOutletFeature;
import com.zentaria.transport.features.fluid.FluidPeriodicFeature;
import com.zentaria.transport.features.fluid.FluidPressurePointFeature;
import com.zentaria.transport.features.fluid.FluidPropertiesFeature;
import com.zentaria.transport.features.fluid.FluidSymmetryFeature;
import com.zentaria.transport.features.fluid.FluidVolumeForceFeature;
import com.zentaria.transport.features.fluid.FluidWallFeature;
import com.zentaria.transport.features.heat.HeatBoundaryCondition;
import com.zentaria.transport.features.heat.HeatContinuityFeature;
import com.zentaria.transport.features.heat.HeatModeFeature;
import com.zentaria.transport.features.heat.HeatValueFeature;
import com.zentaria.transport.inputs.material.MaterialInput;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.exceptions.FlException;

import java.util.List;
import java.util.Vector;

public class TransportHeatPhysics
  extends MultiphysicsFeatureProvider
{
  protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
  {
    ((List) features).add(new BasicTransportMode(mode));
    ((List) features).add(new ThermalInterfaceFeature(mode));
    ((List) features).add(new InitialTemperatureFeature(mode));
    features.add(new HeatModeFeature(mode));
  }

  protected String[] getDomainNames(MultiphysicsMode mode, DomainType type, int dim)
  {
    DomainClassifier classifier = mode.getDomainClassifier();
    // At the top dimension, a type classified as ALL gets the single name eC; with a maximum of 3,
    // dim 3 and such a type return {eC}.
    if ((dim == mode.getSDimMax()) && (classifier.isOfType(type, DomainType.ALL, dim)))
    {
      return new String[] { TransportDB.Res.eC.name() };
    }

    // One dimension lower, any type not classified as INTERIOR gets cW and then bm. Every other
    // case, including lower dimensions, returns null.
    if ((dim == mode.getSDimMax() - 1) && (!classifier.isOfType(type, DomainType.INTERIOR, dim))) {
      return new String[] { HeatDB.Res.cW.name(), TransportDB.Res.bm.name() };
    }
    return null;
  }

  protected PhysicsFeatureBase createDefaultFeature(ApplEnvironment env) {
    // No default feature object is created by this provider.
    return null;
  }

  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
  {
    // Both environments are looked up by application mode ID. The flow environment backs the fluid
    // features and the heat environment backs the heat features added below.
    ApplEnvironment flowEnv = mode.getEnvironment(ChemApplModeID.FLOW.getID());
    ApplEnvironment heatEnv = mode.getEnvironment(HeatApplModeID.HEAT.getID());

    // Take the features with these tags out of the inherited list
    Vector toRemove = new Vector();
    // Matches are collected first and removed after the loop, because removing from the list
    // during a for-each over it can throw ConcurrentModificationException.
    for (PhysicsFeatureBase feature : features) {
      if ((feature.tag().equals(HeatDB.Res.X.name())) || (feature.tag().equals(PhysicsDB.Res.m.name())) || (feature.tag().equals(HeatDB.Res.bI.name())) || (feature.tag().equals(HeatDB.Res.cW.name())) || (feature.tag().equals(HeatDB.Res.aF.name())) || (feature.tag().equals(TransportDB.Res.iD.name())) || (feature.tag().equals(TransportDB.Res.bA.name())) || (feature.tag().equals(TransportDB.Res.eY.name())) || (feature.tag().equals(TransportDB.Res.cP.name())) || (feature.tag().equals(TransportDB.Res.iK.name())) || (feature.tag().equals(TransportDB.Res.cE.name())) || (feature.tag().equals(TransportDB.Res.D.name())) || (feature.tag().equals(TransportDB.Res.eQ.name())) || (feature.tag().equals(TransportDB.Res.hH.name())) || (feature.tag().equals(TransportDB.Res.fd.name())) || (feature.tag().equals(TransportDB.Res.bn.name()))
          || (feature.tag().equals(HeatDB.Res.cT.name())) || (feature.tag().equals(TransportDB.Res.fM.name())) || (feature.tag().equals(HeatDB.Res.ar.name())) || (feature.tag().equals(TransportDB.Res.aa.name())))
      {
        toRemove.add(feature);
      }
    }

    // Removal runs before any addition, so replacements that reuse removed tags, such as the value
    // feature built with bI, the boundary condition named cW and the resource built with cT, are
    // kept.
    features.removeAll(toRemove);

    features.add(new FluidDefaultFeature(flowEnv));
    ((List) features).add(new FluidPropertiesFeature(flowEnv)
    {
      protected ChildFeatureNode[] getChildFeatures() {
        // This subclass replaces the inherited child inputs: a 273[K] temperature input with
        // matching disabled, a zero three-component electric field, a material input, itself and a
        // standard feature reference.
        QuantityInput temperatureInput = new QuantityInput(PhysicalQuantityID.TEMPERATURE, new String[][] { { "273[K]" } });
        temperatureInput.setMatch(FeatureInputEvent.Match.Disable);
        return new ChildFeatureNode[] { temperatureInput, new QuantityInput(PhysicalQuantityID.ELECTRICFIELD, new String[][] { { "0" }, { "0" }, { "0" } }), new MaterialInput(), this, new StdFeatureRef() };
      }
    });

    features.add(new FluidWallFeature(flowEnv));
    features.add(new FluidInletFeature(flowEnv));
    features.add(new FluidOutletFeature(flowEnv, Boolean.valueOf(false)));
    features.add(new FluidSymmetryFeature(flowEnv));
    features.add(new FluidOpenBoundaryFeature(flowEnv));
    features.add(new FluidModeFeature(mode));
    features.add(new FluidPeriodicFeature(flowEnv));
    features.add(new HeatValueFeature(heatEnv, HeatDB.Res.bI, HeatDB.Var.do_, 0));
    features.add(new FluidPressurePointFeature(flowEnv, true));
    features.add(new FluidVolumeForceFeature(flowEnv, true));
    features.add(new CoupledHeatFeature(heatEnv));

    ((List) features).add(new HeatBoundaryCondition(
      HeatDB.Res.cW.name(), HeatDB.Res.cW
      .descr(), HeatDB.Res.cW
      .shortName(), heatEnv, new DomainType[] { DomainType.FLUID }) {
      @Override
      public String[] getOverwrittenBy(IApplMode applMode, int sdim) {
        // Appends cB and cS to whatever tags the base class returns for this boundary condition,
        // which is limited to fluid domains.
        FlStringList tags = new FlStringList(super.getOverwrittenBy(applMode, sdim));
        tags.add(HeatDB.Res.cB.name());
        tags.add(HeatDB.Res.cS.name());
        return tags.toArray();
      }
    });

    features.add(new HeatResourceFeature(heatEnv, HeatDB.Res.cT, true));
    // The boundary group is added only when the maximum dimension is 2 or 3; with a maximum of 1
    // it is left out.
    if ((mode.getSDimMax() == 3) || (mode.getSDimMax() == 2)) {
      ((List) features).add(new HeatBoundaryGroup(heatEnv));
    }
    features.add(new HeatContinuityFeature(heatEnv));
  }

  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env)
  {
    // This initial-values subclass turns off the coordinate-system setting, lists only itself as a
    // child, and adds defaults after the inherited configuration.
    return new FluidInitialValuesFeature(env)
    {
      public boolean includeCoordinateSystemSetting() {
        return false;
      }

      protected ChildFeatureNode[] createSelfFeatures() {
        return new ChildFeatureNode[] { this };
      }

      @Override
      public void configureSettings(FeatureSettings settings, ApplEnvironment env)
        throws FlException
      {
        // The inherited configuration runs first, and the defaults below are then set on top of
        // it.
        super.configureSettings(settings, env);
        settings.setDefault(FieldNaming.name(env, PhysicalQuantityID.TEMPERATURE, new String[0]), "293.15[K]");
        // With radiation enabled, the intensity components start from the heat interface's variable
        if (env.getProp(HeatDB.Res.cd.name()) != null) {
          String[] intensityNames = FieldNaming.names(env, PhysicalQuantityID.RADIATIVEINTENSITY);
          for (int j = 0; j < intensityNames.length; j++) {
            // Every intensity component gets the same default: the model mode's identifierDot()
            // followed by the name of HeatDB.Var.bf.
            settings.setDefault(intensityNames[j], new StringBuilder(String.valueOf(env.getModelApplMode().identifierDot())).append(HeatDB.Var.bf.name()).toString());
          }
        }
      }
    };
  }
}
