/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A group of solver settings, under another host name. */
public class PropertySet extends PropertyGroup {
  public PropertySet(String name, String descr) {
    super(name, descr);
  }
}
