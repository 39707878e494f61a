/*
 * Defines the frequency-domain acoustic-piezo multiphysics mode that AcousticPiezoApplMode
 * extends. It requires the pressure acoustics and piezoelectric component modes and builds
 * BaseAcousticPiezoMode as its physics interface. It works in the material frame by default,
 * accepts frequency and eigenfrequency analyses, and asks for the acoustics license. It allows
 * PMLs and offers a wavelength expression. It creates no feature layers and no mode nodes.
 */
package com.zentaria.multiphysics.acoustopiezo;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.mems.util.MemsApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.FrameType;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.List;

public class BaseAcousticMode extends MultiphysicsMode
{
    public BaseAcousticMode()
    {
        // A new ModeConfiguration is built here and handed to the MultiphysicsMode constructor.
        super(new com.zentaria.solid.util.ModeConfiguration());
    }
    
    
    protected PhysicsInterfaceBase createPhysicsInterface()
    {
        return new BaseAcousticPiezoMode();
    }
    
    
    protected FeatureLayerBase[] createFeatureLayers()
    {
        // Empty arrays, not null, so callers see zero feature layers and zero mode nodes.
        return new FeatureLayerBase[0];
    }
    
    
    protected AppModeNode[] createAppModeNodes()
    {
        return new AppModeNode[0];
    }
    
    @Override    
    public String getVariableSuffix(VariableDataBase variable, String scopedName, String modeTag)
    {
        // Delegates to MultiphysicsMode without change.
        return super.getVariableSuffix(variable, scopedName, modeTag);
    }
    
    
    protected String[] getRequiredModeIds()
    {
        return new String[]{AcoApplModeID.PRESSURE_ACOUSTICS.getID(), MemsApplModeID.PIEZOELECTRIC.getID()};
    }
    
    
    @Override
    public FrameType getDefaultFrameType()
    {
        return FrameType.material;
    }
    
    
    
    @Override
    public AnalysisID[] getValidAnalysisTypes()
    {
        return new AnalysisID[]{ComAnalysisID.Frequency, 
                                ComAnalysisID.Eigenfrequency};
    }
    
    
    
    
    @Override
    public LicenseType[][] getLicenseRequirements(AnalysisID type, SDimType dim)
    {
        // The same single requirement, ACOUSTICS, for every analysis type and space dimension.
        return new LicenseType[][]{{LicenseType.ACOUSTICS}};
    }
    
    
    @Override
    public boolean allowsPMLsForLicenses(List<LicenseEntry> licenses)
    {
        // The caller's license list is emptied, and PMLs are reported as allowed.
        licenses.clear();
        return true;
    }
    
    
    
    @Override
    public Expression getTypicalWavelength()
    {
        ModeVariableSource ms = new ModeVariableSource(this);
        Expression c = new Expression(ms, AcoDB.Var.v.name());
        // v is read through a variable source bound to this mode and divided by root.freq, giving
        // an expression rather than a number.
        return c.divide("root.freq");
    }
}
