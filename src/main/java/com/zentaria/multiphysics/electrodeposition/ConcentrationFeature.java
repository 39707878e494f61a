/*
 * Concentration variant of BaseConcentrationFeature that passes PhysicalQuantityID.CONCENTRATION
 * as the physical quantity, where the base's single-argument constructor passes null. It adds a
 * concentration PhysicalQuantityNode in three places: the extra features, the app-mode nodes and
 * the child features. Each override keeps the superclass entries first and appends the node last.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.common.base.EnvironmentVariable;
import com.zentaria.transport.handlers.common.PhysicalQuantityNode;
import com.zentaria.transport.util.MassTransportDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConcentrationFeature extends BaseConcentrationFeature implements ChildFeatureNode {
    public ConcentrationFeature(ApplEnvironment env) {
        // Uses the same resource and Rdep control as the base's single-argument constructor.
        super(MassTransportDB.Res.aN, env, new EnvironmentVariable(env, MultiphysicsDB.Var.Rdep), PhysicalQuantityID.CONCENTRATION);
    }

    @Override
    public FeatureLayerBase[] getExtraFeatures(PhysicsFeature f, ApplEnvironment env) {
        List<FeatureLayerBase> common = new ArrayList<>();
        common.addAll(Arrays.asList(super.getExtraFeatures(f, env)));
        // A fresh node is created on every call; the three overrides never share one instance.
        common.add(new PhysicalQuantityNode(PhysicalQuantityID.CONCENTRATION));
        return common.toArray(new FeatureLayerBase[0]);
    }

    @Override
    public AppModeNode[] getAppModeNodes(PhysicsFeature f, ApplEnvironment env) {
        List<AppModeNode> common = new ArrayList<>();
        common.addAll(Arrays.asList(super.getAppModeNodes(f, env)));
        // Appended after the superclass app-mode nodes, so their order is preserved.
        common.add(new PhysicalQuantityNode(PhysicalQuantityID.CONCENTRATION));
        return common.toArray(new AppModeNode[0]);
    }

    @Override
    protected ChildFeatureNode[] getChildFeatures() {
        List<ChildFeatureNode> handlers = new ArrayList<>();
        handlers.addAll(Arrays.asList(super.getChildFeatures()));
        handlers.add(new PhysicalQuantityNode(PhysicalQuantityID.CONCENTRATION));
        return handlers.toArray(new ChildFeatureNode[0]);
    }
}
