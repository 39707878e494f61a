/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.chem.util;

import com.zentaria.model.applapi.ApplModeID;

/** Ids of the host's own interfaces of this kind. */
public enum ChemApplModeID implements ApplModeID {
  f, n, d, FLUID_FLOW, FLOW, k, MASS_TRANSPORT, FluidFlow;

  /** k, FLOW, FluidFlow and MASS_TRANSPORT are the plug-in's other names of the fluid flow interface: one id. */
  @Override
  public String getID() {
    return this == k || this == FLOW || this == FluidFlow || this == MASS_TRANSPORT ? FLUID_FLOW.getID() : ApplModeID.super.getID();
  }
}
