/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

/** The stress of a fluid, as an equation shows it. */
public final class FluidStressEquation {
  private FluidStressEquation() {
  }

  /** The stress from pressure and velocity, with the turbulent viscosity where the model has one and the turbulent kinetic energy where given. */
  public static String build(boolean incompressible, boolean rans, boolean turbulent, boolean kinetic, boolean compressible,
      String velocity, String pressure, String kineticEnergy) {
    String viscosity = turbulent ? "(\\mu + \\mu_{T})" : "\\mu";
    String stress = "-" + pressure + "\\mathbf{I} + " + viscosity + " (\\nabla " + velocity + " + (\\nabla " + velocity + ")^{T})";
    return kinetic && kineticEnergy != null ? stress + " - \\frac{2}{3} \\rho " + kineticEnergy + " \\mathbf{I}" : stress;
  }
}
