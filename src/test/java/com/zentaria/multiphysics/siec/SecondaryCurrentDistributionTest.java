/*
 * Runs the secondary current distribution interface through HostRun in 3D and checks the
 * InterfaceReport it returns. The report covers the interface name, required interfaces, study
 * step lists, licence keys and features, plus a few entries of the free-form other map. Every
 * check compares strings, so a change in how the report is formatted fails the test as surely as a
 * change in behavior.
 */
package com.zentaria.multiphysics.siec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

class SecondaryCurrentDistributionTest {
  @Test
  void secondaryCurrentDistribution() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.SecondaryCurrentDistribution, SDimType.THREED);
    assertEquals("siec", r.name);
    assertEquals(List.of("Bfc_d", "Bfc_c", "Bfc_e"), r.requires);
    assertEquals(List.of("Stationary", "Frequencylinearized"), r.studies.get("b"));
    assertEquals(List.of("Transient", "Frequencylinearized"), r.studies.get("c"));
    assertEquals(List.of("Frequency"), r.studies.get("Frequency"));
    // Copying keySet into a list makes the comparison order-sensitive, so the licences map must
    // keep Stationary, Transient, Frequency in that order.
    assertEquals(List.of("Stationary", "Transient", "Frequency"), List.copyOf(r.licences.keySet()));
    // The whole feature list is compared, so an added or reordered feature fails here; dim2 lists
    // entities 1 to 6 and dim3 lists entity 1.
    assertEquals(List.of("aO [ResourceBinding] on dim2{1,2,3,4,5,6}", "SiecFeature [SiecFeature] on dim3{1}", "node [ModeNode] on dim3{1}"), r.features);
    assertEquals("true", r.other.get("infinite elements"));
    // The plot name is qualified (scoped) by the same helper as its superclass uses.
    assertEquals("siec1.bu", r.other.get("plot name"));
    // A substring check, so other result lines may change without failing.
    assertTrue(r.other.get("results").contains("slice phil"));
  }
}
