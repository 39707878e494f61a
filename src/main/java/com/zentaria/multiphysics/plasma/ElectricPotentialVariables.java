/*
 * Defines contributions to the variable PlasmaDB.Var.aP only when the model property aW holds the
 * string "1". On the selections of aX and aY features, it uses a derived potential variable
 * divided by vacuum permittivity. On the exterior boundaries of ba features, it uses sigs divided
 * by that permittivity. Every definition is passed both DEFINE and ADD, once per matching feature.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.reaction.util.FeatureUtil;
import com.zentaria.transport.util.PlasmaDB;

public class ElectricPotentialVariables implements AppModeNode {

    public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
       // The same key, aW, names both the property group and the value read from it. Any value
       // other than "1" skips every definition.
       if ( env.getModelApplProp(PlasmaDB.Res.aW.name()).getString(PlasmaDB.Res.aW.name()).equals("1")) {
    	   PhysicalVariable potential = model.getQuantityVariable(PhysicalQuantityID.ELECTRICPOTENTIAL, new String[0]);
           Expression epsilon0 = new Expression(PhysicalConstantID.PERMITTIVITY_OF_VACUUM.varName());
           // The expression refers by name to the potential variable with the VariableDB.ApiRes.c
           // suffix appended, not to the potential itself.
           String derivedName = potential.getName() + VariableDB.ApiRes.c.name();
           Expression derived = new Expression(derivedName);
           // The permittivity is adjusted through forSpaceDimension using the selected frame's
           // space dimension and the dimension count before the division.
           Expression scaled = new Expression(derived.divide(epsilon0.forSpaceDimension(env.getSDim(env.getSelectedFrameType()), env.getNSDims())));
           PhysicsFeature[] features = FeatureUtil.findFeatures(env.getModelApplMode(), new String[]{PlasmaDB.Res.aX.name(), PlasmaDB.Res.aY.name()});
           PhysicsFeature[] featureArray = features;
           int count = features.length;

           for(int i = 0; i < count; ++i) {
               PhysicsFeature current = featureArray[i];
               model.defineVariable(PlasmaDB.Var.aP, scaled, current.selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.DEFINE, Appl2Model.VarAssign.ADD});
           }

           features = FeatureUtil.findFeatures(env.getModelApplMode(), new String[]{PlasmaDB.Res.ba.name()});
           featureArray = features;
           count = features.length;

           for(int i = 0; i < count; ++i) {
               PhysicsFeature current = featureArray[i];
               // Only the exterior part of each ba selection receives the sigs term; the filter
               // drops the rest of the selection.
               Selection exterior = SelectionUtil.filterSelection(current.getSelection(), env.getModelApplMode(), new String[]{"exterior"});
               Expression sigs = new Expression("sigs");
               Expression scaledSigs = new Expression(sigs.divide(epsilon0.forSpaceDimension(env.getSDim(env.getSelectedFrameType()), env.getNSDims())));
               model.defineVariable(PlasmaDB.Var.aP, scaledSigs, exterior, new Appl2Model.VarAssign[]{Appl2Model.VarAssign.DEFINE, Appl2Model.VarAssign.ADD});
           }
       }

    }
}
