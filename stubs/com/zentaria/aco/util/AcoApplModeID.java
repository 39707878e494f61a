/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.aco.util;

import com.zentaria.model.applapi.ApplModeID;

/** Ids of the host's own interfaces of this kind. */
public enum AcoApplModeID implements ApplModeID {
  f, c, j, PRESSURE_ACOUSTICS, THERMOACOUSTICS, TRANSIENT_PRESSURE_ACOUSTICS
}
