package com.zentaria.multiphysics.deposition;

import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.multiphysics.siec.SiecMode;

/**
 * Electrodeposition on the secondary current distribution of SiecMode: the depositing electrode
 * interface "edsec" and its studies.
 */
public class SecondaryElectrodepositionMode extends SiecMode {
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
