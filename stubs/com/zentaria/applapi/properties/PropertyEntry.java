/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.properties;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;

/**
 * An entry of the settings of an interface property (a variable set, a heat model): it declares
 * the entry, under its kind, for the property it belongs to.
 */
public class PropertyEntry implements ChildFeatureNode {
  private final String property;
  protected final ApplEnvironment env;

  public PropertyEntry(String property, ApplEnvironment env) {
    this.property = property;
    this.env = env;
  }

  public String getProperty() {
    return property;
  }

  public void defineParams(FeatureSettings settings, ApplEnvironment env) {
    settings.addProperty(getClass().getSimpleName(), property);
  }
}
