/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the stand-in host saw of one interface, as labelled lines. */
public class InterfaceReport {
  public String id;
  public String modeClass;
  public String sdim;
  public String name;
  public final List<String> requires = new ArrayList<String>();
  public String frame;
  /** Study id to its steps. */
  public final Map<String, List<String>> studies = new LinkedHashMap<String, List<String>>();
  /** Analysis id to its licence rows, each row as {a,b}. */
  public final Map<String, List<String>> licences = new LinkedHashMap<String, List<String>>();
  public final List<String> features = new ArrayList<String>();
  public final List<String> resources = new ArrayList<String>();
  public final List<String> variables = new ArrayList<String>();
  public final List<String> equations = new ArrayList<String>();
  /** Analysis id to the suggestion for it. */
  public final Map<String, String> solver = new LinkedHashMap<String, String>();
  /** Other things the host asked: PML and infinite-element support, discretization, output. */
  public final Map<String, String> other = new LinkedHashMap<String, String>();

  public List<String> lines() {
    List<String> out = new ArrayList<String>();
    out.add("interface: " + id + " (" + modeClass + ") name " + name + ", " + sdim);
    out.add("requires: " + String.join(", ", requires));
    out.add("frame: " + frame);
    for (Map.Entry<String, List<String>> e : studies.entrySet()) {
      out.add("studies: " + e.getKey() + " " + e.getValue());
    }
    for (Map.Entry<String, List<String>> e : licences.entrySet()) {
      out.add("licences: " + e.getKey() + " " + String.join(" ", e.getValue()));
    }
    for (String f : features) {
      out.add("features: " + f);
    }
    for (String r : resources) {
      out.add("resources: " + r);
    }
    for (String v : variables) {
      out.add("variables: " + v);
    }
    for (String e : equations) {
      out.add("equations: " + e);
    }
    for (Map.Entry<String, String> e : solver.entrySet()) {
      out.add("solver: " + e.getKey() + " " + e.getValue());
    }
    for (Map.Entry<String, String> e : other.entrySet()) {
      out.add(e.getKey() + ": " + e.getValue());
    }
    return out;
  }

  @Override
  public String toString() {
    return String.join(System.lineSeparator(), lines());
  }
}
