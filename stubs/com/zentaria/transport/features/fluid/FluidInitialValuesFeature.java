/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.features.FieldDerivativeBase;

/** The initial values of a fluid flow interface's fields. */
public class FluidInitialValuesFeature extends FieldDerivativeBase {
  public FluidInitialValuesFeature(ApplEnvironment env) {
    super(env);
  }
}
