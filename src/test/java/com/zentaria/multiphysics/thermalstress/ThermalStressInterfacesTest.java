/*
 * Checks the thermal stress and the Joule heating with thermal expansion interfaces through
 * HostRun reports, then queries ThermalSolidDiscretizationInfo directly. The third test creates a
 * mode with HostRun.create and passes that same instance to HostRun.run. It then looks up
 * discretization info for the temperature and displacement fields. A property set on the mode
 * afterwards changes what the already fetched info object returns, so the info reads mode state at
 * call time.
 */
package com.zentaria.multiphysics.thermalstress;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.multiphysics.util.ThermalSolidDiscretizationInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ThermalStressInterfacesTest {
  /**
   * Study keys expected for both interfaces; each test compares them against a copy of keySet, so
   * the order is part of the check.
   */
  private static final List<String> ANALYSES = List.of("Stationary", "Transient", "Eigenfrequency", "Solid_SolidStudy");

  @Test
  void thermallyInducedStresses() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ThermallyInducedStresses, SDimType.THREED);
    assertEquals(List.of("Sme_solidMechanics", "Heat_heatTransfer"), r.requires);
    assertEquals(ANALYSES, new ArrayList<String>(r.studies.keySet()));
    assertEquals(List.of("{structuralMechanics}"), r.licences.get("Transient"));
    // The heat source of the heat interface becomes the solid's Q, in 2D only.
    assertTrue(r.resources.contains("ah = mph1.Q on by in 2D"));
    // Displacement and temperature share one discretization; 3D stops at the fourth level.
    assertEquals("ax_disp levels [1, 2, 3, 4]", r.other.get("discretization"));
    // The same interface in 2D gains a fifth level; the space dimension is the only input that
    // changes.
    assertEquals("ax_disp levels [1, 2, 3, 4, 5]", HostRun.run(MultiphysicsApplModeID.ThermallyInducedStresses, SDimType.TWOD).other.get("discretization"));
  }

  @Test
  void jouleHeatingThermalExpansion() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.JouleHeatingThermalExpansion, SDimType.THREED);
    assertEquals("etm", r.name);
    assertEquals(List.of("Sme_solidMechanics", "Acdc_electricCurrents", "Heat_heatTransfer"), r.requires);
    assertEquals(ANALYSES, new ArrayList<String>(r.studies.keySet()));
    // Joule heating adds mems to the structural mechanics licence for eigenfrequency.
    assertEquals(List.of("{structuralMechanics,mems}"), r.licences.get("Eigenfrequency"));
    assertEquals(List.of("JouleHeating [OverwrittenFeature] on dim3{1}"), r.features);
    assertTrue(r.resources.contains("ah = etm1.Q on by in 2D"));
    // The solid's group, then temperature with potential, then the heat groups.
    assertEquals("[{vargroups=[[etm1.disp], [etm1.T, etm1.V] [], [etm1.T]]}]", r.solver.get("Stationary"));
    assertEquals("ResultsCreator", r.other.get("output"));
    // The whole results text is compared: three plot groups, each with its plot and label, joined
    // by semicolons.
    assertEquals("pg1 3D plot group on etm1; pg1 surface dm; pg1 label Stress; pg2 3D plot group on etm1; pg2 arrowvolume bM;"
        + " pg2 label Current_density; pg3 3D plot group on etm1; pg3 surface T; pg3 label Temperature", r.other.get("results"));
    assertEquals("true", r.other.get("pml"));
  }

  @Test
  void temperatureIsOneOrderBelowDisplacementUnlessTheStrainFormulationIsChosen() {
    // create returns the mode without running it; the cast gives access to setProp, getApplField
    // and getDiscretizationInfo.
    MultiphysicsMode mode = (MultiphysicsMode) HostRun.create(MultiphysicsApplModeID.ThermallyInducedStresses);
    // This instance is the one run, so the later queries see the state the run leaves on it.
    HostRun.run(mode, MultiphysicsApplModeID.ThermallyInducedStresses, SDimType.THREED);
    ThermalSolidDiscretizationInfo temperature = info(mode, PhysicalQuantityID.TEMPERATURE.fieldName());
    // By default temperature at level "3" has order 2, one below displacement's 3 on the next
    // line.
    assertEquals(2, temperature.getShapeOrder("3"));
    assertEquals(3, info(mode, PhysicalQuantityID.DISPLACEMENT.fieldName()).getShapeOrder("3"));
    // 3D ends at U4T3: its higher level is itself, also through the U4T4 case it falls into.
    assertEquals("4", temperature.getHigherLevel("4"));
    // Below the top, the higher level is simply the next one: "1" gives "2".
    assertEquals("2", temperature.getHigherLevel("1"));
    // Setting aF and then its bc entry to be chooses the strain formulation that the test name
    // refers to.
    mode.setProp(VariableDB.ApiRes.aF.name(), "set");
    mode.getModelApplMode().prop(VariableDB.ApiRes.aF.name()).set(VariableDB.ApiRes.bc.name(), VariableDB.ApiRes.be.name());
    // The same temperature object fetched before the change now reports 3, equal to displacement.
    assertEquals(3, temperature.getShapeOrder("3"));
    // With equal orders, each of the four 3D levels pairs U and T of the same number.
    assertArrayEquals(new String[] {"U1_+_T1", "U2_+_T2", "U3_+_T3", "U4_+_T4"}, temperature.getLevelDescriptions());
  }

  /**
   * Looks up the field by name, then its discretization info; the cast throws ClassCastException
   * if the mode returns another kind of info.
   */
  private static ThermalSolidDiscretizationInfo info(MultiphysicsMode mode, String field) {
    return (ThermalSolidDiscretizationInfo) mode.getDiscretizationInfo(mode.getApplField(field));
  }
}
