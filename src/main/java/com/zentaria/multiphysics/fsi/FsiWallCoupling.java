/*
 * Sets up a fluid–structure wall coupling by defining boundary variables and adding weak-form
 * terms on the feature's selection. defineVariables defines VariableDB.ApiVar.a from an
 * outward-normal expression built on the velocity field. addWeakTerms adds a term that pairs the
 * negated TransportDB.Var.iB with the displacement test function. In transient analyses it also
 * adds a term that ties SolidDB.Var.he to the displacement. defineBoundaryVariables chooses how
 * SolidDB.Var.he exists: in transient analyses it is a discretized physical variable, and
 * otherwise it is a fixed zero vector.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplFeatureUtil;
import com.zentaria.applapi.ExpressionSource;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.OutwardNormalAssignOrZero;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.TransportDB;

public class FsiWallCoupling implements FeatureLayerBase, AppModeNode {
   @Override
   public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      // The velocity field name gets the "root." prefix, so the normal expression refers to that
      // field by its prefixed name.
      ExpressionSource fluxExp = new OutwardNormalAssignOrZero(env, new String[]{PhysicalQuantityID.VELOCITY.fieldName()}).withPrefix("root.");
      Expression expUnit = new Expression(model.getSDim(), fluxExp, VariableDB.ApiVar.a.name(), Expression.DEFAULT_KIND);
      ExprFunctions.simplify(expUnit);
      // The empty VarAssign array means the variable is defined with no extra assignments.
      model.defineVariable(VariableDB.ApiVar.a, expUnit, feature.selection(), new Appl2Model.VarAssign[0]);
   }

   @Override
   public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      PhysicalVariable dP = model.getPhysicalVariable(PhysicalQuantityID.DISPLACEMENT);
      Expression sigMesh = model.getVariable(TransportDB.Var.iB);
      // Putting iB in the material frame matches the material dimension that the resulting term is
      // integrated on.
      sigMesh.setSDims(new SpaceDimension[]{env.getSDim(FrameType.material)});
      Expression local = sigMesh.neg().inner(dP.test());
      model.addExpression((Expression)local.withDim(env.getSDim(FrameType.material), -17), (Selection)feature.selection(), (VariableInfo)model.newWeakInfo());
      // Stationary or frequency studies skip this block and get only the traction-style term
      // above.
      if (model.hasAnalysis(new AnalysisID[]{ComAnalysisID.Transient})) {
         Expression Mtot = ExprFunctions.simplify(ApplFeatureUtil.lookupVariable(env, SolidDB.Var.he, feature.selection()));
         Mtot.setSDims(new SpaceDimension[]{env.getSDim(FrameType.material)});
         // The weak form (u − he)·test(he) integrates to zero only when he equals the
         // material-frame displacement, so this term drives he to follow u.
         Expression term = dP.inFrame(env.getSDim(FrameType.material)).sub(Mtot).inner(Mtot.test());
         term = (Expression)term.withDim(env.getSDim(FrameType.material), -17);
         model.addExpression(term, feature.selection(), model.newWeakInfo());
      }

   }

   @Override
   public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      // This branch matches the transient check in addWeakTerms, so he is only a solved-for
      // variable when the constraint term exists.
      if (model.hasAnalysis(new AnalysisID[]{ComAnalysisID.Transient})) {
         Expression expUnit = ExprFunctions.simplify(ApplFeatureUtil.lookupVariable(env, SolidDB.Var.he, feature.selection()));
         // The new variable is tagged with the spatial frame and uses the model's discretization,
         // so it becomes an unknown rather than a plain expression.
         PhysicalVariable expRhoPV = new PhysicalVariable(expUnit, env.getFrame(FrameType.spatial).tag());
         expRhoPV.setName(SolidDB.Var.he.name());
         expRhoPV.setDiscretization(model.getDiscretization());
         VariableInfo rhoVarInfo = model.newVariableInfo(model.getVarKind()).description(SolidDB.Var.he.descr()).doPlot(false);
         model.addExpression(expRhoPV, feature.selection(), rhoVarInfo);
      } else {
         // This is a fixed three-component zero vector regardless of the spatial dimension, so he
         // stays defined but carries no value outside transient runs.
         Expression expRho = new Expression(env.getSDim(FrameType.spatial), null, new String[]{"0", "0", "0"});
         model.defineVariable(SolidDB.Var.he, expRho, feature.selection(), model.newVariableInfo().doPlot(false));
      }

   }
}
