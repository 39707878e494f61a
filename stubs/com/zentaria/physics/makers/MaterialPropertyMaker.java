/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.makers;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;

/** A node that takes a material property from the material, named by the setting that selects it. */
public class MaterialPropertyMaker implements ChildFeatureNode, AppModeNode {
  private final String name;
  private final String defaultSource;
  private final boolean required;

  public MaterialPropertyMaker(String name, String defaultSource, boolean required) {
    this.name = name;
    this.defaultSource = defaultSource;
    this.required = required;
  }

  /** The setting starts at the given source. */
  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(name, defaultSource);
  }
}
