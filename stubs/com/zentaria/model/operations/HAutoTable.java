/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.operations;

/** The host's predefined mesh tables and sizes. */
public class HAutoTable {
  /** A predefined table of mesh sizes, by physics. */
  public enum PredefinedTables {
    CFD, PLASMA
  }

  /** A predefined mesh size. */
  public enum Size {
    EXTRAFINE, FINER, FINE, NORMAL, COARSE, COARSER, EXTRACOARSE
  }
}
