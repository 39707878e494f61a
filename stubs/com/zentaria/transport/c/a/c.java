/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.c.a;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.transport.core.features.QuantityFieldDerivative;

/** The derived quantities of the given quantities' fields, under its short host name. */
public class c extends QuantityFieldDerivative {
  public c(ApplEnvironment env, IPhysicalQuantity[] quantities) {
    super(env, quantities);
  }
}
