/*
 * Adjusts the resource list of the Maxwell mode. It adds no mode variables. During filtering it
 * replaces the resource tagged u with a new ResourceImpl that keeps u's name and description but
 * uses bt as its data.
 */
package com.zentaria.multiphysics.maxwell;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.base.ResourceImpl;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;

import java.util.ArrayList;
import java.util.Iterator;

public class MaxwellResourceOverride extends MultiphysicsModeSetup {
    public MaxwellResourceOverride() {
    }

    protected void addModeVariables(ArrayList<ResourceBase> resources, MultiphysicsMode model) {
    }

    protected void filterVariables(ArrayList<ResourceBase> applResources, MultiphysicsMode model) {
        Iterator<ResourceBase> iterator = applResources.iterator();

        while(iterator.hasNext()) {
            ResourceBase resource = iterator.next();
            // Only the first resource tagged u is replaced. Returning right after the set ends the
            // loop before the iterator is used again. If no resource carries the tag, the list is
            // left as it was.
            if (resource.getResourceTag().equals(MaxwellDB.Res.u.name())) {
                applResources.set(applResources.indexOf(resource), new ResourceImpl(MaxwellDB.Res.u.name(), MaxwellDB.Res.u.descr(), new ResourceDataBase[]{MaxwellDB.Res.bt}, MaxwellDB.Res.bt, model, new SDimType[0]));
                return;
            }
        }

    }
}
