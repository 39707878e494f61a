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

  public FeatureLayerBase[] featureLayers(PhysicsProp aprop, ApplEnvironment applenv)
  {
    return new FeatureLayerBase[0];
  }

  public com.zentaria.applapi.AppModeNode[] modeNodes(PhysicsProp aprop, ApplEnvironment applenv)
  {
    return new AppModeNode[0];
  }
  
  protected ChildFeatureNode[] childNodes()
  {
    return new ChildFeatureNode[] { this };
  }
  
  public void declareSettings(FeatureSettings fs, ApplEnvironment applenv)
  {
  }
  
  public void setDefaults(FeatureSettings fs, ApplEnvironment applenv)
  {
    fs.setDefault(HeatDB.Res.B.name(), TransportDB.Res.cj.name());
  }

  public void updateSettings(FeatureSettings fs, ApplEnvironment applenv) {
  }

  public void setDescriptions(FeatureSettings fs, ApplEnvironment applenv) {
    fs.setDescription(HeatDB.Res.B.name(), HeatDB.Res.B.descr());
  }

  public void setAllowedValues(FeatureSettings fs, ApplEnvironment applenv) {
    fs.setAllowed(HeatDB.Res.B.name(), new String[][] { { TransportDB.Res.cj.name() }, 
      { TransportDB.Res.cj.descr() } });
  }
}
