/*
 * Declares a multiphysics mode that needs the ChemApplModeID.k and HeatApplModeID.a interfaces,
 * accepts stationary and transient studies, and supplies defaults to the framework that calls its
 * overrides. setDefaultProp turns off the im setting of the fS property and points the B setting
 * of the A property at eC. getVariableSuffix sends three heat variables to "ht" and one transport
 * variable to "ns". getAutoSolverSuggestions finds which of the temperature, heat-flux, velocity
 * and pressure fields exist in the physics scope and passes their names to AutoSolverSettings to
 * build a segregated suggestion. Discretization is described from the velocity field when no field
 * is given, and the iK feature is limited to the first environment.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.multiphysics.util.AutoSolverSettings;
import com.zentaria.transport.util.FluidDiscretizationInfo;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

import java.util.Vector;

public class NonIsothermalFlowApplMode extends MultiphysicsMode {
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new NonIsothermalFlowSettings();
    }

    /**
     * The mode has no feature layers and no app mode nodes of its own, so it returns empty arrays
     * rather than null.
     */
    protected FeatureLayerBase[] createFeatureLayers() {
        return new FeatureLayerBase[0];
    }

    public MultiphysicsMode.MultiphysicsType getMultiphysicsType() {
        return MultiphysicsMode.MultiphysicsType.a;
    }

    protected AppModeNode[] createAppModeNodes() {
        return new AppModeNode[0];
    }

    protected String[] getRequiredModeIds() {
        return new String[]{ChemApplModeID.k.getID(), HeatApplModeID.a.getID()};
    }

    /**
     * The im switch of fS is stored as the string "0". NonIsothermalFlowStationaryFeature adds its
     * terms only when that string equals "1", so with these defaults those terms stay off.
     */
    public void setDefaultProp(ApplModeID applModeID, Physics physics) {
        physics.prop(TransportDB.Res.fS.name()).set(TransportDB.Res.im.name(), "0");
        physics.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
    }

    /**
     * Both stationary and transient studies are accepted; the Vector of ComAnalysisID is copied
     * into an AnalysisID array.
     */
    public AnalysisID[] getValidAnalysisTypes() {
        Vector<ComAnalysisID> vector = new Vector<ComAnalysisID>();
        vector.add(ComAnalysisID.Stationary);
        vector.add(ComAnalysisID.Transient);
        return vector.toArray(new AnalysisID[0]);
    }

    public LicenseType[][] getLicenseRequirements(AnalysisID analysisID, SDimType sDimType) {
        return new LicenseType[][]{new LicenseType[]{LicenseType.p}};
    }

    @Override
    public String getDescr() {
        return TransportDB.Res.gz.descr();
    }

    @Override
    public String getVariableSuffix(VariableDataBase var, String name, String scope) {
        // Three heat variables get the suffix "ht", the aw transport variable gets "ns", and every
        // other variable gets an empty suffix. The name and scope arguments are not read.
        if (HeatDB.Var.bx.equals(var) || HeatDB.Var.ei.equals(var) || HeatDB.Var.T.equals(var)) {
            return "ht";
        }
        if (TransportDB.Var.aw.equals(var)) {
            return "ns";
        }
        return "";
    }

    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String tag) {
        AutoSolverSuggestion autoSolverSuggestion = new AutoSolverSuggestion();
        String scope = physics.shortScopeDot();
        String velocityField = null;
        String pressureField = null;
        // Velocity and pressure are reported only when the velocity field is found in this
        // physics' scope. The scoped lookup result only tests whether the field is present; the
        // unscoped name is what gets passed on.
        String scopedVelocity = ApplUtil.getFieldName(this, PhysicalQuantityID.VELOCITY, new String[0]);
        scopedVelocity = ApplUtil.findScopedField(physics, scope, scopedVelocity);
        if (scopedVelocity != null) {
            velocityField = ApplUtil.getFieldName(this, PhysicalQuantityID.VELOCITY, new String[0]);
            // Only the first pressure field name is taken.
            pressureField = ApplUtil.getFieldNames(this, PhysicalQuantityID.PRESSURE)[0];
        }
        // Temperature and heat flux are checked independently of each other and of velocity. Any
        // of the four names may therefore reach configureSegregatedSuggestion as null.
        String scopedTemperature = ApplUtil.getFieldName(this, PhysicalQuantityID.TEMPERATURE, new String[0]);
        scopedTemperature = ApplUtil.findScopedField(physics, scope, scopedTemperature);
        String scopedHeatFlux = ApplUtil.getFieldName(this, PhysicalQuantityID.HEATFLUX, new String[0]);
        scopedHeatFlux = ApplUtil.findScopedField(physics, scope, scopedHeatFlux);
        String temperatureField = null;
        String heatFluxField = null;
        if (scopedTemperature != null) {
            temperatureField = ApplUtil.getFieldName(this, PhysicalQuantityID.TEMPERATURE, new String[0]);
        }
        if (scopedHeatFlux != null) {
            heatFluxField = ApplUtil.getFieldName(this, PhysicalQuantityID.HEATFLUX, new String[0]);
        }
        AutoSolverSettings.configureSegregatedSuggestion(autoSolverSuggestion, temperatureField, heatFluxField, velocityField, pressureField, physics, tag, this);
        return new AutoSolverSuggestion[]{autoSolverSuggestion};
    }

    @Override
    public IDiscretizationInfo getDiscretizationInfo(IApplField field) {
        // A null field falls back to the velocity field looked up by its field name.
        if (field == null) {
            field = this.getApplField(PhysicalQuantityID.VELOCITY.fieldName());
        }
        return new FluidDiscretizationInfo(field, this, FluidDiscretizationInfo.FluidLevels.a.getValue(), new FluidDiscretizationInfo.FluidLevels[0]);
    }

    public FrameType getDefaultFrameType() {
        return FrameType.spatial;
    }

    @Override
    public ApplEnvironment[] getApplEnvironmentsForFeature(String featureName) {
        // The iK feature is offered only the first entry of getApplEnvironments(); every other
        // feature name uses the inherited list.
        if (featureName.equals(TransportDB.Res.iK.name())) {
            return new ApplEnvironment[]{this.getApplEnvironments()[0]};
        }
        return super.getApplEnvironmentsForFeature(featureName);
    }
}
