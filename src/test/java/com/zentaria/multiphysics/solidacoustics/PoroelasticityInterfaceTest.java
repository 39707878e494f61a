/*
 * Holds two tests: a full-report check of the poroelasticity interface in 3D, and a direct check
 * of SolidVariableFilter on a hand-built resource list. The first reads required interfaces,
 * frame, licences, features, variable and equation strings, and the text shown per study. The
 * second shows that the filter edits the list it is given, because the assertions read the same
 * ArrayList after the call.
 */
package com.zentaria.multiphysics.solidacoustics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.ResourceBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PoroelasticityInterfaceTest {
  @Test
  void poroelasticity() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.Poroelasticity, SDimType.THREED);
    assertEquals("poro", r.name);
    assertEquals(List.of("Sme_SOLID_MECHANICS", "Ssf_a"), r.requires);
    assertEquals("material", r.frame);
    // Each licence entry is one brace-wrapped string, so both studies expect a single-element
    // list.
    assertEquals(List.of("{x}"), r.licences.get("Stationary"));
    assertEquals(List.of("{x}"), r.licences.get("Transient"));
    assertEquals("m on solid dim3", r.other.get("domain names"));
    assertTrue(r.features.contains("m [PoroelasticPhysics] on dim3{1}"));
    assertTrue(r.features.contains("FluidFlowFeature [FluidFlowFeature] on dim3{1}"));
    // Biot storage: bi*x + (a - bi)(1 - a)/cG, and the pore pressure's share of the stress.
    assertTrue(r.variables.contains("poro1.gP = (poro1.bi*poro1.x)+((poro1.m1.a-poro1.bi)*((-(poro1.m1.a-1))/poro1.cG)) on dim3{1}"));
    assertTrue(r.variables.contains("poro1.fj = -((poro1.m1.a*poro1.p)*eye(3)) on dim3{1}"));
    // Compared with assertEquals, so exactly one equation line is expected for the whole
    // interface.
    assertEquals(List.of("weak: -(((poro1.gz*poro1.a)*grad(poro1.aY))*poro1.p) on dim3{1}"), r.equations);
    // The gP relation is shown for time-dependent studies only; the volume term comes last.
    assertTrue(r.other.get("shown Transient").contains("gP = "));
    assertFalse(r.other.get("shown Stationary").contains("gP = "));
    assertTrue(r.other.get("shown Stationary").startsWith("interface: \\nabla"));
    assertEquals("PoroelasticNameProvider", r.other.get("output"));
    assertEquals("false", r.other.get("pml"));
  }

  @Test
  void filterDropsTwoEntriesAndReplacesTheThirdInPlace() {
    ArrayList<ResourceBase> resources = new ArrayList<ResourceBase>();
    // The SolidDB constants contribute their enum names; "keep" matches none of them and should
    // pass through untouched.
    for (String name : new String[] {SolidDB.Res.dI.name(), SolidDB.Res.du.name(), SolidDB.Var.Q.name(), "keep"}) {
      // The same string fills the first three arguments and the last is null, so toString on an
      // untouched entry prints just the name.
      resources.add(new ResourceBase(name, name, name, null));
    }
    // Trace for input dI, du, Q, keep: dI and Q are removed and du is replaced at its own slot.
    // After dI goes, that slot is index 0, and keep moves to index 1.
    new SolidVariableFilter().filterVariables(resources, new SolidAcousticMode());
    assertEquals(2, resources.size());
    assertEquals("du in {cJ,aX} default cJ", resources.get(0).toString());
    assertEquals("keep", resources.get(1).toString());
  }
}
