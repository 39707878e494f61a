/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.internal.Geom;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.Selection;

/** A selection the plug-in builds itself: a copy of another, or empty on a geometry's entities of one dimension. */
public class SimpleSelection extends Selection {
  public SimpleSelection(Selection selection) {
    super(selection.dim(), selection.entities());
  }

  public SimpleSelection(Model model, Geom geom, int edim) {
    super(edim);
  }
}
