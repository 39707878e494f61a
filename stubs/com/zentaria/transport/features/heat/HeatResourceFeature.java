/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.settings.SettingItem;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.util.HeatDB;

/**
 * The heat model property (A) of an interface, under the host's other name: its settings, and
 * the items it is made of (createFeatures), which declare their own settings.
 */
public class HeatResourceFeature extends ResourceBase implements ChildFeatureNode {
  public HeatResourceFeature(ApplEnvironment env) {
    super(HeatDB.Res.A, env);
  }

  protected SettingItem[] createFeatures(ApplEnvironment env, PhysicsProp prop) {
    return new SettingItem[0];
  }

  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    return createFeatures(env, env.getModelApplMode().prop(getName()));
  }
}
