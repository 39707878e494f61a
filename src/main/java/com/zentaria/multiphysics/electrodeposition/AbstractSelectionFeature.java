/*
 * Abstract base for multiphysics features that convert their selection to local form after
 * creation and register the created feature for multiphysics events. Subclasses supply child nodes
 * through addHandlers, and an ElectrodeGroupSettings node is appended after them. On each event,
 * handleEvent passes cs and cdep changes to DepositingElectrodeEventHandler, each with the
 * variable array from one of two overridable getters, and then calls the base handler. Both
 * getters default to empty arrays.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsFeatureBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.events.MultiphysicsEvent;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.deposition.DepositingElectrodeEventHandler;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.util.license.LicenseType;

import java.util.List;

public abstract class AbstractSelectionFeature extends MultiphysicsFeatureBase {
    public AbstractSelectionFeature(ResourceDataBase resDescription, MultiphysicsMode mode, PhysicsFeatureBase... physicsFeatures) {
        super(resDescription, mode, physicsFeatures);
    }

    /**
     * Subclass handlers come first in the list, and the ElectrodeGroupSettings node is always
     * added after them.
     */
    protected void collectChildFeatures(List<ChildFeatureNode> handlers) {
        addHandlers(handlers);
        handlers.add(new ElectrodeGroupSettings());
    }

    protected abstract void addHandlers(List<ChildFeatureNode> list);

    /**
     * Replaces the feature's selection with the local form returned by SelectionUtil.toLocal; the
     * cast expects that result to be a LocalSelection.
     */
    public void postCreateInit(PhysicsFeature physicsFeature) {
        physicsFeature.setSelection((LocalSelection) SelectionUtil.toLocal(physicsFeature.selection()));
    }

    @Override
    protected void registerEventHandler(ModelEventManager eventManager, ApplEnvironment env, PhysicsFeature physicsFeature) {
        // Registers the created feature itself with the event manager for multiphysics events.
        eventManager.addMultiphysicsEventHandler(physicsFeature);
    }

    @Override
    public void handleEvent(MultiphysicsEvent e, PhysicsFeature f) {
        // cs events are paired with the source variables and cdep events with the dependency
        // variables; both calls run before the base handler.
        DepositingElectrodeEventHandler.handleMultiphysicsEvent(e, f, MultiphysicsDB.Var.cs, getSourceVariables(f));
        DepositingElectrodeEventHandler.handleMultiphysicsEvent(e, f, MultiphysicsDB.Var.cdep, getDependencyVariables());
        super.handleEvent(e, f);
    }

    /**
     * Defaults to an empty array; subclasses override this to name the variables tied to cdep.
     */
    protected VariableDataBase[] getDependencyVariables() {
        return new VariableDataBase[0];
    }

    /**
     * Defaults to an empty array; overrides receive the feature, so they can pick variables per
     * feature.
     */
    protected VariableDataBase[] getSourceVariables(PhysicsFeature feature) {
        return new VariableDataBase[0];
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }
}
