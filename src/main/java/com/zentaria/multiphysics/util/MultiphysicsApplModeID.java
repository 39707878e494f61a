/*
 * Enumerates the identifiers of the multiphysics interfaces and answers the ApplModeID queries for
 * them. Each constant stores one description string, and its constant name serves as the ID. The
 * remaining interface methods return fixed false or null values for every constant.
 * MultiphysicsModeCreator registers all these constants and maps each one to a mode object.
 */
package com.zentaria.multiphysics.util;

import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.util.license.LicenseType;

/**
 * IDs for all Multiphysics Interfaces.
 */
public enum MultiphysicsApplModeID implements ApplModeID {

  JouleHeating("Joule_heating"),
  InductionHeating("Induction_heating"),
  MicrowaveHeating("Microwave_heating"),
  AcousticShell("Acoustic-shell_interaction_frequency_domain"),
  TransientAcousticShell("Acoustic-shell_interaction_transient"),
  AcousticSolid("Acoustic-solid_interaction_frequency_domain"),
  TransientAcousticSolid("Acoustic-solid_interaction_transient"),
  Thermoacoustics("Thermoacoustics_frequency_domain"),
  ThermoacousticSolid("Thermoacoustic-solid_interaction_frequency_domain"),
  AcousticPiezo("Acoustic-Piezoelectric_interaction_frequency_domain"),
  TransientAcousticPiezo("Acoustic-Piezoelectric_interaction_transient"),
  Poroelasticity("Poroelasticity"),
  PoroelasticWaves("Poroelastic_waves"),
  ElasticWaves("Elastic_waves"),
  NonIsothermalFlow("Laminar_flow"),
  NonIsothermalFlowTurbulentkeps("Turbulent_flow,_k-epsilon"),
  NonIsothermalFlowTurbulentkom("Turbulent_flow,_k-omega"),
  NonIsothermalFlowTurbulentlowRekeps("Turbulent_flow,_low_Re_k-epsilon"),
  NonIsothermalFlowTurbulentSpalartAllmaras("Turbulent_flow,_Spalart-Allmaras"),
  /**
   * Shares its description with NonIsothermalFlow and HighMachNumberFlow, so a description alone
   * does not identify a constant; getID is the distinct key.
   */
  ConjugateHeatTransferLaminar("Laminar_flow"),
  /**
   * The turbulent descriptions repeat in the same way across the NonIsothermalFlow,
   * ConjugateHeatTransfer and HighMachNumberFlow groups.
   */
  ConjugateHeatTransferTurbulentkeps("Turbulent_flow,_k-epsilon"),
  ConjugateHeatTransferTurbulentkom("Turbulent_flow,_k-omega"),
  ConjugateHeatTransferTurbulentlowRekeps("Turbulent_flow,_low_Re_k-epsilon"),
  ConjugateHeatTransferTurbulentSpalartAllmaras("Turbulent_flow,_Spalart-Allmaras"),
  ThermallyInducedStresses("Thermal_stress"),
  JouleHeatingThermalExpansion("Joule_heating_and_thermal_expansion"),
  IcpReactor("Inductively_coupled_plasma"),
  MicrowaveReactor("Microwave_plasma"),
  CcpReactor("Capacitively_coupled_plasma"),
  DcDischarge("DC_discharge"),
  HeatTransferInParticipatingMedia("Heat_transfer_in_participating_media"),
  FluidStructureInteraction("Fluid-Structure_Interaction"),
  PrimaryCurrentDistribution("Primary_current_distribution"),
  SecondaryCurrentDistribution("Secondary_current_distribution"),
  CorrosionSecondary("Corrosion,_secondary"),
  ElectrodepositionSecondary("Electrodeposition,_secondary"),
  CorrosionTertiaryNP("Corrosion,_tertiary_Nernst-Planck"),
  ElectrodepositionTertiaryNP("Electrodeposition,_tertiary_Nernst-Planck"),
  ReactingFlowCS("Reacting_flow,_concentrated_species"),
  ReactingFlowDS("Reacting_flow,_diluted_species"),
  RotatingMachineryMagnetic("Rotating_machinery,_magnetic"),
  LithiumIonBatteryMPH("Lithium_ion_battery"),
  BatteryBinaryElectrolyte("Battery_with_binary_electrolyte"),
  TertiaryCurrentDistributionNernstPlanck("Tertiary_current_distribution_Nernst-Planck"),
  LeadAcidBattery("Lead_acid_battery"),
  LaminarTwoPhaseFlowMovingMesh("Laminar_Two-Phase_Flow,_Moving_Mesh"),
  HighMachNumberFlow("Laminar_flow"),
  HighMachNumberFlowTurbulentkeps("Turbulent_flow,_k-epsilon"),
  HighMachNumberFlowTurbulentSpalartAllmaras("Turbulent_flow,_Spalart-Allmaras"),
  Electromechanics("Electromechanics"),
  SlipFlow("Slip_flow");
  /**
   * Set once by the constructor; no method reassigns it.
   */
  private String descr;

  private MultiphysicsApplModeID(String descr) {
    this.descr = descr;
  }

  @Override
  public String getDescr() {
    return descr;
  }

  @Override
  public String getID() {
    // name() is the declared constant name, for example "JouleHeating". Unlike the description, it
    // is unique within the enum.
    return this.name();
  }

  @Override
  public boolean madeByPhysicsInterfaceBuilder() {
    return false;
  }

  @Override
  public String getIcon() {
    // Icon, customized GUI ID and default identifier are all null for every constant, so none of
    // them is supplied here.
    return null;
  }

  @Override
  public String getCustomizedGuiID() {
    return null;
  }
  
  @Override
  public String getDefaultIdentifier() {
    return null;
  }
  
  @Override
  public SDimType[] getSupportedSDim() {
    // Returns null rather than an array for every constant, so callers get no list of supported
    // dimensions from this enum.
    return null;
  }
  
  @Override
  public LicenseType[][] getLicenseRequirements(SDimType dim) {
    // The dim argument is not read, and the result is null for any dimension.
    return null;
  }
  
  @Override
  public String[] getContainingPhysicsIDs() {
    return null;
  }
}
