/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

/** An event about a feature's model inputs. */
public class FeatureInputEvent {
  /** How an input is matched with what the model offers. */
  public enum Match {
    PhysicsMatch, ModelInputMatch, Disable, AlwaysMatch
  }
}
