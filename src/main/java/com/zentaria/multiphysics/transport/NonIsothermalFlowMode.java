/*
 * Declares a transient-only multiphysics mode that is also its own app mode node, depends on the
 * ChemApplModeID.k and MphApplModeID.z interfaces, and uses a TpfmmApplMode physics interface. It
 * gives the framework a fixed fully coupled solver suggestion and a velocity-based discretization.
 * Through defineVariables it creates one integration coupling and one jQ variable per domain of
 * the interface selection. setDefaultProp sets the ar setting of the ha property to "0".
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.SimpleSelection;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.Cpl;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.mph.util.MphApplModeID;
import com.zentaria.nativeutil.properties.DoubleProperty;
import com.zentaria.nativeutil.properties.IntProperty;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProperty;
import com.zentaria.physics.definitions.ModeDefinition;
import com.zentaria.transport.util.FluidDiscretizationInfo;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

public class NonIsothermalFlowMode extends MultiphysicsMode implements AppModeNode {
    public NonIsothermalFlowMode() {
        super(new ModeDefinition());
    }

    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new TpfmmApplMode();
    }

    protected FeatureLayerBase[] createFeatureLayers() {
        return new FeatureLayerBase[0];
    }

    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String tag) {
        // The suggestion is built only from constant settings; physics and tag are not read.
        AutoSolverSuggestion autoSolverSuggestion = new AutoSolverSuggestion();
        // Time stepping uses BDF up to order 2, error estimation set to exclude, and an unscaled
        // absolute tolerance of 0.001.
        PropertyGroup timeSettings = new PropertyGroup("Time Settings", "Time Settings");
        timeSettings.registerProp(new StringProperty("estrat", "Error_estimation", "exclude"));
        timeSettings.registerProp(new StringProperty("timemethod", "Time method", "BDF"));
        timeSettings.registerProp(new IntProperty("maxorder", "Maximum BDF order", 2));
        timeSettings.registerProp(new DoubleProperty("atolglobal", "Absolute tolerance", 0.001));
        timeSettings.registerProp(new StringProperty("atolglobalmethod", "Absolute tolerance method", "unscaled"));
        autoSolverSuggestion.setTimeSettings(timeSettings);
        PropertyGroup linSettings = new PropertyGroup("Lin Settings", "Lin Settings");
        // The main linear solver is set to the direct solver named pardiso.
        linSettings.registerProp(new StringProperty("linsolver", "Linear Solver", "pardiso"));
        autoSolverSuggestion.setLinSettings(IAutoSolverSuggestion.LinType.main, new IAutoSolverSuggestion.LinSetting("Direct", linSettings));
        PropertyGroup nonlinSettings = new PropertyGroup("Nonlin Settings", "Nonlin Settings");
        // The fully coupled nonlinear step updates the Jacobian on every iteration and allows at
        // most 8 iterations.
        nonlinSettings.registerProp(new StringProperty("jtech", "Jacobian update", "onevery"));
        nonlinSettings.registerProp(new IntProperty("maxiter", "Maximum number of iterations", 8));
        autoSolverSuggestion.setNlinSsettings(IAutoSolverSuggestion.NlinType.fullycoupled, nonlinSettings);
        return new IAutoSolverSuggestion[]{autoSolverSuggestion};
    }

    protected AppModeNode[] createAppModeNodes() {
        // The mode registers itself as its only app mode node, which the AppModeNode interface on
        // the class makes possible.
        return new AppModeNode[]{this};
    }

    protected String[] getRequiredModeIds() {
        return new String[]{ChemApplModeID.k.getID(), MphApplModeID.z.getID()};
    }

    public FrameType getDefaultFrameType() {
        return FrameType.spatial;
    }

    public LicenseType[][] getLicenseRequirements(AnalysisID analysisID, SDimType sDimType) {
        return new LicenseType[][]{new LicenseType[]{LicenseType.p}};
    }

    public AnalysisID[] getValidAnalysisTypes() {
        // Only transient studies are valid, whereas NonIsothermalFlowApplMode also allows
        // stationary ones.
        return new AnalysisID[]{ComAnalysisID.Transient};
    }

    public boolean plotInSpatialFrame() {
        return true;
    }

    public MultiphysicsMode.MultiphysicsType getMultiphysicsType() {
        return MultiphysicsMode.MultiphysicsType.b;
    }

    @Override
    public IDiscretizationInfo getDiscretizationInfo(IApplField field) {
        // A null field falls back to the velocity field looked up by its field name.
        if (field == null) {
            field = this.getApplField(PhysicalQuantityID.VELOCITY.fieldName());
        }
        return new FluidDiscretizationInfo(field, this, FluidDiscretizationInfo.FluidLevels.a.getValue(), new FluidDiscretizationInfo.FluidLevels[0]);
    }

    public void defineVariables(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {
        Selection selection = (Selection)applEnvironment.getModelApplMode().selection();
        // The loop covers the entities of the interface selection at the NSDims dimension; an
        // empty selection defines nothing.
        int[] entities = selection.entities(applEnvironment.getNSDims());
        int count = entities.length;
        // One volume integration operator and variable per domain of the interface
        for (int i = 0; i < count; ++i) {
            // Suffixes are one-based. For entities {3, 7}, the loop defines jQ with suffix "1"
            // over entity 3 and with suffix "2" over entity 7.
            String suffix = Integer.toString(i + 1);
            // A new selection holding just this one entity is copied into the coupling's selection
            // below.
            Selection entitySelection = new SimpleSelection(applEnvironment.getModel(), applEnvironment.getModelApplMode().geom(), applEnvironment.getNSDims()).set(new int[]{entities[i]});
            int sdim = appl2Model.getSDim().size();
            // An intVolume operator name is created in the spatial frame, and a coupling under
            // that name stores it as opname. The variable refers to it through the scope-prefixed
            // name.
            String opName = appl2Model.createOperatorName("intVolume", FrameType.spatial, sdim, true);
            Cpl cpl = ApplUtil.createCoupling(applEnvironment, opName);
            cpl.set("opname", opName);
            String scopedOpName = appl2Model.getScopePrefix() + opName;
            ApplUtil.copySelection(entitySelection, cpl.getSelection());
            // The variable is the scoped operator applied to the constant 1 in the interface
            // frame, so its value is that operator's result over the single entity; its options
            // set noEval(true).
            appl2Model.defineVariable(TransportDB.Var.jQ, suffix, new Expression("1").inFrame(appl2Model.getFrameInfo(), applEnvironment.getSDimMax()).applyOperator(scopedOpName), appl2Model.newVariableOptions().noEval(true));
        }
    }

    public void setDefaultProp(ApplModeID applModeID, Physics physics) {
        physics.prop(TransportDB.Res.ha.name()).set(TransportDB.Res.ar.name(), "0");
    }
}
