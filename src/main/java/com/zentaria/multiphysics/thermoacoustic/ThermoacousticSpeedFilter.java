/*
 * Adjusts the thermoacoustic mode's variables. It adds none in addModeVariables. In
 * filterVariables it removes every resource named dI, Q, du or v, then appends a constant
 * definition of v with the value 343[m/s] and an empty SDimType array.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.common.ConstantDefinition;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.Iterator;

public class ThermoacousticSpeedFilter extends MultiphysicsModeSetup
{
    protected void addModeVariables(ArrayList<ResourceBase> features, MultiphysicsMode mode)
    {
    }
    
    
    protected void filterVariables(ArrayList<ResourceBase> features, MultiphysicsMode mode)
    {
        // Matches are gathered first and removed after the loop, so the list is not changed while
        // it is iterated; if a name appears more than once, every copy goes.
        ArrayList<ResourceBase> removeFeatures = new ArrayList<ResourceBase>();
        Iterator<ResourceBase> it = features.iterator();
        while(it.hasNext())
        {
            ResourceBase feature = it.next();
            if (feature.getResourceName().equals(SolidDB.Res.dI.name()))
                removeFeatures.add(feature);
            else if (feature.getResourceName().equals(SolidDB.Var.Q.name()))
                removeFeatures.add(feature);
            else if (feature.getResourceName().equals(SolidDB.Res.du.name()))
                removeFeatures.add(feature);
            else if (feature.getResourceName().equals(AcoDB.Var.v.name()))
                removeFeatures.add(feature);
        }
        // The name scan and removal run before the constant is appended; scanning afterwards would
        // match the new v definition as well and drop it.
        features.removeAll(removeFeatures);
        
        // Add the fixed acoustic speed
        features.add(new ConstantDefinition(AcoDB.Var.v, "343[m/s]", mode, new SDimType[0]));
    }
}
