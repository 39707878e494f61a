/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

/** What an interface tells the results about itself. */
public class IApplPostInfo {
  /** A force on particles, for particle tracing: its components and its names. */
  public static class ParticleForce {
    private final String[] components;
    private final String name;
    private final String label;

    public ParticleForce(String[] components, String name, String label) {
      this.components = components;
      this.name = name;
      this.label = label;
    }

    public String[] getComponents() {
      return components;
    }

    @Override
    public String toString() {
      return name + " " + label + " " + String.join(",", components);
    }
  }
}
