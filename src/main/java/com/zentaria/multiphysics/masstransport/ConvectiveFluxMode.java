/*
 * Acts as a physical-quantity group built on Res.I with flux properties and flux settings, and
 * also as its own feature layer. After it is created, it adds one child of type Res.h that cannot
 * be removed, has all entities selected and keeps that selection locked. createFeatures supplies
 * that Res.h sub-group, with quantity properties and a flux variable. Its weak contribution is a
 * constraint that ties the velocity to the total flux divided by density. No boundary variables
 * are defined.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.ModelEntityFlags;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.FluxSettings;
import com.zentaria.transport.features.species.FluxProperties;
import com.zentaria.transport.features.species.FluxVariable;
import com.zentaria.transport.features.species.QuantityProperties;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

public class ConvectiveFluxMode extends PhysicalQuantityMode implements FeatureLayerBase {

    public ConvectiveFluxMode(MultiphysicsMode d, IPhysicalQuantity q) {
        // Flux properties and settings replace the species properties and settings that
        // PhysicalQuantityMode's two-argument constructor would use.
        super(MassTransportDB.Res.I, d, q, new FluxProperties(d, q), new FluxSettings(d));
    }

    @Override
    public PhysicsFeatureBase[] createFeatures(ApplEnvironment appEnv) {
        // The environment is cast to MultiphysicsMode, so an environment of any other type raises
        // ClassCastException.
        return new PhysicsFeatureBase[]{
                   new TransportSubMode(MassTransportDB.Res.h, (MultiphysicsMode) appEnv, this.quantity, new QuantityProperties(appEnv, this.quantity, MassTransportDB.Res.h), new FluxVariable(appEnv, MassTransportDB.Var.cm))
               };
    }

    /**
     * Returns no names, so Res.aX, which the parent class hides, is not hidden here.
     */
    @Override
    protected String[] getHiddenNames(IApplMode appMode, int i) {
        return new String[0];
    }

    public void postCreateInit(PhysicsFeature physicsFeature) {
        String resId = MassTransportDB.Res.h.name();
        String shortName = this.featureType(resId).getShortName();
        // uniquetag derives a tag from the short name that does not clash with tags already used
        // by existing children.
        PhysicsFeature all = physicsFeature.feature().create(physicsFeature.feature().uniquetag(shortName), resId);
        // NOREMOVE together with the locked all-entity selection keeps this child in place and
        // covering the whole parent selection.
        all.getEntityFlags().add(ModelEntityFlags.NOREMOVE.getLiteral());
        all.selection().all();
        all.selection().setLocked(true);
    }

    /**
     * Returns this object as the only extra layer, so its own boundary-variable and weak-term
     * methods are the ones offered.
     */
    public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsFeature, ApplEnvironment appEnv) {
        return new FeatureLayerBase[]{
                   this
               };
    }

    @Override
    public LicenseType[] licenseRequirements() {
        return new LicenseType[]{
                   LicenseType.g
               };
    }

    public void defineBoundaryVariables(Appl2Model m2, ApplEnvironment appEnv, PhysicsFeature physicsFeature) {
    }

    public void addWeakTerms(Appl2Model m2, ApplEnvironment appEnv, PhysicsFeature physicsFeature) {
        PhysicalVariable v = m2.physicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
        Expression rho = m2.apiExpression(VariableDB.ApiVar.a);
        // The constrained expression is v minus jt/rho over every component of v, so a flux
        // component of 2 with density 4 makes that velocity component 0.5; simplify is applied
        // only to the quotient.
        m2.addConstraint(v.minus(m2.expression(TransportDB.Var.jt).divide(rho).simplify()), v.components(), physicsFeature.selection(),
                    VariableInfo.constraint(v.expr(), physicsFeature));
    }
}
