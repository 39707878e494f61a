/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.util.license.LicenseType;

/** An interface as the host sees it. */
public interface IApplMode {
  LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim);

  /** Whether an interface makes the model geometrically nonlinear. */
  enum GeometricNonlinType {
    NEVER, OPTIONAL, ALWAYS
  }

  default boolean hasProp(String name) {
    return false;
  }

  default Object getProp(String name) {
    return null;
  }

  /** The highest dimension of the interface's entities. */
  default int getSDimMax() {
    return 0;
  }

  /** The ids of the interface's fields: the stand-in's interfaces hold none of their own. */
  default String[] getFieldIDs() {
    return new String[0];
  }
}
