/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Poroelastic data base, by the names the plug-in uses. */
public class PoroelasticDB extends DataBase {
  public enum Res implements ResourceDataBase {
    m, e, w, x, g, i, b, o, p, r, u, v, k, s, n, t, q, h, y, d, c
  }

  public enum Var implements VariableDataBase {
    r, k, a, j, l, g, b, q, m, e, h, n, c, d, i, o, p
  }
}
