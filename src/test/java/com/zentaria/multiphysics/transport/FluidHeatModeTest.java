/*
 * Checks the non-isothermal flow and conjugate heat transfer interfaces for laminar flow and four
 * RANS turbulence models. Single-case tests read one HostRun report. The loop tests run each id
 * and assert that a feature, variable, study or solver entry is present exactly when the model
 * falls in a given family, with the id name as the failure message. The last test builds a mode,
 * model, physics and feature node by hand and calls TurbulenceSourceTerms.defineVariables directly
 * to see which variables it writes.
 */
package com.zentaria.multiphysics.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.transport.util.HeatDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The non-isothermal flow and conjugate heat transfer interfaces (FluidHeatMode). */
class FluidHeatModeTest {
  /**
   * Eight ids: both interface families crossed with the four turbulence models. The loops classify
   * them by the suffix of the enum name, so renaming a constant changes what is expected.
   */
  private static final MultiphysicsApplModeID[] TURBULENT = {
      MultiphysicsApplModeID.NonIsothermalFlowTurbulentkeps, MultiphysicsApplModeID.NonIsothermalFlowTurbulentkom,
      MultiphysicsApplModeID.NonIsothermalFlowTurbulentlowRekeps, MultiphysicsApplModeID.NonIsothermalFlowTurbulentSpalartAllmaras,
      MultiphysicsApplModeID.ConjugateHeatTransferTurbulentkeps, MultiphysicsApplModeID.ConjugateHeatTransferTurbulentkom,
      MultiphysicsApplModeID.ConjugateHeatTransferTurbulentlowRekeps, MultiphysicsApplModeID.ConjugateHeatTransferTurbulentSpalartAllmaras};

  /**
   * Substring match over every line, so the part may sit anywhere in a longer line; used where the
   * full line is long or varies.
   */
  private static boolean has(List<String> lines, String part) {
    return lines.stream().anyMatch(l -> l.contains(part));
  }

