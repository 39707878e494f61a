/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.analysis.IAnalysisOperation;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.ModelEntity;
import java.util.ArrayList;
import java.util.List;

/** A feature that couples features of the interfaces a mode requires; the host places and runs them with it. */
public class MultiphysicsCoupling extends CouplingFeature {
  public MultiphysicsCoupling(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super(res, mode, features);
  }

  /** The coupled features, then the features the coupling adds of its own (createPhysicsFeatures). */
  @Override
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    PhysicsFeatureBase[] own = createPhysicsFeatures(env);
    PhysicsFeatureBase[] all = java.util.Arrays.copyOf(coupledFeatures, coupledFeatures.length + own.length);
    System.arraycopy(own, 0, all, coupledFeatures.length, own.length);
    return all;
  }

  /** Features the coupling adds of its own, after the coupled ones; none by default. */
  protected PhysicsFeatureBase[] createPhysicsFeatures(ApplEnvironment env) {
    return new PhysicsFeatureBase[0];
  }

  /** The coupled features of a type, and with deep also the features they are made of. */
  @SuppressWarnings("unchecked")
  public <T> List<T> findFeatures(Class<T> type, boolean deep) {
    List<T> found = new ArrayList<T>();
    for (PhysicsFeatureBase feature : coupledFeatures) {
      collect(feature, type, deep, found);
    }
    return found;
  }

  private <T> void collect(PhysicsFeatureBase feature, Class<T> type, boolean deep, List<T> found) {
    if (type.isInstance(feature)) {
      found.add(type.cast(feature));
    }
    if (deep) {
      for (PhysicsFeatureBase sub : feature.createFeatures(env)) {
        collect(sub, type, true, found);
      }
    }
  }

  /** Whether the coupling is in effect. */
  public boolean isCouplingActive() {
    return true;
  }

  /** Whether a study step solves for an entity (a field) of the coupling: yes by default. */
  public boolean solveFor(IAnalysisOperation operation, IApplMode mode, ModelEntity entity) {
    return true;
  }
}
