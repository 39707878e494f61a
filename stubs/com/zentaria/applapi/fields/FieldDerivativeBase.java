/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.fields;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.UnitConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The derived quantities of an interface's fields: one time-derivative entry per field, named by
 * getDerivativeName.
 */
public class FieldDerivativeBase implements ChildFeatureNode {
  protected final ApplEnvironment env;
  /** The derivative names added so far. */
  protected final List<String> derivativeEntries = new ArrayList<String>();

  public FieldDerivativeBase(ApplEnvironment env) {
    this.env = env;
  }

  /** For subtypes that take their environment later. */
  protected FieldDerivativeBase() {
    this(null);
  }

  /** Declares the derivatives on the settings of the interface. */
  public void configureSettings(FeatureSettings settings, ApplEnvironment env) {
  }

  /** Adds the derivative of one field. */
  protected void addDerivative(FeatureSettings settings, ApplEnvironment env, UnitConverter converter, String fieldName) {
    derivativeEntries.add(getDerivativeName(env, fieldName));
  }

  protected int[] getSDimIndex(ApplEnvironment env, int vdim) {
    return new int[0];
  }

  protected ChildFeatureNode[] createSelfFeatures() {
    return new ChildFeatureNode[0];
  }

  public boolean isStationary() {
    return false;
  }

  public boolean isEnabled() {
    return true;
  }

  /** The fields of the interface this derivative covers; the host gives the interface these fields. */
  public String[] getFieldNames() {
    return new String[0];
  }

  public String getDerivativeName(ApplEnvironment env, String fieldName) {
    return fieldName + "t";
  }
}
