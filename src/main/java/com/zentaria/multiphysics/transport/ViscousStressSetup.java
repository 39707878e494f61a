/*
 * Flow feature that attaches NonIsothermalFlowFeature both as its only extra feature layer and as
 * its only app mode node, creating a new instance on each call. The public constructor passes just
 * the environment to FlowFeatureBase; the protected one also passes a resource database.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.FlowFeatureBase;
import com.zentaria.util.exceptions.FlException;

public class ViscousStressSetup extends FlowFeatureBase
{
  public ViscousStressSetup(ApplEnvironment applEnvironment)
    throws FlException
  {
    super(applEnvironment);
  }
  
  protected ViscousStressSetup(ResourceDataBase resourceDataBase, ApplEnvironment applEnvironment)
  {
    super(resourceDataBase, applEnvironment);
  }
  
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
    throws FlException
  {
    // A fresh instance is returned each call, as in getAppModeNodes.
    return new FeatureLayerBase[] { new NonIsothermalFlowFeature() };
  }
  
  public AppModeNode[] getAppModeNodes(PhysicsFeature physicsFeature, ApplEnvironment applEnvironment)
    throws FlException
  {
    return new AppModeNode[] { new NonIsothermalFlowFeature() };
  }
}
