/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

/** How a field is discretized: the setting that holds its level, and the levels it allows. */
public interface IDiscretizationInfo {
  String getParameterName();

  String[] getAllowedLevels();
}
