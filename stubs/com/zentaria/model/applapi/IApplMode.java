/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.util.license.LicenseType;

/** An interface as the host sees it. */
public interface IApplMode {
  LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim);
}
