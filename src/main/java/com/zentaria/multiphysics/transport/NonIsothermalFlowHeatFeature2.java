/*
 * Heat source feature that splits its selection into a non-wall part and wall parts when a
 * HeatTransferChecker under TransportDB.Res.hX reports a wall feature. defineVariables defines
 * HeatDB.Var.dl, and addWeakTerms adds weak contributions, separately on the part from
 * getActiveSelection and on the outer and internal wall selections cut to this feature.
 * buildExpression makes the source for each part. On walls it replaces the dependent temperature
 * either with HeatDB.Var.eY or with the up- or down-side temperature. Each method repeats the hX
 * check instead of sharing a field.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.EVAL;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.checks.HeatTransferChecker;
import com.zentaria.transport.features.heat.HeatSourceBase;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowHeatFeature2 extends HeatSourceBase
{
  public NonIsothermalFlowHeatFeature2(ApplEnvironment env, ResourceDataBase loc, VariableDataBase vars, int dim)
  {
    super(env, loc, vars, dim);
  }

  /**
   * HeatDB.Var.dl gets one definition on the non-wall part and one on each wall part that is not
   * empty, each built by buildExpression for that part.
   */
  public void defineVariables(Appl2Model m, ApplEnvironment env, PhysicsFeature feat)
    throws FlException
  {
    boolean has_wall_feat = false;

    if (env.hasProp(TransportDB.Res.hX.name())) { has_wall_feat = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).hasWallFeature(env);
    }

    // This is computed before the wall check and equals the full feature selection when there are
    // no walls.
    Selection sd = getActiveSelection(env, feat);
    if (!sd.isEmpty()) {
      Expression var = buildExpression(m, env, feat, EVAL.VARIABLES, sd);
      m.defineVariable(HeatDB.Var.dl, var, sd, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.DEFAULT });
    }

    if (has_wall_feat)
    {
      Physics phys = env.getModelApplMode();
      LocalSelection feat_sdim = feat.selection();
      String prefix = phys.xmeshScopeDot().replace(".", "_");

      // Walls are intersected with this feature's selection, so a feature that touches no wall
      // adds nothing here. Unlike the constraint feature, no lowering to sdim-2 is done.
      Selection sd_owalls = ((Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls")).intersection(feat_sdim);
      if (!sd_owalls.isEmpty()) {
        Expression var = buildExpression(m, env, feat, EVAL.VARIABLES, sd_owalls);
        m.defineVariable(HeatDB.Var.dl, var, sd_owalls, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.DEFAULT });
      }

      Selection sd_iwalls = ((Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowInternalWalls")).intersection(feat_sdim);
      if (!sd_iwalls.isEmpty()) {
        Expression var = buildExpression(m, env, feat, EVAL.VARIABLES, sd_iwalls);
        m.defineVariable(HeatDB.Var.dl, var, sd_iwalls, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.DEFAULT });
      }
    }
  }

  public void addWeakTerms(Appl2Model m, ApplEnvironment env, PhysicsFeature feat)
  {
    boolean has_wall_feat = false;

    if (env.hasProp(TransportDB.Res.hX.name())) { has_wall_feat = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).hasWallFeature(env);
    }

    // The temperature test function weights the source in the non-wall and internal-wall weak
    // terms.
    PhysicalVariable effTExp = m.getDependentVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);

    Selection sd = getActiveSelection(env, feat);

    if (!sd.isEmpty()) {
      Expression Qmech = buildExpression(m, env, feat, EVAL.WEAK, sd);

      // The weak term is the source times the temperature test. It is multiplied by HeatDB.Var.ah
      // when that property exists and is active, and likewise by HeatDB.Var.b. For example, with
      // both active eq = Qmech * test(T) * ah * b.
      Expression eq = Qmech.times(effTExp.test()); if ((env.getProp(HeatDB.Var.ah.name()) != null) && (env.getModelApplProp(HeatDB.Var.ah.name()).isActive(HeatDB.Var.ah.name())))
      {
        Expression heatSource = m.getVariable(HeatDB.Var.ah);
        eq = eq.times(heatSource);
      }
      if ((env.getProp(HeatDB.Var.b.name()) != null) && (env.getModelApplProp(HeatDB.Var.b.name()).isActive(HeatDB.Var.b.name())))
      {
        Expression pWorkCnstr = m.getVariable(HeatDB.Var.b);
        eq = eq.times(pWorkCnstr);
      }
      m.addWeakContribution(eq, sd, new boolean[] { true });
    }

    if (has_wall_feat)
    {
      Physics phys = env.getModelApplMode();
      LocalSelection feat_sdim = feat.selection();
      String prefix = phys.xmeshScopeDot().replace(".", "_");

      Selection sd_owalls = ((Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls")).intersection(feat_sdim);
      if (!sd_owalls.isEmpty()) {
        Expression Qmech = buildExpression(m, env, feat, EVAL.WEAK, sd_owalls);
        Expression Ts = m.getVariable(HeatDB.Var.eY);
        // The two negations cancel, so the outer-wall term is Qmech times the test function of Ts
        // rather than of the temperature.
        m.addWeakContribution(Qmech.negate().times(Ts.test()).negate(), sd_owalls, new boolean[] { false });
      }

      Selection sd_iwalls = ((Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowInternalWalls")).intersection(feat_sdim);
      if (!sd_iwalls.isEmpty()) {
        Expression Qmech = buildExpression(m, env, feat, EVAL.WEAK, sd_iwalls);
        Expression term = m.getVariable(TransportDB.Var.en);

        Expression Es_res = ExprFunctions.call("try_catch", new Expression[] { term, new Expression("-1") });

        // The side on which the wall indicator evaluates selects the up or down side
        Expression condition = Es_res.onSide("down").binaryOp("!=", new Expression("-1"));

        // On internal walls the source is weighted by the up-side temperature test where the
        // guarded down-side TransportDB.Var.en is not -1, and by the down-side test otherwise.
        // This is the same side rule the constraint feature uses.
        Expression condTerm = effTExp.test().onSide("up");
        Expression negCond = effTExp.test().onSide("down");

        Expression surfRadOpt = ExprFunctions.call("if", new Expression[] { condition, condTerm, negCond });
        Expression surfRadOptS = Qmech.times(surfRadOpt);

        m.addWeakContribution(surfRadOptS, sd_iwalls, new boolean[] { true });
      }
    }
  }

  /**
   * Returns the feature selection minus all outer and internal wall entities. For example, {1,2,3}
   * with walls {3,4} gives {1,2}, and without a wall feature the whole selection is returned.
   */
  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feat)
  {
    boolean has_wall_feat = false;

    if (env.hasProp(TransportDB.Res.hX.name())) { has_wall_feat = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).hasWallFeature(env);
    }

    if (has_wall_feat) {
      Physics phys = env.getModelApplMode();

      String prefix = phys.xmeshScopeDot().replace(".", "_");

      Selection sd_walls = ((Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls"))
        .union((Selection)env.getModel()
        .selection()
        .get(prefix + "NonIsothermalFlowInternalWalls"));
      Selection feat_sd = feat.selection();
      return feat_sd.difference(sd_walls.intersection(feat_sd));
    }

    return feat.selection();
  }

  /**
   * When HeatDB.Var.cW is active, the source comes from the cW feature variable passed through
   * processSource, and cW is defined only in the VARIABLES pass. Otherwise the feature variable
   * named by sourceVariable is used. The first matching case returns: the non-wall part, then
   * outer walls, then internal walls.
   */
  private Expression buildExpression(Appl2Model m, ApplEnvironment env, PhysicsFeature feat, EVAL eval, Selection sd)
  {
    boolean has_wall_feat = false;

    if (env.hasProp(TransportDB.Res.hX.name())) { has_wall_feat = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).hasWallFeature(env);
    }

    Expression expr = null;

    if (feat.isActive(HeatDB.Var.cW.name())) {
      if (eval.equals(EVAL.VARIABLES)) m.defineFeatureVariable(HeatDB.Var.cW.name(), feat, m.newVariableInfo().add(true).doPlot(false));
      expr = processSource(m, env, feat, m.getFeatureVariable(HeatDB.Var.cW.name(), feat));
    }
    else
    {
      expr = m.getFeatureVariable(sourceVariable.name(), feat);
    }

    // If sd touches the non-wall part, the plain expression is returned. sourceVariable is added
    // there only in the VARIABLES pass and only when it is active.
    Selection sd_computed = getActiveSelection(env, feat).intersection(sd);
    if (!sd_computed.isEmpty()) {
      if ((eval.equals(EVAL.VARIABLES)) && (feat.isActive(sourceVariable.name())))
        m.addVariable(sourceVariable, expr, sd_computed, m.newVariableInfo().add(true).doPlot(false));
      return expr;
    }

    if (has_wall_feat) {
      PhysicalVariable effTExp = m.getDependentVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);

      Physics phys = env.getModelApplMode();

      String prefix = phys.xmeshScopeDot().replace(".", "_");

      Selection sd_owalls = ((Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls")).intersection(sd);
      // Outer walls take precedence. If sd holds any outer wall, the internal-wall branch is never
      // reached, even when sd also holds internal walls.
      if (!sd_owalls.isEmpty()) {
        Expression Ts = m.getVariable(HeatDB.Var.eY);
        // Evaluate the source with the wall temperature in place of the temperature
        expr = ExprFunctions.call("subst", new Expression[] { expr, effTExp, Ts });
        if ((eval.equals(EVAL.VARIABLES)) && (feat.isActive(sourceVariable.name())))
          m.addVariable(sourceVariable, expr, sd_owalls, m.newVariableInfo().add(true).doPlot(false));
        return expr;
      }

      Selection sd_iwalls = ((Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowInternalWalls")).intersection(sd);
      if (!sd_iwalls.isEmpty()) {
        Expression term = m.getVariable(TransportDB.Var.en);

        Expression Es_res = ExprFunctions.call("try_catch", new Expression[] { term, new Expression("-1") });

        Expression condition = Es_res.onSide("down").binaryOp("!=", new Expression("-1"));

        Expression condTerm = effTExp.onSide("up");
        Expression negCond = effTExp.onSide("down");

        Expression surfRadOpt = ExprFunctions.call("if", new Expression[] { condition, condTerm, negCond });
        // The temperature is replaced by the side choice: the up side where the guarded down-side
        // TransportDB.Var.en is not -1, and the down side otherwise.
        expr = ExprFunctions.call("subst", new Expression[] { expr, effTExp, surfRadOpt });
        if ((eval.equals(EVAL.VARIABLES)) && (feat.isActive(sourceVariable.name())))
          m.addVariable(sourceVariable, expr, sd_iwalls, m.newVariableInfo().add(true).doPlot(false));
        return expr;
      }
    }

    // This is reached when sd has neither non-wall nor wall entities, or when there is no wall
    // feature, and it returns the unsubstituted expression.
    return expr;
  }
}
