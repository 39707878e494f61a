/*
 * Registers the multiphysics resource names and variables in a DataBase. Each Res and Var constant
 * adds its constructor arguments when its enum is initialized. Every accessor reads back from the
 * same database through MultiphysicsDB's static getters, so the constants store no fields
 * themselves. Res entries pass two strings. Var entries pass a string, then a symbol string or
 * Expression.DUMMY, and three of them also pass a PhysicalQuantityID.
 */
package com.zentaria.multiphysics.util;

import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.param.ParamSpec;

/**
 * Holds resource information for the Multiphysics interfaces.
 */
public class MultiphysicsDB extends DataBase {

  protected void initialize() {
  }

  @Override
  public void finish() {
    // Intentionally empty
  }

  /**
   * Resource names.
   */
  public enum Res implements ResourceDataBase {
    AcousticStructure("Acoustic-structure_interaction", "asi"),
    Corrosion("Corrosion_moving_mesh", "corr"),
    Electromechanical("Piezoelectricity", "eme"),
    ElectromechanicalInterface("Electromechanical", "emi"),
    Electrodeposition("Electrodeposition_moving_mesh", "edep"),
    Electrothermomechanical("Electromagnetic_heating_with_thermal_stress", "etm"),
    DepositingElectrodeReaction("Electrode_reaction", "er"),
    DepositingElectrodeSurface("Depositing_electrode_surface", "des"),
    ExternalDepositingElectrode("External_depositing_electrode", "ede"),
    JouleHeatingModel("Joule_heating_model", "jhm"),
    JouleHeating("Joule_heating", "jh"),
    BoundaryElectroHeatSource("Boundary_electromagnetic_heat_source", "beh"),
    ElectroHeatSource("Electromagnetic_heat_source", "ehs"),
    MicrowaveHeatingModel("Microwave_heating_model", "mhm"),
    InterdisciplinaryMultiphysics("Predefined_multiphysics", "mph"),
    InductionHeatingModel("Induction_heating_model", "ihm"),
    PeriodicCondition("Periodic_condition", "pc"),
    SRSymmetry("Symmetry", "sym"),
    TimeDependentWithInitialization("Time_dependent_with_initialization", "tdwi"),
    TimeDependentWithInitializationFixedGeometry("Time_dependent_with_initialization,_Fixed_geometry", "twifg");

    /**
     * Every Res constant passes exactly two strings, so all entries have the same shape for the
     * descr and shortName lookups.
     */
    Res(String... args) {
      MultiphysicsDB.getDataBase(this).add(this, args);
    }

    public String descr() {
      return MultiphysicsDB.getDescr(this);
    }

    public String shortName() {
      return MultiphysicsDB.getShortName( this );
    }
  }

  /**
   * Variable names.
   */
  public enum Var implements VariableDataBase {

    /**
     * Passes Expression.DUMMY in the place where the other constants pass a symbol string.
     */
    dummy("Dummy_variable",Expression.DUMMY),

    cdep("Deposited_concentrations", "c_{\\textrm{dep},i}", PhysicalQuantityID.SURFACECONCENTRATION),
    /**
     * Uses the same symbol and quantity ID as cdep; only the first string differs.
     */
    cdep0("Deposited_concentration", "c_{\\textrm{dep},i}", PhysicalQuantityID.SURFACECONCENTRATION),

    cs("Surface_concentrations", "c_{\\textrm{s},i}", PhysicalQuantityID.SURFACECONCENTRATION),
    /**
     * Passes only two arguments and no PhysicalQuantityID, unlike the three entries above.
     */
    Rdep("Reaction_rate_for_deposited_species", "R_{\\textrm{dep},i}");

    /**
     * Object varargs lets entries mix strings, an Expression and a PhysicalQuantityID. The
     * database receives them in the order given, and its getters decide how each argument is read.
     */
    Var(Object... args) {
      MultiphysicsDB.getDataBase(this).add(this, args);
    }

    @Override
    public String descr() {
      return MultiphysicsDB.getDescr(this);
    }

    @Override
    public String symbol() {
      return MultiphysicsDB.getSymbol(this);
    }

    @Override
    public int[] size() {
      return MultiphysicsDB.getSize(this);
    }

    @Override
    public IPhysicalQuantity id() {
      // Returns whatever the database holds for this entry; for Rdep, no PhysicalQuantityID was
      // passed at registration.
      return MultiphysicsDB.getID(this);
    }

    @Override
    public ParamSpec spec() {
      return MultiphysicsDB.getSpec(this);
    }

    @Override
    public String matName() {
      return MultiphysicsDB.getMatName(this);
    }

    @Override
    public int[] dimension() {
      return MultiphysicsDB.getDimension(this);
    }

    @Override
    public String unit() {
      return MultiphysicsDB.getUnit(this);
    }
  }
}
