/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

/** The host's physical constants, each with the name it has in expressions. */
public enum PhysicalConstantID {
  PERMITTIVITY_OF_VACUUM("epsilon0_const"),
  ACCELERATION_OF_GRAVITY("g_const"),
  FARADAY_CONSTANT("F_const"),
  STEFAN_BOLTZMANN("sigma_const"),
  ELEMENTARY_CHARGE("e_const"),
  ELECTRON_MASS("me_const"),
  UNIVERSAL_GAS_CONSTANT("R_const"),
  AVOGADRO_CONSTANT("N_A_const"),
  BOLTZMANN_CONSTANT("k_B_const");

  private final String symbol;

  PhysicalConstantID(String symbol) {
    this.symbol = symbol;
  }

  /** The name of the constant in expressions. */
  public String symbol() {
    return symbol;
  }

  /** The name of the constant as a variable of the model. */
  public String varName() {
    return symbol;
  }
}
