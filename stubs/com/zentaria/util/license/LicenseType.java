/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.license;

/** Licence product codes, as the plug-in names them. */
public enum LicenseType {
  e, f, g, h, j, n, o, p, w, x,
  ACOUSTICS, FLOW, FLUID_FLOW, FluidFlowModule, HEAT_TRANSFER, HeatTransferModule, NonIsothermalFlow, PLASMA,
  STRUCTURAL_MECHANICS, Structural, structuralMechanics, TRANSPORT, mems, subsurfaceFlow
}
