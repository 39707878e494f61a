/*
 * Supplies the feature list for PlasmaApplMode's physics. It adds the PlasmaPhysicsInterface
 * group, then strips the features named n and a from the list. getDomainNames assigns the group's
 * tag aT only to plasma domains of the top dimension, and the field derivative covers only the
 * electric potential.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsSettingsBase;
import com.zentaria.applapi.features.FieldDerivativeBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.transport.core.features.QuantityFieldDerivative;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.util.classes.FlStringList;

import java.util.ArrayList;
import java.util.List;

public class PlasmaPhysicsSettings extends PhysicsSettingsBase
{
    protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
    {
        features.add(new PlasmaPhysicsInterface(mode));
    }
    protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
    {
        // Features with these names are dropped from the list
        FlStringList excludeNames = new FlStringList();

        excludeNames.add(MassTransportDB.Res.n.name());
        excludeNames.add(PlasmaDB.Res.a
            .name());

        // Matches are gathered first and removed after the loop, since removing inside the
        // for-each loop would risk a ConcurrentModificationException.
        ArrayList<PhysicsFeatureBase> nodesToRemove = new ArrayList<PhysicsFeatureBase>();

        for (PhysicsFeatureBase feature : features)
        {
            // Matching is by resource name, so a list without such features stays unchanged.
            if (excludeNames.contains(feature.resourceName()))
            {
                nodesToRemove.add(feature);
            }
        }
        features.removeAll(nodesToRemove);
    }
    protected String[] getDomainNames(MultiphysicsMode mode, DomainType domainType, int spatialDim)
    {
        // Stays null unless both checks pass. For example, in a 3D model asked about 2D
        // boundaries, spatialDim 2 differs from sdim 3, so null is returned.
        String[] interfaceTags = null;
        DomainClassifier classifier = mode.getDomainClassifier();

        int sdim = mode.getSDimMax();

        if ( spatialDim == sdim )
        {
            if (classifier.matches(domainType, DomainType.PLASMA, spatialDim))
            {
                interfaceTags = new String[]{PlasmaDB.Res.aT.name()};
            }
        }

        return interfaceTags;
    }
    protected FieldDerivativeBase createFieldDerivative(ApplEnvironment appEnv)
    {
        return new QuantityFieldDerivative(
            appEnv,
            new IPhysicalQuantity[] {PhysicalQuantityID.ELECTRICPOTENTIAL});
    }
}
