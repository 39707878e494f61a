/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

/** The host's turbulence models. */
public class TurbModelEnum {
  /** A RANS turbulence model, or none for laminar flow. */
  public enum RANSModel {
    NONE, K_EPSILON, K_OMEGA, LOW_RE_K_EPSILON, SPALART_ALLMARAS, WALL_FUNCTION, EXTENDED_WALL_FUNCTION, WALL_FUNCTIONS, WALL_FUNCTIONS_EXTENDED, WALL_RESOLVED, LOW_REYNOLDS
  }
}
