/*
 * Covers the thermoacoustic–solid interaction interface: a full HostRun report in 3D, then two
 * pieces exercised on their own. ThermoacousticSpeedFilter is applied to a hand-built resource
 * list and rewrites it in place. ThermoacousticMode.renameFields is applied to an ordered map of
 * physical quantities. Before that call, a ThermoacousticMode2 is attached to a fresh model and
 * physics, and that attached mode is what the rename receives.
 */
package com.zentaria.multiphysics.thermoacoustic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.ResourceBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ThermoacousticSolidInterfaceTest {
  @Test
  void thermoacousticSolid() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.ThermoacousticSolid, SDimType.THREED);
    assertEquals("tas", r.name);
    assertEquals(List.of("Aco_PRESSURE_ACOUSTICS", "Aco_THERMOACOUSTICS", "Sme_SOLID_MECHANICS"), r.requires);
    assertEquals("material", r.frame);
    assertEquals(List.of("{f}"), r.licences.get("Eigenfrequency"));
    assertTrue(r.features.contains("o [ThermoacousticInterface] on dim3{1}"));
    assertTrue(r.features.contains("d [ThermoacousticFilterMode] on dim2{1,2,3,4,5,6}"));
    assertTrue(r.features.contains("aP [ThermoacousticPhysics] on dim3{1}"));
    // The constant speed resource is expected last, so it is appended after the other resources.
    assertEquals("v = 343[m/s]", r.resources.get(r.resources.size() - 1));
    // "+=" adds a term to am rather than defining it, and the selection is limited to boundaries
    // adjacent to both named domain groups.
    assertTrue(r.variables.contains("tas1.am += rhs noplot -dot(tas1.a,tas1.hG) on dim3{1}"
        + " where (DomainNameFilter(bo; adjacent) and DomainNameFilter(az,aR; adjacent))"));
    assertTrue(r.equations.contains("constraint: tas1.u-(tas1.i*tas1.disp) on dim3{1}"
        + " where (DomainNameFilter(bo; adjacent) and DomainNameFilter(n; adjacent))"));
    // The fluid displacement is constrained to the solid's disp where the two domains meet.
    assertTrue(r.equations.contains("constraint: tas1.FLUID_DISPLACEMENT-tas1.disp on dim3{1} where AdjacentDomainFilter(bo; adjacent)"));
    // Only eigenfrequency steps get the linearization point; every step gets the direct solver.
    assertEquals("[{lin main=Direct[linsolver=pardiso]}]", r.solver.get("Frequency"));
    assertEquals("[{eig=[eigref=100.0], lin main=Direct[linsolver=pardiso]}]", r.solver.get("Eigenfrequency"));
    assertTrue(r.other.get("results").contains("volume u; pg1 deformation u"));
    assertEquals("true", r.other.get("pml"));
  }

  @Test
  void speedFilterKeepsOneConstantSpeed() {
    ArrayList<ResourceBase> resources = new ArrayList<ResourceBase>();
    // Input order is v, du, keep, Q, so the test sees whether removals and the appended speed keep
    // keep's place.
    for (String name : new String[] {AcoDB.Var.v.name(), SolidDB.Res.du.name(), "keep", SolidDB.Var.Q.name()}) {
      resources.add(new ResourceBase(name, name, name, null));
    }
    new ThermoacousticSpeedFilter().filterVariables(resources, new ThermoacousticMode2());
    // Trace: v, du and Q are removed and a new constant v is appended, leaving keep first and v
    // second.
    assertEquals("[keep, v = 343[m/s]]", resources.toString());
  }

  @Test
  void solidAndFluidFieldsAreRenamedInPlace() {
    ThermoacousticMode2 mode = new ThermoacousticMode2();
    Model model = new Model(SDimType.THREED);
    // The physics tag "tas1" is the one the renamed fields are built on; attach must come before
    // renameFields, which reads the attached mode.
    mode.attach(MultiphysicsApplModeID.ThermoacousticSolid.getID(), model, new Physics("tas1", model, mode));
    // LinkedHashMap keeps insertion order, so the toString comparison is stable.
    Map<String, IApplField> fields = new LinkedHashMap<String, IApplField>();
    // The values start null; renameFields fills in the ones it renames.
    fields.put(PhysicalQuantityID.VELOCITY.toString(), null);
    fields.put(PhysicalQuantityID.TEMPERATURE.toString(), null);
    fields.put(PhysicalQuantityID.DISPLACEMENT.toString(), null);
    // A separate ThermoacousticMode does the renaming for the attached ThermoacousticMode2.
    // Velocity and displacement get fluid and solid names in the spatial frame, and temperature is
    // left null.
    new ThermoacousticMode().renameFields(mode, fields);
    assertEquals("{VELOCITY=u_fluid (spatial), TEMPERATURE=null, DISPLACEMENT=u_solid (spatial)}", fields.toString());
  }
}
