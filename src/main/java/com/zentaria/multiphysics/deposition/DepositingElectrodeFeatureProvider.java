package com.zentaria.multiphysics.deposition;

import com.zentaria.applapi.FeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

import java.util.List;

/**
 * Feature provider of the "edsec" interface: it adds the depositing electrode surface.
 */
public class DepositingElectrodeFeatureProvider extends FeatureProvider {
    protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
        features.add(new DepositingElectrodeSurfaceInterface(mode));
    }
}
