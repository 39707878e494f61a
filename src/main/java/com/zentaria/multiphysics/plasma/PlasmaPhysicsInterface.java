/*
 * Groups the plasma model, species and reaction features with the Maxwell model and auxiliary
 * features under the resource aT. That is the same tag PlasmaPhysicsSettings reports for plasma
 * domains. The group marks itself primary, requires the PLASMA license, adds an electric potential
 * variables node and suggests the predefined plasma mesh table.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsFeatureGroup;
import com.zentaria.maxwell.features.MaxwellAuxiliaryFeature;
import com.zentaria.maxwell.features.MaxwellModelFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.operations.HAutoTable;
import com.zentaria.transport.core.features.PlasmaModelFeature;
import com.zentaria.transport.core.features.PlasmaReactionFeature;
import com.zentaria.transport.core.features.PlasmaSpeciesFeature;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.license.LicenseType;

import java.util.List;

public class PlasmaPhysicsInterface extends PhysicsFeatureGroup
{
    /**
     * All five features are built from the same mode and passed in this order; an FlException
     * raised while building the group propagates to the caller.
     */
    public PlasmaPhysicsInterface(MultiphysicsMode mode) throws FlException
    {
        super(PlasmaDB.Res.aT, mode,
                new PhysicsFeatureBase[]{
                        new PlasmaModelFeature(mode),
                        new PlasmaSpeciesFeature(mode),
                        new PlasmaReactionFeature(mode),
                        new MaxwellModelFeature(mode),
                        new MaxwellAuxiliaryFeature(mode)});
    }

    @Override
    protected void addModeNodes(PhysicsFeature feature, ApplEnvironment appEnv, List<AppModeNode> list)
    {
        // Adds one new ElectricPotentialVariables node on every call.
        list.add(new ElectricPotentialVariables());
    }

    @Override
    public LicenseType[] licenseRequirements() {
        return new LicenseType[]{LicenseType.PLASMA};
    }

    public boolean isPrimary()
    {
        return true;
    }

    /**
     * A new suggestion is built on each call, tying the feature's own selection to the predefined
     * plasma table at NORMAL size.
     */
    public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature physicsFeature, IApplMode iApplMode) {
        AutoMeshSuggestion suggestion = new AutoMeshSuggestion();
        suggestion.addPreferredTable(physicsFeature.selection(), HAutoTable.PredefinedTables.PLASMA, HAutoTable.Size.NORMAL);
        return suggestion;
    }
}
