/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.classes;

/** The label a setting shows. */
public class AnnotationLabel {
  private String label;

  public AnnotationLabel withLabel(String label) {
    this.label = label;
    return this;
  }

  @Override
  public String toString() {
    return label;
  }
}
