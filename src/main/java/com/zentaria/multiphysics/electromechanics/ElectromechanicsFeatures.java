/*
 * Tells the electromechanics multiphysics mode which physics features it offers, which inherited
 * ones it drops, and which features are the defaults per domain type. addFeatures registers the
 * displacement and velocity couplings, a quasistatic electric model built on the AC/DC sub-mode,
 * and four coupling features that share map entries through addDomainEntries. reconfigureFeatures
 * filters the inherited list by type name, then appends electrostatic boundary conditions, a
 * periodic condition and an SME solid feature. That solid feature always creates a locked
 * electromechanical-solid child over the whole selection. getDomainNames and createDefaultFeature
 * choose default feature names from the space dimension and the domain classifier.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsFeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ResultFeatureProvider;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.maxwell.features.ElectricPotentialFeature;
import com.zentaria.maxwell.features.FloatingPotentialFeature;
import com.zentaria.maxwell.features.GroundFeature;
import com.zentaria.maxwell.features.ZeroChargeFeature;
import com.zentaria.maxwell.util.EQMDB;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.internal.ModelEntityFlags;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MemsDB;
import com.zentaria.physics.coupling.BoundaryCouplingFeature;
import com.zentaria.physics.coupling.DomainCouplingFeature;
import com.zentaria.physics.coupling.SecondaryBoundaryCouplingFeature;
import com.zentaria.physics.coupling.SecondaryDomainCouplingFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.physics.util.PiezoDB;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.features.sme.SmeBoundaryFeature;
import com.zentaria.solid.features.sme.SmeSolidFeature;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.methods.ArrayUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ElectromechanicsFeatures extends MultiphysicsFeatureProvider {
  
  protected void addFeatures(List<PhysicsFeatureBase> feats, MultiphysicsMode mm) {
    feats.add(new DisplacementDomainMode(mm));
    feats.add(new ElectromechanicsSmeMode(mm));
    feats.add(new DisplacementBoundaryMode(mm));
    
    // The quasistatic model is built on the AC/DC sub-mode's environment, not on the multiphysics
    // mode itself, so it is set up against that sub-mode.
    ApplEnvironment env = mm.getApplMode(AcdcApplModeID.d.getID());
    feats.add(new ElectromechanicsQuasistaticMode(env));
    // Each of the four anonymous couplings first adds the shared entries and then maps
    // PhysicsDB.Res.as. Because the map is a LinkedHashMap, the shared entries are always iterated
    // first.
    feats.add(new BoundaryCouplingFeature(mm) {
          public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physFeat) {
            LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();
            ElectromechanicsFeatures.this.addDomainEntries(domains);
            // The boundary variants map the resistance type to DomainType.f and DomainType.h.
            domains.put(new String[]{PhysicsDB.Res.as.name()}, new DomainType[]{DomainType.f, DomainType.h});
            return domains;
          }
        });
    feats.add(new DomainCouplingFeature(mm) {
          public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physFeat) {
            LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();
            ElectromechanicsFeatures.this.addDomainEntries(domains);
            // The domain variants map the same type to DomainType.c only.
            domains.put(new String[]{PhysicsDB.Res.as.name()}, new DomainType[]{DomainType.c});
            return domains;
          }
        });
    feats.add(new SecondaryBoundaryCouplingFeature(mm) {
          public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physFeat) {
            LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();
            ElectromechanicsFeatures.this.addDomainEntries(domains);
            domains.put(new String[]{PhysicsDB.Res.as.name()}, new DomainType[]{DomainType.f, DomainType.h});
            return domains;
          }
        });
    feats.add(new SecondaryDomainCouplingFeature(mm) {
          public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physFeat) {
            LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();
            ElectromechanicsFeatures.this.addDomainEntries(domains);
            domains.put(new String[]{PhysicsDB.Res.as.name()}, new DomainType[]{DomainType.c});
            return domains;
          }
        });
  }

  
  
  /**
   * Called from all four coupling overrides, so a change here affects each of them.
   */
  private void addDomainEntries(LinkedHashMap<String[], DomainType[]> domains) {
    // The "!" key goes in first and carries a null domain-type array, so code iterating this map
    // has to accept a null value.
    domains.put(new String[]{"!"}, null);
    // Displacement is mapped to DomainType.f for every coupling that calls this helper.
    domains.put(new String[]{PhysicalQuantityID.DISPLACEMENT.fieldName()}, new DomainType[]{DomainType.f});
  }

  
  // Drops the inherited features listed below and adds the electromechanics ones
  protected void reconfigureFeatures(List<PhysicsFeatureBase> featList, MultiphysicsMode mm) {
    // The set holds type names, and an inherited feature is dropped when its getTypeName matches
    // any entry.
    FlStringList excludeSet = new FlStringList();
    excludeSet.add(TransportDB.Res.x.name());
    excludeSet.add(SolidDB.Res.r.name());
    excludeSet.add(PhysicsDB.Res.m.name());
    excludeSet.add(SolidDB.Res.bo.name());
    excludeSet.add(SolidDB.Res.cp.name());
    excludeSet.add(VariableDB.ApiRes.bf.name());
    excludeSet.add(SolidDB.Res.cs.name());
    excludeSet.add(EQMDB.Res.e.name());
    excludeSet.add(MaxwellDB.Res.Y.name());
    excludeSet.add(MaxwellDB.Res.aC.name());
    excludeSet.add(MaxwellDB.Res.ct.name());
    excludeSet.add(MaxwellDB.Res.au.name());
    excludeSet.add(PhysicsDB.Res.aG.name());
    excludeSet.add(PiezoDB.Res.z.name());
    // Matches are gathered into a separate list and removed afterwards, because removing from
    // featList inside the for-each loop would throw ConcurrentModificationException.
    ArrayList<PhysicsFeatureBase> listToRemove = new ArrayList<PhysicsFeatureBase>();
    for (PhysicsFeatureBase f : featList) {
      if (excludeSet.contains(f.getTypeName())) 
        listToRemove.add(f); 
    } 
    featList.removeAll(listToRemove);
    // The replacements are appended after the removal, so they cannot be filtered out even if one
    // shares a type name with an entry in excludeSet.
    featList.add(new ElectricPotentialFeature(mm, MaxwellDB.Var.bB, MaxwellDB.Var.y));
    featList.add(new FloatingPotentialFeature(mm, MaxwellDB.Var.bB, MaxwellDB.Var.y));
    featList.add(new GroundFeature(mm, true));
    featList.add(new ZeroChargeFeature(mm, true));
    featList.add(new PeriodicBoundary(mm));
    // The SME solid feature is bound to the SME sub-mode's environment, found by its ID.
    featList.add(new SmeSolidFeature(mm.getApplMode(SmeApplModeID.a.getID())) {
          @Override
          public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
            // ElectromechanicalSolidPhysics is placed at index 0, ahead of every feature the
            // superclass creates.
            return (PhysicsFeatureBase[]) ArrayUtil.concat(
                new PhysicsFeatureBase[][] 
                    {{new ElectromechanicalSolidPhysics(env)}, 
                    super.createFeatures(env)});
          }

          @Override
          public void postCreateInit(PhysicsFeature feat) {
            // The superclass initialisation runs first, and the electromechanical-solid child is
            // added afterwards.
            super.postCreateInit(feat);
            String n = MemsDB.Res.ElectromechanicalSolid.name();
            // The tag comes from uniquetag applied to the feature's short name, so repeated
            // creation gives distinct tags.
            String tg = feat.feature().uniquetag(this.getFeatureInfo(n).getShortName()) ;
            PhysicsFeature pfeat = feat.feature().create(tg, n);
            // The two flags keep the child from being removed or deactivated.
            pfeat.getEntityFlags().add(ModelEntityFlags.NOREMOVE.getLiteral());
            pfeat.getEntityFlags().add(ModelEntityFlags.NODEACTIVATE.getLiteral());
            // Selecting all entities and then locking the selection makes the child always cover
            // the whole parent.
            pfeat.selection().all();
            pfeat.selection().setLocked(true);
          }
        });
  }

  
  /**
   * Returns one entry that uses the SolidDB.Res.bo type name, the short name of a throwaway
   * SmeSolidFeature, and the maximum space dimension, with all four boolean flags false.
   */
  protected ResultFeatureProvider.Entry[] createDomainSpec(ApplEnvironment env) {
    ResultFeatureProvider.Entry rfp = new ResultFeatureProvider.Entry(this, SolidDB.Res.bo.name(), 
        (new SmeSolidFeature(env)).getShortName(), env.getSDimMax(), false, false, false, false);
    return new ResultFeatureProvider.Entry[]{rfp};
  }

  
  /**
   * Example with a maximum dimension of 3: sdim 3 with domain type c gives the two names; sdim 3
   * of another type gives null; sdim 2 of type h gives the default feature's type name; sdim 2 of
   * any other type gives the three boundary names; sdim 1 gives null.
   */
  protected String[] getDomainNames(MultiphysicsMode mm, DomainType domType, int sdim) {
    DomainClassifier dtr = mm.getDomainClassifier();
    // Only top-dimension domains that the classifier places in DomainType.c get the resistance
    // type and the quasistatic model.
    if (sdim == mm.getSDimMax() && dtr.isOfType(domType, DomainType.c, sdim)) 
      return new String[]{PhysicsDB.Res.as.name(), MemsDB.Res.ElectromechanicsQuasistaticModel.name()}; 
    // Below this point only the dimension one less than the maximum is handled; every other
    // dimension returns null.
    if (sdim != mm.getSDimMax() - 1) 
      return null; 
    // Boundaries not of type h get the electric, solid and physics boundary defaults.
    if (!dtr.isOfType(domType, DomainType.h, sdim)) 
      return new String[]{MaxwellDB.Res.cP.name(), 
          SolidDB.Res.aM.name(), PhysicsDB.Res.au.name()};
    // A new default feature is built here only so its type name can be read.
    return new String[]{createDefaultFeature(mm).getTypeName()};
  }

  @Override
  protected PhysicsFeatureBase createDefaultFeature(ApplEnvironment env) {
    return new SmeBoundaryFeature(env);
  }
}
