/*
 * Supplies the factories that the PhysicsInterfaceBase base class calls to assemble the acoustics
 * coupling interface: a feature definition, a mode setup, a plot creator and a study set. Each
 * factory method builds a new object on every call. getModeName returns the fixed identifier
 * "acsl".
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PlotCreator;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.PhysicsStudiesUtil;

public class AcousticsApplMode extends PhysicsInterfaceBase {
  protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode mpmode) {
    return new AcousticsFeatureSetup();
  }
  
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mpmode) {
    return new SpeedOfSoundFilter();
  }
  
  protected PlotCreator createOutputFactory(ApplEnvironment appl) {
    return new AcousticsPlotCreator();
  }
  
  protected String getModeName() {
    return "acsl";
  }
  
  protected IPhysicsStudies createStudies(ApplEnvironment appl) {
    // Creates a new study set for each call and lets PhysicsStudiesUtil add its analyses, so the
    // set is already configured when it is returned.
    PhysicsStudiesBase physicsStudiesBase = new PhysicsStudiesBase(appl);
    PhysicsStudiesUtil.configureStudies(physicsStudiesBase);
    return physicsStudiesBase;
  }
}
