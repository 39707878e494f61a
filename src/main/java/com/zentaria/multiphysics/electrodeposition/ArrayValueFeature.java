/*
 * Contributing feature that stores two per-row vectors and writes them into the model's initial
 * values. defineParams declares z and cdep0 as vectors whose symbols come from the names in the cs
 * and cdep tables. setupGroups lays both vectors out as row arrays inside sections.
 * setupDependencies makes cdep0 depend on cdep through a ParamValueActivator. In defineVariables,
 * row i of each table names the init key, prefixed by the model tag, that receives element i of
 * the matching vector. handleEvent forwards cs events with z and cdep events with cdep0 to the
 * deposition event handler.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureInit;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.SymbolUtil;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.Init;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.ParamValue;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.events.MultiphysicsEvent;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ApplSymbol;
import com.zentaria.model.param.ParamSpec;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.multiphysics.deposition.DepositingElectrodeEventHandler;
import com.zentaria.multiphysics.deposition.ParamValueActivator;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.common.base.EnvironmentVariable;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.license.LicenseType;

/**
 * Contributing feature holding two vectors: z, with one value per cs row, and cdep0, with one
 * value per cdep row. defineVariables writes both into the model's initial values.
 */
public class ArrayValueFeature extends PhysicsFeatureBase implements ChildFeatureNode, AppModeNode {
    public ArrayValueFeature(IApplMode appMode) {
        super(VariableDB.ApiRes.D, appMode);
    }

    /**
     * Returns only the selected mode as the single index.
     */
    protected int[] getIndices(ApplEnvironment env, int selectedMode) {
        return new int[]{selectedMode};
    }

