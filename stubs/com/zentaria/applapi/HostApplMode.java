/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.util.license.LicenseType;

/**
 * One of the host's own interfaces (heat transfer, AC/DC, flow, ...), created by id as a plain
 * stand-in: it has an environment and a model node, but no features of its own, and it asks for
 * no licence.
 */
public class HostApplMode extends ApplEnvironment implements IApplMode {
  private final String id;

  public HostApplMode(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim) {
    return new LicenseType[0][];
  }
}
