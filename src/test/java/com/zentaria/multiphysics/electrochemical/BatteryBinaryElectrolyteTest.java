/*
 * Runs the binary electrolyte battery interface in planar and axisymmetric 2D, checking the
 * report's name, requirements, study steps, feature list, resources and output class.
 */
package com.zentaria.multiphysics.electrochemical;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;

import org.junit.jupiter.api.Test;

class BatteryBinaryElectrolyteTest {
  @Test
  void batteryBinaryElectrolyte() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.BatteryBinaryElectrolyte, SDimType.TWOD);
    assertEquals("batbe", r.name);
    assertEquals(List.of("Bfc_j", "Bfc_i", "Bfc_k"), r.requires);
    // Studies b and c share the linearized frequency step and differ only in whether it follows a
    // stationary or a transient step.
    assertEquals(List.of("Stationary", "Frequencylinearized"), r.studies.get("b"));
    assertEquals(List.of("Transient", "Frequencylinearized"), r.studies.get("c"));
    assertEquals(List.of("DomainFeature [DomainFeature] on dim2{1}", "aO [EquationFeature] on dim1{1,2,3,4}", "cl [EquationFeature] on dim2{1}",
        "node [BfcAppModeNode] on dim2{1}"), r.features);
    // The thickness only in planar 2D, then the three molar masses in every dimension.
    assertEquals(List.of("F = 1[m]", "aY = 0.017[kg/mol]", "ba = 0.0391[kg/mol]", "bb = 0.018[kg/mol]"), r.resources);
    // The axisymmetric run yields the same three molar masses without the leading thickness entry
    // F.
    assertEquals(List.of("aY = 0.017[kg/mol]", "ba = 0.0391[kg/mol]", "bb = 0.018[kg/mol]"),
        HostRun.run(MultiphysicsApplModeID.BatteryBinaryElectrolyte, SDimType.TWODAXI).resources);
    assertEquals("ElectrochemicalSettings", r.other.get("output"));
  }
}
