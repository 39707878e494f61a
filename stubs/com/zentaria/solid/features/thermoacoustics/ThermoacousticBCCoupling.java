/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;

/** The host's thermoacoustic side of a boundary coupling. */
public class ThermoacousticBCCoupling extends ThermoacousticBC {
  public ThermoacousticBCCoupling(ApplEnvironment env) {
    super("ThermoacousticBCCoupling", "tbcc", env);
  }
}
