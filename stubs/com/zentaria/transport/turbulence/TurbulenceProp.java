/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.turbulence;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.util.TurbModelEnum;

/** The turbulence property of a flow interface (its hX property), as heat couplings read it. */
public interface TurbulenceProp {
  TurbModelEnum.RANSModel getRANSModel(ApplEnvironment env);

  /** Whether the wall temperature of the flow walls is solved for (coupled wall functions). */
  boolean solvesEnergy(ApplEnvironment env);
}
