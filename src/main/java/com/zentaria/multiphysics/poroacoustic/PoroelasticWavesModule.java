/*
 * Registers the poroelastic-waves multiphysics interface under the mode name "elw". Each factory
 * method supplies one piece of it: PoroelasticModelFactory for the physics definition,
 * PoroelasticWavesVariables for mode setup, PoroelasticNameProvider for output naming, and a
 * standard set of studies.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplModeExtension;
import com.zentaria.applapi.ModelInterface;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.multiphysics.solidacoustics.PoroelasticNameProvider;
import com.zentaria.physics.util.PhysicsStudyUtil;

public class PoroelasticWavesModule extends PhysicsInterfaceBase {
   @Override
   protected ModelInterface createPhysicsDefinition(MultiphysicsMode mode) {
      return new PoroelasticModelFactory();
   }

   @Override
   protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
      return new PoroelasticWavesVariables();
   }

   @Override
   protected ApplModeExtension createOutputFactory(ApplEnvironment appenv) {
      return new PoroelasticNameProvider();
   }

   @Override
   protected String getModeName() {
      return "elw";
   }

   @Override
   protected IPhysicsStudies createStudies(ApplEnvironment appEnv) {
      // A new PhysicsStudiesBase is created for each environment and filled by
      // PhysicsStudyUtil.addStudies before it is returned.
      PhysicsStudiesBase studies = new PhysicsStudiesBase(appEnv);
      PhysicsStudyUtil.addStudies(studies);
      return studies;
   }
}
