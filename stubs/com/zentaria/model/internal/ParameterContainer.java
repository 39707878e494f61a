/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

/** A model node that holds named parameter values. */
public interface ParameterContainer {
  String getString(String name);
}
