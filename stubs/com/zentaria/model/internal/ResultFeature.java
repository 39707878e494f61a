/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A result node that holds others, such as a plot group and its plots. Its children sit in its
 * feature list, a node of its own, so a child's container's container is this node.
 */
public class ResultFeature extends PropFeature {
  private final PropFeature featureList = new PropFeature("feature", this);
  private final List<ResultFeature> children = new ArrayList<ResultFeature>();

  public ResultFeature(String tag, PropFeature container) {
    super(tag, container);
  }

  /** Creates a child node of the given tag in this node's feature list. */
  public ResultFeature create(String tag) {
    ResultFeature child = new ResultFeature(tag, featureList);
    children.add(child);
    return child;
  }

  public List<ResultFeature> children() {
    return children;
  }

  /** A child node by tag; null if there is none. */
  public ResultFeature feature(String tag) {
    for (ResultFeature child : children) {
      if (child.tag().equals(tag)) {
        return child;
      }
    }
    return null;
  }

  /** The plot group a plot is in; a plot group is its own. */
  public ResultFeature getPlotGroup() {
    return getContainer() instanceof ResultFeature ? (ResultFeature) getContainer() : this;
  }
}
