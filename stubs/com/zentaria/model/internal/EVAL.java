/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

/** What an expression is evaluated for. */
public enum EVAL {
  VARIABLES, WEAK
}
