/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.param;

/** The symbol a parameter value shows. */
public class ApplSymbol {
  private final String symbol;

  public ApplSymbol(String symbol) {
    this.symbol = symbol;
  }

  @Override
  public String toString() {
    return symbol;
  }
}
