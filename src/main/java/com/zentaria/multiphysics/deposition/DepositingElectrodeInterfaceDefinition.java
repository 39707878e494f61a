package com.zentaria.multiphysics.deposition;

import com.zentaria.applapi.MultiphysicsModeSetup;

/**
 * Mode setup of the "edsec" interface. It adds no variables of its own.
 */
public class DepositingElectrodeInterfaceDefinition extends MultiphysicsModeSetup {
}
