/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.ParamValue;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.param.ParamSpec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The model node of one feature: its tag, its selection and its parameter values. */
public class PhysicsFeature implements ParameterContainer {
  private final String tag;
  private final String applfeatureID;
  private final Physics applmode;
  private LocalSelection selection;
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

  private FeatureList container;
  private FeatureList features;
  private final List<String> entityFlags = new ArrayList<String>();
  private final List<Object> eventHooks = new ArrayList<Object>();

  /** The features this node holds, such as the child nodes it creates. */
  public FeatureList feature() {
    if (features == null) {
      features = new FeatureList(applmode, this);
    }
    return features;
  }

  /** The list this node sits in; its container is the node above. */
  public FeatureList getContainer() {
    return container;
  }

  void setContainer(FeatureList container) {
    this.container = container;
  }

  public List<String> getEntityFlags() {
    return entityFlags;
  }

  public List<Object> getEventHooks() {
    return eventHooks;
  }

  public boolean hasParam(String name) {
    return params.containsKey(name);
  }

  /** A parameter that holds a vector of values, kept comma-separated; one never set is empty. */
  public String[] getStringArray(String name) {
    String value = params.get(name);
    return value == null || value.isEmpty() ? new String[0] : value.split(",", -1);
  }

  /** Conditions that enable parameters: parameter name to the parameter it reads, its values and whether they disable. */
  private final Map<String, Object[]> conditions = new LinkedHashMap<String, Object[]>();

  /** Enables a parameter only while another holds one of the given values (or, negated, none of them). */
  public void setCondition(String name, String other, String[] values, boolean negate) {
    conditions.put(name, new Object[] {other, values, negate});
  }

  /**
   * Whether a parameter is active: where a condition enables it, whether the condition holds;
   * otherwise whether it is a flag that is on (holds a 1 in some slot).
   */
  public boolean isActive(String name) {
    Object[] condition = conditions.get(name);
    if (condition != null) {
      boolean in = java.util.Arrays.asList((String[]) condition[1]).contains(getString((String) condition[0]));
      return in != (Boolean) condition[2];
    }
    for (String slot : getStringArray(name)) {
      if (slot.equals("1")) {
        return true;
      }
    }
    return false;
  }

  /** The specs of the node's parameters, as its settings declared them. */
  private final Map<String, ParamSpec> specs = new LinkedHashMap<String, ParamSpec>();
  private boolean isDefault;
  private final Map<String, String[]> matchTags = new LinkedHashMap<String, String[]>();

  /** A parameter's value, as rows; setting it writes to this node. */
  public ParamValue getParamValue(String name) {
    return new ParamValue(name, getString(name), this::set);
  }

  /** The spec a parameter was declared with; null for one never declared. */
  public ParamSpec getSpec(String name) {
    return specs.get(name);
  }

  /** The host's part: declares a parameter of the node. */
  public void setSpec(String name, ParamSpec spec) {
    specs.put(name, spec);
  }

  /** The features this node holds. */
  public FeatureList getFeature() {
    return feature();
  }

  public void setSelection(LocalSelection selection) {
    this.selection = selection;
  }

  /** Whether the host made the node as a default one. */
  public boolean isDefault() {
    return isDefault;
  }

  public void setDefault(boolean isDefault) {
    this.isDefault = isDefault;
  }

  /** The values of a tag the node matches entities by; none when never set. */
  public String[] getmatchtag(String name) {
    String[] values = matchTags.get(name);
    return values == null ? new String[0] : values;
  }

  public void setmatchtag(String name, String[] values) {
    matchTags.put(name, values);
  }

  public LocalSelection getSelection() {
    return selection();
  }

  public String tag() {
    return getTag();
  }
}
