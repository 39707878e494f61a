/*
 * Checks the fluid-structure interaction interface. A 3D report covers requirements, licences,
 * feature order, resources, wall variables and equations. Further tests check the segregated
 * solver groups in 3D and 2D, and the variable suffixes that a directly built turbulent flow mode
 * gives per source database.
 */
package com.zentaria.multiphysics.fsi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.TransportDB;

import java.util.List;

import org.junit.jupiter.api.Test;

class FluidStructureInteractionTest {
  @Test
  void fluidStructureInteraction() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.FluidStructureInteraction, SDimType.THREED);
    assertEquals("fsi", r.name);
    // The fluid flow requirement comes before solid mechanics.
    assertEquals(List.of("Chem_FLUID_FLOW", "Sme_SOLID_MECHANICS"), r.requires);
    // Laminar flow: the plain studies stay, none is added.
    assertTrue(r.studies.isEmpty());
    // Both analysis keys need the structural mechanics and fluid flow licences together in one
    // row.
    assertEquals(List.of("{STRUCTURAL_MECHANICS,FLUID_FLOW}"), r.licences.get("Stationary"));
    assertEquals(List.of("{STRUCTURAL_MECHANICS,FLUID_FLOW}"), r.licences.get("Transient"));
    // The solid feature goes first; the replaced flow features come last.
    assertEquals("SmeSolidFeature [SmeSolidFeature] on dim3{1}", r.features.get(0));
    assertTrue(r.features.contains("FLUID_STRUCTURE_BOUNDARY [FsiWallTurbulenceFeature] on dim3{1}"));
    assertTrue(r.features.contains("node [DisplacementGradientVariables] of FLUID_STRUCTURE_BOUNDARY"));
    assertTrue(r.features.contains("layer [FsiWallCoupling] of FLUID_STRUCTURE_BOUNDARY"));
    assertTrue(r.features.contains("FsiDisplacementBase [FsiDisplacementFeature] on dim3{1}"));
    assertTrue(r.features.contains("FsiVelocityBase [FsiVelocityFeature] on dim3{1}"));
    assertTrue(r.features.contains("TransportBaseFeature [FsiTransportFeature] on dim3{1}"));
    assertTrue(r.features.contains("WallMeshFeature [BoundaryLayerMeshing] on dim3{1}"));
    // The resources list mixes a default bo entry on dim3 with three setup entries, compared in
    // order.
    assertEquals(List.of("default bo (dlemm) on dim3", "TransportFeatureSetup", "PHYSICS_MODE_SETTINGS", "VARIABLES"), r.resources);
    assertTrue(r.variables.contains("fsi1.displacementGradient = grad_material(fsi1.disp)*grad([x,y,z]) on dim3{1}"));
    // The wall: the fluid moves with the structure, and the fluid load acts on the solid.
    assertTrue(r.equations.contains("constraint: fsi1.u-fsi1.STRUCTURE_VELOCITY on dim3{1}"));
    assertTrue(r.equations.contains("weak: dot(-fsi1.iB,test(fsi1.disp))@material on dim3{1}"));
    // With a transient analysis the wall's he follows the displacement, tested in the material frame.
    assertTrue(r.variables.contains("he = noplot fsi1.he on dim3{1}"));
    assertTrue(r.equations.contains("weak: dot((fsi1.disp@material)-fsi1.he,test(fsi1.he))@material on dim3{1}"));
    assertEquals("FlowResultPlots", r.other.get("output"));
  }

  @Test
  void segregatedStepsDampByDimensionAndUpdateTheJacobianOnceOnlyInTime() {
    InterfaceReport r3 = HostRun.run(MultiphysicsApplModeID.FluidStructureInteraction, SDimType.THREED);
    // In 3D the stationary solver has three groups: displacement first, then velocity and pressure
    // damped by 0.5, then velocity and pressure again with no extra settings.
    assertEquals("[{vargroups=[[fsi1.disp], [fsi1.u, fsi1.p] [subdamp=0.5], [fsi1.u, fsi1.p]]}]", r3.solver.get("Stationary"));
    // The transient solver adds subjtech=once to the damped flow group.
    assertTrue(r3.solver.get("Transient").contains("[fsi1.u, fsi1.p] [subjtech=once, subdamp=0.5]"));
    InterfaceReport r2 = HostRun.run(MultiphysicsApplModeID.FluidStructureInteraction, SDimType.TWOD);
    // 2D damps by 0.7 instead, and its stationary solver has no subjtech at all.
    assertTrue(r2.solver.get("Stationary").contains("[subdamp=0.7]"));
    assertFalse(r2.solver.get("Stationary").contains("subjtech"));
  }

  @Test
  void variablesOfEachInterfaceTakeItsSuffix() {
    // Constructed directly with no host run, and the other two arguments are left empty, so each
    // result here depends only on the variable passed.
    TurbulentFlowMode mode = new TurbulentFlowMode();
    assertEquals("_solid", mode.getVariableSuffix(SolidDB.Var.ds, "", ""));
    assertEquals("_ale", mode.getVariableSuffix(PhysicsDB.Var.H, "", ""));
    assertEquals("_fluid", mode.getVariableSuffix(TransportDB.Var.hs, "", ""));
    assertEquals("_fluid", mode.getVariableSuffix(TransportDB.Var.eV, "", ""));
    // A solid variable can still get an empty suffix, so the suffix does not follow the database
    // class alone.
    assertEquals("", mode.getVariableSuffix(SolidDB.Var.Q, "", ""));
  }
}
