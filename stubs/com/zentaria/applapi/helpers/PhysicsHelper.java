/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.helpers;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.fields.FieldDerivativeBase;

/** The derived quantities of an interface's fields, under another of their host names. */
public class PhysicsHelper extends FieldDerivativeBase {
  public PhysicsHelper(ApplEnvironment env) {
    super(env);
  }
}
