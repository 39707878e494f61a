/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.internal.physics.PhysicsFeature;

/** How a variable or term is defined: added to earlier definitions, plotted, on the right-hand side. */
public class VariableInfo {
  private boolean add;
  private boolean plot = true;
  private boolean rhs;
  private boolean mul;

  public VariableInfo add(boolean add) {
    this.add = add;
    return this;
  }

  public VariableInfo doPlot(boolean plot) {
    this.plot = plot;
    return this;
  }

  /** Multiplies the variable's earlier definition by this one, as add adds to it. */
  public VariableInfo mul(boolean mul) {
    this.mul = mul;
    return this;
  }

  public VariableInfo rightHandSide(boolean rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public String toString() {
    return (add ? "+=" : mul ? "*=" : "=") + (rhs ? " rhs" : "") + (plot ? "" : " noplot");
  }

  private String constrained;
  private String unit;
  private int order;
  private String group;
  private String description;
  private boolean src2dst;

  /** The info of a constraint on the given degrees of freedom, set by a feature. */
  public static VariableInfo constraint(String dofs, PhysicsFeature feature) {
    VariableInfo info = new VariableInfo();
    info.constrained = dofs;
    return info;
  }

  public VariableInfo unit(String unit) {
    this.unit = unit;
    return this;
  }

  /** The shape order of the constraint or variable. */
  public VariableInfo order(int order) {
    this.order = order;
    return this;
  }

  /** The group the variable is shown in. */
  public VariableInfo group(String group) {
    this.group = group;
    return this;
  }

  public VariableInfo description(String description) {
    this.description = description;
    return this;
  }

  /** Whether a pointwise constraint maps from source to destination. */
  public VariableInfo src2dst(boolean src2dst) {
    this.src2dst = src2dst;
    return this;
  }

  /** The info of the shape (dependent) variable of a feature, of the given element order. */
  public static VariableInfo shape(int order, PhysicsFeature feature) {
    return new VariableInfo().order(order);
  }

  /** The quantity the variable is of. */
  public VariableInfo id(com.zentaria.model.internal.physics.IPhysicalQuantity quantity) {
    this.quantity = quantity;
    return this;
  }

  private com.zentaria.model.internal.physics.IPhysicalQuantity quantity;

  /** Whether the variable is announced to other interfaces. */
  public VariableInfo announce(boolean announce) {
    return this;
  }

  /** Whether the variable may be discontinuous across slits. */
  public VariableInfo useSlit(boolean useSlit) {
    return this;
  }

  public VariableInfo descriptions(String description) {
    return descriptions(new String[] {description});
  }

  /** The descriptions of the variable's components. */
  public VariableInfo descriptions(String[] descriptions) {
    return this;
  }

  public int getOrder() {
    return order;
  }

  private boolean noEval;

  private boolean useWeak = true;

  public VariableInfo copy() {
    VariableInfo copy = new VariableInfo();
    copy.add = add;
    copy.plot = plot;
    copy.rhs = rhs;
    return copy;
  }

  /** Whether the variable is left unevaluated (an operator result kept as it is). */
  public VariableInfo noEval(boolean noEval) {
    this.noEval = noEval;
    return this;
  }

  /** Whether a constraint is also written as a weak term. */
  public VariableInfo useWeak(boolean useWeak) {
    this.useWeak = useWeak;
    return this;
  }

  /** The info of a shape variable of a feature, from a shape's info. */
  public static VariableInfo shape(VariableInfo shape, PhysicsFeature feature) {
    return shape;
  }
}
