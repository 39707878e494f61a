/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.model.param.ParamActivator;
import com.zentaria.model.param.ParamSpec;
import com.zentaria.model.param.VectorBooleanSpec;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.nativeutil.properties.PropAnnotationInfo;
import com.zentaria.util.classes.AnnotationLabel;

import java.util.ArrayList;
import java.util.List;

/** The settings of one feature, as its child nodes declare them; defaults go to its model node. */
public class FeatureSettings {
  private final PhysicsFeature feature;
  /** Where the settings of an interface's resource go, in place of a feature's model node. */
  private PhysicsProp prop;

  public FeatureSettings(PhysicsFeature feature) {
    this.feature = feature;
  }

  /** The settings of a resource of the interface: defaults go to its property node. */
  public FeatureSettings(PhysicsProp prop) {
    this((PhysicsFeature) null);
    this.prop = prop;
  }

  public PhysicsFeature getFeature() {
    return feature;
  }

  public void setDefault(String name, String value) {
    if (prop != null) {
      // A default does not replace a value the interface set itself (setDefaultProp runs first).
      if (!prop.hasParam(name)) {
        prop.set(name, value);
      }
      return;
    }
    ParamSpec spec = feature.getSpec(name);
    if (spec instanceof VectorSpec && ((VectorSpec) spec).length() == 0) {
      // A vector with one element per row of a table: the default is that of each new element.
      spec.setDefault(new String[][] {{value}});
      return;
    }
    feature.set(name, value);
  }

  /** What the feature's child nodes declared, in order: parameters, groups, links and conditions. */
  private final List<String> declarations = new ArrayList<String>();

  public List<String> getDeclarations() {
    return declarations;
  }

  /** Declares a variable of the feature as a parameter. */
  public Field addVariable(VariableDataBase variable) {
    declarations.add("parameter " + variable.name());
    return new Field(variable.name());
  }

  public Field getProperty(VariableDataBase variable) {
    return addVariable(variable);
  }

  public Field addProperty(String name, String descr) {
    return addFeatureProperty(name, descr);
  }

  /** Declares a parameter with the given kind of value. */
  public void setSpec(String name, Object spec) {
    declarations.add("spec " + name + " " + spec);
  }

  public void dependsOn(String name, String condition, String[] values, boolean negate) {
    addEnableCondition(name, condition, values, negate);
  }

  public void addDependency(String name, String condition, String[] values, boolean negate) {
    addEnableCondition(name, condition, values, negate);
  }

  public void addToGroup(String group, String name) {
    declarations.add("group " + group + " " + name);
  }

  public void addToSection(String section, String name) {
    declarations.add("section " + section + " " + name);
  }

  /** The values a parameter may take. */
  public void setOptions(String name, ResourceDataBase[] options) {
    declarations.add("options " + name + " " + names(options));
  }

  /** The names of resources, joined by commas. */
  private static String names(ResourceDataBase[] resources) {
    List<String> names = new ArrayList<String>();
    for (ResourceDataBase resource : resources) {
      names.add(resource.name());
    }
    return String.join(",", names);
  }

  /** Takes a parameter's value from a field of the model. */
  public void mapToField(String name, String field) {
    declarations.add("field " + name + " " + field);
    setDefault(name, field);
  }

  /** Short host names: c sets a default, a declares a variable, a kind of value or a condition. */
  public void c(String name, String value) {
    setDefault(name, value);
  }

  public Field a(VariableDataBase variable) {
    return addVariable(variable);
  }

  public void a(String name, Object spec) {
    setSpec(name, spec);
  }

  public void a(String name, String condition, String[] values, boolean negate) {
    addEnableCondition(name, condition, values, negate);
  }

  /** Declares a property of the feature, shown with a description. */
  public Field addFeatureProperty(String name, String descr) {
    declarations.add("property " + name);
    return new Field(name);
  }

  /** An edit field of the settings, by parameter name. */
  public Field editField(String name) {
    return new Field(name);
  }

  /** Declares a vector parameter. */
  public Field addVector(String name, VectorSpec spec) {
    declarations.add("vector " + name);
    return new Field(name);
  }

  /** Declares a vector of flags. */
  public Field addBooleanVector(String name, VectorBooleanSpec spec) {
    declarations.add("flags " + name);
    return new Field(name);
  }

  /** Shows the given parameters together under a name. */
  public Group addGroup(String name, String[] members) {
    declarations.add("group " + name + " " + String.join(",", members));
    return new Group(name);
  }

  /** Sets the default of a vector parameter; the node keeps the values comma-separated. */
  public void setDefaults(String name, String[] values) {
    setDefault(name, String.join(",", values));
  }

  /** Enables a parameter only while another holds one of the given values. */
  public void addEnableCondition(String name, String condition, String[] values, boolean negate) {
    declarations.add("enable " + name + " if " + condition + (negate ? " not in " : " in ") + String.join(",", values));
    if (prop != null) {
      prop.setEnableCondition(name, condition, values, negate);
    }
  }

  public void linkFields(String name, String other) {
    declarations.add("link " + name + " " + other);
  }

