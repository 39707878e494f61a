/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** Lines of an equation display, under another host name: addLine appends, lineBreak ends a line. */
public class LatexEquation extends EquationBuilder {
  public LatexEquation addLine(String line) {
    append(line);
    return this;
  }

  public LatexEquation lineBreak() {
    newLine();
    return this;
  }
}
