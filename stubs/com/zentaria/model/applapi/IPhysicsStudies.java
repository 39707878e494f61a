/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.analysis.AnalysisID;

import java.util.Map;

/** The studies an interface offers, each with its steps, in order. */
public interface IPhysicsStudies {
  Map<String, AnalysisID[]> getStudies();
}
