/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with a boolean value. */
public class BooleanProp extends SettingProp {
  public BooleanProp(String name, String descr, boolean value) {
    super(name, descr, value);
  }
}
