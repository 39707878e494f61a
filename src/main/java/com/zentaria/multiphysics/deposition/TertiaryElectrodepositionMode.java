package com.zentaria.multiphysics.deposition;

import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.multiphysics.electrochemistry.ElectrochemistryMode;

/**
 * Electrodeposition on the tertiary (Nernst-Planck) current distribution of ElectrochemistryMode:
 * the depositing electrode interface "edsec" and its studies. The concentrations of that current
 * distribution link the depositing electrode surface to them.
 */
public class TertiaryElectrodepositionMode extends ElectrochemistryMode {
    @Override
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new DepositingElectrodeInterfaceFactory();
    }

    @Override
    public AnalysisID[] getValidAnalysisTypes() {
        // The interface offers no frequency studies.
        return new AnalysisID[] {ComAnalysisID.Stationary, ComAnalysisID.Transient};
    }
}
