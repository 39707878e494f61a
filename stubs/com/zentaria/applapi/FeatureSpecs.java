/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

public class FeatureSpecs {
  /** The default entry of ResultFeatureProvider under another of its host names. */
  public static class DomainSpec extends ResultFeatureProvider.Spec {
    public DomainSpec(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      super(owner, name, tag, edim, a, b, c, d);
    }
  }
}
