/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.internal.ParameterContainer;

/** Gives the description of one element of a vector parameter of a node. */
public interface IApplDescriptionProvider {
  String getDescr(ParameterContainer feature, int index);
}
