/*
 * Assembles the feature set of the poroelastic multiphysics mode. addFeatures appends ten
 * resources to the list it is given, and getDomainNames decides which domain name a domain of a
 * given type and dimension receives. reconfigureFeatures then strips four inherited features by
 * type name. In their place it adds pressure, flow and domain features from the acoustics
 * component mode, each narrowed to the name Res.o. Res.o is also the name getDomainNames gives
 * full-dimension type-c domains in the PoroelasticWaves mode, which ties the replacement features
 * to those domains.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureFactory;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.FilteredSelection;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.features.acoustic.DomainFeature;
import com.zentaria.solid.features.acoustic.conditions.FlowCondition;
import com.zentaria.solid.features.acoustic.conditions.PressureCondition;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.List;

public class PoroelasticModelFactory extends FeatureFactory {
  protected void addFeatures(List<PhysicsFeatureBase> physics_features,
      MultiphysicsMode mode) {
    // Appends to the caller's list, so any entries already present stay ahead of these ten; every
    // resource is built with the same mode.
    physics_features.add(new PoroelasticWavesPhysics(mode));
    physics_features.add(new PoroelasticWaveEquations(mode));
    physics_features.add(new PoroelasticSolidMode(mode));
    physics_features.add(new PorousSurfaceResource(mode));
    physics_features.add(new PorousStressResource(mode));
    physics_features.add(new PorousShellResource(mode));
    physics_features.add(new PorousSmeResource(mode));
    physics_features.add(new PorousDisplacementResource(mode));
    physics_features.add(new PoroelasticMode(mode));
    physics_features.add(new PorousMixedStressResource(mode));
    
  }
  
  /**
   * Only two cases name a domain. Full-dimension domains of type c get Res.o in the
   * PoroelasticWaves mode and SolidDB.Res.bo otherwise; one dimension lower, type g gets Res.k.
   * With a maximum dimension of 3, dimensions 1 and 0 always return null.
   */
  protected String[] getDomainNames(MultiphysicsMode mode, com.zentaria.applapi.DomainType type, final int dim) {
    // The default SolidDB.Res.bo is kept unless the model's application mode ID string equals
    // MultiphysicsApplModeID.PoroelasticWaves.toString().
    String resname = SolidDB.Res.bo.name();
    if (mode.getModelApplMode().getApplmodeID().equals(MultiphysicsApplModeID.PoroelasticWaves.toString()))
      resname = PoroelasticDB.Res.o.name();
    final DomainClassifier classifier = mode.getDomainClassifier();
    // Example with getSDimMax 3: dim 3 only tests type c, and dim 2 only tests type g. A dim-3
    // domain that is not type c falls through to null without trying the g test.
    if (dim == mode.getSDimMax()) {
      if (classifier.isType(type, DomainType.c, dim))
        return new String[] {resname};
    } else if (dim == mode.getSDimMax() - 1
        && classifier.isType(type, DomainType.g, dim))
      return new String[] {PoroelasticDB.Res.k.name()};
    return null;
  }
  
  protected void reconfigureFeatures(final List<PhysicsFeatureBase> list, final MultiphysicsMode mode) {
    // All three replacement features below are built against the component mode of library ID
    // AcoApplModeID.c.
    final String libid = AcoApplModeID.c.getID();
    // Matches are gathered first and removed after the loop. Removing from the list inside the
    // for-each would, for the usual List implementations, throw ConcurrentModificationException.
    final ArrayList elist = new ArrayList();
    for (final PhysicsFeatureBase pfb : list) {
      if (pfb.getTypeName().equals(PhysicsDB.Res.aH.name())
          || pfb.getTypeName().equals(AcoDB.Res.ag.name())
          || pfb.getTypeName().equals(AcoDB.Res.s.name())
          || pfb.getTypeName().equals(AcoDB.Res.i.name()))
        elist.add(pfb);
    }
    // removeAll drops every element equal to a collected one, so repeated features of a matching
    // type are all removed.
    list.removeAll(elist);
    // The anonymous subclass keeps PressureCondition's own selection filter and wraps it in a
    // FilteredSelection restricted to the single name Res.o. The same pattern repeats for
    // FlowCondition and DomainFeature below.
    list.add(new PressureCondition(mode.componentMode(libid)) {
      @Override
      public ISelectionFilter getSelectionFilter(final Physics phys,
          final PhysicsFeature pf) {
        return new FilteredSelection(phys, pf,
            super.getSelectionFilter(phys, pf), new String[] {PoroelasticDB.Res.o.name()});
      }
    });
    list.add(new FlowCondition(mode.componentMode(libid)) {
      @Override
      public ISelectionFilter getSelectionFilter(final Physics phys,
          final PhysicsFeature pf) {
        return new FilteredSelection(phys, pf,
            super.getSelectionFilter(phys, pf), new String[] {PoroelasticDB.Res.o.name()});
      }
    });
    list.add(new DomainFeature(mode.componentMode(libid)) {
      @Override
      public ISelectionFilter getSelectionFilter(final Physics phys,
          final PhysicsFeature pf) {
        return new FilteredSelection(phys, pf,
            super.getSelectionFilter(phys, pf), new String[] {PoroelasticDB.Res.o.name()});
      }
    });
  }
}
