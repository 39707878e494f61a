/*
 * Field derivative feature that adds a time derivative for the first field tag only, at the mode's
 * maximum space dimension. Derivative names take the form d followed by the key and /dt. It
 * reports non-stationary unless a subclass overrides isStationary, as the transient physics set
 * does.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.base.FieldDerivativeBase;
import com.zentaria.model.applapi.UnitConverter;
import com.zentaria.util.exceptions.FlException;

public class TimeDerivativeField extends FieldDerivativeBase {
    public TimeDerivativeField(ApplEnvironment env) throws FlException {
        // The superclass constructor may throw FlException, which passes straight to the caller.
        super(env);
    }

    public int[] getSDimIndex(ApplEnvironment env, int vDim) {
        return new int[]{env.getSDimMax()};
    }

    public void configureSettings(FeatureSettings modeSettings, ApplEnvironment env) {
        UnitConverter converter = new UnitConverter(env.getModel(), env.getModelApplMode().model());
        // Index 0 must exist in the field tags. Clearing before adding leaves exactly one entry,
        // even after repeated configureSettings calls.
        String varName = env.getFieldTags()[0];
        this.derivativeEntries.clear();
        this.addDerivative(modeSettings, env, converter, varName);
    }

    protected ChildFeatureNode[] createSelfFeatures() {
        return new ChildFeatureNode[]{this};
    }

    public boolean isStationary() {
        return false;
    }

    public String getDerivativeName(ApplEnvironment env, String timeDerivKey) {
        return "d" + timeDerivKey + "/dt";
    }
}
