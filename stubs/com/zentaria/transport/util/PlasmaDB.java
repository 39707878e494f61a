/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Plasma data base, by the names the plug-in uses. */
public class PlasmaDB extends DataBase {
  public enum Res implements ResourceDataBase {
    a, aS, bc, aW, aX, aY, ba, bb, bE, aG, aT, w
  }

  public enum Var implements VariableDataBase {
    aT, bf, D, ai, ce, aP, cZ, bO, N
  }
}
