/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.fields.FieldDerivativeBase;

import java.util.List;

/**
 * The feature set of an interface: which features it adds, removes or replaces, and on which
 * entities each one goes. The plug-in names this type in many ways; each such name is this class
 * or a subtype of it.
 */
public abstract class FeatureSetBase implements InterfaceSetup, ModelInterface, ModelDefaults, SolverHelper {
  protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
  }

  protected void addOptionalFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
  }

  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
  }

  /** Names of the features that go on an entity of the given kind and dimension; null for none. */
  protected String[] getDomainNames(MultiphysicsMode mode, DomainType type, int entityDim) {
    return null;
  }

  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env) {
    return null;
  }

  protected PhysicsFeatureBase createDefaultFeature(ApplEnvironment env) {
    return null;
  }

  /** The feature the interface itself places: its default feature, or one named by the interface's id. */
  protected PhysicsFeatureBase getPhysicsFeature(MultiphysicsMode mode) {
    PhysicsFeatureBase feature = createDefaultFeature(mode);
    return feature != null ? feature : new PhysicsFeatureBase(mode.getApplModeID(), mode.getDescr(), mode.getModelApplMode().getTag(), mode);
  }

  /** Default entries the interface shows, of whatever kind it defines. */
  protected Object[] createDomainSpec(ApplEnvironment env) {
    return new Object[0];
  }
}
