/*
 * Maps each multiphysics interface ID to a newly built mode object. registerApplModeIDs offers
 * every MultiphysicsApplModeID constant regardless of the requested type, and create switches on
 * one of those constants to build its mode. The two methods must stay in step: an ID that create
 * has no case for would be registered yet produce null. Several IDs share one mode class, such as
 * the ten laminar and turbulent heat-transfer-in-flow variants. update ignores its added and
 * removed lists.
 */
package com.zentaria.multiphysics.util;

import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IApplModeCreator;
import com.zentaria.multiphysics.transport.HighMachNumberFlowMode;
import com.zentaria.multiphysics.transport.NonIsothermalFlowApplMode;
import com.zentaria.multiphysics.transport.NonIsothermalFlowMode;
import com.zentaria.multiphysics.transport.FluidHeatMode;
import com.zentaria.multiphysics.deposition.SecondaryElectrodepositionMode;
import com.zentaria.multiphysics.deposition.TertiaryElectrodepositionMode;
import com.zentaria.multiphysics.fsi.TurbulentFlowMode;
import com.zentaria.multiphysics.electroheat.ElectroHeatStationaryMode;
import com.zentaria.multiphysics.electroheat.ElectroHeatAcdcSolverMode;
import com.zentaria.multiphysics.electroheat.HeatMultiphysicsMode;
import com.zentaria.multiphysics.electroheat.HeatTransferMode;
import com.zentaria.multiphysics.shell.AcousticShellMode;
import com.zentaria.multiphysics.shell.AcousticShellSolverMode;
import com.zentaria.multiphysics.acousticmodes.FrequencyAcousticsMode;
import com.zentaria.multiphysics.acousticmodes.AcousticsMultiphysicsMode;
import com.zentaria.multiphysics.thermoacoustics.ThermoacousticsMode;
import com.zentaria.multiphysics.thermoacoustic.ThermoacousticMode2;
import com.zentaria.multiphysics.acoustopiezo.BaseAcousticMode;
import com.zentaria.multiphysics.acoustopiezo.AcousticPiezoApplMode;
import com.zentaria.multiphysics.solidacoustics.SolidAcousticMode;
import com.zentaria.multiphysics.poroacoustic.PoroacousticMode;
import com.zentaria.multiphysics.thermalstress.ThermalStressMultiphysicsMode;
import com.zentaria.multiphysics.thermalstress.CoupledPoroMode;
import com.zentaria.multiphysics.plasma.InductiveCouplingMode;
import com.zentaria.multiphysics.plasma.MaxwellPlasmaMode;
import com.zentaria.multiphysics.plasma.TransientPlasmaMode;
import com.zentaria.multiphysics.plasma.PlasmaTransientMode;
import com.zentaria.multiphysics.electrochemistry2.ElectroThermalApplMode;
import com.zentaria.multiphysics.siec.SiecMode;
import com.zentaria.multiphysics.corrosion.CorrosionTertiaryApplication;
import com.zentaria.multiphysics.corrosion.CorrosionSecondaryApplication;
import com.zentaria.multiphysics.masstransport.MassFractionAppMode;
import com.zentaria.multiphysics.masstransport.ConcentrationAppMode;
import com.zentaria.multiphysics.maxwell.MaxwellMultiphysicsMode;
import com.zentaria.multiphysics.liion.LiionMode;
import com.zentaria.multiphysics.electrochemical.ElectrochemicalMode;
import com.zentaria.multiphysics.electrochemistry.ElectrochemistryMode;
import com.zentaria.multiphysics.battery.BatteryMode;
import com.zentaria.multiphysics.electromechanics.ElectromechanicsMode;

import java.util.List;

/**
 * Creator of the applications modes for Multiphysics Interfaces.
 * 
 */
public class MultiphysicsModeCreator implements IApplModeCreator {
  @Override
  public ApplModeID[] registerApplModeIDs(TYPE type) {
    // The type argument is not read, so every type gets the same set. values() returns a new array
    // on each call, listing every constant in declaration order, so callers may change it without
    // affecting the enum.
    return MultiphysicsApplModeID.values();
  }

