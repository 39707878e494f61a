/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Aco data base, by the names the plug-in uses. */
public class AcoDB extends DataBase {
  public enum Var implements VariableDataBase {
    v, aA, am, V, aN, aw, u, aH, aG, bc, w
  }

  public enum Res implements ResourceDataBase {
    az, aJ, aR, ag, s, i, X, y, W, aO, b, aP
  }
}
