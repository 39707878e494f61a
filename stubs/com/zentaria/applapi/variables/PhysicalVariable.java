/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

/** A named variable of the model, such as a field or a defined variable. */
public class PhysicalVariable extends Expression {
  private final String name;

  public PhysicalVariable(String name) {
    super(name);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
