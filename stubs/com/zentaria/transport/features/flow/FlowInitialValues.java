/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.features.FieldDerivativeBase;

/** The initial values of a flow interface's fields. */
public class FlowInitialValues extends FieldDerivativeBase {
  public FlowInitialValues(ApplEnvironment env) {
    super(env);
  }
}
