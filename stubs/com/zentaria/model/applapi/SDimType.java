/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

/** The space dimension of a model. */
public enum SDimType {
  ONED("1D", 1), TWOD("2D", 2), TWODAXI("2Daxi", 2), THREED("3D", 3), ONEDAXI("1Daxi", 1);

  private final String label;
  private final int nsdims;

  SDimType(String label, int nsdims) {
    this.label = label;
    this.nsdims = nsdims;
  }

  public String label() {
    return label;
  }

  public int nsdims() {
    return nsdims;
  }

  public static SDimType fromLabel(String label) {
    for (SDimType t : values()) {
      if (t.label.equalsIgnoreCase(label)) {
        return t;
      }
    }
    return null;
  }

  public boolean isAxi() {
    return this == TWODAXI || this == ONEDAXI;
  }
}
