package com.zentaria.multiphysics.deposition;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.multiphysics.util.MultiphysicsDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ElectrodepositionInterfacesTest {
  /** The model node of a feature, among the interface's nodes and the nodes under them. */
  private static PhysicsFeature node(MultiphysicsMode mode, String featureId) {
    List<PhysicsFeature> nodes = new ArrayList<PhysicsFeature>(mode.getModelApplMode().feature());
    for (int i = 0; i < nodes.size(); i++) {
      if (nodes.get(i).getApplfeatureID().equals(featureId)) {
        return nodes.get(i);
      }
      nodes.addAll(nodes.get(i).feature());
    }
    return null;
  }

  @Test
  void electrodepositionSecondary() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ElectrodepositionSecondary, SDimType.THREED);
    assertEquals("edsec", r.name);
    assertEquals(List.of("Bfc_d", "Bfc_c", "Bfc_e"), r.requires);
    assertEquals(List.of("a", "Transient"), r.studies.get("TimeDependentWithInitialization"));
    assertEquals(List.of("a", "TimeDependentFixedGeometry"), r.studies.get("TimeDependentWithInitializationFixedGeometry"));
    assertEquals(List.of("Stationary", "Transient"), List.copyOf(r.licences.keySet()));
    // The surface and its subfeatures go on the boundaries; flux and reaction rate on their edges (none here).
    assertEquals("DepositingElectrodeSurface [DepositingElectrodeSurfaceInterface] on dim2{1,2,3,4,5,6}", r.features.get(0));
    assertTrue(r.features.contains("ElectrodeKinetics [ElectrodeKinetics] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("aN [BaseConcentrationFeature] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("aM [ElectrodeFluxFeature] on dim1{}"));
    // One surface and one deposited concentration, named by the tables' suppliers, the plot variable,
    // and their initial values, once the events have sized the subfeatures' vectors.
    assertEquals(List.of("edsec1.af = noplot edsec1.cg on dim2{1,2,3,4,5,6}", " = root.comp1.edsec1.cs on dim2{1,2,3,4,5,6}",
        " = root.comp1.edsec1.cdep on dim2{1,2,3,4,5,6}", "init edsec1.cs = 0 on dim2{1,2,3,4,5,6}", "init edsec1.cdep = 0 on dim2{1,2,3,4,5,6}"), r.variables);
  }

  @Test
  void electrodepositionTertiaryLinksToConcentration() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ElectrodepositionTertiaryNP, SDimType.THREED);
    assertEquals("edsec", r.name);
    assertEquals(List.of("Bfc_d", "Bfc_c", "Bfc_e", "Bfc_MassTransport"), r.requires);
    assertTrue(r.features.contains("ConcentrationElectrodeKinetics [ConcentrationElectrodeKinetics] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("aN [ConcentrationFeature] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("node [PhysicalQuantityNode] of aN"));
    assertFalse(r.features.stream().anyMatch(f -> f.startsWith("ElectrodeKinetics ")));
  }

  @Test
  void fluxRateChargeAndSelectionOnlyAboveOneDimension() {
    List<String> features = HostRun.run(MultiphysicsApplModeID.ElectrodepositionSecondary, SDimType.ONED).features;
    assertFalse(features.stream().anyMatch(f -> f.startsWith("aM ") || f.startsWith("R ") || f.startsWith("bl ")));
    assertTrue(features.contains("bo [ElectrodeSpeciesFeature] on dim0{1,2}"));
    assertTrue(HostRun.run(MultiphysicsApplModeID.ElectrodepositionSecondary, SDimType.TWOD).features.contains("bl [ElectrodeChargeFeature] on dim1{1,2,3,4}"));
  }

  @Test
  void subfeatureSettings() {
    MultiphysicsMode mode = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.ElectrodepositionSecondary);
    HostRun.run(mode, MultiphysicsApplModeID.ElectrodepositionSecondary, SDimType.THREED);
    // ElectrodeParameterSpecs: G is declared (boundaries have a tangential extent) and gets its default.
    PhysicsFeature species = node(mode, "bo");
    assertArrayEquals(new String[][] {{"1e-11[m^2/s]"}}, species.getSpec("G").getDefault());
    assertArrayEquals(new String[][] {{"0.06355[kg/mol]"}}, species.getSpec("aM").getDefault());
    assertNotNull(species.getSpec("bG").getSymbolProvider());
    // The reaction feature's own cn and cp handlers replace the standard one, and set the symbols.
    PhysicsFeature reaction = node(mode, "DepositingElectrodeReaction");
    assertNotNull(reaction.getSpec("cn").getSymbolProvider());
    assertNotNull(reaction.getSpec("cp").getSymbolProvider());
    assertArrayEquals(new String[][] {{"0"}}, reaction.getSpec("az").getDefault());
    // FlagFeature declares bJ before it gets its description provider.
    assertNotNull(node(mode, "R").getSpec("bJ").getDescriptionProvider());
    assertArrayEquals(new String[][] {{"0"}}, node(mode, "R").getSpec("ba").getDefault());

    // The pre-multiphysics events give each subfeature the surface's rows, and its vectors one element each.
    assertEquals("cs", reaction.getString("cs"));
    assertEquals("0", reaction.getString("cn"));
    assertEquals("0", node(mode, "bl").getString("z"));
    assertEquals("0", node(mode, "aN").getString("Rdep"));

    MultiphysicsMode line = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.ElectrodepositionSecondary);
    HostRun.run(line, MultiphysicsApplModeID.ElectrodepositionSecondary, SDimType.ONED);
    assertNull(node(line, "bo").getSpec("G"));
  }

  @Test
  void newRowsGetUniqueNames() {
    MultiphysicsMode mode = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.ElectrodepositionSecondary);
    HostRun.run(mode, MultiphysicsApplModeID.ElectrodepositionSecondary, SDimType.THREED);
    assertArrayEquals(new String[] {"cs1"}, new UniqueVariableNameSupplier(mode, MultiphysicsDB.Var.cs,
        MultiphysicsDB.Res.DepositingElectrodeSurface.name()).getUniqueNames());
    // A feature id that matches no feature leaves the plain name free.
    assertArrayEquals(new String[] {"cdep"}, new UniqueVariableNameSupplier(mode, MultiphysicsDB.Var.cdep, "none").getUniqueNames());
  }
}
