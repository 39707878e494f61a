/*
 * Velocity coupling for the electromechanics mode, built on FsiVelocityBase. Its list of
 * overwritten fields puts the SME sub-mode's first field tag in front of the inherited
 * overwrittenFields.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.physics.coupling.FsiVelocityBase;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.util.methods.ArrayUtil;

public class ElectromechanicsSmeMode extends FsiVelocityBase {
  public ElectromechanicsSmeMode(ApplEnvironment appEnv) {
    super(appEnv);
  }

  public String[] getOverwrittenBy(IApplMode depModes, int space) {
    // The argument is cast to MultiphysicsMode, so any other IApplMode fails with
    // ClassCastException; space is ignored.
    String dep = ((MultiphysicsMode) depModes).getApplMode(SmeApplModeID.a.name()).getFieldTags()[0];
    String[] fl = {dep};
    // The SME field tag always comes first, followed by the inherited entries in their existing
    // order.
    return (String[]) ArrayUtil.concat(new String[][]{fl, 
          this.overwrittenFields});
  }
}
