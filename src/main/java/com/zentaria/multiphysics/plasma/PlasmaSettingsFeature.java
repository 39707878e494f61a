/*
 * Provides one settings node that holds the PlasmaDB.Res.bc on/off option and the PlasmaDB.Var.D
 * parameter, acting as its own child and its own equation node. The defaults set the option to "0"
 * and D to "100", and the dependency links D to the option. defineVariables passes D's stored text
 * to model.a over the whole interface selection, but only while D is active.
 * PlasmaConductivityTensor reads that D in its full-tensor branch.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ad;
import com.zentaria.applapi.av;
import com.zentaria.applapi.bf;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.model.param.BooleanSpec;
import com.zentaria.transport.util.PlasmaDB;

public class PlasmaSettingsFeature extends av implements bf, com.zentaria.applapi.l {

   public PlasmaSettingsFeature(com.zentaria.applapi.ApplEnvironment env) {
      // The node is named by PlasmaDB.Res.bc, the same name PlasmaConductivityTensor uses to look
      // up the option.
      super(PlasmaDB.Res.bc.name(), PlasmaDB.Res.bc.descr(), env);
   }

   public com.zentaria.applapi.l[] getAppModeNodes(PhysicsProp prop, com.zentaria.applapi.ApplEnvironment env) {
      return new com.zentaria.applapi.l[]{this};
   }

   protected bf[] getChildFeatures() {
      // Lists itself as its only child feature.
      return new bf[]{this};
   }

   // Default values: option off, D = 100
   public void setDefaults(FeatureSettings settings, com.zentaria.applapi.ApplEnvironment env) {
      // The option is stored as text, and PlasmaConductivityTensor compares it against "1" by
      // string equality.
      settings.c(PlasmaDB.Res.bc.name(), "0");
      settings.c(PlasmaDB.Var.D.name(), "100");
   }

   public void setupGroups(FeatureSettings settings, com.zentaria.applapi.ApplEnvironment env) {
   }

   public void defineParams(FeatureSettings settings, com.zentaria.applapi.ApplEnvironment env) {
	   settings.a(PlasmaDB.Var.D);
	   settings.a(PlasmaDB.Res.bc.name(), new BooleanSpec(PlasmaDB.Res.bc.descr()));
   }

   public void finalizeSettings(FeatureSettings settings, com.zentaria.applapi.ApplEnvironment env) {
   }

   public ad[] getExtraFeatures(PhysicsProp prop, com.zentaria.applapi.ApplEnvironment env) {
      return new ad[0];
   }

   public void defineVariables(Appl2Model model, com.zentaria.applapi.ApplEnvironment env, PhysicsFeature feature) {
      // D's stored text becomes the expression as is, so the default gives "100". It covers the
      // interface-wide selection from getModelApplMode rather than a feature selection, with
      // VarAssign.f.
      if(env.getModelApplProp(n()).isActive(PlasmaDB.Var.D.name()))
  	  model.a(PlasmaDB.Var.D, new com.zentaria.applapi.variables.k(env.getModelApplProp(n()).getString(PlasmaDB.Var.D.name())), env.getModelApplMode().selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.f}); 
     }

   // D is only active when the option is set to "1"
   public void setupDependencies(FeatureSettings settings, com.zentaria.applapi.ApplEnvironment env) {
	   settings.a(PlasmaDB.Var.D.name(), PlasmaDB.Res.bc.name(),new String[]{"1"}, false);
   }
}
