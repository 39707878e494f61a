/*
 * Runs the lithium-ion battery interface through HostRun and checks what it produces. One test
 * runs it in 2D axisymmetry and compares the InterfaceReport's name, required interfaces, study
 * order, feature list, domain names and result plots with fixed values. The other test creates the
 * mode first, runs it in 3D on that same object, and then inspects the default boundary feature
 * left on the model. It needs that create-then-run order because its classification and feature
 * checks read the state the host run filled in.
 */
package com.zentaria.multiphysics.liion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.DomainType;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LithiumIonBatteryTest {
  @Test
  void lithiumIonBattery() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.LithiumIonBatteryMPH, SDimType.TWODAXI);
    assertEquals("liion", r.name);
    assertEquals(List.of("Bfc_f", "Bfc_g", "Bfc_h"), r.requires);
    // The study keys are copied into a list, so the assertion fixes their order as well as their
    // contents.
    assertEquals(List.of("b", "c", "Frequency"), List.copyOf(r.studies.keySet()));
    assertEquals(List.of("ModeFeature [ModeFeature] on dim2{1}", "aO [ResourceBinding] on dim1{1,2,3,4}", "cl [ResourceBinding] on dim2{1}",
        "node [ModeNode] on dim2{1}"), r.features);
    assertEquals("am on c dim2, aO on f dim1", r.other.get("domain names"));
    assertEquals("false", r.other.get("infinite elements"));
    // Concentration and potential plots, and in 2D axisymmetry the revolved potential too.
    String results = r.other.get("results");
    assertTrue(results.contains("surface cl") && results.contains("revolution of liion1") && results.contains("pg4 surface phil"));
  }

  @Test
  void boundaryClassificationKeepsOneLockedDefaultFeature() {
    LiionMode mode = (LiionMode) HostRun.create(MultiphysicsApplModeID.LithiumIonBatteryMPH);
    HostRun.run(mode, MultiphysicsApplModeID.LithiumIonBatteryMPH, SDimType.THREED);
    LiionPhysicsFeatures set = new LiionPhysicsFeatures();
    // LiionPhysicsFeatures, asked for domain type f at dimension 2 on the already-run mode, must
    // give exactly the one name aO.
    assertArrayEquals(new String[] {"aO"}, set.getDomainNames(mode, DomainType.f, 2));
    List<PhysicsFeature> defaults = mode.getModelApplMode().feature().stream()
        .filter(f -> f.getApplfeatureID().equals("bA")).collect(Collectors.toList());
    // Exactly one bA feature must exist, even though the classification step runs twice.
    assertEquals(1, defaults.size());
    PhysicsFeature bA = defaults.get(0);
    // The default boundary feature is marked default and its selection is locked, so the user can
    // neither edit its selection nor remove or deactivate it.
    assertTrue(bA.isDefault() && bA.selection().isLocked());
    assertEquals(List.of("noremove", "nodeactivate"), bA.getEntityFlags());
    // Classified twice (once by the host, once here): the type is listed twice, as the comment says.
    assertArrayEquals(new String[] {"f", "f"}, bA.getmatchtag("DomainType"));
  }
}
