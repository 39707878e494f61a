/*
 * Extends the radiation feature so that, under two-way coupling, it also radiates from the flow's
 * outer and internal walls. addWeakTerms always runs the base terms first. When the
 * HeatTransferChecker property reports coupling, it then calls addRadiation for each wall set that
 * falls in the feature's selection. addRadiation takes the wall temperature from the chosen side
 * of an internal wall, or from HeatDB.Var.eY on outer walls. getRadiationSelection returns the
 * feature selection reduced by the wall-adjacent entities when coupling is on, and otherwise the
 * whole selection.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.coupling.HeatTransferChecker;
import com.zentaria.transport.features.RadiationFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class WallRadiation
  extends RadiationFeature
{
  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment applenv, PhysicsFeature feature2)
    throws FlException
  {
    boolean is2CW = false;
    if (applenv.hasProp(TransportDB.Res.hX.name())) {
      Object checker = applenv.getProp(TransportDB.Res.hX.name());
      is2CW = ((HeatTransferChecker)checker).isTwoWayCoupled(applenv);
    }
    // The base class terms are added whether or not coupling is on.
    super.addWeakTerms(model, applenv, feature2);
    if (is2CW)
    {
      LocalSelection ls1 = feature2.selection();
      // The grandparent container is cast to PhysicsFeature; its selection decides whether the
      // wall sets are widened.
      PhysicsFeature top = (PhysicsFeature)feature2
        .getContainer().getContainer();
      LocalSelection ls2 = top.selection();
      String pf = applenv.getModelApplMode().xmeshScopeDot().replace(".", "_");
      Selection ow = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowOuterWalls");
      Selection iw = (Selection)applenv.getModel().selection().get(pf + "NonIsothermalFlowInternalWalls");
      // When the top feature's selection meets a wall set, that set is replaced by its adjacent
      // entities of dimension sdim-2.
      if (!ow.intersection(ls2).isEmpty())
        ow = SelectionUtil.adjacent(ow, applenv.getSDimMax() - 2);
      if (!iw.intersection(ls2).isEmpty())
        iw = SelectionUtil.adjacent(iw, applenv.getSDimMax() - 2);
      Selection ow2 = ow.intersection(ls1);
      Selection iw2 = iw.intersection(ls1);
      if (!ow2.isEmpty()) {
        // Outer walls pass false and internal walls pass true, so only internal walls take the
        // up/down temperature branch.
        addRadiation(model, applenv, ow2, feature2, false);
      }
      if (!iw2.isEmpty()) {
        addRadiation(model, applenv, iw2, feature2, true);
      }
    }
  }
  
  protected void addRadiation(Appl2Model model, ApplEnvironment applenv, Selection sel, PhysicsFeature feature2, boolean is2CW)
  {
    PhysicalVariable temp = model.fieldVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
    Expression stef = model.constant(PhysicalConstantID.STEFAN_BOLTZMANN);
    // The Stefan-Boltzmann constant is fetched before this check, but with no temperature field
    // nothing is added.
    if (temp == null)
      return;
    Expression Tamb = model.variable(HeatDB.Var.as);
    Expression eps = model.variable(HeatDB.Var.em);
    Expression Txw = null;
    if (is2CW)
    {
      // Internal walls take the upside or the downside temperature
      Expression invNxGrad = model.variable(TransportDB.Var.en);
      // The side test is the same as the one in WallHeatVariables, so radiation reads the same
      // wall side as conduction does.
      Expression TxwBool = ExprFunctions.function("try_catch", new Expression[] { invNxGrad, new Expression("-1") });
      TxwBool = TxwBool.apply("down").compare("!=", new Expression("-1"));
      Txw = ExprFunctions.function("if", new Expression[] { TxwBool, temp
        .apply("up"), temp
        .apply("down") });
    } else
    {
      Txw = model.variable(HeatDB.Var.eY);
    }
    // subst replaces temp with Txw inside Tamb, so that expression is evaluated at the wall
    // temperature.
    Expression TxwMinTamb = ExprFunctions.function("subst", new Expression[] { Tamb, temp, Txw });
    PhysicsFeature top = (PhysicsFeature)feature2.getContainer().getContainer();
    // The term is built against Txw's test function, so it tests the wall-side temperature.
    Expression qs = TxwMinTamb.times(stef).times(eps.pow("4").minus(Txw.pow("4"))).times(Txw.test());
    
    // An extra factor applies only when the top feature has HeatDB.Var.aa active.
    if (top.isActive(HeatDB.Var.aa.name())) {
      qs = qs.times(model.variable(HeatDB.Var.aa));
    }
    // toWeak is taken at dimension sdim-1, the boundary level of the selection passed in.
    Expression qs0 = qs.toWeak(model.frame(), applenv.getSDimMax() - 1);
    model.addWeak(qs0, sel, new boolean[0]);
  }
  
  protected Selection getRadiationSelection(ApplEnvironment applenv, PhysicsFeature feature2)
  {
    boolean is2CW = false;
    if (applenv.hasProp(TransportDB.Res.hX.name())) {
      Object checker = applenv.getProp(TransportDB.Res.hX.name());
      is2CW = ((HeatTransferChecker)checker).isTwoWayCoupled(applenv);
    }
    if (is2CW)
    {
      ApplEnvironment applenv2 = applenv;
      String pf = applenv2.getModelApplMode().xmeshScopeDot().replace(".", "_");
      Selection ow = (Selection)applenv2.getModel().selection().get(pf + "NonIsothermalFlowOuterWalls");
      Selection iw = (Selection)applenv2.getModel().selection().get(pf + "NonIsothermalFlowInternalWalls");
      // Here both wall sets are always widened, unlike addWeakTerms, which widens a set only when
      // it meets the top selection.
      ow = SelectionUtil.adjacent(ow, applenv2.getSDimMax() - 2);
      iw = SelectionUtil.adjacent(iw, applenv2.getSDimMax() - 2);
      LocalSelection ls = feature2.selection();
      // Example: a selection {1, 2, 3} where 2 lies in the widened walls returns {1, 3}.
      return ls.difference(ow.union(iw).intersection(ls));
    }
    
    return feature2.selection();
  }
}
