/*
 * Variable feature on the mass-transport aN resource whose control is Rdep, wrapped in
 * EnvironmentVariable. It adds entries for Rdep and bw, ties Rdep's activation to cdep through a
 * ParamValueActivator, and gives each row a symbol built from the cs or cdep name at that index.
 * Multiphysics events are registered on the created feature. They are forwarded as cs with bw and
 * as cdep with Rdep, and then the base handler runs. Child nodes extend the base list with the
 * feature itself and an ElectrodeGroupSettings node; the defaults, groups and finalize hooks are
 * empty.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.events.MultiphysicsEvent;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ApplSymbol;
import com.zentaria.multiphysics.deposition.DepositingElectrodeEventHandler;
import com.zentaria.multiphysics.deposition.ParamValueActivator;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.common.base.EnvironmentVariable;
import com.zentaria.transport.features.common.base.VariableFeatureBase;
import com.zentaria.transport.util.MassTransportDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseConcentrationFeature extends VariableFeatureBase implements ChildFeatureNode {
    /**
     * The single-argument form passes null as the physical quantity.
     */
    public BaseConcentrationFeature(ApplEnvironment env) {
        this(MassTransportDB.Res.aN, env, new EnvironmentVariable(env, MultiphysicsDB.Var.Rdep), null);
    }

    public BaseConcentrationFeature(MassTransportDB.Res res, ApplEnvironment env, VariableDataBase control, IPhysicalQuantity physicalQuantity) {
        super(res, env, control, physicalQuantity);
    }

    @Override
    protected ChildFeatureNode[] getChildFeatures() {
        // Base children come first, then this feature, then a new ElectrodeGroupSettings node.
        List<ChildFeatureNode> handlers = new ArrayList<>();
        handlers.addAll(Arrays.asList(super.getChildFeatures()));
        handlers.add(this);
        handlers.add(new ElectrodeGroupSettings());
        return handlers.toArray(new ChildFeatureNode[0]);
    }

    public void postCreateInit(PhysicsFeature physicsFeature) {
        physicsFeature.setSelection((LocalSelection) SelectionUtil.toLocal(physicsFeature.selection()));
    }

    /**
     * Returns an empty array, so no feature is listed as overwriting this one.
     */
    public String[] getOverwrittenBy(IApplMode mode, int selectedPhysicsFeature) {
        return new String[0];
    }

    /**
     * Registers the created feature itself for multiphysics events.
     */
    protected void registerEventHandler(ModelEventManager eventManager, ApplEnvironment env, PhysicsFeature physicsFeature) {
        eventManager.addMultiphysicsEventHandler(physicsFeature);
    }

    @Override
    public void handleEvent(MultiphysicsEvent e, PhysicsFeature f) {
        // cs pairs with bw and cdep pairs with Rdep, the same tables whose row names feed the bw
        // and Rdep symbol providers in defineParams.
        DepositingElectrodeEventHandler.handleMultiphysicsEvent(e, f, MultiphysicsDB.Var.cs,
                new VariableDataBase[]{MassTransportDB.Var.bw});
        DepositingElectrodeEventHandler.handleMultiphysicsEvent(e, f, MultiphysicsDB.Var.cdep,
                new VariableDataBase[]{MultiphysicsDB.Var.Rdep});
        super.handleEvent(e, f);
    }

    public void setupDependencies(FeatureSettings set, ApplEnvironment env) {
        // Rdep is added as an entry before its activation is set; bw is added afterwards and gets
        // no activation.
        set.addEntry(MultiphysicsDB.Var.Rdep.name());
        ParamValueActivator activator = new ParamValueActivator(MultiphysicsDB.Var.cdep.name());
        set.setActivation(env, MultiphysicsDB.Var.Rdep.name(), activator, false);
        set.addEntry(MassTransportDB.Var.bw.name());
    }

    public void setDefaults(FeatureSettings set, ApplEnvironment env) {
    }

    public void setupGroups(FeatureSettings set, ApplEnvironment env) {
    }

    public void defineParams(FeatureSettings set, ApplEnvironment env) {
        // The symbols' "i}" index is replaced by the name of the entry at the given index
        new EnvironmentVariable(env, MultiphysicsDB.Var.Rdep).spec().setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(ParameterContainer feature, int index) {
                // If the Rdep symbol were "R_{i}" and cdep row index held "Cu", the result would
                // be "R_{\textrm{Cu}}". The index must be below the cdep row count.
                String[][] arr = ((PhysicsFeature) feature).getParamValue(MultiphysicsDB.Var.cdep.name()).getValue();
                return new ApplSymbol(MultiphysicsDB.Var.Rdep.symbol().replace("i}", "\\textrm{" + arr[index][0] + "}}"));
            }
        });
        set.getSpec(MassTransportDB.Var.bw.name()).setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(ParameterContainer feature, int index) {
                // bw symbols are built the same way, with row names from the cs table.
                String[][] arr = ((PhysicsFeature) feature).getParamValue(MultiphysicsDB.Var.cs.name()).getValue();
                return new ApplSymbol(MassTransportDB.Var.bw.symbol().replace("i}", "\\textrm{" + arr[index][0] + "}}"));
            }
        });
    }

    public void finalizeSettings(FeatureSettings set, ApplEnvironment env) {
    }
}
