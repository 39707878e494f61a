/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.quantities;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.Arrays;

/**
 * A node that ties a quantity's field to a variable on its feature's entities: as a constraint
 * (the field equals the variable), or else by defining the variable as the field.
 */
public class PhysicalQuantityFeature implements FeatureLayerBase, AppModeNode {
  private final IPhysicalQuantity quantity;
  private final VariableDataBase variable;
  private boolean constraint;

  public PhysicalQuantityFeature(IPhysicalQuantity quantity, VariableDataBase variable, Appl2Model.VarAssign[] assign) {
    this.quantity = quantity;
    this.variable = variable;
    this.constraint = Arrays.asList(assign).contains(Appl2Model.VarAssign.CONSTRAINT);
  }

  /** The same node, as a constraint. */
  public PhysicalQuantityFeature asConstraint() {
    constraint = true;
    return this;
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    if (!constraint) {
      model.defineVariable(variable, model.fieldVariable(quantity), feature.selection());
    }
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    if (constraint) {
      model.recordEquation("constraint", model.fieldVariable(quantity).minus(model.variable(variable)), feature.selection());
    }
  }
}
