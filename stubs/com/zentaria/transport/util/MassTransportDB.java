/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's MassTransport data base, by the names the plug-in uses. */
public class MassTransportDB extends DataBase {
  public enum Res implements ResourceDataBase {
    R, aN, aM, d, bo, bm, k, bl, aU, n, bv, F, bw, aK, i, A, ax, M, aw, aT, aX, T, I, Y, X, at, aV,
    aR, h, m, an
  }

  public enum Var implements VariableDataBase {
    bJ, ba, d, G, aM, by, bG, bw, z, cp, cn, az, cg, aj, o, ap, aa, W, cd, ai, bL, cm, aY, L, cj,
    Porosity
  }
}
