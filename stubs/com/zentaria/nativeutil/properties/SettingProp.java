/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting: its name, its description and its value, shown as name=value. */
public abstract class SettingProp {
  private final String name;
  private final String descr;
  private final Object value;

  protected SettingProp(String name, String descr, Object value) {
    this.name = name;
    this.descr = descr;
    this.value = value;
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}
