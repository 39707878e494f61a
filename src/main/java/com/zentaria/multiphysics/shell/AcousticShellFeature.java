/*
 * Couples a structural shell with acoustics on domains of type f. It requires the resource au and
 * yields one ShellPhysicsFeature as its sub-feature. The feature is exclusive and returns itself
 * both as its extra feature layer and as its mode node. defineVariables defines am from the
 * displacement only when a displacement quantity exists. addWeakTerms adds the
 * pressure-displacement coupling term and reads the displacement quantity unconditionally.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplFeatureBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.sme.modes.shell.subfeatures.ShellPhysicsFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ShellDB;
import com.zentaria.solid.util.ShellTagUtil;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.license.LicenseType;

import java.util.Locale;

public class AcousticShellFeature extends ApplFeatureBase implements FeatureLayerBase, AppModeNode {
    public AcousticShellFeature(ApplEnvironment env) {
        super(ShellDB.Res.n, env);
    }

    public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
        PhysicsFeatureBase[] subFeatures = new PhysicsFeatureBase[]{new ShellPhysicsFeature(env)};
        return subFeatures;
    }

    protected String[] getRequiredTags(IApplMode applModeId, int sDim) {
        return new String[]{SolidDB.Res.au.name()};
    }

    public String[] getFieldTags() {
        return fieldTags;
    }

    public final String[] getOverwrittenBy(IApplMode applMode, int sDim) {
        return new String[]{PhysicalQuantityID.PRESSURE.name().toLowerCase(Locale.ENGLISH)};
    }

    /**
     * Always the shell dimension index from ShellTagUtil, whatever vDim is.
     */
    protected int[] getSDimIndex(ApplEnvironment env, int vDim) {
        return new int[]{ShellTagUtil.shellDimIndex()};
    }

    public DomainType[] getDomainTypes(int sDim, ApplEnvironment env) {
        return new DomainType[]{DomainType.f};
    }

    /**
     * The feature lists itself as its only extra layer.
     */
    public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env) {
        return new FeatureLayerBase[]{this};
    }

    public IApplFeature.Type getType() {
        return IApplFeature.Type.EXCLUSIVE;
    }

    /**
     * The feature also serves as its own mode node.
     */
    public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env) {
        return new AppModeNode[]{this};
    }

    protected ChildFeatureNode[] getChildFeatures() {
        return new ChildFeatureNode[0];
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }

    public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
        // am is defined only when a displacement quantity exists; otherwise the method defines
        // nothing.
        if (model.getQuantity(PhysicalQuantityID.DISPLACEMENT, new String[0]) != null) {
            Expression varA = model.getApiVariable(VariableDB.ApiVar.a);
            // hG is built as a mode variable in material-frame dimensions. Its space dimensions
            // are then set to the spatial frame, so the product with a is formed in spatial
            // coordinates.
            Expression xiFmNoCsc = new Expression(env.getSDim(FrameType.material), new ModeVariableSource(env), SolidDB.Var.hG.name(), Expression.DEFAULT_MODE);
            xiFmNoCsc.setSDims(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
            // am is the negated product of a and hG on the feature selection. The property chain
            // sets add(true), turns plotting off and marks it as right-hand side.
            model.defineVariable(AcoDB.Var.am, varA.multiply(xiFmNoCsc).negate(), feature.selection(), model.variableProperties().add(true).doPlot(false).rightHandSide(true));
        }
    }

    /**
     * Adds aA times a, times the spatial displacement, as a contribution on the feature selection.
     * There is no null check here, so a displacement quantity must already exist.
     */
    public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
        // The result is aA times a times the spatial displacement, mapped to the material frame.
        Expression pres = model.getVariable(AcoDB.Var.aA);
        Expression eq2 = pres.multiply(model.getApiVariable(VariableDB.ApiVar.a));
        // The displacement variable is restricted to the spatial-frame dimension. The cast
        // requires inDimensions to return a PhysicalVariable.
        PhysicalVariable var = (PhysicalVariable)model.getQuantity(PhysicalQuantityID.DISPLACEMENT, new String[0]).variable().inDimensions(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
        eq2 = eq2.multiply(var.toExpression());
        // Variable info is taken for the dependent variable in the material frame and passed along
        // with the contribution.
        VariableInfo picard = model.getVariableInfo(model.dependentVariable(), FrameType.material);
        // The frame mapping comes after the multiply, so the displacement factor is mapped
        // together with the pressure load.
        eq2 = (Expression)eq2.mapToFrame(env.getSDim(FrameType.material), feature.getEdim());
        model.addContribution(eq2, (Selection)feature.selection(), picard);
    }

    /**
     * Defines no boundary variables.
     */
    public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    }
}
