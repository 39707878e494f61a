/*
 * Runs the acoustic-solid interfaces through HostRun and checks the InterfaceReport: name,
 * required interfaces, study order, licences, PML flag, features, resources, variables, weak
 * equations, solver settings and output creator. The later tests first run a mode created by
 * HostRun.create, then call feature setups, filters and modes on it directly to check domain names
 * by domain type and dimension, feature and variable rewrites, and null solver suggestions.
 */
package com.zentaria.multiphysics.acousticmodes;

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
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AcousticSolidInterfacesTest {
  @Test
  void acousticSolid() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.AcousticSolid, SDimType.THREED);
    assertEquals("acsl", r.name);
    assertEquals(List.of("Aco_PRESSURE_ACOUSTICS", "Sme_SOLID_MECHANICS"), r.requires);
    // The key set is copied into a list so the study order is compared, not only membership.
    assertEquals(List.of("Frequency", "Eigenfrequency"), new ArrayList<String>(r.studies.keySet()));
    assertEquals(List.of("{f}"), r.licences.get("Frequency"));
    assertEquals("true", r.other.get("pml"));
    // The coupling goes on the boundaries; reconfigureFeatures adds the fluid value and strain features.
    assertTrue(r.features.contains("b [PressureAcousticsFeature] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.stream().anyMatch(f -> f.startsWith("aH [FluidValueFeature]")));
    assertTrue(r.features.stream().anyMatch(f -> f.startsWith("cs [SolidStrainFeature]")));
    // subList(1, 2) checks only the second resource, the speed of sound given its fixed value.
    assertEquals(List.of("v = 343[m/s]"), r.resources.subList(1, 2));
    assertTrue(r.variables.contains("acsl1.am += rhs noplot -dot(acsl1.a,acsl1.hG) on dim2{1,2,3,4,5,6}"));
    assertEquals(List.of("weak: dot(acsl1.aA*acsl1.a,acsl1.disp) on dim2{1,2,3,4,5,6}"), r.equations);
    // Only the Eigenfrequency solver entry carries the eigenvalue reference; Frequency keeps the
    // default entry checked next.
    assertTrue(r.solver.get("Eigenfrequency").contains("eigref=100.0"));
    assertEquals("[default]", r.solver.get("Frequency"));
    assertEquals("AcousticsPlotCreator", r.other.get("output"));
  }

  @Test
  void transientAcousticSolid() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.TransientAcousticSolid, SDimType.THREED);
    assertEquals("astd", r.name);
    assertEquals(List.of("Aco_TRANSIENT_PRESSURE_ACOUSTICS", "Sme_SOLID_MECHANICS"), r.requires);
    assertEquals(List.of("Transient", "Frequency", "Eigenfrequency"), new ArrayList<String>(r.studies.keySet()));
    // No licence override: the host default, the rows of the required stand-in interfaces (none).
    assertEquals(List.of(), r.licences.get("Transient"));
    // Unlike the frequency interface above, the transient one reports no PML.
    assertEquals("false", r.other.get("pml"));
    // None of the fluid value features that reconfigureFeatures adds in the frequency case appear
    // here.
    assertFalse(r.features.stream().anyMatch(f -> f.startsWith("aH ")));
    assertEquals(List.of("default bo (dsolid) on dim3"), r.resources);
    assertEquals(List.of("weak: dot(astd1.aA*astd1.a,astd1.disp) on dim2{1,2,3,4,5,6}"), r.equations);
    // The plot creator named AcousticPlotCreator is the shared AcousticsPlotCreator.
    assertEquals("AcousticsPlotCreator", r.other.get("output"));
  }

  @Test
  void edgeFactorOnlyOnPlanarEdges() {
    // In planar 2D the weak coupling term is multiplied by acsl1.d; the axisymmetric 2D run below
    // leaves that factor out, on the same edges dim1{1,2,3,4}.
    assertEquals(List.of("weak: dot((acsl1.aA*acsl1.a)*acsl1.d,acsl1.disp) on dim1{1,2,3,4}"),
        HostRun.run(MultiphysicsApplModeID.AcousticSolid, SDimType.TWOD).equations);
    assertEquals(List.of("weak: dot(acsl1.aA*acsl1.a,acsl1.disp) on dim1{1,2,3,4}"),
        HostRun.run(MultiphysicsApplModeID.AcousticSolid, SDimType.TWODAXI).equations);
  }

  @Test
  void domainNames() {
    // The mode is created separately and run before use, so the setups below query a mode that has
    // been through a host run.
    MultiphysicsMode m = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.AcousticSolid);
    HostRun.run(m, MultiphysicsApplModeID.AcousticSolid, SDimType.THREED);
    AcousticsFeatureSetup frequency = new AcousticsFeatureSetup();
    assertArrayEquals(new String[] {"az"}, frequency.getDomainNames(m, DomainType.EXTERIOR, 3));
    assertArrayEquals(new String[] {"aJ", "aM", "b"}, frequency.getDomainNames(m, DomainType.l, 2));
    // Domain types with no names for a dimension give null, not an empty array.
    assertNull(frequency.getDomainNames(m, DomainType.h, 2));
    assertNull(frequency.getDomainNames(m, DomainType.f, 1));
    AcousticsFeatureSet timeSet = new AcousticsFeatureSet();
    assertArrayEquals(new String[] {"aR"}, timeSet.getDomainNames(m, DomainType.h, 3));
    assertArrayEquals(new String[] {"aJ", "aM", "b"}, timeSet.getDomainNames(m, DomainType.EXTERIOR, 2));
    assertNull(timeSet.getDomainNames(m, DomainType.h, 2));
  }

  @Test
  void featureAndVariableRewrites() {
    MultiphysicsMode m = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.AcousticSolid);
    HostRun.run(m, MultiphysicsApplModeID.AcousticSolid, SDimType.THREED);
    List<PhysicsFeatureBase> features = new ArrayList<PhysicsFeatureBase>();
    features.add(new PhysicsFeatureBase("aH", "aH", "aH", m));
    features.add(new PhysicsFeatureBase("x", "x", "x", m));
    features.add(new PhysicsFeatureBase("aH", "aH", "aH", m));
    // Input [aH, x, aH] becomes [x, aH FluidValueFeature, cs SolidStrainFeature]: both plain aH
    // entries are dropped, x keeps its place, and one FluidValueFeature and one SolidStrainFeature
    // are appended.
    new AcousticsFeatureSetup().reconfigureFeatures(features, m);
    List<String> names = new ArrayList<String>();
    features.forEach(f -> names.add(f.getName() + " " + f.getClass().getSimpleName()));
    assertEquals(List.of("x PhysicsFeatureBase", "aH FluidValueFeature", "cs SolidStrainFeature"), names);

    ArrayList<ResourceBase> resources = new ArrayList<ResourceBase>();
    resources.add(new ResourceBase("du", "du", "du", m));
    resources.add(new ResourceBase("v", "v", "v", m));
    resources.add(new ResourceBase("k", "k", "k", m));
    // The copy is taken before filtering, so both filters start from the same [du, v, k].
    ArrayList<ResourceBase> velocity = new ArrayList<ResourceBase>(resources);
    new SpeedOfSoundFilter().filterVariables(resources, m);
    // SpeedOfSoundFilter drops du and replaces v with a fixed-value resource placed after k.
    assertEquals("[k, v = 343[m/s]]", resources.toString());
    new VelocityVariableFilter().filterVariables(velocity, m);
    // VelocityVariableFilter removes only v and keeps the order of the rest.
    assertEquals("[du, k]", velocity.toString());
  }

  @Test
  void solverSuggestionsNeedStudyAndStep() {
    // With a null physics, both modes return null rather than throwing, for a bare study id and
    // for a three-part path.
    assertNull(new FrequencyAcousticsMode().getAutoSolverSuggestions(null, "std1"));
    assertNull(new AcousticsMultiphysicsMode().getAutoSolverSuggestions(null, "a/b/c"));
  }
}
