/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.IApplField;

/** The discretization of one field, under its short host name. */
public class bb extends FieldDiscretizationInfo {
  public bb(IApplField field, int defaultLevel, int levels) {
    super(field, defaultLevel, levels);
  }
}
