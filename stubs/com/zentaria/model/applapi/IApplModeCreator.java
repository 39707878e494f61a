/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import java.util.List;

/** What a plug-in hands the host: its ids and the modes behind them. */
public interface IApplModeCreator {
  enum TYPE {
    ALL
  }

  ApplModeID[] registerApplModeIDs(TYPE type);

  IApplMode create(ApplModeID id);

  void update(List<ApplModeID> added, List<ApplModeID> removed);
}
