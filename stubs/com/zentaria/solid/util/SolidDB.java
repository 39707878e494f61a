/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Solid data base, by the names the plug-in uses. */
public class SolidDB extends DataBase {
  public enum Res implements ResourceDataBase {
    du, cJ, aX, co, dg, N, cQ, bh, bj, dh, dI, aM, au, bo, ai, dB, cs, er, PeriodicComponents, ck,
    PrestressedEigenfrequencyStudy, PrestressedFrequencyStudy, StressStrain, r, cp, aB,
    FLUID_STRUCTURE_BOUNDARY, SOLID_MODE_SETTINGS, dv
  }

  public enum Var implements VariableDataBase {
    Q, V, dm, ds, aY, cG, fj, hG, C, bs, bt, bP, cW, dv, fg, bx, he, STRUCTURE_VELOCITY
  }
}
