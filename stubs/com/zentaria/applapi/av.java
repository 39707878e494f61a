/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A named resource of an interface, under its short host name. */
public class av extends ResourceBase {
  public av(String name, String descr, ApplEnvironment env) {
    super(name, descr, name, env);
  }
}
