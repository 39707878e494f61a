/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/**
 * A periodic condition: it maps the fields named by getPeriodicFieldNames from source to
 * destination boundaries in a frame, and adds its constraints among the feature's weak terms.
 */
public class PeriodicConditionBase extends PhysicsFeatureBase implements ChildFeatureNode {
  protected final FrameType frameType;

  public PeriodicConditionBase(ApplEnvironment env, ResourceDataBase res, FrameType frameType) {
    super(res, env);
    this.frameType = frameType;
  }

  /** The fields the condition maps. */
  protected String[] getPeriodicFieldNames(Physics physics) {
    return new String[0];
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    addPeriodicConstraints(model, env, feature);
  }

  /** Adds the condition's constraints; the base condition adds none of its own. */
  protected void addPeriodicConstraints(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  /** The boundaries the condition maps to: the feature's selection. */
  protected Selection destinationSelection(PhysicsFeature feature) {
    return feature.selection();
  }

  /** The coordinates of the source points that map to a destination point, in the condition's frame. */
  protected String[] mappingArguments(PhysicsFeature feature, boolean toSource) {
    String[] coords = new SpaceDimension(frameType, feature.getApplmode().getModel().sdimType()).names();
    String[] args = new String[coords.length];
    for (int i = 0; i < coords.length; i++) {
      args[i] = (toSource ? "src." : "dst.") + coords[i];
    }
    return args;
  }

  /** Turns a mapped vector expression by the mapping's rotation; the stand-in maps by translation only. */
  protected Expression transformExpression(ApplEnvironment env, PhysicsFeature feature, Expression expr) {
    return expr;
  }
}
