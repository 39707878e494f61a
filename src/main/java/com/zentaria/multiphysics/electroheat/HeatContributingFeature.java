/*
 * A heat contribution feature built with the resource HeatDB.Res.ck. It reports its type as
 * CONTRIBUTING, and its power density is the model's HeatDB.Var.dC expression.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.internal.EVAL;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.HeatContributionBase;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.util.exceptions.FlException;

public class HeatContributingFeature extends HeatContributionBase {
  public HeatContributingFeature(ApplEnvironment appl) throws FlException {
    super(HeatDB.Res.ck, appl);
  }
  
  public IApplFeature.Type getType() {
    return IApplFeature.Type.CONTRIBUTING;
  }
  
  /**
   * The environment, physics feature and evaluation arguments are ignored, so every call returns
   * the same model expression.
   */
  protected Expression getPowerDensityVariable(Appl2Model app2Model, ApplEnvironment appl, PhysicsFeature physFeature, EVAL eval) {
    return app2Model.getExpression(HeatDB.Var.dC);
  }
}