  public void addLabel(String label, String name) {
    declarations.add("label " + name + " " + label);
  }

  public void setFieldDescription(String name, String descr) {
    declarations.add("description " + name + " " + descr);
  }

  /** Makes a parameter depend on resources. */
  public void setDependencies(String name, ResourceDataBase[] resources) {
    declarations.add("depends " + name + " " + names(resources));
  }

  /** Enables a parameter only while another holds one of the given values; the model node evaluates it. */
  public void addCondition(String name, String other, String[] values, boolean negate) {
    addEnableCondition(name, other, values, negate);
    feature.setCondition(name, other, values, negate);
  }

  public void setDefaultValue(String name, String value) {
    setDefault(name, value);
  }

  /** Declares a property of the feature. */
  public void addProperty(String name) {
    declarations.add("property " + name);
  }

  public void addProperty(VariableDataBase variable) {
    addProperty(variable.name());
  }

  public void addDescribedProperty(String name, String descr) {
    addProperty(name, descr);
  }

  /** Shows an entry (a field or variable) in the settings under a description. */
  public void addDisplayEntry(String descr, String name) {
    declarations.add("display " + name + " " + descr);
  }

  /** A declared property of the settings, by name. */
  public Field getProperty(String name) {
    return new Field(name);
  }

  /** The values a property may take (first row) and their descriptions (second row). */
  public void setOptions(String name, String[][] options) {
    declarations.add("options " + name + " " + String.join(",", options[0]));
  }

  public void setValueOptions(String name, String[][] options) {
    setOptions(name, options);
  }

  public void setAllowedValues(String name, ResourceDataBase[] values) {
    setOptions(name, values);
  }

  /** The licences the given values of a property need; the stand-in only records them. */
  public void setValueLicenses(String name, String[] values, com.zentaria.util.license.LicenseType[] licenses) {
    List<String> types = new ArrayList<String>();
    for (com.zentaria.util.license.LicenseType license : licenses) {
      types.add(String.valueOf(license));
    }
    declarations.add("licences " + name + " " + String.join(",", values) + " " + String.join(",", types));
  }

  /** Declares a parameter of the feature's node with its spec, and gives the spec back. */
  public ParamSpec addParam(String name, ParamSpec spec) {
    feature.setSpec(name, spec);
    declarations.add("parameter " + name);
    return spec;
  }

  public ParamSpec addSpec(String name, ParamSpec spec) {
    return addParam(name, spec);
  }

  /** The spec a parameter was declared with; null for one not declared. */
  public ParamSpec getParam(String name) {
    return feature.getSpec(name);
  }

  public ParamSpec getSpec(String name) {
    return getParam(name);
  }

  /** Whether a parameter was declared. */
  public boolean hasParam(String name) {
    return feature.getSpec(name) != null;
  }

  public void hideParam(String name) {
    declarations.add("hidden " + name);
  }

  /** Declares a vector parameter shown as a property of its own. */
  public Field addVectorProperty(String name, VectorSpec spec) {
    addParam(name, spec);
    return new Field(name);
  }

  /** Declares an entry of the feature: a vector parameter, 0 in each new element, that other settings refer to. */
  public void addEntry(String name) {
    if (!hasParam(name)) {
      VectorSpec spec = new VectorSpec(0, name);
      spec.setDefault(new String[][] {{"0"}});
      feature.setSpec(name, spec);
    }
    declarations.add("entry " + name);
  }

  /** Names the dependent variable a parameter stands for. */
  public void setVariableName(String name, String variable) {
    declarations.add("variable " + name + " " + variable);
  }

  /** Activates a setting, shown under the given name, while the activator holds. */
  public void setActivation(ApplEnvironment env, String name, ParamActivator activator, boolean negate) {
    declarations.add("activate " + name + (negate ? " unless " : " if ") + activator);
  }

  public void setActivation(String name, String condition, String[] values, boolean negate) {
    addEnableCondition(name, condition, values, negate);
  }

  /** Activates a group of settings, by its name, while the activator holds. */
  public void addGroupActivator(ApplEnvironment env, String group, ParamActivator activator, boolean negate) {
    declarations.add("activate group " + group + (negate ? " unless " : " if ") + activator);
  }

  /** Starts a section of the settings. */
  public Group addSection(String name) {
    declarations.add("section " + name);
    return new Group(name);
  }

  /** A declared field of the settings, whose display can be adjusted. */
  public class Field {
    private final String name;

    Field(String name) {
      this.name = name;
    }

    public Field annotate() {
      return this;
    }

    public void apply() {
    }

    /** Shows the field's full content. */
    public Field setShowFull(boolean full) {
      return this;
    }

    /** Ends the field's display settings. */
    public Field done() {
      return this;
    }

    /** Shows the field as a vector. */
    public Field vectorValued() {
      return this;
    }

    public Field singleCard() {
      return this;
    }

    /** The values the field may take, as rows of one value each. */
    public Field setValidValues(String param, String[][] values) {
      List<String> texts = new ArrayList<String>();
      for (String[] row : values) {
        texts.add(String.join(" ", row));
      }
      declarations.add("values " + name + " " + String.join(",", texts));
      return this;
    }

