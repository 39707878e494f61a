/*
 * Variable setup for thermomechanical coupling. filterVariables makes the same list edits as the
 * heat-transfer setup: it replaces SolidDB.Res.du, drops three HeatDB entries and appends
 * HeatDB.Var.ah tied to the solid Q variable. addEnvironmentFeatures adds an all-frames variable
 * whose child features start with DisplacementAnnotator. That variable's frame-type visibility and
 * lock are taken from the environment.
 */
package com.zentaria.multiphysics.thermalstress;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.definitions.AllFramesVariable;
import com.zentaria.applapi.definitions.ResourceImpl;
import com.zentaria.applapi.definitions.VariableDefinition;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.nativeutil.properties.PropAnnotationInfo;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.util.methods.ArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ThermomechanicalVariables extends MultiphysicsModeSetup {


    /**
     * Settings hooks that tie the displacement discretization field to VariableDB.ApiRes.bc and
     * that give bc a label, a description, a link to bd, and dependencies on bd and be.
     */
    static class DisplacementAnnotator implements ChildFeatureNode {
        public void finalizeSettings(FeatureSettings fs, ApplEnvironment env) {
            // Goes from the DISPLACEMENT field name to its application field, then to its
            // discretization info and its parameter name, and adds an extra binding of type a to
            // bc on that edit field.
            fs.editField(env.getDiscretizationInfo(env.getApplField(PhysicalQuantityID.DISPLACEMENT.fieldName())).getParameterName())
                    .annotate().editFieldInfo().addExtraBinding(PropAnnotationInfo.EditFieldInfo.ExtraBindingType.a, VariableDB.ApiRes.bc.name());
        }

        public void setDefaults(FeatureSettings fs, ApplEnvironment env) {
            fs.linkFields(VariableDB.ApiRes.bc.name(), VariableDB.ApiRes.bd.name());
        }

        public void setupGroups(FeatureSettings fs, ApplEnvironment env) {
            fs.addLabel(VariableDB.ApiRes.G.descr(), VariableDB.ApiRes.bc.name());
        }

        @Override
        public void defineParams(FeatureSettings fs, ApplEnvironment env) {
            fs.setFieldDescription(VariableDB.ApiRes.bc.name(), VariableDB.ApiRes.bc.descr());
        }

        public void setupDependencies(FeatureSettings fs, ApplEnvironment env) {
            fs.setDependencies(VariableDB.ApiRes.bc.name(), new ResourceDataBase[]{VariableDB.ApiRes.bd, VariableDB.ApiRes.be});
        }
    }


    protected void addModeVariables(ArrayList<ResourceBase> vars, MultiphysicsMode mode) {
    }


    protected void filterVariables(ArrayList<ResourceBase> vars, MultiphysicsMode mode) {

        // The iterator is only read and set replaces elements in place, so the list size stays
        // unchanged until the deferred removeAll.
        ArrayList toBeRemoved = new ArrayList();
        Iterator varIt = vars.iterator();
        while (varIt.hasNext()) {
            ResourceBase r = (ResourceBase)varIt.next();
            if (r.resourceName().equals(SolidDB.Res.du.name())) {
                vars.set(vars.indexOf(r), new ResourceImpl(SolidDB.Res.du.name(),
                        SolidDB.Res.du.descr(), new SolidDB.Res[]{SolidDB.Res.cJ, SolidDB.Res.aX}, SolidDB.Res.cJ, mode, new SDimType[0]));
            }
            if (r.resourceName().equals(HeatDB.Var.ah.name()) ||  r.resourceName().equals(HeatDB.Res.A.name()) || r.resourceName().equals(HeatDB.Res.aC.name())) {
                toBeRemoved.add(r);

            }
        }
        // The old HeatDB.Var.ah is removed here, and the append below replaces it.
        vars.removeAll(toBeRemoved);

        // The expression is the solid mode's identifierDot() prefix plus SolidDB.Var.Q's name,
        // restricted to 2D.
        vars.add(new VariableDefinition(HeatDB.Var.ah, mode.getModelApplMode().identifierDot() + SolidDB.Var.Q.name(), new String[]{HeatDB.Res.by.name()}, new String[]{HeatDB.Res.by.name()}, new String[][]{{"1"}}, mode, new SDimType[]{SDimType.TWOD}));

    }


    protected void addEnvironmentFeatures(ArrayList<ResourceBase> vars, ApplEnvironment env) {
        // An anonymous subclass is used only to put DisplacementAnnotator ahead of the children
        // inherited from AllFramesVariable.
        AllFramesVariable fv = new AllFramesVariable(env) {
                @Override
                protected ChildFeatureNode[] getChildFeatures() {
                    return (ChildFeatureNode[]) ArrayUtil.concat(new ChildFeatureNode[][]{
                        new ChildFeatureNode[]{new ThermomechanicalVariables.DisplacementAnnotator()},
                        super.getChildFeatures()
                    });
                }
            };
        fv.setShowFrameType(env.showFrameTypeSetting());
        // The frame type is locked whenever the environment does not allow changing it.
        fv.setFrameTypeLocked(!env.allowChangingFrameType());
        ((ArrayList) vars).add(fv);
    }
}
