/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.chem.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

public class DefaultResultPlots extends OutputFactory {
  /** A variable's expression in a frame, for a plot. */
  protected String createPlotName(String variable, ApplEnvironment env, FrameType frame, boolean vector, boolean scoped) {
    return frame == FrameType.spatial ? variable + "@" + frame : variable;
  }

  /** The expression arrows show: the velocity of the flow. */
  protected String getArrowExpression(int sdim, ApplEnvironment env) {
    return env.getModelApplMode().scopeDot() + PhysicalQuantityID.VELOCITY.fieldName();
  }
}
