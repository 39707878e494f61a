package com.zentaria.multiphysics;

import com.zentaria.applapi.HostDriver;
import com.zentaria.host.InterfaceReport;
import com.zentaria.host.RunInterface;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IApplModeCreator;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;

/**
 * Runs interfaces as the host does: the plug-in's creator, found through its service
 * registration, registers its ids; a mode is created for a registered id and run by the stand-in
 * host.
 */
public final class HostRun {
  private static final IApplModeCreator CREATOR = RunInterface.findCreator();
  private static final ApplModeID[] IDS = CREATOR.registerApplModeIDs(IApplModeCreator.TYPE.ALL);

  private HostRun() {
  }

  public static ApplModeID[] registeredIds() {
    return IDS.clone();
  }

  /** The mode the creator gives for a registered id. */
  public static IApplMode create(MultiphysicsApplModeID id) {
    return CREATOR.create(RunInterface.findId(IDS, id.getID()));
  }

  public static InterfaceReport run(MultiphysicsApplModeID id, SDimType sdim) {
    return run(create(id), id, sdim);
  }

  /** Runs a mode the creator gave, so a test can look at the mode afterwards. */
  public static InterfaceReport run(IApplMode mode, MultiphysicsApplModeID id, SDimType sdim) {
    return HostDriver.run(mode, id, sdim);
  }
}
