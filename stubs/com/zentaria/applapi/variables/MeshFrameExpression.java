/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

import com.zentaria.applapi.AssignTemplate;
import com.zentaria.applapi.util.SpaceDimension;

/** An expression a source gives for a variable's name, evaluated in the named frame. */
public class MeshFrameExpression extends Expression {
  public MeshFrameExpression(SpaceDimension sdim, AssignTemplate source, String name, String frame, int kind) {
    super(source + name + "@" + frame);
  }
}
