/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/**
 * A feature that only shows equations: a resource of the interface with the symbols of its
 * variables. What it shows for a study step comes from getStudyContributions.
 */
public class EquationFeature extends PhysicsFeatureBase {
  private final String[] symbols;

  public EquationFeature(ResourceDataBase res, MultiphysicsMode mode, String[] symbols) {
    super(res, mode);
    this.symbols = symbols;
  }
}
