/*
 * Mode for coupled acoustic-shell analysis in frequency and eigenfrequency studies. It requires
 * the modes AcoApplModeID.c and SmeApplModeID.b and works by default in the material frame. Its
 * physics interface is an AcousticShellModeSetup, and it adds no feature layers or mode nodes
 * directly. It also gives a typical-wavelength expression and allows PMLs with no license entries.
 * AcousticShellSolverMode extends it for transient use.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.FrameType;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.List;

public class AcousticShellMode extends MultiphysicsMode {
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new AcousticShellModeSetup();
    }

    protected FeatureLayerBase[] createFeatureLayers() {
        return new FeatureLayerBase[0];
    }

    protected AppModeNode[] createAppModeNodes() {
        return new AppModeNode[0];
    }

    @Override
    public String getVariableSuffix(VariableDataBase variable, String name, String type) {
        // Every variable gets the empty string as suffix, so names are used without a mode suffix.
        return "";
    }

    protected String[] getRequiredModeIds() {
        return new String[]{AcoApplModeID.c.getID(), SmeApplModeID.b.getID()};
    }

    public FrameType getDefaultFrameType() {
        return FrameType.material;
    }

    public AnalysisID[] getValidAnalysisTypes() {
        return new AnalysisID[]{ComAnalysisID.Frequency, ComAnalysisID.Eigenfrequency};
    }

    public LicenseType[][] getLicenseRequirements(AnalysisID analysisType, SDimType sDim) {
        // Returns two groups, one holding f and one holding w, for every analysis type and
        // dimension.
        return new LicenseType[][]{{LicenseType.f}, {LicenseType.w}};
    }

    public MultiphysicsType getMultiphysicsType() {
        return MultiphysicsType.b;
    }

    public boolean allowsPMLsForLicenses(List<LicenseEntry> licenses) {
        // Clears the caller's list, so no license entry is reported, and allows PMLs.
        licenses.clear();
        return true;
    }

    public Expression getTypicalWavelength() {
        ModeVariableSource modeVarSrc = new ModeVariableSource(this);
        Expression soundSpeed = new Expression(modeVarSrc, AcoDB.Var.v.name());
        // The wavelength is the sound speed v divided by root.freq. For example, v of 343 at a
        // frequency of 1000 gives 0.343.
        return soundSpeed.divide("root.freq");
    }
}
