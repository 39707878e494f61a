/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.applapi.variables.Expression;

public class ExprUtils {
  /** The value of a feature's parameter for a quantity, named by its field name and the given parts. */
  public static String getParameterExpression(ParameterContainer feature, IPhysicalQuantity quantity, String[] parts) {
    return feature.getString(quantity.fieldName() + String.join("", parts));
  }

  /** The name of a feature's property that holds a variable's value. */
  public static String propertyName(PhysicsFeature feature, VariableDataBase variable) {
    return variable.name();
  }

  /** The scope a feature reads its interface's variables in: the model component, from the root. */
  public static String featureScope(PhysicsFeature feature) {
    String scope = feature.getApplmode().scopeDot();
    return scope.substring(0, scope.length() - feature.getApplmode().shortScopeDot().length());
  }

  public static String getScope(PhysicsFeature feature) {
    return featureScope(feature);
  }

  /** The variable a feature defines for a quantity: the quantity's field name and the given parts. */
  public static String quantityVariableName(ParameterContainer feature, IPhysicalQuantity quantity, String... parts) {
    return quantity.fieldName() + String.join("", parts);
  }

  /** The variable a feature defines for a quantity, as a name. */
  public static String quantityName(ParameterContainer feature, IPhysicalQuantity quantity, String[] parts) {
    return quantityVariableName(feature, quantity, parts);
  }

  /** The dependent variable of a quantity a feature works on: the quantity's field name. */
  public static String dependentVariable(PhysicsFeature feature, IPhysicalQuantity quantity) {
    return quantity.fieldName();
  }

  /** The prefix of a feature's own variables: its interface's scope and its tag. */
  public static String featurePrefix(PhysicsFeature feature) {
    return feature.getApplmode().shortScopeDot() + feature.getTag() + ".";
  }

  /** Whether a feature constrains in one direction only: when its constraint setting says so. */
  public static boolean isUnidirectional(PhysicsFeature feature) {
    return "unidirectional".equals(feature.getString("constraintType"));
  }

  /** A feature's input of a quantity as an expression. */
  public static Expression inputExpression(ParameterContainer feature, IPhysicalQuantity quantity, String[] parts) {
    return new Expression(getParameterExpression(feature, quantity, parts));
  }

  public static Expression quantityExpression(ParameterContainer feature, IPhysicalQuantity quantity) {
    return inputExpression(feature, quantity, new String[0]);
  }
}
