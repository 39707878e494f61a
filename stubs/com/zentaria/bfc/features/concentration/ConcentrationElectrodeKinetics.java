/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features.concentration;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.bfc.features.ElectrodeKinetics;

/** The host's electrode kinetics that depend on the concentrations of the interface. */
public class ConcentrationElectrodeKinetics extends ElectrodeKinetics {
  public ConcentrationElectrodeKinetics(ApplEnvironment env, boolean linearized, boolean external) {
    super("ConcentrationElectrodeKinetics", env);
  }
}
