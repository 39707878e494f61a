/*
 * Multiphysics mode coupling heat mode a with AC/DC mode f in the spatial frame. It has no feature
 * layers or mode nodes of its own, requires license e, and accepts two multiphysics analyses plus
 * transient and stationary studies. Its main logic builds one automatic solver suggestion. In 3D
 * it starts from Maxwell suggestions chosen by study type. For stationary or transient studies it
 * then adds heat settings, a BDF time-stepping group and a final Maxwell configuration.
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
import com.zentaria.model.analysis.IAnalysisOperation;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.nativeutil.properties.BooleanProp;
import com.zentaria.nativeutil.properties.IntegerProp;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProp;
import com.zentaria.physics.util.MphAnalysisOperationProvider;
import com.zentaria.util.license.LicenseType;

public class ElectroHeatAcdcSolverMode
extends MultiphysicsMode {
    @Override
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new HeatStudyApplMode();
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
    public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim) {
        return new LicenseType[][]{{LicenseType.e}};
    }

    @Override
    protected String[] getRequiredModeIds() {
        return new String[]{HeatApplModeID.a.getID(), AcdcApplModeID.f.getID()};
    }

    @Override
    public FrameType getDefaultFrameType() {
        return FrameType.spatial;
    }

    @Override
    public AnalysisID[] getValidAnalysisTypes() {
        return new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.b, MphAnalysisOperationProvider.MphAnalysisID.a, ComAnalysisID.Transient, ComAnalysisID.Stationary};
    }

    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics p, String tag) {
        ApplEnvironment env = (ApplEnvironment)p.getApp();
        AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
        // The tag is expected as "<study>/<feature>"
        String[] tagParts = tag.split("/");
        if (tagParts.length != 2) {
            return null;
        }
        // The equation-form operation takes priority; the study feature named by the tag is looked
        // up only when it is null.
        IAnalysisOperation operation = this.getEquationFormOperation();
        if (operation == null) {
            operation = (IAnalysisOperation)p.getModel().study(tagParts[0]).feature(tagParts[1]).getOperation();
        }
        // In 3D the Maxwell default replaces the empty suggestion if one exists. The study type
        // may then replace it again: frequency or transient picks the transient suggestion,
        // stationary picks the stationary one. The default therefore survives only for other study
        // types.
        if (this.getNSDims() == 3) {
            AutoSolverSuggestion maxwellSuggestion = com.zentaria.maxwell.util.MaxwellSolverSuggestions.defaultSuggestion(p);
            if (maxwellSuggestion != null) {
                suggestion = maxwellSuggestion;
            }
            if (operation.isValidType(new AnalysisID[]{ComAnalysisID.Frequency, ComAnalysisID.Transient}, p)) {
                suggestion = com.zentaria.maxwell.util.MaxwellSolverSuggestions.transientSuggestion();
            } else if (operation.isValidType(new AnalysisID[]{ComAnalysisID.Stationary}, p)) {
                suggestion = com.zentaria.maxwell.util.MaxwellSolverSuggestions.stationarySuggestion();
            }
        }
        // Runs for stationary and transient studies in any dimension, so in 2D the heat settings
        // are applied to the empty suggestion. The Maxwell configure call comes last, after the
        // time settings are attached.
        if (operation.isValidType(new AnalysisID[]{ComAnalysisID.Stationary, ComAnalysisID.Transient}, p)) {
            HeatSolverSuggestions.applyPhysicsSettings(env, suggestion, p, tag);
            HeatSolverSuggestions.applyDefaults(env, suggestion);
            HeatSolverSuggestions.applyStudySettings(env, suggestion, tag);
            // The group registers BDF as the time method under key timemethod, a maximum order of
            // 2 under maxorder, and complex numbers allowed under complex.
            PropertyGroup timeSettings = new PropertyGroup("Time Settings", "Time Settings");
            timeSettings.registerProp(new StringProp("timemethod", "Time method", "BDF"));
            timeSettings.registerProp(new IntegerProp("maxorder", "Maximum BDF order", 2));
            timeSettings.registerProp(new BooleanProp("complex", "Allow_complex_numbers", true));
            suggestion.setTimeSettings(timeSettings);
            com.zentaria.maxwell.util.MaxwellSolverSuggestions.configure(suggestion);
        }
        // Exactly one suggestion is returned; if no branch applied, it is the empty suggestion
        // created at the start.
        return new AutoSolverSuggestion[]{suggestion};
    }
}
