/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.events.ModelEntityListEvent;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IPhysicsStudies;

import java.util.Map;

/**
 * The definition of a multiphysics interface: its feature set, its mode setup, its output, its
 * name and its studies. The three factory slots are typed Object here because the plug-in types
 * them under many names; the host casts what they return to FeatureSetBase,
 * MultiphysicsModeSetup and OutputFactory.
 */
public abstract class PhysicsInterfaceBase {
  protected Object createPhysicsDefinition(MultiphysicsMode mode) {
    return null;
  }

  protected Object createModeSetup(MultiphysicsMode mode) {
    return null;
  }

  protected Object createOutputFactory(ApplEnvironment env) {
    return null;
  }

  protected String getModeName() {
    return null;
  }

  protected IPhysicsStudies createStudies(ApplEnvironment env) {
    return null;
  }

  /** Lets the interface rename the fields of its required interfaces, by field id. */
  protected void renameFields(ApplEnvironment env, Map<String, IApplField> fields) {
  }

  /** Lets the interface register handlers for events on the model's lists. */
  protected void registerEventHandlers(ModelEventManager manager, ApplEnvironment env) {
  }

  /** Handles an event on a list the interface registered a handler for. */
  protected void handleListEvent(ModelEntityListEvent event, ApplEnvironment env) {
  }

  /** The interface's own dependent fields; null when it has none of its own. */
  protected IApplField[] getFields(ApplEnvironment env) {
    return null;
  }
}
