/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.checks;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.util.TurbModelEnum;

/** The turbulence property of a flow interface (its hX property), as wall features check it. */
public interface HeatTransferChecker {
  TurbModelEnum.RANSModel getRansModel(ApplEnvironment env);

  /** Whether the flow walls carry the coupled wall heat transfer. */
  boolean isEnabled(ApplEnvironment env);

  boolean check(ApplEnvironment env);

  boolean hasWallFeature(ApplEnvironment env);
}
