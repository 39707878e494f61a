/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

/** A physical quantity: what a field or a variable measures. */
public interface IPhysicalQuantity {
  String name();

  String fieldName();

  String descr();

  String unit();

  default boolean hasSameID(IPhysicalQuantity other) {
    return other != null && name().equals(other.name());
  }
}
