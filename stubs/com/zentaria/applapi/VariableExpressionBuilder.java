/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.FrameType;

/**
 * Builds the value of a variable on a boundary from the side the flow comes from: where the
 * velocity, named by its components, points along the normal, the up side, else the down side.
 */
public class VariableExpressionBuilder {
  private final ApplEnvironment env;
  private final String[] velocity;
  protected String prefix;

  public VariableExpressionBuilder(ApplEnvironment env, String[] velocity) {
    this.env = env;
    this.velocity = velocity;
    this.prefix = env.getModelApplMode().shortScopeDot();
  }

  protected String upExpression(String name) {
    return "up(" + prefix + name + ")";
  }

  protected String downExpression(String name) {
    return "down(" + prefix + name + ")";
  }

  public String build(String name) {
    String[] coordinates = env.getSDim(FrameType.spatial).names();
    StringBuilder flux = new StringBuilder();
    for (int i = 0; i < velocity.length && i < coordinates.length; i++) {
      flux.append(i == 0 ? "" : "+").append(prefix).append(velocity[i]).append("*n").append(coordinates[i]);
    }
    return "if(" + flux + ">0," + upExpression(name) + "," + downExpression(name) + ")";
  }
}
