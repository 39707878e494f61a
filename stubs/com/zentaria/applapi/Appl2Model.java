/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.k;
import com.zentaria.applapi.variables.ExpressionContext;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.List;
import com.zentaria.model.internal.Init;
import com.zentaria.model.internal.LocalSelection;

/**
 * What a feature writes into the model: variables, weak terms and constraints, each on a
 * selection. The stand-in records each as a line of text. Names are scoped by the interface the
 * feature runs in, and carry the suffix a multiphysics interface gives them.
 */
public class Appl2Model {
  /** How a definition combines with earlier ones. */
  public enum VarAssign {
    DEFINE, ADD, a, b, d, contribute, f, CONSTRAINT, DEFAULT, EXPORT, HIDDEN, LOCAL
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
    PhysicalVariable field = new PhysicalVariable(env.getModelApplMode().shortScopeDot() + name);
    // The velocity field is a vector, of three components as the host's vectors are.
    field.setVector(quantity == PhysicalQuantityID.VELOCITY && components.length == 0);
    return field;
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
    PhysicalVariable defined = variable(variable);
    // A variable defined by a vector expression is a vector.
    defined.setVector(String.valueOf(value).contains("["));
    return defined;
  }

  public PhysicalVariable defineVariable(VariableDataBase variable, Expression value, Selection selection, VarAssign... assign) {
    return defineVariable(variable, value, selection, assign.length > 0 && assign[assign.length - 1] == VarAssign.ADD ? new VariableInfo().add(true) : null);
  }

  /** The expression of a variable of this interface, by its scoped name. */
  public Expression getVariableExpression(VariableDataBase variable) {
    return new Expression(scopedName(variable));
  }

  public Expression getExpression(VariableDataBase variable) {
    return getVariableExpression(variable);
  }

  /** An expression of the given text, as a feature uses it. */
  public Expression createExpression(String text, PhysicsFeature feature) {
    return new Expression(text);
  }

  public void assignVariable(VariableDataBase variable, Expression value, Selection selection, VarAssign[] assign) {
    defineVariable(variable, value, selection, assign);
  }

  /** Adds a weak term. */
  public void addExpression(Expression weak, Selection selection, VariableInfo info) {
    // A physical variable given here is a dependent variable the feature defines, not a weak term.
    if (weak instanceof PhysicalVariable) {
      recordVariable(((PhysicalVariable) weak).getName(), weak, selection, info);
      return;
    }
    recordEquation("weak", weak, selection);
  }

  public void addContribution(Expression weak, Selection selection, VariableInfo info) {
    addExpression(weak, selection, info);
  }

  /** Adds a weak term for one component of a space dimension. */
  public void addWeakTerm(Expression weak, Selection selection, com.zentaria.applapi.util.SpaceDimension component) {
    recordEquation("weak", weak, selection);
  }

