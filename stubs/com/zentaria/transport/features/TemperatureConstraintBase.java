/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.HeatDB;

/**
 * The heat transfer interface's temperature constraint feature: T = T0 on the part of its
 * selection the constraint is active on (getActiveSelection).
 */
public class TemperatureConstraintBase extends PhysicsFeatureBase implements AppModeNode {
  private final boolean periodic;

  public TemperatureConstraintBase(ApplEnvironment env, ResourceDataBase res) {
    this(env, res, false);
  }

  public TemperatureConstraintBase(ApplEnvironment env, ResourceDataBase res, boolean periodic) {
    super(res, env);
    this.periodic = periodic;
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Selection active = getActiveSelection(env, feature);
    if (!active.isEmpty()) {
      Expression temperature = model.fieldVariable(PhysicalQuantityID.TEMPERATURE);
      model.recordEquation("constraint", temperature.minus(model.featureVariable(HeatDB.Var.el.name(), feature)), active);
    }
  }

  /** The part of the feature's selection the constraint is active on: all of it. */
  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
