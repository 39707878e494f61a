/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Variable data base, by the names the plug-in uses. */
public class VariableDB extends DataBase {
  public enum ApiRes implements ResourceDataBase {
    D, aF, bc, be, ax, bd, G, c, E, ap, m, CouplingVariables, bf, VARIABLES, aX, aq, b
  }

  public enum ApiVar implements VariableDataBase {
    i, a, h, g, j, FLUID_DISPLACEMENT
  }
}
