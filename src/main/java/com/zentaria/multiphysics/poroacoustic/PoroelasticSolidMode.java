/*
 * Registers the porous resource keyed by PoroelasticDB.Res.p, pairing a solid-model feature with
 * the acoustic coupling feature. It has the same shape as PoroelasticMode, with SolidModelFeature
 * in place of MaterialModelFeature.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.solid.features.sme.SolidModelFeature;
import com.zentaria.solid.util.PoroelasticDB;

public class PoroelasticSolidMode extends PorousResourceBase {
  public PoroelasticSolidMode(MultiphysicsMode mode) {
    super(PoroelasticDB.Res.p, mode,  getPhysFeats(mode));
  }
  
  private static PhysicsFeatureBase[] getPhysFeats(final MultiphysicsMode mode) {
    return new PhysicsFeatureBase[] {new SolidModelFeature(mode),new com.zentaria.solid.features.acoustic.CouplingFeature(mode)};
  }
  
}
