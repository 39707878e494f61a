/*
 * The feature set for Joule heating couplings. addFeatures adds a heating model, volume and
 * boundary heat sources, and a coupled feature that requires license type e. getDomainNames maps
 * entity dimension and type to feature names. reconfigureFeatures replaces two heat features with
 * a heat model feature bound to the heat interface. createFieldDerivative uses the heat field
 * derivative.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.maxwell.features.ElectricCurrentsFeature;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.physics.coupling.CoupledFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.HeatTransferFeature;
import com.zentaria.transport.features.heat.HeatFieldDerivative;
import com.zentaria.transport.features.heat.HeatModelFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.List;

public class JouleHeatingFeatureSet extends FeatureSetBase {
  protected void addFeatures(List<PhysicsFeatureBase> mpFeatures, MultiphysicsMode mpAppl) {
    mpFeatures.add(new JouleHeatingMode(mpAppl));
    mpFeatures.add(new ElectroHeatSourceFeature(mpAppl));
    mpFeatures.add(new BoundaryElectroHeatSource(mpAppl));
    // The coupled feature combines a second, separate JouleHeatingMode instance with electric
    // current and heat transfer features. It overrides licenseRequirements to require only
    // LicenseType.e.
    mpFeatures.add(new CoupledFeature(mpAppl, new PhysicsFeatureBase[] { new JouleHeatingMode(mpAppl), new ElectricCurrentsFeature(mpAppl), new HeatTransferFeature(mpAppl) }) {
          public LicenseType[] licenseRequirements() {
            return new LicenseType[] { LicenseType.e };
          }
        });
  }
  
  protected String[] getDomainNames(MultiphysicsMode mpAppl, DomainType domType, int dimension) {
    DomainClassifier domClassifier = mpAppl.getDomainClassifier();
    if (dimension == mpAppl.getSDimMax()) {
      // Full-dimension domains of type c get the model and heat source names. A full-dimension
      // entity of any other type falls through to null.
      if (domClassifier.matches(domType, DomainType.c, dimension))
        return new String[] { MultiphysicsDB.Res.JouleHeatingModel.name(), MultiphysicsDB.Res.ElectroHeatSource.name() }; 
    } else if (dimension == mpAppl.getSDimMax() - 1) {
      // Boundary names are added for each matching type in turn, so several matches combine and no
      // match gives an empty array rather than null. For example, if types c and f both match, the
      // result is BoundaryElectroHeatSource, then X, then cW.
      ArrayList<String> names = new ArrayList();
      if (domClassifier.matches(domType, DomainType.c, dimension))
        names.add(MultiphysicsDB.Res.BoundaryElectroHeatSource.name()); 
      if (domClassifier.matches(domType, DomainType.f, dimension)) {
        names.add(MaxwellDB.Res.X.name());
        names.add(HeatDB.Res.cW.name());
      } 
      // For type h, the name is taken from this set's own physics feature, as returned by
      // getPhysicsFeature.
      if (domClassifier.matches(domType, DomainType.h, dimension))
        names.add(getPhysicsFeature(mpAppl).getName()); 
      return names.<String>toArray(new String[names.size()]);
    } 
    return null;
  }
  
  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode physAppl) {
    // The heat interface is looked up by its ID, so the added HeatModelFeature is bound to that
    // interface rather than to the coupling mode.
    String heatApplModeID = HeatApplModeID.a.getID();
    ArrayList<PhysicsFeatureBase> toBeRemovedFeat = new ArrayList();
    for (PhysicsFeatureBase feature : features) {
      if (feature.getName().equals(HeatDB.Res.q.name()) || feature.getName().equals(HeatDB.Res.bD.name()))
        toBeRemovedFeat.add(feature); 
    } 
    // Removal runs after the loop so the list is not changed while it is being iterated. Every
    // entry named q or bD is removed.
    features.removeAll(toBeRemovedFeat);
    features.add(new HeatModelFeature(physAppl.getApplMode(heatApplModeID), PhysicsDB.Res.w));
  }
  
  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment appl) {
    return new HeatFieldDerivative(appl);
  }
}
