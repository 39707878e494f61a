/*
 * Registers resource Res.u with a structural boundary feature and a porous coupling feature,
 * leaving all queries to PorousResourceBase.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.solid.features.porous.PorousCouplingFeature;
import com.zentaria.solid.features.sme.StructuralBoundaryFeature;
import com.zentaria.solid.util.PoroelasticDB;

public class PorousShellResource extends PorousResourceBase {
   /**
    * The dimension is read from the mode when the object is built: a 3D mode passes 2, a 2D mode
    * passes 1.
    */
   public PorousShellResource(MultiphysicsMode mode) {
      // The structural feature acts one dimension below the geometry
      super(PoroelasticDB.Res.u, mode, new PhysicsFeatureBase[]{new StructuralBoundaryFeature(mode, mode.getSDimMax() - 1), new PorousCouplingFeature(mode)});
   }
}
