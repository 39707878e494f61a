/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.util;

import com.zentaria.model.applapi.ApplModeID;

/** Ids of the host's own interfaces of this kind. */
public enum SmeApplModeID implements ApplModeID {
  solidMechanics, a, b, SOLID_MECHANICS
}
