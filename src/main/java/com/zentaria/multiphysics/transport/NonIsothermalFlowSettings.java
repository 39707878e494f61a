/*
 * Supplies the non-isothermal flow interface's physics definition, mode setup and chemistry output
 * factory as new instances on each call, and the mode name "slpf".
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChemistrySettings;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsSettings;
import com.zentaria.chem.util.DefaultChemistrySettings;

public class NonIsothermalFlowSettings extends PhysicsInterfaceBase
{
  protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode mmode)
  {
    return new TransportHeatPhysics();
  }

  protected PhysicsSettings createModeSetup(MultiphysicsMode mode)
  {
    return new TwoDimTransportPhysics();
  }

  protected ChemistrySettings createOutputFactory(ApplEnvironment env)
  {
    return new DefaultChemistrySettings();
  }

  protected String getModeName()
  {
    return "slpf";
  }
}
