/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

/** The names of the host's solid domain features. */
public final class SolidDomainNames {
  private SolidDomainNames() {
  }

  public static String[] getNames() {
    return new String[] {SolidDB.Res.bo.name()};
  }
}
