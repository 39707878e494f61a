/*
 * Creates the tertiary Nernst-Planck mode, runs it in 3D on that same instance, and then checks
 * both the report and the mode's field IDs.
 */
package com.zentaria.multiphysics.electrochemistry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

class TertiaryCurrentDistributionTest {
  @Test
  void tertiaryCurrentDistributionNernstPlanck() {
    // The mode is created first so the test keeps a reference to it, because getFieldIDs is called
    // on the mode rather than read from the report.
    ElectrochemistryMode mode = (ElectrochemistryMode) HostRun.create(MultiphysicsApplModeID.TertiaryCurrentDistributionNernstPlanck);
    InterfaceReport r = HostRun.run(mode, MultiphysicsApplModeID.TertiaryCurrentDistributionNernstPlanck, SDimType.THREED);
    assertEquals(List.of("Bfc_d", "Bfc_c", "Bfc_e", "Bfc_MassTransport"), r.requires);
    // The secondary current distribution's interface, studies and features.
    assertEquals("siec", r.name);
    // Study keys are compared in iteration order.
    assertEquals(List.of("b", "c", "Frequency"), List.copyOf(r.studies.keySet()));
    assertEquals("true", r.other.get("infinite elements"));
    // The mass transport interface brings the concentration field.
    assertArrayEquals(new String[] {"c"}, mode.getFieldIDs());
  }
}
