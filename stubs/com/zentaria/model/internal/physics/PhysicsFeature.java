/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.ParameterContainer;

import java.util.LinkedHashMap;
import java.util.Map;

/** The model node of one feature: its tag, its selection and its parameter values. */
public class PhysicsFeature implements ParameterContainer {
  private final String tag;
  private final String applfeatureID;
  private final Physics applmode;
  private final LocalSelection selection;
  private final Map<String, String> params = new LinkedHashMap<String, String>();

  public PhysicsFeature(String tag, String applfeatureID, Physics applmode, LocalSelection selection) {
    this.tag = tag;
    this.applfeatureID = applfeatureID;
    this.applmode = applmode;
    this.selection = selection;
  }

  public String getTag() {
    return tag;
  }

  public String getApplfeatureID() {
    return applfeatureID;
  }

  public Physics getApplmode() {
    return applmode;
  }

  public LocalSelection selection() {
    return selection;
  }

  public int getEdim() {
    return selection.dim();
  }

  public boolean isActive() {
    return !selection.isEmpty();
  }

  /** A parameter's value; one never set reads as the empty string. */
  public String getString(String name) {
    String value = params.get(name);
    return value == null ? "" : value;
  }

  public void set(String name, String value) {
    params.put(name, value);
  }
}
