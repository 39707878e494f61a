/*
 * Supplies the features of the coupling: two boundary equation features, each returning a new
 * BoundaryEquation for the study, plus an ElectrochemicalCoupling feature. getDomainNames limits
 * the default domain names to non-exterior entities one dimension below the highest space
 * dimension. No optional features are added.
 */
package com.zentaria.multiphysics.electrochemistry2;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.features.EquationFeature;
import com.zentaria.bfc.equations.BoundaryEquation;
import com.zentaria.bfc.features.coupling.ElectrochemicalCoupling;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.List;

public class ElectroThermalFeatureProvider extends FeatureProvider {
  protected void addFeatures(List<PhysicsFeatureBase> list, MultiphysicsMode applmode)  {
    // Both equation features use the same two variable symbols and differ only in their resource
    // key. Each anonymous subclass builds a fresh BoundaryEquation on every call.
    list.add(new EquationFeature(BFCDB.Res.aO, applmode, new String[] { BFCDB.Var.at.symbol(), BFCDB.Var.au.symbol() }) { public StudyContributions getStudyContributions(StudyFeature feat, PhysicsFeature feature, ApplEnvironment env) {
        return new BoundaryEquation(env, feat);
      }
    });
    list.add(new EquationFeature(BFCDB.Res.cl, applmode, new String[] { BFCDB.Var.at.symbol(), BFCDB.Var.au.symbol() }) { public StudyContributions getStudyContributions(StudyFeature feat, PhysicsFeature pf, ApplEnvironment env) {
        return new BoundaryEquation(env, feat);
      }
    });
    list.add(new ElectrochemicalCoupling(applmode));
  }

  
  protected String[] getDomainNames(MultiphysicsMode applmode, DomainType domType, int level) {
    DomainClassifier domClassif = applmode.getDomainClassifier();
    int nSpaceDim = applmode.getSDimMax();

    // For example, with getSDimMax of 3 only level 2 passes this test; exterior entities at that
    // level are also rejected, and both cases return null.
    if ((level != nSpaceDim - 1) || 
      (domClassif.isOfType(domType, DomainType.EXTERIOR, level))) {
      return null;
    }

    return new String[] { BFCDB.Res.aO.name(), BFCDB.Res.av.name() };
  }

  protected void addOptionalFeatures(List<PhysicsFeatureBase> list, MultiphysicsMode applmode)
  {
  }
}
