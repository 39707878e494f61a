/*
 * Specialises the frequency-domain acoustic-piezo mode for transient pressure acoustics. It swaps
 * in the transient physics interface and requires the transient acoustics and piezoelectric
 * component modes. It adds Transient to the accepted analysis types and switches off the PML
 * permission and the wavelength expression that BaseAcousticMode provides.
 */
package com.zentaria.multiphysics.acoustopiezo;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.mems.util.MemsApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.util.license.LicenseEntry;

import java.util.List;

public class AcousticPiezoApplMode extends BaseAcousticMode
{
    @Override
    protected PhysicsInterfaceBase createPhysicsInterface()
    {
        return new AcousticPiezoMode();
    }
    
    
    @Override
    protected String[] getRequiredModeIds()
    {
        return new String[]{AcoApplModeID.TRANSIENT_PRESSURE_ACOUSTICS.getID(), MemsApplModeID.PIEZOELECTRIC.getID()};
    }
    
    
    
    @Override
    public AnalysisID[] getValidAnalysisTypes()
    {
        // Transient is added in front of the two analysis types the base class accepts.
        return new AnalysisID[]{ComAnalysisID.Transient, 
                                ComAnalysisID.Frequency, 
                                ComAnalysisID.Eigenfrequency};
    }
    
    
    @Override
    public boolean allowsPMLsForLicenses(List<LicenseEntry> licenses)
    {
        // The caller's license list is emptied, as in the base class, but here the answer is
        // false.
        licenses.clear();
        return false;
    }
    
    
    @Override    
    public Expression getTypicalWavelength()
    {
        // Returns no wavelength expression, in place of the base class's v divided by root.freq.
        return null;
    }
}
