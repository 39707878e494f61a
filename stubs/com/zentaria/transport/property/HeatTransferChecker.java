/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.property;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.util.TurbModelEnum;

/** What the flow interface tells of its turbulence, through its hX property. */
public interface HeatTransferChecker {
  TurbModelEnum.RANSModel getRANSModel(ApplEnvironment env);

  TurbModelEnum.RANSModel getRansModel(ApplEnvironment env);

  /** Whether the flow walls carry the coupled wall heat transfer of turbulent flow. */
  boolean isTurbulent(ApplEnvironment env);
}
