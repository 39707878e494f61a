/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.makers;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The Maxwell variables resource of an interface. */
public class MaxwellMaker extends ResourceBase {
  public MaxwellMaker(MultiphysicsMode mode, boolean flag1, boolean flag2) {
    super("MaxwellMaker", "Maxwell variables", "mm", mode);
  }
}
