/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;

/** A set of variables of an interface, offered on the given space dimensions (all when none are named). */
public class VariableSetFeature extends ResourceBase {
  public VariableSetFeature(ResourceDataBase res, boolean flag, MultiphysicsMode mode, SDimType[] sdims) {
    super(res, mode);
  }

  /** The finished resource. */
  public VariableSetFeature build() {
    return this;
  }
}
