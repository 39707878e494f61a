/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.automodeling;

import com.zentaria.model.internal.Selection;
import com.zentaria.model.operations.HAutoTable;
import java.util.ArrayList;
import java.util.List;

/** A mesh suggestion: preferred tables and boundary layers, each on a selection, kept as text. */
public class AutoMeshSuggestion implements IAutoMeshSuggestion {
  private final List<String> entries = new ArrayList<String>();

  /** Prefers a predefined table and size on a selection. */
  public void addPreferredTable(Selection selection, HAutoTable.PredefinedTables table, HAutoTable.Size size) {
    entries.add("table " + table + " " + size + " on " + selection);
  }

  /** Boundary layers on the boundaries of a selection next to the given domains. */
  public void addBoundaryLayer(Selection boundaries, Selection domains, int layers, double stretching, double thicknessFactor) {
    entries.add("boundary layers " + layers + " stretching " + stretching + " thickness " + thicknessFactor + " on " + boundaries);
  }

  @Override
  public String toString() {
    return String.join("; ", entries);
  }
}
