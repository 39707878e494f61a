/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.TurbModelEnum;

/** A flow feature that suggests boundary layers next to the walls of a flow. */
public class WallMeshFeature extends PhysicsFeatureBase {
  public WallMeshFeature(ApplEnvironment env) {
    super("WallMeshFeature", "Wall mesh", "wmesh", env);
  }

  /** Adds the boundary layers for the turbulence model; none by default. */
  protected void addBoundaryLayers(PhysicsFeature wall, AutoMeshSuggestion suggestion, TurbModelEnum.RANSModel model, boolean coarse) {
  }

  /** The feature whose selections get the layers. */
  protected String getBoundaryFeatureId() {
    return getName();
  }

  @Override
  public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature feature, IApplMode mode) {
    AutoMeshSuggestion suggestion = new AutoMeshSuggestion();
    addBoundaryLayers(feature, suggestion, TurbModelEnum.RANSModel.NONE, false);
    return suggestion;
  }
}
