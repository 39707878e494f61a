/*
 * A boundary feature that has no mode nodes of its own. After creation it converts its selection,
 * reports Res.d as overriding it and applies to domain types i and j.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.boundary.BoundaryFeature;
import com.zentaria.transport.util.MassTransportDB;

public class ElectrodeSelectionFeature extends BoundaryFeature
{
    public ElectrodeSelectionFeature(final ApplEnvironment env) {
        super(env, null);
    }
    
    public AppModeNode[] getAppModeNodes(final PhysicsFeature physicsFeature, final ApplEnvironment applEnvironment) {
        // Returns an empty array rather than null.
        return new AppModeNode[0];
    }
    
    public String[] getOverwrittenBy(final IApplMode applMode, final int n) {
        return new String[] { MassTransportDB.Res.d.name() };
    }
    
    public void postCreateInit(final PhysicsFeature physicsFeature) {
        // The converted selection is cast to LocalSelection, so SelectionUtil.convert must return
        // that type or the cast throws ClassCastException.
        physicsFeature.setSelection((LocalSelection) SelectionUtil.convert(physicsFeature.selection()));
    }
    
    public DomainType[] getDomainTypes(final int n, final ApplEnvironment applEnvironment) {
        return new DomainType[] { DomainType.i, DomainType.j };
    }
}
