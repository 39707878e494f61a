/*
 * Adds wall heat-transfer terms for non-isothermal flow, and only when the HeatTransferChecker
 * property reports two-way coupling. Each method narrows two named model selections, outer walls
 * and internal walls, to the feature's own selection and treats each part separately.
 * defineBoundaryVariables adds the fields: a temperature that may jump across internal walls, and
 * a separate wall temperature on outer walls. defineVariables builds the shared quantity
 * HeatDB.Var.eJ through buildWallFunction and seeds the outer wall temperature from adjacent
 * domain features. addWeakTerms then uses eJ and these fields to define heat flux variables and
 * add weak contributions.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.GeomInfo;
import com.zentaria.model.internal.Init;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.coupling.HeatTransferChecker;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;

public class WallHeatVariables
  implements FeatureLayerBase, AppModeNode
{
  /**
   * Needs both two-way coupling and wall functions; the turbulence model read here only changes
   * the Cmu factor.
   */
  public void addWeakTerms(Appl2Model model, ApplEnvironment applenv, PhysicsFeature feature2)
  {
    TurbModelEnum.RANSModel tm = TurbModelEnum.RANSModel.NONE;
    boolean is2CW = false;
    boolean isWF = false;
    if (applenv.hasProp(TransportDB.Res.hX.name())) {
      Object checker = applenv.getProp(TransportDB.Res.hX.name());
      HeatTransferChecker htc = (HeatTransferChecker)checker;
      tm = htc.turbulenceModel(applenv);
      is2CW = htc.isTwoWayCoupled(applenv);
      isWF = htc.usesWallFunctions(applenv);
    }
    Physics phx = applenv.getModelApplMode();
    if ((!is2CW) || (!isWF))
      return;
    // The mesh scope's dots become underscores to form the selection name prefix, e.g. "a.b."
    // becomes "a_b_".
    String pf = phx.xmeshScopeDot().replace(".", "_");
    Selection ow = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowOuterWalls");
    Selection iw = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowInternalWalls");
    LocalSelection ls = feature2.selection();
    // Only wall entities that also lie in this feature's selection receive terms.
    Selection iw2 = iw.intersection(ls);
    Selection ow2 = ow.intersection(ls);
    
    PhysicalVariable tke = model.fieldVariable(PhysicalQuantityID.TURBULENTKINETICENERGY, new String[0]);
    Expression T = model.fieldVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
    // Without a turbulent kinetic energy field or a temperature field, no terms are added.
    if ((tke == null) || (T == null)) {
      return;
    }
    String[] ufield = { PhysicalQuantityID.VELOCITY.fieldName() };
    // Clamping with max against eps keeps the sqrt below from seeing a negative or zero k.
    Expression k = ExprFunctions.function("max", new Expression[] { tke, new Expression("eps") });
    Expression nuT = model.variable(TransportDB.Var.gz, ufield);
    Expression dudn = model.variable(PhysicsDB.Var.j, ufield);
    Expression Eabs = model.variable(HeatDB.Var.eJ);
    
    Expression Cmu = new Expression("0.09");
    // Cmu stays the constant 0.09 unless a k-epsilon or k-omega model supplies its own variable.
    switch (tm) {
    case K_EPSILON:
      Cmu = model.variable(TransportDB.Var.al);
      break;
    case K_OMEGA:
      Cmu = model.variable(TransportDB.Var.j);
      break;
    default:
      break;
    }
    
    // Example: with the default Cmu, 0.09^0.25 ≈ 0.548, so coef ≈ 0.548·nuT·dudn·sqrt(k).
    Expression coef = nuT.times(dudn).times(Cmu.pow("0.25")).times(k.apply("sqrt"));
    
    if (!iw2.isEmpty())
    {
      Expression invNxGrad = model.variable(TransportDB.Var.en);
      // TxwBool is true where the down-side evaluation of that variable does not fall back to the
      // -1 given to try_catch.
      Expression TxwBool = ExprFunctions.function("try_catch", new Expression[] { invNxGrad, new Expression("-1") });
      TxwBool = TxwBool.apply("down").compare("!=", 
        new Expression("-1"));
      // The sign of the up/down temperature difference flips with TxwBool, so the difference is
      // always taken from the same chosen side.
      Expression temp = ExprFunctions.function("if", new Expression[] { TxwBool, T
        .apply("up").minus(
        T.apply("down")), T
        .apply("down").minus(
        T.apply("up")) });
      
      Expression F = coef.times(temp);
      Expression qw = F.divide(Eabs);
      // The same expression qw is stored under two variable names on internal walls.
      model.defineVariable(HeatDB.Var.cy, qw, iw2, new Appl2Model.VarAssign[0]);
      model.defineVariable(HeatDB.Var.dA, qw, iw2, new Appl2Model.VarAssign[0]);
      Expression dt = T.test();
      // Each branch multiplies the temperature difference by the test function of one side. The
      // next expression uses the other side with the opposite difference, so the two weak terms
      // are paired.
      Expression ddx = ExprFunctions.function("if", new Expression[] { TxwBool, T
        .apply("up").minus(
        T.apply("down")).times(dt.apply("down")), T
        .apply("down").minus(
        T.apply("up")).times(dt.apply("up")) });
      Expression ddxp = coef.times(ddx).divide(Eabs);
      ddx = ExprFunctions.function("if", new Expression[] { TxwBool, T
        .apply("down").minus(
        T.apply("up")).times(dt.apply("up")), T
        .apply("up").minus(
        T.apply("down")).times(dt.apply("down")) });
      Expression ddxm = coef.times(ddx).divide(Eabs);
      // Both paired contributions go on the internal walls with the same true flag.
      model.addWeak(ddxp, iw2, new boolean[] { true });
      model.addWeak(ddxm, iw2, new boolean[] { true });
    }
    
    if (!ow2.isEmpty())
    {
      Expression ec = model.variable(HeatDB.Var.eY);
      // On outer walls the flux is driven by the gap between the wall temperature ec and T, e.g.
      // ec = 310 and T = 300 give qw = 10·coef/Eabs.
      Expression qw = coef.divide(Eabs).times(
        ec.minus(T));
      model.defineVariable(HeatDB.Var.dA, qw, ow2, new Appl2Model.VarAssign[0]);
      model.addWeak(qw.times(T.test()), ow2, new boolean[] { true });
      // This term is tested with ec rather than T, negated, subtracts HeatDB.Var.dB, and is added
      // with a false flag, unlike the term above.
      model.addWeak(qw.minus(model.variable(HeatDB.Var.dB)).times(ec.test()).negate(), ow2, 
        new boolean[] { false });
    }
  }
  
  /**
   * Unlike addWeakTerms, this needs only two-way coupling; it does not check for wall functions.
   */
  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment applenv, PhysicsFeature feature2)
  {
    boolean is2CW = false;
    if (applenv.hasProp(TransportDB.Res.hX.name())) {
      Object checker = applenv.getProp(TransportDB.Res.hX.name());
      is2CW = ((HeatTransferChecker)checker).isTwoWayCoupled(applenv);
    }
    Physics phx = applenv.getModelApplMode();
    if (!is2CW) {
      return;
    }
    String pf = phx.xmeshScopeDot().replace(".", "_");
    Selection ow = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowOuterWalls");
    Selection iw = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowInternalWalls");
    LocalSelection ls = feature2.selection();
    Selection iw2 = iw.intersection(ls);
    Selection ow2 = ow.intersection(ls);
    
    if (!iw2.isEmpty())
    {
      // Temperature is discontinuous across internal walls
      IPhysicalQuantity id = PhysicalQuantityID.TEMPERATURE;
      PhysicalVariable v = model.fieldVariable(id, new String[0]);
      // The slit option adds temperature on internal walls with separate values on each side,
      // which the up/down expressions in addWeakTerms read.
      model.addField(v, iw2, 
        VariableInfo.shape(model.shapeInfo(v.shape()), feature2)
        .id(id).announce(true).useSlit(true)
        .description(id.descr()));
    }
    
    if (!ow2.isEmpty())
    {
      // Outer walls get their own wall temperature variable
      Expression ve = ApplUtil.variableExpression(applenv, HeatDB.Var.eY, ow2);
      // The outer-wall temperature is built in the spatial frame and named after HeatDB.Var.eY,
      // the same variable addWeakTerms reads as ec.
      PhysicalVariable v = new PhysicalVariable(ve, applenv.getFrame(FrameType.spatial).tag());
      v.setName(HeatDB.Var.eY.name());
      v.setPrefix(model.prefix());
      model.addField(v, ow2, 
        model.shapeInfo(model.defaultShape()).description(
        HeatDB.Var.eY.descr()));
    }
  }
  
  public void defineVariables(Appl2Model model, ApplEnvironment applenv, PhysicsFeature feature2)
  {
    boolean is2CW = false;
    if (applenv.hasProp(TransportDB.Res.hX.name())) {
      Object checker = applenv.getProp(TransportDB.Res.hX.name());
      is2CW = ((HeatTransferChecker)checker).isTwoWayCoupled(applenv);
    }
    Physics phx = applenv.getModelApplMode();
    if (!is2CW) {
      return;
    }
    String pf = phx.xmeshScopeDot().replace(".", "_");
    Selection ow = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowOuterWalls");
    Selection iw = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowInternalWalls");
    LocalSelection ls = feature2.selection();
    Selection iw2 = iw.intersection(ls);
    Selection ow2 = ow.intersection(ls);
    
    Expression Cx = model.variable(TransportDB.Var.aV);
    Expression Tx = model.variable(TransportDB.Var.cW);
    String[] ufield = { PhysicalQuantityID.VELOCITY.fieldName() };
    if (!iw2.isEmpty())
    {
      // Internal walls read these variables with the velocity field argument; outer walls below
      // read them without it.
      Expression q = model.variable(HeatDB.Var.cO, ufield);
      Expression c = model.variable(HeatDB.Var.cQ, ufield);
      Expression qyplus = buildWallFunction(Cx, q, c, Tx);
      model.defineVariable(HeatDB.Var.eJ, qyplus, iw2, new Appl2Model.VarAssign[0]);
    }
    
    if (!ow2.isEmpty())
    {
      Expression q = model.variable(HeatDB.Var.cO);
      Expression c = model.variable(HeatDB.Var.cQ);
      Expression qyplus = buildWallFunction(Cx, q, c, Tx);
      model.defineVariable(HeatDB.Var.eJ, qyplus, ow2, new Appl2Model.VarAssign[0]);
      
      // Initialize the wall temperature from features whose domains touch the outer walls
      GeomInfo ginfo = phx.getGeom().info();
      // Scans every feature of the physics; only those whose feature id matches
      // VariableDB.ApiRes.D take part.
      for (PhysicsFeature feat : phx.feature())
      {
        // A fresh empty copy for each feature keeps boundaries from one feature out of the next
        // feature's intersection.
        Selection edges = SelectionUtil.emptyCopy(ow2);
        if (feat.getApplfeatureID().equals(VariableDB.ApiRes.D.name()))
        {
          for (int ent : feat.selection().entities(applenv.getSDimMax())) {
            // Example: a domain bordered by boundaries {4, 7, 9} adds all three. A domain with
            // only one adjacent boundary adds none.
            int[] adjEnts = ginfo.getAdj(applenv.getSDimMax(), applenv.getSDimMax() - 1, ent);
            if (adjEnts.length > 1)
            {
              edges.add(adjEnts);
            }
          }
          Selection intersection = ow2.intersection(edges);
          if (!intersection.isEmpty())
          {
            // The feature's temperature setting string becomes the initial value expression for
            // the wall temperature on the shared boundaries.
            String Twall = feat.getString(ApplUtil.fieldNames(applenv, PhysicalQuantityID.TEMPERATURE)[0]);
            Init init = model.newInit();
            SelectionUtil.copyTo(intersection, init.selection());
            // pf is reused here for the model prefix, replacing the selection prefix built
            // earlier.
            pf = model.prefix();
            init.set(pf + HeatDB.Var.eY.name(), Twall);
          }
        }
      }
    }
  }
  
  // Piecewise wall expression, picked with nif from the two conditions
  private Expression buildWallFunction(Expression k, Expression q, Expression c, Expression dist) {
    // The arguments to nif are passed in this order: first condition, its value, second condition,
    // its value, then the fallback expression.
    Expression Cu = q.times(k).apply("nojac");
    // First threshold: k < 10/q^(1/3). For example, q = 8 gives q^(1/3) = 2, so the threshold is
    // 5.
    Expression tCond = k.compare("<", 
      new Expression("10").divide(
      q.pow("1/3")));
    // vPlus scales c by 0.001. For example, c = 1000 gives vPlus = 1, and the second condition
    // becomes k < sqrt(dist).
    Expression vPlus = c.times("0.001");
    Expression num = q.pow("2/3").times("15");
    Expression expr = num.minus(c.divide(vPlus.times("2").times(k
      .pow("2")))).apply("nojac");
    Expression cond1 = k.compare("<", dist.divide(vPlus).apply("sqrt"));
    Expression logTerm = num.minus(c.times("0.5").divide(dist).times(new Expression("1").plus(
      dist.divide(vPlus).apply("log"))));
    num = c.divide(dist).times(k.apply("log")).plus(logTerm).apply("nojac");
    
    // All three candidate expressions are wrapped in nojac above, so none of them adds Jacobian
    // contributions.
    expr = ExprFunctions.function("nif", new Expression[] { tCond, Cu, cond1, expr, num });
    return expr;
  }
}
