/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary.surface;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.transport.features.boundary.SpeciesVariableHandler;
import com.zentaria.transport.settings.handlers.SpeciesPropertiesHandler;
import com.zentaria.transport.util.MassTransportDB;

/**
 * The host's standard surface species feature, under a resource (its own when null); its settings
 * are the species properties and the species variable bG, one value per species.
 */
public class SpeciesStdFeature extends PhysicsFeatureBase {
  public SpeciesStdFeature(ApplEnvironment env, ResourceDataBase res) {
    super("SpeciesStdFeature", "Surface_species", "ss", env);
  }

  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    return new ChildFeatureNode[] {new SpeciesPropertiesHandler(), new SpeciesVariableHandler(null, MassTransportDB.Var.bG)};
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
