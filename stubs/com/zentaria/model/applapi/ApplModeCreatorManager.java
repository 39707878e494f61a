/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.applapi.HostApplMode;

/** Creates the host's own interfaces by id, as plain stand-in modes. */
public final class ApplModeCreatorManager {
  private ApplModeCreatorManager() {
  }

  public static IApplMode create(String id) {
    return new HostApplMode(id);
  }
}
