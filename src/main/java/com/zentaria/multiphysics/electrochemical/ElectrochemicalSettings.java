/*
 * Output factory for the electrochemical interface; all behavior is inherited from
 * SiecPhysicsBase.
 */
package com.zentaria.multiphysics.electrochemical;

import com.zentaria.multiphysics.siec.SiecPhysicsBase;

public class ElectrochemicalSettings extends SiecPhysicsBase {

}
