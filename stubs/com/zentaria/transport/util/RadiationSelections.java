/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.util.classes.WallSideSet;

/**
 * The sides of a radiation feature's boundaries. In the stand-in's model each boundary has the
 * interface's domain on its up side and nothing on its down side, so the up sides of a feature's
 * boundaries radiate into the domain and its down sides none.
 */
public final class RadiationSelections {
  private RadiationSelections() {
  }

  /** The boundaries of the feature whose up (or down) side radiates. */
  public static WallSideSet wallSides(ApplEnvironment env, PhysicsFeature feature, boolean up) {
    return new WallSideSet(up ? feature.selection() : new Selection(feature.selection().dim()));
  }

  /** The boundaries of the feature that radiate as gray surfaces: all of them. */
  public static WallSideSet grayWallSides(ApplEnvironment env, PhysicsFeature feature) {
    return new WallSideSet(feature.selection());
  }

  public static WallSideSet allWallSides(ApplEnvironment env, PhysicsFeature feature) {
    return new WallSideSet(feature.selection());
  }

  /** The boundaries radiating on the top (first set) or the down (second set) side. */
  public static Selection sideSelection(ApplEnvironment env, PhysicsFeature feature, WallSideSet top, WallSideSet down, boolean onTop) {
    return (onTop ? top : down).getSelection();
  }

  public static Selection selectSides(ApplEnvironment env, PhysicsFeature feature, WallSideSet top, WallSideSet down, boolean onTop) {
    return sideSelection(env, feature, top, down, onTop);
  }

  /** The boundaries radiating on one side that are also in the third set. */
  public static Selection graySideSelection(ApplEnvironment env, PhysicsFeature feature, WallSideSet top, WallSideSet down, WallSideSet within, boolean onTop) {
    return sideSelection(env, feature, top, down, onTop).intersection(within.getSelection());
  }

  public static Selection selectSidesWithAll(ApplEnvironment env, PhysicsFeature feature, WallSideSet top, WallSideSet down, WallSideSet within, boolean onTop) {
    return graySideSelection(env, feature, top, down, within, onTop);
  }
}
