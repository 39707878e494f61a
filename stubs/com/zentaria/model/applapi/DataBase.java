/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.param.ParamSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the text of resource and variable entries. Each entry registers itself with
 * getDataBase(entry).add(entry, args): a description key, then a short name (resources) or a
 * symbol or Expression.DUMMY (variables), then an optional physical quantity. An entry that never
 * registered reads its own name.
 */
public abstract class DataBase {
  private static final DataBase REGISTRY = new DataBase() {
  };
  private static final Map<Object, Object[]> ENTRIES = new HashMap<Object, Object[]>();

  protected void initialize() {
  }

  public void finish() {
  }

  public static DataBase getDataBase(Object entry) {
    return REGISTRY;
  }

  public void add(Object entry, Object... args) {
    ENTRIES.put(entry, args);
  }

  private static Object arg(Object entry, int i) {
    Object[] args = ENTRIES.get(entry);
    return args != null && args.length > i ? args[i] : null;
  }

  private static String nameOf(Object entry) {
    return entry instanceof Enum ? ((Enum<?>) entry).name() : String.valueOf(entry);
  }

  public static String getDescr(Object entry) {
    Object key = arg(entry, 0);
    return key == null ? nameOf(entry) : key.toString().replace('_', ' ');
  }

  public static String getShortName(Object entry) {
    Object shortName = arg(entry, 1);
    return shortName == null ? nameOf(entry) : shortName.toString();
  }

  public static String getSymbol(Object entry) {
    Object symbol = arg(entry, 1);
    return symbol instanceof String ? (String) symbol : nameOf(entry);
  }

  public static IPhysicalQuantity getID(Object entry) {
    Object id = arg(entry, 2);
    return id instanceof IPhysicalQuantity ? (IPhysicalQuantity) id : null;
  }

  public static int[] getSize(Object entry) {
    return new int[] {1};
  }

  public static int[] getDimension(Object entry) {
    return new int[] {1};
  }

  public static ParamSpec getSpec(Object entry) {
    return null;
  }

  public static String getMatName(Object entry) {
    return nameOf(entry);
  }

  public static String getUnit(Object entry) {
    IPhysicalQuantity id = getID(entry);
    return id == null ? "1" : id.unit();
  }
}
