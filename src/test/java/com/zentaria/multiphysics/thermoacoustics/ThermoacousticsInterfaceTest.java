/*
 * Runs the thermoacoustics interface in 3D and checks its report. The checks cover the two
 * required acoustics interfaces, the spatial frame, the study order and the named fluid and
 * boundary domains. They also pin features, the exact resource list, variable and equation
 * strings, the lambda rows per eigen study, discretization and solver text. Exact comparisons pin
 * whole lists and strings, while contains checks pin single lines.
 */
package com.zentaria.multiphysics.thermoacoustics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ThermoacousticsInterfaceTest {
  @Test
  void thermoacoustics() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.Thermoacoustics, SDimType.THREED);
    assertEquals("ta", r.name);
    assertEquals(List.of("Aco_PRESSURE_ACOUSTICS", "Aco_THERMOACOUSTICS"), r.requires);
    assertEquals("spatial", r.frame);
    assertEquals(List.of("Frequency", "Eigenfrequency"), new ArrayList<String>(r.studies.keySet()));
    // Frequency is present with an empty licence list; a missing key would give null and fail
    // differently.
    assertEquals(List.of(), r.licences.get("Frequency"));
    assertEquals("n on FLUID dim3, j on FLUID_BOUNDARY dim2, c on FLUID_BOUNDARY dim2", r.other.get("domain names"));
    assertTrue(r.features.contains("a [ThermoacousticsPhysics] on dim3{1}"));
    assertTrue(r.features.contains("AcousticFeature [ExclusiveThermoacousticFeature] on dim3{1}"));
    assertTrue(r.features.contains("ThermoacousticCouplingFeature [ThermoacousticCouplingFeature] on dim3{1}"));
    // Compared in full and in order: two defaults with their selections, then the interface's own
    // resource.
    assertEquals(List.of("default az (adf) on dim3", "default a (a) on dim2", "ThermoacousticResource"), r.resources);
    assertTrue(r.variables.contains("ta1.f = noplot ta1.p on dim3{1}"));
    // The interface offers a frequency study, so the velocity flux carries the factor w.
    assertTrue(r.equations.contains("weak: (dot(ta1.c,ta1.i*ta1.u)*ta1.w)*test(ta1.f) on dim3{1}"));
    // The pressure is constrained to e only where the adjacent features az or aR are selected.
    assertTrue(r.equations.contains("constraint: ta1.p-ta1.e on dim3{1} where FeatureSelectionFilter(az,aR; adjacent)"));
    // Both lambda rows are registered: damping for eigenfrequency, speed of sound for eigenvalue studies.
    assertEquals("{Eigenfrequency=[h: lambda=(ta1.h*(-i))[0], ta1.h[0]=(lambda/(-i))[0]],"
        + " Eigenvalue=[C: lambda=(ta1.C*(-i))[0], ta1.C[0]=(lambda/(-i))[0]]}", r.other.get("lambda"));
    // Two discretization choices are offered, and the default has shape order 2.
    assertEquals("discretization_u = P2+P1 of P2+P1, P3+P2 (shape order 2)", r.other.get("discretization"));
    // Eigenfrequency uses the direct solver with no extra eigenvalue settings.
    assertEquals("[{lin main=Direct[linsolver=pardiso]}]", r.solver.get("Eigenfrequency"));
    assertEquals("true", r.other.get("pml"));
  }
}
