/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;

/** The electrode equation an interface shows for a study step, with its display flags. */
public class ElectrodeEquation extends StudyContributions {
  public ElectrodeEquation(ApplEnvironment env, StudyFeature study, boolean a, boolean b, boolean c, boolean d) {
    add("electrode equation for " + study.getType() + " " + a + "," + b + "," + c + "," + d);
  }
}
