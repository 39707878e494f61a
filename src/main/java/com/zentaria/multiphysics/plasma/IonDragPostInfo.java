/*
 * Supplies result defaults for the plasma interface and an ion force expression for particle
 * tracing. getPlotName and getNormName return null for a negative frame index and otherwise build
 * names from PlasmaDB variables; getExpressions and d always return null. getParticleData looks up
 * matching species features and takes the species name from the first one. It then builds a
 * three-component force from physical constants, the temperature, that species' mass and mobility,
 * PlasmaDB.Var.ce and the supplied space variables. createResults makes three result nodes for ne,
 * Te and V with the j factory matching the space dimension, then passes each one to j.a with a
 * fixed title.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IApplPostInfo;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.transport.util.RelDB;

public class IonDragPostInfo extends com.zentaria.applapi.PhysicsPostInfoBase {
   public String[] getExpressions(int frameIdx, com.zentaria.applapi.ApplEnvironment env) {
      return null;
   }

   public String getPlotName(int frameIdx, com.zentaria.applapi.ApplEnvironment env) {
      // A negative frame index means no plot name; otherwise the name is the physics scope prefix
      // followed by PlasmaDB.Var.aT's name.
      return frameIdx<0?null:env.getModelApplMode().scopeDot()+PlasmaDB.Var.aT.name();
   }

   public String getNormName(int frameIdx, com.zentaria.applapi.ApplEnvironment env) {
      // Uses the same negative-index rule; the inherited a receives PlasmaDB.Var.ai's name, the
      // selected frame type and the flags false and true.
      return frameIdx<0?null:this.a(PlasmaDB.Var.ai.name(), env, env.getSelectedFrameType(),false,true);
   }

   // Ion force for particle tracing, built from the first matching species feature
   public IApplPostInfo.ParticleForce[] getParticleData(IApplMode appMode, String frame, String[] spacevars) {
      // The IApplMode must be an ApplEnvironment; any other implementation makes this cast throw
      // ClassCastException.
      com.zentaria.applapi.ApplEnvironment env = (com.zentaria.applapi.ApplEnvironment)appMode;
      SpaceDimension sd = env.getSDim(env.getSelectedFrameType());
      Physics physics = env.getModelApplMode();
      String scopePrefix = physics.scopeDot();
      PhysicsFeature[] aspects = com.zentaria.transport.reaction.util.e.a(physics, new String[]{RelDB.Var.bm.name(),RelDB.Res.aj.name()}, new String[]{RelDB.Res.bk.name()});
      // No matching species feature means no force; the result is an empty array rather than null.
      if(aspects.length == 0) {
         return new IApplPostInfo.ParticleForce[0];
      } else {
         // Only aspects[0] supplies the species name; any further matches are ignored.
         String speciesName = com.zentaria.transport.c.c.g.a(aspects[0], false);
         com.zentaria.applapi.variables.k N_A = new com.zentaria.applapi.variables.k(PhysicalConstantID.AVOGADRO_CONSTANT.varName());
         com.zentaria.applapi.variables.k q_el = new com.zentaria.applapi.variables.k(PhysicalConstantID.ELEMENTARY_CHARGE.varName());
         com.zentaria.applapi.variables.k kb = new com.zentaria.applapi.variables.k(PhysicalConstantID.BOLTZMANN_CONSTANT.varName());
         com.zentaria.applapi.variables.k T = new com.zentaria.applapi.variables.k(scopePrefix+RelDB.Var.bo);
         // Per-species names are the scope prefix plus a base name, then an underscore and the
         // species name; for species X the mass becomes scopePrefix + RelDB.Var.aj + "_X".
         com.zentaria.applapi.variables.k mj = new com.zentaria.applapi.variables.k(scopePrefix+RelDB.Var.aj+"_"+speciesName);
         com.zentaria.applapi.variables.k mobility = new com.zentaria.applapi.variables.k(scopePrefix+MassTransportDB.Var.aj+"_"+speciesName);
         // R is built from kb and T together with mj and mobility; vel below reuses both R and mj.
         com.zentaria.applapi.variables.k R = kb.e(T).g(mj.e(mobility));
         com.zentaria.applapi.variables.k ne = new com.zentaria.applapi.variables.k(scopePrefix+PlasmaDB.Var.ce).d(sd).m();
         com.zentaria.applapi.variables.k spaceVarsEx = new com.zentaria.applapi.variables.k(sd, null, spacevars);
         com.zentaria.applapi.variables.k vel = q_el.e(ne).d(R.e(spaceVarsEx).e(mj.g(N_A)));
         // n.f(vel) is evaluated once per component, and reading index 2 requires at least three
         // entries, so a shorter result would throw.
         String[] s = new String[]{com.zentaria.applapi.util.n.f(vel)[0].toString(), com.zentaria.applapi.util.n.f(vel)[1].toString(), com.zentaria.applapi.util.n.f(vel)[2].toString()};
         // The strings "KahnDrag" and "Ion_force" are fixed and go to ParticleForce with the three
         // component expressions.
         IApplPostInfo.ParticleForce pf = new IApplPostInfo.ParticleForce(s, "KahnDrag", "Ion_force");
         return new IApplPostInfo.ParticleForce[]{pf};
      }
   }

   public String d(int frameIdx, com.zentaria.applapi.ApplEnvironment env) {
      return null;
   }

   /**
    * sdim 1 uses j.a and 2 uses j.d. Every other value, including 0 and negatives, falls
    * through to j.g.
    */
   public void createResults(int sdim, com.zentaria.applapi.ApplEnvironment env, StudyFeature studyNode, String psname) {
      ResultFeature nednode = null;
      ResultFeature tednode = null;
      ResultFeature vednode = null;
      // var stays false and is passed as the last argument to each of the three j.a calls below.
      boolean var = false;
      ResultFeature nednode1;
      ResultFeature tednode1;
      ResultFeature vednode1;
 
      if(sdim == 1) {
         nednode1 = com.zentaria.applapi.j.a(env, psname, "ne");
         tednode1 = com.zentaria.applapi.j.a(env, psname, "Te");
         vednode1 = com.zentaria.applapi.j.a(env, psname, "V");
      } else if(sdim == 2) {
         nednode1 = com.zentaria.applapi.j.d(env, psname, "ne");
         tednode1 = com.zentaria.applapi.j.d(env, psname, "Te");
         vednode1 = com.zentaria.applapi.j.d(env, psname, "V");
      } else {
         nednode1 = com.zentaria.applapi.j.g(env, psname, "ne");
         tednode1 = com.zentaria.applapi.j.g(env, psname, "Te");
         vednode1 = com.zentaria.applapi.j.g(env, psname, "V");
      }

      // Each node receives a fixed title string and the same var flag.
      com.zentaria.applapi.j.a(env, nednode1, "Electron_density", var);
      com.zentaria.applapi.j.a(env, tednode1, "Electron_temperature", var);
      com.zentaria.applapi.j.a(env, vednode1, "Electric_potential", var);
   }
}
