/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.Cpl;

public class ApplUtil {
  /** The space dimension of a feature's model in a frame. */
  public static SpaceDimension createSpaceDimension(PhysicsFeature feature, FrameType frame) {
    return SpaceDimensionFactory.create(feature, frame);
  }

  /** The name of the interface's quantity, or of the given components of it: its field name. */
  public static String getQuantityName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return PhysicsNames.fieldName(env, quantity, components);
  }

  /** The name of the interface's field of a quantity. */
  public static String getFieldName(ApplEnvironment env, IPhysicalQuantity quantity) {
    return quantity.fieldName();
  }

  /** Every domain of the interface's model. */
  public static Selection getDomainSelection(ApplEnvironment env) {
    return env.getModel().entities(env.getSDimMax());
  }

  /** A variable of the interface, by its scoped name, on a selection. */
  public static Expression getVariableExpression(ApplEnvironment env, VariableDataBase variable, Selection selection) {
    return new Expression(env.getModelApplMode().shortScopeDot() + variable.name());
  }

  public static String getVariableName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return getQuantityName(env, quantity, components);
  }

  public static boolean includesAnalysis(ApplEnvironment env, StudyFeature study, Physics physics, AnalysisID[] analyses) {
    return AnalysisSupport.includesAnalysis(env, study, physics, analyses);
  }

  /** The space dimensions a feature's terms are integrated in: the candidates given. */
  public static SpaceDimension[] selectSDims(PhysicsFeature feature, SpaceDimension[] all, SpaceDimension[] candidates, int edim) {
    return candidates;
  }

  /** A field of the interface in the given scope: its scoped name. */
  public static String findScopedField(Physics physics, String scope, String fieldName) {
    return FieldNameUtil.resolveVariable(physics, scope, fieldName);
  }

  /** The interface's field of a quantity, or one of its components, as FieldNameUtil names it. */
  public static String getFieldName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return FieldNameUtil.getFieldName(env, quantity, components);
  }

  public static String[] getFieldNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return FieldNameUtil.getFieldNames(env, quantity);
  }

  public static String[] fieldNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return FieldNameUtil.getFieldNames(env, quantity);
  }

  /** Creates a coupling operator of the interface's model, on the domains' dimension. */
  public static Cpl createCoupling(ApplEnvironment env, String name) {
    return new Cpl(name, env.getSDimMax());
  }

  public static Expression variableExpression(ApplEnvironment env, VariableDataBase variable, Selection selection) {
    return getVariableExpression(env, variable, selection);
  }

  /** Copies the entities of one selection into another. */
  public static void copySelection(Selection from, Selection to) {
    to.geom(null, from.dim());
    to.set(from.entities());
  }
}
