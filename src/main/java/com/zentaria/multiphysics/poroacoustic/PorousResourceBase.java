/*
 * Common base of the porous coupling resources. Each subclass passes a resource, the mode and its
 * child features. This class answers the license, selection and overwrite queries, the last two by
 * combining its children's answers.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.MultiphysicsCouplingFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.FeatureSelectionFilter;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.license.LicenseType;

public class PorousResourceBase extends MultiphysicsCouplingFeature {
   public PorousResourceBase(ResourceDataBase resource, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
      super(resource, mode, features);
   }

   /**
    * Returns an empty array, so the coupling adds no license requirement of its own.
    */
   public LicenseType[] licenseRequirements() {
      return new LicenseType[0];
   }

   /**
    * Every subclass shares this filter, built from the name of Res.o.
    */
   public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feature) {
      return new FeatureSelectionFilter(physics, feature, new String[]{PoroelasticDB.Res.o.name()}, true);
   }

   /**
    * Concatenates each child's list in the order of the features array; with no children the
    * result is empty.
    */
   public String[] getOverwrittenBy(IApplMode mode, int dim) {
      FlStringList names = new FlStringList();
      PhysicsFeatureBase[] childFeatures;
      int count = (childFeatures = this.features).length;

      for(int index = 0; index < count; ++index) {
         PhysicsFeatureBase childFeature = childFeatures[index];
         names.addAll(childFeature.getOverwrittenBy(mode, dim));
      }

      return names.toArray();
   }

   /**
    * Works like getOverwrittenBy but collects each child's getOverwrites result.
    */
   public String[] getOverwrites(IApplMode mode, int dim) {
      FlStringList names = new FlStringList();
      PhysicsFeatureBase[] childFeatures;
      int count = (childFeatures = this.features).length;

      for(int index = 0; index < count; ++index) {
         PhysicsFeatureBase childFeature = childFeatures[index];
         names.addAll(childFeature.getOverwrites(mode, dim));
      }

      return names.toArray();
   }
}
