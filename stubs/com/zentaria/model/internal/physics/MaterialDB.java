/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's Material data base, by the names the plug-in uses. */
public class MaterialDB extends DataBase {
  public enum MatRes implements ResourceDataBase {
    materialType
  }
}
