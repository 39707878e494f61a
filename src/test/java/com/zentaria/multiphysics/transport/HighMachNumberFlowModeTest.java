/*
 * Runs the high Mach number flow interface laminar in 3D, with k-epsilon in 2D and with
 * Spalart-Allmaras in 3D. The checks cover coupling features, variables and solver text. Relative
 * to the non-isothermal flow tests, they pin where this interface differs: ba's sign, the
 * pseudo-time ramp in dB and the capped segregated iterations.
 */
package com.zentaria.multiphysics.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The high Mach number flow interfaces (HighMachNumberFlowMode). */
class HighMachNumberFlowModeTest {
  @Test
  void laminarHighMachNumberFlow() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.HighMachNumberFlow, SDimType.THREED);
    assertEquals("ci", r.name);
    assertEquals(List.of("Chem_FLUID_FLOW", "Heat_a"), r.requires);
    assertTrue(r.studies.isEmpty());
    assertEquals(List.of("{NonIsothermalFlow}"), r.licences.get("Stationary"));
    // The coupling NonIsothermalFlowPhysics with its own overrides of TurbulentTransportMode's hooks.
    assertTrue(r.features.contains("cj [NonIsothermalFlowPhysics] on dim3{1}"));
    assertTrue(r.features.contains("node [TurbulenceFeature] of cj"));
    assertTrue(r.features.contains("layer [NumeOuterWallFeature] of cj"));
    assertTrue(r.features.contains("FlowHeat [FlowHeatFeature] on dim3{1}"));
    assertTrue(r.features.contains("cl [TurbulentTransportFeature] on dim3{1}"));
    assertTrue(r.features.contains("iK [FlowDomainFeature] on dim2{1,2,3,4,5,6}"));
    // Total pressure and temperature, and the sign NonIsothermalFlowPhysics gives ba.
    assertTrue(r.variables.contains("ci1.fX = ci1.p+((ci1.gz*0.5)*(ci1.jr^2)) on dim3{1}"));
    assertTrue(r.variables.contains("ci1.ba = 1 on dim3{1}"));
    // The laminar pseudo-time ramp of TurbulenceFeature.
    assertTrue(r.variables.contains("ci1.dB = 1+if(niterCMP>10,1.2^min(niterCMP-10,12),0)+if(niterCMP>32,9*1.3^min(niterCMP-32,9),0)"
        + "+if(niterCMP>60,40*1.3^min(niterCMP-60,9),0) on dim3{1}"));
    assertTrue(r.solver.get("Stationary").contains("segstep=[subdamp=0.9, subjtech=once], segregated=[ci1.u, ci1.p, ci1.T]"));
  }

  @Test
  void turbulentKEpsilon() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.HighMachNumberFlowTurbulentkeps, SDimType.TWOD);
    assertEquals("K_EPSILON", r.other.get("turbulence"));
    assertTrue(r.studies.isEmpty());
    assertTrue(r.features.contains("node [NonIsothermalFlowCoefficients] of cj"));
    assertTrue(r.features.contains("node [TurbulenceModelFeature] of cl"));
    assertTrue(r.features.contains("node [WallHeatVariables] of iK"));
    // The turbulent ramp starts its later terms at 120 and 220 instead of 32 and 60, with no
    // leading factor on them.
    assertTrue(r.variables.contains("ci1.dB = 1+if(niterCMP>10,1.2^min(niterCMP-10,12),0)+if(niterCMP>120,1.3^min(niterCMP-120,9),0)"
        + "+if(niterCMP>220,1.3^min(niterCMP-220,9),0) on dim2{1}"));
    // k-epsilon passes the wall temperature; the high Mach interface caps the segregated iterations.
    String stationary = r.solver.get("Stationary");
    assertTrue(stationary.contains("[ci1.k, ci1.ep]"));
    // Segregated iterations are capped at 500, and eY is solved between pressure and temperature.
    assertTrue(stationary.contains("nlin segregated=[maxsegiter=500], segregated=[ci1.u, ci1.p, ci1.eY, ci1.T]"));
  }

  @Test
  void turbulentSpalartAllmaras() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.HighMachNumberFlowTurbulentSpalartAllmaras, SDimType.THREED);
    assertEquals(List.of("WALL_DISTANCE_INIT", "Transient"), r.studies.get("hM"));
    assertEquals(List.of("WALL_DISTANCE_INIT", "Stationary"), r.studies.get("hx"));
    assertTrue(r.licences.containsKey("WALL_DISTANCE_INIT"));
    assertTrue(r.features.contains("node [ReferenceStateVariable] of cj"));
    // refstate evaluates en with T set to 300 K and p set to 1 atm.
    assertTrue(r.variables.contains("ci1.refstate = subst(subst(ci1.en,ci1.T,300[K]),ci1.p,1[atm]) on dim3{1}"));
    assertTrue(r.features.contains("layer [TurbulenceDampingTerm] of cl"));
    // Spalart-Allmaras adds no wall heat node, unlike k-epsilon.
    assertFalse(r.features.contains("node [WallHeatVariables] of iK"));
    assertTrue(r.solver.get("Stationary").contains("[ci1.nutilde]"));
    // The extra study step initializes the wall distance of the ci1 physics.
    assertTrue(r.solver.get("WALL_DISTANCE_INIT").contains("initialization=wall distance of ci1"));
  }
}
