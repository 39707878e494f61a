/*
 * Registers a resource node that adds no extra features or mode nodes and lists itself as its only
 * child feature. Its settings callbacks handle a single setting, HeatDB.Res.B. setDefaults gives
 * it TransportDB.Res.cj as the default. setupGroups attaches a description to it. finalizeSettings
 * limits its allowed values to that same single choice, with its description. defineParams and
 * setupDependencies do nothing.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;

public class HeatInterface
  extends ResourceBase
  implements ChildFeatureNode
{
  public HeatInterface(ApplEnvironment applenv)
  {
    super(HeatDB.Res.A.name(), HeatDB.Res.A.descr(), applenv);
  }

  public FeatureLayerBase[] getExtraFeatures(PhysicsProp aprop, ApplEnvironment applenv)
  {
    return new FeatureLayerBase[0];
  }

  public com.zentaria.applapi.AppModeNode[] getAppModeNodes(PhysicsProp aprop, ApplEnvironment applenv)
  {
    return new AppModeNode[0];
  }
  
  protected ChildFeatureNode[] getChildFeatures()
  {
    // The node returns itself, so the child feature list holds exactly one entry.
    return new ChildFeatureNode[] { this };
  }
  
  public void defineParams(FeatureSettings fs, ApplEnvironment applenv)
  {
  }
  
  public void setDefaults(FeatureSettings fs, ApplEnvironment applenv)
  {
    // This default must stay the first entry of the allowed list set in finalizeSettings, because
    // that list has only this one value.
    fs.setDefault(HeatDB.Res.B.name(), TransportDB.Res.cj.name());
  }

  public void setupDependencies(FeatureSettings fs, ApplEnvironment applenv) {
  }

  public void setupGroups(FeatureSettings fs, ApplEnvironment applenv) {
    fs.setDescription(HeatDB.Res.B.name(), HeatDB.Res.B.descr());
  }

  public void finalizeSettings(FeatureSettings fs, ApplEnvironment applenv) {
    // The array holds the allowed names in its first row and their descriptions in its second,
    // matched by index.
    fs.setAllowed(HeatDB.Res.B.name(), new String[][] { { TransportDB.Res.cj.name() }, 
      { TransportDB.Res.cj.descr() } });
  }
}
