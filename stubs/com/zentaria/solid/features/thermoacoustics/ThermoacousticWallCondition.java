/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;

/** The host's thermoacoustic wall condition. */
public class ThermoacousticWallCondition extends ThermoacousticBC {
  public ThermoacousticWallCondition(ApplEnvironment env) {
    super("ThermoacousticWallCondition", "twc", env);
  }
}
