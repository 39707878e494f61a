/*
 * Exercises heating interfaces that pair heat transfer with an electromagnetic or transport
 * interface: Joule, induction and microwave heating, and heat transfer in participating media.
 * Most tests run HostRun once for a dimension type and read the InterfaceReport. Others keep the
 * created mode and, after running it, call getAutoSolverSuggestions, getDiscretizationInfo or a
 * variable filter on it directly. A small helper counts report lines by prefix.
 */
package com.zentaria.multiphysics.electroheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.ResourceBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.physics.util.PhysicsDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ElectroHeatInterfacesTest {
  /**
   * Counts the lines that begin with prefix, for features that appear more than once, where
   * contains could not check how many there are.
   */
  private static long count(List<String> lines, String prefix) {
    return lines.stream().filter(l -> l.startsWith(prefix)).count();
  }

  @Test
  void jouleHeating() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.JouleHeating, SDimType.THREED);
    assertEquals("jh", r.name);
    assertEquals(List.of("Heat_a", "Acdc_a"), r.requires);
    // Copied into an ArrayList so the comparison follows the key set's iteration order.
    assertEquals(List.of("Mph_FREQUENCY_STATIONARY", "Mph_FREQUENCY_TRANSIENT"), new ArrayList<String>(r.studies.keySet()));
    // The AC/DC mode adds nothing for Stationary, an empty row for Transient and {e} otherwise.
    assertEquals(List.of(), r.licences.get("Stationary"));
    assertEquals(List.of("{}"), r.licences.get("Transient"));
    assertEquals(List.of("{e}"), r.licences.get("Frequency"));
    assertEquals(List.of("{e}"), r.licences.get("Mph_a"));
    assertEquals(List.of("{e}"), r.licences.get("Mph_b"));
    // The Joule heating model line is expected exactly twice, so a count is used instead of
    // contains.
    assertEquals(2, count(r.features, "JouleHeatingModel [JouleHeatingMode] on dim3{1}"));
    assertTrue(r.features.contains("BoundaryElectroHeatSource [BoundaryElectroHeatSource] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("ElectricCurrents [ElectricCurrentsFeature] on dim3{1}"));
    assertTrue(r.features.contains("w [HeatModelFeature] on dim3{1}"));
    assertEquals("CoupledFeature {e}", r.other.get("feature licences"));
    assertEquals(List.of("ah = jh1.Q on by in 2D"), r.resources);
    assertEquals(List.of("jh1.dl = jh1.cH on dim2{1,2,3,4,5,6}"), r.variables);
    assertEquals(List.of("heat source: 0 on dim3{1}"), r.equations);
    // Only the prefix is checked: the Transient suggestion starts with the iterative fgmres solver
    // and the geometric multigrid preconditioner, then the 3D heat defaults.
    assertTrue(r.solver.get("Transient").startsWith("[{lin main=Iterative[linsolver=fgmres], lin prefun=Multigrid[prefun=gmg], heat defaults=3D"));
    assertEquals("HeatResultsCreator", r.other.get("output"));
    assertEquals("heat results 3D of jh1", r.other.get("results"));
  }

  @Test
  void jouleHeatingStartsFromABlankSuggestionOutside3D() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.JouleHeating, SDimType.TWOD);
    // In 2D the suggestion holds only the heat defaults and the study step, without the linear
    // solver entries seen in the 3D Transient case.
    assertEquals("[{heat defaults=2D, heat study=std1/step1}]", r.solver.get("Stationary"));
  }

  @Test
  void inductionHeating() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.InductionHeating, SDimType.THREED);
    assertEquals("ih", r.name);
    assertEquals(List.of("Heat_a", "Acdc_f"), r.requires);
    assertEquals(List.of("Mph_a"), r.studies.get("Mph_a"));
    assertEquals(List.of("Mph_b"), r.studies.get("Mph_b"));
    // Every licence key of induction heating maps to the same single {e} row.
    for (List<String> rows : r.licences.values()) {
      assertEquals(List.of("{e}"), rows);
    }
    // The key order is checked too, beginning with the two Mph keys.
    assertEquals(List.of("Mph_b", "Mph_a", "Transient", "Stationary"), new ArrayList<String>(r.licences.keySet()));
    assertEquals(2, count(r.features, "InductionHeatingModel [MagneticPotentialHeatPhysics]"));
    // The prefix leaves out the selection, so the count covers these features on any entity level.
    assertEquals(3, count(r.features, "FieldCoupling_A [FieldCouplingFeature]"));
    assertTrue(r.features.contains("w [HeatDomainFeature] on dim3{1}"));
    assertEquals("FeatureGroup {e}", r.other.get("feature licences"));
    assertEquals(List.of("ah = ih1.Q on by in 2D"), r.resources);
    assertEquals(List.of("ih1.dl = ih1.cH on dim2{1,2,3,4,5,6}"), r.variables);
    assertEquals("heat results 3D of ih1", r.other.get("results"));
    assertEquals("[{maxwell=default}]", r.solver.get("Mph_a"));
    // Transient and Stationary differ only in the maxwell value and the study tag, std3 or std4.
    // Both carry BDF time stepping with maxorder 2 and complex values.
    assertEquals("[{maxwell=transient, heat physics=ih1, heat defaults=3D, heat study=std3/step1, time=[timemethod=BDF, maxorder=2, complex=true], maxwell configured=yes}]", r.solver.get("Transient"));
    assertEquals("[{maxwell=stationary, heat physics=ih1, heat defaults=3D, heat study=std4/step1, time=[timemethod=BDF, maxorder=2, complex=true], maxwell configured=yes}]", r.solver.get("Stationary"));
  }

  @Test
  void inductionHeatingSolverRules() {
    ElectroHeatAcdcSolverMode mode = (ElectroHeatAcdcSolverMode) HostRun.create(MultiphysicsApplModeID.InductionHeating);
    InterfaceReport r = HostRun.run(mode, MultiphysicsApplModeID.InductionHeating, SDimType.TWOD);
    // Outside 3D no Maxwell suggestion is used, but the heat and time settings still are.
    assertEquals("[{heat physics=ih1, heat defaults=2D, heat study=std4/step1, time=[timemethod=BDF, maxorder=2, complex=true], maxwell configured=yes}]", r.solver.get("Stationary"));
    // A bare study tag and a three-part path both return null, unlike the study/step tags that
    // appear in the reports.
    assertNull(mode.getAutoSolverSuggestions(mode.getModelApplMode(), "std1"));
    assertNull(mode.getAutoSolverSuggestions(mode.getModelApplMode(), "std1/step1/x"));
  }

  @Test
  void microwaveHeating() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.MicrowaveHeating, SDimType.THREED);
    assertEquals("mh", r.name);
    assertEquals(List.of("Heat_a", "Rf_a"), r.requires);
    assertEquals(List.of("Mode_b", "Mph_a"), r.studies.get("Mode_b"));
    assertEquals(List.of("Mph_b", "Mph_a", "Mode_b"), new ArrayList<String>(r.licences.keySet()));
    assertEquals(List.of(), r.licences.get("Mph_a"));
    assertTrue(r.features.contains("MicrowaveHeatingModel [MagneticPotentialHeatPhysics] on dim3{1}"));
    assertTrue(r.features.contains("FieldCoupling_E [FieldCouplingFeature] on dim3{1}"));
    assertTrue(r.features.contains("w [HeatModelFeature] on dim3{1}"));
    assertNull(r.other.get("feature licences"));
    assertEquals(List.of("DefaultFrequency = 1[GHz]"), r.resources);
    assertEquals(List.of("mh1.dl = mh1.cH on dim2{1,2,3,4,5,6}"), r.variables);
    assertEquals("HeatResultsCreator", r.other.get("output"));
    assertEquals("heat results 3D of mh1", r.other.get("results"));
    assertEquals("[default]", r.solver.get("Mph_a"));
  }

  @Test
  void microwaveHeatingSolverRules() {
    HeatMultiphysicsMode mode = (HeatMultiphysicsMode) HostRun.create(MultiphysicsApplModeID.MicrowaveHeating);
    HostRun.run(mode, MultiphysicsApplModeID.MicrowaveHeating, SDimType.THREED);
    Physics physics = mode.getModelApplMode();
    // Two studies are added after the run, one frequency and one transient, each with step1, so
    // their tags can be passed as fr/step1 and tr/step1.
    physics.getModel().addStudy("fr", new StudyFeature("step1", ComAnalysisID.Frequency));
    physics.getModel().addStudy("tr", new StudyFeature("step1", ComAnalysisID.Transient));
    assertEquals("[{maxwell=frequency}]", java.util.Arrays.toString(mode.getAutoSolverSuggestions(physics, "fr/step1")));
    // Before any aT feature exists, the transient suggestion has no nullfun entry.
    assertFalse(mode.getAutoSolverSuggestions(physics, "tr/step1")[0].toString().contains("nullfun"));
    // A transient step with an active aT feature gets the null-space function, once.
    physics.feature().add(new PhysicsFeature("at1", PhysicsDB.Res.aT.name(), physics, new LocalSelection(3, 1)));
    physics.feature().add(new PhysicsFeature("at2", PhysicsDB.Res.aT.name(), physics, new LocalSelection(3, 1)));
    // The full string also fixes the order of entries: heat init, time, maxwell settings, the
    // advanced nullfun, heat finish and the study tag tr/step1.
    assertEquals("[{heat init=mh1, time=[complex=true], maxwell settings=applied, advanced=[nullfun=flnullorth], heat finish=3D, heat study=tr/step1}]",
        java.util.Arrays.toString(mode.getAutoSolverSuggestions(physics, "tr/step1")));
  }

  @Test
  void heatTransferInParticipatingMedia() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.HeatTransferInParticipatingMedia, SDimType.THREED);
    assertEquals("htpm", r.name);
    assertEquals(List.of("Heat_h", "Heat_a"), r.requires);
    // Participating media adds no studies, and both of its licence keys hold the single {n} row.
    assertTrue(r.studies.isEmpty());
    assertEquals(List.of("{n}"), r.licences.get("Stationary"));
    assertEquals(List.of("{n}"), r.licences.get("Transient"));
    // Only the first seven features are compared, in order, through subList. Later entries are not
    // checked.
    assertEquals(List.of("ck [HeatContributingFeature] on dim3{1}", "TransportFeature [TransportFeature] on dim3{1}", "X [TransportResFeature] on dim3{1}",
        "HeatDomain [HeatDomainFeature] on dim3{1}", "HeatBoundary [HeatBoundaryFeature] on dim3{1}", "HeatEdge [HeatEdgeFeature] on dim3{1}",
        "node [StandardAppModeNode] on dim3{1}"), r.features.subList(0, 7));
    assertEquals(List.of("heat source: htpm1.dC on dim3{1}"), r.equations);
    assertTrue(r.resources.isEmpty());
    assertEquals("root.comp1.htpm1.aA", r.other.get("plot name"));
    // The discretization reported for the mode is the temperature prefix at level 2.
    assertEquals("prefix_T level 2", r.other.get("discretization"));
  }

  @Test
  void heatFluxKeepsTheInheritedDiscretization() {
    HeatTransferMode mode = (HeatTransferMode) HostRun.create(MultiphysicsApplModeID.HeatTransferInParticipatingMedia);
    HostRun.run(mode, MultiphysicsApplModeID.HeatTransferInParticipatingMedia, SDimType.TWOD);
    // For the heat flux field, the inherited order_q info with levels 1 to 3 and default 2 is
    // kept. A null field falls back to the mode's temperature discretization. String.valueOf turns
    // a null result into the text null, which would fail both checks.
    assertEquals("order_q levels [1, 2, 3] default 2", String.valueOf(mode.getDiscretizationInfo(mode.getApplField(PhysicalQuantityID.HEATFLUX.fieldName()))));
    assertEquals("prefix_T level 2", String.valueOf(mode.getDiscretizationInfo(null)));
  }

  @Test
  void solidHeatFilterLeavesExactlyOneAhDefinition() {
    // The filter comes from the setup that a HeatStudyApplMode creates for the induction mode, and
    // that mode is run in 3D before filtering.
    HeatStudyApplMode definition = new HeatStudyApplMode();
    ElectroHeatAcdcSolverMode mode = (ElectroHeatAcdcSolverMode) HostRun.create(MultiphysicsApplModeID.InductionHeating);
    HostRun.run(mode, MultiphysicsApplModeID.InductionHeating, SDimType.THREED);
    ArrayList<ResourceBase> resources = new ArrayList<ResourceBase>();
    resources.add(new ResourceBase("ah", "old", "ah", mode));
    resources.add(new ResourceBase("other", "other", "o", mode));
    // Two ah entries and one other entry go in. After filtering, other stays first and both old ah
    // entries give way to a single ah bound to ih1.Q at the end.
    resources.add(new ResourceBase("ah", "older", "ah", mode));
    ((SolidHeatVariableFilter) definition.createModeSetup(mode)).filterVariables(resources, mode);
    assertEquals("[other, ah = ih1.Q on by in 2D]", resources.toString());
  }
}
