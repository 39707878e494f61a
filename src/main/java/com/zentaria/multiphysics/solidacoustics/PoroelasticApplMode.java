/*
 * Supplies the pieces of a physics interface registered under the mode name "poro": a
 * PoroelasticSetup feature factory, a SolidVariableFilter mode setup and a PoroelasticNameProvider
 * for displayed names. renameFields rewrites the field map so that the pressure quantity is
 * exposed as a field named "pf".
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DisplayProvider;
import com.zentaria.applapi.FeatureFactory;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.SimpleApplField;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

import java.util.Map;

public class PoroelasticApplMode extends PhysicsInterfaceBase
{
    protected FeatureFactory createPhysicsDefinition(MultiphysicsMode apMulti)
    {
        return new PoroelasticSetup();
    }

    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode multi)
    {
        return new SolidVariableFilter();
    }
    protected DisplayProvider createOutputFactory(ApplEnvironment v)
    {
        return new PoroelasticNameProvider();
    }

    protected String getModeName()
    {
        return "poro";
    }

    protected void renameFields(ApplEnvironment edt, Map<String, IApplField> mpFids)
    {
        IPhysicalQuantity quantity = PhysicalQuantityID.PRESSURE;

        // Only the entry whose key equals the pressure quantity's string form is replaced, so
        // other entries, and a map with no such key, are left unchanged. The replacement goes
        // through setValue, which alters the caller's map in place without adding or removing keys
        // while it is being iterated.
        for (Map.Entry entry : mpFids.entrySet()) {
            String key = (String) entry.getKey();
            if (key.equals(quantity.toString())) {
                entry.setValue(new SimpleApplField(edt.getModelApplMode(), "pf", quantity.descr(), quantity));
            }
        }
    }
}
