/*
 * Registers resource Res.q with a structural surface feature and a porous surface feature, leaving
 * all queries to PorousResourceBase.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.solid.features.porous.PorousSurfaceFeature;
import com.zentaria.solid.features.sme.StructuralSurfaceFeature;
import com.zentaria.solid.util.PoroelasticDB;

public class PorousSurfaceResource extends PorousResourceBase {
   public PorousSurfaceResource(MultiphysicsMode mode) {
      super(PoroelasticDB.Res.q, mode, new PhysicsFeatureBase[]{new StructuralSurfaceFeature(mode), new PorousSurfaceFeature(mode)});
   }
}
