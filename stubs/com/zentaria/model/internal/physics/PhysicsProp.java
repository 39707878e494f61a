/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.model.internal.ParamValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A property of an interface's model node: named parameters with string values. */
public class PhysicsProp {
  private final Map<String, String> params = new LinkedHashMap<String, String>();
  private final Map<String, String[]> conditions = new LinkedHashMap<String, String[]>();

  public boolean hasParam(String name) {
    return params.containsKey(name);
  }

  /** A parameter's value; one never set reads as the empty string. */
  public String getString(String name) {
    String value = params.get(name);
    return value == null ? "" : value;
  }

  public ParamValue getParamValue(String name) {
    return new ParamValue(getString(name));
  }

  /** Whether a parameter is in use: it is set, and the parameter it depends on (if any) holds one of the values it asks for. */
  public boolean isActive(String name) {
    if (!params.containsKey(name)) {
      return false;
    }
    String[] condition = conditions.get(name);
    if (condition == null) {
      return true;
    }
    boolean holds = Arrays.asList(condition).subList(2, condition.length).contains(getString(condition[0]));
    return condition[1].equals("negate") ? !holds : holds;
  }

  /** The host's part: enables a parameter only while another holds one of the given values. */
  public void setEnableCondition(String name, String other, String[] values, boolean negate) {
    List<String> condition = new ArrayList<String>();
    condition.add(other);
    condition.add(negate ? "negate" : "holds");
    condition.addAll(Arrays.asList(values));
    conditions.put(name, condition.toArray(new String[0]));
  }

  public void set(String name, String value) {
    params.put(name, value);
  }
}
