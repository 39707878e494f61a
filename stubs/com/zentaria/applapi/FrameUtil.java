/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.applapi.FeatureSettings;

/**
 * The frames of an interface: the material frame it is defined in, and the spatial frame whose
 * coordinates field moves with the deformation. The spatial frame's field is named after the frame
 * and has one component per spatial coordinate.
 */
public class FrameUtil {
  /** The frame this utility moves. */
  public FrameType frameType() {
    return FrameType.spatial;
  }

  /** The name of the field that holds the frame's coordinates. */
  public String getFieldName(ApplEnvironment env) {
    return frameType().name();
  }

  /** The names of the frame field's components: the frame's coordinates. */
  public String[] frameFieldNames(ApplEnvironment env) {
    return env.getSDim(frameType()).names();
  }

  /** The names of the resources the frame brings into an interface: its field. */
  public String[] getFrameResourceNames(ApplEnvironment env) {
    return new String[] {getFieldName(env)};
  }

  public String[] getFrameNames(ApplEnvironment env) {
    return frameFieldNames(env);
  }

  /** The name of the frame field's variable. */
  public String frameVariableName(ApplEnvironment env) {
    return getFieldName(env);
  }

  /** The shape order of the frame field: the stand-in's frames are linear. */
  public int frameShapeOrder(Appl2Model model, ApplEnvironment env) {
    return 1;
  }

  /** The frame field: the vector of the frame's coordinates. */
  public Expression frameField(ApplEnvironment env) {
    return new Expression("[" + String.join(",", frameFieldNames(env)) + "]");
  }

  /** The gradient of the frame field in the material frame. */
  public Expression getFrameTensor(ApplEnvironment env) {
    return frameField(env).grad(env.getSDim(FrameType.material));
  }

  /** Defines the frame field's variable on the feature's selection. */
  public void addFrameVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    model.recordVariable(env.getModelApplMode().shortScopeDot() + frameVariableName(env), frameField(env), feature.selection(), null);
  }

  /** Adds the equation that moves the frame on the feature's selection. */
  public void addFrameEquations(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    model.recordEquation("frame", frameField(env), feature.selection());
  }

  /** The velocity of the frame: the time derivative of its field. */
  public Expression frameVelocity(ApplEnvironment env) {
    return frameField(env).timeDerivative(env.getSDim(frameType()));
  }

  public Expression frameVariable(ApplEnvironment env) {
    return frameField(env);
  }

  public String frameTag(ApplEnvironment env) {
    return frameVariableName(env);
  }

  public int frameOrder(Appl2Model model, ApplEnvironment env) {
    return frameShapeOrder(model, env);
  }

  /** Adds the frame field as a dependent variable on the feature's selection. */
  public void addFrameShape(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    model.recordEquation("shape", frameField(env), feature.selection());
  }

  /** Declares the frame settings of a property: the frame its field moves. */
  public void setupFrame(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault("frame", frameType().name());
  }
}