  @Override
  public IApplMode create(ApplModeID id) {
    // The cast assumes the id comes from registerApplModeIDs. An ApplModeID of another type throws
    // ClassCastException here, and a null id throws NullPointerException at the switch.
    final MultiphysicsApplModeID modeId = (MultiphysicsApplModeID) id;
    // Each case builds a fresh instance, so two calls with the same id never return the same
    // object.
    switch (modeId) {
      // Joule heating
      case JouleHeating:
        // The cases follow the enum's declaration order, which makes a missing case easy to spot
        // against MultiphysicsApplModeID.
        return new ElectroHeatStationaryMode();
      // Induction heating
      case InductionHeating:
        return new ElectroHeatAcdcSolverMode();
      // Microwave heating
      case MicrowaveHeating:
        return new HeatMultiphysicsMode();
      // Acoustic-shell interaction, frequency domain
      case AcousticShell:
        return new AcousticShellMode();
      // Acoustic-shell interaction, transient
      case TransientAcousticShell:
        return new AcousticShellSolverMode();
      // Acoustic-solid interaction, frequency domain
      case AcousticSolid:
        return new FrequencyAcousticsMode();
      // Acoustic-solid interaction, transient
      case TransientAcousticSolid:
        return new AcousticsMultiphysicsMode();
      // Thermoacoustics interaction, frequency domain
      case Thermoacoustics:
        return new ThermoacousticsMode();
      // Thermoacoustic-solid interaction, frequency domain
      case ThermoacousticSolid:
        return new ThermoacousticMode2();
      // Acoustic-Piezoelectric interaction, frequency domain
      case AcousticPiezo:
        return new BaseAcousticMode();
      // Acoustic-Piezoelectric interaction, transient
      case TransientAcousticPiezo:
        return new AcousticPiezoApplMode();
      // Poroelasticity interface
      case Poroelasticity:
        return new SolidAcousticMode();
      // Poroelastic waves interface
      case PoroelasticWaves:
      // Elastic waves
      case ElasticWaves:
        // Both wave IDs fall through to one return, and the constructor takes no argument, so the
        // chosen id is not passed to the new PoroacousticMode.
        return new PoroacousticMode();
      // Heat transfer in fluids
      case NonIsothermalFlow:
      // Ten IDs, five NonIsothermalFlow and five ConjugateHeatTransfer variants, share one
      // FluidHeatMode return. As with the wave pair, the constructor gets no id, so this method
      // does not separate the laminar and turbulent variants.
      case NonIsothermalFlowTurbulentkeps:
      case NonIsothermalFlowTurbulentkom:
      case NonIsothermalFlowTurbulentlowRekeps:
      case NonIsothermalFlowTurbulentSpalartAllmaras:
      case ConjugateHeatTransferLaminar:
      case ConjugateHeatTransferTurbulentkeps:
      case ConjugateHeatTransferTurbulentkom:
      case ConjugateHeatTransferTurbulentlowRekeps:
      case ConjugateHeatTransferTurbulentSpalartAllmaras:
        return new FluidHeatMode();
      // Thermally induced stresses
      case ThermallyInducedStresses:
        return new ThermalStressMultiphysicsMode();
      // Joule heating and thermal expansion
      case JouleHeatingThermalExpansion:
        return new CoupledPoroMode();
      // Inductively coupled plasma
      case IcpReactor:
        return new InductiveCouplingMode();
      // Microwave plasma
      case MicrowaveReactor:
        return new MaxwellPlasmaMode();
      // Capacitively coupled plasma
      case CcpReactor:
        return new TransientPlasmaMode();
      // DC Discharge
      case DcDischarge:
        return new PlasmaTransientMode();
      // Heat transfer in participating media
      case HeatTransferInParticipatingMedia:
        return new HeatTransferMode();
      // Fluid-Structure Interaction
      case FluidStructureInteraction:
        return new TurbulentFlowMode();
      // Primary current distribution
      case PrimaryCurrentDistribution:
        return new ElectroThermalApplMode();  
      // Secondary current distribution
      case SecondaryCurrentDistribution:
        return new SiecMode();      
      // Corrosion, secondary
      case CorrosionSecondary:
        return new CorrosionSecondaryApplication();
      // Electrodeposition, secondary
      case ElectrodepositionSecondary:
        return new SecondaryElectrodepositionMode();
      // Corrosion, tertiary Nernst-Planck
      case CorrosionTertiaryNP:
        return new CorrosionTertiaryApplication();
      // Electrodeposition, tertiary Nernst-Planck
      case ElectrodepositionTertiaryNP:
        return new TertiaryElectrodepositionMode();
      // Reacting flow interface, concentrated species
      case ReactingFlowCS:
        return new MassFractionAppMode();
      // Reacting flow interface, diluted species
      case ReactingFlowDS:
        return new ConcentrationAppMode();
      // Rotating machinery, magnetic interface.
      case RotatingMachineryMagnetic:
        return new MaxwellMultiphysicsMode();
      // Lithium-ion battery.
      case LithiumIonBatteryMPH:
        return new LiionMode();
      // Battery with binary electrolyte.
      case BatteryBinaryElectrolyte:
        return new ElectrochemicalMode();
      // Tertiary current distribution interface Nernst-Planck.
      case TertiaryCurrentDistributionNernstPlanck:
        return new ElectrochemistryMode();
      // Lead acid battery.
      case LeadAcidBattery:
        return new BatteryMode();
      // Laminar Two-Phase Flow, Moving Mesh Interface.
      case LaminarTwoPhaseFlowMovingMesh:
        // LaminarTwoPhaseFlowMovingMesh maps to NonIsothermalFlowMode; the NonIsothermalFlow IDs
        // themselves map to FluidHeatMode above.
        return new NonIsothermalFlowMode();
      //High Mach Number Flow
      case HighMachNumberFlow:
      // All three High Mach number variants, one laminar and two turbulent, produce the same
      // HighMachNumberFlowMode with no id argument.
      case HighMachNumberFlowTurbulentkeps:
      case HighMachNumberFlowTurbulentSpalartAllmaras:
        return new HighMachNumberFlowMode();
      //electromechanics
      case Electromechanics:
        return new ElectromechanicsMode();
      //slip flow
      case SlipFlow:
        // SlipFlow uses NonIsothermalFlowApplMode, a different class from the
        // NonIsothermalFlowMode returned for the two-phase moving mesh case.
        return new NonIsothermalFlowApplMode();
    }
    // Reached only for a constant with no case above. Every constant has one at present, and Java
    // requires this return because the switch has no default. A new enum constant without a case
    // would be registered but would yield null.
    return null;
  }
  
  /**
   * Both lists are ignored, so adding or removing IDs has no effect on this creator, which always
   * serves the full fixed set.
   */
  @Override
  public void update(List<ApplModeID> added, List<ApplModeID> removed) {
    // empty    
  }  
}
