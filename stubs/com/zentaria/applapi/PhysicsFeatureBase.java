/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.util.license.LicenseType;

/**
 * A feature an interface adds to the model. The host places it, gives its settings to its child
 * nodes, then calls the three node hooks with the model node it made for it.
 */
public class PhysicsFeatureBase extends ResourceBase {
  public PhysicsFeatureBase(String name, String descr, String shortName, ApplEnvironment env) {
    super(name, descr, shortName, env);
  }

  public PhysicsFeatureBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }

  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  /** Features this one is made of; the host places and runs each of them too. */
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    return new PhysicsFeatureBase[0];
  }

  /** Nodes that declare this feature's settings. */
  protected ChildFeatureNode[] getChildFeatures() {
    return new ChildFeatureNode[0];
  }

  public LicenseType[] licenseRequirements() {
    return new LicenseType[0];
  }

  public String[] getOverwrittenBy(IApplMode mode, int sdim) {
    return new String[0];
  }
}
