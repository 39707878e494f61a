/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.events;

/** An event of the multiphysics couplings of a model: its type and the node it came from. */
public class MultiphysicsEvent {
  /** When the event is sent. */
  public enum EventType {
    PREMULTIPHYSICS, POSTMULTIPHYSICS
  }

  private final EventType type;
  private final Object provider;

  public MultiphysicsEvent(EventType type, Object provider) {
    this.type = type;
    this.provider = provider;
  }

  public EventType getEventType() {
    return type;
  }

  /** The node whose change sent the event. */
  public Object getProvider() {
    return provider;
  }
}
