/*
 * Multiphysics mode coupling heat mode a with AC/DC mode a in the spatial frame, valid for
 * stationary, transient, frequency and two multiphysics analyses. License requirements are
 * collected from each required mode, with the AC/DC mode handled per study type. The solver
 * suggestion is a multiphysics default in 3D or an empty one otherwise, then filled with heat
 * defaults and study settings.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.heat.util.HeatSolverSuggestions;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeCreatorManager;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.physics.util.MphAnalysisOperationProvider;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;

public class ElectroHeatStationaryMode
extends MultiphysicsMode {
    @Override
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new JouleHeatingDefinition();
    }

    @Override
    public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim) {
        // Required modes are walked in order, heat then AC/DC. Every mode other than AC/DC a, and
        // AC/DC a when analysis is null, contributes all rows of its own license requirements.
        String[] modeIds = this.getRequiredModeIds();
        ArrayList<LicenseType[]> licenses = new ArrayList<LicenseType[]>();
        for (String modeId : modeIds) {
            // A mode instance is created for each id, even for AC/DC a, where it is used only when
            // analysis is null.
            IApplMode mode = ApplModeCreatorManager.create(modeId);
            if (!modeId.equals(AcdcApplModeID.a.getID()) || analysis == null) {
                for (LicenseType[] req : mode.getLicenseRequirements(analysis, sdim)) {
                    licenses.add(req);
                }
                continue;
            }
            // The AC/DC part only adds a license for the given study types
            if (analysis.equals(ComAnalysisID.Transient)) {
                licenses.add(new LicenseType[0]);
                continue;
            }
            if (analysis.equals(ComAnalysisID.Frequency) || analysis.equals(MphAnalysisOperationProvider.MphAnalysisID.a) || analysis.equals(MphAnalysisOperationProvider.MphAnalysisID.b)) {
                licenses.add(new LicenseType[]{LicenseType.e});
                continue;
            }
        }
        return com.zentaria.util.methods.ListMethods.toArray(licenses, LicenseType.class);
    }

    @Override
    public FrameType getDefaultFrameType() {
        return FrameType.spatial;
    }

    @Override
    protected FeatureLayerBase[] createFeatureLayers() {
        return new FeatureLayerBase[0];
    }

    @Override
    protected AppModeNode[] createAppModeNodes() {
        return new AppModeNode[0];
    }

    @Override
    public AnalysisID[] getValidAnalysisTypes() {
        return new AnalysisID[]{ComAnalysisID.Stationary, ComAnalysisID.Transient, ComAnalysisID.Frequency, MphAnalysisOperationProvider.MphAnalysisID.a, MphAnalysisOperationProvider.MphAnalysisID.b};
    }

    @Override
    protected String[] getRequiredModeIds() {
        return new String[]{HeatApplModeID.a.getID(), AcdcApplModeID.a.getID()};
    }

    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics p, String tag) {
        ApplEnvironment env = (ApplEnvironment)p.getApp();
        // Only 3D models start from the shared multiphysics default; heat defaults are then
        // applied before study settings.
        AutoSolverSuggestion suggestion = this.getNSDims() == 3 ? com.zentaria.multiphysics.util.AutoSolverSettings.createDefaultSuggestion() : new AutoSolverSuggestion();
        HeatSolverSuggestions.applyDefaults(env, suggestion);
        HeatSolverSuggestions.applyStudySettings(env, suggestion, tag);
        return new AutoSolverSuggestion[]{suggestion};
    }
}
