/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** Entries of the host's BFC data base, by the names the plug-in uses. */
public class BFCDB extends DataBase {
  public enum Var implements VariableDataBase {
    bu, by, E, at, au, L, aY, ba, bb, Thickness, MolarVolumeLead, MolarVolumeLeadDioxide,
    MolarVolumeLeadSulfate, MolarVolumeAcid, MolarVolumeWater, TransferenceNumber,
    BoundaryDependentVar, BoundaryAuxiliaryVar, IonicPotential, ElectronicPotential, Concentration
  }

  public enum Res implements ResourceDataBase {
    b, c, aO, cl, av, am, bA, StationaryFrequencyStudy, TransientFrequencyStudy, BoundaryEquation,
    DomainDefault, BoundaryDefault
  }
}
