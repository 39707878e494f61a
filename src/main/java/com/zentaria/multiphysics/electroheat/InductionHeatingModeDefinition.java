/*
 * Physics definition for induction heating. It adds the coupled magnetic vector potential and heat
 * feature, the domain and boundary electromagnetic heat sources, and a licensed feature group.
 * getDomainNames picks default feature names per domain type at the top dimension and one below,
 * and reconfigureFeatures swaps two heat features for a heat domain feature.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsDefinition;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.definitions.FieldDerivativeBase;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.maxwell.features.FieldCouplingFeature;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.HeatCouplingFeature;
import com.zentaria.transport.features.heat.HeatDomainFeature;
import com.zentaria.transport.features.heat.HeatFieldDerivative;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.List;

public class InductionHeatingModeDefinition
extends PhysicsDefinition {
    @Override
    protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode multiphysicsMode) {
        features.add(new MagneticPotentialHeatPhysics(MultiphysicsDB.Res.InductionHeatingModel, multiphysicsMode, PhysicalQuantityID.MAGNETICVECTORPOTENTIAL));
        features.add(new ElectroHeatSourceFeature(multiphysicsMode));
        features.add(new BoundaryElectroHeatSource(multiphysicsMode));
        // The group holds its own instance of the coupled physics plus separate field and heat
        // couplings, with the field coupling's flag set to false. The group requires license e,
        // while the standalone composite requires none.
        features.add(new com.zentaria.physics.features.FeatureGroup(multiphysicsMode, new PhysicsFeatureBase[]{new MagneticPotentialHeatPhysics(MultiphysicsDB.Res.InductionHeatingModel, multiphysicsMode, PhysicalQuantityID.MAGNETICVECTORPOTENTIAL), new FieldCouplingFeature(multiphysicsMode, PhysicalQuantityID.MAGNETICVECTORPOTENTIAL, false), new HeatCouplingFeature(multiphysicsMode)}){

            public LicenseType[] licenseRequirements() {
                return new LicenseType[]{LicenseType.e};
            }
        });
    }

    @Override
    protected String[] getDomainNames(MultiphysicsMode multiphysicsMode, DomainType dType, int dimension) {
        DomainClassifier dc = multiphysicsMode.getDomainClassifier();
        // At the top dimension only type c domains get names, the induction model and the domain
        // heat source; other types fall through to null.
        if (dimension == multiphysicsMode.getSDimMax()) {
            if (dc.matches(dType, DomainType.c, dimension)) {
                return new String[]{MultiphysicsDB.Res.InductionHeatingModel.name(), MultiphysicsDB.Res.ElectroHeatSource.name()};
            }
        } else if (dimension == multiphysicsMode.getSDimMax() - 1) {
            ArrayList<String> pfnames = new ArrayList<String>();
            if (dc.matches(dType, DomainType.c, dimension)) {
                pfnames.add(MultiphysicsDB.Res.BoundaryElectroHeatSource.name());
            }
            if (dc.matches(dType, DomainType.f, dimension)) {
                pfnames.add(MaxwellDB.Res.bb.name());
                pfnames.add(HeatDB.Res.cW.name());
            }
            if (dc.matches(dType, DomainType.h, dimension)) {
                pfnames.add(this.getDefaultFeature(multiphysicsMode).getResourceName());
            }
            return pfnames.toArray(new String[pfnames.size()]);
        }
        // Reached for any other dimension and for non-c types at the top dimension.
        return null;
    }

    @Override
    protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode multiphysicsMode) {
        String heatApplModeID = HeatApplModeID.a.getID();
        ArrayList<PhysicsFeatureBase> toRemove = new ArrayList<PhysicsFeatureBase>();
        // Matches are collected first and removed afterwards, so the list is not modified while it
        // is being iterated.
        for (PhysicsFeatureBase pf : features) {
            if (!pf.getResourceName().equals(HeatDB.Res.q.name()) && !pf.getResourceName().equals(HeatDB.Res.bD.name())) continue;
            toRemove.add(pf);
        }
        features.removeAll(toRemove);
        // The replacement is bound to heat mode a and is always appended at the end, after the
        // removal.
        features.add(new HeatDomainFeature(multiphysicsMode.getModeById(heatApplModeID), PhysicsDB.Res.w));
    }

    @Override
    protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env) {
        return new HeatFieldDerivative(env);
    }
}
