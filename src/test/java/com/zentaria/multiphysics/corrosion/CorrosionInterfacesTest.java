/*
 * Checks the secondary and Nernst-Planck tertiary corrosion interfaces in 3D. A shared helper
 * asserts what both report, and each test adds the required interfaces and the concentration
 * feature class that set the two apart.
 */
package com.zentaria.multiphysics.corrosion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

class CorrosionInterfacesTest {
  /**
   * Holds the assertions common to both corrosion variants: the name, the two initialization study
   * step lists, the licence keys in order, and the deposited concentration variable on all six
   * boundaries.
   */
  private static void assertCorrosion(InterfaceReport r) {
    assertEquals("corr", r.name);
    assertEquals(List.of("a", "Transient"), r.studies.get("TimeDependentWithInitialization"));
    assertEquals(List.of("a", "TimeDependentFixedGeometry"), r.studies.get("TimeDependentWithInitializationFixedGeometry"));
    assertEquals(List.of("Stationary", "Transient"), List.copyOf(r.licences.keySet()));
    assertTrue(r.variables.contains(" = root.comp1.corr1.cdep on dim2{1,2,3,4,5,6}"));
  }

  @Test
  void corrosionSecondary() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.CorrosionSecondary, SDimType.THREED);
    assertCorrosion(r);
    assertEquals(List.of("Bfc_d", "Bfc_c", "Bfc_e"), r.requires);
    assertTrue(r.features.contains("aN [BaseConcentrationFeature] on dim2{1,2,3,4,5,6}"));
  }

  @Test
  void corrosionTertiaryNernstPlanck() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.CorrosionTertiaryNP, SDimType.THREED);
    assertCorrosion(r);
    // The tertiary variant differs by the extra mass transport requirement at the end of the list.
    assertEquals(List.of("Bfc_d", "Bfc_c", "Bfc_e", "Bfc_MassTransport"), r.requires);
    assertTrue(r.features.contains("aN [ConcentrationFeature] on dim2{1,2,3,4,5,6}"));
  }
}
