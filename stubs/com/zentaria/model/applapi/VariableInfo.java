/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

/** How a variable or term is defined: added to earlier definitions, plotted, on the right-hand side. */
public class VariableInfo {
  private boolean add;
  private boolean plot = true;
  private boolean rhs;

  public VariableInfo add(boolean add) {
    this.add = add;
    return this;
  }

  public VariableInfo doPlot(boolean plot) {
    this.plot = plot;
    return this;
  }

  public VariableInfo rightHandSide(boolean rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public String toString() {
    return (add ? "+=" : "=") + (rhs ? " rhs" : "") + (plot ? "" : " noplot");
  }
}
