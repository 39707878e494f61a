/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.param.ParamSpec;

/** Helpers that build expressions. */
public final class ExprFunctions {
  private ExprFunctions() {
  }

  /**
   * The components of a vector expression [a,b,c], or of a vector variable (its name with x, y, z);
   * any other expression is its own only component.
   */
  public static Expression[] components(Expression expr) {
    String text = expr.toString();
    if (expr instanceof PhysicalVariable && ((PhysicalVariable) expr).isVector() && !text.startsWith("[")) {
      return new Expression[] {new Expression(text + "x"), new Expression(text + "y"), new Expression(text + "z")};
    }
    if (!text.startsWith("[") || !text.endsWith("]")) {
      return new Expression[] {expr};
    }
    String[] parts = text.substring(1, text.length() - 1).split(",");
    Expression[] components = new Expression[parts.length];
    for (int i = 0; i < parts.length; i++) {
      components[i] = new Expression(parts[i]);
    }
    return components;
  }

  /** The vector of the coordinates of a space dimension. */
  public static Expression coordinates(SpaceDimension sdim, boolean asVector) {
    return new Expression("[" + String.join(",", sdim.names()) + "]");
  }

  /** The gradient operator in the coordinates of a space dimension. */
  public static Expression gradientOperator(SpaceDimension sdim, boolean material) {
    return new Expression("grad_" + sdim.getFrame());
  }

  /** The identity matrix of the given size. */
  public static Expression identity(int size, SpaceDimension[] sdims) {
    return new Expression("eye(" + size + ")");
  }

  /** The zero vector in a frame: three components, as the host's vectors have in every space dimension. */
  public static Expression zeroVector(SpaceDimension sdim) {
    return new Expression("[0,0,0]");
  }

  /** Whether a vector of the feature's interface needs a third component: in a planar 2D model. */
  public static boolean needsThirdComponent(Appl2Model model, PhysicsFeature feature) {
    return model.getEnvironment().getNSDims() == 2 && !model.getEnvironment().isAxisymmetric();
  }

  /** Brings an expression to its normal form; the stand-in's expressions are kept as written. */
  public static void normalize(Expression expr) {
  }

  public static Expression simplify(Expression expr) {
    return expr.simplify();
  }

  /** The function of the given name applied to the arguments. */
  public static Expression function(String name, Expression[] args) {
    String[] texts = new String[args.length];
    for (int i = 0; i < args.length; i++) {
      texts[i] = String.valueOf(args[i]);
    }
    return new Expression(name + "(" + String.join(",", texts) + ")");
  }

  /** Makes an expression known to the model as a function it may call; the stand-in keeps none. */
  public static void register(Expression expr) {
  }

  /** The description of an expression: the given description, with the expression it stands for. */
  public static String describe(Expression expr, String descr) {
    return descr + " (" + expr + ")";
  }

  public static Expression call(String name, Expression[] args) {
    return function(name, args);
  }

  public static Expression identityMatrix(int size, SpaceDimension[] sdims) {
    return identity(size, sdims);
  }

  /** The descriptions of an expression's components: the description, numbered when there are several. */
  public static String[] componentDescriptions(Expression expr, String descr) {
    Expression[] components = components(expr);
    String[] descrs = new String[components.length];
    for (int i = 0; i < descrs.length; i++) {
      descrs[i] = components.length == 1 ? descr : descr + " " + (i + 1);
    }
    return descrs;
  }

  public static void prepare(Expression expr) {
    normalize(expr);
  }

  /** The n by n identity matrix. */
  public static Expression identity(int n, int sdim) {
    String[] rows = new String[n];
    for (int i = 0; i < n; i++) {
      String[] row = new String[n];
      for (int j = 0; j < n; j++) {
        row[j] = i == j ? "1" : "0";
      }
      rows[i] = "[" + String.join(",", row) + "]";
    }
    return new Expression("[" + String.join(",", rows) + "]");
  }

  /** The elements of a vector [a,b,...], split at its top level; an empty expression has none. */
  public static Expression[] elements(Expression expr) {
    String text = expr.toString();
    if (text.isEmpty()) {
      return new Expression[0];
    }
    if (!text.startsWith("[") || !text.endsWith("]")) {
      return new Expression[] {expr};
    }
    java.util.List<Expression> result = new java.util.ArrayList<Expression>();
    int depth = 0;
    int start = 1;
    for (int i = 1; i < text.length() - 1; i++) {
      char c = text.charAt(i);
      depth += c == '[' || c == '(' ? 1 : c == ']' || c == ')' ? -1 : 0;
      if (c == ',' && depth == 0) {
        result.add(new Expression(text.substring(start, i)));
        start = i + 1;
      }
    }
    result.add(new Expression(text.substring(start, text.length() - 1)));
    return result.toArray(new Expression[0]);
  }

  /** A feature's value of a parameter, as its spec takes it (a matrix spec, an isotropic one): as it is. */
  public static Expression applySpec(ApplEnvironment env, ParamSpec spec, Expression value) {
    return value;
  }

  /** A 3-vector reduced to the components of a 2D model. */
  public static Expression reduceTo2D(Expression vector) {
    return new Expression("reduce2D(" + vector + ")");
  }

  /** A 3-vector reduced to the component of a 1D model. */
  public static Expression reduceTo1D(Expression vector) {
    return new Expression("reduce1D(" + vector + ")");
  }
}
