/*
 * Configures the features of a coupled acoustic and solid mechanics setup. addFeatures contributes
 * a single PressureAcousticsFeature tied to the AcoApplModeID.c and SmeApplModeID.a sub-modes.
 * getDomainNames picks resource names by entity level, and createDomainSpec declares one domain
 * specification at the maximum space dimension. reconfigureFeatures replaces any existing aH
 * features with a new FluidValueFeature and adds a SolidStrainFeature, each bound to its own
 * sub-mode of the parent.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSet;
import com.zentaria.applapi.FeatureSpecs;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.features.acoustics.FluidValueFeature;
import com.zentaria.solid.features.sme.SolidMechanicsInterface;
import com.zentaria.solid.features.sme.SolidStrainFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AcousticsFeatureSetup extends FeatureSet{
	protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mmParent)
	  {
	    // The constructor resolves each ID through mmParent.getSubMode, attaching an acoustic load
	    // to the first sub-mode and a structural load to the second.
	    PhysicsFeatureBase fluid = new PressureAcousticsFeature(mmParent, AcoApplModeID.c.getID(),
	    														SmeApplModeID.a.getID());
	    ((List)features).add(fluid);
	  }
	
	//To determine ch level domains
	  protected String[] getDomainNames(MultiphysicsMode mm, DomainType dt, int ch)
	  {
	    DomainClassifier dc = mm.getDomainClassifier();
	    
	    // For a model whose getSDimMax is 3, ch 3 gives [az]. ch 2 gives [aJ, aM, b] only when dt
	    // is classified as f or l at that level. ch 1 and every other value give null.
	    if (ch == mm.getSDimMax() )
	      return new String[]{AcoDB.Res.az.name()};
	    
	    else if (((ch == mm.getSDimMax() - 1) && 
	    	    ((dc.isOfType(dt, DomainType.f, ch)) ||
	    	     (dc.isOfType(dt, DomainType.l, ch)))))
	    return new String[]{AcoDB.Res.aJ.name(), SolidDB.Res.aM.name(), AcoDB.Res.b.name()};
	    
	    else
	    	return null;
	  }
	  
	  protected FeatureSpecs.DomainSpec[] createDomainSpec(ApplEnvironment env)
	  {
	    String feature_name = "d" + new SolidMechanicsInterface(env).getShortName();
	    FeatureSpecs.DomainSpec myDomain = new FeatureSpecs.DomainSpec(this, 
	      SolidDB.Res.bo.name(), feature_name, env.getSDimMax(), 
	      false, false, false, false);
	    return new FeatureSpecs.DomainSpec[] { myDomain };
	  }
	  
	  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mmParent)
	  {
		    String appl_id = AcoApplModeID.c.getID();
		    String sme_id = SmeApplModeID.a.getID();
		    ArrayList remove_list = new ArrayList();
		    Iterator iterator = features.iterator();
		    PhysicsFeatureBase feature;
		    // Matches are collected during the loop and removed after it, so the list is not
		    // changed while its iterator is in use, and every feature named aH is dropped, not
		    // only the first.
		    while(iterator.hasNext())
		    {
		    	feature = (PhysicsFeatureBase)iterator.next();
		    	if (feature.getName().equals(PhysicsDB.Res.aH.name()))
		    		remove_list.add(feature);
		    }
		    features.removeAll(remove_list);
		    
		    // Because the removal runs first, this call leaves a single feature named aH from this
		    // step, now bound to the acoustic sub-mode.
		    FluidValueFeature fluid_val = new FluidValueFeature(PhysicsDB.Res.aH, mmParent.getSubMode(appl_id));
		    features.add(fluid_val);
		    
		    SolidStrainFeature strain = new SolidStrainFeature(SolidDB.Res.cs, mmParent.getSubMode(sme_id));
		    features.add(strain);

	  }

}
