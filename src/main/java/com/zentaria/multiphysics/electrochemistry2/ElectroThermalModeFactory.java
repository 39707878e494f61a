/*
 * Wires the coupling's parts together: ElectroThermalFeatureProvider for features,
 * ElectroThermalGeometry for setup, ElectricPotentialVariables for results, and a plain
 * PhysicsStudiesBase for studies. "piec" is returned as the mode name.
 */
package com.zentaria.multiphysics.electrochemistry2;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PostProcessingProvider;
import com.zentaria.model.applapi.IPhysicsStudies;

public class ElectroThermalModeFactory extends PhysicsInterfaceBase {
  protected FeatureProvider createPhysicsDefinition(MultiphysicsMode applmode) {
    return new ElectroThermalFeatureProvider();
  }

  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode applmode) {
    return new ElectroThermalGeometry();
  }

  
  protected PostProcessingProvider createOutputFactory(ApplEnvironment env) {
    return new ElectricPotentialVariables();
  }

  protected String getModeName() {
    return "piec";
  }

  
  protected IPhysicsStudies createStudies(ApplEnvironment env) {
    // No addStudy calls are made, so only what PhysicsStudiesBase provides by itself is offered.
    return new PhysicsStudiesBase(env);
  }
}
