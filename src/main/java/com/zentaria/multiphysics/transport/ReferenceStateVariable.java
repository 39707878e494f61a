/*
 * Replaces temperature and pressure in the base class's reference expression with fixed values, so
 * the reference quantity no longer depends on the solved fields.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.fluid.variables.ReferenceVariableBase;

public class ReferenceStateVariable extends ReferenceVariableBase {
   // Evaluates the inherited expression at 300 K and 1 atm
   @Override
   protected Expression getReferenceExpression(Appl2Model appl, PhysicsFeature feature) {
      PhysicalVariable temperature = appl.quantity(PhysicalQuantityID.TEMPERATURE, new String[0]);
      // Temperature is substituted first, and pressure is then substituted into that result, so
      // the returned expression contains neither quantity.
      Expression refExpr = super.getReferenceExpression(appl, feature);
      Expression tempVal = new Expression("300[K]");
      refExpr = ExprFunctions.function("subst", new Expression[]{refExpr, temperature, tempVal});
      PhysicalVariable pressure = appl.quantity(PhysicalQuantityID.PRESSURE, new String[0]);
      Expression pVal = new Expression("1[atm]");
      refExpr = ExprFunctions.function("subst", new Expression[]{refExpr, pressure, pVal});
      return refExpr;
   }
}
