/*
 * Registers resource Res.s with a structural resource feature labelled by that resource's
 * description and a porous coupling feature; PorousResourceBase answers all queries.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.solid.features.porous.PorousCouplingFeature;
import com.zentaria.solid.features.sme.StructuralResourceFeature;
import com.zentaria.solid.util.PoroelasticDB;

public class PorousSmeResource extends PorousResourceBase {
   public PorousSmeResource(MultiphysicsMode mode) {
      super(PoroelasticDB.Res.s, mode, new PhysicsFeatureBase[]{new StructuralResourceFeature(mode, PoroelasticDB.Res.s.descr()), new PorousCouplingFeature(mode)});
   }
}
