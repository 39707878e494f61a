/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Thermo data base, by the names the plug-in uses. */
public class ThermoDB extends DataBase {
  public enum Res implements ResourceDataBase {
    n, j, c, a, o, d
  }

  public enum Var implements VariableDataBase {
    e, c, f, h
  }
}
