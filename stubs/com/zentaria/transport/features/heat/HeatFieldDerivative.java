/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.definitions.FieldDerivativeBase;

/** The derived quantities of the temperature field. */
public class HeatFieldDerivative extends FieldDerivativeBase {
  public HeatFieldDerivative(ApplEnvironment env) {
  }
}
