/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.IApplField;

/** The discretization of one field: its default order and the orders 1 up to the highest it allows. */
public class FieldDiscretizationInfo extends DiscretizationInfoBase {
  private final int defaultLevel;
  private final int levels;

  public FieldDiscretizationInfo(IApplField field, int defaultLevel, int levels) {
    super(field, "order", new CommonDiscretizationInfo.Levels[0]);
    this.defaultLevel = defaultLevel;
    this.levels = levels;
  }

  /** The setting that holds the field's order: named after the field. */
  public String getParameterName() {
    return "order_" + applField.getApplFieldID();
  }

  @Override
  public String[] getAllowedLevels() {
    String[] values = new String[levels];
    for (int i = 0; i < levels; i++) {
      values[i] = String.valueOf(i + 1);
    }
    return values;
  }

  @Override
  public String toString() {
    return super.toString() + " default " + defaultLevel;
  }
}
