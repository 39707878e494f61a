/*
 * Output rules for the battery mode, all inherited unchanged from SiecPhysicsBase.
 */
package com.zentaria.multiphysics.battery;

import com.zentaria.multiphysics.siec.SiecPhysicsBase;

public class BatteryModeBase extends SiecPhysicsBase {

}
