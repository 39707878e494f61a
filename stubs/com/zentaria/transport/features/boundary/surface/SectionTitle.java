/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary.surface;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.transport.features.species.resources.DescribedResource;

/** A data base entry as the title of a section, under another host name. */
public class SectionTitle extends DescribedResource {
  public SectionTitle(ApplEnvironment env, ResourceDataBase resource) {
    super(env, resource);
  }

  public SectionTitle(ApplEnvironment env, VariableDataBase variable) {
    super(env, variable);
  }
}
