/*
 * Physics interface whose name and physical quantity are chosen by its creator; MaxwellPlasmaMode
 * builds one for the electric field, named "mwp". It pairs a PlasmaPhysicsSetup for that quantity
 * with PlasmaMaxwellSettings and IonDragPostInfo. It offers one study plus a one-step sequence,
 * both for the Maxwell plasma analysis. Its event handling matches PlasmaApplMode: three ADD
 * handlers are registered by tag and dispatched to FeatureAddedHandler on the same tags.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsPostInfoBase;
import com.zentaria.applapi.PhysicsSettingsBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.model.internal.events.LIST_EVENT_TYPES;
import com.zentaria.model.internal.events.ModelEntityListEvent;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.physics.util.MphAnalysisOperationProvider;
import com.zentaria.transport.core.events.FeatureAddedHandler;

public class QuantityApplMode extends PhysicsInterfaceBase
{
    /**
     * Set once by the constructor and handed to each PlasmaPhysicsSetup that
     * createPhysicsDefinition builds.
     */
    private IPhysicalQuantity physicalQuantity = null;
    /**
     * Returned as is by getModeName, so it is null if the constructor was given null.
     */
    private String modeId = null;

    /**
     * Both arguments are stored without checks. physicalQuantity goes to PlasmaPhysicsSetup, and
     * modeID is what getModeName returns.
     */
    public QuantityApplMode(IPhysicalQuantity physicalQuantity, String modeID)
    {
        this.physicalQuantity = physicalQuantity;
        this.modeId = modeID;
    }

    /**
     * Creates the ApplMsetting object
     *
     * @param mode in MultiphysicsMode
     * @return PhysicsSettingsBase
     */
    protected PhysicsSettingsBase createPhysicsDefinition(MultiphysicsMode mode)
    {
        return new PlasmaPhysicsSetup(this.physicalQuantity);
    }

    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
    {
        // Unlike PlasmaApplMode's setup, this one includes the PlasmaSettingsFeature and the
        // MaxwellMaker.
        return new PlasmaMaxwellSettings();
    }

    protected PhysicsPostInfoBase createOutputFactory(ApplEnvironment env)
    {
        return new IonDragPostInfo();
    }

    protected String getModeName()
    {
        return this.modeId;
    }

    @Override
    protected IPhysicsStudies createStudies(ApplEnvironment appEnv)
    {
        // A new studies object is built on each call; the sequence is keyed by the analysis ID
        // string and holds just that same analysis.
        PhysicsStudiesBase studies = new PhysicsStudiesBase(appEnv);
        studies.addStudy(MphAnalysisOperationProvider.MphAnalysisID.MAXWELL_PLASMA);
        studies.addStudySequence(MphAnalysisOperationProvider.MphAnalysisID.MAXWELL_PLASMA.id(),
                  new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.MAXWELL_PLASMA});
        return studies;
    }

    @Override
    protected void registerEventHandlers(ModelEventManager eventMgr, ApplEnvironment appEnv)
    {
        Physics appl = appEnv.getModelApplMode();
        // These tags must match the ones checked in handleListEvent exactly, or added features go
        // unhandled.
        eventMgr.addListEventHandler(appl.feature(), LIST_EVENT_TYPES.ADD, appl,
                                     "AddGoundPotentialEvent", false);
        eventMgr.addListEventHandler(appl.feature(), LIST_EVENT_TYPES.ADD, appl,
                                    "AddElectricPotentialEvent", false);
        eventMgr.addListEventHandler(appl.feature(), LIST_EVENT_TYPES.ADD, appl,
                                     "AddSurfaceChargeAccumulationEvent", false);
    }

    @Override
    protected void handleListEvent(ModelEntityListEvent eventData, ApplEnvironment appEnv)
    {
        Physics appl = appEnv.getModelApplMode();
        String event = eventData.getTag();
        // All three tags run a fresh FeatureAddedHandler; other tags are ignored.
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
