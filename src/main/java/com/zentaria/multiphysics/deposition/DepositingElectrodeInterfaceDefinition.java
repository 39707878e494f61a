package com.zentaria.multiphysics.deposition;

import com.zentaria.multiphysics.siec.SiecStudyHooks;

/**
 * Mode setup of the "edsec" interface: that of the secondary current distribution it is built on,
 * which adds no hooks.
 */
public class DepositingElectrodeInterfaceDefinition extends SiecStudyHooks {
}
