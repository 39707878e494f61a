/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.util.license.LicenseType;

/** The id of an interface. Host id enums only name their constants; the id is enum and name. */
public interface ApplModeID {
  String name();

  default String getDescr() {
    return name();
  }

  default String getID() {
    return getClass().getSimpleName().replace("ApplModeID", "") + "_" + name();
  }

  default boolean madeByPhysicsInterfaceBuilder() {
    return false;
  }

  default String getIcon() {
    return null;
  }

  default String getCustomizedGuiID() {
    return null;
  }

  default String getDefaultIdentifier() {
    return null;
  }

  default SDimType[] getSupportedSDim() {
    return null;
  }

  default LicenseType[][] getLicenseRequirements(SDimType dim) {
    return null;
  }

  default String[] getContainingPhysicsIDs() {
    return null;
  }
}
