package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.coupling.HeatTransferChecker;
import com.zentaria.transport.features.WallFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

/**
 * This is a wall feature. When the heat transfer checker reports true, it also defines dB on the
 * outer walls that fall inside the feature's selection.
 */
public class NonIsothermalFlowWalls extends WallFeature {
   public NonIsothermalFlowWalls(ApplEnvironment env) throws FlException {
      super(env);
   }

   protected NonIsothermalFlowWalls(ResourceDataBase resBase, ApplEnvironment env) {
      super(resBase, env);
   }

   public AppModeNode[] getEquationSets(PhysicsFeature feature, ApplEnvironment env) throws FlException {
      return new AppModeNode[]{this};
   }

   @Override
   public void defineEquations(Appl2Model appl, ApplEnvironment env, PhysicsFeature feature) throws FlException {
      // zeroMode is true only when the hX property exists and its checker returns true.
      // getNonIsothermalSelection repeats this test, and the two must agree.
      boolean zeroMode = false;
      if(env.hasProp(TransportDB.Res.hX.name())) {
         HeatTransferChecker checker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
         zeroMode = checker.check(env);
      }

      // The base wall equations are always defined, and dB is added only on top of them.
      super.defineEquations(appl, env, feature);
      if(zeroMode) {
         Expression dbTerm = this.buildOuterWallTerm(appl, env, feature);
         LocalSelection featureSelection = feature.selection();
         // The selection name is built from the scope with dots turned into underscores, so "x.y"
         // becomes "x_y" before "NonIsothermalFlowOuterWalls" is appended.
         String xmeshName = env.getModelApplMode().xmeshScopeDot().replace(".", "_");
         Selection outerWalls = (Selection)env.getModel().selection().get(xmeshName + "NonIsothermalFlowOuterWalls");
         outerWalls = outerWalls.intersection(featureSelection);
         appl.defineVariable(HeatDB.Var.dB, dbTerm, outerWalls, new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d, Appl2Model.VarAssign.f});
      }

   }

   /**
    * db has three sources. If aV is active, db = aV * (er - eY). If dw is active, db = dw / fg.
    * Otherwise db is taken from the feature's db expression.
    */
   protected Expression buildOuterWallTerm(Appl2Model appl, ApplEnvironment env, PhysicsFeature feature) {
      LocalSelection featureSelection1 = feature.selection();
      // A char plus a String concatenates, so tag "w1" gives "_w1".
      String suffix1 = '_' + feature.tag();
      String xmeshName = env.getModelApplMode().xmeshScopeDot().replace(".", "_");
      Selection outerWalls = (Selection)env.getModel().selection().get(xmeshName + "NonIsothermalFlowOuterWalls");
      Selection featureWalls = outerWalls.intersection(featureSelection1);
      Expression eyVar = appl.variable(HeatDB.Var.eY);
      Expression gVar;
      Expression aNomExpr;
      if(feature.isActive(HeatDB.Var.aV.name())) {
         Expression valExpr = appl.featureExpression(HeatDB.Var.aV.name(), feature);
         Expression erExpr = appl.featureExpression(HeatDB.Var.er.name(), feature);
         Expression nomExpr = appl.addVariable(HeatDB.Var.er, erExpr, featureWalls, appl.variableInfo().doPlot(false));
         gVar = appl.addVariable(HeatDB.Var.aV, valExpr, featureWalls, appl.variableInfo().doPlot(false));
         aNomExpr = nomExpr.minus(eyVar);
         gVar = gVar.times(aNomExpr);
      } else if(feature.isActive(HeatDB.Var.dw.name())) {
         Expression valExpr = appl.suffixedFeatureVariable(HeatDB.Var.dw.name(), 0, suffix1, feature, new VariableInfo[]{appl.variableInfo().doPlot(false)});
         Expression factor = new Expression("1");
         // Axisymmetric geometries include the circumference factor
         switch(env.getSDimType()) {
         case AXI1D:
         case AXI2D:
            factor = factor.timesValue("2*pi*" + env.getSDim(FrameType.spatial).getRadialAxis());
            break;
         default:
            break;
         }
         // The coupling variable spans all outer walls, not only this feature's walls.
         Expression gVar1 = appl.defineCouplingVariable(HeatDB.Var.fg, suffix1, factor, outerWalls, appl.geometry(), env.getFrame(FrameType.spatial), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.f});
         // Each of ah and b is multiplied into fg only when its property exists and is active.
         if(env.getProp(HeatDB.Var.ah.name()) != null && env.getModelApplProp(HeatDB.Var.ah.name()).isActive(HeatDB.Var.ah.name())) {
            aNomExpr = appl.variable(HeatDB.Var.ah);
            gVar1 = gVar1.times(aNomExpr);
         }

         if(env.getProp(HeatDB.Var.b.name()) != null && env.getModelApplProp(HeatDB.Var.b.name()).isActive(HeatDB.Var.b.name())) {
            aNomExpr = appl.variable(HeatDB.Var.b);
            gVar1 = gVar1.times(aNomExpr);
         }

         gVar = valExpr.divide(appl.defineVariable(HeatDB.Var.fg, gVar1, outerWalls, new Appl2Model.VarAssign[0]));
      } else {
         gVar = appl.featureExpression(HeatDB.Var.db.name(), feature);
      }

      // db is stored twice: once with the tag suffix per feature, and once as db with add(true) on
      // the feature walls.
      Expression gVar2 = appl.addSuffixedVariable(HeatDB.Var.db, suffix1, gVar, featureWalls, new VariableInfo[]{appl.variableInfo().doPlot(false)});
      Expression var = new Expression(gVar2);
      return appl.addVariable(HeatDB.Var.db, var, featureWalls, appl.variableInfo().add(true));
   }

   /**
    * Returns the part of the feature selection where the outer-wall dB term does not apply. This
    * is the whole selection when zeroMode is false.
    */
   protected Selection getNonIsothermalSelection(ApplEnvironment env, PhysicsFeature feature) {
      boolean zeroMode = false;
      if(env.hasProp(TransportDB.Res.hX.name())) {
         HeatTransferChecker checker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
         zeroMode = checker.check(env);
      }

      if(zeroMode) {
         String xmeshName = env.getModelApplMode().xmeshScopeDot().replace(".", "_");
         Selection outerWalls = (Selection)env.getModel().selection().get(xmeshName + "NonIsothermalFlowOuterWalls");
         Selection featureSelection = feature.selection();
         outerWalls = outerWalls.intersection(featureSelection);
         return featureSelection.difference(outerWalls);
      } else {
         return feature.selection();
      }
   }
}
