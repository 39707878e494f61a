/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

public class ResultFeatureProvider {
  /**
   * A default entry an interface's feature set shows: a feature name, the tag its node takes and
   * the dimension of the entities it goes on, with four flags. The plug-in names this type in
   * several ways; each is this class or a subtype of it.
   */
  public static class Spec {
    private final Object owner;
    private final String name;
    private final String tag;
    private final int edim;
    private final boolean[] flags;

    public Spec(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      this.owner = owner;
      this.name = name;
      this.tag = tag;
      this.edim = edim;
      this.flags = new boolean[] {a, b, c, d};
    }

    public String getName() {
      return name;
    }

    public String getTag() {
      return tag;
    }

    public int getEdim() {
      return edim;
    }

    @Override
    public String toString() {
      return name + " (" + tag + ") on dim" + edim;
    }
  }

  public static class Setting extends Spec {
    public Setting(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      super(owner, name, tag, edim, a, b, c, d);
    }
  }

  public static class FieldDefinition extends Spec {
    public FieldDefinition(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      super(owner, name, tag, edim, a, b, c, d);
    }
  }

  public static class Entry extends Spec {
    public Entry(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      super(owner, name, tag, edim, a, b, c, d);
    }
  }

  public static class VariableGroup extends Spec {
    public VariableGroup(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      super(owner, name, tag, edim, a, b, c, d);
    }
  }

  /** A default domain or boundary of an interface. */
  public static class DomainDefinition extends Spec {
    public DomainDefinition(Object owner, String name, String tag, int edim, boolean a, boolean b, boolean c, boolean d) {
      super(owner, name, tag, edim, a, b, c, d);
    }
  }
}
