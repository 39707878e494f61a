/*
 * Checks the primary current distribution interface in a full 3D report: name, requirements,
 * frame, licences, feature order and outputs. A second test checks which of three dimension types
 * yields a thickness resource.
 */
package com.zentaria.multiphysics.electrochemistry2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

class PrimaryCurrentDistributionTest {
  @Test
  void primaryCurrentDistribution() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.PrimaryCurrentDistribution, SDimType.THREED);
    assertEquals("piec", r.name);
    assertEquals(List.of("Bfc_ELECTROLYTE", "Bfc_ELECTRODE"), r.requires);
    assertEquals("material", r.frame);
    // No extra studies are added, and only the Stationary licence key appears.
    assertTrue(r.studies.isEmpty());
    assertEquals(List.of("Stationary"), List.copyOf(r.licences.keySet()));
    // Both equation features go on the boundaries (level sdim-1), the coupling on the domain.
    assertEquals(List.of("aO [EquationFeature] on dim2{1,2,3,4,5,6}", "cl [EquationFeature] on dim3{1}",
        "ElectrochemicalCoupling [ElectrochemicalCoupling] on dim3{1}", "node [BfcModeNode] on dim3{1}"), r.features);
    assertEquals("true", r.other.get("infinite elements"));
    assertEquals("ElectricPotentialVariables", r.other.get("output"));
    assertEquals("piec1.bu", r.other.get("plot name"));
  }

  @Test
  void thicknessOnlyInPlanar2D() {
    // Only planar 2D gives the L thickness. Axisymmetric 2D and 3D both return an empty resource
    // list, which List.of() matches by element equality whatever the list's class.
    assertEquals(List.of("L = 1[m]"), HostRun.run(MultiphysicsApplModeID.PrimaryCurrentDistribution, SDimType.TWOD).resources);
    assertEquals(List.of(), HostRun.run(MultiphysicsApplModeID.PrimaryCurrentDistribution, SDimType.TWODAXI).resources);
    assertEquals(List.of(), HostRun.run(MultiphysicsApplModeID.PrimaryCurrentDistribution, SDimType.THREED).resources);
  }
}
