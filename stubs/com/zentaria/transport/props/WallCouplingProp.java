/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.props;

import com.zentaria.applapi.ApplEnvironment;

/** The turbulence property of a flow interface (its hX property), as wall features read it. */
public interface WallCouplingProp {
  /** Whether the flow walls carry the coupled wall heat transfer. */
  boolean isEnabled(ApplEnvironment env);
}
