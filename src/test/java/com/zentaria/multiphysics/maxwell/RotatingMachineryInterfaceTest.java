/*
 * Tests the rotating machinery magnetic interface. A 2D HostRun report is checked for licence
 * order, feature order, per-study solver settings and plot defaults. Runs in 3D and in 2D
 * axisymmetry must throw FlException. MaxwellResourceOverride.filterVariables is also called on a
 * hand-built resource list to see which entry it replaces.
 */
package com.zentaria.multiphysics.maxwell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.ResourceBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RotatingMachineryInterfaceTest {
  @Test
  void rotatingMachineryMagnetic() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.RotatingMachineryMagnetic, SDimType.TWOD);
    assertEquals("rmm", r.name);
    assertEquals(List.of("Acdc_f"), r.requires);
    // The licence keys are copied into a list, so the order Transient then Stationary is fixed by
    // the assertion.
    assertEquals(List.of("Transient", "Stationary"), new ArrayList<String>(r.licences.keySet()));
    assertEquals(List.of("{e}"), r.licences.get("Transient"));
    assertEquals(List.of("{e}"), r.licences.get("Stationary"));
    assertEquals("spatial", r.frame);
    assertEquals(List.of("PrimaryModeFeature [PrimaryModeFeature] on dim2{1}", "SecondaryModeFeature [SecondaryModeFeature] on dim2{1}",
        "MaxwellFeature [MaxwellFeature] on dim2{1}"), r.features);
    // Only a stationary step gets the adjusted Maxwell solver.
    assertEquals("[default]", r.solver.get("Transient"));
    // The Stationary study carries the applied Maxwell settings, while the Transient study stays
    // at "[default]".
    assertTrue(r.solver.get("Stationary").contains("maxwell settings=applied"));
    // In 2D the plot set adds the normB plot and plots bD by default.
    assertTrue(r.other.get("results").contains("surface normB"));
    assertEquals("rmm1.bD@spatial", r.other.get("plot name"));
  }

  @Test
  void offersOnly2D() {
    assertThrows(FlException.class, () -> HostRun.run(MultiphysicsApplModeID.RotatingMachineryMagnetic, SDimType.THREED));
    assertThrows(FlException.class, () -> HostRun.run(MultiphysicsApplModeID.RotatingMachineryMagnetic, SDimType.TWODAXI));
  }

  @Test
  void onlyTheFirstUResourceIsRebuilt() {
    // Two resources share the u name, at index 1 and index 2, with an unrelated v resource first.
    // Only the earlier u entry is expected to be rebuilt.
    ResourceBase second = new ResourceBase(MaxwellDB.Res.u.name(), "u", "u", null);
    ResourceBase other = new ResourceBase("v", "v", "v", null);
    ArrayList<ResourceBase> resources = new ArrayList<ResourceBase>(List.of(other, new ResourceBase(MaxwellDB.Res.u.name(), "u", "u", null), second));
    new MaxwellResourceOverride().filterVariables(resources, new MaxwellMultiphysicsMode());
    // assertSame checks identity, so the untouched entries must be the very objects passed in, not
    // copies.
    assertSame(other, resources.get(0));
    // The rebuilt entry is a new resource, identified only through its toString form.
    assertEquals("u of [bt] default bt", resources.get(1).toString());
    assertSame(second, resources.get(2));
  }
}
