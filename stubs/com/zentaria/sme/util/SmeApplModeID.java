/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.util;

import com.zentaria.model.applapi.ApplModeID;

/**
 * Ids of the host's own interfaces of this kind. The constant a is another name of
 * SOLID_MECHANICS: the plug-in requires the interface under one and looks it up under the other,
 * so they share its id.
 */
public enum SmeApplModeID implements ApplModeID {
  solidMechanics(null), a("SOLID_MECHANICS"), b(null), SOLID_MECHANICS(null);

  /** The constant this one is another name of; null for none. */
  private final String alias;

  SmeApplModeID(String alias) {
    this.alias = alias;
  }

  @Override
  public String getID() {
    return "Sme_" + (alias == null ? name() : alias);
  }
}
