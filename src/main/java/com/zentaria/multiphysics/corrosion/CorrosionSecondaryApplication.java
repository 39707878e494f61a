package com.zentaria.multiphysics.corrosion;

import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.multiphysics.deposition.SecondaryElectrodepositionMode;

/**
 * Corrosion on the secondary current distribution: the electrodeposition mode's interface under the corrosion tag.
 */
public class CorrosionSecondaryApplication extends SecondaryElectrodepositionMode
{

  @Override
  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    return new CorrosionInterfaceFactory();
  }
}
