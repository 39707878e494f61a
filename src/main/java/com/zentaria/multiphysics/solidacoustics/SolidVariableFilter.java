/*
 * Filters the mode's variables: dI and Q are dropped, and the du resource is replaced in place by
 * a ResourceImpl with the same name and description, built over cJ and aX. addVariables adds
 * nothing.
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.resources.ResourceImpl;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;

public class SolidVariableFilter extends MultiphysicsModeSetup {

	  protected void filterVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
	    // Handle variables to be hidden or namechanged.
	    ArrayList remove = new ArrayList();
	    for (ResourceBase res: variables) {
	      if (res.getName().equals(SolidDB.Res.dI.name()) || res.getName().equals(SolidDB.Var.Q.name()))
	        remove.add(res);
	        // Checked for every resource, independently of the removal test above. set replaces
	        // the entry at the same index without changing the list size, so the enhanced for loop
	        // keeps going.
	        if (res.getName().equals(SolidDB.Res.du.name())) {
	            ResourceBase other = new ResourceImpl(SolidDB.Res.du.name(),
	                    SolidDB.Res.du.descr(), new SolidDB.Res[]{ SolidDB.Res.cJ, SolidDB.Res.aX },
	                    SolidDB.Res.cJ, mode, new SDimType[0]);
	            variables.set(variables.indexOf(res), other);
	      }
	    }
	    variables.removeAll(remove);
	  }

	  protected void addVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
	    // Add variables.
	  }
}
