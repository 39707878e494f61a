/*
 * Defines the Joule heating with thermal expansion interface through overrides of
 * PhysicsInterfaceBase: a feature set holding one overwritten Joule heating feature, a
 * ThermomechanicalVariables mode setup, a ResultsCreator output factory, the
 * Electrothermomechanical short name as mode name, and the studies. The study list is read from
 * the environment cast to MultiphysicsMode, so it follows whatever that mode returns from
 * getValidAnalysisTypes.
 */
package com.zentaria.multiphysics.thermalstress;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.multiphysics.util.MultiphysicsDB;

import java.util.List;

/**
 * Interface for Joule heating with thermal expansion: the Joule heating feature, the
 * thermomechanical variable rewrite, the stress, current density and temperature plots, and one
 * study for each analysis the mode offers.
 */
public class JouleThermalStressApplDef extends PhysicsInterfaceBase {

    protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode mode) {
        // The anonymous set ignores the outer mode argument and adds features against the mode
        // passed to addFeatures.
        return new FeatureSetBase() {
            protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mm) {
                features.add(new OverwrittenFeature(mm, MultiphysicsDB.Res.JouleHeating));
            }
        };
    }

    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
        // A new setup object on each call; the mode argument is not used.
        return new ThermomechanicalVariables();
    }

    protected OutputFactory createOutputFactory(ApplEnvironment env) {
        return new ResultsCreator();
    }

    protected String getModeName() {
        return MultiphysicsDB.Res.Electrothermomechanical.shortName();
    }

    /**
     * The cast throws ClassCastException when env is not a MultiphysicsMode.
     */
    protected IPhysicsStudies createStudies(ApplEnvironment env) {
        PhysicsStudiesBase studies = new PhysicsStudiesBase(env);
        // One study is added per valid analysis type, in the order the mode returns them.
        for (AnalysisID analysis : ((MultiphysicsMode) env).getValidAnalysisTypes()) {
            studies.addStudy(analysis);
        }
        return studies;
    }
}
