/*
 * Registers a fixed set of named resources in a DataBase: each Res constant adds its two strings
 * when the enum is initialized, and its accessors read them back through MemsDB's static getters
 * rather than from fields.
 */
package com.zentaria.multiphysics.util;

import com.zentaria.model.applapi.DataBase;
import com.zentaria.model.applapi.ResourceDataBase;

/**
 * Holds resource information for the MEMS interface.
 */
public class MemsDB extends DataBase {

  protected void initialize() {
  }

  public void finish() {
    // empty
  } 

  /*
   * Res - resource names
   */
  public static enum Res implements ResourceDataBase {
    DisplacementSettings("Displacement_settings", "ds"),
    Pullin("Pull-in", "pi"),
    ElectromechanicalInterface("Electromechanical_interface", "emd"),
    ElectromechanicalSolid("Electromechanical_solid", "ems"),
    ElectromechanicsQuasistaticModel("Electrical_material_model", "eqm");

    /**
     * Runs once per constant during enum initialization, so every entry is in the database before
     * any descr or shortName call can look it up.
     */
    Res(String... args) {
      MemsDB.getDataBase(this).add(this, args);
    }

    public String descr() {
      return MemsDB.getDescr(this);
    }

    public String shortName() {
      return MemsDB.getShortName(this);
    }
  }
}
