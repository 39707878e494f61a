/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

/** A resource entry (feature or setting name). Host entries read their text from the data base. */
public interface ResourceDataBase {
  String name();

  default String descr() {
    return DataBase.getDescr(this);
  }

  default String shortName() {
    return DataBase.getShortName(this);
  }
}
