/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

/** The equations of species transport, as display texts built from the given symbols. */
public class SpeciesEquations {
  public static String[] diffusionEquations(String symbol, String index, String flux, boolean moleFractions, String eff) {
    return new String[] {"\\nabla\\cdot " + flux + index + " = R" + index, flux + index + " = -D^{" + eff + "}" + index + "\\nabla " + symbol + index + (moleFractions ? " (mole fractions)" : "")};
  }

  public static String[] diffusionMigrationEquations(String symbol, String index, String flux, String faraday, boolean moleFractions, String eff) {
    String[] diffusion = diffusionEquations(symbol, index, flux, moleFractions, eff);
    return new String[] {diffusion[0], diffusion[1] + " - z" + index + "u_{m}" + index + faraday + symbol + index + "\\nabla V"};
  }

  public static String[] coupledDiffusionMigrationEquations(String symbol, String index, String flux, String faraday, boolean moleFractions, String eff) {
    String[] migration = diffusionMigrationEquations(symbol, index, flux, faraday, moleFractions, eff);
    return new String[] {migration[0], migration[1], "\\sum_{i} z" + index + symbol + index + " = 0"};
  }
}
