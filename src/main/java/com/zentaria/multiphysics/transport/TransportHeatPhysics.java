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

/**
 * Feature provider for the coupled transport and heat mode. It builds the base features, assigns
 * domain resources by dimension, and swaps inherited features for flow and heat versions.
 */
public class TransportHeatPhysics
  extends MultiphysicsFeatureProvider
{
  /**
   * Each base feature gets the multiphysics mode itself, not a single interface environment.
   */
  protected void addFeatures(List<PhysicsFeatureBase> paramList, MultiphysicsMode paramMultiphysicsMode)
  {
    ((List) paramList).add(new BasicTransportMode(paramMultiphysicsMode));
    ((List) paramList).add(new ThermalInterfaceFeature(paramMultiphysicsMode));
    ((List) paramList).add(new InitialTemperatureFeature(paramMultiphysicsMode));
    paramList.add(new HeatModeFeature(paramMultiphysicsMode));
  }

  /**
   * In 3D, dimension 3 gets eC, non-interior dimension-2 boundaries get cW and bm, and dimensions
   * 1 and 0 get null rather than an empty array.
   */
  protected String[] getDomainNames(MultiphysicsMode paramMultiphysicsMode, DomainType paramDomainType, int paramInt)
  {
    DomainClassifier localDomainClassifier = paramMultiphysicsMode.getDomainClassifier();
    if ((paramInt == paramMultiphysicsMode.getSDimMax()) && (localDomainClassifier.isOfType(paramDomainType, DomainType.ALL, paramInt)))
    {
      return new String[] { TransportDB.Res.eC.name() };
    }

    if ((paramInt == paramMultiphysicsMode.getSDimMax() - 1) && (!localDomainClassifier.isOfType(paramDomainType, DomainType.INTERIOR, paramInt))) {
      return new String[] { HeatDB.Res.cW.name(), TransportDB.Res.bm.name() };
    }
    return null;
  }

  /**
   * This mode has no optional feature, so callers get null.
   */
  protected PhysicsFeatureBase createDefaultFeature(ApplEnvironment paramApplEnvironment) {
    return null;
  }

  /**
   * Removes inherited features by tag, then adds flow features bound to the flow environment and
   * heat features bound to the heat environment.
   */
  protected void reconfigureFeatures(List<PhysicsFeatureBase> paramList, MultiphysicsMode paramMultiphysicsMode)
  {
    // The two environments are looked up by interface ID, and every feature below takes exactly
    // one of them.
    ApplEnvironment localApplEnvironment1 = paramMultiphysicsMode.getEnvironment(ChemApplModeID.FLOW.getID());
    ApplEnvironment localApplEnvironment2 = paramMultiphysicsMode.getEnvironment(HeatApplModeID.HEAT.getID());

    // Take the features with these tags out of the inherited list
    Vector localVector = new Vector();
    for (PhysicsFeatureBase localPhysicsFeatureBase : paramList) {
      if ((localPhysicsFeatureBase.tag().equals(HeatDB.Res.X.name())) || (localPhysicsFeatureBase.tag().equals(PhysicsDB.Res.m.name())) || (localPhysicsFeatureBase.tag().equals(HeatDB.Res.bI.name())) || (localPhysicsFeatureBase.tag().equals(HeatDB.Res.cW.name())) || (localPhysicsFeatureBase.tag().equals(HeatDB.Res.aF.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.iD.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.bA.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.eY.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.cP.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.iK.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.cE.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.D.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.eQ.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.hH.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.fd.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.bn.name()))
          || (localPhysicsFeatureBase.tag().equals(HeatDB.Res.cT.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.fM.name())) || (localPhysicsFeatureBase.tag().equals(HeatDB.Res.ar.name())) || (localPhysicsFeatureBase.tag().equals(TransportDB.Res.aa.name())))
      {
        localVector.add(localPhysicsFeatureBase);
      }
    }

    // Removal happens after the loop because removing inside the for-each would throw
    // ConcurrentModificationException. Tags bI, cW and cT are dropped here and added back below
    // with settings for this mode.
    paramList.removeAll(localVector);

    paramList.add(new FluidDefaultFeature(localApplEnvironment1));
    ((List) paramList).add(new FluidPropertiesFeature(localApplEnvironment1)
    {
      // Temperature is fixed at 273[K] with matching disabled, and the electric field is a
      // three-component zero vector.
      protected ChildFeatureNode[] getChildFeatures() {
        QuantityInput localQuantityInput = new QuantityInput(PhysicalQuantityID.TEMPERATURE, new String[][] { { "273[K]" } });
        localQuantityInput.setMatch(FeatureInputEvent.Match.Disable);
        return new ChildFeatureNode[] { localQuantityInput, new QuantityInput(PhysicalQuantityID.ELECTRICFIELD, new String[][] { { "0" }, { "0" }, { "0" } }), new MaterialInput(), this, new StdFeatureRef() };
      }
    });

    paramList.add(new FluidWallFeature(localApplEnvironment1));
    paramList.add(new FluidInletFeature(localApplEnvironment1));
    paramList.add(new FluidOutletFeature(localApplEnvironment1, Boolean.valueOf(false)));
    paramList.add(new FluidSymmetryFeature(localApplEnvironment1));
    paramList.add(new FluidOpenBoundaryFeature(localApplEnvironment1));
    paramList.add(new FluidModeFeature(paramMultiphysicsMode));
    paramList.add(new FluidPeriodicFeature(localApplEnvironment1));
    // Re-adds bI as a value feature on the heat environment, using variable do_ and index 0.
    paramList.add(new HeatValueFeature(localApplEnvironment2, HeatDB.Res.bI, HeatDB.Var.do_, 0));
    paramList.add(new FluidPressurePointFeature(localApplEnvironment1, true));
    paramList.add(new FluidVolumeForceFeature(localApplEnvironment1, true));
    paramList.add(new CoupledHeatFeature(localApplEnvironment2));

    ((List) paramList).add(new HeatBoundaryCondition(
      HeatDB.Res.cW.name(), HeatDB.Res.cW
      .descr(), HeatDB.Res.cW
      .shortName(), localApplEnvironment2, new DomainType[] { DomainType.FLUID }) {
      // Features tagged cB or cS also overwrite this boundary condition, on top of those
      // inherited.
      @Override
      public String[] getOverwrittenBy(IApplMode paramAnonymousIApplMode, int paramAnonymousInt) {
        FlStringList localFlStringList = new FlStringList(super.getOverwrittenBy(paramAnonymousIApplMode, paramAnonymousInt));
        localFlStringList.add(HeatDB.Res.cB.name());
        localFlStringList.add(HeatDB.Res.cS.name());
        return localFlStringList.toArray();
      }
    });

    paramList.add(new HeatResourceFeature(localApplEnvironment2, HeatDB.Res.cT, true));
    // The boundary group exists only in 2D and 3D, so 1D models get none.
    if ((paramMultiphysicsMode.getSDimMax() == 3) || (paramMultiphysicsMode.getSDimMax() == 2)) {
      ((List) paramList).add(new HeatBoundaryGroup(localApplEnvironment2));
    }
    paramList.add(new HeatContinuityFeature(localApplEnvironment2));
  }

  /**
   * The initial values have no coordinate-system setting, and the feature is its own only input
   * node.
   */
  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment paramApplEnvironment)
  {
    return new FluidInitialValuesFeature(paramApplEnvironment)
    {
      public boolean includeCoordinateSystemSetting() {
        return false;
      }

      protected ChildFeatureNode[] createSelfFeatures() {
        return new ChildFeatureNode[] { this };
      }

      @Override
      public void configureSettings(FeatureSettings paramAnonymousFeatureSettings, ApplEnvironment paramAnonymousApplEnvironment)
        throws FlException
      {
        // Inherited defaults are set first, and the 293.15[K] temperature is applied after them.
        super.configureSettings(paramAnonymousFeatureSettings, paramAnonymousApplEnvironment);
        paramAnonymousFeatureSettings.setDefault(FieldNaming.name(paramAnonymousApplEnvironment, PhysicalQuantityID.TEMPERATURE, new String[0]), "293.15[K]");
        // With radiation enabled, the intensity components start from the heat interface's variable
        if (paramAnonymousApplEnvironment.getProp(HeatDB.Res.cd.name()) != null) {
          String[] arrayOfString = FieldNaming.names(paramAnonymousApplEnvironment, PhysicalQuantityID.RADIATIVEINTENSITY);
          for (int j = 0; j < arrayOfString.length; j++) {
            // Every component gets the same expression: the model interface's identifierDot()
            // prefix followed by the name of bf.
            paramAnonymousFeatureSettings.setDefault(arrayOfString[j], new StringBuilder(String.valueOf(paramAnonymousApplEnvironment.getModelApplMode().identifierDot())).append(HeatDB.Var.bf.name()).toString());
          }
        }
      }
    };
  }
}
