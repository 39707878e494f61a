/*
 * Registers the concentrated-species physics interface under the mode name "rfcs", pairing a
 * MassTransportModeSetup definition with a ConcentratedSpeciesExtension for output. It uses the
 * same FeatureFilterMode setup as DiluteSpeciesInterface.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplModeExtension;
import com.zentaria.applapi.ModeFeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.chem.interfaces.ConcentratedSpeciesExtension;

public class ConcentratedSpeciesInterface extends com.zentaria.applapi.PhysicsInterfaceBase
{
  protected com.zentaria.applapi.FeatureSetBase createPhysicsDefinition(MultiphysicsMode mode)
  {
    return new MassTransportModeSetup();
  }

  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
  {
    return new FeatureFilterMode();
  }

  protected ApplModeExtension createOutputFactory(ApplEnvironment env)
  {
    return new ConcentratedSpeciesExtension();
  }

  protected String getModeName()
  {
    return "rfcs";
  }
}
