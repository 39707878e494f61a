/*
 * Defines a multiphysics mode that depends on the mode named by AcdcApplModeID.f. It is offered
 * only on two-dimensional geometry and supports stationary and transient studies in the spatial
 * frame. The framework calls its factory methods to get a MaxwellModeSetup as the physics
 * interface. It gets empty arrays for feature layers and mode nodes, so the mode adds no layers or
 * nodes of its own. Solver suggestions come from the base class and are passed through
 * MaxwellAutoSolverUtil when TransportSolverUtil reports that the solver needs adjusting.
 */
package com.zentaria.multiphysics.maxwell;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.maxwell.util.MaxwellAutoSolverUtil;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.physics.util.ModeDefaults;
import com.zentaria.transport.util.TransportSolverUtil;
import com.zentaria.util.license.LicenseType;

public class MaxwellMultiphysicsMode extends MultiphysicsMode {
    public MaxwellMultiphysicsMode() {
        super(new ModeDefaults());
    }

    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new MaxwellModeSetup();
    }

    protected FeatureLayerBase[] createFeatureLayers() {
        return new FeatureLayerBase[0];
    }

    protected SDimType[] getSDimTypes() {
        return new SDimType[]{SDimType.TWOD};
    }

    protected AppModeNode[] createAppModeNodes() {
        return new AppModeNode[0];
    }

    public AnalysisID[] getValidAnalysisTypes() {
        return new AnalysisID[]{ComAnalysisID.Transient, ComAnalysisID.Stationary};
    }

    protected String[] getRequiredModeIds() {
        return new String[]{AcdcApplModeID.f.getID()};
    }

    public FrameType getDefaultFrameType() {
        return FrameType.spatial;
    }

    /**
     * Returns a single requirement group containing e, whatever the analysis type or space
     * dimension.
     */
    public LicenseType[][] getLicenseRequirements(AnalysisID analysisType, SDimType sDim) {
        return new LicenseType[][]{{LicenseType.e}};
    }

    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String modeTag) {
        IAutoSolverSuggestion[] suggestions = super.getAutoSolverSuggestions(physics, modeTag);
        // When no adjustment is needed, the base suggestions fall through to the final return
        // unchanged.
        if (TransportSolverUtil.needsAdjustedSolver(physics, modeTag)) {
            if (suggestions.length != 0) {
                // Each suggestion is replaced in place, in the same array, by its adjusted form.
                // The cast requires every element to be an AutoSolverSuggestion.
                for(int i = 0; i < suggestions.length; ++i) {
                    suggestions[i] = MaxwellAutoSolverUtil.adjustSuggestion((AutoSolverSuggestion)suggestions[i]);
                }

                return suggestions;
            }

            // When the base returns nothing, a fresh default suggestion is adjusted and becomes
            // the only element, so the adjusted path never returns an empty array.
            AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
            suggestions = new IAutoSolverSuggestion[]{MaxwellAutoSolverUtil.adjustSuggestion(suggestion)};
        }

        return suggestions;
    }
}
