package com.zentaria.multiphysics.electromechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ElectromechanicsInterfaceTest {
  @Test
  void electromechanics() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.Electromechanics, SDimType.THREED);
    assertEquals("emi", r.name);
    assertEquals(List.of("Mems_e"), r.requires);
    // The licence check refuses, so only the prestressed frequency study is offered, once.
    assertEquals(Map.of("PrestressedFrequencyStudy", List.of("Stationary", "Frequencylinearized")), r.studies);
    assertEquals(7, r.licences.size());
    assertTrue(r.licences.values().stream().allMatch(rows -> rows.equals(List.of("{o}"))));
    assertTrue(r.features.contains("ElectromechanicsQuasistaticModel [ElectromechanicsQuasistaticMode] on dim3{1}"));
    assertTrue(r.features.contains("ElectromechanicalSolid [ElectromechanicalSolidPhysics] on dim3{1}"));
    assertTrue(r.features.contains("ElectromechanicalInterface [ElectromechanicalInterfaceFeature] on dim3{1}"));
    assertTrue(r.features.contains("PeriodicCondition [PeriodicBoundary] on dim3{1}"));
    assertTrue(r.features.contains("SmeBoundaryFeature [SmeBoundaryFeature] on dim2{1,2,3,4,5,6}"));
    // The electromechanical stress adds to the structural stress, as a right-hand side.
    assertTrue(r.variables.stream().anyMatch(v -> v.startsWith("emi1.fg += rhs ") && v.contains("epsilon0_const")));
    assertTrue(r.variables.contains("emi1.spatial = [x,y,z] on dim3{1}"));
    // The interface ties the frame to the displaced material and loads the solid with the field.
    assertTrue(r.equations.contains("constraint: (([X,Y,Z])+emi1.disp)-([x,y,z]) (test(-([x,y,z]))) on dim3{1}"));
    assertTrue(r.equations.contains("weak: dot(emi1.bA_*1,test(emi1.disp))@material on dim3{1}"));
    assertTrue(r.equations.contains("weak: dot(emi1.ce,-grad(test(emi1.V)))*1 on dim3{1}"));
    assertEquals("[{vargroups=[[emi1.spatial], [emi1.V] [] Multigrid[prefun=amg]]}]", r.solver.get("Stationary"));
    assertEquals("DisplacementResultMode", r.other.get("output"));
    assertEquals("true", r.other.get("pml"));
    assertEquals("true", r.other.get("infinite elements"));
  }

  @Test
  void outside3DThePlanarInterfaceKeepsFourPeriodicSlotsAndMaxwellSolverDefaults() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.Electromechanics, SDimType.TWOD);
    // Continuity for the whole displacement, the default of all four slots.
    assertTrue(r.equations.contains("constraint: emi1.disp-(emi1.disp(src.X,src.Y)) on dim2{1}"));
    // Planar 2D multiplies the field load by the thickness and extends it to three components.
    assertTrue(r.equations.contains("weak: dot((([0,0,0])+emi1.bA_)*emi1.d,test(emi1.disp))@material on dim2{1}"));
    assertEquals("[{maxwell=defaults of emi1}]", r.solver.get("Stationary"));
  }
}
