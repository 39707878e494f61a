package com.zentaria.multiphysics.corrosion;

import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.multiphysics.deposition.TertiaryElectrodepositionMode;

/**
 * Corrosion on the tertiary (Nernst-Planck) current distribution: the electrodeposition mode's
 * interface under the corrosion tag.
 */
public class CorrosionTertiaryApplication extends TertiaryElectrodepositionMode
{

  @Override
  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    return new CorrosionInterfaceFactory();
  }
}
