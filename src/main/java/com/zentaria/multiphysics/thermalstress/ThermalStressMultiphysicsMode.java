package com.zentaria.multiphysics.thermalstress;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.multiphysics.util.ThermalSolidDiscretizationInfo;
import com.zentaria.physics.util.SolidAnalysisOperationProvider;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidModeDefinition;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.util.license.LicenseType;

/**
 * Multiphysics mode for thermally induced stresses, built on a solid mode definition. It applies
 * when solid mechanics and heat transfer are both present in the model, and discretizes the
 * displacement and the temperature together.
 */
public class ThermalStressMultiphysicsMode extends MultiphysicsMode
{
    public ThermalStressMultiphysicsMode()
    {
        super(new SolidModeDefinition());
    }

    protected PhysicsInterfaceBase createPhysicsInterface()
    {
        return new PhysicsInterfaceBase() {
            protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
                return new ThermomechanicalVariables();
            }

            protected IPhysicsStudies createStudies(ApplEnvironment env) {
                PhysicsStudiesBase studies = new PhysicsStudiesBase(env);
                for (AnalysisID analysis : ((MultiphysicsMode) env).getValidAnalysisTypes()) {
                    studies.addStudy(analysis);
                }
                return studies;
            }
        };
    }

    protected String[] getRequiredModeIds()
    {
        return new String[] { SmeApplModeID.solidMechanics.getID(), HeatApplModeID.heatTransfer.getID() };
    }

    public AnalysisID[] getValidAnalysisTypes()
    {
        return new AnalysisID[] { ComAnalysisID.Stationary, ComAnalysisID.Transient,
            ComAnalysisID.Eigenfrequency, SolidAnalysisOperationProvider.SolidAnalysisID.SolidStudy };
    }

    public LicenseType [][] getLicenseRequirements( AnalysisID simulation, SDimType sDim )
    {
        // The same single requirement set for every study type and space dimension.
        return new LicenseType [][] { new LicenseType [] { LicenseType.structuralMechanics } };
    }

    @Override
    public String getVariableSuffix(VariableDataBase var, String staticType, String type)
    {
        // Each listed variable gets its interface suffix. Every other variable gets an empty
        // suffix.
        if( SolidDB.Var.ds.equals(var) )
            {
            return "_solid";
            }
        else if( HeatDB.Var.aA.equals(var) )
            {
            return "_heat";
            }
        return "";
    }

    /**
     * The displacement and the temperature are discretized together. A null field stands for the
     * displacement field; quadratic displacement with linear temperature is the default level.
     */
    @Override
    public IDiscretizationInfo getDiscretizationInfo(IApplField field)
    {
        if (field == null) {
            field = getApplField(PhysicalQuantityID.DISPLACEMENT.fieldName());
        }
        return new ThermalSolidDiscretizationInfo(field, this, ThermalSolidDiscretizationInfo.UTLevels.U2T1.getLevelValue());
    }
}
