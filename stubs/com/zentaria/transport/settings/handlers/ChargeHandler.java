/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.settings.handlers;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.handlers.common.SettingsNode;

/** The settings node of a transport feature's species charges (z, one per species). */
public class ChargeHandler extends SettingsNode {
  public ChargeHandler(ResourceDataBase res) {
    super(res);
  }

  /** Each species' charge number is 0 until set. */
  @Override
  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(MassTransportDB.Var.z.name(), "0");
  }
}