    public Field setDescr(String[] descrs) {
      declarations.add("descriptions " + name + " " + String.join(",", descrs));
      return this;
    }

    /**
     * Shows the field as a table. A table whose rows are named by a supplier starts with one row,
     * named by it, as the host adds it to a new feature.
     */
    public Field table(PropAnnotationInfo.TableAnnotation table) {
      declarations.add(table + " " + name);
      if (table.getNameSupplier() != null && feature.getParamValue(name).length() == 0) {
        feature.set(name, table.getNameSupplier().getUniqueNames()[0]);
      }
      return this;
    }

    public Field label(AnnotationLabel label) {
      declarations.add("label " + name + " " + label);
      return this;
    }

    /** The edit-field info of the field, where extra bindings go. */
    public PropAnnotationInfo.EditFieldInfo editFieldInfo() {
      return new PropAnnotationInfo.EditFieldInfo(name, declarations);
    }
  }

  /** A group of settings, whose layout can be adjusted. */
  public class Group {
    private final String name;

    Group(String name) {
      this.name = name;
    }

    public void finish() {
    }

    public Group setVectorLayout(int rows, PropAnnotationInfo.EditFieldInfo.VectorComps layout) {
      declarations.add("layout " + name + " " + rows + " " + layout);
      return this;
    }

    public Group asSection() {
      declarations.add("section " + name);
      return this;
    }

    public Group annotate() {
      return this;
    }

    public Group setRows(int rows) {
      declarations.add("rows " + name + " " + rows);
      return this;
    }

    public Group setColumns(int columns) {
      declarations.add("columns " + name + " " + columns);
      return this;
    }

    public Group showAsPanel() {
      declarations.add("panel " + name);
      return this;
    }

    public Group tableLayout() {
      declarations.add("table layout " + name);
      return this;
    }

    public Group collapsed() {
      declarations.add("collapsed " + name);
      return this;
    }

    public Group hidden() {
      declarations.add("hidden " + name);
      return this;
    }

    public Group section() {
      return asSection();
    }

    public Group collapse() {
      return collapsed();
    }

    /** Shows the group's members as cards, one at a time. */
    public Group cardPanel() {
      declarations.add("card panel " + name);
      return this;
    }

    public Group asCardPanel() {
      return cardPanel();
    }

    /** Draws a frame around the group. */
    public Group frame() {
      declarations.add("frame " + name);
      return this;
    }
  }

  public Field addVar(VariableDataBase variable) {
    return addVariable(variable);
  }

  public Field declareVariable(VariableDataBase variable) {
    return addVariable(variable);
  }

  /** Declares the dependent variable a feature adds. */
  public Field addDependent(VariableDataBase variable) {
    return addVariable(variable);
  }

  /** Declares a parameter by name and description. */
  public Field addParam(String name, String descr) {
    return addProperty(name, descr);
  }

  public Field declareProperty(String name, String descr) {
    return addProperty(name, descr);
  }

  /** A declared field, by name. */
  public Field getField(String name) {
    return new Field(name);
  }

  public void setProperty(String name, String value) {
    setDefault(name, value);
  }

  public void setValue(String name, String value) {
    setDefault(name, value);
  }

  public void setDescription(String name, String descr) {
    setFieldDescription(name, descr);
  }

  public void setChoices(String name, String[][] choices) {
    setOptions(name, choices);
  }

  public void setAllowed(String name, String[][] values) {
    setOptions(name, values);
  }

  /** Starts the dependencies of a setting. */
  public void beginDependencies(String name) {
    declarations.add("dependencies of " + name);
  }

  /** A setting shown only while the condition holds and each activator holds too. */
  public void addDependency(String name, String condition, String[] values, ParamActivator[] activators, boolean negate) {
    addDependency(name, condition, values, negate);
    for (ParamActivator activator : activators) {
      declarations.add("activate " + name + " if " + activator);
    }
  }

  /** A setting shown only while a parameter of a property of the interface has one of the values. */
  public void addDependency(ApplEnvironment env, String property, String name, String condition, String[] values, boolean negate) {
    declarations.add("condition " + name + ": " + property + "." + condition + (negate ? " not in " : " in ") + String.join(",", values));
  }

  public void activateBy(ApplEnvironment env, String name, ParamActivator activator, boolean negate) {
    setActivation(env, name, activator, negate);
  }

  public void activateOn(ApplEnvironment env, String name, String condition, String[] values, boolean negate) {
    addEnableCondition(name, condition, values, negate);
  }

  public void activateWhen(String name, String condition, String[] values, boolean negate) {
    addEnableCondition(name, condition, values, negate);
  }

  public void activateOnAll(String name, String condition, String[] values, ParamActivator[] activators, boolean negate) {
    addDependency(name, condition, values, activators, negate);
  }

  public Field addParam(VariableDataBase variable) {
    return addVariable(variable);
  }

  /** Declares a variable by name and description. */
  public Field addVariable(String name, String descr) {
    return addProperty(name, descr);
  }
}
