/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;

/** The wall-function equations of a wall, shown with the given wall symbols when the flow is turbulent. */
public class TurbulenceWallContribution extends StudyContributions {
  public TurbulenceWallContribution(ApplEnvironment env, boolean rans, boolean resolved, String kWall, String epsilonWall, String suffix) {
    if (rans) {
      add(kWall + suffix + ", " + epsilonWall + suffix);
    }
  }
}
