/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import java.util.ArrayList;
import java.util.List;

/** What a feature or interface adds to a study step: equation terms and texts, in order. */
public class StudyContributions {
  private final List<Object> items = new ArrayList<Object>();

  public StudyContributions() {
  }

  /** Contributions of the given items, in order. */
  public StudyContributions(Object[] items) {
    for (Object item : items) {
      add(item);
    }
  }

  public void add(Object item) {
    items.add(item);
  }

  public void addEquation(Object equation) {
    add(equation);
  }

  public void addLatexEquation(Object equation) {
    add(equation);
  }

  /** Adds the items of another; null adds none. */
  public void addAll(StudyContributions other) {
    if (other != null) {
      items.addAll(other.items);
    }
  }

  public List<Object> getItems() {
    return items;
  }

  @Override
  public String toString() {
    List<String> texts = new ArrayList<String>();
    for (Object item : items) {
      texts.add(String.valueOf(item));
    }
    return String.join(" ; ", texts);
  }

  public void addEquations(Object[] equations) {
    for (Object equation : equations) {
      add(equation);
    }
  }
}
