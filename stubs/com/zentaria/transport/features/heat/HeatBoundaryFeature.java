/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.EVAL;
import com.zentaria.transport.util.HeatTerms;

/** The host's heat feature on boundaries. */
public class HeatBoundaryFeature extends PhysicsFeatureBase {
  public HeatBoundaryFeature(ApplEnvironment env, boolean multiphysics) {
    super("HeatBoundary", "Heat boundary", "hb", env);
  }

  /** The boundary heat flux variable the feature defines. */
  protected VariableDataBase variable = HeatDB.Var.dB;

  public HeatBoundaryFeature(ApplEnvironment env) {
    this(env, false);
    this.onBoundaries = true;
  }

  /** A boundary feature of the given resource that defines the given heat flux variable. */
  public HeatBoundaryFeature(ApplEnvironment env, ResourceDataBase res, VariableDataBase variable) {
    super(res, env);
    this.variable = variable;
    this.onBoundaries = true;
  }

  /** On a flow wall, the boundary heat flux enters the heat equation on the part of the selection the feature is active on. */
  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Selection active = getActiveSelection(env, feature);
    if (onBoundaries) {
      HeatTerms.addHeatTerm(model, variable, active);
    }
  }

  /** The part of the feature's selection the feature is active on: all of it. */
  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }

  /** The heat flux the feature gives, for a variables or a weak pass: its flux variable. */
  protected Expression getFeatureExpression(Appl2Model model, ApplEnvironment env, PhysicsFeature feature, EVAL eval) {
    return model.variable(variable);
  }

  /** Where made for a flow wall (the two constructors below), it goes on the interface's boundaries. */
  private boolean onBoundaries;

  @Override
  public int getEntityDimension() {
    return onBoundaries ? env.getSDimMax() - 1 : super.getEntityDimension();
  }
}
