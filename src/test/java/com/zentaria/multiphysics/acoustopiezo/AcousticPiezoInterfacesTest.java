/*
 * Runs the acoustic-piezoelectric interfaces through HostRun and checks their InterfaceReport,
 * then tests the piece classes directly on a mode that has been run. The frequency interface pairs
 * pressure acoustics with piezoelectricity; the transient one pairs transient pressure acoustics
 * with it. The direct tests cover which quantities the transient field derivative accepts, domain
 * names per domain type and dimension, and which features and variables the reconfiguration and
 * filter remove.
 */
package com.zentaria.multiphysics.acoustopiezo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.solid.features.sme.SmeFieldDerivative;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AcousticPiezoInterfacesTest {
  @Test
  void acousticPiezo() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.AcousticPiezo, SDimType.THREED);
    assertEquals("acpz", r.name);
    assertEquals(List.of("Aco_PRESSURE_ACOUSTICS", "Mems_PIEZOELECTRIC"), r.requires);
    assertEquals(List.of("Frequency", "Eigenfrequency"), new ArrayList<String>(r.studies.keySet()));
    // Here the Eigenfrequency licence row is checked; the frequency licence is not asserted.
    assertEquals(List.of("{ACOUSTICS}"), r.licences.get("Eigenfrequency"));
    assertEquals("true", r.other.get("pml"));
    assertTrue(r.features.contains("b [PressureAcousticsFeature] on dim2{1,2,3,4,5,6}"));
    assertEquals(List.of("default z (z) on dim3"), r.resources);
    assertTrue(r.variables.contains("acpz1.am += rhs noplot -dot(acpz1.a,acpz1.hG) on dim2{1,2,3,4,5,6}"));
    assertEquals(List.of("weak: dot(acpz1.aA*acpz1.a,acpz1.disp) on dim2{1,2,3,4,5,6}"), r.equations);
    assertEquals("AcousticPiezoResults", r.other.get("output"));
    // The results entry must list an aA result under the mslc tag.
    assertTrue(r.other.get("results").contains("mslc aA"));
  }

  @Test
  void transientAcousticPiezo() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.TransientAcousticPiezo, SDimType.THREED);
    assertEquals("acpztd", r.name);
    assertEquals(List.of("Aco_TRANSIENT_PRESSURE_ACOUSTICS", "Mems_PIEZOELECTRIC"), r.requires);
    // The transient interface lists Transient last, unlike the acoustic-solid transient interface,
    // which lists it first.
    assertEquals(List.of("Frequency", "Eigenfrequency", "Transient"), new ArrayList<String>(r.studies.keySet()));
    // Unlike the acoustic-solid transient interface, this one sets an ACOUSTICS licence row for
    // Transient.
    assertEquals(List.of("{ACOUSTICS}"), r.licences.get("Transient"));
    assertEquals("false", r.other.get("pml"));
    assertEquals(List.of("weak: dot(acpztd1.aA*acpztd1.a,acpztd1.disp) on dim2{1,2,3,4,5,6}"), r.equations);
    // Only the presence of the derivatives entry is checked, not its content.
    assertTrue(r.other.containsKey("derivatives"));
  }

  @Test
  void transientDerivativeLeavesOutPotential() {
    AcousticPiezoApplMode m = (AcousticPiezoApplMode) HostRun.create(MultiphysicsApplModeID.TransientAcousticPiezo);
    HostRun.run(m, MultiphysicsApplModeID.TransientAcousticPiezo, SDimType.THREED);
    // The derivative is built by AcousticSolidMode for the piezo mode; it accepts displacement but
    // leaves out the electric potential.
    SmeFieldDerivative derivative = (SmeFieldDerivative) new AcousticSolidMode().createFieldDerivative(m);
    assertFalse(derivative.acceptsQuantity(PhysicalQuantityID.ELECTRICPOTENTIAL));
    assertTrue(derivative.acceptsQuantity(PhysicalQuantityID.DISPLACEMENT));
  }

  @Test
  void domainNames() {
    MultiphysicsMode m = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.AcousticPiezo);
    HostRun.run(m, MultiphysicsApplModeID.AcousticPiezo, SDimType.TWOD);
    // The same coupling names are expected from both modes below, for different domain types in
    // 1D.
    String[] coupling = {"aJ", "aM", "cP", "b"};
    PiezoAcousticMode frequency = new PiezoAcousticMode();
    assertArrayEquals(new String[] {"az"}, frequency.getDomainNames(m, DomainType.EXTERIOR, 2));
    assertArrayEquals(coupling, frequency.getDomainNames(m, DomainType.SHARED_INTERFACE, 1));
    assertNull(frequency.getDomainNames(m, DomainType.EXTERIOR, 1));
    AcousticSolidMode timeSet = new AcousticSolidMode();
    assertArrayEquals(new String[] {"aR"}, timeSet.getDomainNames(m, DomainType.INTERFACE, 2));
    assertArrayEquals(coupling, timeSet.getDomainNames(m, DomainType.INTERIOR, 1));
    assertNull(timeSet.getDomainNames(m, DomainType.EXTERIOR, 1));
    assertNull(timeSet.getDomainNames(m, DomainType.INTERIOR, 0));
  }

  @Test
  void featureAndVariableRemoval() {
    MultiphysicsMode m = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.AcousticPiezo);
    HostRun.run(m, MultiphysicsApplModeID.AcousticPiezo, SDimType.THREED);
    List<PhysicsFeatureBase> features = new ArrayList<PhysicsFeatureBase>();
    for (String name : new String[] {"aH", "aG", "x", "w", "cp", "aH"}) {
      features.add(new PhysicsFeatureBase(name, name, name, m));
    }
    // Every listed feature name except x is removed, and both aH duplicates go with it, leaving
    // only x.
    new PiezoAcousticMode().reconfigureFeatures(features, m);
    assertEquals("[x]", features.toString());

    ArrayList<ResourceBase> resources = new ArrayList<ResourceBase>();
    resources.add(new ResourceBase("du", "du", "du", m));
    resources.add(new ResourceBase("v", "v", "v", m));
    resources.add(new ResourceBase("du", "du", "du", m));
    AcousticPiezoFilter filter = new AcousticPiezoFilter();
    filter.filterVariables(resources, m);
    // filterVariables removes both du entries; addModeVariables then leaves the list unchanged, so
    // only v remains.
    filter.addModeVariables(resources, m);
    assertEquals("[v]", resources.toString());
  }
}
