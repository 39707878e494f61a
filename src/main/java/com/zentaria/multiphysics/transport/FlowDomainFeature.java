/*
 * Turbulent-wall feature that keeps all inherited behavior and only reports TransportDB.Res.cj as
 * its tag, the tag getDomainNames gives fluid domains.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.util.TransportDB;

public class FlowDomainFeature extends TurbulentWallFeatures
{
  public FlowDomainFeature(ApplEnvironment applEnv)
  {
    super(applEnv);
  }

  @Override
  protected String getApplfeatureTag() {
    return TransportDB.Res.cj.name();
  }
}