  /** The field of a quantity, as a variable: the stand-in's interfaces hold every quantity's field. */
  public PhysicalVariable physicalVariable(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  public PhysicalVariable getQuantity(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  public PhysicalVariable quantityVariable(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  /** A variable the host defines (the normal vector, ...), in this interface's scope. */
  public PhysicalVariable getApiVariable(VariableDataBase variable) {
    return variable(variable);
  }

  public PhysicalVariable apiVariable(VariableDataBase variable) {
    return variable(variable);
  }

  /** The coordinates of the model in the spatial frame. */
  public com.zentaria.applapi.util.SpaceDimension getSpaceDimension() {
    return env.getSDim(com.zentaria.model.internal.FrameType.spatial);
  }

  /** The model component the interface is in. */
  public com.zentaria.model.internal.Model getModelComponent() {
    return env.getModel();
  }

  /** A fresh description of how a variable is defined. */
  public VariableInfo variableInfo() {
    return new VariableInfo();
  }

  public VariableInfo variableProperties() {
    return variableInfo();
  }

  /** How a term on the variables of an interface (or of its dependent variables) is taken in a frame. */
  public VariableInfo variableInfo(Object variables, com.zentaria.model.internal.FrameType frame) {
    return new VariableInfo();
  }

  public VariableInfo getVariableInfo(Object variables, com.zentaria.model.internal.FrameType frame) {
    return variableInfo(variables, frame);
  }

  public boolean hasStudyType(com.zentaria.model.analysis.AnalysisID[] analyses) {
    return hasAnalysis(analyses);
  }

  /** The interface the feature runs in. */
  public ApplEnvironment mode() {
    return env;
  }

  /** The dependent variables of the interface, by its model node's tag. */
  public String dependentVariable() {
    return env.getModelApplMode().getTag();
  }

  /** Records a variable definition: name, value, selection and how it is defined. */
  public void recordVariable(String name, Object value, Selection selection, VariableInfo info) {
    variables.add(name + " " + (info == null ? "=" : info.toString()) + " " + value + " on " + selection);
  }

  /** Records an equation term of the given kind (weak, constraint, ...). */
  public void recordEquation(String kind, Object term, Selection selection) {
    equations.add(kind + ": " + term + " on " + selection);
  }

  /** The frame the interface's equations are written in. */
  public FrameType activeFrame() {
    return env.getSelectedFrameType();
  }

  public FrameType getFrameType() {
    return activeFrame();
  }

  /** The space dimension of the active frame. */
  public SpaceDimension getSDim() {
    return env.getSDim(activeFrame());
  }

  public SpaceDimension spaceDim() {
    return getSDim();
  }

  /**
   * Whether the equations are set up for one of the given analyses. The stand-in sets them up
   * once for every analysis the interface offers.
   */
  public boolean hasAnalysis(AnalysisID[] analyses) {
    if (!(env instanceof MultiphysicsMode)) {
      return false;
    }
    for (AnalysisID offered : ((MultiphysicsMode) env).getValidAnalysisTypes()) {
      for (AnalysisID analysis : analyses) {
        if (offered.id().equals(analysis.id())) {
          return true;
        }
      }
    }
    return false;
  }

  /** Whether the interface makes the model geometrically nonlinear. */
  public boolean isGeometricNonlinear() {
    return env instanceof MultiphysicsMode
        && ((MultiphysicsMode) env).inducesGeometricNonlinearity() == IApplMode.GeometricNonlinType.ALWAYS;
  }

  public PhysicalVariable getDependentVariable(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  public PhysicalVariable getPhysicalVariable(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  public PhysicalVariable getVariable(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  /** A variable of this interface taken in the frame of a space dimension. */
  public PhysicalVariable getFrameVariable(VariableDataBase variable, SpaceDimension sdim) {
    return variable(variable);
  }

  public PhysicalVariable vectorVariable(VariableDataBase variable, SpaceDimension sdim) {
    return variable(variable);
  }

  /** A variable of this interface with a suffix on its name. */
  public Expression scopedVariable(VariableDataBase variable, String suffix, Selection selection) {
    return new Expression(scopedName(variable) + suffix);
  }

  /** A parameter of a feature, by its name in the feature's scope. */
  public Expression parameter(String name, PhysicsFeature feature) {
    return new Expression(env.getModelApplMode().shortScopeDot() + feature.getTag() + "." + name);
  }

  /** Defines a parameter of a feature as a variable, set to the feature's value, and gives it back. */
  public Expression parameterVariable(String name, PhysicsFeature feature, VariableInfo info) {
    Expression parameter = parameter(name, feature);
    recordVariable(parameter.toString(), feature.getString(name), feature.selection(), info);
    return parameter;
  }

  /** A physical constant. */
  public Expression constant(PhysicalConstantID constant) {
    return new Expression(constant.symbol());
  }

  public Expression getConstant(PhysicalConstantID constant) {
    return constant(constant);
  }

  /** Defines a variable of this interface (scalar or tensor). */
  public PhysicalVariable addVariable(VariableDataBase variable, Expression value, Selection selection, VariableInfo info) {
    recordVariable(scopedName(variable), value, selection, info);
    return variable(variable);
  }

  public void addWeak(Expression weak, Selection selection, VariableInfo info) {
    recordEquation("weak", weak, selection);
  }

  /** Adds a weak term taken in the frame of a space dimension. */
  public void addWeak(Expression weak, Selection selection, SpaceDimension sdim) {
    recordEquation("weak", weak, selection);
  }

  /** Adds a constraint, shown by its text, on the given entities. */
  public void addConstraint(Expression constraint, String text, Selection selection, VariableInfo info) {
    recordEquation("constraint", text, selection);
  }

  public VariableInfo newVariableInfo() {
    return new VariableInfo();
  }

  /** A new variable info of the given kind. */
  public VariableInfo newVariableInfo(int kind) {
    return new VariableInfo();
  }

  /** The kind of the variables this interface defines. */
  public int getVarKind() {
    return Expression.DEFAULT_KIND;
  }

  public VariableInfo newWeakInfo() {
    return new VariableInfo();
  }

  public VariableInfo weakInfo() {
    return new VariableInfo();
  }

  /** The discretization of the feature's dependent variables: the interface's, named by its tag. */
  public String getDiscretization() {
    return env.getModelApplMode().getTag() + ".discretization";
  }

  /** Adds a constraint (the expression set to zero). */
  public void addConstraint(Expression constraint, Selection selection, VariableInfo info) {
    recordEquation("constraint", constraint, selection);
  }

  /** Adds a weak term, integrated in the coordinates of a space dimension. */
  public void addContribution(Expression weak, Selection selection, SpaceDimension sdim) {
    recordEquation("weak", weak, selection);
  }

  /** Adds a weak term; the flag marks it as the interface's own. */
  public void addWeak(Expression weak, Selection selection, boolean own) {
    recordEquation("weak", weak, selection);
  }

  public void addWeakExpression(Expression weak, Selection selection, boolean[] flags) {
    recordEquation("weak", weak, selection);
  }

  public void addExpression(Expression weak, Selection selection, SpaceDimension sdim) {
    recordEquation("weak", weak, selection);
  }

  /** Defines a variable and gives it back. */
  public PhysicalVariable define(VariableDataBase variable, Expression value, Selection selection, VarAssign[] assign) {
    return defineVariable(variable, value, selection, assign);
  }

  public PhysicalVariable define(VariableDataBase variable, Expression value, Selection selection, VariableInfo info) {
    return defineVariable(variable, value, selection, info);
  }

  /** Defines the variables an expression names by its components. */
  public void defineVariable(Expression value, Selection selection, VariableInfo info) {
    recordVariable("", value, selection, info);
  }

  /** Declares the shape (dependent) variable of a field on a selection. */
  public void defineDependentVariable(PhysicalVariable variable, Selection selection, VariableInfo info) {
    recordEquation("shape", variable + " order " + info.getOrder(), selection);
  }

  public void setShape(PhysicalVariable variable, Selection selection, VariableInfo info) {
    defineDependentVariable(variable, selection, info);
  }

  /** A variable of a feature, by its name in the feature's scope. */
  public PhysicalVariable featureVariable(String name, PhysicsFeature feature) {
    return new PhysicalVariable(env.getModelApplMode().shortScopeDot() + feature.getTag() + "." + name);
  }

  public PhysicalVariable featureVariable(VariableDataBase variable, PhysicsFeature feature, VarAssign[] assign) {
    return featureVariable(variable.name(), feature);
  }

  public PhysicalVariable getFeatureVariable(String name, PhysicsFeature feature, String scope) {
    return featureVariable(name, feature);
  }

  /** A material or user property of a feature, by its name in the feature's scope. */
  public PhysicalVariable propertyVariable(String name, PhysicsFeature feature, VariableInfo info) {
    return featureVariable(name, feature);
  }

  /** The space dimensions terms are integrated in: the interface's selected frame. */
  public SpaceDimension[] getSpaceDimensions() {
    return new SpaceDimension[] {getSpaceDimension()};
  }

  public SpaceDimension[] spaceDimensions() {
    return getSpaceDimensions();
  }

  /** The space dimensions of every frame. */
  public SpaceDimension[] getAllSDims() {
    return new SpaceDimension[] {env.getSDim(FrameType.material), env.getSDim(FrameType.spatial)};
  }

  public ExpressionContext getContext() {
    return getExpressionContext();
  }

  public FrameType getFrame() {
    return env.getSelectedFrameType();
  }

  /** The geometry the interface is on. */
  public com.zentaria.model.internal.Model getGeomInfo() {
    return env.getModel();
  }

  public PhysicalVariable getQuantityVariable(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  /** The element order of a field: the stand-in discretizes every field with quadratic elements. */
  public int getShapeOrder(String field) {
    return 2;
  }

  /** The number of components of a field: one per space dimension for the vector quantities, else one. */
  public int getComponentCount(String field) {
    String name = field.substring(field.lastIndexOf('.') + 1);
    if (name.equals(com.zentaria.model.internal.physics.PhysicalQuantityID.VELOCITY.fieldName())
        || name.equals(com.zentaria.model.internal.physics.PhysicalQuantityID.DISPLACEMENT.fieldName())) {
      return env.getNSDims();
    }
    return 1;
  }

  public VariableInfo getVariableInfo() {
    return new VariableInfo();
  }

  /** The scope of this interface's variables. */
  public String getVariableScope() {
    return env.getModelApplMode().shortScopeDot();
  }

  /** Variable info for variables taken in the given frame. */
  public VariableInfo withFrame(VariableInfo info, FrameType frame) {
    return info;
  }

  // Further names the plug-in uses; the short ones (a, b, f, i) are host names kept as they are.
  public VariableInfo defaultInfo() {
    return new VariableInfo();
  }

  public Expression expression(VariableDataBase variable) {
    return variable(variable);
  }

  public Expression apiExpression(VariableDataBase variable) {
    return variable(variable);
  }

  public int spaceDimension() {
    return env.getNSDims();
  }

  public PhysicalVariable[] physicalVariables(IPhysicalQuantity quantity) {
    String[] names = com.zentaria.applapi.FieldVariables.names(env, quantity);
    PhysicalVariable[] result = new PhysicalVariable[names.length];
    for (int i = 0; i < names.length; i++) {
      result[i] = new PhysicalVariable(env.getModelApplMode().shortScopeDot() + names[i]);
    }
    return result;
  }

  public Expression suffixedVariable(VariableDataBase variable, String suffix, Selection selection) {
    return scopedVariable(variable, suffix, selection);
  }

  public void addContribution(Expression weak, Selection selection, boolean[] flags) {
    addWeakExpression(weak, selection, flags);
  }

  public PhysicalVariable featureVariable(String name, PhysicsFeature feature, VariableInfo info) {
    PhysicalVariable variable = featureVariable(name, feature);
    recordVariable(variable.toString(), feature.getString(name), feature.selection(), info);
    return variable;
  }

  public PhysicalVariable defineFromFeature(String name, PhysicsFeature feature, VariableInfo info) {
    return featureVariable(name, feature, info);
  }

  public Expression featureExpression(String name, PhysicsFeature feature) {
    return new Expression(feature.getString(name));
  }

  public PhysicalVariable defineSuffixedVariable(VariableDataBase variable, String suffix, Expression value, Selection selection, VariableInfo[] info) {
    String name = scopedVariable(variable, suffix, selection).toString();
    recordVariable(name, value, selection, info.length > 0 ? info[0] : null);
    return new PhysicalVariable(name);
  }

  public PhysicalVariable defineSuffixed(VariableDataBase variable, String suffix, Expression value, Selection selection, VariableInfo[] info) {
    return defineSuffixedVariable(variable, suffix, value, selection, info);
  }

  public void addConstraint(Expression constraint, String[] components, Selection selection, VariableInfo info) {
    recordEquation("constraint", constraint + " on " + String.join(",", components), selection);
  }

  public k a(VariableDataBase variable) {
    return new k(variable(variable).toString());
  }

  public k a(PhysicalConstantID constant) {
    return new k(constant(constant).toString());
  }

  public k a(IPhysicalQuantity quantity, String[] components) {
    return new k(physicalVariable(quantity, components).toString());
  }

  public k a(String name, PhysicsFeature feature, VariableInfo info) {
    return new k(featureVariable(name, feature, info).toString());
  }

  public k a(VariableDataBase variable, Expression value, Selection selection, VarAssign[] assign) {
    return new k(defineVariable(variable, value, selection, assign).toString());
  }

  public boolean a(AnalysisID[] analyses) {
    return hasAnalysis(analyses);
  }

  public k b(String name, PhysicsFeature feature) {
    return new k(featureExpression(name, feature).toString());
  }

  public SpaceDimension b(FrameType frame) {
    return env.getSDim(frame);
  }

  public VariableInfo f() {
    return defaultInfo();
  }

  public FrameType i() {
    return env.getSelectedFrameType();
  }

  public PhysicalVariable getVar(VariableDataBase variable) {
    return variable(variable);
  }

  public PhysicalVariable heatExpr(VariableDataBase variable) {
    return variable(variable);
  }

  public PhysicalVariable transportExpr(VariableDataBase variable) {
    return variable(variable);
  }

  public PhysicalVariable transportVariable(VariableDataBase variable) {
    return variable(variable);
  }

  public PhysicalVariable physicsVariable(VariableDataBase variable) {
    return variable(variable);
  }

  public PhysicalVariable quantity(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  public PhysicalVariable getPhysicalVar(IPhysicalQuantity quantity, String... components) {
    return fieldVariable(quantity, components);
  }

  public PhysicalVariable defineVar(VariableDataBase variable, Expression value, Selection selection, VariableInfo info) {
    return defineVariable(variable, value, selection, info);
  }

  public PhysicalVariable defineGroupVariable(VariableDataBase variable, Expression value, Selection selection, VariableInfo info) {
    return defineVariable(variable, value, selection, info);
  }

  public PhysicalVariable assign(VariableDataBase variable, Expression value, Selection selection, VarAssign[] assign) {
    return defineVariable(variable, value, selection, assign);
  }

  public PhysicalVariable assignApiVar(VariableDataBase variable, Expression value, Selection selection, VarAssign[] assign) {
    return defineVariable(variable, value, selection, assign);
  }

  public PhysicalVariable assignHeatVar(VariableDataBase variable, Expression value, Selection selection, VarAssign[] assign) {
    return defineVariable(variable, value, selection, assign);
  }

  public PhysicalVariable defineScopedVariable(VariableDataBase variable, String suffix, Expression value, Selection selection, VariableInfo[] info) {
    return defineSuffixedVariable(variable, suffix, value, selection, info);
  }

  public PhysicalVariable defineScopedHeatVar(VariableDataBase variable, String suffix, Expression value, Selection selection, VariableInfo[] info) {
    return defineSuffixedVariable(variable, suffix, value, selection, info);
  }

  public PhysicalVariable addSuffixedVariable(VariableDataBase variable, String suffix, Expression value, Selection selection, VariableInfo[] info) {
    return defineSuffixedVariable(variable, suffix, value, selection, info);
  }

  public Expression scopedHeatExpr(VariableDataBase variable, String suffix, Selection selection) {
    return suffixedVariable(variable, suffix, selection);
  }

  /** Defines a coupling variable (one value over the selection, by the coupling of the given geometry and frame). */
  public PhysicalVariable defineCouplingVariable(VariableDataBase variable, String suffix, Expression value, Selection selection, FrameType geometry, SpaceDimension frame, VarAssign[] assign) {
    String name = scopedVariable(variable, suffix, selection).toString();
    recordVariable(name, "intop(" + value + ")", selection, null);
    return new PhysicalVariable(name);
  }

  public void addWeakContribution(Expression weak, Selection selection, boolean[] flags) {
    addContribution(weak, selection, flags);
  }

  public void addEquation(Expression weak, Selection selection, boolean[] flags) {
    addContribution(weak, selection, flags);
  }

  /** A constraint of the given dependent variable in the frame of the feature. */
  public void addFrameConstraint(Expression constraint, Expression dependent, Selection selection, VariableInfo info) {
    recordEquation("constraint", constraint + " on " + dependent, selection);
  }

  /** A constraint with its own force term (the test expression of the constrained variable). */
  public void addConstraintWithForce(Expression constraint, Expression force, Selection selection, VariableInfo info) {
    recordEquation("constraint", constraint + " force " + force, selection);
  }

  public void addShape(PhysicalVariable variable, Selection selection, VariableInfo info) {
    setShape(variable, selection, info);
  }

  public void addShapeVariable(PhysicalVariable variable, Selection selection, VariableInfo info) {
    setShape(variable, selection, info);
  }

  /** The shape function a variable takes unless told otherwise. */
  public String defaultShape() {
    return "lagrange";
  }

  /** The info of a dependent variable of the given shape. */
  public VariableInfo shapeInfo(String shape) {
    return new VariableInfo().description(shape);
  }

  public VariableInfo defaultVarInfo() {
    return new VariableInfo();
  }

  public VariableInfo defaultVariableInfo() {
    return new VariableInfo();
  }

  public VariableInfo varInfo() {
    return new VariableInfo();
  }

  public VariableInfo newVariableOptions() {
    return new VariableInfo();
  }

  public PhysicalVariable defineFeatureVariable(String name, PhysicsFeature feature, VariableInfo info) {
    return featureVariable(name, feature, info);
  }

  public Expression featureExpr(String name, PhysicsFeature feature) {
    return featureExpression(name, feature);
  }

  public PhysicalVariable getFeatureVariableByName(String name, PhysicsFeature feature, VariableInfo info) {
    return featureVariable(name, feature, info);
  }

  public PhysicalVariable getParamExpr(String name, PhysicsFeature feature, VariableInfo info) {
    return featureVariable(name, feature, info);
  }

  public PhysicalVariable getParameter(String name, PhysicsFeature feature, VariableInfo info) {
    return featureVariable(name, feature, info);
  }

  /** An input of a feature (a material or user value), by name. */
  public PhysicalVariable getFeatureInput(String name, PhysicsFeature feature) {
    return featureVariable(name, feature);
  }

  public PhysicalVariable getDescribedFeatureInput(String name, PhysicsFeature feature, VariableInfo info) {
    return featureVariable(name, feature, info);
  }

  /** Defines a feature's value (entry index of a vector) as a variable under the name and suffix, and gives it back. */
  public PhysicalVariable suffixedFeatureVariable(String name, int index, String suffix, PhysicsFeature feature, VariableInfo[] info) {
    PhysicalVariable variable = new PhysicalVariable(env.getModelApplMode().shortScopeDot() + name + suffix);
    recordVariable(variable.toString(), feature.getString(name), feature.selection(), info.length > 0 ? info[0] : null);
    return variable;
  }

  public PhysicalVariable getScopedVariable(String name, int index, String suffix, PhysicsFeature feature, VariableInfo[] info) {
    return suffixedFeatureVariable(name, index, suffix, feature, info);
  }

  /** An expression as a feature evaluates it: as it is. */
  public Expression resolveExpression(Expression expression, PhysicsFeature feature) {
    return expression;
  }

  /** The scope prefix of the interface's variables. */
  public String getScopePrefix() {
    return env.getModelApplMode().shortScopeDot();
  }

  public String prefix() {
    return getScopePrefix();
  }

  /** The name of an operator of the interface, in a frame. */
  public String createOperatorName(String name, FrameType frame, int sdim, boolean unique) {
    return name + (unique ? "_" + feature.getTag() : "") + (frame == FrameType.spatial ? "" : "_" + frame.name());
  }

  /** The spatial frame's coordinates, as expressions are differentiated and integrated in them. */
  public SpaceDimension getCoordinates() {
    return env.getSDim(FrameType.spatial);
  }

  public SpaceDimension context() {
    return getCoordinates();
  }

  public SpaceDimension frame() {
    return getCoordinates();
  }

  public SpaceDimension getFrameInfo() {
    return getCoordinates();
  }

  /** The frame the interface's geometry is in. */
  public FrameType frameType() {
    return env.getSelectedFrameType();
  }

  public FrameType geometry() {
    return frameType();
  }

  public FrameType getGeom() {
    return frameType();
  }

  public FrameType getGeometry() {
    return frameType();
  }

  public FrameType getGeometryInfo() {
    return frameType();
  }

  public String getPrefix() {
    return prefix();
  }

  /** Initial values on the feature's selection; each value set is recorded. */
  public Init getInit() {
    return new Init(feature.getEdim()) {
      @Override
      public void set(String name, String value) {
        super.set(name, value);
        recordVariable("init " + name, value, feature.selection(), null);
      }
    };
  }

  private final List<String> variableIds = new java.util.ArrayList<String>();

  /** The id the model gives a variable of the given name: the same for the same name. */
  public int getVariableId(String name) {
    if (!variableIds.contains(name)) {
      variableIds.add(name);
    }
    return variableIds.indexOf(name);
  }

  /** A fresh description of how the variable of the given id is defined. */
  public VariableInfo variableInfo(int variableId) {
    return new VariableInfo();
  }

  /** Defines a variable for plots only, by its expression text. */
  public void definePlotVariable(VariableDataBase variable, String expression, Selection selection, VariableInfo info) {
    recordVariable(scopedName(variable), expression, selection, info);
  }

  /** Initial values on a selection; each value set is recorded. */
  public Init newInit() {
    return new Init(env.getSDimMax() - 1) {
      @Override
      public void set(String name, String value) {
        super.set(name, value);
        recordVariable("init " + name, value, selection(), null);
      }
    };
  }

  public PhysicalVariable getFeatureVariable(String name, PhysicsFeature feature) {
    return featureVariable(name, feature);
  }

  public void addWeak(Expression weak, Selection selection, boolean[] flags) {
    recordEquation("weak", weak, selection);
  }

  public void addExpression(Expression weak, Selection selection, boolean[] flags) {
    recordEquation("weak", weak, selection);
  }

  /** A constraint with the test expression of the constrained variable. */
  public void addConstraint(Expression constraint, Expression test, Selection selection, VariableInfo info) {
    recordEquation("constraint", constraint + " test " + test, selection);
  }

  /** Adds a dependent variable (a field) of the given shape on a selection. */
  public void addField(PhysicalVariable variable, Selection selection, VariableInfo info) {
    setShape(variable, selection, info);
  }

  /** Defines a variable under the variable's name with a suffix, on the feature's selection. */
  public PhysicalVariable defineVariable(VariableDataBase variable, String suffix, Expression value, VariableInfo info) {
    return defineSuffixedVariable(variable, suffix, value, feature.selection(), new VariableInfo[] {info});
  }

  public PhysicalVariable defineHeatVar(VariableDataBase variable, Expression value, Selection selection, VariableInfo info) {
    return defineVariable(variable, value, selection, info);
  }

  public PhysicalVariable defineApiVar(VariableDataBase variable, Expression value, Selection selection, VariableInfo info) {
    return defineVariable(variable, value, selection, info);
  }

  /** A variable of the interface taken for the given fields. */
  public PhysicalVariable dependentVariable(VariableDataBase variable, String... fields) {
    return variable(variable, fields);
  }

  /** A vector variable of the host's API (such as the normal) in a frame, on a selection: its three components. */
  public PhysicalVariable getApiVariable(VariableDataBase variable, String frame, Selection selection) {
    String name = scopedName(variable);
    String suffix = frame == null ? "" : "_" + frame;
    return new PhysicalVariable("[" + name + "x" + suffix + "," + name + "y" + suffix + "," + name + "z" + suffix + "]");
  }

  public PhysicalVariable getApiVar(VariableDataBase variable, String frame, Selection selection) {
    return getApiVariable(variable, frame, selection);
  }

  /** A parameter of a feature, defined as a variable with the given info. */
  public Expression parameter(String name, PhysicsFeature feature, VariableInfo info) {
    return parameterVariable(name, feature, info);
  }

  /** Declares a parameter of a feature as a variable and gives it back. */
  public Expression declareVariable(String name, PhysicsFeature feature, VariableInfo info) {
    return parameterVariable(name, feature, info);
  }

  /** The shape order the interface's dependent variables take. */
  public int getShapeOrder() {
    return getShapeOrder(null);
  }

  /** The info of a shape function, by its key. */
  public VariableInfo shapeFunction(String key) {
    return shapeInfo(key);
  }

  public PhysicalVariable getFeatureVariable(VariableDataBase variable, PhysicsFeature feature) {
    return featureVariable(variable.name(), feature);
  }

  /** An input expression as a feature resolves it: as it is. */
  public Expression resolveInput(Expression input, PhysicsFeature feature) {
    return input;
  }
}
