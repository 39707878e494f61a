package com.zentaria.multiphysics.siec;

import com.zentaria.bfc.util.BFCDB;

@SuppressWarnings("serial")
/**
 * Defines the symbol for the potential that is used in the UI.
 */
public class SiecExpressions extends com.zentaria.multiphysics.electrochemistry2.ElectricPotentialVariables
{
  /**
   * kphase is ignored, so every phase gets the same name, built from bu in the selected frame.
   */
  @Override
  public String getPlotName(int kphase, com.zentaria.applapi.ApplEnvironment env)
  {
    return qualifyVariable(BFCDB.Var.bu.name(), env, env.getSelectedFrameType(), true, false);
  }

}
