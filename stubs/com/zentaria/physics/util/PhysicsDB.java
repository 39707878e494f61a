/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Physics data base, by the names the plug-in uses. */
public class PhysicsDB extends DataBase {
  public enum Res implements ResourceDataBase {
    as, aH, aG, r, PeriodicCondition, PeriodicType, Continuity, Antiperiodicity,
    ElectromechanicalCoupling, m, au, w, aT, PHYSICS_MODE_SETTINGS, am, aq
  }

  public enum Var implements VariableDataBase {
    af, N, C, H, j, v, F, ad, W, G, ac
  }
}
