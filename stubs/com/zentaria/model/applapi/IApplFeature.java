/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

public class IApplFeature {
  /** How a feature combines with others on the same entities. */
  public enum Type {
    EXCLUSIVE, CONTRIBUTING
  }
}
