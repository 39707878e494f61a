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

    public ShellPressureLoad(ApplEnvironment physics) {
        super(ShellDB.Res.o, physics);
    }

    public PhysicsFeatureBase[] createFeatures(ApplEnvironment physics) {
        return new PhysicsFeatureBase[]{new ShellPhysicsFeature(physics)};
    }

    protected String[] getRequiredTags(IApplMode mode, int feature) {
        String[] requiredNames = new String[]{SolidDB.Res.au.name()};
        return requiredNames;
    }

    public String[] getFieldTags() {
        return this.fieldTags;
    }

    public int[] getSDimIndex(ApplEnvironment geom, int feature) {
        return new int[]{ShellTagUtil.shellDomainId()};
    }

    @Override
    public final String[] getOverwrittenBy(IApplMode mode, int feature) {
        // Locale.ENGLISH keeps the lowercase tag the same under any default locale; a Turkish
        // locale would turn the "I" in PRESSURE into a dotless "ı".
        String[] ss = new String[]{PhysicalQuantityID.PRESSURE.name().toLowerCase(Locale.ENGLISH)};
        return ss;
    }

    protected Expression createPressureVariable(Appl2Model system, ApplEnvironment physics, PhysicsFeature phys) {
        Expression exp = new Expression(physics.getSDim(FrameType.material), new ModeVariableSource(physics), SolidDB.Var.hG.name(), Expression.DEFAULT);
        // The expression is built in the material frame but tagged with spatial dimensions before
        // the dot product below.
        exp.withDimensions(new SpaceDimension[]{physics.getSDim(FrameType.spatial)});
        Expression yexp = system.apiVariable(VariableDB.ApiVar.a).dot(exp).simplify();
        return yexp;
    }

    public DomainType[] getDomainTypes(int id, ApplEnvironment env) {
        return new DomainType[]{DomainType.g};
    }

    public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physics, ApplEnvironment ctx) {
        // The feature lists only itself as its dependent feature.
        return new FeatureLayerBase[]{this};
    }

    public IApplFeature.Type getType() {
        return IApplFeature.Type.EXCLUSIVE;
    }

    protected ChildFeatureNode[] getChildFeatures() {
        // An empty array means no auxiliary child features are created.
        return new ChildFeatureNode[0];
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }

    @Override
    public void addWeakTerms(Appl2Model system, ApplEnvironment phys, PhysicsFeature phy) {
        // The base equations are added first, and this load is added on top of them.
        super.addWeakTerms(system, phys, phy);
        Expression aco = system.variable(AcoDB.Var.aA);
        Expression pb = system.apiVariable(VariableDB.ApiVar.a);
        // Load from the difference between the "down" and "up" side values
        Expression yexp = aco.side("down").minus(aco.side("up")).times(pb);
        // The first displacement variable is given spatial dimensions so that its dot product with
        // the spatial load expression lines up component by component.
        PhysicalVariable vdu = (PhysicalVariable) system.quantityVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]).first().withDimensions(new SpaceDimension[]{phys.getSDim(FrameType.spatial)});
        VariableInfo info = system.variableInfo(system.mode(), FrameType.material);
        // The load is dotted with the displacement test function, restricted to the material-frame
        // dimension and the feature's entity dimension, and added only on this feature's
        // selection.
        system.addExpression((Expression) yexp.dot(vdu.test()).restrict(phys.getSDim(FrameType.material), phy.getEdim()), (Selection) phy.selection(), info);
    }

    public StudyContributions getStudyContributions(StudyFeature studyNode, PhysicsFeature physicsNode, ApplEnvironment ctx) {
        SettingsBuilder contr1 = new SettingsBuilder();
        contr1.beginList().add(VariableDB.ApiVar.a.symbol(), SolidDB.Var.hG.symbol()).endList();
        SettingsBuilder contr2 = new SettingsBuilder();
        // Study steps "1" and "2" get the same variable list, so both steps receive identical
        // couplings.
        contr2.set(AcoStudyUtil.stepTag("1", studyNode, ctx).toString(), contr1.toString());
        SettingsBuilder contr3 = new SettingsBuilder();
        contr3.set(AcoStudyUtil.stepTag("2", studyNode, ctx).toString(), contr1.toString());
        return new StudyContributions(new SettingsBuilder[]{contr2, contr3});
    }

}
