/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fluid.boundary;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** A variable of a flow boundary, set to the feature's value. */
public class BoundaryVariableFeature implements FeatureLayerBase, AppModeNode {
  private final VariableDataBase variable;

  public BoundaryVariableFeature(VariableDataBase variable) {
    this.variable = variable;
  }

  /** Defines the variable on the feature's selection, set to the feature's value of it. */
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    model.recordVariable(model.scopedName(variable), model.featureVariable(variable.name(), feature), feature.selection(), null);
  }
}