  @Test
  void laminarNonIsothermalFlow() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.NonIsothermalFlow, SDimType.THREED);
    assertEquals("nitf", r.name);
    assertEquals(List.of("Chem_FLUID_FLOW", "Heat_a"), r.requires);
    assertEquals("spatial", r.frame);
    // Laminar flow has no study step lists at all.
    assertTrue(r.studies.isEmpty());
    assertEquals(List.of("Stationary", "Transient"), List.copyOf(r.licences.keySet()));
    assertEquals(List.of("{FluidFlowModule,HeatTransferModule}"), r.licences.get("Stationary"));
    assertEquals("NONE", r.other.get("turbulence"));
    // The coupling and the features that replace the heat interface's own ones.
    assertTrue(r.features.contains("eC [TurbulentTransportMode] on dim3{1}"));
    assertTrue(r.features.contains("iK [TurbulentWallFeatures] on dim2{1,2,3,4,5,6}"));
    assertTrue(has(r.features, "[NonIsothermalFlowWalls] on dim2"));
    assertTrue(has(r.features, "node [TurbulenceSourceTerms] of eC"));
    assertTrue(r.variables.contains("nitf1.ba = -1 on dim3{1}"));
    // Laminar: the segregated suggestion, with no turbulence group and no wall temperature.
    assertTrue(r.solver.get("Stationary").contains("segregated=[nitf1.u, nitf1.p, nitf1.T]"));
    assertTrue(r.solver.get("Stationary").contains("subjtech=once"));
    // No k term in the solver text confirms that no turbulence group was added for laminar flow.
    assertFalse(r.solver.get("Stationary").contains("nitf1.k"));
    assertEquals("TurbulenceWallResolution", r.other.get("output"));
  }

  @Test
  void turbulentKEpsilonCouplesTheWallFunctions() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.NonIsothermalFlowTurbulentkeps, SDimType.THREED);
    assertEquals("K_EPSILON", r.other.get("turbulence"));
    assertTrue(r.studies.isEmpty());
    assertTrue(r.features.contains("node [NonIsothermalFlowCoefficients] of eC"));
    assertTrue(r.features.contains("node [WallHeatVariables] of iK"));
    // The outer walls (every boundary of the one-domain model) carry the wall temperature eY.
    assertTrue(has(r.variables, "nitf1.eJ = nif("));
    // The wall temperature eY is an order-0 field on the boundaries, tied to el by the constraint
    // checked two lines below.
    assertTrue(r.equations.contains("shape: nitf1.eY order 0 on dim2{1,2,3,4,5,6}"));
    assertTrue(has(r.equations, "test(nitf1.eY)) on dim2{1,2,3,4,5,6}"));
    assertTrue(r.equations.contains("constraint: nitf1.eY-nitf1.el on dim2{1,2,3,4,5,6}"));
    // The turbulence suggestion: k and epsilon coupled, and the wall temperature solved with the flow.
    String stationary = r.solver.get("Stationary");
    // The k and epsilon group is damped with constants 0.7 and 0.3.
    assertTrue(stationary.contains("[nitf1.k, nitf1.ep] [damping const [0.7, 0.3]"));
    // eY sits between pressure and temperature in the segregated order.
    assertTrue(stationary.contains("segregated=[nitf1.u, nitf1.p, nitf1.eY, nitf1.T]"));
    // Wall functions: a finer mesh with five boundary layers at the walls.
    assertTrue(r.other.get("mesh").contains("iK: table CFD FINER on dim2{1,2,3,4,5,6}; boundary layers 5 stretching 1.2"));
  }

  @Test
  void conjugateHeatTransferSpalartAllmarasInitializesTheWallDistance() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ConjugateHeatTransferTurbulentSpalartAllmaras, SDimType.TWOD);
    // Both study lists begin with the wall distance initialization before the main step.
    assertEquals(List.of("WALL_DISTANCE_INIT", "Transient"), r.studies.get("hM"));
    assertEquals(List.of("WALL_DISTANCE_INIT", "Stationary"), r.studies.get("hx"));
    assertEquals(List.of("Stationary", "Transient", "WALL_DISTANCE_INIT"), List.copyOf(r.licences.keySet()));
    assertTrue(r.features.contains("node [TemperatureScaledExpression] of eC"));
    // has rather than contains, so no feature line may mention WallHeatVariables at all.
    assertFalse(has(r.features, "WallHeatVariables"));
    assertTrue(r.solver.get("Stationary").contains("[nitf1.nutilde] [damping const [0.5, 0.3]"));
    // The initialization step solves the wall distance of the nitf1 physics.
    assertTrue(r.solver.get("WALL_DISTANCE_INIT").contains("initialization=wall distance of nitf1"));
    // Wall-resolved: an extra fine mesh with nine boundary layers.
    assertTrue(r.other.get("mesh").contains("iK: table CFD EXTRAFINE on dim1{1,2,3,4}; boundary layers 9 stretching 1.15"));
  }

  /** The wall distance is initialized for the wall-resolved models (low-Re k-epsilon, Spalart-Allmaras) only, in the studies and in the analyses offered alike. */
  @Test
  void wallDistanceStudyFollowsTheTurbulenceModel() {
    for (MultiphysicsApplModeID id : TURBULENT) {
      InterfaceReport r = HostRun.run(id, SDimType.THREED);
      // Trace: ...lowRekeps and ...SpalartAllmaras give true, while ...keps and ...kom give false,
      // because "keps" alone does not end with "lowRekeps".
      boolean wallResolved = id.name().endsWith("lowRekeps") || id.name().endsWith("SpalartAllmaras");
      // Equality on booleans: the studies must be non-empty exactly for wall-resolved models, and
      // empty for the rest.
      assertEquals(wallResolved, !r.studies.isEmpty(), id.name());
      assertEquals(wallResolved, r.licences.containsKey("WALL_DISTANCE_INIT"), id.name());
    }
  }

  /** Each RANS model adds its own coefficient node to the coupling, and laminar flow none. */
  @Test
  void coefficientNodePerTurbulenceModel() {
    // The laminar row holds null, so node.equals(null) is false for every node and none may
    // appear.
    String[][] expected = {
        {"NonIsothermalFlow", null}, {"NonIsothermalFlowTurbulentkeps", "NonIsothermalFlowCoefficients"},
        {"NonIsothermalFlowTurbulentkom", "WallFunctionCoefficients"}, {"NonIsothermalFlowTurbulentlowRekeps", "ViscousLossVariables"},
        {"NonIsothermalFlowTurbulentSpalartAllmaras", "TemperatureScaledExpression"}};
    // Each row is checked against all four nodes, so a model must add its own node and none of the
    // others.
    String[] all = {"NonIsothermalFlowCoefficients", "WallFunctionCoefficients", "ViscousLossVariables", "TemperatureScaledExpression"};
    for (String[] row : expected) {
      // valueOf needs the exact enum constant name, or it throws IllegalArgumentException.
      InterfaceReport r = HostRun.run(MultiphysicsApplModeID.valueOf(row[0]), SDimType.THREED);
      for (String node : all) {
        assertEquals(node.equals(row[1]), r.features.contains("node [" + node + "] of eC"), row[0] + " " + node);
      }
    }
  }

  /** Only the wall-function models (k-epsilon, k-omega) couple the wall heat transfer; in 2D too. */
  @Test
  void wallHeatTransferOnlyWithWallFunctions() {
    for (MultiphysicsApplModeID id : TURBULENT) {
      InterfaceReport r = HostRun.run(id, SDimType.TWOD);
      // && binds tighter than ||, so this reads (keps and not lowRekeps) or kom. Trace: keps gives
      // true, kom gives true, lowRekeps gives false, SpalartAllmaras gives false.
      boolean wallFunctions = id.name().endsWith("keps") && !id.name().endsWith("lowRekeps") || id.name().endsWith("kom");
      assertEquals(wallFunctions, r.features.contains("node [WallHeatVariables] of iK"), id.name());
      // In 2D the single domain has boundaries 1 to 4, and dA must sit on exactly that dim1
      // selection.
      assertEquals(wallFunctions, r.variables.stream().anyMatch(v -> v.startsWith("nitf1.dA = ") && v.endsWith(" on dim1{1,2,3,4}")), id.name());
      // The wall temperature joins the solver text exactly when the wall heat node does.
      assertEquals(wallFunctions, r.solver.get("Stationary").contains("nitf1.eY"), id.name());
    }
  }

  /** The turbulent conductivity switched on with neither Prandtl model active defines no conductivity, and the other terms still. */
  @Test
  void turbulentConductivityNeedsATurbulentPrandtlModel() {
    // create alone does not attach the mode; the next three lines attach it to a hand-made model
    // and physics.
    MultiphysicsMode mode = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.NonIsothermalFlowTurbulentkeps);
    Model model = new Model(SDimType.THREED);
    Physics physics = new Physics("nitf1", model, mode);
    mode.attach(MultiphysicsApplModeID.NonIsothermalFlowTurbulentkeps.getID(), model, physics);
    // One eC feature named eC1, on entity 1 of dimension 3.
    PhysicsFeature node = new PhysicsFeature("eC1", "eC", physics, new LocalSelection(3, 1));
    // Setting bv to "1" switches the turbulent conductivity on with no Prandtl model set on the
    // node.
    node.set(HeatDB.Var.bv.name(), "1");
    List<String> variables = new ArrayList<String>();
    // TurbulenceSourceTerms is an inner class, so it needs a TurbulentTransportMode instance; the
    // Appl2Model collects the variable lines into variables.
    new TurbulentTransportMode(mode).new TurbulenceSourceTerms().defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    // cO is still defined, and bv must not appear in any line.
    assertTrue(has(variables, "nitf1.cO = "), variables.toString());
    assertFalse(has(variables, "nitf1.bv"), variables.toString());
  }
}
