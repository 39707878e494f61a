/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** Symbols of names, as equations show them. */
public final class SymbolUtil {
  private SymbolUtil() {
  }

  /** A name as a symbol: as it is in math mode, else as upright text. */
  public static String toSymbol(String name, boolean math) {
    return math ? name : "\\textrm{" + name + "}";
  }
}
