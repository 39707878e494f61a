/*
 * Declares the Joule heating multiphysics coupling, built from an electromagnetic heat source and
 * a temperature coupling feature. Its name, description and short name come from MultiphysicsDB.
 * It is always available and requires no license types. It reports electric potential and
 * temperature as the quantities it is overwritten by, and defaults to one space dimension created
 * in the selected frame.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.MultiphysicsCouplingBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.maxwell.couplings.ElectromagneticHeatSource;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.TemperatureCoupling;
import com.zentaria.util.license.LicenseType;

public class JouleHeatingMode extends MultiphysicsCouplingBase {
  public JouleHeatingMode(MultiphysicsMode space) {
    super(MultiphysicsDB.Res.JouleHeatingModel.name(), MultiphysicsDB.Res.JouleHeatingModel.descr(), MultiphysicsDB.Res.JouleHeatingModel.shortName(), space, new PhysicsFeatureBase[] {new ElectromagneticHeatSource(space), new TemperatureCoupling(space)});
  }

  public boolean isAvailable()
  {
    return true;
  }

  public LicenseType[] licenseRequirements() {
    return new LicenseType[0];
  }

  @Override
  public String[] getOverwrittenBy(IApplMode applmode, int nSpaceDim) {
    return new String[] { PhysicalQuantityID.ELECTRICPOTENTIAL.toString(), PhysicalQuantityID.TEMPERATURE.toString() };
  }

  
  public SpaceDimension[] getDefaultDimensions(PhysicsFeature pf) {
    // The feature's application mode must return an ApplEnvironment from getApp; otherwise this
    // cast throws ClassCastException.
    ApplEnvironment env = (ApplEnvironment)pf.getApplmode().getApp();
    return new SpaceDimension[] { ApplUtil.createSpaceDimension(pf, env.getSelectedFrameType()) };
  }
}
