/*
 * Transient variant of the acoustic shell mode. It swaps the physics interface for
 * AcousticShellTransientSetup and requires AcoApplModeID.f instead of c. Transient studies are
 * added to frequency and eigenfrequency. It refuses PMLs and gives no typical wavelength;
 * everything else comes from AcousticShellMode.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.util.license.LicenseEntry;

import java.util.List;

public class AcousticShellSolverMode extends AcousticShellMode {
    @Override
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new AcousticShellTransientSetup();
    }

    @Override
    protected String[] getRequiredModeIds() {
        return new String[]{AcoApplModeID.f.getID(), SmeApplModeID.b.getID()};
    }

    @Override
    public AnalysisID[] getValidAnalysisTypes() {
        return new AnalysisID[]{ComAnalysisID.Transient, ComAnalysisID.Frequency, ComAnalysisID.Eigenfrequency};
    }

    @Override
    public boolean allowsPMLsForLicenses(List<LicenseEntry> licenses) {
        // Still clears the caller's list, but returns false, unlike the parent's true.
        licenses.clear();
        return false;
    }

    @Override
    public Expression getTypicalWavelength() {
        // Returns null instead of the parent's speed-over-frequency expression.
        return null;
    }
}
