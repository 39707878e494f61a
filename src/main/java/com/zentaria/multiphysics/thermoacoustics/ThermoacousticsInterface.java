/*
 * Declares the thermoacoustics multiphysics interface. It registers three features and maps fluid
 * domains and fluid boundaries to resource names. It also declares an acoustic result domain plus
 * a coupling boundary one dimension lower. On reconfiguration it swaps two acoustic features for
 * one coupling feature.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ResultFeatureProvider;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsInterfaceDef;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ThermoDB;

import java.util.ArrayList;
import java.util.List;

public class ThermoacousticsInterface
  extends MultiphysicsInterfaceDef
{
  protected void addFeatures(List<PhysicsFeatureBase> list, MultiphysicsMode mode)
  {
    list.add(new ThermoacousticsPhysics(mode));
    list.add(new PressureThermoacousticsPhysics(mode));
    list.add(new ThermoacousticPressureFeature(mode));
  }
  
  protected String[] getDomainNames(MultiphysicsMode mode, DomainType type, int dim)
  {
    DomainClassifier classifier = mode.getDomainClassifier();
    // In 3D, a fluid domain at dim 3 yields n and a fluid boundary at dim 2 yields j and c. Any
    // other type or dimension falls through to null.
    if ((dim == mode.getSDimMax()) && (classifier.matches(type, DomainType.FLUID, dim))) {
      return new String[] { ThermoDB.Res.n.name() };
    }
    if ((dim == mode.getSDimMax() - 1) && (classifier.matches(type, DomainType.FLUID_BOUNDARY, dim))) {
      return new String[] { ThermoDB.Res.j.name(), ThermoDB.Res.c.name() };
    }
    return null;
  }
  
  protected ResultFeatureProvider.DomainDefinition[] createDomainSpec(ApplEnvironment env)
  {
    ResultFeatureProvider.DomainDefinition acousticDomain = new ResultFeatureProvider.DomainDefinition(this, AcoDB.Res.az.name(), new com.zentaria.solid.features.acoustic.AcousticDomainFeature(env).getShortName(), env.getSDimMax(), true, true, false, false);
    // Unlike the acoustic domain, the coupling boundary uses the ThermoDB.Res.a short name and
    // sits one dimension below the maximum.
    ResultFeatureProvider.DomainDefinition couplingBoundary = new ResultFeatureProvider.DomainDefinition(this, ThermoDB.Res.a.name(), ThermoDB.Res.a.shortName(), env.getSDimMax() - 1, true, true, true, true);
    
    return new ResultFeatureProvider.DomainDefinition[] { acousticDomain, couplingBoundary };
  }
  
  protected void reconfigureFeatures(List<PhysicsFeatureBase> list, MultiphysicsMode mode)
  {
    // Matches are gathered first and removed afterwards, because removing from list inside the
    // for-each would throw ConcurrentModificationException.
    ArrayList removed = new ArrayList();
    for (PhysicsFeatureBase feature : list) {
      if ((feature.getTag().equals(AcoDB.Res.aJ.name())) || (feature.getTag().equals(AcoDB.Res.aO.name()))) {
        removed.add(feature);
      }
    }
    list.removeAll(removed);
    // The coupling feature is appended after the removal, so it ends up last in the list.
    list.add(new com.zentaria.solid.features.thermoacoustics.ThermoacousticCouplingFeature(mode));
  }
}
