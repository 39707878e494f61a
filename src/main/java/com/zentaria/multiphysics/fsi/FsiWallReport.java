/*
 * Assembles the equation display for a fluid–structure wall. The constructor first adds a
 * turbulence wall contribution and then a nested report. That nested report holds an optional
 * turbulence study step, the wall-velocity relation jL = ∂u/∂t = fsi.vWall, and a traction
 * equation whose stress term comes from FluidStressEquation. Flags read from the application
 * environment decide how the RANS and turbulent-kinetic-energy parts of the stress are rendered.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.equations.FluidStressEquation;
import com.zentaria.transport.equations.TurbulenceStudyStep;
import com.zentaria.transport.equations.TurbulenceWallContribution;
import com.zentaria.transport.properties.HeatTransferChecker;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;

public class FsiWallReport extends StudyContributions {
   /**
    * Holds the velocity field symbol, which the constructor sets and buildTurbulenceReport sets
    * again before passing it into the stress equation.
    */
   protected String velocityVar;

   public FsiWallReport(ApplEnvironment appEnv, StudyFeature feat, PhysicsFeature phys) {
      // The RANS flag is true only when the TransportDB.Res.ap property exists and its U parameter
      // string equals the name of TransportDB.Res.V. The && operator skips the parameter lookup
      // when the property is absent.
      boolean ransModel = (appEnv.getProp(TransportDB.Res.ap.name()) != null
         && appEnv.getModelApplProp(TransportDB.Res.ap.name())
            .getParamValue(TransportDB.Res.U.name())
            .getString()
            .equals(TransportDB.Res.V.name()));
      boolean do3D = appEnv.getSDimMax() == 3;
      boolean doAxi = appEnv.isAxisymmetric();
      // A two-dimensional axisymmetric model sets doAxi but not do2D, so at most one of the three
      // dimension flags is true.
      boolean do2D = appEnv.getSDimMax() == 2 && !appEnv.isAxisymmetric();
      this.velocityVar = EquationBuilder.fieldSymbol(appEnv, PhysicalQuantityID.VELOCITY, true);
      String k_wall = TransportDB.Var.en.symbol();
      String e_wall = TransportDB.Var.gz.symbol();
      // The turbulence symbols k_wall and e_wall are passed with a false flag and an empty
      // trailing string.
      this.add(new TurbulenceWallContribution(appEnv, ransModel, false, k_wall, e_wall, ""));
      // The nested report is added after the wall contribution, which fixes their display order.
      StudyContributions turbWall = this.buildTurbulenceReport(appEnv, feat, phys, do2D, doAxi, do3D);
      this.add(turbWall);
   }

   private StudyContributions buildTurbulenceReport(ApplEnvironment appEnv, StudyFeature feat, PhysicsFeature phys, boolean do2D, boolean doAxi, boolean do3D) {
      // Repeats the constructor's RANS test, so both places must change together if the property
      // check changes.
      boolean ransModel = (appEnv.getProp(TransportDB.Res.ap.name()) != null
         && appEnv.getModelApplProp(TransportDB.Res.ap.name())
            .getParamValue(TransportDB.Res.U.name())
            .getString()
            .equals(TransportDB.Res.V.name()));
      // Both plot flags stay false when no TransportDB.Res.hX checker property is registered.
      boolean ransModelActiveToPlot = false;
      boolean ransWallTurbKinToPlot = false;
      if (appEnv.hasProp(TransportDB.Res.hX.name())) {
         HeatTransferChecker htChecker = (HeatTransferChecker)appEnv.getProp(TransportDB.Res.hX.name());
         // RANS terms are shown as active only when the checker reports a model other than
         // TurbModelEnum.RANSModel.NONE.
         ransModelActiveToPlot = htChecker.getRansModel(appEnv) != TurbModelEnum.RANSModel.NONE;
         ransWallTurbKinToPlot = htChecker.hasTurbulentKineticEnergy(appEnv);
      }

      StudyContributions sc = new StudyContributions();
      this.velocityVar = EquationBuilder.fieldSymbol(appEnv, PhysicalQuantityID.VELOCITY, true);
      String pressureVar = EquationBuilder.fieldSymbol(appEnv, PhysicalQuantityID.PRESSURE, true);
      // The body symbol stays null unless turbulent kinetic energy is present; it is then handed
      // to FluidStressEquation.build as its last argument.
      String body = null;
      if (ransWallTurbKinToPlot) {
         body = EquationBuilder.quantitySymbol(appEnv, PhysicalQuantityID.TURBULENTKINETICENERGY, false);
      }

      // The turbulence study step is added only when the feature's ID string equals the name of
      // TransportDB.Res.iK.
      if (phys.getApplfeatureID().toString().equals(TransportDB.Res.iK.name())) {
         sc.add(TurbulenceStudyStep.create(appEnv, phys, ransModel, false, false));
      }

      // Builds two lines: jL equal to the wrapped time derivative of the displacement, and jL
      // equal to the text fsi.vWall.
      EquationBuilder summand = new EquationBuilder();
      summand.append(TransportDB.Var.jL.symbol());
      summand.append(" = ");
      String disp = EquationBuilder.fieldSymbol(appEnv, PhysicalQuantityID.DISPLACEMENT, true);
      summand.fraction(" \\partial " + disp, " \\partial  t ").wrap();
      summand.newLine();
      summand.append(TransportDB.Var.jL.symbol() + " = " + "\\textrm{fsi.vWall}");
      sc.add(summand);
      // Renders σ·a = (Γ·a) on one line and then defines Γ on the next line from the fluid stress
      // expression.
      EquationBuilder sigmaEq = new EquationBuilder();
      sigmaEq.product(" \\sigma ", VariableDB.ApiVar.a.symbol());
      sigmaEq.append(" = ");
      EquationBuilder bracket = new EquationBuilder();
      bracket.product(" \\Gamma ", VariableDB.ApiVar.a.symbol()).wrap();
      sigmaEq.append(bracket);
      sigmaEq.newLine();
      sigmaEq.append(" \\Gamma ").append(" = ");
      sigmaEq.append(
         FluidStressEquation.build(
            true,
            ransModel,
            ransModelActiveToPlot,
            ransWallTurbKinToPlot,
            false,
            this.velocityVar,
            pressureVar,
            body
         )
      );
      sc.add(sigmaEq);
      return sc;
   }
}
