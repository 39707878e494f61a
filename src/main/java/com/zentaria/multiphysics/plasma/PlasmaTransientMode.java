/*
 * Defines the time-dependent plasma mode with electrostatics. Its interface is DcPlasmaMode, so it
 * uses the plasma settings under the name "dc". It needs the electrostatics and both plasma
 * interfaces, allows only transient studies, uses standard solver settings and keeps the spatial
 * frame. It adds no feature layers, mode nodes or default properties, and its discretization falls
 * back to the first field when none is given.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.CommonDiscretizationInfo;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FieldDiscretizationInfo;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.plasma.util.PlasmaApplModeID;

public class PlasmaTransientMode extends MultiphysicsMode
{

    protected PhysicsInterfaceBase createPhysicsInterface()
    {
        return new DcPlasmaMode();
    }

    protected FeatureLayerBase[] createFeatureLayers()
    {
        return new FeatureLayerBase[0];
    }

    protected AppModeNode[] createAppModeNodes()
    {
        return new AppModeNode[0];
    }
    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String studyName)
    {
        AutoSolverSuggestion autoSolverSuggestion = new AutoSolverSuggestion();
        // Applies standard settings, where MaxwellPlasmaMode applies magnetic ones.
        AutoSolverSettings.applyStandardSettings(autoSolverSuggestion, physics, studyName, this);
        return new AutoSolverSuggestion[]{autoSolverSuggestion};
    }
    @Override
    public AnalysisID[] getValidAnalysisTypes()
    {
        return new AnalysisID[]{ComAnalysisID.Transient};
    }

    protected String[] getRequiredModeIds()
    {
        // Same as MaxwellPlasmaMode's list, without electromagnetic waves.
        return new String[]{AcdcApplModeID.ELECTROSTATICS.getID(),
                            PlasmaApplModeID.PLASMA.getID(),
                            PlasmaApplModeID.PLASMA_SECONDARY.getID()};
    }
    @Override
    public FrameType getDefaultFrameType()
    {
        return FrameType.spatial;
    }
    /**
     * The body is empty, so calls for any interface ID leave appl unchanged here.
     */
    @Override
    public void setDefaultProp(ApplModeID id, Physics appl)
    {
    }
    @Override
    public IDiscretizationInfo getDiscretizationInfo(IApplField field)
    {
        IApplField applField = field;
        // A null field takes the first field ID; an empty ID array would throw
        // ArrayIndexOutOfBoundsException.
        if( field == null )
            {
                applField = this.getApplField(this.getFieldIDs()[ 0 ]);
            }
        // The third argument is the number of space dimensions, not a level as in
        // MaxwellPlasmaMode.
        return new FieldDiscretizationInfo(
            applField, CommonDiscretizationInfo.Levels.DEFAULT
                .value(), this.getNSDims());
    }

}
