/*
 * Exclusive transport feature that supplies an electromagnetic heat source on domains of type l,
 * with a child default power density of "0". The power density comes from the feature's
 * POWERDENSITY parameter through getPowerDensityVariable, which subclasses override to take it
 * from elsewhere. Each of the feature's mode ids is mapped to domain type c for its field.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.EVAL;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.TransportFeatureBase;
import com.zentaria.util.exceptions.FlException;

import java.util.LinkedHashMap;
import java.util.Map;

public class ElectroHeatSourceFeature
extends TransportFeatureBase {
    public ElectroHeatSourceFeature(ApplEnvironment env) throws FlException {
        super(MultiphysicsDB.Res.ElectroHeatSource, env);
    }

    /**
     * Lets subclasses pass their own resource id; unlike the other constructor it declares no
     * FlException.
     */
    public ElectroHeatSourceFeature(MultiphysicsDB.Res pfID, ApplEnvironment env) {
        super(pfID, env);
    }

    @Override
    protected ChildFeatureNode[] getChildFeatures() {
        // The default is a one-by-one value "0", so the source contributes nothing until the user
        // sets a power density.
        return new ChildFeatureNode[]{new com.zentaria.applapi.util.DefaultQuantityValue(PhysicalQuantityID.POWERDENSITY, new String[][]{{"0"}})};
    }

    protected com.zentaria.applapi.variables.Expression getPowerDensityVariable(Appl2Model model, ApplEnvironment env, PhysicsFeature feat, EVAL eval) {
        // Builds the expression from the POWERDENSITY parameter with no extra arguments; env and
        // eval are unused here.
        return model.createExpression(ExprUtils.getParameterExpression((ParameterContainer)feat, (IPhysicalQuantity)PhysicalQuantityID.POWERDENSITY, new String[0]), feat);
    }

    @Override
    public String[] getOverwrittenBy(IApplMode other, int effectiveSDim) {
        // Returns only this feature's own resource name, whatever the other mode or dimension.
        return new String[]{this.getResourceName()};
    }

    public IApplFeature.Type getType() {
        return IApplFeature.Type.EXCLUSIVE;
    }

    @Override
    public DomainType[] getDomainTypes(int sdim, ApplEnvironment env) {
        return new DomainType[]{DomainType.l};
    }

    @Override
    public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature feat) {
        // LinkedHashMap keeps mode-id order. Keys are fresh arrays, and Java arrays compare by
        // identity, so another array with equal contents will not find them.
        LinkedHashMap<String[], DomainType[]> map = new LinkedHashMap<String[], DomainType[]>();
        for (String uid : this.modeIds) {
            map.put(new String[]{uid}, new DomainType[]{DomainType.c});
        }
        return map;
    }
}
