/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

/** A field of the model: a dependent variable, by name. */
public class Field extends ModelEntity {
  private final String name;

  public Field(String name) {
    this.name = name;
  }

  public String field() {
    return name;
  }
}
