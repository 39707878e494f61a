/*
 * The feature set for the heat transfer side of a coupling. addFeatures adds a
 * HeatContributingFeature. getDomainNames gives three feature names for full-dimension domains of
 * type c. reconfigureFeatures removes six named features from the inherited list and appends
 * transport, transport-result, domain, boundary and edge heat features.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.transport.features.TransportFeature;
import com.zentaria.transport.features.TransportResFeature;
import com.zentaria.transport.features.heat.HeatBoundaryFeature;
import com.zentaria.transport.features.heat.HeatDomainFeature;
import com.zentaria.transport.features.heat.HeatEdgeFeature;
import com.zentaria.transport.util.HeatDB;

import java.util.ArrayList;
import java.util.List;

public class HeatTransferFeatureSet extends FeatureSetBase {
  protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode physAppl) {
    features.add(new HeatContributingFeature(physAppl));
  }
  
  protected String[] getDomainNames(MultiphysicsMode mpAppl, DomainType domType, int dimension) {
    DomainClassifier domClassifier = mpAppl.getDomainClassifier();
    // Only full-dimension entities of type c get names. With a maximum dimension of 3, a type-c
    // entity of dimension 3 returns the three names, and every other case returns null.
    if (dimension == mpAppl.getSDimMax() && 
      domClassifier.matches(domType, DomainType.c, dimension))
      return new String[] { HeatDB.Res.cd.name(), HeatDB.Res.cy.name(), HeatDB.Res.ck.name() }; 
    return null;
  }
  
  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode physAppl) {
    // Matches are collected first and removed after the loop, so the list is not changed while it
    // is being iterated.
    ArrayList<PhysicsFeatureBase> toBeRemovedFeat = new ArrayList();
    for (PhysicsFeatureBase feature : features) {
      if (feature.getName().equals(HeatDB.Res.cy.name()) || feature
        .getName().equals(HeatDB.Res.X.name()) || feature
        .getName().equals(HeatDB.Res.cd.name()) || feature
        .getName().equals(HeatDB.Res.bv.name()) || feature
        .getName().equals(HeatDB.Res.aM.name()) || feature
        .getName().equals(HeatDB.Res.cq.name()))
        toBeRemovedFeat.add(feature); 
    } 
    // Features are matched by name, so every entry with one of the six names is removed,
    // duplicates included.
    features.removeAll(toBeRemovedFeat);
    // The replacements go after any features that survived the pruning. The domain, boundary and
    // edge features are built with the flag true.
    features.add(new TransportFeature(physAppl));
    features.add(new TransportResFeature(physAppl, HeatDB.Res.X));
    features.add(new HeatDomainFeature(physAppl, true));
    features.add(new HeatBoundaryFeature(physAppl, true));
    features.add(new HeatEdgeFeature(physAppl, true));
  }
}
