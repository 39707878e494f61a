/*
 * Supplies the factories for the interface named "htpm": the heat transfer feature set, the
 * NoOpVariableFilter mode setup from the acoustics package, and a default plot creator with an
 * overridden plot name.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PlotCreator;
import com.zentaria.applapi.util.DefaultPlotCreator;
import com.zentaria.multiphysics.acousticmodes.NoOpVariableFilter;
import com.zentaria.transport.util.HeatDB;

public class HeatTransferApplMode extends PhysicsInterfaceBase {
  protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode multiphysicsAppl) {
    return new HeatTransferFeatureSet();
  }
  
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode multiphysicsAppl) {
    return new NoOpVariableFilter();
  }
  
  protected PlotCreator createOutputFactory(ApplEnvironment appl) {
    return new DefaultPlotCreator() {
        public String getPlotName(int dim, ApplEnvironment appl) {
          // Every plot, whatever its dimension, is named by the interface's scope prefix followed
          // by the variable name. For example, if scopeDot returns "ht.", the name is "ht.aA".
          return appl.getModelApplMode().scopeDot() + HeatDB.Var.aA.name();
        }
      };
  }
  
  protected String getModeName() {
    return "htpm";
  }
}
