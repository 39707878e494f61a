/*
 * Forms a feature group for one physical quantity, whose single created child is a
 * TransportSubMode of type Res.aX with quantity properties and a species variable. The
 * two-argument constructor uses Res.aT with species properties and settings, and the other
 * constructor lets a subclass such as ConvectiveFluxMode pick the resource and self features. The
 * group removes the entries that Support.ofType picks out for TransportNode from both its
 * child-feature and mode-node lists. It hides the name Res.aX, needs one license type and adds no
 * plot groups.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureGroup;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.plots.PlotGroup;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.interfaces.nodes.TransportNode;
import com.zentaria.transport.features.SpeciesSettings;
import com.zentaria.transport.features.species.QuantityProperties;
import com.zentaria.transport.features.species.SpeciesProperties;
import com.zentaria.transport.features.species.SpeciesVariable;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.Support;

import java.util.List;

public class PhysicalQuantityMode extends FeatureGroup {

    /**
     * Set once by the constructor; it is passed on to the created sub-mode and its quantity
     * properties.
     */
    protected IPhysicalQuantity quantity;

    public PhysicalQuantityMode(MassTransportDB.Res res, MultiphysicsMode d, IPhysicalQuantity q, PhysicsFeatureBase... selfFeatures) {
        super(res, d, selfFeatures);
        this.quantity = q;
    }

    public PhysicalQuantityMode(MultiphysicsMode d, IPhysicalQuantity q) {
        // The species properties and settings become this group's self features.
        this(MassTransportDB.Res.aT, d, q, new SpeciesProperties(d, q), new SpeciesSettings(d));
    }

    protected void collectChildFeatures(List<ChildFeatureNode> modeList) {
        // Entries that Support.ofType picks out for TransportNode are removed from the list passed
        // in.
        for (ChildFeatureNode tsm : (Iterable<ChildFeatureNode>) (Iterable) Support.ofType((Iterable) modeList, TransportNode.class)) {
            modeList.remove(tsm);
        }
    }

    protected void addModeNodes(PhysicsFeature feature, ApplEnvironment appEnv, List<AppModeNode> list) {
        // Node entries picked out for TransportNode are removed from the mode-node list in the
        // same way.
        for (AppModeNode tsm : (Iterable<AppModeNode>) (Iterable) Support.ofType((Iterable) list, TransportNode.class)) {
            list.remove(tsm);
        }
    }

    public PhysicsFeatureBase[] createFeatures(ApplEnvironment appEnv) {
        // The environment is cast to MultiphysicsMode, so any other environment type fails with
        // ClassCastException.
        return new PhysicsFeatureBase[]{
                   new TransportSubMode(MassTransportDB.Res.aX, (MultiphysicsMode) appEnv, this.quantity, new QuantityProperties(appEnv, this.quantity, MassTransportDB.Res.aX), new SpeciesVariable(appEnv, MassTransportDB.Var.cm))
               };
    }

    /**
     * The hidden name is Res.aX, the same type as the sub-mode built in createFeatures.
     */
    protected String[] getHiddenNames(IApplMode appMode, int i) {
        return new String[]{
                   MassTransportDB.Res.aX.name()
               };
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[]{
                   LicenseType.g
               };
    }

    protected PlotGroup[] getPlotGroups(ApplEnvironment appEnv, PhysicsFeature feature) {
        return new PlotGroup[0];
    }
}
