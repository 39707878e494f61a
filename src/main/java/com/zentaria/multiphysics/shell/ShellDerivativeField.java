/*
 * Shell field feature that adds time derivatives of the second and third field tags. It acts on
 * domains of types f and g, at the shell dimension index. Derivative names take the form d
 * followed by the field name and /dt. The selection filter uses the shell filter index together
 * with the feature's entity dimension.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.util.SelectionFilterBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.UnitConverter;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.sme.modes.shell.features.ShellFieldBase;
import com.zentaria.solid.util.ShellTagUtil;

public class ShellDerivativeField extends ShellFieldBase {
    public ShellDerivativeField(ApplEnvironment env) {
        super(VariableDB.ApiRes.E, env);
    }

    public int[] getSDimIndex(ApplEnvironment env, int vDim) {
        return new int[]{ShellTagUtil.shellDimIndex()};
    }

    public DomainType[] getDomainTypes(int sDim, ApplEnvironment env) {
        return new DomainType[]{DomainType.f, DomainType.g};
    }

    public void configureSettings(FeatureSettings modeSettings, ApplEnvironment env) {
        UnitConverter converter = new UnitConverter(env.getModel(), env.getModelApplMode().model());
        String[] fieldNames = env.getFieldTags();

        // Clearing first keeps repeated configureSettings calls from piling up entries. Only
        // indexes 1 and 2 are read, so getFieldTags must return at least three tags, and tag 0
        // gets no derivative here.
        this.derivativeEntries.clear();
        this.addDerivative(modeSettings, env, converter, fieldNames[1]);
        this.addDerivative(modeSettings, env, converter, fieldNames[2]);
    }

    protected ChildFeatureNode[] createSelfFeatures() {
        return new ChildFeatureNode[]{this};
    }

    public boolean isStationary() {
        // Non-stationary by default. AcousticShellTransientPhysicsSet overrides this to true.
        return false;
    }

    public String getDerivativeName(ApplEnvironment env, String fieldName) {
        // For example, a field named w gives dw/dt.
        return "d" + fieldName + "/dt";
    }

    public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feature) {
        return new SelectionFilterBase(physics, feature, ShellTagUtil.filterDimIndex(), feature.getEdim());
    }
}
