/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.FixedDimensionFeature;
import com.zentaria.transport.util.HeatTerms;

/**
 * The heat transfer interface's heat source feature: the source variable on the part of its
 * selection it is active on (getActiveSelection), and its term in the heat equation.
 */
public class HeatSourceBase extends FixedDimensionFeature {
  /** The source variable the feature defines. */
  protected VariableDataBase sourceVariable;

  public HeatSourceBase(ApplEnvironment env, ResourceDataBase res, VariableDataBase sourceVariable, int edim) {
    super(res, env, edim);
    this.sourceVariable = sourceVariable;
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Selection active = getActiveSelection(env, feature);
    if (!active.isEmpty()) {
      model.recordVariable(model.scopedName(sourceVariable), processSource(model, env, feature, model.featureVariable(sourceVariable.name(), feature)), active, null);
    }
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    HeatTerms.addHeatTerm(model, sourceVariable, getActiveSelection(env, feature));
  }

  /** The source as the feature gives it, before it is defined: as it is. */
  protected Expression processSource(Appl2Model model, ApplEnvironment env, PhysicsFeature feature, Expression source) {
    return source;
  }

  /** The part of the feature's selection the source is active on: all of it. */
  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }
}
