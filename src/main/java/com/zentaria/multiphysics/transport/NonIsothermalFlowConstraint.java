/*
 * Temperature constraint that adds wall handling when a HeatTransferChecker stored under
 * TransportDB.Res.hX reports a wall feature. The wall entities come from model selections named by
 * the mesh-scope prefix plus NonIsothermalFlowOuterWalls or NonIsothermalFlowInternalWalls, and
 * getActiveSelection returns the part of the feature outside them. Outer walls get a plain
 * equality constraint and internal walls get a side-dependent constraint with force. The parent
 * feature found by getParentFeature decides whether the wall selections are first lowered to
 * dimension sdim-2.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.util.SelectionUtils;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.checks.HeatTransferChecker;
import com.zentaria.transport.features.TemperatureConstraintBase;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowConstraint extends TemperatureConstraintBase
{
  public NonIsothermalFlowConstraint(ApplEnvironment env, ResourceDataBase loc)
  {
    super(env, loc);
  }

  public NonIsothermalFlowConstraint(ApplEnvironment env, ResourceDataBase loc, boolean periodicFeature)
  {
    super(env, loc, periodicFeature);
  }

  @Override
  public void defineVariables(Appl2Model m, ApplEnvironment env, PhysicsFeature feat) throws FlException
  {
    super.defineVariables(m, env, feat);

    Selection sd_selected = feat.selection();
    Selection sd_computed = getActiveSelection(env, feat);

    // This holds the entities in the feature selection that getActiveSelection removed, that is,
    // the wall entities. With no wall feature it is empty, and only the base definitions remain.
    Selection sd_unconstrained = sd_selected.difference(sd_computed);
    if (sd_unconstrained.isEmpty()) return;

    Expression phiVel = m.getVariable(HeatDB.Var.dA);

    // On the wall entities HeatDB.Var.dB takes the value of HeatDB.Var.dA, flagged DEFAULT and
    // HIDDEN.
    m.defineVariable(HeatDB.Var.dB, phiVel, sd_unconstrained, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.DEFAULT, Appl2Model.VarAssign.HIDDEN });
  }

  @Override
  public void addWeakTerms(Appl2Model m, ApplEnvironment env, PhysicsFeature feat)
    throws FlException
  {
    super.addWeakTerms(m, env, feat);

    boolean has_wall_feat = false;

    // If the hX property is missing or the checker reports no wall, the whole wall branch is
    // skipped and only the base weak terms are added.
    if (env.hasProp(TransportDB.Res.hX.name())) { has_wall_feat = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).hasWallFeature(env);
    }

    Physics phys = env.getModelApplMode();
    if (has_wall_feat) {
      PhysicsFeature pfeat = getParentFeature(feat);
      LocalSelection feat_sds = feat.selection();
      LocalSelection pfeat_sds = pfeat.selection();
      // Dots in the mesh scope become underscores to form the selection-name prefix. For example,
      // a scope "a.b." gives "a_b_NonIsothermalFlowOuterWalls".
      String prefix = phys.xmeshScopeDot().replace(".", "_");

      Selection sd_owalls = (Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls");
      // Under a parent whose feature ID is HeatDB.Res.aF, walls that overlap the parent selection
      // are lowered to entities of dimension sdim-2, for example edges in 3D, before they are
      // matched against this feature.
      if ((pfeat.getApplfeatureID().equals(HeatDB.Res.aF.name())) && 
        (!sd_owalls.intersection(pfeat_sds).isEmpty())) {
        sd_owalls = SelectionUtils.toDimension(sd_owalls, env.getSDimMax() - 2);
      }

      // Only the walls inside this feature's own selection are constrained.
      Selection sd_owalls_c = sd_owalls.intersection(feat_sds);
      if (!sd_owalls_c.isEmpty()) {
        Expression phiVel = m.getVariable(HeatDB.Var.el);

        Expression Ts = m.getVariable(HeatDB.Var.eY);
        // On outer walls the constraint is Ts - HeatDB.Var.el = 0, and it is registered under the
        // name of Ts.
        Expression eq = Ts.minus(phiVel);

        m.addConstraint(eq, sd_owalls_c, VariableInfo.constraint(Ts.getName(), feat));
      }

      Selection sd_iwalls = (Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowInternalWalls");
      if ((pfeat.getApplfeatureID().equals(HeatDB.Res.aF.name())) && 
        (!sd_iwalls.intersection(pfeat_sds).isEmpty())) {
        sd_iwalls = SelectionUtils.toDimension(sd_iwalls, env.getSDimMax() - 2);
      }

      Selection sd_iwalls_c = sd_iwalls.intersection(feat_sds);
      if (!sd_iwalls_c.isEmpty()) {
        Expression phiVel = m.getVariable(HeatDB.Var.el);

        Expression effTExp = m.getDependentVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
        Expression term = m.getVariable(TransportDB.Var.en);

        Expression Es_res = ExprFunctions.call("try_catch", new Expression[] { term, new Expression("-1") });

        // The side on which the wall indicator evaluates selects the up or down temperature
        Expression condition = Es_res.onSide("down").binaryOp("!=", 
          new Expression("-1"));

        // The condition is true where the guarded TransportDB.Var.en, evaluated on the down side,
        // differs from -1. In that case the up-side temperature is used, otherwise the down-side
        // one.
        Expression condTerm = phiVel.minus(effTExp.onSide("up"));
        Expression negCond = phiVel.minus(effTExp.onSide("down"));

        // For example, a down-side guarded value of -1 gives eq = HeatDB.Var.el - T(down), and any
        // other value gives HeatDB.Var.el - T(up).
        Expression eq = ExprFunctions.call("if", new Expression[] { condition, condTerm, negCond });

        Expression constrTerm = null;
        // For unidirectional features the force term is only the negated temperature test function
        // of the chosen side. Otherwise it is the test of HeatDB.Var.el minus that side's
        // temperature test.
        if (ExprUtils.isUnidirectional(feat))
        {
          constrTerm = ExprFunctions.call("if", new Expression[] { condition, effTExp.onSide("up").test().negate(), effTExp.onSide("down").test().negate() });
        }
        else {
          constrTerm = ExprFunctions.call("if", new Expression[] { condition, phiVel.test().minus(effTExp.test().onSide("up")), phiVel.test().minus(effTExp.test().onSide("down")) });
        }

        // The constraint is registered under the dependent temperature's name, so it acts on the
        // temperature rather than on Ts.
        m.addConstraintWithForce(eq, constrTerm, sd_iwalls_c, VariableInfo.constraint(effTExp.getName(), feat));
      }
    }
  }

  /**
   * Registers this feature itself as its only app-mode node.
   */
  public AppModeNode[] getAppModeNodes(PhysicsFeature feat, ApplEnvironment env) throws FlException
  {
    return new AppModeNode[] { this };
  }

  /**
   * Here the lowering to sdim-2 applies to any aF parent, whether or not the walls overlap its
   * selection. In addWeakTerms it applies only when they overlap.
   */
  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feat) { boolean has_wall_feat = false;
    if (env.hasProp(TransportDB.Res.hX.name())) has_wall_feat = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).hasWallFeature(env);
    Physics phys = env.getModelApplMode();
    if (has_wall_feat) {
      String prefix = phys.xmeshScopeDot().replace(".", "_");

      PhysicsFeature pfeat = getParentFeature(feat);

      Selection sd_owalls = (Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls");
      Selection sd_iwalls = (Selection)env.getModel().selection().get(prefix + "NonIsothermalFlowInternalWalls");

      if (pfeat.getApplfeatureID().equals(HeatDB.Res.aF.name())) {
        sd_owalls = SelectionUtils.toDimension(sd_owalls, env.getSDimMax() - 2);
        sd_iwalls = SelectionUtils.toDimension(sd_iwalls, env.getSDimMax() - 2);
      }
      Selection sd = feat.selection();
      // The wall union is intersected with the feature selection and then removed from it. For
      // example, selection {1,2,3} with walls {2,5} gives {1,3}, and with no wall feature the
      // whole selection is returned.
      return sd.difference(sd_owalls.union(sd_iwalls).intersection(sd));
    }

    return feat.selection();
  }
  /**
   * Returns the grandparent container when it is a PhysicsFeature, and otherwise feat itself.
   */
  private PhysicsFeature getParentFeature(PhysicsFeature feat) {
    PhysicsFeature pfeat = feat;
    if ((feat.getContainer().getContainer() instanceof PhysicsFeature))
      pfeat = (PhysicsFeature)feat.getContainer().getContainer();
    return pfeat;
  }
}
