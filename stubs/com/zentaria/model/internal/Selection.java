/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import java.util.Set;
import java.util.TreeSet;

/** A set of geometry entities of one dimension, by number. */
public class Selection {
  private final int edim;
  private final TreeSet<Integer> entities = new TreeSet<Integer>();

  public Selection(int edim, int... entities) {
    this.edim = edim;
    for (int e : entities) {
      this.entities.add(e);
    }
  }

  protected Selection(int edim, Set<Integer> entities) {
    this.edim = edim;
    this.entities.addAll(entities);
  }

  protected Selection create(int edim, Set<Integer> entities) {
    return new Selection(edim, entities);
  }

  public int dim() {
    return edim;
  }

  public int[] entities() {
    return entities.stream().mapToInt(Integer::intValue).toArray();
  }

  public boolean isEmpty() {
    return entities.isEmpty();
  }

  public boolean isActive() {
    return !entities.isEmpty();
  }

  /** Entities in both; a selection of another dimension shares none. */
  public Selection intersection(Selection other) {
    TreeSet<Integer> result = new TreeSet<Integer>();
    if (other != null && other.edim == edim) {
      result.addAll(entities);
      result.retainAll(other.entities);
    }
    return create(edim, result);
  }

  /** Entities of this one that the other does not hold. */
  public Selection difference(Selection other) {
    TreeSet<Integer> result = new TreeSet<Integer>(entities);
    if (other != null && other.edim == edim) {
      result.removeAll(other.entities);
    }
    return create(edim, result);
  }

  public Selection union(Selection other) {
    TreeSet<Integer> result = new TreeSet<Integer>(entities);
    if (other != null && other.edim == edim) {
      result.addAll(other.entities);
    }
    return create(edim, result);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Selection && ((Selection) o).edim == edim && ((Selection) o).entities.equals(entities);
  }

  @Override
  public int hashCode() {
    return 31 * edim + entities.hashCode();
  }

  @Override
  public String toString() {
    return "dim" + edim + entities.toString().replace('[', '{').replace(']', '}').replace(" ", "");
  }
}
