/*
 * Wires the acoustic physics interface to its parts: an AcousticsFeatureSet for features,
 * VelocityVariableFilter as the mode setup, AcousticsPlotCreator for output, and the mode name
 * astd. The studies and study steps come from StudyUtil.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.StudyUtil;

public class StudyModeFactory extends PhysicsInterfaceBase {

  protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode multiPhysicsModeParent) {
			return new AcousticsFeatureSet();
	}
	
	protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mm)
	{
		return new VelocityVariableFilter();
	}
	
	protected OutputFactory createOutputFactory(ApplEnvironment applEnvironment)
	{
		  return new AcousticsPlotCreator();
	}
	
	protected String getModeName()
	{
	  return "astd";
	}
		
	protected IPhysicsStudies createStudies(ApplEnvironment ae){
		PhysicsStudiesBase phys = new PhysicsStudiesBase(ae);
		// Studies are added before their study steps on the same PhysicsStudiesBase.
		StudyUtil.addStudies(phys); 
		StudyUtil.addStudySteps(phys);
	  
	  return phys;
	}

}
