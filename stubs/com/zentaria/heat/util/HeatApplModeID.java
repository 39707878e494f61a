/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.heat.util;

import com.zentaria.model.applapi.ApplModeID;

/** Ids of the host's own interfaces of this kind. */
public enum HeatApplModeID implements ApplModeID {
  heatTransfer, h, a, HEAT, HEAT_TRANSFER, HeatTransfer;

  /** HeatTransfer, HEAT_TRANSFER and HEAT are the plug-in's other names of the heat transfer interface (a): one id. */
  @Override
  public String getID() {
    return this == HeatTransfer || this == HEAT_TRANSFER || this == HEAT ? a.getID() : ApplModeID.super.getID();
  }
}
