/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.ExpressionContext;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.List;

/**
 * What a feature writes into the model: variables, weak terms and constraints, each on a
 * selection. The stand-in records each as a line of text. Names are scoped by the interface the
 * feature runs in, and carry the suffix a multiphysics interface gives them.
 */
public class Appl2Model {
  /** How a definition combines with earlier ones. */
  public enum VarAssign {
    DEFINE, ADD
  }

  private final ApplEnvironment env;
  private final PhysicsFeature feature;
  private final List<String> variables;
  private final List<String> equations;

  public Appl2Model(ApplEnvironment env, PhysicsFeature feature, List<String> variables, List<String> equations) {
    this.env = env;
    this.feature = feature;
    this.variables = variables;
    this.equations = equations;
  }

  public ApplEnvironment getEnvironment() {
    return env;
  }

  public PhysicsFeature getFeature() {
    return feature;
  }

  /** The name of a variable in this interface's scope, with the fields it is taken for. */
  public String scopedName(VariableDataBase variable, String... fields) {
    String name = env.getModelApplMode().shortScopeDot() + variable.name();
    for (String field : fields) {
      name += "_" + field;
    }
    if (env instanceof MultiphysicsMode) {
      name += ((MultiphysicsMode) env).getVariableSuffix(variable, name, env.getModelApplMode().getTag());
    }
    return name;
  }

  public PhysicalVariable variable(VariableDataBase variable, String... fields) {
    return new PhysicalVariable(scopedName(variable, fields));
  }

  public PhysicalVariable getVariable(VariableDataBase variable, String... fields) {
    return variable(variable, fields);
  }

  /** The field of a quantity in this interface, or one of its components. */
  public PhysicalVariable fieldVariable(IPhysicalQuantity quantity, String... components) {
    String name = quantity.fieldName();
    for (String component : components) {
      name += component;
    }
    return new PhysicalVariable(env.getModelApplMode().shortScopeDot() + name);
  }

  /** The expression context of this interface. */
  public ExpressionContext getExpressionContext() {
    return new ExpressionContext(env);
  }

  /** The name a variable has in this interface. */
  public String getVariables(VariableDataBase variable) {
    return scopedName(variable);
  }

  /** Defines a variable and gives it back, to be used in later expressions. */
  public PhysicalVariable defineVariable(VariableDataBase variable, Expression value, Selection selection, VariableInfo info) {
    recordVariable(scopedName(variable), value, selection, info);
    return variable(variable);
  }

  public PhysicalVariable defineVariable(VariableDataBase variable, Expression value, Selection selection, VarAssign... assign) {
    return defineVariable(variable, value, selection, assign.length > 0 && assign[assign.length - 1] == VarAssign.ADD ? new VariableInfo().add(true) : null);
  }

  /** Adds a weak term. */
  public void addExpression(Expression weak, Selection selection, VariableInfo info) {
    recordEquation("weak", weak, selection);
  }

  /** Records a variable definition: name, value, selection and how it is defined. */
  public void recordVariable(String name, Object value, Selection selection, VariableInfo info) {
    variables.add(name + " " + (info == null ? "=" : info.toString()) + " " + value + " on " + selection);
  }

  /** Records an equation term of the given kind (weak, constraint, ...). */
  public void recordEquation(String kind, Object term, Selection selection) {
    equations.add(kind + ": " + term + " on " + selection);
  }
}
