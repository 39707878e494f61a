/*
 * Tests the poroelastic and elastic waves interfaces by full 3D host runs, and
 * PoroelasticWaveEquations directly through the define helper. The helper builds a fresh 2D
 * feature node, runs setupDependencies then setDefaults on it, optionally overrides the x and y
 * settings, and returns whatever defineVariables writes. The direct test calls it twice, once
 * keeping the defaults and once with x set to g and y set to d, and compares which wave-speed and
 * correction variables appear.
 */
package com.zentaria.multiphysics.poroacoustic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.solid.util.PoroelasticDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PoroelasticWavesInterfaceTest {
  @Test
  void poroelasticWaves() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.PoroelasticWaves, SDimType.THREED);
    assertEquals("elw", r.name);
    assertEquals(List.of("Aco_PRESSURE_ACOUSTICS", "Sme_SOLID_MECHANICS"), r.requires);
    assertEquals(List.of("{f}"), r.licences.get("Stationary"));
    assertEquals("o on c dim3, k on g dim2", r.other.get("domain names"));
    // In the wave mode the resource v is bound to elw1.q, while the elastic run binds it to
    // elw1.C.
    assertEquals(List.of("v = elw1.q"), r.resources);
    assertTrue(r.features.contains("k [PoroelasticWavesPhysics] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("o [PoroelasticWaveEquations] on dim3{1}"));
    // The boundary load am is added twice, each on the boundaries of one side.
    assertTrue(r.variables.contains("elw1.am += rhs noplot dot(elw1.a,(elw1.i^2)*elw1.disp) on dim2{1,2,3,4,5,6}"
        + " where (PhysicsAdjacencyFilter(o; adjacent) and PhysicsAdjacencyFilter(az,aR; adjacent))"));
    assertTrue(r.variables.contains("elw1.am += rhs noplot 0+(-dot(elw1.a,elw1.hG)) on dim2{1,2,3,4,5,6}"
        + " where (PhysicsAdjacencyFilter(bo; adjacent) and PhysicsAdjacencyFilter(az,aR; adjacent))"));
    assertTrue(r.equations.contains("weak: dot((elw1.l/elw1.aN)*grad(elw1.aA),test(elw1.disp)) on dim3{1}"));
    // The shown-equation entry for the Stationary study holds LaTeX text, checked here for the
    // stress expression of feature n.
    assertTrue(r.other.get("shown Stationary").contains("n: \\sigma_{a} = \\left(bt + mi^{2}\\mathbf{disp}\\right)"));
    assertEquals("true", r.other.get("pml"));
  }

  @Test
  void elasticWaves() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ElasticWaves, SDimType.THREED);
    assertEquals(List.of("Aco_PRESSURE_ACOUSTICS", "Sme_SOLID_MECHANICS"), r.requires);
    assertEquals(List.of("{f}"), r.licences.get("Transient"));
    // Only the wave mode puts the poroelastic feature on the domains and takes the speed from it.
    assertEquals("bo on c dim3, k on g dim2", r.other.get("domain names"));
    assertEquals(List.of("v = elw1.C"), r.resources);
  }

  @Test
  void waveSpeedsAndBesselCorrectionFollowTheirSettings() {
    PoroacousticMode mode = new PoroacousticMode();
    Model model = new Model(SDimType.TWOD);
    Physics physics = new Physics("elw1", model, mode);
    mode.attach(MultiphysicsApplModeID.PoroelasticWaves.getID(), model, physics);
    PoroelasticWaveEquations equations = new PoroelasticWaveEquations(mode);
    // Passing null keeps the defaults, under which neither elw1.o nor elw1.d is defined.
    List<String> byDefault = define(equations, mode, physics, null, null);
    // Each prefix ends with a space, so it matches only the exact variable name, not longer names
    // that start the same way.
    assertFalse(byDefault.stream().anyMatch(v -> v.startsWith("elw1.o ") || v.startsWith("elw1.d ")));
    List<String> set = define(equations, mode, physics, PoroelasticDB.Res.g.name(), PoroelasticDB.Res.d.name());
    // With y set to d, the elw1.d line contains a zero-order Bessel function of the first kind.
    assertTrue(set.stream().anyMatch(v -> v.startsWith("elw1.d = ") && v.contains("besselj(0,")));
    // All three speed variables o, p and q must appear once x is g, and each failure message names
    // the missing speed.
    for (String speed : new String[] {"elw1.o ", "elw1.p ", "elw1.q "}) {
      assertTrue(set.stream().anyMatch(v -> v.startsWith(speed)), speed);
    }
  }

  /**
   * Each call makes a new node o1 on domain 1 of dimension 2, so settings do not carry over
   * between calls. When model is non-null, the correction is set with it.
   */
  private static List<String> define(PoroelasticWaveEquations equations, PoroacousticMode mode, Physics physics, String model, String correction) {
    PhysicsFeature node = new PhysicsFeature("o1", "o", physics, new LocalSelection(2, 1));
    FeatureSettings settings = new FeatureSettings(node);
    equations.setupDependencies(settings, mode);
    equations.setDefaults(settings, mode);
    // The overrides come after setDefaults, so they are the values defineVariables reads.
    if (model != null) {
      node.set(PoroelasticDB.Res.x.name(), model);
      node.set(PoroelasticDB.Res.y.name(), correction);
    }
    List<String> variables = new ArrayList<String>();
    equations.defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    return variables;
  }
}
