/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.applapi.ResourceDataBase;

/** An equation feature, under another host name. */
public class EquationFeature extends com.zentaria.applapi.features.EquationFeature {
  public EquationFeature(ResourceDataBase res, MultiphysicsMode mode, String[] symbols) {
    super(res, mode, symbols);
  }
}
