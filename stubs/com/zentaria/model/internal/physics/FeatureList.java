/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.model.internal.LocalSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * The features of a model node (an interface or a feature), in order. A feature added here has
 * this list as its container, and the list's container is the node that owns it.
 */
public class FeatureList extends ArrayList<PhysicsFeature> {
  private final Physics physics;
  private final Object owner;

  public FeatureList(Physics physics, Object owner) {
    this.physics = physics;
    this.owner = owner;
  }

  /** The node that owns the list: a Physics or a PhysicsFeature. */
  public Object getContainer() {
    return owner;
  }

  @Override
  public boolean add(PhysicsFeature feature) {
    feature.setContainer(this);
    return super.add(feature);
  }

  /** The first tag made of the prefix and a number that no feature of the list has. */
  public String uniquetag(String prefix) {
    int n = 1;
    while (hasTag(prefix + n)) {
      n++;
    }
    return prefix + n;
  }

  private boolean hasTag(String tag) {
    for (PhysicsFeature feature : this) {
      if (feature.getTag().equals(tag)) {
        return true;
      }
    }
    return false;
  }

  /** Creates a feature of the given type in this list, on no entities yet of the owner's dimension. */
  public PhysicsFeature create(String tag, String featureId) {
    LocalSelection ownerSelection = owner instanceof PhysicsFeature ? ((PhysicsFeature) owner).selection() : null;
    int edim = ownerSelection != null ? ownerSelection.dim() : physics.getModel().sdimType().nsdims();
    int[] universe = ownerSelection != null ? ownerSelection.entities() : physics.getModel().entities(edim).entities();
    LocalSelection selection = new LocalSelection(edim);
    selection.setUniverse(universe);
    PhysicsFeature feature = new PhysicsFeature(tag, featureId, physics, selection);
    add(feature);
    return feature;
  }

  /** The features that are active. */
  public List<PhysicsFeature> getActiveList() {
    List<PhysicsFeature> active = new ArrayList<PhysicsFeature>();
    for (PhysicsFeature feature : this) {
      if (feature.isActive()) {
        active.add(feature);
      }
    }
    return active;
  }
}
