/*
 * Adjusts the node list of a multiphysics mode. It drops every node whose type matches one of five
 * listed resource names and appends one PlasmaPhysics feature built with the stored quantity. It
 * names only the top-dimension domains that the classifier accepts. The stored quantity is reused
 * for the field derivative, where it follows ELECTRICPOTENTIAL in the quantity array.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.a_2;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.util.classes.FlStringList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlasmaPhysicsSetup extends com.zentaria.applapi.PhysicsSettingsBase {
   private IPhysicalQuantity quantity;

   public PlasmaPhysicsSetup(IPhysicalQuantity quantity) {
      this.quantity = quantity;
   }

   // Removes the nodes whose type is in the list below
   protected void reconfigureFeatures(List<PhysicsFeatureBase> nodes, MultiphysicsMode applMode) {
      FlStringList pcTypes = new FlStringList();
      pcTypes.a(MaxwellDB.Res.i.name());
      pcTypes.a(MassTransportDB.Res.n.name());
      pcTypes.a(PlasmaDB.Res.a.name());
      pcTypes.a(MaxwellDB.Res.aw.name());
      pcTypes.a(MaxwellDB.Res.aA.name());
      // Matches are collected first and removed afterwards, so the list is never modified during
      // iteration, which would risk ConcurrentModificationException.
      ArrayList removeList = new ArrayList();
      Iterator it = nodes.iterator();

      while(it.hasNext()) {
         PhysicsFeatureBase f = (PhysicsFeatureBase)it.next();
         // Each node is tested on its own, so repeated nodes of a listed type are all removed.
         if(pcTypes.c(f.n())) {
            removeList.add(f);
         }
      }

      nodes.removeAll(removeList);
   }

   protected void addFeatures(List<PhysicsFeatureBase> nodes, MultiphysicsMode applMode) {
      nodes.add(new PlasmaPhysics(applMode, this.quantity));
   }

   protected String[] getDomainNames(MultiphysicsMode applMode, DomainType domainType, int sdim) {
      a_2 classifier = applMode.getDomainClassifier();
      // Returns PlasmaDB.Res.aS's name only when sdim equals the mode's maximum and the classifier
      // accepts domainType against DomainType.c. In every other case, such as a lower-dimensional
      // call, it returns null rather than an empty array.
      return sdim == applMode.getSDimMax() && classifier.a(domainType, DomainType.c, sdim)?new String[]{PlasmaDB.Res.aS.name()}:null;
   }

 
   
   protected com.zentaria.applapi.fields.FieldDerivativeBase createFieldDerivative(com.zentaria.applapi.ApplEnvironment env) {
      return new com.zentaria.transport.c.a.c(env, new IPhysicalQuantity[]{PhysicalQuantityID.ELECTRICPOTENTIAL, this.quantity});
   }
}
