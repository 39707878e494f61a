/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.transport.util.TransportDB;

/**
 * The flow interface's wall (iK). Its wall condition (B) is no slip (eL) unless set otherwise.
 */
public class WallBoundaryFeature extends PhysicsFeatureBase implements ChildFeatureNode {
  public WallBoundaryFeature(ApplEnvironment env) {
    super(TransportDB.Res.iK, env);
  }

  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(TransportDB.Res.B.name(), TransportDB.Res.eL.name());
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
