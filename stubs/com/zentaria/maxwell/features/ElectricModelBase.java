/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplModeUtil;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicsFeature;

/**
 * The base of an electric material model feature: it acts in the frames of its material and
 * brings child nodes for its material parameters.
 */
public class ElectricModelBase extends PhysicsFeatureBase {
  public ElectricModelBase(String name, String descr, String shortName, ApplEnvironment env) {
    super(name, descr, shortName, env);
  }

  /** The space dimensions the model is taken in: the material frame. */
  public SpaceDimension[] getDefaultDimensions(PhysicsFeature feature) {
    return new SpaceDimension[] {ApplModeUtil.getDimension(feature, FrameType.material)};
  }

  /** The space dimensions the model's equations are written in, for the given frame. */
  public SpaceDimension[] getDimensions(PhysicsFeature feature, FrameType frame) {
    return materialFrames(feature);
  }

  @Override
  public SpaceDimension[] materialFrames(PhysicsFeature feature) {
    return getDefaultDimensions(feature);
  }

  /** The child nodes of the model's own parameters: none in the stand-in. */
  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    return new ChildFeatureNode[0];
  }

  /** Defines the model's own variables: the stand-in's electric model has none. */
  public void addVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    addVariables(model, env, feature);
  }

  /** Whether the model acts on the geometry: not unless it says so. */
  protected boolean isGeometryEnabled() {
    return false;
  }
}
