package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.base.FieldDerivativeBase;
import com.zentaria.solid.util.AcoDB;

import java.util.List;

/**
 * Same features as the parent, except that the derivative field and the derivative helper report
 * themselves stationary.
 */
public class AcousticShellTransientPhysicsSet extends AcousticShellPhysicsSet {
    @Override
    protected void addFeatures(List<PhysicsFeatureBase> featureList, MultiphysicsMode model) {
        featureList.add(new AcousticShellFeature(model));
        featureList.add(new ShellPressureLoad(model));
        featureList.add(new ShellLayerFeature(model));
        // Only isStationary changes in this anonymous field, and it returns true.
        featureList.add(new ShellDerivativeField(model) {
            @Override
            public boolean isStationary() {
                return true;
            }
        });
    }

    @Override
    protected String[] getDomainNames(MultiphysicsMode model, DomainType domainType, int analMode) {
        DomainClassifier classifier = model.getDomainClassifier();
        if (analMode == model.getNSDims()) {
            return new String[]{AcoDB.Res.aR.name()};
        } else {
            return analMode == model.getNSDims() - 1 && classifier.isOfType(domainType, com.zentaria.applapi.DomainType.f, analMode) ? new String[]{AcoDB.Res.aJ.name()} : null;
        }
    }

    @Override
    protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env) {
        return new TimeDerivativeField(env) {
            @Override
            public boolean isStationary() {
                return true;
            }
        };
    }
}
