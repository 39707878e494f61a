package com.zentaria.multiphysics.transport;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.HostApplMode;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.property.TurbulenceModelProperty;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Walls between two fluid domains of the coupling (internal walls), which the stand-in host's
 * one-domain model has none of: the heat flux of a boundary condition there takes the temperature
 * of the fluid side, in the variables pass as in the weak pass, and never the wall temperature eY
 * of the outer walls.
 */
class InternalWallsTest {
  @Test
  void boundaryHeatFluxOnInternalWallsTakesTheFluidSideTemperature() {
    Model model = new Model(SDimType.THREED);
    HostApplMode heat = new HostApplMode("Heat_a");
    Physics physics = new Physics("ht1", model, heat);
    heat.attach("Heat_a", model, physics);
    // Turbulent k-epsilon flow: its walls carry the coupled wall heat transfer.
    physics.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
    physics.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.cW.name());
    heat.setProp(TransportDB.Res.hX.name(), new TurbulenceModelProperty(physics));
    String key = physics.xmeshScopeDot().replace(".", "_");
    Selection outer = model.selection().create(key + "NonIsothermalFlowOuterWalls");
    outer.geom(null, 2);
    outer.set(new int[] {1, 2});
    Selection internal = model.selection().create(key + "NonIsothermalFlowInternalWalls");
    internal.geom(null, 2);
    internal.set(new int[] {3});

    // A group whose own selection does not meet the walls, so its member takes the walls as they are.
    PhysicsFeature group = new PhysicsFeature("grp1", "BoundaryGroup", physics, new LocalSelection(3, 1));
    physics.feature().add(group);
    PhysicsFeature flux = new PhysicsFeature("hf1", HeatDB.Res.H.name(), physics, new LocalSelection(2, 1, 2, 3, 4, 5, 6));
    group.feature().add(flux);
    flux.set(HeatDB.Var.aW.name(), "1");
    flux.set(HeatDB.Var.er.name(), "300[K]");

    List<String> variables = new ArrayList<String>();
    List<String> equations = new ArrayList<String>();
    new NonIsothermalFlowBoundary2(heat, HeatDB.Res.H, HeatDB.Var.dc).defineVariables(new Appl2Model(heat, flux, variables, equations), heat, flux);

    String onOuter = variables.stream().filter(v -> v.contains("db_hf1_grp1") && v.endsWith(" on dim2{1,2}")).findFirst().orElseThrow();
    String onInternal = variables.stream().filter(v -> v.contains("db_hf1_grp1") && v.endsWith(" on dim2{3}")).findFirst().orElseThrow();
    assertTrue(onOuter.contains("ht1.eY"), onOuter);
    assertTrue(onInternal.contains("up(ht1.T)") && onInternal.contains("down(ht1.T)"), onInternal);
    assertFalse(onInternal.contains("eY"), onInternal);
  }
}
