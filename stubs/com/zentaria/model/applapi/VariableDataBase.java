/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.param.ParamSpec;

/** A variable entry. Host entries read their text from the data base. */
public interface VariableDataBase {
  String name();

  default String descr() {
    return DataBase.getDescr(this);
  }

  default String symbol() {
    return DataBase.getSymbol(this);
  }

  default int[] size() {
    return DataBase.getSize(this);
  }

  default IPhysicalQuantity id() {
    return DataBase.getID(this);
  }

  default ParamSpec spec() {
    return DataBase.getSpec(this);
  }

  default String matName() {
    return DataBase.getMatName(this);
  }

  default int[] dimension() {
    return DataBase.getDimension(this);
  }

  default String unit() {
    return DataBase.getUnit(this);
  }
}
