/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.settings.handlers;

import com.zentaria.transport.handlers.common.SettingsNode;

/** The settings node of a transport feature's species fluxes. */
public class FluxSettingsHandler extends SettingsNode {
  public FluxSettingsHandler() {
    super(null);
  }
}
