/*
 * Forwards the space dimension, environment, study feature and timeIn argument unchanged to the
 * shared heat study update, adding no logic of its own.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.StudyFeature;

public class HeatStudyRefresher
extends com.zentaria.applapi.util.StudyFeatureHandler {
    public void updateHeatStudy(int sDim, ApplEnvironment env, StudyFeature studyFeature, String timeIn) {
        com.zentaria.heat.util.HeatStudyUtil.updateStudy(sDim, env, studyFeature, timeIn);
    }
}
