/*
 * Registers the dilute-species physics interface under the mode name "rfds": ChemTransportMode
 * supplies its features, FeatureFilterMode its setup and DiluteSpeciesExtension its output.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplModeExtension;
import com.zentaria.applapi.ModeFeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.chem.interfaces.DiluteSpeciesExtension;

public class DiluteSpeciesInterface extends com.zentaria.applapi.PhysicsInterfaceBase
{
  protected ModeFeatureProvider createPhysicsDefinition(MultiphysicsMode mode)
  {
    // ChemTransportMode removes inherited defaults and adds the effective diffusivity feature when
    // features are reconfigured.
    return new ChemTransportMode();
  }

  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
  {
    return new FeatureFilterMode();
  }

  protected ApplModeExtension createOutputFactory(ApplEnvironment env)
  {
    return new DiluteSpeciesExtension();
  }

  protected String getModeName()
  {
    return "rfds";
  }
}
