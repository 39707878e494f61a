/*
 * Transient physics set. It adds the same four features as its parent, but the derivative feature
 * reports stationary, and full-dimension domains get aR instead of az. createDomainSpec and
 * reconfigureFeatures come from the parent, so features tagged au are still removed.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.base.FieldDerivativeBase;
import com.zentaria.solid.util.AcoDB;

import java.util.List;

public class AcousticShellTransientPhysicsSet extends AcousticShellPhysicsSet {
    @Override
    protected void addFeatures(List<PhysicsFeatureBase> featureList, MultiphysicsMode mode) {
        featureList.add(new AcousticShellFeature(mode));
        featureList.add(new ShellPressureLoad(mode));
        featureList.add(new ShellLayerFeature(mode));
        // Anonymous subclass whose only change is that isStationary returns true instead of false.
        featureList.add(new ShellDerivativeField(mode) {
            @Override
            public boolean isStationary() {
                return true;
            }
        });
    }

    @Override
    protected String[] getDomainNames(MultiphysicsMode mode, DomainType domainType, int dim) {
        DomainClassifier classifier = mode.getDomainClassifier();
        if (dim == mode.getNSDims()) {
            return new String[]{AcoDB.Res.aR.name()};
        } else {
            // Unlike the parent, unmatched cases return null rather than an empty array.
            return dim == mode.getNSDims() - 1 && classifier.isOfType(domainType, com.zentaria.applapi.DomainType.f, dim) ? new String[]{AcoDB.Res.aJ.name()} : null;
        }
    }

    @Override
    protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env) {
        // The time-derivative field is likewise overridden to report stationary.
        return new TimeDerivativeField(env) {
            @Override
            public boolean isStationary() {
                return true;
            }
        };
    }
}
