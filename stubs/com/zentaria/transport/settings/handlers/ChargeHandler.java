/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.settings.handlers;

import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.transport.handlers.common.SettingsNode;

/** The settings node of a transport feature's species charges. */
public class ChargeHandler extends SettingsNode {
  public ChargeHandler(ResourceDataBase res) {
    super(res);
  }
}
