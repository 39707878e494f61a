/*
 * Wraps a FluxStdFeature for the electrode boundary, built with the mode's space dimension count
 * minus two; for example, 3 dimensions give 1. Its children are FlagFeature, FluxSettingsHandler
 * and ElectrodeGroupSettings. It adds no handlers and no mode nodes, reports bJ as its source, is
 * overridden by Res.d and applies to domain types i and j.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.boundary.FluxStdFeature;
import com.zentaria.transport.settings.handlers.FluxSettingsHandler;
import com.zentaria.transport.util.MassTransportDB;

import java.util.List;

public class ElectrodeFluxFeature extends AbstractSelectionFeature
{
    public ElectrodeFluxFeature(final MultiphysicsMode multiphysicsMode) {
        super(MassTransportDB.Res.aM, multiphysicsMode, new FluxStdFeature(multiphysicsMode, null, multiphysicsMode.getNSDims() - 2));
    }
    
    protected ChildFeatureNode[] getChildFeatures() {
        return new ChildFeatureNode[] { new FlagFeature(), new FluxSettingsHandler(), new ElectrodeGroupSettings() };
    }
    
    @Override
    protected void addHandlers(final List<ChildFeatureNode> list) {
    }
    
    protected void addModeNodes(final PhysicsFeature physicsFeature, final ApplEnvironment applEnvironment, final List<AppModeNode> list) {
        // Clearing removes anything the caller already placed in the list, so the feature ends up
        // with no mode nodes.
        list.clear();
    }
    
    @Override
    protected VariableDataBase[] getSourceVariables(final PhysicsFeature physicsFeature) {
        return new VariableDataBase[] { MassTransportDB.Var.bJ };
    }
    
    @Override
    public String[] getOverwrittenBy(final IApplMode applMode, final int n) {
        return new String[] { MassTransportDB.Res.d.name() };
    }
    
    public DomainType[] getDomainTypes(final int n, final ApplEnvironment applEnvironment) {
        return new DomainType[] { DomainType.i, DomainType.j };
    }
}
