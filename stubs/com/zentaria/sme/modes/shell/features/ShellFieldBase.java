/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.modes.shell.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.UnitConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * A shell feature that offers time derivatives of shell fields, as the field-derivative helper
 * does for an interface: one entry per field, named by getDerivativeName.
 */
public class ShellFieldBase extends PhysicsFeatureBase implements ChildFeatureNode {
  /** The derivative names added so far. */
  protected final List<String> derivativeEntries = new ArrayList<String>();

  public ShellFieldBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }

  /** Declares the derivatives on the feature's settings. */
  public void configureSettings(FeatureSettings settings, ApplEnvironment env) {
  }

  /** Adds the derivative of one field. */
  protected void addDerivative(FeatureSettings settings, ApplEnvironment env, UnitConverter converter, String fieldName) {
    derivativeEntries.add(getDerivativeName(env, fieldName));
  }

  protected ChildFeatureNode[] createSelfFeatures() {
    return new ChildFeatureNode[0];
  }

  public boolean isStationary() {
    return false;
  }

  public String getDerivativeName(ApplEnvironment env, String fieldName) {
    return fieldName + "t";
  }
}
