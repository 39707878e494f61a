/*
 * Registers a porous resource keyed by PoroelasticDB.Res.v. It pairs a material-model feature with
 * the acoustic coupling feature. It also reports the material frame of a feature's geometry as
 * that feature's spatial frame.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.FrameDimension;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.features.sme.MaterialModelFeature;
import com.zentaria.solid.util.PoroelasticDB;

public class PoroelasticMode extends PorousResourceBase {
  public PoroelasticMode(MultiphysicsMode mode) {
    super(PoroelasticDB.Res.v, mode, PoroelasticMode.getPhysFeats(mode));
  }
  
  /**
   * Builds the two child features handed to the superclass constructor. It must be static because
   * it is called inside the super(...) argument list, before the instance exists.
   */
  private static PhysicsFeatureBase[] getPhysFeats(final MultiphysicsMode mode) {
    return new PhysicsFeatureBase[] {new MaterialModelFeature(mode),new com.zentaria.solid.features.acoustic.CouplingFeature(mode)};
  }
  
  public SpaceDimension[] materialFrames(final PhysicsFeature feat) {
    return new SpaceDimension[] {new FrameDimension(FrameType.material.getFrame(feat.getApplmode().getGeom()))};
  }
}
