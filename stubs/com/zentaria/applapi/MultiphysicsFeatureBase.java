/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A feature that couples features of the interfaces a mode requires; the host places and runs them with it. */
public class MultiphysicsFeatureBase extends MultiphysicsFeature {
  public MultiphysicsFeatureBase(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super(res, mode, features);
  }

  /** The child nodes of the coupled features, which the host then hands to collectChildFeatures. */
  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    List<ChildFeatureNode> nodes = new ArrayList<ChildFeatureNode>();
    for (PhysicsFeatureBase feature : features) {
      nodes.addAll(Arrays.asList(feature.getChildFeatures()));
    }
    return nodes.toArray(new ChildFeatureNode[0]);
  }

  /** The dimension of the first coupled feature that names one; -1 where none does. */
  @Override
  public int getEntityDimension() {
    for (PhysicsFeatureBase feature : features) {
      if (feature.getEntityDimension() >= 0) {
        return feature.getEntityDimension();
      }
    }
    return -1;
  }

  /** The child nodes of the coupled features of the given type. */
  public <T> List<T> getHandlers(Class<T> type, boolean inherited) {
    List<T> handlers = new ArrayList<T>();
    for (PhysicsFeatureBase feature : features) {
      for (ChildFeatureNode node : feature.getChildFeatures()) {
        if (type.isInstance(node)) {
          handlers.add(type.cast(node));
        }
      }
    }
    return handlers;
  }
}
