/*
 * Fixes the external variables of the poroelastic-waves mode setup. filterVariables removes any
 * resource named SolidDB.Res.dI, SolidDB.Var.Q, SolidDB.Res.du or AcoDB.Var.v. It then adds a
 * single AcoDB.Var.v external variable whose source name depends on the mode ID.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.extvar.ExternalVariable;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;

public class PoroelasticWavesVariables extends MultiphysicsModeSetup {
   /**
    * No mode-specific variables are added; all changes happen in filterVariables.
    */
   @Override
   protected void addModeVariables(ArrayList<ResourceBase> extvars, MultiphysicsMode mode) {
   }

   @Override
   protected void filterVariables(ArrayList<ResourceBase> extvars, MultiphysicsMode mode) {
      // Matches are gathered in a separate list and removed after the loop, because removing from
      // extvars while iterating over it would throw ConcurrentModificationException.
      ArrayList<ResourceBase> removeList = new ArrayList<>();

      for (ResourceBase resource : extvars) {
         if (resource.getName().equals(SolidDB.Res.dI.name())
            || resource.getName().equals(SolidDB.Var.Q.name())
            || resource.getName().equals(SolidDB.Res.du.name())
            || resource.getName().equals(AcoDB.Var.v.name())) {
            removeList.add(resource);
         }
      }

      extvars.removeAll(removeList);
      // The prefix is the mode's identifier with a trailing dot, so the added variable points into
      // this mode's namespace.
      String prefix = mode.getModelApplMode().identifierDot();
      // The PoroelasticWaves mode maps v to PoroelasticDB.Var.q, and every other mode ID maps it
      // to SolidDB.Var.C.
      if (mode.getApplModeID().equals(MultiphysicsApplModeID.PoroelasticWaves.getID())) {
         extvars.add(new ExternalVariable(AcoDB.Var.v, prefix + PoroelasticDB.Var.q.name(), mode, new SDimType[0]));
      } else {
         extvars.add(new ExternalVariable(AcoDB.Var.v, prefix + SolidDB.Var.C.name(), mode, new SDimType[0]));
      }
   }
}
