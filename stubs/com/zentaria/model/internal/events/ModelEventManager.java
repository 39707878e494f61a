/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.events;

import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.ArrayList;
import java.util.List;

/** Sends model events to the nodes registered for them. */
public class ModelEventManager {
  private final List<PhysicsFeature> multiphysicsHandlers = new ArrayList<PhysicsFeature>();

  /** Registers a feature's node for multiphysics events. */
  public void addMultiphysicsEventHandler(PhysicsFeature feature) {
    multiphysicsHandlers.add(feature);
  }

  public List<PhysicsFeature> getMultiphysicsEventHandlers() {
    return multiphysicsHandlers;
  }

  private final List<Object[]> listHandlers = new ArrayList<Object[]>();

  /** Registers a handler for events of a type on a list, under a tag the event carries. */
  public void addListEventHandler(List<?> list, LIST_EVENT_TYPES type, Object handler, String tag, boolean flag) {
    listHandlers.add(new Object[] {list, type, handler, tag});
  }

  /** The registered list handlers: list, event type, handler and tag. */
  public List<Object[]> getListEventHandlers() {
    return listHandlers;
  }
}
