/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;

/** A set of variables an interface shows as one resource, in the given space dimensions (all if none). */
public class VariableSetFeature extends ResourceBase {
  private final boolean shared;
  private final SDimType[] sdims;

  public VariableSetFeature(ResourceDataBase res, boolean shared, ApplEnvironment env, SDimType[] sdims) {
    super(res, env);
    this.shared = shared;
    this.sdims = sdims;
  }

  /** The finished resource. */
  public ResourceBase build() {
    return this;
  }
}
