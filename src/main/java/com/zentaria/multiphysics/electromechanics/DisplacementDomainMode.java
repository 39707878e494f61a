/*
 * Supplies the domain-level displacement coupling for the electromechanics multiphysics mode on
 * top of FsiDisplacementBase. getDomainTypes offers DomainType.c for any dimension, and
 * getFieldDomainMap maps the displacement field name to DomainType.d.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.coupling.FsiDisplacementBase;

import java.util.LinkedHashMap;
import java.util.Map;

public class DisplacementDomainMode extends FsiDisplacementBase {
  public DisplacementDomainMode(ApplEnvironment appEnv) {
    super(appEnv);
  }

  /**
   * sdim and appEnv are ignored, so the result does not depend on the geometry dimension.
   */
  public DomainType[] getDomainTypes(int sdim, ApplEnvironment appEnv) {
    return new DomainType[]{
        DomainType.c};
  }

  /**
   * The key is a fresh array each call, so callers can only read the entry by iterating, because
   * arrays compare by identity.
   */
  public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature feat) {
    LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();
    domains.put(new String[]{PhysicalQuantityID.DISPLACEMENT.fieldName()}, new DomainType[]{
            DomainType.d});
    return domains;
  }
}
