/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A variable of a species, as a node of a feature group. */
public class SpeciesVariable extends PhysicsFeatureBase implements AppModeNode {
  public SpeciesVariable(ApplEnvironment env, VariableDataBase variable) {
    super(variable.name(), variable.descr(), variable.name(), env);
  }
}
