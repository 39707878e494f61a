/*
 * Trims the variable set of the acoustic-piezo modes by dropping each resource named
 * SolidDB.Res.du, and adds no variables of its own.
 */
package com.zentaria.multiphysics.acoustopiezo;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.Iterator;

public class AcousticPiezoFilter extends MultiphysicsModeSetup
{
  protected void addModeVariables(ArrayList<ResourceBase> features, MultiphysicsMode mode)
  {
  }
  
  
  protected void filterVariables(ArrayList<ResourceBase> features, MultiphysicsMode mode)
  {
    // Matches are gathered in a separate list and removed after the loop, so the list is not
    // changed while it is being iterated; every entry with that name is removed, duplicates
    // included.
    ArrayList<ResourceBase> removeFeatures = new ArrayList<ResourceBase>();
    Iterator<ResourceBase> it = features.iterator();
    while(it.hasNext())
    {
      ResourceBase feature = it.next();
      if (feature.getResourceName().equals(SolidDB.Res.du.name()))
        removeFeatures.add(feature);
    }
    features.removeAll(removeFeatures);
  }
}
