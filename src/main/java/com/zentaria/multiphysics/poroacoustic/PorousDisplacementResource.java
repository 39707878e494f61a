/*
 * Registers resource Res.t with a structural displacement feature labelled by that resource's
 * description and a porous coupling feature, leaving all queries to PorousResourceBase.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.solid.features.porous.PorousCouplingFeature;
import com.zentaria.solid.features.sme.StructuralDisplacementFeature;
import com.zentaria.solid.util.PoroelasticDB;

public class PorousDisplacementResource extends PorousResourceBase {
   public PorousDisplacementResource(MultiphysicsMode mode) {
      super(PoroelasticDB.Res.t, mode, new PhysicsFeatureBase[]{new StructuralDisplacementFeature(mode, PoroelasticDB.Res.t.descr()), new PorousCouplingFeature(mode)});
   }
}
