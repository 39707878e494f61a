/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.param;

/** The spec of a vector whose elements are matrices: its length, each element's rows and columns, and description. */
public class VectorMatrixSpec extends VectorSpec {
  private final int rows;
  private final int columns;

  public VectorMatrixSpec(int length, int rows, int columns, String descr) {
    super(length, descr);
    this.rows = rows;
    this.columns = columns;
  }
}
