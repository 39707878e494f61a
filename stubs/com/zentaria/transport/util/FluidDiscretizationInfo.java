/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;

import java.util.ArrayList;
import java.util.List;

/** How the host's flow fields are discretized: a level (velocity and pressure element orders) out of the levels allowed. */
public class FluidDiscretizationInfo implements IDiscretizationInfo {
  /** The levels, each a tag and its shape orders (velocity, pressure); constants of one tag are one level. */
  public enum FluidLevels {
    a("P1+P1", 1, 1), Default("P1+P1", 1, 1), b("P2+P1", 2, 1), P2_P1("P2+P1", 2, 1), c("P3+P2", 3, 2), P3_P2("P3+P2", 3, 2);

    private final String tag;
    private final int[] shapeOrders;

    FluidLevels(String tag, int... shapeOrders) {
      this.tag = tag;
      this.shapeOrders = shapeOrders;
    }

    public String getTag() {
      return tag;
    }

    public String getValue() {
      return tag;
    }

    public String value() {
      return tag;
    }

    public String getOrder() {
      return tag;
    }

    public int[] shapeOrders() {
      return shapeOrders;
    }

    /** The level of a tag. */
    public static FluidLevels fromTag(String tag) {
      for (FluidLevels level : values()) {
        if (level.tag.equals(tag)) {
          return level;
        }
      }
      throw new IllegalArgumentException(tag);
    }
  }

  private final IApplField field;
  private final String level;
  private final FluidLevels[] levels;

  public FluidDiscretizationInfo(IApplField field, ApplEnvironment env, String level, FluidLevels... levels) {
    this.field = field;
    this.level = level;
    this.levels = levels;
  }

  @Override
  public String getParameterName() {
    return "discretization" + (field == null ? "" : "_" + field.getApplFieldID());
  }

  /** The tags of the levels allowed: those given, or every level. */
  @Override
  public String[] getAllowedLevels() {
    List<String> tags = new ArrayList<String>();
    for (FluidLevels allowed : levels.length == 0 ? FluidLevels.values() : levels) {
      if (!tags.contains(allowed.getTag())) {
        tags.add(allowed.getTag());
      }
    }
    return tags.toArray(new String[0]);
  }

  /** The element order of a level: its pressure order. */
  public int getShapeOrder(String level) {
    int[] orders = FluidLevels.fromTag(level).shapeOrders();
    return orders[orders.length - 1];
  }

  @Override
  public String toString() {
    return getParameterName() + " = " + level + " of " + String.join(", ", getAllowedLevels()) + " (shape order " + getShapeOrder(level) + ")";
  }
}
