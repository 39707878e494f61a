package com.zentaria.multiphysics.electrochemistry;

import com.zentaria.bfc.util.BfcApplModeID;
import com.zentaria.multiphysics.siec.SiecMode;

/**
 * Tertiary current distribution, Nernst-Planck: the secondary current distribution of SiecMode,
 * with the mass transport of the species added.
 */
public class ElectrochemistryMode extends SiecMode
{

  @Override
  protected String[] getRequiredModeIds()
  {
    // SiecMode's ids, then mass transport, which brings the concentrations.
    return new String[] {BfcApplModeID.d.getID(), BfcApplModeID.c.getID(), BfcApplModeID.e.getID(),
        BfcApplModeID.MassTransport.getID()};
  }
}
