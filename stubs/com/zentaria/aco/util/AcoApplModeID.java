/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.aco.util;

import com.zentaria.model.applapi.ApplModeID;

/**
 * Ids of the host's own interfaces of this kind. The letter constants are other names of the
 * named ones (c: pressure acoustics, j: thermoacoustics, f: transient pressure acoustics): the
 * plug-in requires an interface under one and looks it up under the other, so they share its id.
 */
public enum AcoApplModeID implements ApplModeID {
  f("TRANSIENT_PRESSURE_ACOUSTICS"), c("PRESSURE_ACOUSTICS"), j("THERMOACOUSTICS"), PRESSURE_ACOUSTICS(null), THERMOACOUSTICS(null), TRANSIENT_PRESSURE_ACOUSTICS(null);

  /** The constant this one is another name of; null for none. */
  private final String alias;

  AcoApplModeID(String alias) {
    this.alias = alias;
  }

  @Override
  public String getID() {
    return "Aco_" + (alias == null ? name() : alias);
  }
}
