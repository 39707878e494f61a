/*
 * Declares a mode that uses a ConcentratedSpeciesInterface, with no extra feature layers or mode
 * nodes, a spatial default frame, and chemistry mode IDs d and n as its requirements. When the
 * maximum space dimension is 3, it returns the two-group suggestion that AutoSolverHelper builds
 * for mass fraction. Otherwise it returns the parent's suggestions.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.util.license.LicenseType;

public class MassFractionAppMode extends MultiphysicsMode {

    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new ConcentratedSpeciesInterface();
    }

    protected FeatureLayerBase[] createFeatureLayers() {
        return new FeatureLayerBase[0];
    }

    protected AppModeNode[] createAppModeNodes() {
        return new AppModeNode[0];
    }

    /**
     * The two required IDs are returned in this fixed order, d before n.
     */
    protected String[] getRequiredModeIds() {
        return new String[]{
                   ChemApplModeID.d.getID(), ChemApplModeID.n.getID()
               };
    }

    public FrameType getDefaultFrameType() {
        return FrameType.spatial;
    }

    /**
     * The analysis and dimension are not consulted; there is always one row of the same three
     * license types.
     */
    public LicenseType[][] getLicenseRequirements(AnalysisID aid, SDimType sdim) {
        return new LicenseType[][]{
                   {
                       LicenseType.j, LicenseType.g, LicenseType.h
                   }
               };
    }

    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String tag) {
        // With 1D or 2D geometry the parent's suggestions are kept; only 3D reaches the helper.
        if (this.getSDimMax() < 3) {
            return super.getAutoSolverSuggestions(physics, tag);
        }
        // The mass fraction quantity names the variables of the second solver group.
        AutoSolverSuggestion ass = AutoSolverHelper.buildSuggestion(this, physics, tag, PhysicalQuantityID.MASSFRACTION);
        return new AutoSolverSuggestion[]{
                   ass
               };
    }
}
