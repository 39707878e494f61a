/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.properties.PropertyEntry;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.util.license.LicenseType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A set of variables of an interface, offered on the given space dimensions (all when none are named). */
public class VariableSetFeature extends ResourceBase {
  public VariableSetFeature(ResourceDataBase res, boolean flag, MultiphysicsMode mode, SDimType[] sdims) {
    super(res, mode);
  }

  /** The finished resource. */
  public VariableSetFeature build() {
    return this;
  }

  /** Licence rows by the value of the set that needs them. */
  private final List<String> licences = new ArrayList<String>();

  /** The licences a value of the set needs, one row. */
  public void setLicense(String value, LicenseType[] licences) {
    this.licences.add(value + " " + Arrays.toString(licences).replace('[', '{').replace(']', '}').replace(" ", ""));
  }

  public void setLicenseRequirement(String value, LicenseType[] licences) {
    setLicense(value, licences);
  }

  /** The licences a value of the set needs, any one of the rows. */
  public void setLicenses(String value, LicenseType[][] licences) {
    for (LicenseType[] row : licences) {
      setLicense(value, row);
    }
  }

  /** The entries the set is made of; none by default. */
  protected PropertyEntry[] createProperties(ApplEnvironment env, PhysicsProp prop) {
    return new PropertyEntry[0];
  }

  /** The set's entries declare its settings. */
  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    return createProperties(env, env.getModelApplMode().prop(getName()));
  }

  @Override
  public String toString() {
    return getName() + (licences.isEmpty() ? "" : " licences " + licences);
  }
}
