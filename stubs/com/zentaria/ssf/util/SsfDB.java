/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.ssf.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Ssf data base, by the names the plug-in uses. */
public class SsfDB extends DataBase {
  public enum Var implements VariableDataBase {
    a, c, d
  }
}
