/*
 * Tests the frequency and transient acoustic shell interfaces through HostRun reports in 3D and
 * 2D. It also calls the two physics sets directly on a mode that HostRun created and then ran. The
 * direct checks cover domain names per domain type and dimension, whether the field derivative and
 * the fourth added feature are stationary, and removal of au features in reconfigureFeatures. The
 * names helper maps features to their names, keeping list order.
 */
package com.zentaria.multiphysics.shell;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.sme.modes.shell.features.ShellFieldBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AcousticShellInterfacesTest {
  private static List<String> names(List<PhysicsFeatureBase> features) {
    List<String> names = new ArrayList<String>();
    features.forEach(f -> names.add(f.getName()));
    return names;
  }

  @Test
  void acousticShell() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.AcousticShell, SDimType.THREED);
    assertEquals("acsh", r.name);
    assertEquals(List.of("Aco_PRESSURE_ACOUSTICS", "Sme_b"), r.requires);
    assertEquals(List.of("Frequency", "Eigenfrequency"), new ArrayList<String>(r.studies.keySet()));
    assertEquals(List.of("{f}", "{w}"), r.licences.get("Frequency"));
    assertEquals("true", r.other.get("pml"));
    // Each feature entry is cut at its first space, leaving its tag. ShellPhysics follows each of
    // n, o and p, and E comes last.
    assertEquals(List.of("n", "ShellPhysics", "o", "ShellPhysics", "p", "ShellPhysics", "E"),
        r.features.stream().map(f -> f.substring(0, f.indexOf(' '))).toList());
    assertEquals(List.of("default n (n) on dim2", "default aM (lay) on dim1", "default E (E) on dim2"), r.resources);
    // A single right-hand-side load is added on the domain, as minus a times hG.
    assertEquals(List.of("acsh1.am += rhs noplot -(acsh1.a*acsh1.hG) on dim3{1}"), r.variables);
    // The shell feature and the pressure load both multiply the pressure by the normal.
    assertEquals(List.of("weak: ((acsh1.aA*acsh1.a)*acsh1.disp)@material on dim3{1}",
        "weak: dot((down(acsh1.aA)-up(acsh1.aA))*acsh1.a,test(acsh1.disp)) on dim3{1}"), r.equations);
    assertEquals("TimeDerivativeField", r.other.get("derivatives"));
    assertEquals("aA", r.other.get("plot name"));
    assertTrue(r.other.get("results").contains("label Acoustic_pressure"));
  }

  @Test
  void transientAcousticShell() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.TransientAcousticShell, SDimType.THREED);
    assertEquals("acshtd", r.name);
    assertEquals(List.of("Aco_TRANSIENT_PRESSURE_ACOUSTICS", "Sme_b"), r.requires);
    assertEquals(List.of("Frequency", "Eigenfrequency", "Transient"), new ArrayList<String>(r.studies.keySet()));
    // The transient study carries the same two licence rows that the frequency study has in the
    // other interface.
    assertEquals(List.of("{f}", "{w}"), r.licences.get("Transient"));
    assertEquals("false", r.other.get("pml"));
    // Like the frequency interface, the transient one produces exactly two equations.
    assertEquals(2, r.equations.size());
  }

  @Test
  void resultsOnlyIn3D() {
    // In 2D the report has no results key at all, not merely an empty one.
    assertFalse(HostRun.run(MultiphysicsApplModeID.AcousticShell, SDimType.TWOD).other.containsKey("results"));
  }

  @Test
  void domainNamesAndStationaryDerivatives() {
    // The mode is created and then run by HostRun, so the physics sets query a fully set-up mode.
    MultiphysicsMode m = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.AcousticShell);
    HostRun.run(m, MultiphysicsApplModeID.AcousticShell, SDimType.THREED);
    AcousticShellPhysicsSet frequency = new AcousticShellPhysicsSet();
    AcousticShellTransientPhysicsSet timeSet = new AcousticShellTransientPhysicsSet();
    // For type h at dimension 3, the frequency set names az and the transient set names aR. The
    // transient set also names aJ for type f at dimension 2.
    assertArrayEquals(new String[] {"az"}, frequency.getDomainNames(m, DomainType.h, 3));
    assertArrayEquals(new String[] {"aR"}, timeSet.getDomainNames(m, DomainType.h, 3));
    assertArrayEquals(new String[] {"aJ"}, timeSet.getDomainNames(m, DomainType.f, 2));
    // Elsewhere the frequency set gives an empty array, the transient set null.
    assertArrayEquals(new String[0], frequency.getDomainNames(m, DomainType.g, 2));
    assertNull(timeSet.getDomainNames(m, DomainType.g, 2));

    // The transient set's field derivative is stationary and the frequency set's is not.
    assertFalse(frequency.createFieldDerivative(m).isStationary());
    assertTrue(timeSet.createFieldDerivative(m).isStationary());
    List<PhysicsFeatureBase> features = new ArrayList<PhysicsFeatureBase>();
    timeSet.addFeatures(features, m);
    // Index 3 holds the shell field feature in both lists, and the cast fails if it is not a
    // ShellFieldBase.
    assertTrue(((ShellFieldBase) features.get(3)).isStationary());
    features.clear();
    frequency.addFeatures(features, m);
    assertFalse(((ShellFieldBase) features.get(3)).isStationary());
  }

  @Test
  void shellFeaturesRemoved() {
    MultiphysicsMode m = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.AcousticShell);
    HostRun.run(m, MultiphysicsApplModeID.AcousticShell, SDimType.THREED);
    List<PhysicsFeatureBase> features = new ArrayList<PhysicsFeatureBase>();
    // au appears twice around x, so the check shows every au is removed, not just the first.
    for (String name : new String[] {"au", "x", "au"}) {
      features.add(new PhysicsFeatureBase(name, name, name, m));
    }
    new AcousticShellPhysicsSet().reconfigureFeatures(features, m);
    assertEquals(List.of("x"), names(features));
  }
}
