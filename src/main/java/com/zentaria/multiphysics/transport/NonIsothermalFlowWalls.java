package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.WallFeature;
import com.zentaria.transport.property.HeatTransferChecker;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowWalls extends WallFeature
{

  @Override
  public void setupFeature(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) throws FlException
  {
    // The turbulence check runs before super.setupFeature, and the extra wall terms are added only
    // for turbulent flow.
    boolean isTurb = false;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      isTurb = ((HeatTransferChecker)env.getProp(
        TransportDB.Res.hX.name()))
        .isTurbulent(env);
    }
    super.setupFeature(model, env, feature);
    if (isTurb) {
      // Index 0 holds the outer walls and index 1 the internal walls, both already clipped to this
      // feature's selection.
      Selection outer = getWallSelections(env, feature)[0];
      Selection internel = getWallSelections(env, feature)[1];
      if (!outer.isEmpty())
        addWallContributions(model, env, outer, feature, false);
      if (!internel.isEmpty())
        addWallContributions(model, env, internel, feature, true);
    }
  }

  protected void addWallContributions(Appl2Model model, ApplEnvironment env, Selection outer, PhysicsFeature feature, boolean isInternel)
  {
    int geoDim = SelectionUtil.getDimension(outer);
    // Selection lies on a boundary of the space dimension
    boolean isNBC = env.getSDimMax() > geoDim;

    PhysicalVariable temp = model.getVariable(
      PhysicalQuantityID.TEMPERATURE, new String[0]);
    Expression Te;
    // Without a temperature variable no wall heat terms are added at all.
    if (temp == null) {
      return;
    }

    if (isInternel)
    {
      // Pick the side of an internal wall on which the wall temperature is defined
      Expression itemp = model.getExpression(TransportDB.Var.en);
      // try_catch turns a failed evaluation of en into -1. If the down side evaluates, the up
      // temperature is used; otherwise the down temperature is used.
      Expression flag = ExprFunctions.call("try_catch", new Expression[] { itemp, new Expression("-1") });
      Te = ExprFunctions.call("if", new Expression[] { flag.applyOperator("down").binaryOp("!=", new Expression("-1")), temp.applyOperator("up"), temp.applyOperator("down") });
    }
    else {
      Te = model.getExpression(HeatDB.Var.eY);
    }
    Expression qNonIsothermalFlow = model.getExpression(HeatDB.Var.S);
    Expression lambdaNonIsothermalFlow = model.getExpression(HeatDB.Var.bA);
    // On a boundary of lower dimension only in-surface derivatives are taken.
    Expression qcup = (isNBC) ? Te.tangentialGradient(model.getCoordinates()) : Te.gradient(model.getCoordinates());
    Expression qcDwn = (isNBC) ? Te.test().tangentialGradient(model.getCoordinates()) : 
      Te.test().gradient(model.getCoordinates());

    // Weak term -(lambda grad Te) . grad(test Te).
    Expression diffhc = lambdaNonIsothermalFlow.times(qcup).dot(qcDwn).negate();
    // Without a Transient analysis the time term is 0, and it is not added below.
    Expression convhc = (model.hasAnalysis(new AnalysisID[] { ComAnalysisID.Transient })) ? qNonIsothermalFlow.times(Te.timeDerivative(model.getCoordinates())).times(Te.test()).negate() : new Expression("0");

    // Both terms are scaled by the wall factor of the same selection they are added on.
    Expression diffh0 = diffhc.times(
      getWallFactor(model, env, feature, outer));
    Expression convh0 = convhc.times(
      getWallFactor(model, env, feature, outer));

    model.addWeak(diffh0.weakForm(model.getCoordinates(), env.getSDimMax()), outer, new boolean[0]);
    if (model.hasAnalysis(new AnalysisID[] { ComAnalysisID.Transient }))
      model.addWeak(convh0.weakForm(model.getCoordinates(), env.getSDimMax()), outer, new boolean[0]);
  }

  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feature)
  {
    boolean isTurb = false;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      isTurb = ((HeatTransferChecker)env.getProp(
        TransportDB.Res.hX.name()))
        .isTurbulent(env);
    }
    if (isTurb) {
      // Drops the first five characters of the scope and turns dots into underscores.
      // getWallSelections builds the same lookup key, so the two must match.
      String scopePrefix = env.getModelApplMode().scopeDot()
        .substring(5).replace(".", "_");
      Selection outer = (Selection)env.getModel().selection().get(scopePrefix + "NonIsothermalFlowOuterWalls");
      Selection internel = (Selection)env.getModel().selection().get(scopePrefix + "NonIsothermalFlowInternalWalls");
      LocalSelection sel = feature.selection();
      // For turbulent flow the named outer and internal walls are cut out of the feature
      // selection. setupFeature handles those walls separately.
      return sel.difference(outer.union(internel)
        .intersection(sel));
    }

    return feature.selection();
  }

  protected Selection[] getWallSelections(ApplEnvironment env, PhysicsFeature feature)
  {
    Physics applMode = env.getModelApplMode();
    LocalSelection sel = feature.selection();
    String scopePrefix = applMode.scopeDot()
      .substring(5).replace(".", "_");
    Selection outer = ((Selection)env.getModel().selection()
      .get(scopePrefix + "NonIsothermalFlowOuterWalls"))
      .intersection(sel);
    Selection internel = ((Selection)env.getModel().selection()
      .get(scopePrefix + "NonIsothermalFlowInternalWalls"))
      .intersection(sel);
    return new Selection[] { outer, internel };
  }
}
