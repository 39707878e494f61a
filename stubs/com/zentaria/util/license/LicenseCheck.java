/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.license;

/** The licence check of the stand-in: it always refuses. No key, setting or date passes it. */
public final class LicenseCheck {
  private LicenseCheck() {
  }

  public static boolean hasLicense(LicenseType[] licenses) {
    return false;
  }

  public static boolean hasLicenses(LicenseType[] licenses) {
    return false;
  }
}
