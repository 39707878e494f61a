/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The features an interface offers by default. */
public class DefaultFeatures {
  /** One default feature: its owner, name, tag, entity dimension and four flags. */
  public static class Entry extends ResultFeatureProvider.Spec {
    public Entry(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      super(owner, name, tag, edim, a, b, c, d);
    }
  }
}
