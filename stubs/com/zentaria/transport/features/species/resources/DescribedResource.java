/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species.resources;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.param.ParamSpec;

/**
 * A data base entry as an interface shows it: a resource or a variable with its name, description
 * and symbol, taken from the entry.
 */
public class DescribedResource implements ResourceDataBase, VariableDataBase {
  private final ApplEnvironment env;
  private final Object entry;
  private ParamSpec spec;

  public DescribedResource(ApplEnvironment env, ResourceDataBase resource) {
    this.env = env;
    this.entry = resource;
  }

  public DescribedResource(ApplEnvironment env, VariableDataBase variable) {
    this.env = env;
    this.entry = variable;
  }

  @Override
  public String name() {
    return entry instanceof ResourceDataBase ? ((ResourceDataBase) entry).name() : ((VariableDataBase) entry).name();
  }

  @Override
  public String descr() {
    return DataBase.getDescr(entry);
  }

  @Override
  public String shortName() {
    return DataBase.getShortName(entry);
  }

  @Override
  public String symbol() {
    return DataBase.getSymbol(entry);
  }

  @Override
  public IPhysicalQuantity id() {
    return DataBase.getID(entry);
  }

  @Override
  public String unit() {
    return DataBase.getUnit(entry);
  }

  /** The spec of the variable in the interface. */
  @Override
  public ParamSpec spec() {
    if (spec == null) {
      spec = new ParamSpec().setSymbol(symbol());
    }
    return spec;
  }

  @Override
  public String toString() {
    return name();
  }
}
