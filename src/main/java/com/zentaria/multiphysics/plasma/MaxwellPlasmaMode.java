/*
 * Defines the coupled mode that runs plasma transport together with Maxwell fields. Its interface
 * is a QuantityApplMode on the electric field. It requires the electromagnetic waves,
 * electrostatics and both plasma interfaces, offers only the Maxwell plasma analysis, adds no
 * feature layers or mode nodes, and picks magnetic solver settings. getVariableSuffix tells apart
 * same-named Maxwell variables by the interface that supplies them, and getDiscretizationInfo
 * falls back to the first field when none is given.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.CommonDiscretizationInfo;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FieldDiscretizationInfo;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.physics.util.MphAnalysisOperationProvider;
import com.zentaria.plasma.util.PlasmaApplModeID;
import com.zentaria.rf.util.RfApplModeID;

public class MaxwellPlasmaMode extends MultiphysicsMode
{

    /**
     * The QuantityApplMode built here brings in PlasmaMaxwellSettings and the Maxwell plasma study
     * set.
     */
    protected PhysicsInterfaceBase createPhysicsInterface()
    {
        // "mwp" becomes the value returned by getModeName.
        return new QuantityApplMode(PhysicalQuantityID.ELECTRICFIELD,
                                    "mwp");
    }

    protected FeatureLayerBase[] createFeatureLayers()
    {
        return new FeatureLayerBase[0];
    }

    protected AppModeNode[] createAppModeNodes()
    {
        return new AppModeNode[0];
    }

    public AnalysisID[] getValidAnalysisTypes()
    {
        // Only one analysis type is allowed, so other study types are not offered for this mode.
        return new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.MAXWELL_PLASMA};
    }

    protected String[] getRequiredModeIds()
    {
        // Lists the four interface IDs the coupled mode depends on, in this order.
        return new String[]{RfApplModeID.ELECTROMAGNETIC_WAVES.getID(),
                            AcdcApplModeID.ELECTROSTATICS.getID(),
                            PlasmaApplModeID.PLASMA.getID(),
                            PlasmaApplModeID.PLASMA_SECONDARY.getID()};
    }

    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String studyAnalysisType)
    {
        AutoSolverSuggestion autoSolverSuggestion = new AutoSolverSuggestion();
        // One suggestion is filled with magnetic settings, where PlasmaTransientMode uses the
        // standard ones.
        AutoSolverSettings.applyMagneticSettings(autoSolverSuggestion, physics, studyAnalysisType, this);
        return new AutoSolverSuggestion[]{autoSolverSuggestion};
    }
    // Suffix for the listed Maxwell variables depending on the interface they come from
    public String getVariableSuffix(VariableDataBase variable, String name, String applModeId)
    {
        // A null interface ID gives an empty suffix, and this check also guards the equals calls
        // on applModeId below.
        if(applModeId == null)
        {
            return "";
        }
        else if(MaxwellDB.Var.S.equals(variable)
             || MaxwellDB.Var.y.equals(variable)
             || MaxwellDB.Var.aO.equals(variable)
             || MaxwellDB.Var.aM.equals(variable)
             || MaxwellDB.Var.bF.equals(variable)
             || MaxwellDB.Var.cY.equals(variable))
        {
            // Example: aO from electrostatics returns "_es", and aO from electromagnetic waves
            // returns "_em". S from electromagnetic waves returns "", so only S keeps its plain
            // name there.
            if(applModeId.equals(AcdcApplModeID.ELECTROSTATICS.getID()))
            {
                return "_es";
            }
            else if(applModeId.equals(RfApplModeID.ELECTROMAGNETIC_WAVES.getID()))
            {
                return
                    MaxwellDB.Var.S
                        .equals(variable)? "": "_em";
            }
        }
        // Other interfaces, such as the plasma ones, and all unlisted variables fall through to no
        // suffix.
        return "";
    }

    @Override
    public FrameType getDefaultFrameType()
    {
        return FrameType.spatial;
    }

    @Override
    public IDiscretizationInfo getDiscretizationInfo(IApplField field)
    {
        IApplField applField = field;
        // With no field given, the first field ID is used; an empty ID array would throw
        // ArrayIndexOutOfBoundsException.
        if( field == null )
            {
                applField = this.getApplField(this.getFieldIDs()[ 0 ]);
            }
        // Uses the default level value and the HIGHER level, where PlasmaTransientMode passes the
        // number of space dimensions instead.
        return new FieldDiscretizationInfo(
            applField, CommonDiscretizationInfo.Levels.DEFAULT
                .value(), CommonDiscretizationInfo.Levels.forLevel(
                CommonDiscretizationInfo.Levels.HIGHER));
    }

}
