/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.internal.Model;

/** Converts units between a model and the model of an interface. */
public class UnitConverter {
  private final Model from;
  private final Model to;

  public UnitConverter(Model from, Model to) {
    this.from = from;
    this.to = to;
  }
}
