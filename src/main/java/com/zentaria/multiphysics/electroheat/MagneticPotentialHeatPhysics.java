/*
 * Composite feature pairing a field coupling for the given physical quantity with a heat coupling.
 * It is always available, requires no license, and defaults to a single space dimension built for
 * the selected frame.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.CompositeFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.SpaceDimensionFactory;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.maxwell.features.FieldCouplingFeature;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.HeatCouplingFeature;
import com.zentaria.util.license.LicenseType;

public class MagneticPotentialHeatPhysics
extends CompositeFeature {
    public MagneticPotentialHeatPhysics(ResourceDataBase app, MultiphysicsMode mode, IPhysicalQuantity quantity) {
        // The field coupling's flag is true only when the quantity has the electric field's id;
        // for magnetic vector potential it is false.
        super(app, mode, new PhysicsFeatureBase[]{new FieldCouplingFeature(mode, quantity, quantity.hasSameID(PhysicalQuantityID.ELECTRICFIELD)), new HeatCouplingFeature(mode)});
    }

    public boolean isAvailable() {
        return true;
    }

    @Override
    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }

    @Override
    public SpaceDimension[] getDefaultDimensions(PhysicsFeature pf) {
        // The frame type is read from the feature's mode environment, so the default dimension
        // follows whatever frame is selected at call time.
        ApplEnvironment env = (ApplEnvironment)pf.getApplmode().getApp();
        return new SpaceDimension[]{SpaceDimensionFactory.create(pf, env.getSelectedFrameType())};
    }
}
