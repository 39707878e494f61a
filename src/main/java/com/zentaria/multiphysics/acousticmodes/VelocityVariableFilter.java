/*
 * Removes every resource named after AcoDB.Var.v from the mode's variable list and adds no
 * variables of its own. Matches are collected first and removed after the loop, so the list is not
 * changed while it is being iterated.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;

import java.util.ArrayList;

public class VelocityVariableFilter
  extends MultiphysicsModeSetup
{
  protected void filterVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode)
  {
    ArrayList remove = new ArrayList();
    for (ResourceBase res : variables) {
      if (res.getName().equals(com.zentaria.solid.util.AcoDB.Var.v.name())) {
        remove.add(res);
      }
    }
    variables.removeAll(remove);
  }
  
  protected void addModeVariables(ArrayList<ResourceBase> var, MultiphysicsMode mode) {}
}
