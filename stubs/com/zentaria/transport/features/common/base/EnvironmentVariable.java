/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.common.base;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.transport.features.species.resources.DescribedResource;

/** A variable as an interface shows it, under another host name. */
public class EnvironmentVariable extends DescribedResource {
  public EnvironmentVariable(ApplEnvironment env, VariableDataBase variable) {
    super(env, variable);
  }
}
