/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

/** A named variable of the model, such as a field or a defined variable. */
public class PhysicalVariable extends Expression {
  private String name;

  public PhysicalVariable(String name) {
    super(name);
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** The variable of the given name, taken in a frame. */
  public PhysicalVariable(com.zentaria.applapi.util.SpaceDimension frame, String name) {
    this(name);
  }

  /** A dependent variable whose value the given expression sets, in the frame of the given tag. */
  public PhysicalVariable(Expression value, String frameTag) {
    super(value.toString());
    this.name = value.toString();
  }

  public void setName(String name) {
    this.name = name;
  }

  /** The id of the degrees of freedom: the variable's name. */
  public String getId() {
    return name;
  }

  /** Whether the variable must be turned when mapped: the stand-in maps by translation only, which turns nothing. */
  public boolean needsTransform() {
    return false;
  }

  private com.zentaria.applapi.util.SpaceDimension[] dimensions;

  /** The space dimensions the variable is taken in; null until set. */
  public com.zentaria.applapi.util.SpaceDimension[] getDimensions() {
    return dimensions;
  }

  @Override
  public void setDimensions(com.zentaria.applapi.util.SpaceDimension[] sdims) {
    super.setDimensions(sdims);
    this.dimensions = sdims;
  }

  /** The variable of a quantity's field: this one. */
  public PhysicalVariable variable() {
    return this;
  }

  /** The first variable of a quantity's field: this one, the stand-in's fields having one. */
  public PhysicalVariable first() {
    return this;
  }

  /** The variable as an expression of its own. */
  public Expression toExpression() {
    return new Expression(toString());
  }

  /** Keeps the space dimensions the variable is taken in. */
  @Override
  public void setSpaceDims(com.zentaria.applapi.util.SpaceDimension[] sdims) {
    super.setSpaceDims(sdims);
    this.dimensions = sdims;
  }

  public com.zentaria.applapi.util.SpaceDimension[] getSDims() {
    return dimensions;
  }

  public com.zentaria.applapi.util.SpaceDimension[] getSpaceDimensions() {
    return dimensions;
  }

  /** A variable of the same name, taken in the same space dimensions. */
  @Override
  public PhysicalVariable copy() {
    PhysicalVariable copy = new PhysicalVariable(name);
    copy.dimensions = dimensions;
    return copy;
  }

  /** The variable as a vector of its components; the stand-in keeps it as it is. */
  public PhysicalVariable asVector() {
    return this;
  }

  public Expression asExpression() {
    return toExpression();
  }

  /** The names of its components: the name with each coordinate of its space dimension, or the name alone. */
  public String[] getComponentNames() {
    if (dimensions == null || dimensions.length == 0 || dimensions[0] == null) {
      return new String[] {name};
    }
    String[] coords = dimensions[0].names();
    String[] names = new String[coords.length];
    for (int i = 0; i < coords.length; i++) {
      names[i] = name + coords[i];
    }
    return names;
  }

  public String getDofName() {
    return name;
  }

  /** The field the variable belongs to: the variable's name. */
  public String getField() {
    return name;
  }

  public String getSymbol() {
    return name;
  }

  private String discretization;

  /** The shape functions the variable is discretized with. */
  public void setDiscretization(String discretization) {
    this.discretization = discretization;
  }

  public String[] components() {
    return getComponentNames();
  }

  public String dofName() {
    return getDofName();
  }

  /** The variable's name, as expression text. */
  public String expr() {
    return getName();
  }

  /** The degrees of freedom of the variable at the given indices: the variable's own, by name. */
  public java.util.List<String> dofs(int[] indices) {
    java.util.List<String> dofs = new java.util.ArrayList<String>();
    for (int index : indices) {
      dofs.add(getDofName());
    }
    return dofs;
  }

  /** The absolute value of the variable (for pressure: with the reference pressure added). */
  public Expression absolute() {
    return new Expression("abs(" + name + ")");
  }

  /** The degrees of freedom of the variable: its name. */
  public String dependentVariable() {
    return name;
  }

  private String prefix = "";

  /** The scope the variable is defined in. */
  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  /** The shape function of the variable. */
  public String shape() {
    return "lagrange";
  }

  public String shapeKey() {
    return shape();
  }

  private boolean vector;

  /** Whether the variable is a vector (three components, as the host's vectors have). */
  public boolean isVector() {
    return vector;
  }

  public void setVector(boolean vector) {
    this.vector = vector;
  }
}
