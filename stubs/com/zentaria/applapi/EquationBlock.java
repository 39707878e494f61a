/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** Lines of an equation display, under another host name: addLine appends, addBreak ends a line. */
public class EquationBlock extends EquationBuilder {
  public EquationBlock addLine(String line) {
    append(line);
    return this;
  }

  public EquationBlock addBreak() {
    newLine();
    return this;
  }
}
