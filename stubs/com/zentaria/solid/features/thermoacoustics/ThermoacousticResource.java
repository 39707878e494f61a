/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResourceBase;

/** The host's thermoacoustics settings of an interface. */
public class ThermoacousticResource extends ResourceBase {
  public ThermoacousticResource(ApplEnvironment env) {
    super("ThermoacousticResource", "ThermoacousticResource", "tar", env);
  }
}
