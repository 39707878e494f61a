/*
 * Adds a fluid density choice to the mass-fraction variant of the transport field layer. The
 * constructor wraps a MassFractionField and switches quantity to mass fraction, so the inherited
 * weak terms work on mass-fraction variables. collectChildFeatures and addModeNodes replace
 * existing nodes with this feature's own density property and material maker, then append the
 * feature itself. setupDependencies ties the pressure input to the scoped pressure field.
 * defineVariables defines a density variable only when the material choice differs from cr.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.util.QuantityInput;
import com.zentaria.applapi.util.QuantityProperty;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.makers.MaterialPropertyMaker;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.species.MassFractionField;
import com.zentaria.transport.nodes.shared.PropertyNode;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.methods.TypeFilter;

import java.util.List;

/**
 * The fluid density feature is used to select how the fluid density is defined.
 */
public class FluidDensity extends ConcentrationBase implements ChildFeatureNode, AppModeNode  {

	public FluidDensity(MultiphysicsMode mode) {
		super(mode, new MassFractionField(mode));
		// This runs after the ConcentrationBase field initializer has set concentration, so this
		// value holds for all later calls.
		this.quantity = PhysicalQuantityID.MASSFRACTION;
	}
	
	@Override
	protected void collectChildFeatures(List<ChildFeatureNode> children) {
         // Remove existing density and material nodes before adding this feature's own
		 for (ChildFeatureNode n : TypeFilter.filter(children,
		            PropertyNode.class)) {
		            children.remove(n);
		        }
		 	 
	        for (ChildFeatureNode n : TypeFilter.filter(children,
                MaterialPropertyMaker.class)) {
	        	children.remove(n);
	        }
	        
	        // Only QuantityProperty children for density are dropped; properties for other
	        // quantities stay.
	        for (QuantityProperty n : TypeFilter.filter(
                children, QuantityProperty.class)) {
        		if (n.getQuantity().hasSameID(PhysicalQuantityID.DENSITY)) {
        			children.remove(n);
    			}
    		} 
	   
	        // The new nodes go in after the removals, so a single density QuantityProperty and a
	        // single MaterialPropertyMaker remain, followed by this feature.
	        children.add(new QuantityProperty(PhysicalQuantityID.DENSITY, PhysicsDB.Res.r));
	        children.add(new MaterialPropertyMaker(TransportDB.Var.gz.matName(), TransportDB.Res.cr.name(), true));
            children.add(this);
	}
	
	@Override
	protected void addModeNodes(PhysicsFeature pi,
			ApplEnvironment applEnv, List<AppModeNode> children) {
		 	
		 // Unlike collectChildFeatures, only material makers are replaced here; other mode nodes
		 // are kept.
		 for (AppModeNode n : TypeFilter.filter(children,
                    MaterialPropertyMaker.class)) {
                children.remove(n);
		 }
        children.add(new MaterialPropertyMaker(TransportDB.Var.gz.matName(), TransportDB.Res.cr.name(), true));	     	       
        children.add(this);
	}
	
	@Override
    public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
		
        // The mapped target is scope and field_name joined as is; e.g. a scope "s." and field "p"
        // give "s.p".
        String field_name = env.getModelApplMode().field(PhysicalQuantityID.PRESSURE.toString()).getFieldname();
        String scope = env.getModelApplMode().shortScopeDot();

         
	     // Map the pressure input to the scoped pressure field
	     for (QuantityInput ff : findChildren(QuantityInput.class, true)) {
         if (ff.getQuantity().hasSameID(PhysicalQuantityID.PRESSURE)) {
                 settings.mapToField(ff.getName(), scope + field_name);
                 // Returning here maps only the first pressure input, even if several match; if
                 // none match, nothing is mapped.
                 return;
         }
	}
    }
	 
	@Override
    public void finalizeSettings(FeatureSettings settings, ApplEnvironment env) {
	}
	
	@Override
    public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
	}
	    
	@Override	    
    public void defineParams(FeatureSettings settings, ApplEnvironment env) {
           
    }
    
	@Override
	public void setupGroups(FeatureSettings settings, ApplEnvironment env) {
    }
	
	   
   	@Override	    
    public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature theFeature) {
         
   		  // With the material choice equal to cr, no density variable is defined here; any other
   		  // choice defines the density quantity variable from the feature's input.
   		  if (!theFeature.getString(TransportDB.Var.gz.matName()).equals(TransportDB.Res.cr.name())) 
   			model.featureVariable(ExprUtils.quantityVariableName(theFeature, PhysicalQuantityID.DENSITY), theFeature, model.defaultInfo());
        
	        
    }
     
}
