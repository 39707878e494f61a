/*
 * Defines a shell feature that adds a load to the weak form. The load is the jump of the
 * AcoDB.Var.aA variable between its "down" and "up" sides, multiplied by the api variable a. That
 * product is dotted with the displacement test function, and the result is added on the feature's
 * selection in the material frame. The feature is exclusive and is overwritten by the pressure
 * quantity. It supplies one ShellPhysicsFeature layer and sends the same symbol list to two study
 * steps.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.SettingsBuilder;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.sme.modes.shell.features.ShellPhysicsFeature;
import com.zentaria.solid.equations.aco.AcoStudyUtil;
import com.zentaria.solid.features.base.SolidFeatureBase;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ShellDB;
import com.zentaria.solid.util.ShellTagUtil;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.license.LicenseType;

import java.util.Locale;

public class ShellPressureLoad extends SolidFeatureBase implements FeatureLayerBase {

    public ShellPressureLoad(ApplEnvironment env) {
        super(ShellDB.Res.o, env);
    }

    public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
        // Each call builds a new ShellPhysicsFeature, so callers never share one instance.
        return new PhysicsFeatureBase[]{new ShellPhysicsFeature(env)};
    }

    protected String[] getRequiredTags(IApplMode mode, int sDim) {
        // Mode and sDim are ignored, so this single tag is required in every case.
        String[] requiredNames = new String[]{SolidDB.Res.au.name()};
        return requiredNames;
    }

    public String[] getFieldTags() {
        return this.fieldTags;
    }

    public int[] getSDimIndex(ApplEnvironment env, int vDim) {
        // vDim is ignored and the shell domain id is always the only entry.
        return new int[]{ShellTagUtil.shellDomainId()};
    }

    @Override
    public final String[] getOverwrittenBy(IApplMode mode, int sDim) {
        // Locale.ENGLISH keeps the lowercase result fixed at "pressure" under any default locale,
        // such as Turkish with its dotless i.
        String[] ss = new String[]{PhysicalQuantityID.PRESSURE.name().toLowerCase(Locale.ENGLISH)};
        return ss;
    }

    protected Expression createPressureVariable(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
        // The base expression is built on the material-frame dimension, then given the spatial
        // dimension so it can be dotted with the api variable.
        Expression exp = new Expression(env.getSDim(FrameType.material), new ModeVariableSource(env), SolidDB.Var.hG.name(), Expression.DEFAULT);
        exp.withDimensions(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
        Expression yexp = model.apiVariable(VariableDB.ApiVar.a).dot(exp).simplify();
        return yexp;
    }

    public DomainType[] getDomainTypes(int id, ApplEnvironment env) {
        return new DomainType[]{DomainType.g};
    }

    public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env) {
        return new FeatureLayerBase[]{this};
    }

    public IApplFeature.Type getType() {
        return IApplFeature.Type.EXCLUSIVE;
    }

    protected ChildFeatureNode[] getChildFeatures() {
        return new ChildFeatureNode[0];
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }

    @Override
    public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
        // The base class adds its weak terms first, and this method then adds one more expression.
        super.addWeakTerms(model, env, feature);
        Expression aco = model.variable(AcoDB.Var.aA);
        Expression pb = model.apiVariable(VariableDB.ApiVar.a);
        // Load from the difference between the "down" and "up" side values
        Expression yexp = aco.side("down").minus(aco.side("up")).times(pb);
        // Only the first displacement variable is used, and it is given spatial dimensions to
        // match yexp's components for the dot product.
        PhysicalVariable vdu = (PhysicalVariable) model.quantityVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]).first().withDimensions(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
        VariableInfo info = model.variableInfo(model.mode(), FrameType.material);
        // Dotting with the test function gives the virtual-work term, which is restricted to the
        // material dimension and the feature's edim before it is added.
        model.addExpression((Expression) yexp.dot(vdu.test()).restrict(env.getSDim(FrameType.material), feature.getEdim()), (Selection) feature.selection(), info);
    }

    public StudyContributions getStudyContributions(StudyFeature studyNode, PhysicsFeature physicsNode, ApplEnvironment ctx) {
        SettingsBuilder contr1 = new SettingsBuilder();
        // One list pairs the symbols of api variable a and Var.hG, and both steps below reuse it.
        contr1.beginList().add(VariableDB.ApiVar.a.symbol(), SolidDB.Var.hG.symbol()).endList();
        SettingsBuilder contr2 = new SettingsBuilder();
        // The step "1" tag maps to the list's string form.
        contr2.set(AcoStudyUtil.stepTag("1", studyNode, ctx).toString(), contr1.toString());
        SettingsBuilder contr3 = new SettingsBuilder();
        // Step "2" gets the identical list, so the two contributions differ only in their step
        // tag.
        contr3.set(AcoStudyUtil.stepTag("2", studyNode, ctx).toString(), contr1.toString());
        return new StudyContributions(new SettingsBuilder[]{contr2, contr3});
    }

}
