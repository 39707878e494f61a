/*
 * Tests the ICP, microwave, CCP and DC discharge plasma interfaces, both through full host runs
 * and through direct defineVariables and reconfigureFeatures calls. The attach helper gives each
 * direct test its own 3D Model and Physics with the chosen tag, which is the prefix of every
 * expected variable name. The DC test passes HostDriver an anonymous PlasmaTransientMode whose
 * setDefaultProp adds user-style features, so the report reflects them. Inside one test a single
 * variables list is reused across calls, so later assertions see both the earlier and the newly
 * appended output.
 */
package com.zentaria.multiphysics.plasma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.HostDriver;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.transport.util.RelDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PlasmaReactorInterfacesTest {
  /**
   * Each call creates a new 3D Model and Physics, so tests using the helper share no model state.
   */
  private static Physics attach(MultiphysicsMode mode, String tag) {
    Model model = new Model(SDimType.THREED);
    Physics physics = new Physics(tag, model, mode);
    mode.attach(tag, model, physics);
    return physics;
  }

  @Test
  void icpReactor() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.IcpReactor, SDimType.THREED);
    assertEquals("icp", r.name);
    assertEquals(List.of("Acdc_f", "Acdc_c", "Plasma_a", "Plasma_c"), r.requires);
    // Exactly one study key is offered for the ICP reactor.
    assertEquals(List.of("Mph_MAXWELL_PLASMA"), new ArrayList<String>(r.studies.keySet()));
    // No licence override: the host default, the rows of the required stand-in interfaces (none).
    assertEquals(List.of(), r.licences.get("Mph_b"));
    assertEquals("spatial", r.frame);
    assertTrue(r.features.contains("aS [PlasmaPhysics] on dim3{1}"));
    assertTrue(r.features.contains("node [PlasmaConductivityTensor] of aS"));
    assertTrue(r.features.contains("MAGNETICVECTORPOTENTIAL [InductionCurrentFeature] on dim3{1}"));
    assertTrue(r.features.contains("node [ap] of MAGNETICVECTORPOTENTIAL"));
    assertTrue(r.features.contains("node [PlasmaSettingsFeature] of resource bc"));
    assertEquals(List.of("TransportResource", "bb", "bc", "bc settings [enable D if bc in 1, parameter D, spec bc boolean bc]", "TransportSettings",
        "TransportSettings settings [enable cZ if bE in 1, parameter cZ, spec bE boolean bE, section ha bE, section ha cZ]", "MaxwellMaker"), r.resources);
    // The settings default keeps the diagonal conductivity tensor.
    assertTrue(r.variables.get(0).startsWith("icp1.dd = [[g(e(icp1.aT,g(e_const,2)),e(me_const,c(icp1.bf,icp1.i))),0,0],[0,"));
    // Induction current from the vector potential, and (analysis b) the displacement and heating terms.
    assertTrue(r.variables.contains("icp1.aQ = e(icp1.A4.sigma,icp1.S) on dim3{1}"));
    assertTrue(r.variables.contains("icp1.aO = e(icp1.i,icp1.y) on dim3{1}"));
    assertTrue(r.variables.contains("icp1.cF = e(m(icp1.aM,icp1.S),0.5) on dim3{1}"));
    assertTrue(r.solver.get("Mph_b").contains("complex=true"));
    assertEquals("order_V levels [1, 2, 3] default 1", r.other.get("discretization"));
    // The ICP plot name is the full path of the aT variable, with no frame suffix.
    assertEquals("root.comp1.icp1.aT", r.other.get("plot name"));
  }

  @Test
  void microwaveReactor() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.MicrowaveReactor, SDimType.THREED);
    assertEquals("mwp", r.name);
    assertEquals(List.of("Rf_ELECTROMAGNETIC_WAVES", "Acdc_ELECTROSTATICS", "Plasma_PLASMA", "Plasma_PLASMA_SECONDARY"), r.requires);
    // As with the ICP reactor, the microwave reactor's study has an empty licence row.
    assertEquals(List.of(), r.licences.get("Mph_MAXWELL_PLASMA"));
    assertTrue(r.features.contains("ELECTRICFIELD [InductionCurrentFeature] on dim3{1}"));
    assertTrue(r.features.contains("node [aj] of ELECTRICFIELD"));
    assertTrue(r.variables.contains("mwp1.aQ = e(mwp1.E4.sigma,mwp1.E) on dim3{1}"));
    // Analysis b is not offered: no aO or cF, and the literal 0 takes their places.
    assertFalse(r.variables.stream().anyMatch(v -> v.startsWith("mwp1.aO") || v.startsWith("mwp1.cF")));
    assertTrue(r.variables.contains("mwp1.cw = 0 on dim3{1}"));
    assertTrue(r.variables.get(0).startsWith("mwp1.dd = [["));
  }

  @Test
  void ccpReactor() {
    InterfaceReport r = HostRun.run(MultiphysicsApplModeID.CcpReactor, SDimType.TWOD);
    assertEquals("ccp", r.name);
    assertEquals(List.of("Acdc_c", "Plasma_a", "Plasma_c"), r.requires);
    assertEquals(List.of("Transient"), new ArrayList<String>(r.licences.keySet()));
    assertEquals(List.of(), r.licences.get("Transient"));
    assertTrue(r.features.contains("aT [PlasmaPhysicsInterface] on dim2{1}"));
    assertTrue(r.features.contains("node [ElectricPotentialVariables] of aT"));
    // The three events all target aT1 and must appear in this order.
    assertEquals("AddGoundPotentialEvent aT1; AddElectricPotentialEvent aT1; AddSurfaceChargeAccumulationEvent aT1", r.other.get("list events"));
    assertEquals("QuantityFieldDerivative", r.other.get("derivatives"));
    assertTrue(r.solver.get("Transient").contains("nlin fullycoupled=[jtech=once]"));
    assertEquals("order_V levels [1, 2] default 1", r.other.get("discretization"));
  }

  @Test
  void dcDischargeWithPotentialAndSurfaceCharge() {
    // As a user would: potential features on boundaries 1 and 2, surface charge on boundary 3, option aW on.
    InterfaceReport r = HostDriver.run(new PlasmaTransientMode() {
      // The override runs inside HostDriver.run, so the aW option and both features exist before
      // the report's variables are built.
      @Override
      public void setDefaultProp(ApplModeID id, Physics physics) {
        physics.prop(PlasmaDB.Res.aW.name()).set(PlasmaDB.Res.aW.name(), "1");
        // With selection dimension 1 in a 2D model, pot1 sits on boundaries 1 and 2 and sc1 on
        // boundary 3. These produce the two aP lines on dim1{1,2} and dim1{3}.
        physics.feature().add(new PhysicsFeature("pot1", PlasmaDB.Res.aY.name(), physics, new LocalSelection(1, 1, 2)));
        physics.feature().add(new PhysicsFeature("sc1", PlasmaDB.Res.ba.name(), physics, new LocalSelection(1, 3)));
      }
    }, MultiphysicsApplModeID.DcDischarge, SDimType.TWOD);
    assertEquals("dc", r.name);
    assertEquals(List.of("Acdc_ELECTROSTATICS", "Plasma_PLASMA", "Plasma_PLASMA_SECONDARY"), r.requires);
    // Each feature adds its own term to aP with +=, and the potential term comes first.
    assertEquals(List.of("dc1.aP += dc1.Vc/(epsilon0_const@spatial) on dim1{1,2}", "dc1.aP += sigs/(epsilon0_const@spatial) on dim1{3}"),
        r.variables);
  }

  @Test
  void densitiesOnlyFromLogarithmicVariables() {
    InductiveCouplingMode mode = new InductiveCouplingMode();
    Physics physics = attach(mode, "icp1");
    PhysicsFeature node = new PhysicsFeature("aS1", "aS", physics, new LocalSelection(3, 1));
    PlasmaPhysics plasma = new PlasmaPhysics(mode, com.zentaria.model.internal.physics.PhysicalQuantityID.MAGNETICVECTORPOTENTIAL);
    List<String> variables = new ArrayList<String>();
    // While bP is unset, no density variables are defined and the list stays empty.
    plasma.defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    assertEquals(List.of(), variables);
    // Setting bP to aq makes the next call define aT and N as exp(real(...)) of Ne and Nen. It
    // also defines bO as N divided by aT, times 2/3, which comes first in the list.
    physics.prop(RelDB.Res.bP.name()).set(RelDB.Res.bP.name(), RelDB.Res.aq.name());
    plasma.defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    assertEquals(List.of("icp1.bO = ((exp(real(icp1.Nen))*(1[V/m^3]))/(exp(real(icp1.Ne))*(1[1/m^3])))*(2/3) on dim3{1}",
        "icp1.aT = exp(real(icp1.Ne))*(1[1/m^3]) on dim3{1}", "icp1.N = exp(real(icp1.Nen))*(1[V/m^3]) on dim3{1}"), variables);
  }

  @Test
  void plasmaSettingsSwitchTurnsOnFullTensorAndValueD() {
    InductiveCouplingMode mode = new InductiveCouplingMode();
    Physics physics = attach(mode, "icp1");
    PlasmaSettingsFeature settings = new PlasmaSettingsFeature(mode);
    PhysicsProp prop = physics.prop(settings.getName());
    FeatureSettings fs = new FeatureSettings(prop);
    // setupDependencies runs before setDefaults on the same FeatureSettings, the same order the
    // poroelastic helper uses.
    settings.setupDependencies(fs, mode);
    settings.setDefaults(fs, mode);
    PhysicsFeature node = new PhysicsFeature("aS1", "aS", physics, new LocalSelection(3, 1));
    // The field m is set to [Bx,By,Bz], so the full tensor shows those three components by name.
    node.set("m", "[Bx,By,Bz]");
    List<String> variables = new ArrayList<String>();
    // With bc at its default, the settings feature defines nothing.
    settings.defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    assertEquals(List.of(), variables);
    // Once bc is 1, the settings feature first defines D as 100. The conductivity tensor appended
    // next therefore lands at index 1, in its full form.
    prop.set(PlasmaDB.Res.bc.name(), "1");
    settings.defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    new PlasmaConductivityTensor().defineVariables(new Appl2Model(mode, node, variables, new ArrayList<String>()), mode, node);
    assertEquals("icp1.D = 100 on dim3{1}", variables.get(0));
    // The full tensor: the three components, each plain in one off-diagonal slot and wrapped by m() in its mirror.
    assertTrue(variables.get(1).startsWith("icp1.dd = e(y([[g(e(me_const,"));
    assertTrue(variables.get(1).contains(",m(Bz),By],[Bz,"));
  }

  @Test
  void settingsDropTheFeaturesTheyReplace() {
    MultiphysicsMode mode = new TransientPlasmaMode();
    List<PhysicsFeatureBase> features = new ArrayList<PhysicsFeatureBase>();
    // The names n, a, keep and a include a duplicate a, so the check also covers repeated entries.
    for (String name : new String[] {"n", "a", "keep", "a"}) {
      features.add(new PhysicsFeatureBase(name, name, name, mode));
    }
    // PlasmaPhysicsSettings removes n and both a entries, leaving only keep.
    new PlasmaPhysicsSettings().reconfigureFeatures(features, mode);
    assertEquals(List.of("keep"), features.stream().map(PhysicsFeatureBase::getName).toList());
    // aA and i are appended so that PlasmaPhysicsSetup, built with null, can be checked to remove
    // them and again leave only keep.
    features.add(new PhysicsFeatureBase("aA", "aA", "aA", mode));
    features.add(new PhysicsFeatureBase("i", "i", "i", mode));
    new PlasmaPhysicsSetup(null).reconfigureFeatures(features, mode);
    assertEquals(List.of("keep"), features.stream().map(PhysicsFeatureBase::getName).toList());
  }
}
