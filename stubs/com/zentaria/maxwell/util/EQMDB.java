/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's EQM data base, by the names the plug-in uses. */
public class EQMDB extends DataBase {
  public enum Res implements ResourceDataBase {
    e
  }
}
