/*
 * Defines a multiphysics mode built on PlasmaApplMode that is valid only for transient analysis
 * and requires AcdcApplModeID.c plus two PlasmaApplModeID modes. It adds no feature layers or node
 * makers, uses the spatial frame by default, and fills one solver suggestion through
 * AutoSolverSettings.applyStandardSettings. Unlike InductiveCouplingMode, it defines no variable
 * prefixes and takes its discretization levels from getNSDims.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.CommonDiscretizationInfo;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ad;
import com.zentaria.applapi.bb;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.plasma.util.PlasmaApplModeID;

public class TransientPlasmaMode extends MultiphysicsMode {
   public TransientPlasmaMode() {
   }

   protected com.zentaria.applapi.PhysicsInterfaceBase createPhysicsInterface() {
      return new PlasmaApplMode();
   }

   protected ad[] createFeatureLayers() {
      return new ad[0];
   }

   protected com.zentaria.applapi.l[] createAppModeNodes() {
      return new com.zentaria.applapi.l[0];
   }

   public AnalysisID[] getValidAnalysisTypes() {
      return new AnalysisID[]{ComAnalysisID.Transient};
   }

   protected String[] getRequiredModeIds() {
      // This is InductiveCouplingMode's list without AcdcApplModeID.f.
      return new String[]{AcdcApplModeID.c.getID(), PlasmaApplModeID.a.getID(), PlasmaApplModeID.c.getID()};
   }

   public IDiscretizationInfo getDiscretizationInfo(IApplField applField) {
      // A null field falls back to the first field ID; with no field IDs, indexing 0 throws
      // ArrayIndexOutOfBoundsException.
      if(applField == null) {
         applField = this.getApplField(this.getFieldIDs()[0]);
      }

      return new bb(applField, CommonDiscretizationInfo.Levels.a.a(), this.getNSDims());
   }

   /**
    * Leaves the physics unchanged and sets no defaults.
    */
   public void setDefaultProp(ApplModeID applModeID, Physics physics) {
   }

   public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String frame) {
      AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
      // Uses the standard settings, where InductiveCouplingMode applies the magnetic ones.
      AutoSolverSettings.applyStandardSettings(suggestion, physics, frame, this);
      return new AutoSolverSuggestion[]{suggestion};
   }

   public FrameType getDefaultFrameType() {
      return FrameType.spatial;
   }
}
