package com.zentaria.multiphysics.corrosion;

import com.zentaria.multiphysics.deposition.DepositingElectrodeInterfaceFactory;
import com.zentaria.multiphysics.util.MultiphysicsDB;

/**
 * The depositing (here dissolving) electrode interface and its studies, under the corrosion tag.
 */
public class CorrosionInterfaceFactory extends DepositingElectrodeInterfaceFactory
{

  @Override
  protected String getModeName()
  {
    return MultiphysicsDB.Res.Corrosion.shortName();
  }
}
