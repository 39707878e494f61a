/*
 * Discretization feature that supplies a NonIsothermalFlowVariables node both as an extra feature
 * layer and as an app-mode node. Each getter builds a new instance, so the two calls never share
 * one object.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.DiscretizationFeatureBase;
import com.zentaria.util.exceptions.FlException;

public class DiscretizationFeature extends DiscretizationFeatureBase {
  public DiscretizationFeature(ApplEnvironment env) throws FlException {
    super(env);
  }

  /**
   * Returns a one-element array and reads neither feat nor env.
   */
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feat, ApplEnvironment env) throws FlException
  {
    return new FeatureLayerBase[] { new NonIsothermalFlowVariables() };
  }

  public AppModeNode[] getAppModeNodes(PhysicsFeature feat, ApplEnvironment env) throws FlException
  {
    return new AppModeNode[] { new NonIsothermalFlowVariables() };
  }
}
