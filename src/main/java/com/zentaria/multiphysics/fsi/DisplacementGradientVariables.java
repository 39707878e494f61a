/*
 * Defines a variable feature that forms the displacement gradient in the material frame and
 * multiplies it by the frame tensor.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.base.VariableDefinitionFeature;

public class DisplacementGradientVariables extends VariableDefinitionFeature
{
  /**
   * Applies the material-frame gradient operator to the displacement variable and multiplies the
   * result by the frame tensor. The tensor is first given the material spatial dimension so that
   * it matches the gradient's dimension. The expression is simplified in place before it is
   * returned.
   */
  protected Expression computeDisplacementGradient(Appl2Model a2m, ApplEnvironment appl, PhysicsFeature fBase)
  {
    Expression axE = ExprFunctions.gradientOperator(appl.getSDim(FrameType.material), true);
    PhysicalVariable dispVar = a2m.getVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
    Expression dTensor = appl.getFrameUtil().getFrameTensor(appl);
    dTensor.setDimensions(new SpaceDimension[] { appl.getSDim(FrameType.material) });
    Expression dispExpr = axE.apply(dispVar);
    dispExpr = dispExpr.multiply(dTensor);
    // simplify is called for its effect on dispExpr; its return value is not used.
    ExprFunctions.simplify(dispExpr);
    return dispExpr;
  }
}
