package com.zentaria.multiphysics.maxwell;

import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsSetBase;
import com.zentaria.maxwell.features.MaxwellFeature;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.physics.features.PrimaryModeFeature;
import com.zentaria.physics.features.SecondaryModeFeature;

import java.util.List;

public class MaxwellPhysicsSet extends PhysicsSetBase {

    /**
     * Features are registered in this order. The MaxwellFeature is created with its flag set to
     * false.
     */
    protected void addFeatures(List<PhysicsFeatureBase> featureList, MultiphysicsMode model) {
        featureList.add(new PrimaryModeFeature(model));
        featureList.add(new SecondaryModeFeature(model));
        featureList.add(new MaxwellFeature(model, false));
    }

    /**
     * b and W are given only at the top dimension (dim equal to getSDimMax) on domains of
     * type c. Every other case returns null, not an empty array.
     */
    protected String[] getDomainNames(MultiphysicsMode model, DomainType domainType, int dim) {
        DomainClassifier classifier = model.getDomainClassifier();
        return dim == model.getSDimMax() && classifier.isOfType(domainType, com.zentaria.applapi.DomainType.c, dim) ? new String[]{MaxwellDB.Res.b.name(), MaxwellDB.Res.W.name()} : null;
    }
}
