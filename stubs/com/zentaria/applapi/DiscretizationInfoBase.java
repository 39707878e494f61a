/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;

import java.util.Arrays;

/** The discretization of one field, with the levels it allows. */
public abstract class DiscretizationInfoBase implements IDiscretizationInfo {
  protected final IApplField applField;
  private final String name;
  private final CommonDiscretizationInfo.Levels[] levels;

  public DiscretizationInfoBase(IApplField field, String name, CommonDiscretizationInfo.Levels[] levels) {
    this.applField = field;
    this.name = name;
    this.levels = levels;
  }

  public String[] getAllowedLevels() {
    String[] values = new String[levels.length];
    for (int i = 0; i < levels.length; i++) {
      values[i] = levels[i].getLevel();
    }
    return values;
  }

  @Override
  public String toString() {
    return getParameterName() + " levels " + Arrays.toString(getAllowedLevels());
  }
}
