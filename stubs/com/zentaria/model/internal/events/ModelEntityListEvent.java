/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.events;

/** An event on a list of the model, carrying the tag its handler was registered with. */
public class ModelEntityListEvent {
  private final String tag;
  private final Object item;

  public ModelEntityListEvent(String tag, Object item) {
    this.tag = tag;
    this.item = item;
  }

  public String getTag() {
    return tag;
  }

  /** The item the event is about. */
  public Object getItem() {
    return item;
  }
}
