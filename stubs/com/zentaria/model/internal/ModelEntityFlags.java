/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

/** Flags a model node may carry. */
public enum ModelEntityFlags {
  NOREMOVE, NODEACTIVATE;

  /** The flag as the model stores it. */
  public String getLiteral() {
    return name().toLowerCase();
  }
}
