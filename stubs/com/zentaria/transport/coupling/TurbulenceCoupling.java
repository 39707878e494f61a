/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.coupling;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.util.TurbModelEnum;

/** The turbulence property of a flow interface (its hX property). */
public interface TurbulenceCoupling {
  TurbModelEnum.RANSModel getRansModel(ApplEnvironment env);

  /** Whether the walls use wall functions coupled to the heat transfer. */
  boolean hasCoupledWallFunctions(ApplEnvironment env);
}
