/*
 * Produces the displayed pressure equations of the poroacoustic model on top of
 * AcousticEquationBase. Initialization runs with the environment's pressure symbol. The inertia
 * and stiffness hooks each append a term built around the displacement symbol, and buildEquation
 * assembles a multi-line relation that gets an eigenvalue line only in eigenfrequency or
 * eigenvalue studies.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.AnalysisSupport;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.equations.aco.AcousticEquationBase;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.TransportDB;

public class PoroacousticPressureEquations extends AcousticEquationBase {
   public PoroacousticPressureEquations(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
      super(study, feature, env);
   }

   @Override
   protected void initEquations(StudyFeature study, PhysicsFeature feature, ApplEnvironment env, String symbol) {
      // The given symbol is replaced by the pressure symbol of the environment
      super.initEquations(study, feature, env, EquationBuilder.fieldSymbol(env, PhysicalQuantityID.PRESSURE, false));
   }

   /**
    * Appends h^2 and l followed directly by the displacement symbol, with no operator between
    * them.
    */
   protected void addInertiaTerm(EquationBuilder equation, ApplEnvironment env) {
      String displacement = EquationBuilder.quantitySymbol(env, PhysicalQuantityID.DISPLACEMENT, true, new String[0]);
      equation.append(VariableDB.ApiVar.h.symbol() + "^2 " + PoroelasticDB.Var.l.symbol() + displacement);
   }

   /**
    * Opens the right-hand side with " = ", then writes h^2 a and the displacement as a vector term
    * from a separate builder, closes the term and returns the same builder for chaining.
    */
   protected EquationBuilder appendStiffnessTerm(EquationBuilder equation, ApplEnvironment env) {
      String displacement = EquationBuilder.quantitySymbol(env, PhysicalQuantityID.DISPLACEMENT, true, new String[0]);
      equation.append(" = ").append(VariableDB.ApiVar.h.symbol() + "^2" + PoroelasticDB.Var.a.symbol()).appendBuilder((new EquationBuilder()).vectorTerm(displacement)).closeTerm();
      return equation;
   }

   protected void buildEquation(StudyFeature study, Physics physics, ApplEnvironment env) {
      // First line: V^2 = (h^2 / g) aN.
      EquationBuilder equation = new EquationBuilder(AcoDB.Var.V.symbol()).append("^2");
      equation.append("= \\left(").fraction(VariableDB.ApiVar.h.symbol() + "^2", PoroelasticDB.Var.g.symbol()).append(" \\right) ").append(AcoDB.Var.aN.symbol());
      // Second line: 1/g = b x + ((a - b) / cG)(1 - a).
      equation.newLine().fraction("1", PoroelasticDB.Var.g.symbol()).append(" = " + PoroelasticDB.Var.b.symbol()).append(TransportDB.Var.x.symbol() + " + ").fraction(PoroelasticDB.Var.a.symbol() + " - " + PoroelasticDB.Var.b.symbol(), SolidDB.Var.cG.symbol()).append("\\left( 1 - ").append(PoroelasticDB.Var.a.symbol()).append("\\right)");
      // Eigenvalue studies also show the relation to the eigenvalue
      if (AnalysisSupport.includesAnalysis(env, study, physics, new AnalysisID[]{ComAnalysisID.Eigenfrequency}) || AnalysisSupport.includesAnalysis(env, study, physics, new AnalysisID[]{ComAnalysisID.Eigenvalue})) {
         equation.newLine().append("-").append(VariableDB.ApiVar.i.symbol()).append(" = ").append("\\lambda");
      }

      // Registered once, only after every line, including the optional eigenvalue line, is in
      // place.
      this.addEquation(equation);
   }

   /**
    * Applies no configuration; both string arguments are ignored.
    */
   protected void configure(ApplEnvironment env, String first, String second) {
   }
}
