/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;

/** The host's transport discretization of a field, at one level. */
public class TransportDiscretizationInfo implements IDiscretizationInfo {
  private final IApplField field;
  private final String level;

  public TransportDiscretizationInfo(IApplField field, String level) {
    this.field = field;
    this.level = level;
  }

  /** The setting that holds the field's level: named by the field. */
  public String getParameterName() {
    return "prefix_" + field.getApplFieldID();
  }

  public String[] getAllowedLevels() {
    return new String[] {level};
  }

  @Override
  public String toString() {
    return getParameterName() + " level " + level;
  }
}
