/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with a int value. */
public class IntProperty extends SettingProp {
  public IntProperty(String name, String descr, int value) {
    super(name, descr, value);
  }
}