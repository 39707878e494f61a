/*
 * Fluid discretization info reused for thermoacoustic fields, differing only in how a level's
 * shape order is reported.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.transport.util.FluidDiscretizationInfo;

public class ThermoDiscretizationInfo
  extends FluidDiscretizationInfo
{
  public ThermoDiscretizationInfo(IApplField field, ApplEnvironment env, String name, FluidDiscretizationInfo.FluidLevels... levels)
  {
    super(field, env, name, levels);
  }
  
  public int getShapeOrder(String level)
  {
    // Only the first entry of the level's shape-order array is returned, and any later orders are
    // ignored.
    return FluidDiscretizationInfo.FluidLevels.fromTag(level).shapeOrders()[0];
  }
}