    public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsFeature, ApplEnvironment env) {
        return new FeatureLayerBase[0];
    }

    /**
     * Reported as a contributing feature.
     */
    public IApplFeature.Type getType() {
        return IApplFeature.Type.CONTRIBUTING;
    }

    /**
     * Returns an empty array, so no other feature is listed as overwriting this one.
     */
    @Override
    public String[] getOverwrittenBy(IApplMode mode, int physicsFeature) {
        return new String[0];
    }

    /**
     * The feature is its own and only app-mode node.
     */
    public AppModeNode[] getAppModeNodes(PhysicsFeature physicsFeature, ApplEnvironment env) {
        return new AppModeNode[]{this};
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }

    /**
     * Lists itself and a new ElectrodeGroupSettings node as children.
     */
    protected ChildFeatureNode[] getChildFeatures() {
        return new ChildFeatureNode[]{this, new ElectrodeGroupSettings()};
    }

    public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature physicsFeature) {
        // The model prefix is prepended to every init key set below.
        String tag = model.getPrefix();
        Init init = model.getInit();
        String[][] valueSelection = physicsFeature.getParamValue(MultiphysicsDB.Var.cs.name()).getValue();
        ParamValue zValues = physicsFeature.getParamValue(MassTransportDB.Var.z.name());
        // The bound is the length of z, so the cs table needs at least that many rows or indexing
        // fails. With cs rows {"a"}, {"b"} and z = [1, 2], init gets tag+"a" = 1 and tag+"b" = 2.
        for (int i = 0; i < zValues.length(); i++) {
            init.set(tag + valueSelection[i][0], zValues.get(i));
        }
        String[][] valueElectrodes = physicsFeature.getParamValue(MultiphysicsDB.Var.cdep.name()).getValue();
        ParamValue cdep0Values = physicsFeature.getParamValue(MultiphysicsDB.Var.cdep0.name());
        // Here the bound is the cdep row count instead, so cdep0 is read once per cdep row, and
        // its length is not checked against that count.
        for (int i = 0; i < valueElectrodes.length; i++) {
            init.set(tag + valueElectrodes[i][0], cdep0Values.get(i));
        }
        // Applies the filled init to the feature only after both loops have set their entries.
        FeatureInit.apply(physicsFeature, init);
    }

    public void setupDependencies(FeatureSettings set, ApplEnvironment env) {
        // Activation of the cdep0 entry, looked up by its environment-dependent description, is
        // tied to the cdep parameter through a ParamValueActivator.
        ParamValueActivator activator = new ParamValueActivator(MultiphysicsDB.Var.cdep.name());
        set.setActivation(env, new EnvironmentVariable(env, MultiphysicsDB.Var.cdep0).descr(), activator, false);
    }

    public void setDefaults(FeatureSettings set, ApplEnvironment env) {
        // Both vectors default to "0".
        set.setDefault(MassTransportDB.Var.z.name(), "0");
        set.setDefault(MultiphysicsDB.Var.cdep0.name(), "0");
    }

    public void setupGroups(FeatureSettings set, ApplEnvironment env) {
        // Each vector gets an inner "_array" group with setRows(-1), wrapped in a section titled
        // by its description; cdep0's title comes from EnvironmentVariable, as in defineParams.
        set.addGroup(MassTransportDB.Var.z.name() + "_array", new String[]{MassTransportDB.Var.z.name()}).setRows(-1);
        set.addGroup(MassTransportDB.Var.z.descr(), new String[]{MassTransportDB.Var.z.name() + "_array"}).asSection();
        set.addGroup(MultiphysicsDB.Var.cdep0.name() + "_array", new String[]{MultiphysicsDB.Var.cdep0.name()}).setRows(-1);
        set.addGroup(new EnvironmentVariable(env, MultiphysicsDB.Var.cdep0).descr(), new String[]{MultiphysicsDB.Var.cdep0.name() + "_array"}).asSection();
    }

    public void defineParams(FeatureSettings set, ApplEnvironment env) {
        // The symbol for z at index i is the cs name in row i, converted by SymbolUtil.toSymbol.
        ParamSpec mySpecs = set.addSpec(MassTransportDB.Var.z.name(), new VectorSpec(0, MassTransportDB.Var.z.descr(), MassTransportDB.Var.z.symbol()));
        mySpecs.setPhysicalIdentifier(MassTransportDB.Var.z.id());
        mySpecs.setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(ParameterContainer feature, int index) {
                return new ApplSymbol(SymbolUtil.toSymbol(((PhysicsFeature) feature).getParamValue(MultiphysicsDB.Var.cs.name()).getValue()[index][0], false));
            }
        });
        // cdep0 follows the same pattern, with names from the cdep table and an
        // environment-dependent description.
        ParamSpec chargeSpecs = set.addSpec(MultiphysicsDB.Var.cdep0.name(), new VectorSpec(0, new EnvironmentVariable(env, MultiphysicsDB.Var.cdep0).descr(), MultiphysicsDB.Var.cdep0.symbol()));
        chargeSpecs.setPhysicalIdentifier(MultiphysicsDB.Var.cdep0.id());
        chargeSpecs.setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(ParameterContainer feature, int index) {
                return new ApplSymbol(SymbolUtil.toSymbol(((PhysicsFeature) feature).getParamValue(MultiphysicsDB.Var.cdep.name()).getValue()[index][0], false));
            }
        });
    }

    public void finalizeSettings(FeatureSettings set, ApplEnvironment env) {
    }

    /**
     * Same selection conversion as the other electrodeposition features: the selection is replaced
     * by its local form.
     */
    public void postCreateInit(PhysicsFeature physicsFeature) {
        physicsFeature.setSelection((LocalSelection) SelectionUtil.toLocal(physicsFeature.selection()));
    }

    protected void registerEventHandler(ModelEventManager eventManager, ApplEnvironment env, PhysicsFeature physicsFeature) {
        eventManager.addMultiphysicsEventHandler(physicsFeature);
    }

    @Override
    public void handleEvent(MultiphysicsEvent e, PhysicsFeature f) {
        // cs drives z and cdep drives cdep0, which are the same pairings the loops in defineVariables
        // index by. The base handler runs last.
        DepositingElectrodeEventHandler.handleMultiphysicsEvent(e, f, MultiphysicsDB.Var.cs,
                new VariableDataBase[]{MassTransportDB.Var.z});
        DepositingElectrodeEventHandler.handleMultiphysicsEvent(e, f, MultiphysicsDB.Var.cdep,
                new VariableDataBase[]{MultiphysicsDB.Var.cdep0});
        super.handleEvent(e, f);
    }
}
