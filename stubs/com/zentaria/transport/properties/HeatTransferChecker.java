/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.properties;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.util.TurbModelEnum;

/** The turbulence property of a flow interface (its hX property). */
public interface HeatTransferChecker {
  TurbModelEnum.RANSModel getRansModel(ApplEnvironment env);

  TurbModelEnum.RANSModel getTurbulenceModel(ApplEnvironment env);

  /** Whether the flow walls carry the coupled wall heat transfer. */
  boolean isEnabled(ApplEnvironment env);

  boolean isWallHeatTransfer(ApplEnvironment env);

  /** Whether the turbulence model solves for the turbulent kinetic energy. */
  boolean hasTurbulentKineticEnergy(ApplEnvironment env);
}
