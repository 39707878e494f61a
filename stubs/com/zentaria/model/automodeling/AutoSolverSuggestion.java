/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.automodeling;

import com.zentaria.nativeutil.properties.PropertyGroup;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

/** A solver suggestion: the settings it was given, by kind, in the order they were set. */
public class AutoSolverSuggestion implements IAutoSolverSuggestion {
  private final Map<String, Object> settings = new LinkedHashMap<String, Object>();

  /** Records a setting of the given kind; a later one of the same kind replaces it. */
  public void record(String kind, Object value) {
    settings.put(kind, value);
  }

  public Object recorded(String kind) {
    return settings.get(kind);
  }

  public void setLinSettings(LinType type, LinSetting setting) {
    record("lin " + type, setting);
  }

  public PropertyGroup getNlinSettings(NlinType type) {
    return (PropertyGroup) settings.get("nlin " + type);
  }

  public void setNlinSsettings(NlinType type, PropertyGroup group) {
    record("nlin " + type, group);
  }

  public void setSegStepSettings(PropertyGroup group) {
    record("segstep", group);
  }

  public void setVarGrpSolverSettings(VarGrpNLSettings[] groups) {
    record("vargroups", Arrays.asList(groups));
  }

  public void setTimeSettings(PropertyGroup group) {
    record("time", group);
  }

  public void setEigSettings(PropertyGroup group) {
    record("eig", group);
  }

  /** The advanced settings set so far; an empty group where none were. */
  public PropertyGroup getAdvancedSettings() {
    PropertyGroup group = (PropertyGroup) settings.get("advanced");
    return group == null ? new PropertyGroup("advanced_settings", "advanced_settings") : group;
  }

  public void setAdvancedSettings(PropertyGroup group) {
    record("advanced", group);
  }

  @Override
  public String toString() {
    return settings.isEmpty() ? "default" : settings.toString();
  }

  /** The segregated groups set so far; null where none were. */
  @SuppressWarnings("unchecked")
  public VarGrpNLSettings[] getSegGroups() {
    Object groups = settings.get("vargroups");
    return groups instanceof List && !((List<Object>) groups).isEmpty() ? ((List<Object>) groups).toArray(new VarGrpNLSettings[0]) : null;
  }

  public LinSetting getLinSettings(LinType type) {
    return (LinSetting) settings.get("lin " + type);
  }

  public PropertyGroup getTimeSettings() {
    return (PropertyGroup) settings.get("time");
  }
}