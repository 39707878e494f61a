/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;

/** A resource made of parts, one of which is the default; the same as applapi.base.ResourceImpl. */
public class ResourceImpl extends com.zentaria.applapi.base.ResourceImpl {
  public ResourceImpl(String name, String descr, ResourceDataBase[] parts, ResourceDataBase defaultPart, MultiphysicsMode mode, SDimType[] sdims) {
    super(name, descr, parts, defaultPart, mode, sdims);
  }
}
