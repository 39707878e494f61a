/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.coupling;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.util.TurbModelEnum;

/** The turbulence property of a flow interface (its hX property), as heat couplings read it. */
public interface HeatTransferChecker {
  TurbModelEnum.RANSModel turbulenceModel(ApplEnvironment env);

  /** Whether the flow walls carry the coupled wall heat transfer. */
  boolean isTwoWayCoupled(ApplEnvironment env);

  /** Whether the turbulence model treats the walls with wall functions. */
  boolean usesWallFunctions(ApplEnvironment env);

  boolean check(ApplEnvironment env);
}
