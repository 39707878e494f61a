/*
 * Runs the lead-acid battery interface through the host in 3D and checks the report's name,
 * required interfaces, studies with their steps, features, domain names, resources and output
 * class. A second run in planar 2D checks only the thickness resource.
 */
package com.zentaria.multiphysics.battery;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

class LeadAcidBatteryTest {
  @Test
  void leadAcidBattery() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.LeadAcidBattery, SDimType.THREED);
    assertEquals("leadbat", r.name);
    assertEquals(List.of("Bfc_IonicCharge", "Bfc_ElectronicCharge", "Bfc_MassTransport"), r.requires);
    // The comparison follows the key set's iteration order, so it checks the order of the three
    // studies as well as their names.
    assertEquals(List.of("StationaryFrequencyStudy", "TransientFrequencyStudy", "Frequency"), List.copyOf(r.studies.keySet()));
    assertEquals(List.of("Transient", "Frequencylinearized"), r.studies.get("TransientFrequencyStudy"));
    assertEquals(List.of("BoundaryEquation [EquationFeature] on dim3{1}", "DefaultDomainFeature [DefaultDomainFeature] on dim3{1}",
        "node [SolverFeature] on dim3{1}"), r.features);
    assertEquals("DomainDefault on Bulk dim3, BoundaryDefault on Interface dim2", r.other.get("domain names"));
    assertEquals(List.of("MolarVolumeLead = 18.3e-6[m^3/mol]", "MolarVolumeLeadDioxide = 24.7e-6[m^3/mol]",
        "MolarVolumeLeadSulfate = 48.1e-6[m^3/mol]", "MolarVolumeAcid = 45e-6[m^3/mol]", "MolarVolumeWater = 17.5e-6[m^3/mol]",
        "TransferenceNumber = 0.72"), r.resources);
    // A separate 2D run is needed because there the first resource is the thickness, while the 3D
    // list starts with the molar volumes.
    assertEquals("Thickness = 1[m]", HostRun.run(MultiphysicsApplModeID.LeadAcidBattery, SDimType.TWOD).resources.get(0));
    assertEquals("BatteryModeBase", r.other.get("output"));
  }
}
