/*
 * Sets up the features of a mass-fraction transport mode. addFeatures adds a fluid density feature
 * and a convection constraint for mass fraction. reconfigureFeatures removes nine named features
 * and appends three replacement groups for mass fraction. Domain names are given only at the top
 * space dimension, and field derivatives come from a SpeciesPhysicsHelper for mass fraction.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSetup;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.helpers.PhysicsHelper;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.species.SpeciesPhysicsHelper;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.TransportDB;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

public class MassTransportModeSetup extends FeatureSetup {

    protected void addFeatures(List<PhysicsFeatureBase> modesList, MultiphysicsMode d) {
        modesList.add(new FluidDensity(d));
        ((List) modesList).add(new SpeciesConvectionConstraint(d, PhysicalQuantityID.MASSFRACTION));
    }

    protected void reconfigureFeatures(List<PhysicsFeatureBase> modesList, MultiphysicsMode d) {
        // Matches are collected first so the list is not changed while it is being iterated.
        Collection<PhysicsFeatureBase> toRemove = new Vector<PhysicsFeatureBase>();
        for (PhysicsFeatureBase r : modesList) {
            // Three names in this list, TransportDB.Res.fz, Res.aT and Res.I, are the resources of
            // the replacement groups added below.
            if (r.featureName().equals(MassTransportDB.Res.n.name()) || r.featureName().equals(PhysicsDB.Res.aG.name()) || r.featureName().equals(TransportDB.Res.bB.name())
                    || r.featureName().equals(MassTransportDB.Res.at.name()) || r.featureName().equals(MassTransportDB.Res.T.name())
                    || r.featureName().equals(TransportDB.Res.fz.name()) || r.featureName().equals(MassTransportDB.Res.aT.name())
                    || r.featureName().equals(MassTransportDB.Res.I.name()) || r.featureName().equals(TransportDB.Res.bi.name())) {
                toRemove.add(r);
            }
        }
        // removeAll drops every list element equal to a collected one.
        modesList.removeAll(toRemove);
        // The replacements are added after the removal, so they are not caught by the name filter
        // above.
        modesList.add(new MassFractionTransportMode(d));
        PhysicalQuantityID quantity = PhysicalQuantityID.MASSFRACTION;
        modesList.add(new PhysicalQuantityMode(d, quantity));
        modesList.add(new ConvectiveFluxMode(d, quantity));
    }

    protected String[] getDomainNames(MultiphysicsMode d, DomainType domainType, int sDim) {
        // With a maximum dimension of 3, sDim 3 yields the single name Res.bv, while sDim 2 or
        // lower returns null.
        if (sDim == d.getSDimMax()) {
            return new String[]{
                       MassTransportDB.Res.bv.name()
                   };
        }
        return null;
    }

    protected PhysicsHelper createFieldDerivative(ApplEnvironment appEnv) {
        return new SpeciesPhysicsHelper(appEnv, PhysicalQuantityID.MASSFRACTION);
    }
}
