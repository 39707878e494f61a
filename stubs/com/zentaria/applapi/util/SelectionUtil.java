/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;

/** Selection helpers. */
public final class SelectionUtil {
  private SelectionUtil() {
  }

  public static int getEntityDim(Selection selection) {
    return selection.dim();
  }

  public static LocalSelection toLocalSelection(Selection selection) {
    return new LocalSelection(selection.dim(), selection.entities());
  }

  public static LocalSelection toLocal(Selection selection) {
    return toLocalSelection(selection);
  }

  public static LocalSelection convert(Selection selection) {
    return toLocalSelection(selection);
  }

  /**
   * The entities of dimension edim next to a selection. The stand-in's model is one domain, so
   * every boundary is next to it.
   */
  public static Selection adjacentEntities(Selection selection, int edim) {
    if (selection.isEmpty() || edim == selection.dim()) {
      return selection;
    }
    int[] all = new int[edim == selection.dim() - 1 ? 2 * selection.dim() : 0];
    for (int i = 0; i < all.length; i++) {
      all[i] = i + 1;
    }
    return new Selection(edim, all);
  }

  public static Selection forDimension(Selection selection, int edim) {
    return adjacentEntities(selection, edim);
  }

  /** The part of a selection of the given kinds: in the stand-in's one-domain model every boundary is "exterior", no entity is of another kind. */
  public static Selection filterSelection(Selection selection, com.zentaria.model.internal.physics.Physics physics, String[] kinds) {
    for (String kind : kinds) {
      if (!kind.equals("exterior")) {
        return new Selection(selection.dim());
      }
    }
    return selection;
  }

  public static Selection adjacent(Selection selection, int edim) {
    return adjacentEntities(selection, edim);
  }

  /** An empty selection of the same dimension. */
  public static Selection emptyCopy(Selection selection) {
    return new Selection(selection.dim());
  }

  public static int getDimension(Selection selection) {
    return selection.dim();
  }

  /** Copies the entities of one selection into another. */
  public static void copyTo(Selection from, Selection to) {
    to.geom(null, from.dim());
    to.set(from.entities());
  }

  /** The selection as a feature's (local) selection. */
  public static LocalSelection asSelection(Selection selection) {
    return toLocalSelection(selection);
  }
}
