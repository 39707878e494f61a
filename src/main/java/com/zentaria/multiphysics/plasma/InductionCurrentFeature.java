/*
 * Supplies equation nodes and variable definitions built around a field E, which comes from
 * MaxwellDB.Var.S when the stored quantity is the magnetic vector potential and from the
 * ELECTRICFIELD quantity otherwise. getAppModeNodes returns four nodes: ap or aj, picked by that
 * same quantity test, then f, r and this instance. defineVariables passes to model.a expressions
 * built from E, from the conductivity and relative permittivity looked up for the feature, and
 * from the vacuum permittivity. The aO and cF terms are only built when the model matches
 * MphAnalysisID.b; otherwise the literal "0" is used in their place. createFeatures contributes no
 * child features.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.ae;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.maxwell.makers.aj;
import com.zentaria.maxwell.makers.ap;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.MphAnalysisOperationProvider;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.util.exceptions.FlException;

import java.util.Vector;

/**
 * rawtypes is suppressed because getAppModeNodes collects its nodes in an untyped Vector.
 */
@SuppressWarnings("rawtypes")
public class InductionCurrentFeature extends com.zentaria.maxwell.a.d implements com.zentaria.applapi.l {
   /**
    * Kept from the constructor so that getAppModeNodes and defineVariables both branch on whether
    * it is MAGNETICVECTORPOTENTIAL.
    */
   private IPhysicalQuantity quantity;

   public InductionCurrentFeature(com.zentaria.applapi.ApplEnvironment env, IPhysicalQuantity physicalQuantity, boolean b) {
      super(env, physicalQuantity, b);
      this.quantity = physicalQuantity;
   }

   public com.zentaria.applapi.l[] getAppModeNodes(PhysicsFeature indLoadProp, com.zentaria.applapi.ApplEnvironment env) throws FlException {
      Vector v = new Vector();
   

      // Only the first slot of the list depends on the quantity; f, r and this follow in the same
      // order in both cases.
      if(this.quantity.hasSameID(PhysicalQuantityID.MAGNETICVECTORPOTENTIAL)) {
         v.add(new ap());
      } else {
         v.add(new aj());
      }

      v.add(new com.zentaria.maxwell.makers.f());
      v.add(new com.zentaria.maxwell.makers.r());
      v.add(this);
      return (com.zentaria.applapi.l[])v.toArray(new com.zentaria.applapi.l[0]);
   }

   public void defineVariables(Appl2Model model, com.zentaria.applapi.ApplEnvironment env, PhysicsFeature feature) throws FlException {
      com.zentaria.applapi.variables.k E;
      // This is the same quantity test as in getAppModeNodes, so one instance always makes the
      // same choice in both methods.
      if(this.quantity.hasSameID(PhysicalQuantityID.MAGNETICVECTORPOTENTIAL)) {
         E = model.a(MaxwellDB.Var.S);
      } else {
         E = model.a(PhysicalQuantityID.ELECTRICFIELD, new String[0]);
      }

      com.zentaria.applapi.variables.k Jex = model.a(ae.a(feature, PhysicalQuantityID.ELECTRICCONDUCTIVITY, new String[0]), feature, model.f()).e(E);
      // aM is supplied twice in this method, both times with VarAssign.d: once here with the aQ
      // result, and again below with the aO result or "0". Only after both calls is it read back
      // as Jind0.
      com.zentaria.applapi.variables.k var = model.a(MaxwellDB.Var.aQ, Jex, feature.selection(), new Appl2Model.VarAssign[0]);
      model.a(MaxwellDB.Var.aM, var, feature.selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d});
      com.zentaria.applapi.variables.k epsIndTerm1 = model.a(PhysicalConstantID.PERMITTIVITY_OF_VACUUM);
      com.zentaria.applapi.variables.k epsIndTerm2 = model.a(ae.a(feature, PhysicalQuantityID.RELPERMITTIVITY, new String[0]), feature, model.f());
      com.zentaria.applapi.variables.k epsilonInd = epsIndTerm1.e(epsIndTerm2).e(E);
      com.zentaria.applapi.variables.k epsIndExpr = model.a(MaxwellDB.Var.y, epsilonInd, feature.selection(), new Appl2Model.VarAssign[0]);
      com.zentaria.applapi.variables.k i = model.a(VariableDB.ApiVar.i);
      // This starts as "0", so aM still receives a second value when the analysis check below
      // fails.
      com.zentaria.applapi.variables.k displacementCurrentDensity0 = new com.zentaria.applapi.variables.k("0");
      // Both guarded blocks test the same MphAnalysisID.b condition, so either aO and cF are both
      // built or neither is.
      if(model.a(new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.b})) {
         displacementCurrentDensity0 = model.a(MaxwellDB.Var.aO, i.e(epsIndExpr), feature.selection(), new Appl2Model.VarAssign[0]);
      }

      model.a(MaxwellDB.Var.aM, displacementCurrentDensity0, feature.selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d});
      // Jind0 is read back only after both aM calls above, so it is taken after every contribution
      // to aM has been passed.
      com.zentaria.applapi.variables.k Jind0 = model.a(MaxwellDB.Var.aM);
      com.zentaria.applapi.variables.k cweh0 = new com.zentaria.applapi.variables.k("0");
      if(model.a(new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.b})) {
         // The "0.5" string is passed through e together with Jind0 and E.
         cweh0 = model.a(MaxwellDB.Var.cF, Jind0.m(E).e("0.5"), feature.selection(), new Appl2Model.VarAssign[0]);
      }

      // The same cweh0, either the cF result or "0", goes to both MaxwellDB.Var.cw and
      // PhysicsDB.Var.N with flags d and b.
      model.a(MaxwellDB.Var.cw, cweh0, feature.selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d, Appl2Model.VarAssign.b});
      model.a(PhysicsDB.Var.N, cweh0, feature.selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d, Appl2Model.VarAssign.b});
   }

   /**
    * Returns an empty array, never null.
    */
   public PhysicsFeatureBase[] createFeatures(com.zentaria.applapi.ApplEnvironment env) {
      return new PhysicsFeatureBase[0];
   }
}
