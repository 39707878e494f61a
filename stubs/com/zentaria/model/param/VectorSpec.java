/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.param;

/** The spec of a vector parameter: its length and description. */
public class VectorSpec extends ParamSpec {
  private final int length;
  private final String descr;

  public VectorSpec(int length, String descr) {
    this.length = length;
    this.descr = descr;
  }

  public VectorSpec(int length, String descr, String symbol) {
    this(length, descr);
    setSymbol(symbol);
  }

  public String getDescr() {
    return descr;
  }

  public int length() {
    return length;
  }
}
