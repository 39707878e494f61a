/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Heat data base, by the names the plug-in uses. */
public class HeatDB extends DataBase {
  public enum Var implements VariableDataBase {
    ah, aA, dP, cM, eG, dC, dl, do_, bf, dk, aV, er, cF, cd, cX, cg, cj, aS, X, cm, eZ, cJ, eY, ef,
    eg, O, cb, cw, dG, cO, dF, cT, t, dB, eJ, cy, dA, cQ, bR, as, em, aa, dI, el, cN, eH, bx, ba,
    dw, fg, b, db, dc, dd, S, bA, aq, ap, bn, bl, bs, eo, bp, bm, bt, en, bk, br, aJ, aK, au, av,
    aE, aG, aD, aF, aB, ei, T, cW, aW, aX, cR, dH, bv
  }

  public enum Res implements ResourceDataBase {
    A, aC, by, cW, q, bD, ck, cd, cy, X, bv, aM, cq, bI, aF, cT, ar, cB, cS, aq, cC, g, az, bR, co,
    O, V, aT, T, aR, do_, aX, aG, aH, aI, dj, D, bl, bk, bE, bF, aV, dl, r, aN, K, cn, B, aB, e, Y,
    cU, cV, H, bH, I, bJ, bY, i, bt, bX, bW, f, aD, cY, aY, L, dm
  }
}
