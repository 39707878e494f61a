/*
 * The feature set for microwave heating couplings, built the same way as the Joule heating set.
 * addFeatures adds a MagneticPotentialHeatPhysics for the MicrowaveHeatingModel resource together
 * with volume and boundary heat sources. getDomainNames maps entity dimension and type to names.
 * reconfigureFeatures replaces two heat features with a heat model feature bound to the heat
 * interface.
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
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.heat.HeatFieldDerivative;
import com.zentaria.transport.features.heat.HeatModelFeature;
import com.zentaria.transport.util.HeatDB;

import java.util.ArrayList;
import java.util.List;

public class MicrowaveHeatingFeatureSet extends FeatureSetBase {
  protected void addFeatures(List<PhysicsFeatureBase> mpFeatures, MultiphysicsMode mpAppl) {
    // The heating physics is constructed with PhysicalQuantityID.ELECTRICFIELD as its quantity,
    // together with the MicrowaveHeatingModel resource.
    mpFeatures.add(new MagneticPotentialHeatPhysics(MultiphysicsDB.Res.MicrowaveHeatingModel, mpAppl, PhysicalQuantityID.ELECTRICFIELD));
    mpFeatures.add(new ElectroHeatSourceFeature(mpAppl));
    mpFeatures.add(new BoundaryElectroHeatSource(mpAppl));
  }
  
  protected String[] getDomainNames(MultiphysicsMode mpAppl, DomainType domType, int dimension) {
    DomainClassifier domClassifier = mpAppl.getDomainClassifier();
    if (dimension == mpAppl.getSDimMax()) {
      // Full-dimension domains of type c return the model and heat source names. Other
      // full-dimension types, and any dimension that is neither full nor one lower, return null.
      if (domClassifier.matches(domType, DomainType.c, dimension))
        return new String[] { MultiphysicsDB.Res.MicrowaveHeatingModel.name(), MultiphysicsDB.Res.ElectroHeatSource.name() }; 
    } else if (dimension == mpAppl.getSDimMax() - 1) {
      // Boundary names are added for each matching type in turn, so no match gives an empty array.
      // Type f adds MaxwellDB.Res.by followed by HeatDB.Res.cW.
      ArrayList<String> names = new ArrayList();
      if (domClassifier.matches(domType, DomainType.c, dimension))
        names.add(MultiphysicsDB.Res.BoundaryElectroHeatSource.name()); 
      if (domClassifier.matches(domType, DomainType.f, dimension)) {
        names.add(MaxwellDB.Res.by.name());
        names.add(HeatDB.Res.cW.name());
      } 
      if (domClassifier.matches(domType, DomainType.h, dimension))
        names.add(getPhysicsFeature(mpAppl).getName()); 
      return names.<String>toArray(new String[names.size()]);
    } 
    return null;
  }
  
  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode physAppl) {
    // The heat interface ID selects the interface to which the appended HeatModelFeature for
    // PhysicsDB.Res.w is bound.
    String heatApplModeID = HeatApplModeID.a.getID();
    ArrayList<PhysicsFeatureBase> toBeRemovedFeat = new ArrayList();
    for (PhysicsFeatureBase feature : features) {
      if (feature.getName().equals(HeatDB.Res.q.name()) || feature.getName().equals(HeatDB.Res.bD.name()))
        toBeRemovedFeat.add(feature); 
    } 
    // Entries named q or bD are collected during the loop and removed afterwards, so iteration
    // never sees a changing list.
    features.removeAll(toBeRemovedFeat);
    features.add(new HeatModelFeature(physAppl.getApplMode(heatApplModeID), PhysicsDB.Res.w));
  }
  
  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment appl) {
    // The field derivative comes from the heat interface's derivative class, as in the Joule
    // heating set.
    return new HeatFieldDerivative(appl);
  }
}
