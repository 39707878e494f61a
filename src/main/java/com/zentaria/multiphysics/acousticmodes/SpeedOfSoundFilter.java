/*
 * Filters mode variables so that the du resource and every v variable are dropped, and then
 * re-adds v as a constant of 343[m/s]. addModeVariables contributes nothing.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.resources.ConstantResource;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;

public class SpeedOfSoundFilter extends MultiphysicsModeSetup{

  protected void filterVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
    // Handle variables to be hidden or namechanged.
    ArrayList remove = new ArrayList();
    for (ResourceBase res: variables) {
      if (res.getName().equals(SolidDB.Res.du.name()) || 
        res.getName().equals(AcoDB.Var.v.name()))           
        remove.add(res);
    }
    // Because removal happens first, v appears once afterwards, as the constant, however many v
    // entries came in.
    variables.removeAll(remove);
    
    ResourceBase other = new ConstantResource(AcoDB.Var.v, "343[m/s]", mode, new SDimType[0]);
    variables.add(other);

  }

  protected void addModeVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
    // Add variables.
  }
}
