/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

import java.util.List;

/** How a property is shown and bound. */
public class PropAnnotationInfo {
  /** The info of an edit field: its layout and the bindings it has. */
  public static class EditFieldInfo {
    /** How a vector's components are laid out. */
    public enum VectorComps {
      Table, Row, Column
    }

    /** Kinds of extra binding. */
    public enum ExtraBindingType {
      a, b
    }

    private final String name;
    private final List<String> record;

    public EditFieldInfo(String name, List<String> record) {
      this.name = name;
      this.record = record;
    }

    /** Binds the field to another setting as well. */
    public EditFieldInfo addExtraBinding(ExtraBindingType type, String other) {
      record.add("binding " + name + " " + type + " " + other);
      return this;
    }
  }

  /** A table a vector setting is shown as: its column titles, and what names the rows added to it. */
  public static class TableAnnotation {
    /** Gives the name of a row added to a table. */
    public interface NameSupplier {
      String[] getUniqueNames();
    }

    private final String[] columns;
    private NameSupplier nameSupplier;
    private boolean enabled = true;

    public TableAnnotation(String[] columns) {
      this.columns = columns;
    }

    public TableAnnotation editable() {
      return this;
    }

    public TableAnnotation resizable() {
      return this;
    }

    public TableAnnotation columnWidth(int width) {
      return this;
    }

    public TableAnnotation nameSupplier(NameSupplier nameSupplier) {
      this.nameSupplier = nameSupplier;
      return this;
    }

    public NameSupplier getNameSupplier() {
      return nameSupplier;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isEnabled() {
      return enabled;
    }

    @Override
    public String toString() {
      return "table " + String.join(",", columns) + (enabled ? "" : " disabled");
    }
  }
}
