/*
 * Wires the plasma physics definition (PlasmaPhysicsSettings) and the mode setup
 * (PlasmaAppSettings) into one interface, and reacts to features added to its feature list.
 * registerEventHandlers subscribes three ADD handlers under string tags, and handleListEvent later
 * dispatches on those same tags. The two methods must therefore use identical strings, character
 * for character.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsPostInfoBase;
import com.zentaria.applapi.PhysicsSettingsBase;
import com.zentaria.model.internal.events.LIST_EVENT_TYPES;
import com.zentaria.model.internal.events.ModelEntityListEvent;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.transport.core.events.FeatureAddedHandler;

/**
 * Physics interface that supplies the plasma settings, the mode setup and IonDragPostInfo.
 * DcPlasmaMode overrides only getModeName.
 */
public class PlasmaApplMode extends PhysicsInterfaceBase
{
    protected PhysicsSettingsBase createPhysicsDefinition(MultiphysicsMode mode)
    {
        return new PlasmaPhysicsSettings();
    }
    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
    {
        return new PlasmaAppSettings();
    }
    protected PhysicsPostInfoBase createOutputFactory(ApplEnvironment env)
    {
        return new IonDragPostInfo();
    }
    protected String getModeName()
    {
        return "ccp";
    }
    @Override
    protected void registerEventHandlers(ModelEventManager eventMgr, ApplEnvironment appEnv)
    {
        // The model's physics node supplies both the feature list that is watched for additions
        // and the owner of the handlers.
        Physics appl = appEnv.getModelApplMode();

        // All three registrations watch the same list and event type; only the tag differs, and
        // handleListEvent tells them apart by it.
        eventMgr.addListEventHandler(appl.feature(), LIST_EVENT_TYPES.ADD, appl,
            "AddGoundPotentialEvent", false);

        eventMgr.addListEventHandler(appl.feature(), LIST_EVENT_TYPES.ADD, appl,
            "AddElectricPotentialEvent", false);

        eventMgr.addListEventHandler(appl.feature(), LIST_EVENT_TYPES.ADD, appl,
            "AddSurfaceChargeAccumulationEvent", false);
    }
    protected void handleListEvent(ModelEntityListEvent eventData, ApplEnvironment appEnv)
    {
        Physics appl = appEnv.getModelApplMode();
        String event = eventData.getTag();

        // Every known tag leads to the same FeatureAddedHandler, built fresh for each event; tags
        // not listed here are ignored.
        if ("AddGoundPotentialEvent".equals(event))
        {
            (new FeatureAddedHandler(appl, appEnv)).handle(eventData);
        }
        else if ("AddElectricPotentialEvent".equals(event))
        {
            (new FeatureAddedHandler(appl, appEnv)).handle(eventData);
        }
        else if ("AddSurfaceChargeAccumulationEvent".equals(event))
        {
            (new FeatureAddedHandler(appl, appEnv)).handle(eventData);
        }
    }
}
