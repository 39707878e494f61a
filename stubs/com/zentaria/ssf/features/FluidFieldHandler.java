/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.ssf.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.handler.FieldDerivativeBase;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** The derived quantities of the host's subsurface flow: the time derivative of its pressure. */
public class FluidFieldHandler extends FieldDerivativeBase {
  public FluidFieldHandler(ApplEnvironment env) {
    super(env);
  }

  @Override
  public void configureSettings(FeatureSettings settings, ApplEnvironment env) {
    addDerivative(settings, env, null, PhysicalQuantityID.PRESSURE.fieldName());
  }
}
