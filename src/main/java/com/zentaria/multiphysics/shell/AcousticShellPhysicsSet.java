/*
 * Defines the features, domain names, result fields and field derivative of the acoustic shell
 * physics. addFeatures adds four features. reconfigureFeatures later removes every feature in the
 * list whose tag is au. Domain names depend on how dim compares with the mode's number of space
 * dimensions. The result field definitions sit one or two dimensions below that number.
 */
package com.zentaria.multiphysics.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsSetBase;
import com.zentaria.applapi.ResultFeatureProvider;
import com.zentaria.applapi.base.FieldDerivativeBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.sme.modes.shell.features.ShellLayerShortBase;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ShellDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AcousticShellPhysicsSet extends PhysicsSetBase {
    protected void addFeatures(List<PhysicsFeatureBase> featureList, MultiphysicsMode mode) {
        featureList.add(new AcousticShellFeature(mode));
        featureList.add(new ShellPressureLoad(mode));
        featureList.add(new ShellLayerFeature(mode));
        featureList.add(new ShellDerivativeField(mode));
    }

    protected String[] getDomainNames(MultiphysicsMode mode, DomainType domainType, int dim) {
        DomainClassifier classifier = mode.getDomainClassifier();
        // At full dimension every domain gets az, whatever its type. One dimension below, only
        // domains classified as f get aJ. Any other case gets an empty array. For a 3D mode: dim 3
        // gives az, a type-f boundary at dim 2 gives aJ, and dims 1 and 0 give nothing.
        if (dim == mode.getNSDims()) {
            return new String[]{AcoDB.Res.az.name()};
        } else {
            return dim == mode.getNSDims() - 1 && classifier.isOfType(domainType, com.zentaria.applapi.DomainType.f, dim) ? new String[]{AcoDB.Res.aJ.name()} : new String[0];
        }
    }

    protected ResultFeatureProvider.FieldDefinition[] createDomainSpec(ApplEnvironment env) {
        // Each definition builds a temporary feature only to read its short name. The shell field
        // is one dimension below the mode, the layer field two below and the derivative field one
        // below. The shell sets its first flag, the other two set their last flag.
        ResultFeatureProvider.FieldDefinition shellDef = new ResultFeatureProvider.FieldDefinition(this, ShellDB.Res.n.name(), (new AcousticShellFeature(env)).getShortName(), env.getNSDims() - 1, true, false, false, false);
        ResultFeatureProvider.FieldDefinition layerDef = new ResultFeatureProvider.FieldDefinition(this, SolidDB.Res.aM.name(), (new ShellLayerShortBase(env)).getShortName(), env.getNSDims() - 2, false, false, false, true);
        ResultFeatureProvider.FieldDefinition derivDef = new ResultFeatureProvider.FieldDefinition(this, VariableDB.ApiRes.E.name(), (new ShellDerivativeField(env)).getShortName(), env.getNSDims() - 1, false, false, false, true);
        ResultFeatureProvider.FieldDefinition[] defs = new ResultFeatureProvider.FieldDefinition[]{shellDef, layerDef, derivDef};
        return defs;
    }

    protected void reconfigureFeatures(List<PhysicsFeatureBase> featureList, MultiphysicsMode mode) {
        // Matching features are collected first and removed after the loop, so the list is not
        // modified while the iterator walks it.
        ArrayList<PhysicsFeatureBase> shellFeatures = new ArrayList<>();
        Iterator<PhysicsFeatureBase> iterator = featureList.iterator();

        while(iterator.hasNext()) {
            PhysicsFeatureBase feature = iterator.next();
            // Tags are compared with equals on the feature's tag, so every feature tagged au is
            // removed, not only the first.
            if (feature.getFeatureTag().equals(SolidDB.Res.au.name())) {
                shellFeatures.add(feature);
            }
        }

        featureList.removeAll(shellFeatures);
    }

    protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env) {
        // The field derivative is a TimeDerivativeField, which is non-stationary unless a subclass
        // overrides it.
        return new TimeDerivativeField(env);
    }
}
