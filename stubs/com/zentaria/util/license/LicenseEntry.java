/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.license;

/** One licence the user holds, as the host hands it to a mode. */
public class LicenseEntry {
  private final LicenseType type;

  public LicenseEntry(LicenseType type) {
    this.type = type;
  }

  public LicenseType getType() {
    return type;
  }
}
