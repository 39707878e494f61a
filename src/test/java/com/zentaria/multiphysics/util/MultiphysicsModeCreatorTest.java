/*
 * Runs each registered multiphysics id through the host in every space dimension, gathering
 * failures as text so one assertion reports them all together.
 */
package com.zentaria.multiphysics.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.host.InterfaceReport;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.HostRun;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MultiphysicsModeCreatorTest {
  /** Every registered id is created and runs to its end in each space dimension it offers. */
  @Test
  void everyRegisteredIdRuns() {
    ApplModeID[] ids = HostRun.registeredIds();
    // Adding or removing a registered id means changing this count too.
    assertEquals(51, ids.length);
    List<String> failed = new ArrayList<String>();
    for (ApplModeID id : ids) {
      int ran = 0;
      for (SDimType sdim : SDimType.values()) {
        try {
          InterfaceReport r = HostRun.run((MultiphysicsApplModeID) id, sdim);
          ran++;
          // ThermallyInducedStresses may run with no features; any other id that yields none is
          // counted as failed.
          if (!id.equals(MultiphysicsApplModeID.ThermallyInducedStresses) && r.features.isEmpty()) {
            failed.add(id.getID() + " " + sdim.label() + ": no features");
          }
        } catch (FlException e) {
          // A refusal mentioning "does not offer" only means the id lacks this dimension, so it is
          // neither a run nor a failure.
          if (!e.getMessage().contains("does not offer")) {
            failed.add(id.getID() + " " + sdim.label() + ": " + e);
          }
        } catch (RuntimeException e) {
          failed.add(id.getID() + " " + sdim.label() + ": " + e);
        }
      }
      // Each id must still run in at least one dimension.
      if (ran == 0) {
        failed.add(id.getID() + ": runs in no space dimension");
      }
    }
    // Comparing with an empty list puts every collected failure into the assertion message.
    assertEquals(List.of(), failed);
  }
}
