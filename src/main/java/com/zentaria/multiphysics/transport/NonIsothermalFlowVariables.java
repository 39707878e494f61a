/*
 * Defines non-isothermal flow variables on top of HeatFlowVariablesBase, whose name fields the
 * constructor fills with HeatDB variable IDs. defineVariables runs the base definitions first.
 * When the environment's HeatTransferChecker reports wall heat transfer, it also defines scoped
 * variables on the outer walls that lie inside the physics selection: wall property values,
 * results from reynoldsNumber and prandtlNumber or from rayleighNumber, a coefficient picked from
 * active feature inputs, and two variables built from it. getFlowSelection returns the rest of the
 * physics selection, so the two methods split it between them. Both read the same named outer-wall
 * selection.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.coupling.HeatFlowVariablesBase;
import com.zentaria.transport.properties.HeatTransferChecker;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowVariables extends HeatFlowVariablesBase
{
  public NonIsothermalFlowVariables()
  {
    // With an empty suffix, every isActive check below that appends this.suffix tests the bare
    // resource name.
    suffix = "";
    densityName = HeatDB.Var.aV;
    heatCapacityName = HeatDB.Var.er;
    viscosityName = HeatDB.Var.cF;
    conductivityName = HeatDB.Var.cd;
    dynamicViscosityName = HeatDB.Var.cX;
    thermalExpansionName = HeatDB.Var.cg;
    temperatureName = HeatDB.Var.cj;
    velocityName = HeatDB.Var.aS;
    pressureName = HeatDB.Var.X;
    gravityName = HeatDB.Var.cm;

    heatSourceName = HeatDB.Var.eZ;
    buoyancyName = HeatDB.Var.cJ;
    useWallHeating = false;
  }

  /**
   * Adds nothing beyond the base boundary variables.
   */
  @Override
  public void defineBoundaryVariables(Appl2Model parentModel, ApplEnvironment env, PhysicsFeature addFlowPhys) throws FlException
  {
    super.defineBoundaryVariables(parentModel, env, addFlowPhys);
  }

  @Override
  public void defineVariables(Appl2Model parentModel, ApplEnvironment env, PhysicsFeature addFlowPhys) throws FlException
  {
    // Every scoped variable below gets this suffix, e.g. a physics tag "p1" gives "_p1".
    String scopeId = "_" + addFlowPhys.tag();

    // Each use below passes copy() of this non-plotted info rather than the shared instance.
    VariableInfo descrYesWM = parentModel.variableInfo().doPlot(false);

    // Stays false when the environment lacks the checker property, and then the whole wall block
    // is skipped.
    boolean isWallHeatTransfer = false;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      HeatTransferChecker heatChecker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());

      isWallHeatTransfer = heatChecker.isWallHeatTransfer(env);
    }
    // The base definitions run before, and independently of, the wall-specific block.
    super.defineVariables(parentModel, env, addFlowPhys);

    // wall heat transfer variables on the outer walls within the feature selection
    if (isWallHeatTransfer) {
      LocalSelection entities = addFlowPhys.selection();
      // Dots in the mesh scope become underscores, e.g. "a.b." gives "a_b_", which prefixes the
      // outer-wall selection name.
      String exScope = env.getModelApplMode().xmeshScopeDot().replace(".", "_");

      Selection esAll = (Selection)env.getModel().selection().get(exScope + "NonIsothermalFlowOuterWalls");
      // Only the part of the outer walls inside this physics' selection is used; if that part is
      // empty, no wall variable is defined.
      Selection esWall = esAll.intersection(entities);
      if (!esWall.isEmpty()) {
        Expression emiss = parentModel.getVariable(HeatDB.Var.eY);
        PhysicalVariable treff = parentModel.getQuantityVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
        Expression cpsing = parentModel.getScopedVariable(heatCapacityName.name(), 0, scopeId, addFlowPhys, new VariableInfo[] { descrYesWM.copy() });

        // mean of the two temperatures
        Expression tref = emiss.plus(cpsing).div("2");

        // The five property variables are defined only when input O is active: density is
        // evaluated at both tref and the temperature quantity, and the other properties at tref
        // only. For example, eY 300 and a scoped value of 340 give tref 320.
        Expression densityFilm = null;
        Expression density = null;
        Expression heatCapacity = null;
        Expression viscosity = null;
        Expression conductivity = null;
        String nameSpd = HeatDB.Res.O.name();
        if (addFlowPhys.isActive(nameSpd + this.suffix)) {
          Expression rhoExpr = evaluateProperty(parentModel, addFlowPhys, PhysicalQuantityID.DENSITY, tref);

          Expression rhoExprN = evaluateProperty(parentModel, addFlowPhys, PhysicalQuantityID.DENSITY, treff);

          Expression cpExpr = evaluateProperty(parentModel, addFlowPhys, PhysicalQuantityID.HEATCAPACITY, tref);

          Expression muExpr = evaluateProperty(parentModel, addFlowPhys, PhysicalQuantityID.DYNAMICVISCOSITY, tref);

          Expression kExpr = evaluateProperty(parentModel, addFlowPhys, PhysicalQuantityID.THERMALCONDUCTIVITY, tref);

          densityFilm = parentModel.defineScopedVariable(HeatDB.Var.ef, scopeId, rhoExpr, esWall, new VariableInfo[] { descrYesWM.copy() });

          density = parentModel.defineScopedVariable(HeatDB.Var.eg, scopeId, rhoExprN, esWall, new VariableInfo[] { descrYesWM.copy() });

          heatCapacity = parentModel.defineScopedVariable(HeatDB.Var.O, scopeId, cpExpr, esWall, new VariableInfo[] { descrYesWM.copy() });

          conductivity = parentModel.defineScopedVariable(HeatDB.Var.cb, scopeId, kExpr, esWall, new VariableInfo[] { descrYesWM.copy() });

          viscosity = parentModel.defineScopedVariable(HeatDB.Var.cw, scopeId, muExpr, esWall, new VariableInfo[] { descrYesWM.copy() });
        }

        // tc stays 0 unless a correlation branch below assigns it; the branches are checked in
        // sequence, so the last active one wins.
        Expression tc = new Expression("0");

        Expression grav = parentModel.getConstant(PhysicalConstantID.ACCELERATION_OF_GRAVITY);

        Expression tGhd = null;
        Expression tGhe = null;

        // Takes the first active input in this order: conductivityName, thermalExpansionName,
        // temperatureName, pressureName, gravityName, buoyancyName; expr stays null if none is
        // active.
        Expression expr = null;
        if (addFlowPhys.isActive(this.conductivityName.name()))
          expr = parentModel.getFeatureInput(this.conductivityName.name(), addFlowPhys);

        else if (addFlowPhys.isActive(this.thermalExpansionName.name()))
          expr = parentModel.getFeatureInput(this.thermalExpansionName.name(), addFlowPhys);

        else if (addFlowPhys.isActive(this.temperatureName.name()))
          expr = parentModel.getFeatureInput(this.temperatureName.name(), addFlowPhys);

        else if (addFlowPhys.isActive(this.pressureName.name()))
          expr = parentModel.getFeatureInput(this.pressureName.name(), addFlowPhys);

        else if (addFlowPhys.isActive(this.gravityName.name()))
          expr = parentModel.getFeatureInput(this.gravityName.name(), addFlowPhys);

        else if (addFlowPhys.isActive(this.buoyancyName.name())) {
          expr = parentModel.getFeatureInput(this.buoyancyName.name(), addFlowPhys);
        }

        // If V or aT is active, tGhd is dF from rayleighNumber and tGhe stays null. Otherwise, and
        // only when T or aR is active, tGhd is dG from reynoldsNumber and tGhe is cO from
        // prandtlNumber.
        if (!addFlowPhys.isActive(HeatDB.Res.V.name() + this.suffix)
          && !addFlowPhys.isActive(HeatDB.Res.aT.name() + this.suffix))
        {
          if ((addFlowPhys.isActive(HeatDB.Res.T.name() + this.suffix))
            || (addFlowPhys.isActive(HeatDB.Res.aR.name() + this.suffix)))
          {
            Expression hf = reynoldsNumber(densityFilm, parentModel.getFeatureInput(this.heatSourceName.name(), addFlowPhys), expr, viscosity);

            tGhd = parentModel.defineScopedVariable(HeatDB.Var.dG, scopeId, hf, esWall, new VariableInfo[0]);

            Expression htcoeffp = prandtlNumber(viscosity, heatCapacity, conductivity);

            tGhe = parentModel.defineScopedVariable(HeatDB.Var.cO, scopeId, htcoeffp, esWall, new VariableInfo[0]);
          }
        }
        else
        {
          Expression bf = rayleighNumber(grav, density, densityFilm, heatCapacity, conductivity, viscosity, expr, treff, emiss, cpsing, tref);

          tGhd = parentModel.defineScopedVariable(HeatDB.Var.dF, scopeId, bf, esWall, new VariableInfo[0]);
        }

        new Expression("0");
        new Expression("0");
        // With do_ active, dynamicViscosityName is defined as 0 on the walls; with only aX active,
        // it is read as a non-plotted feature input. The blend gets 9 and no extra values.
        if ((addFlowPhys.isActive(HeatDB.Res.do_.name() + this.suffix))
          || (addFlowPhys.isActive(HeatDB.Res.aX.name() + this.suffix)))
        {
          Expression infrD = addFlowPhys.isActive(HeatDB.Res.do_.name() + this.suffix)
            ? parentModel.defineVariable(dynamicViscosityName, new Expression("0"), esWall, new Appl2Model.VarAssign[0])
            : parentModel.getDescribedFeatureInput(dynamicViscosityName.name(), addFlowPhys, parentModel.variableInfo().doPlot(false));
          tc = blend(tGhd,
            laminarNaturalConvection(conductivity, expr, tGhd, infrD, viscosity, heatCapacity),
            turbulentNaturalConvection(conductivity, expr, tGhd, viscosity, heatCapacity), 9, new double[0]);
        }

        // When the suffix is not dj and aH is inactive, tc is set only if the suffix is D or aI is
        // active, with the factors passed as nifrf, nifrq. In every other case they are passed in
        // the order nifrq, nifrf. If no case matches, tc keeps its earlier value.
        if ((addFlowPhys.isActive(HeatDB.Res.aG.name() + this.suffix))
          || (addFlowPhys.isActive(HeatDB.Res.aH.name()))
          || (addFlowPhys.isActive(HeatDB.Res.aI.name())))
        {
          Expression nifrq = blend(tGhd, laminarFactor(tGhd), turbulentFactor(tGhd), 7, new double[0]);
          Expression nifrf = correctionFactor(tGhd);
          if (!this.suffix.equals(HeatDB.Res.dj.name()) && !addFlowPhys.isActive(HeatDB.Res.aH.name())) {
            if (this.suffix.equals(HeatDB.Res.D.name()) || addFlowPhys.isActive(HeatDB.Res.aI.name())) {
              tc = horizontalPlateCoefficient(conductivity, expr, emiss, cpsing, nifrf, nifrq);
            }
          }
          else
          {
            tc = horizontalPlateCoefficient(conductivity, expr, emiss, cpsing, nifrq, nifrf);
          }
        }

        // The bl and bk branches both read the velocity input and differ only in the local or
        // average coefficient helper.
        if (addFlowPhys.isActive(HeatDB.Res.bl.name() + this.suffix))
        {
          tc = localForcedCoefficient(conductivity, parentModel.getFeatureInput(this.velocityName.name(), addFlowPhys), tGhd);
        }
        if (addFlowPhys.isActive(HeatDB.Res.bk.name() + this.suffix))
        {
          tc = averageForcedCoefficient(conductivity, parentModel.getFeatureInput(this.velocityName.name(), addFlowPhys), tGhd);
        }
        if (addFlowPhys.isActive(HeatDB.Res.bE.name() + this.suffix))
        {
          tc = blend(tGhd, laminarForcedCoefficient(conductivity, expr, tGhe, tGhd), turbulentForcedCoefficient(conductivity, expr, tGhe, tGhd), 5, new double[] { 6.0 });
        }

        // Uses the same 5 and 6.0 as the bE branch, but the buoyancy input replaces expr.
        if (addFlowPhys.isActive(HeatDB.Res.bF.name() + this.suffix))
        {
          int order = 5;
          double sign = 6.0;
          Expression bFielf = parentModel.getFeatureInput(this.buoyancyName.name(), addFlowPhys);
          tc = blend(tGhd, laminarInternalCoefficient(conductivity, bFielf, tGhe, tGhd), turbulentInternalCoefficient(conductivity, bFielf, tGhe, tGhd), order, new double[] { sign });
        }

        // Viscosity is evaluated at the eY value for the correction term, and the blend takes 3
        // and 2.6.
        if (addFlowPhys.isActive(HeatDB.Res.aV.name() + this.suffix)) {
          Expression muAmbient = evaluateProperty(parentModel, addFlowPhys, PhysicalQuantityID.DYNAMICVISCOSITY, emiss);
          Expression absCoeff = laminarLimitCoefficient(conductivity, expr);
          Expression levelD = viscosityCorrectedCoefficient(conductivity, expr, tGhd, viscosity, muAmbient, tGhe, emiss, cpsing);

          tc = blend(tGhd, absCoeff, levelD, 3, new double[] { 2.6 });
        }

        Expression nifrA;
        // With dl active, the existing scoped variable is read back and tc is not used for it.
        if (addFlowPhys.isActive(HeatDB.Res.dl.name() + this.suffix)) {
          nifrA = parentModel.getScopedVariable(densityName.name(), 0, scopeId, addFlowPhys, new VariableInfo[] { parentModel.variableInfo().doPlot(true) });
        }
        else
        {
          // The variable named by densityName is tc wrapped in the nojac operator.
          Expression densJacNojac = tc.applyOperator("nojac");
          nifrA = parentModel.defineScopedVariable(densityName, scopeId, densJacNojac, esWall, new VariableInfo[] { parentModel.variableInfo().doPlot(true) });
        }

        // Each weight defaults to 1 and is replaced by its model variable only when the
        // environment has the property and the application property reports it active.
        Expression weightTEnv = new Expression("1");
        if (env.getProp(HeatDB.Var.ah.name()) != null
          && env.getModelApplProp(HeatDB.Var.ah.name()).isActive(HeatDB.Var.ah.name())) {
          weightTEnv = parentModel.getVariable(HeatDB.Var.ah);
        }

        Expression weightVEnv = new Expression("1");
        if (env.getProp(HeatDB.Var.cT.name()) != null
          && env.getModelApplProp(HeatDB.Var.cT.name()).isActive(HeatDB.Var.cT.name())) {
          weightVEnv = parentModel.getVariable(HeatDB.Var.cT);
        }
        // weightFactor is -(nifrA * (cpsing - eY)). For example, nifrA 10, cpsing 340 and eY 300
        // give -400, so with both weights 1, t is -400 and dB is 400.
        Expression weightFactor = new Expression(nifrA.times(cpsing.minus(emiss))).negate();

        Expression scale = parentModel.defineVariable(HeatDB.Var.t, weightFactor.times(weightTEnv).times(weightVEnv), esWall, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.LOCAL });

        // dB is the negation of t, defined as local and hidden.
        parentModel.defineVariable(HeatDB.Var.dB, scale.negate(), esWall, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.LOCAL, Appl2Model.VarAssign.HIDDEN });
      }
    }
  }

  // the feature selection without the outer walls when wall heat transfer is used
  protected Selection getFlowSelection(ApplEnvironment env, PhysicsFeature inputPhysics)
  {
    // Applies the same HeatTransferChecker test as defineVariables, so this selection and the wall
    // variables there cover complementary parts of the physics selection.
    boolean isWallHeatTransfer = false;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      HeatTransferChecker heatChecker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());

      isWallHeatTransfer = heatChecker.isWallHeatTransfer(env);
    }
    if (isWallHeatTransfer) {
      String exScope = env.getModelApplMode().xmeshScopeDot().replace(".", "_");

      Selection esAll = (Selection)env.getModel().selection().get(exScope + "NonIsothermalFlowOuterWalls");

      Selection esNormal = inputPhysics.selection();

      Selection esVar = esAll.intersection(esNormal);

      // Only the overlap is removed, e.g. selection {1,2,3} with outer walls {3,4} leaves {1,2}.
      Selection esRet = esNormal.difference(esVar);
      return esRet;
    }
    return inputPhysics.selection();
  }
}
