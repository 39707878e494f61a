/*
 * Wall feature for non-isothermal flow that, when the HeatTransferChecker under hX reports
 * turbulent flow, treats the named outer and internal wall selections apart from the rest of the
 * feature's boundaries. defineVariables builds a db expression through buildOuterWallTerm and
 * assigns it to dB on the outer walls. addWeakTerms adds extra temperature terms on outer and
 * internal walls through addWallContributions. getActiveSelection leaves those walls out of the
 * ordinary wall handling. All of these recompute the turbulence test from env rather than sharing
 * a stored flag.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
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
   public NonIsothermalFlowWalls(ApplEnvironment env) throws FlException {
      super(env);
   }

   protected NonIsothermalFlowWalls(ResourceDataBase resBase, ApplEnvironment env) {
      super(resBase, env);
   }

   public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env) throws FlException {
      return new AppModeNode[]{this};
   }

   @Override
   public void defineVariables(Appl2Model appl, ApplEnvironment env, PhysicsFeature feature) throws FlException {
      // zeroMode is true only when the hX property exists and its checker returns true.
      // getActiveSelection repeats this test, and the two must agree.
      boolean zeroMode = false;
      if(env.hasProp(TransportDB.Res.hX.name())) {
         HeatTransferChecker checker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
         zeroMode = checker.isTurbulent(env);
      }

      super.defineVariables(appl, env, feature);
      // The selection name is the xmesh scope with dots turned into underscores, plus
      // "NonIsothermalFlowOuterWalls", so a scope "a.b." gives "a_b_NonIsothermalFlowOuterWalls".
      if(zeroMode) {
         Expression dbTerm = this.buildOuterWallTerm(appl, env, feature);
         LocalSelection featureSelection = feature.selection();
         String xmeshName = env.getModelApplMode().xmeshScopeDot().replace(".", "_");
         Selection outerWalls = (Selection)env.getModel().selection().get(xmeshName + "NonIsothermalFlowOuterWalls");
         outerWalls = outerWalls.intersection(featureSelection);
         // dB is assigned only on outer walls that also belong to this feature. The VarAssign d
         // and f flags go with it.
         appl.defineVariable(HeatDB.Var.dB, dbTerm, outerWalls, new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d, Appl2Model.VarAssign.f});
      }

   }

   /**
    * Picks the wall value from the first active input, checking aV, then dw, then falling back to
    * the plain db feature expression. The result is stored twice: as a per-feature db with suffix
    * "_" plus the feature tag, and as db itself.
    */
   protected Expression buildOuterWallTerm(Appl2Model appl, ApplEnvironment env, PhysicsFeature feature) {
      LocalSelection featureSelection1 = feature.selection();
      // The char and the String concatenate, so a feature tagged "wall1" gives the suffix
      // "_wall1".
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
         // With aV active the value is aV*(er-eY), where er and aV are both added as unplotted
         // variables on this feature's outer walls.
         aNomExpr = nomExpr.minus(eyVar);
         gVar = gVar.times(aNomExpr);
      } else if(feature.isActive(HeatDB.Var.dw.name())) {
         Expression valExpr = appl.suffixedFeatureVariable(HeatDB.Var.dw.name(), 0, suffix1, feature, new VariableInfo[]{appl.variableInfo().doPlot(false)});
         Expression factor = new Expression("1");
         // Axisymmetric geometries include the circumference factor
         switch(env.getSDimType()) {
         case ONEDAXI:
         case TWODAXI:
            // In axisymmetric 1D and 2D models the coupling integrand is 2*pi*r, using the radial
            // axis of the spatial frame. Otherwise it is 1.
            factor = factor.timesValue("2*pi*" + env.getSDim(FrameType.spatial).getRadialAxis());
            break;
         default:
            break;
         }
         // The fg coupling variable spans all outer walls, not only this feature's share of them.
         Expression gVar1 = appl.defineCouplingVariable(HeatDB.Var.fg, suffix1, factor, outerWalls, appl.geometry(), env.getFrame(FrameType.spatial), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.f});
         // The ah and b factors are each applied only when the property exists and is active on
         // the model physics.
         if(env.getProp(HeatDB.Var.ah.name()) != null && env.getModelApplProp(HeatDB.Var.ah.name()).isActive(HeatDB.Var.ah.name())) {
            aNomExpr = appl.variable(HeatDB.Var.ah);
            gVar1 = gVar1.times(aNomExpr);
         }

         if(env.getProp(HeatDB.Var.b.name()) != null && env.getModelApplProp(HeatDB.Var.b.name()).isActive(HeatDB.Var.b.name())) {
            aNomExpr = appl.variable(HeatDB.Var.b);
            gVar1 = gVar1.times(aNomExpr);
         }

         // dw is divided by fg, which is defined on all outer walls with no VarAssign flags.
         gVar = valExpr.divide(appl.defineVariable(HeatDB.Var.fg, gVar1, outerWalls, new Appl2Model.VarAssign[0]));
      } else {
         gVar = appl.featureExpression(HeatDB.Var.db.name(), feature);
      }

      // The per-feature db is unplotted. The unsuffixed db built from it is passed the add(true)
      // info and is the value returned.
      Expression gVar2 = appl.addSuffixedVariable(HeatDB.Var.db, suffix1, gVar, featureWalls, new VariableInfo[]{appl.variableInfo().doPlot(false)});
      Expression var = new Expression(gVar2);
      return appl.addVariable(HeatDB.Var.db, var, featureWalls, appl.variableInfo().add(true));
   }


  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) throws FlException
  {
    // The turbulence check runs before super.addWeakTerms, and the extra wall terms are added only
    // for turbulent flow.
    boolean isTurb = false;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      isTurb = ((HeatTransferChecker)env.getProp(
        TransportDB.Res.hX.name()))
        .isTurbulent(env);
    }
    // isTurb is computed before the inherited weak terms are added. The extra terms then go on top
    // of them.
    super.addWeakTerms(model, env, feature);
    if (isTurb) {
      // Index 0 is the outer walls and index 1 the internal walls, both already limited to this
      // feature. Empty sets are skipped.
      Selection outer = getWallSelections(env, feature)[0];
      Selection internal = getWallSelections(env, feature)[1];
      if (!outer.isEmpty())
        addWallContributions(model, env, outer, feature, false);
      if (!internal.isEmpty())
        addWallContributions(model, env, internal, feature, true);
    }
  }

  protected void addWallContributions(Appl2Model model, ApplEnvironment env, Selection outer, PhysicsFeature feature, boolean isInternal)
  {
    // The selection parameter named outer also receives internal walls when isInternal is true.
    int geoDim = SelectionUtil.getDimension(outer);
    // Selection lies on a boundary of the space dimension
    boolean isNBC = env.getSDimMax() > geoDim;

    PhysicalVariable temp = model.getVariable(
      PhysicalQuantityID.TEMPERATURE, new String[0]);
    Expression Te;
    // With no temperature variable nothing is added.
    if (temp == null) {
      return;
    }

    if (isInternal)
    {
      // Pick the side of an internal wall on which the wall temperature is defined
      Expression itemp = model.getExpression(TransportDB.Var.en);
      // try_catch yields -1 wherever en cannot be evaluated.
      Expression flag = ExprFunctions.call("try_catch", new Expression[] { itemp, new Expression("-1") });
      // Where the down-side flag is not -1, the up-side temperature is used, and otherwise the
      // down-side temperature. This picks one side of the internal wall.
      Te = ExprFunctions.call("if", new Expression[] { flag.applyOperator("down").binaryOp("!=", new Expression("-1")), temp.applyOperator("up"), temp.applyOperator("down") });
    }
    else {
      // Outer walls use the eY expression as the temperature.
      Te = model.getExpression(HeatDB.Var.eY);
    }
    Expression qNonIsothermalFlow = model.getExpression(HeatDB.Var.S);
    Expression lambdaNonIsothermalFlow = model.getExpression(HeatDB.Var.bA);
    Expression qcup = (isNBC) ? Te.tangentialGradient(model.getCoordinates()) : Te.gradient(model.getCoordinates());
    Expression qcDwn = (isNBC) ? Te.test().tangentialGradient(model.getCoordinates()) : 
      Te.test().gradient(model.getCoordinates());

    // Diffusive part: -bA times the gradient of Te dotted with the gradient of the test function.
    Expression diffhc = lambdaNonIsothermalFlow.times(qcup).dot(qcDwn).negate();
    // The S-weighted time derivative term exists only when a Transient analysis is present.
    // Otherwise it is the constant 0.
    Expression convhc = (model.hasAnalysis(new AnalysisID[] { ComAnalysisID.Transient })) ? qNonIsothermalFlow.times(Te.timeDerivative(model.getCoordinates())).times(Te.test()).negate() : new Expression("0");

    // getWallFactor scales the diffusive and time terms by the same factor.
    Expression diffh0 = diffhc.times(
      getWallFactor(model, env, feature, outer));
    Expression convh0 = convhc.times(
      getWallFactor(model, env, feature, outer));

    // Diffusion is always added. The time term is added only for transient analyses, which matches
    // the zero placeholder above.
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
      // The first five characters of the scope are dropped before dots become underscores, which
      // is not how defineVariables builds its prefix from xmeshScopeDot.
      String scopePrefix = env.getModelApplMode().scopeDot()
        .substring(5).replace(".", "_");
      Selection outer = (Selection)env.getModel().selection().get(scopePrefix + "NonIsothermalFlowOuterWalls");
      Selection internal = (Selection)env.getModel().selection().get(scopePrefix + "NonIsothermalFlowInternalWalls");
      LocalSelection sel = feature.selection();
      // For turbulent flow the named outer and internal walls are cut out of the feature
      // selection. addWeakTerms handles those walls separately.
      return sel.difference(outer.union(internal)
        .intersection(sel));
    }

    // For laminar flow, or when hX is missing, the whole feature selection stays active.
    return feature.selection();
  }

  protected Selection[] getWallSelections(ApplEnvironment env, PhysicsFeature feature)
  {
    Physics applMode = env.getModelApplMode();
    LocalSelection sel = feature.selection();
    String scopePrefix = applMode.scopeDot()
      .substring(5).replace(".", "_");
    // Both named selections are cut down to the feature selection, so an empty result means the
    // feature has no walls of that kind.
    Selection outer = ((Selection)env.getModel().selection()
      .get(scopePrefix + "NonIsothermalFlowOuterWalls"))
      .intersection(sel);
    Selection internal = ((Selection)env.getModel().selection()
      .get(scopePrefix + "NonIsothermalFlowInternalWalls"))
      .intersection(sel);
    // Callers rely on this order: outer walls first, internal walls second.
    return new Selection[] { outer, internal };
  }
}
