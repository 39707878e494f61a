/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Maxwell data base, by the names the plug-in uses. */
public class MaxwellDB extends DataBase {
  public enum Var implements VariableDataBase {
    bM, el, dR, F, dd, m, S, aQ, aM, y, aO, cF, cw, bF, cY, cj, aB, ed, ce, dZ, n, o, dM, dN, bA,
    bB, cH, bD
  }

  public enum Res implements ResourceDataBase {
    au, ct, cv, j, z, i, aw, aA, q, r, cd, ab, ax, Y, aC, cP, by, bb, X, u, bt, b, W
  }
}
