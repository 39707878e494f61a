/*
 * Registers the poroelastic feature for a mode. addFeatures appends one PoroelasticPhysics,
 * getDomainNames names it only on solid domains of the top dimension, and createFieldDerivative
 * reuses the fluid field handler with one added display entry for the displacement field.
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureFactory;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.handler.FieldDerivativeBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.ssf.features.FluidFieldHandler;
import com.zentaria.util.exceptions.FlException;

import java.util.List;

public class PoroelasticSetup extends FeatureFactory
{
    protected void addFeatures(List<PhysicsFeatureBase> list, MultiphysicsMode mode)
    {
        ((List) list).add(new PoroelasticPhysics(mode));
    }
    protected String[] getDomainNames(MultiphysicsMode pMode, DomainType iNs, int iFrame)
    {
        DomainClassifier domainClassifier = pMode.getDomainClassifier();
        // Returns the name of PoroelasticDB.Res.m only when iFrame equals the mode's maximum space
        // dimension and the classifier reports iNs as solid in that dimension; otherwise it
        // returns null. For example, iFrame = 2 with a maximum of 3 gives null.
        if (iFrame == pMode.getSDimMax() && domainClassifier.matches(iNs, DomainType.solid, iFrame))
            return new String[]{ PoroelasticDB.Res.m.name() };
        else
            return null;
    }
    protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env)
    {
        // The anonymous subclass keeps every setting made by super.configureSettings and then adds
        // the displacement field name under the VariableDB.ApiRes.D description. An FlException
        // from the base call propagates before anything is added.
        return new FluidFieldHandler(env) {
            @Override
            public void configureSettings(FeatureSettings sVariousSettings, ApplEnvironment edt) throws FlException {
                super.configureSettings(sVariousSettings, edt);
                sVariousSettings.addDisplayEntry(VariableDB.ApiRes.D.descr(), ApplUtil.getFieldName(edt, PhysicalQuantityID.DISPLACEMENT));
            }
        };
    }
}
