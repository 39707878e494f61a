/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import com.zentaria.model.selections.ISelectionFilter;

import java.util.Set;
import java.util.TreeSet;
import com.zentaria.model.internal.physics.Physics;

/** A set of geometry entities of one dimension, by number. */
public class Selection {
  private int edim;
  private final TreeSet<Integer> entities = new TreeSet<Integer>();
  /** What narrows the entities by their neighbours; the stand-in's model has none to read, so it is only shown. */
  private ISelectionFilter filter;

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

  /** A selection of the same entities, with the same filter. */
  public Selection copy() {
    Selection copy = create(edim, entities);
    copy.filter = filter;
    return copy;
  }

  public void setSelectionFilter(ISelectionFilter filter) {
    this.filter = filter;
  }

  public ISelectionFilter getSelectionFilter() {
    return filter;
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
    return "dim" + edim + entities.toString().replace('[', '{').replace(']', '}').replace(" ", "") + (filter == null ? "" : " where " + filter);
  }

  /** Replaces the entities of the selection. */
  protected void setEntities(int[] entities) {
    this.entities.clear();
    for (int e : entities) {
      this.entities.add(e);
    }
  }

  private boolean locked;

  private Physics derivedFrom;

  /** The entities of the given dimension: those of this selection where it has that dimension, else none. */
  public int[] entities(int edim) {
    return edim == this.edim ? entities() : new int[0];
  }

  /** Replaces the entities. */
  public Selection set(int[] entities) {
    setEntities(entities);
    return this;
  }

  /** Adds entities. */
  public void add(int[] entities) {
    int[] before = entities();
    int[] all = java.util.Arrays.copyOf(before, before.length + entities.length);
    System.arraycopy(entities, 0, all, before.length, entities.length);
    setEntities(all);
  }

  /** Removes every entity. */
  public void clear() {
    setEntities(new int[0]);
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  /** The interface a named selection is derived from. */
  public void setDerivedFrom(Physics physics) {
    this.derivedFrom = physics;
  }

  /** The model (component) a named selection belongs to. */
  public void model(Model model) {
  }

  /** Puts a named selection on a geometry, at the given entity dimension; it keeps no entities of another dimension. */
  public void geom(Geom geom, int edim) {
    if (edim != this.edim) {
      this.edim = edim;
      setEntities(new int[0]);
    }
  }
}
