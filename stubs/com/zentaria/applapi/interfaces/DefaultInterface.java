/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.interfaces;

/** An interface a feature set shows by default: its name, short name and dimension. */
public class DefaultInterface {
  private final String name;
  private final String shortName;
  private final int edim;

  public DefaultInterface(Object owner, String name, String shortName, int edim, boolean a, boolean b, boolean c, boolean d) {
    this.name = name;
    this.shortName = shortName;
    this.edim = edim;
  }

  @Override
  public String toString() {
    return name + " (" + shortName + ") on dim" + edim;
  }
}
