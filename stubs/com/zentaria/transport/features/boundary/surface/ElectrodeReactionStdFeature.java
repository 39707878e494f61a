/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary.surface;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.transport.features.boundary.SpeciesVariableHandler;

/**
 * The host's standard electrode reaction feature, under a resource (its own when null), for a
 * variable with one value per species; its settings declare that variable.
 */
public class ElectrodeReactionStdFeature extends PhysicsFeatureBase {
  private final VariableDataBase variable;

  public ElectrodeReactionStdFeature(ApplEnvironment env, ResourceDataBase res, VariableDataBase variable) {
    super("ElectrodeReactionStdFeature", "Electrode_reaction", "er", env);
    this.variable = variable;
  }

  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    return new ChildFeatureNode[] {new SpeciesVariableHandler(null, variable)};
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
