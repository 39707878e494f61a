/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.automodeling;

import com.zentaria.nativeutil.properties.PropertyGroup;

/** Solver settings an interface suggests for a study step. */
public interface IAutoSolverSuggestion {
  /** Which linear solver a setting is for. */
  enum LinType {
    main, prefun
  }

  /** Which nonlinear solver a setting is for. */
  enum NlinType {
    segregated, fullycoupled
  }

  /** A linear solver of a kind, with its settings. */
  class LinSetting {
    private final String kind;
    private final PropertyGroup settings;

    public LinSetting(String kind, PropertyGroup settings) {
      this.kind = kind;
      this.settings = settings;
    }

    @Override
    public String toString() {
      return kind + settings;
    }
  }
}