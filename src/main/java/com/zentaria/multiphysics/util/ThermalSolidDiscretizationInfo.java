/*
 * Describes the discretization choices for a field that pairs a displacement order with a
 * temperature order. The available levels depend on whether the physics uses the strain
 * formulation and on the number of space dimensions. Every query recomputes that list and resolves
 * the incoming value against it. Lower and higher step through it, and getShapeOrder picks the
 * displacement or temperature order of the resolved pair.
 */
package com.zentaria.multiphysics.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.CommonDiscretizationInfo;
import com.zentaria.applapi.DiscretizationInfoBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;

import java.util.ArrayList;
import java.util.List;

public class ThermalSolidDiscretizationInfo
  extends DiscretizationInfoBase
{
  private ApplEnvironment environment;
  
  public ThermalSolidDiscretizationInfo(IApplField field, ApplEnvironment environment, String name)
  {
    // Hands the base an empty level array; the available levels come from selectLevels in the
    // overriding methods instead.
    super(field, name, new CommonDiscretizationInfo.Levels[0]);
    this.environment = environment;
  }
  
  public String[] getAllowedLevels()
  {
    List values = new ArrayList();
    UTLevels[] levels;
    int count = (levels = selectLevels()).length;
    for (int i = 0; i < count; i++)
    {
      UTLevels level = levels[i];
      values.add(level.getLevelValue());
    }
    return (String[])values.toArray(new String[values.size()]);
  }
  
  /**
   * In the strain formulation both orders are equal. Otherwise temperature runs one order below
   * displacement, except at level 1. Fewer than three space dimensions add a fifth level.
   */
  private UTLevels[] selectLevels()
  {
    UTLevels[] levels;
    if (usesStrainFormulation()) {
      if (this.environment.getNSDims() < 3) {
        levels = new UTLevels[] { UTLevels.U1T1, UTLevels.U2T2, UTLevels.U3T3, UTLevels.U4T4, UTLevels.U5T5 };
      } else {
        levels = new UTLevels[] { UTLevels.U1T1, UTLevels.U2T2, UTLevels.U3T3, UTLevels.U4T4 };
      }
    }
    else if (this.environment.getNSDims() < 3) {
      levels = new UTLevels[] { UTLevels.U1T1, UTLevels.U2T1, UTLevels.U3T2, UTLevels.U4T3, UTLevels.U5T4 };
    } else {
      levels = new UTLevels[] { UTLevels.U1T1, UTLevels.U2T1, UTLevels.U3T2, UTLevels.U4T3 };
    }
    return levels;
  }
  
  private boolean usesStrainFormulation()
  {
    Physics physics = this.environment.getModelApplMode();
    // True only when the application has the aF property, it carries the bc parameter, and that
    // parameter's string equals the name of be.
    if ((physics.getApp().hasProp(VariableDB.ApiRes.aF.name())) && (physics.prop(VariableDB.ApiRes.aF.name()).hasParam(VariableDB.ApiRes.bc.name())) && (physics.prop(VariableDB.ApiRes.aF.name()).getString(VariableDB.ApiRes.bc.name()).equals(VariableDB.ApiRes.be.name()))) {
      return true;
    }
    return false;
  }
  
  /**
   * Level values repeat across pairs ("2" is both U2T1 and U2T2), so the value is resolved against
   * the current list. For example, "3" without the strain formulation resolves to U3T2, giving
   * order 2 for the temperature field and 3 for any other.
   */
  public int getShapeOrder(String value)
  {
    UTLevels level = UTLevels.fromValue(value, selectLevels());
    if (PhysicalQuantityID.TEMPERATURE.fieldName().equals(this.applField.getApplFieldID())) {
      return level.getOrders()[1];
    }
    return level.getOrders()[0];
  }
  
  /**
   * U1T1 is not listed, so the lowest level returns its own value; a value not in the current list
   * throws from fromValue.
   */
  public String getLowerLevel(String value)
  {
    UTLevels level = UTLevels.fromValue(value, selectLevels());
    switch (level)
    {
    case U2T2: 
    case U2T1: 
      return UTLevels.U1T1.getLevelValue();
    case U3T2: 
      return UTLevels.U2T1.getLevelValue();
    case U3T3: 
      return UTLevels.U2T2.getLevelValue();
    case U4T3: 
      return UTLevels.U3T2.getLevelValue();
    case U4T4: 
      return UTLevels.U3T3.getLevelValue();
    case U5T4: 
      return UTLevels.U4T3.getLevelValue();
    case U5T5: 
      return UTLevels.U4T4.getLevelValue();
    }
    return value;
  }
  
  public String getDescription()
  {
    return "Thermal_stress_fields";
  }
  
  public String[] getLevelDescriptions()
  {
    List descriptions = new ArrayList();
    UTLevels[] levels;
    int count = (levels = selectLevels()).length;
    for (int i = 0; i < count; i++)
    {
      UTLevels level = levels[i];
      descriptions.add(level.getLevelDescription());
    }
    return (String[])descriptions.toArray(new String[descriptions.size()]);
  }
  
  public String getParameterName()
  {
    return VariableDB.ApiRes.ax.name() + "_" + PhysicalQuantityID.DISPLACEMENT.fieldName();
  }
  
  /**
   * U1T1 steps to the pair matching the formulation. The top level of each list (U5T4, U5T5, or
   * U4T3/U4T4 in 3D) returns the value unchanged.
   */
  public String getHigherLevel(String value)
  {
    UTLevels level = UTLevels.fromValue(value, selectLevels());
    switch (level)
    {
    case U1T1: 
      return usesStrainFormulation() ? UTLevels.U2T2.getLevelValue() : UTLevels.U2T1.getLevelValue();
    case U2T1: 
      return UTLevels.U3T2.getLevelValue();
    case U2T2: 
      return UTLevels.U3T3.getLevelValue();
    case U3T2: 
      return UTLevels.U4T3.getLevelValue();
    case U3T3: 
      return UTLevels.U4T4.getLevelValue();
    case U4T3: 
      if (this.environment.getNSDims() < 3) {
        return UTLevels.U5T4.getLevelValue();
      }
      // falls through: the 3D level lists end at fourth order
    case U4T4: 
      if (this.environment.getNSDims() < 3) {
        return UTLevels.U5T5.getLevelValue();
      }
      break;
    }
    return value;
  }
  
  public static enum UTLevels
  {
    /**
     * Each level holds a value string shared by two constants, a description and orders as
     * {displacement, temperature}; getShapeOrder reads index 1 for temperature.
     */
    U1T1("1", "U1_+_T1", new int[] { 1, 1 }),  U2T1("2", "U2_+_T1", new int[] { 2, 1 }),  U2T2("2", "U2_+_T2", new int[] { 2, 2 }),  U3T2("3", "U3_+_T2", new int[] { 3, 2 }),  U3T3("3", "U3_+_T3", new int[] { 3, 3 }),  U4T3("4", "U4_+_T3", new int[] { 4, 3 }),  U4T4("4", "U4_+_T4", new int[] { 4, 4 }),  U5T4("5", "U5_+_T4", new int[] { 5, 4 }),  U5T5("5", "U5_+_T5", new int[] { 5, 5 });
    
    private String value;
    private String description;
    private int[] orders;
    
    private UTLevels(String value, String description, int[] orders)
    {
      this.value = value;
      this.description = description;
      this.orders = orders;
    }
    
    public String getLevelValue()
    {
      return this.value;
    }
    
    public String getLevelDescription()
    {
      return this.description;
    }
    
    public int[] getOrders()
    {
      return this.orders;
    }
    
    /**
     * Returns the first level in the given list whose value matches. If none matches, it throws a
     * RuntimeException listing the allowed values, so callers must pass the same list that
     * selectLevels gives.
     */
    public static UTLevels fromValue(String value, UTLevels[] levels)
    {
      UTLevels[] candidates = levels;
      int count = levels.length;
      for (int i = 0; i < count; i++)
      {
        UTLevels level = candidates[i];
        if (level.getLevelValue().equals(value)) {
          return level;
        }
      }
      List allowedValues = new ArrayList();
      UTLevels[] allowed = levels;int allowedCount = levels.length;
      for (int k = 0; k < allowedCount; k++)
      {
        UTLevels level = allowed[k];
        allowedValues.add(level.getLevelValue());
      }
      throw new RuntimeException("The discretization level '" + value + "' is not allowed. " + "Allowed values are: " + allowedValues.toString());
    }
  }
}
