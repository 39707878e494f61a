/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.nodes;

import com.zentaria.applapi.ApplEnvironment;

/** The derived quantities of an interface's fields, under the host's other name. */
public class FieldDerivativeBase extends com.zentaria.applapi.fields.FieldDerivativeBase {
  public FieldDerivativeBase(ApplEnvironment env) {
    super(env);
  }
}
