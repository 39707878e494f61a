/*
 * Tests the concentrated- and dilute-species reacting-flow interfaces in two ways. Full HostRun
 * reports in 3D and 2D are compared with fixed strings for features, variables, equations and
 * solver settings. Direct calls on the quantity group, FluidDensity, MassFractionTransportMode and
 * EffectiveDiffusivity use hand-built lists or a hand-attached Physics. The direct variable test
 * builds the Model and Physics itself and calls attach before defineVariables, since every
 * expected name carries the physics tag rfcs1 as prefix. The lists are mutable ArrayLists because
 * collectChildFeatures and addModeNodes edit them in place.
 */
package com.zentaria.multiphysics.masstransport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.util.QuantityProperty;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.physics.makers.MaterialPropertyMaker;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.interfaces.nodes.TransportNode;
import com.zentaria.transport.nodes.shared.PropertyNode;
import com.zentaria.transport.util.MassTransportDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReactingFlowInterfacesTest {
  @Test
  void reactingFlowConcentratedSpecies() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ReactingFlowCS, SDimType.THREED);
    assertEquals("rfcs", r.name);
    assertEquals(List.of("Chem_d", "Chem_n"), r.requires);
    // The Stationary and Transient studies get the same single licence row, compared as its
    // printed brace form.
    assertEquals(List.of("{j,g,h}"), r.licences.get("Stationary"));
    assertEquals(List.of("{j,g,h}"), r.licences.get("Transient"));
    assertEquals("spatial", r.frame);
    // The default domain feature (fluid density) and quantity entry (convection constraint, on the
    // boundaries), then the three mass-fraction groups reconfigureFeatures appends.
    assertTrue(r.features.contains("bv [FluidDensity] on dim3{1}"));
    assertTrue(r.features.contains("aV [SpeciesConvectionConstraint] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("fz [MassFractionTransportMode] on dim3{1}"));
    assertTrue(r.features.contains("aX [TransportSubMode] on dim3{1}"));
    assertTrue(r.features.contains("h [TransportSubMode] on dim3{1}"));
    assertTrue(r.features.contains("node [MaterialPropertyMaker] of bv"));
    // The flux group creates its own locked node of the flux subfeature when it is placed.
    assertTrue(r.features.contains("h created by I on dim3{1}"));
    assertEquals(List.of("L"), r.resources);
    // Res.F defaults to aK, so the factor is 1 and scales the per-species variables.
    assertEquals(List.of("rfcs1.ap = 1 on dim3{1}", "rfcs1.aj_w *= rfcs1.ap on dim3{1}", "rfcs1.ai_w *= rfcs1.ap on dim3{1}"),
        r.variables);
    // The weak term and the convection constraint sit on all six boundary entities of the single
    // 3D domain, while the last constraint is on the domain itself.
    assertEquals(List.of("weak: rfcs1.o_w on dim2{1,2,3,4,5,6}",
        "constraint: (-((0/rfcs1.by)*rfcs1.a))-rfcs1.u on dim2{1,2,3,4,5,6}",
        "constraint: rfcs1.u-(rfcs1.jt/rfcs1.a) on rfcs1.u on dim3{1}"), r.equations);
    // Both feature licence entries print the same row g, joined with "; ".
    assertEquals("aT {g}; I {g}", r.other.get("feature licences"));
    assertEquals("SpeciesPhysicsHelper", r.other.get("derivatives"));
    // In 3D two segregated groups: the flow fields, then the mass fraction.
    assertTrue(r.solver.get("Stationary").contains("vargroups=[[rfcs1.u, rfcs1.p], [rfcs1.w]]"));
  }

  @Test
  void reactingFlowDiluteSpecies() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ReactingFlowDS, SDimType.THREED);
    assertEquals("rfds", r.name);
    // The ids are the ones ChemTransportMode looks the species and resource features up by.
    assertEquals(List.of("Chem_f", "Chem_n"), r.requires);
    assertEquals(List.of("{g,j,h}"), r.licences.get("Transient"));
    assertEquals("spatial", r.frame);
    assertTrue(r.features.contains("bv [ConcentrationBase] on dim3{1}"));
    assertTrue(r.features.contains("fz [EffectiveDiffusivity] on dim3{1}"));
    assertTrue(r.features.contains("SpeciesQuantityFeature_c [SpeciesQuantityFeature] on dim3{1}"));
    assertTrue(r.features.contains("Y [ResourceFeature] on dim3{1}"));
    assertTrue(r.features.contains("X [ResourceCondition] on dim3{1}"));
    assertEquals(List.of("rfds1.ap = 1 on dim3{1}", "rfds1.G_c *= ([[1,0,0],[0,1,0],[0,0,1]])*rfds1.ap on dim3{1}"), r.variables);
    assertEquals(List.of("weak: rfds1.o_c on dim2{1,2,3,4,5,6}"), r.equations);
    assertEquals("SpeciesFieldDerivative", r.other.get("derivatives"));
    assertTrue(r.solver.get("Transient").contains("vargroups=[[rfds1.u, rfds1.p], [rfds1.c]]"));
  }

  @Test
  void solverSuggestionOnlyIn3D() {
    // Both reacting-flow ids go through the same 2D check, and the id name is the assertion
    // message, so a failure shows which interface broke.
    for (MultiphysicsApplModeID id : new MultiphysicsApplModeID[] {MultiphysicsApplModeID.ReactingFlowCS, MultiphysicsApplModeID.ReactingFlowDS}) {
      InterfaceReport r = HostRun.run(id, SDimType.TWOD);
      // "[default]" means no solver suggestion was made, unlike the vargroups entries the 3D tests
      // expect.
      assertEquals("[default]", r.solver.get("Stationary"), id.name());
    }
  }

  @Test
  void quantityGroupDropsTransportNodesFromBothLists() {
    MassFractionAppMode mode = new MassFractionAppMode();
    // The group is built for the mass-fraction quantity, and both of its list methods are expected
    // to remove TransportNode entries and keep the rest.
    PhysicalQuantityMode group = new PhysicalQuantityMode(mode, PhysicalQuantityID.MASSFRACTION);
    QuantityProperty kept = new QuantityProperty(PhysicalQuantityID.DENSITY, PhysicsDB.Res.r);
    // Two TransportNode entries surround the kept property, so the check shows that every
    // occurrence is dropped, not only the first.
    List<ChildFeatureNode> children = new ArrayList<ChildFeatureNode>(List.of(new TransportNode(), kept, new TransportNode()));
    group.collectChildFeatures(children);
    assertEquals(List.of(kept), children);
    MaterialPropertyMaker maker = new MaterialPropertyMaker("rho", "mat", true);
    List<AppModeNode> nodes = new ArrayList<AppModeNode>(List.of(new TransportNode(), maker));
    // The method is called with null as its first argument, and the node list is still filtered
    // down to the maker alone.
    group.addModeNodes(null, mode, nodes);
    assertEquals(List.of(maker), nodes);
  }

  @Test
  void fluidDensityReplacesDensityNodes() {
    FluidDensity density = new FluidDensity(new MassFractionAppMode());
    QuantityProperty other = new QuantityProperty(PhysicalQuantityID.DYNAMICVISCOSITY, PhysicsDB.Res.r);
    // The input has four entries: an old PropertyNode, a viscosity property, a density property
    // and a material maker. The output also has four entries, but only the viscosity property is
    // the same object as before.
    List<ChildFeatureNode> children = new ArrayList<ChildFeatureNode>(List.of(new PropertyNode(), other,
        new QuantityProperty(PhysicalQuantityID.DENSITY, PhysicsDB.Res.r), new MaterialPropertyMaker("rho", "mat", true)));
    density.collectChildFeatures(children);
    // The old property, material and density nodes go; a fresh density property, maker and the feature follow.
    assertEquals(4, children.size());
    assertEquals(other, children.get(0));
    // The density entry is checked by quantity ID, because it is a new object rather than the one
    // passed in.
    assertTrue(((QuantityProperty) children.get(1)).getQuantity().hasSameID(PhysicalQuantityID.DENSITY));
    assertTrue(children.get(2) instanceof MaterialPropertyMaker);
    // The FluidDensity feature itself ends the list.
    assertEquals(density, children.get(3));
  }

  @Test
  void effectiveFactorFollowsItsSettingAndFormulation() {
    MassFractionAppMode mode = new MassFractionAppMode();
    // A 3D model with one domain is attached under the ReactingFlowCS id, and the expected names
    // below carry the tag rfcs1 given to the Physics.
    Model model = new Model(SDimType.THREED);
    Physics physics = new Physics("rfcs1", model, mode);
    mode.attach("ReactingFlowCS", model, physics);
    // The interface properties A and ax are set before defineVariables reads them, and the four
    // expected lines depend on both.
    physics.prop(MassTransportDB.Res.A.name()).set(MassTransportDB.Res.A.name(), MassTransportDB.Res.M.name());
    physics.prop(MassTransportDB.Res.ax.name()).set(MassTransportDB.Res.ax.name(), "1");
    PhysicsFeature node = new PhysicsFeature("fz1", "fz", physics, new LocalSelection(3, 1));
    // Setting F to i on the feature selects the form in which the factor ap is bm raised to 3/2.
    node.set(MassTransportDB.Res.F.name(), MassTransportDB.Res.i.name());
    List<String> variables = new ArrayList<String>();
    // Appl2Model gathers output into the variables list. The second list it is given is never
    // inspected.
    new MassFractionTransportMode(mode).defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    // Res.i: porosity to the power 3/2; formulation Res.M picks aa; mole fractions add cd, not plotted.
    assertEquals(List.of("rfcs1.ap = rfcs1.bm^(3/2) on dim3{1}", "rfcs1.aa_w *= rfcs1.ap on dim3{1}",
        "rfcs1.cd_w *= noplot rfcs1.ap on dim3{1}", "rfcs1.ai_w *= rfcs1.ap on dim3{1}"), variables);

    // The same node is reused: F switches to bw and the feature's own ap input becomes 0.5.
    node.set(MassTransportDB.Res.F.name(), MassTransportDB.Res.bw.name());
    node.set(MassTransportDB.Var.ap.name(), "0.5");
    // The list is cleared, so only the lines from the next call remain.
    variables.clear();
    // With F set to bw, ap is scoped to the feature, so its name carries the node tag fz1
    // (rfcs1.fz1.ap).
    new EffectiveDiffusivity(mode).defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    // Res.bw: the factor is the feature's own input.
    assertEquals("rfcs1.fz1.ap = 0.5 on dim3{1}", variables.get(0));
    // The next line must not refer to bm, since the factor no longer comes from porosity.
    assertFalse(variables.get(1).contains("bm"));
  }
}
