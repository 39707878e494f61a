/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Transport data base, by the names the plug-in uses. */
public class TransportDB extends DataBase {
  public enum Res implements ResourceDataBase {
    hX, ci, bY, ha, fz, bB, bi, cr, x, cE, B, dd, eY, dg, bA, iK, ap, U, V, TURBULENCE_MODEL,
    COARSE_FLOW_MESH, WALL, TRANSIENT_WITH_INITIALIZATION, STATIONARY_WITH_INITIALIZATION,
    FLOW_MODE_SETTINGS, eC, bm, iD, cP, D, eQ, hH, fd, bn, fM, aa, gc, go, fS, gp, cj, ep, bG, bl,
    gQ, gR, ar, gx, dV, hG, cm, bs, cu, hr, hP, hm, cp, hn, fE, eH, dU, hW, gd, fZ, ga, cY, eb, fY,
    cW, hM, hx, cl, bt, ge, gZ, gY, hY, Q, eE, gN, hU, dE, iH, gS, im, P, v, gD, ip, gw, hi, gz,
    cZ, eB, X, eL, ej, gu, hw, eK
  }

  public enum Var implements VariableDataBase {
    ao, gz, bi, x, gP, bm, jt, al, en, dG, fK, fN, hs, eV, jL, iB, WALL_TURBULENCE,
    TURBULENT_KINETIC_ENERGY, jr, fj, j, aV, cW, cL, hq, gV, Y, hH, hI, in, ei, ej, dA, jQ, ks, dr,
    dT, bQ, fX, iA, fr, fs, fw, fq, bx, hL, cy, hm, hn, f, dH, iM, hM, iN, iE, iw, jb, jc, hQ, dU,
    hN, hO, eU, cI, dN, cS, bc, eX, gA, iF, ak, kf, kg, kh, ki, kj, dB, fo, aw, iu, h, fb, ex, dK
  }
}
