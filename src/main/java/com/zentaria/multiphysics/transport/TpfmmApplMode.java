/*
 * Defines the physics interface named "tpfmm" through factory methods. It supplies TransportMode
 * as the physics defaults, FlowWallFeatureMode as the mode setup and PlotFrameConfig as the output
 * factory. Its two fields are velocity and a pressure field named by fj.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ModelDefaults;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.NamedQuantityField;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.QuantityField;
import com.zentaria.applapi.SolverSettings;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.transport.util.TransportDB;

public class TpfmmApplMode extends PhysicsInterfaceBase {
  protected ModelDefaults createPhysicsDefinition(MultiphysicsMode mode) {
    return new TransportMode();
  }
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
    return new FlowWallFeatureMode();
  }
  protected SolverSettings createOutputFactory(ApplEnvironment env) {
    return new PlotFrameConfig();
  }
  protected String getModeName() {
    return "tpfmm";
  }

  protected IApplField[] getFields(ApplEnvironment env)
  {
    // Velocity keeps the quantity's own field, while the pressure field takes the name fj from
    // TransportDB.
    return new IApplField[] { new QuantityField(env.getModelApplMode(), PhysicalQuantityID.VELOCITY), new NamedQuantityField(env.getModelApplMode(), TransportDB.Var.fj.name(), PhysicalQuantityID.PRESSURE) };
  }
}
