/*
 * Declares domain types for the coupled interface. Domains are typed as solid at every dimension,
 * while the velocity field is mapped to fluid domains only.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.base.DomainTypeFeature;

import java.util.LinkedHashMap;
import java.util.Map;

public class VelocityDomainTypes extends DomainTypeFeature
{
  public VelocityDomainTypes(ApplEnvironment appl)
  {
    super(appl);
  }
  
  public DomainType[] getDomainTypes(int dim, ApplEnvironment appl)
  {
    return new DomainType[] { DomainType.SOLID };
  }
  
  public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature feature)
  {
    // Velocity is the only entry. Each key is an array of field names, paired with the domain
    // types those fields apply to.
    LinkedHashMap<String[], DomainType[]> fDMap = new LinkedHashMap();
    fDMap.put(new String[] { PhysicalQuantityID.VELOCITY.fieldName() }, new DomainType[] { DomainType.FLUID });
    return fDMap;
  }
}
