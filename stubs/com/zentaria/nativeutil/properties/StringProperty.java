/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with a String value. */
public class StringProperty extends SettingProp {
  public StringProperty(String name, String descr, String value) {
    super(name, descr, value);
  }
}