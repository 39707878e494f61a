/*
 * Registers the siec features and answers domain-name queries for this mode. addFeatures adds one
 * ResourceBinding for BFCDB.Res.aO, followed by a SiecFeature. The binding's contributions are
 * ResultContribution objects, and its selections go through a PhysicsSelectionFilter.
 * getDomainNames maps only boundaries of type f and leaves the model unchanged.
 */
package com.zentaria.multiphysics.siec;

import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsFeaturesBase;
import com.zentaria.bfc.features.SiecFeature;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.List;

public class SiecPhysicsFeatures extends PhysicsFeaturesBase
{

  protected void addFeatures(List<PhysicsFeatureBase> feats, MultiphysicsMode mode)
  {
    com.zentaria.applapi.resourcebindings.ResourceBinding binding = new com.zentaria.applapi.resourcebindings.ResourceBinding(
        BFCDB.Res.aO, mode, new String[] {BFCDB.Var.at.symbol(), BFCDB.Var.au.symbol()})
    {
      @Override
      public com.zentaria.applapi.StudyContributions getStudyContributions(StudyFeature stdfe,
          PhysicsFeature fe, com.zentaria.applapi.ApplEnvironment env)
      {
        // A new ResultContribution per call; the physics feature argument is not used.
        return new com.zentaria.bfc.contributions.ResultContribution(env, stdfe);
      }

      public com.zentaria.model.selections.ISelectionFilter getSelectionFilter(Physics ph,
          PhysicsFeature phfe)
      {
        // A new filter per call, built from the physics and feature; the liion bindings do not
        // override this method.
        return new com.zentaria.applapi.PhysicsSelectionFilter(ph, phfe);
      }


    };

    ((List) feats).add(binding);

    // Unlike in LiionPhysicsFeatures, the mode feature is a SiecFeature and is added after the
    // binding.
    feats.add(new SiecFeature(mode));


  }

  protected void addOptionalFeatures(List<PhysicsFeatureBase> feats, MultiphysicsMode mode)
  {
  }

  @Override
  protected String[] getDomainNames(MultiphysicsMode mode, DomainType typ, int dim)
  {


    DomainClassifier dc = mode.getDomainClassifier();
    // Boundary
    if (dim == mode.getSDimMax() - 1)
    {
      // Only dimension getSDimMax()-1 with type f maps to aO, and no feature is created or
      // retagged here.
      if (dc.matches(typ, DomainType.f, dim))
      {
        return new String[] {BFCDB.Res.aO.name()};
      }
    }

    // Null in every other case, including the full dimension that the liion version maps to am.
    return null;
  }

}
