/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResourceBase;

/** The default frequency setting of an environment. */
public class DefaultFrequency extends ResourceBase {
  private final String value;

  public DefaultFrequency(ApplEnvironment env, String value) {
    super("DefaultFrequency", "Default frequency", "freq", env);
    this.value = value;
  }

  @Override
  public String toString() {
    return getName() + " = " + value;
  }
}
