/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.host;

import com.zentaria.applapi.HostDriver;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplModeCreator;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.util.exceptions.FlException;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * The host's start: finds the plug-in's creator as the host finds a plug-in (its service
 * registration), registers its ids and runs one interface: RunInterface [id [1D|2D|3D|2Daxi|1Daxi]].
 */
public final class RunInterface {
  private RunInterface() {
  }

  /** The creator the plug-in registers as a service. */
  public static IApplModeCreator findCreator() {
    Iterator<IApplModeCreator> creators = ServiceLoader.load(IApplModeCreator.class).iterator();
    if (!creators.hasNext()) {
      throw new FlException("No plug-in registers an " + IApplModeCreator.class.getName());
    }
    return creators.next();
  }

  /** Runs one registered interface as the host does. */
  public static InterfaceReport run(IApplModeCreator creator, ApplModeID id, SDimType sdim) {
    return HostDriver.run(creator.create(id), id, sdim);
  }

  public static ApplModeID findId(ApplModeID[] ids, String name) {
    for (ApplModeID id : ids) {
      if (id.getID().equals(name)) {
        return id;
      }
    }
    return null;
  }

  public static void main(String[] args) {
    IApplModeCreator creator = findCreator();
    ApplModeID[] ids = creator.registerApplModeIDs(IApplModeCreator.TYPE.ALL);
    if (args.length == 0) {
      printIds(ids);
      return;
    }
    ApplModeID id = findId(ids, args[0]);
    if (id == null) {
      System.err.println("error: unknown interface id " + args[0]);
      printIds(ids);
      System.exit(1);
    }
    SDimType sdim = args.length > 1 ? SDimType.fromLabel(args[1]) : SDimType.THREED;
    if (sdim == null) {
      System.err.println("error: unknown space dimension " + args[1] + "; use 1D, 2D, 3D, 2Daxi or 1Daxi");
      System.exit(1);
    }
    try {
      System.out.println(run(creator, id, sdim));
    } catch (FlException e) {
      System.err.println("error: " + e.getMessage());
      System.exit(1);
    }
  }

  private static void printIds(ApplModeID[] ids) {
    System.out.println("registered ids:");
    for (ApplModeID id : ids) {
      System.out.println("  " + id.getID());
    }
  }
}
