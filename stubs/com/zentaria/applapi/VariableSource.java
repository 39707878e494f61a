/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/**
 * Gives the expression of a variable by its name, under a prefix (a scope such as "root."). The
 * plug-in names this type in several ways; each such name is this class or a type it implements.
 */
public class VariableSource implements ExpressionSource, SourceAssignment, AssignTemplate {
  private String prefix = "";

  public VariableSource withPrefix(String prefix) {
    this.prefix = prefix;
    return this;
  }

  public VariableSource withScope(String scope) {
    return withPrefix(scope);
  }

  protected String getPrefix() {
    return prefix;
  }

  /** The expression of the variable with the given name. */
  public String expression(String name) {
    return getPrefix() + name;
  }

  @Override
  public String toString() {
    return getPrefix();
  }

  private String frame;

  /** Takes the variable in the given frame. */
  public VariableSource withFrame(String frame) {
    this.frame = frame;
    return this;
  }
}
