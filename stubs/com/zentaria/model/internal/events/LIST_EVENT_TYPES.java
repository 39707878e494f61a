/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.events;

/** What happened to a list of the model. */
public enum LIST_EVENT_TYPES {
  ADD, REMOVE
}
