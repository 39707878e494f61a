/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.base;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;

/** A resource of an interface made of other resources, with a default one. */
public class ResourceImpl extends ResourceBase {
  private final ResourceDataBase[] parts;
  private final ResourceDataBase defaultPart;

  public ResourceImpl(String name, String descr, ResourceDataBase[] parts, ResourceDataBase defaultPart, MultiphysicsMode mode, SDimType[] sdims) {
    super(name, descr, name, mode);
    this.parts = parts;
    this.defaultPart = defaultPart;
  }

  @Override
  public String toString() {
    return super.toString() + " of " + java.util.Arrays.toString(parts) + " default " + defaultPart;
  }
}
