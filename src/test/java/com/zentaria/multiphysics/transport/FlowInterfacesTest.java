/*
 * Runs two flow interfaces in full: laminar two-phase flow with moving mesh in 2D, and slip flow
 * in 3D. Each test checks the name, required interfaces, licences, features, variables, equations,
 * solver text and output class. Most checks use contains or anyMatch, so they pin one line each
 * without fixing the rest of the report.
 */
package com.zentaria.multiphysics.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The laminar two-phase flow with moving mesh (NonIsothermalFlowMode) and slip flow (NonIsothermalFlowApplMode) interfaces. */
class FlowInterfacesTest {
  @Test
  void laminarTwoPhaseFlowMovingMesh() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.LaminarTwoPhaseFlowMovingMesh, SDimType.TWOD);
    assertEquals("tpfmm", r.name);
    assertEquals(List.of("Chem_FLUID_FLOW", "Mph_z"), r.requires);
    // Only the Transient study is licensed; any other key in the map fails this.
    assertEquals(List.of("Transient"), List.copyOf(r.licences.keySet()));
    assertEquals(List.of("{p}"), r.licences.get("Transient"));
    assertTrue(r.features.contains("bG [TwoPhaseFlowInterface] on dim2{1}"));
    assertTrue(r.features.contains("bl [ViscousStressInterface] on dim2{1}"));
    // Entries written "of" name a parent feature instead of a geometric selection.
    assertTrue(r.features.contains("layer [SwirlFlowVariables] of iH"));
    assertTrue(r.features.contains("ep [IncompressibleFlowFeature] on dim2{1}"));
    // The mode is its own node: one volume integral per domain.
    assertTrue(r.variables.contains("tpfmm1.jQ1 = tpfmm1.intVolume_tpfmm1(1@spatial) on dim2{1}"));
    // Only the start of the constraint is fixed; its tail may change.
    assertTrue(r.equations.stream().anyMatch(e -> e.startsWith("constraint: (down(tpfmm1.u)-up(tpfmm1.u))")));
    assertTrue(r.solver.get("Transient").contains("timemethod=BDF"));
    assertTrue(r.solver.get("Transient").contains("lin main=Direct[linsolver=pardiso]"));
    // The field list prints name, quantity and frame in order, velocity before pressure.
    assertEquals("[u (VELOCITY, spatial), fj (PRESSURE, spatial)]", r.other.get("fields"));
    assertEquals("PlotFrameConfig", r.other.get("output"));
  }

  @Test
  void slipFlow() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.SlipFlow, SDimType.THREED);
    assertEquals("slpf", r.name);
    assertEquals(List.of("Chem_FLUID_FLOW", "Heat_a"), r.requires);
    assertEquals(List.of("{p}"), r.licences.get("Stationary"));
    assertTrue(r.features.contains("eC [BasicTransportMode] on dim3{1}"));
    // The same class is attached under two parents, gD and bm, so both entries must exist.
    assertTrue(r.features.contains("node [NonIsothermalFlowCoefficients2] of gD"));
    assertTrue(r.features.contains("node [NonIsothermalFlowCoefficients2] of bm"));
    // In 3D the feature appears with an empty dim1 selection, so it is present but on no edges.
    assertTrue(r.features.contains("I [SurfaceHeatFluxFeature] on dim1{}"));
    // The heat model property A, shared with the non-isothermal flow interfaces (ExtendedHeatFeature).
    assertTrue(r.resources.contains("A"));
    assertTrue(r.resources.contains("gp licences [1 {HEAT_TRANSFER,TRANSPORT,FLOW}]"));
    assertTrue(r.variables.contains("slpf1.ba = -1 on dim3{1}"));
    // Set on all six boundaries; for example f = 0.5 gives (2 - 0.5)/0.5 = 3.
    assertTrue(r.variables.contains("slpf1.hm = (2-slpf1.f)/slpf1.f on dim2{1,2,3,4,5,6}"));
    // Velocity, pressure and temperature are segregated in that order.
    assertTrue(r.solver.get("Stationary").contains("segregated=[slpf1.u, slpf1.p, slpf1.T]"));
    assertEquals("DefaultChemistrySettings", r.other.get("output"));
  }
}
