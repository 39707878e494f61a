/*
 * Transient setup for the acoustic shell interface, with the mode name acshtd. It uses
 * AcousticShellTransientPhysicsSet and keeps the parent's variable filter and plot set. Its
 * studies are the base studies followed by the time-dependent studies.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsSetBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.StudySetupUtil;

public class AcousticShellTransientSetup extends AcousticShellModeSetup {
    @Override
    protected PhysicsSetBase createPhysicsDefinition(MultiphysicsMode multiphysicsMode) {
        return new AcousticShellTransientPhysicsSet();
    }

    @Override
    protected String getModeName() {
        return "acshtd";
    }

    @Override
    protected IPhysicsStudies createStudies(ApplEnvironment env) {
        PhysicsStudiesBase studies = new PhysicsStudiesBase(env);
        StudySetupUtil.addBaseStudies(studies);
        // Time-dependent studies are added after the base studies, into the same container.
        StudySetupUtil.addTimeDependentStudies(studies);
        return studies;
    }
}
