/*
 * Exclusive shell feature on domains of type d. It requires the resource au and yields one
 * ShellPhysicsFeature as its sub-feature. Its own resource p is also the tag it is overwritten by.
 * It adds no mode nodes, child features or license requirements. When the mode's selection is
 * empty, it supplies default and secondary shell layers as extra features.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ShellFeatureBase;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.sme.modes.shell.ShellDefaultLayer;
import com.zentaria.sme.modes.shell.ShellSecondaryLayer;
import com.zentaria.sme.modes.shell.subfeatures.ShellPhysicsFeature;
import com.zentaria.solid.util.ShellDB;
import com.zentaria.solid.util.ShellTagUtil;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.license.LicenseType;

public class ShellLayerFeature extends ShellFeatureBase {
    public ShellLayerFeature(ApplEnvironment env) {
        super(ShellDB.Res.p, env);
    }

    public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
        PhysicsFeatureBase[] subFeatures = new PhysicsFeatureBase[]{new ShellPhysicsFeature(env)};
        return subFeatures;
    }

    protected String[] getRequiredTags(IApplMode applModeId, int sDim) {
        return new String[]{SolidDB.Res.au.name()};
    }

    public String[] getFieldTags() {
        // Returns the inherited fieldTags array itself, with no copy made here.
        return fieldTags;
    }

    protected int[] getSDimIndex(ApplEnvironment env, int vDim) {
        // Always the shell dimension index, whatever vDim is.
        return new int[]{ShellTagUtil.shellDimIndex()};
    }

    public final String[] getOverwrittenBy(IApplMode applMode, int sDim) {
        return new String[]{ShellDB.Res.p.name()};
    }

    public DomainType[] getDomainTypes(int sDim, ApplEnvironment env) {
        return new DomainType[]{DomainType.d};
    }

    public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env) {
        // An empty mode selection yields two new layer objects on each call, a ShellDefaultLayer
        // and then a ShellSecondaryLayer. Any non-empty selection yields an empty array.
        return env.getModelApplMode().selection().isEmpty() ? new FeatureLayerBase[]{new ShellDefaultLayer(), new ShellSecondaryLayer()} : new FeatureLayerBase[0];
    }

    public IApplFeature.Type getType() {
        return IApplFeature.Type.EXCLUSIVE;
    }

    public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env) {
        return new AppModeNode[0];
    }

    protected ChildFeatureNode[] getChildFeatures() {
        return new ChildFeatureNode[0];
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }
}
