/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A variable of an interface, as a resource of its mode setup. */
public class VariableFeature extends ResourceBase {
  public VariableFeature(MultiphysicsMode mode, VariableDataBase variable) {
    super(variable.name(), variable.descr(), variable.name(), mode);
  }
}
