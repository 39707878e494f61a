/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import java.util.Locale;

/** The host's physical quantities, each with the name its field takes by default and its unit. */
public enum PhysicalQuantityID implements IPhysicalQuantity {
  VELOCITY("u", "m/s"),
  TEMPERATURE("T", "K"),
  DISPLACEMENT("disp", "m"),
  PRESSURE("p", "Pa"),
  CONCENTRATION("c", "mol/m^3"),
  SURFACECONCENTRATION("c_s", "mol/m^2"),
  ELECTRICPOTENTIAL("V", "V"),
  ELECTRICPOTENTIALIONICPHASE("phil", "V"),
  ELECTRICPOTENTIALELECTRONICPHASE("phis", "V"),
  ELECTRICFIELD("E", "V/m"),
  MAGNETICVECTORPOTENTIAL("A", "Wb/m"),
  HEATFLUX("q", "W/m^2"),
  POWERDENSITY("Q", "W/m^3"),
  TURBULENTKINETICENERGY("k", "m^2/s^2"),
  TURBULENTDISSIPATIONRATE("ep", "m^2/s^3"),
  SPECIFICDISSIPATIONRATE("om", "1/s"),
  TURBULENTKINEMATICVISCOSITY("nutilde", "m^2/s"),
  RECIPROCALLENGTH("G", "1/m"),
  MASSFRACTION("w", "1"),
  MASSFLUX("j", "kg/(m^2*s)"),
  MOLARSURFACEFLUX("N", "mol/(m^2*s)"),
  DENSITY("rho", "kg/m^3"),
  DYNAMICVISCOSITY("mu", "Pa*s"),
  COMPRESSIBILITY("chi", "1/Pa"),
  THERMALCONDUCTIVITY("k_iso", "W/(m*K)"),
  HEATCAPACITY("Cp", "J/(kg*K)"),
  ELECTRICCONDUCTIVITY("sigma", "S/m"),
  RELPERMITTIVITY("epsilonr", "1"),
  POROSITY("epsilon_p", "1"),
  RADIATIVEINTENSITY("I", "W/(m^2*sr)"),
  LOGELECTRONDENSITY("Ne", "1"),
  LOGELECTRONENERGYDENSITY("Nen", "1");

  private final String fieldName;
  private final String unit;

  PhysicalQuantityID(String fieldName, String unit) {
    this.fieldName = fieldName;
    this.unit = unit;
  }

  public String fieldName() {
    return fieldName;
  }

  public String varName() {
    return fieldName;
  }

  /** The dimension of the quantity's value, as the data base gives it for its entries. */
  public int[] dimension() {
    return new int[] {1};
  }

  public String unit() {
    return unit;
  }

  public String descr() {
    String lower = name().toLowerCase(Locale.ENGLISH);
    return Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
  }
}
