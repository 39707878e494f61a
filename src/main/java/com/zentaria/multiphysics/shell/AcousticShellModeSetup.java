/*
 * Wires the acoustic shell interface together, with the mode name acsh. It takes physics from
 * AcousticShellPhysicsSet, variable filtering from NoOpVariableFilter and plots from
 * AcousticShellPlotSet. Studies are a new PhysicsStudiesBase filled with the base studies only.
 * AcousticShellTransientSetup overrides this to add time-dependent studies.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsSetBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PlotSetBase;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.multiphysics.acousticmodes.NoOpVariableFilter;
import com.zentaria.physics.util.StudySetupUtil;

public class AcousticShellModeSetup extends PhysicsInterfaceBase {
    protected PhysicsSetBase createPhysicsDefinition(MultiphysicsMode multiphysicsMode) {
        return new AcousticShellPhysicsSet();
    }

    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode multiphysicsMode) {
        return new NoOpVariableFilter();
    }

    protected PlotSetBase createOutputFactory(ApplEnvironment env) {
        return new AcousticShellPlotSet();
    }

    protected String getModeName() {
        return "acsh";
    }

    protected IPhysicsStudies createStudies(ApplEnvironment env) {
        // Each call builds a new study container rather than reusing one.
        PhysicsStudiesBase studies = new PhysicsStudiesBase(env);
        StudySetupUtil.addBaseStudies(studies);
        return studies;
    }
}
