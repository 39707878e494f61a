/*
 * Defines a multiphysics mode whose physics interface is a QuantityApplMode on the magnetic vector
 * potential tagged "icp". The mode is valid only for MphAnalysisID.b and requires four mode IDs
 * from AcdcApplModeID and PlasmaApplModeID. It adds no feature layers or node makers of its own,
 * uses the spatial frame by default, and fills one solver suggestion through
 * AutoSolverSettings.applyMagneticSettings. getVariableSuffix gives six MaxwellDB variables the
 * prefix "es" or "mf", depending on which AcdcApplModeID the mode ID matches.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.CommonDiscretizationInfo;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ad;
import com.zentaria.applapi.bb;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.physics.util.MphAnalysisOperationProvider;
import com.zentaria.plasma.util.PlasmaApplModeID;

public class InductiveCouplingMode extends MultiphysicsMode {
   public InductiveCouplingMode() {
   }

   protected com.zentaria.applapi.PhysicsInterfaceBase createPhysicsInterface() {
      return new QuantityApplMode(PhysicalQuantityID.MAGNETICVECTORPOTENTIAL, "icp");
   }

   protected ad[] createFeatureLayers() {
      return new ad[0];
   }

   protected com.zentaria.applapi.l[] createAppModeNodes() {
      return new com.zentaria.applapi.l[0];
   }

   public AnalysisID[] getValidAnalysisTypes() {
      return new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.b};
   }

   protected String[] getRequiredModeIds() {
      // The two Acdc IDs listed here, f and c, are the ones that getVariableSuffix maps to "mf"
      // and "es".
      return new String[]{AcdcApplModeID.f.getID(), AcdcApplModeID.c.getID(), PlasmaApplModeID.a.getID(), PlasmaApplModeID.c.getID()};
   }

   public IDiscretizationInfo getDiscretizationInfo(IApplField applField) {
      // A null field falls back to the first entry of getFieldIDs; with no field IDs, indexing 0
      // throws ArrayIndexOutOfBoundsException.
      if(applField == null) {
         applField = this.getApplField(this.getFieldIDs()[0]);
      }

      // The third argument comes from Levels.c, whereas TransientPlasmaMode passes getNSDims here.
      return new bb(applField, CommonDiscretizationInfo.Levels.a.a(), CommonDiscretizationInfo.Levels.a(CommonDiscretizationInfo.Levels.c));
   }

   /**
    * Leaves the physics unchanged and sets no defaults.
    */
   public void setDefaultProp(ApplModeID applModeID, Physics physics) {
   }

   public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String frame) {
      AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
      AutoSolverSettings.applyMagneticSettings(suggestion, physics, frame, this);
      return new AutoSolverSuggestion[]{suggestion};
   }

   public FrameType getDefaultFrameType() {
      return FrameType.spatial;
   }

   // Scope prefix of the coupled interface that owns the given variable
   public String getVariableSuffix(VariableDataBase var, String name, String applModeId) {
      // A null mode ID yields the empty string instead of throwing.
      if(applModeId == null) {
         return "";
      } else {
         // Only these six variables can get a prefix. For example, Var.y with AcdcApplModeID.c's
         // ID returns "es", while Var.y with a PlasmaApplModeID, or any variable outside this set,
         // falls through to "".
         if(MaxwellDB.Var.S.equals(var) || MaxwellDB.Var.y.equals(var) || MaxwellDB.Var.aO.equals(var) || MaxwellDB.Var.aM.equals(var) || MaxwellDB.Var.bF.equals(var) || MaxwellDB.Var.cY.equals(var)) {
            if(applModeId.equals(AcdcApplModeID.c.getID())) {
               return "es";
            }

            if(applModeId.equals(AcdcApplModeID.f.getID())) {
               return "mf";
            }
         }

         return "";
      }
   }
}
