package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.StudyFeature;

public class HeatStudyInitializer
extends com.zentaria.applapi.util.StudyFeatureHandler {
    /**
     * Passes sDim, env, the study feature and tag unchanged to the shared heat study update.
     */
    public void createResults(int sDim, ApplEnvironment env, StudyFeature studyFeature, String tag) {
        com.zentaria.heat.util.HeatStudyUtil.updateStudy(sDim, env, studyFeature, tag);
    }
}
