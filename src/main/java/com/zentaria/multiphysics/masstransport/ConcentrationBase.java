/*
 * Builds the field-feature layer used by the mass transport interfaces. The constructor bundles a
 * supplied field feature with a CommonFeature under resource bv, and collectFeatureLayers
 * registers the object itself as a layer. addWeakTerms adds one boundary contribution for each
 * dependent variable of quantity that owns degrees of freedom. Subclasses may reassign quantity in
 * their constructor, which changes both the names and the physical variables looked up in
 * addWeakTerms.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FieldFeature;
import com.zentaria.applapi.FieldVariables;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.common.CommonFeature;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.license.LicenseType;

/**
 * Feature defining the dependent field of the mass transport interface.
 */
public class ConcentrationBase extends FieldFeature implements FeatureLayerBase {

  /**
   * Defaults to concentration; FluidDensity switches it to mass fraction, and addWeakTerms reads
   * it on every call.
   */
  protected IPhysicalQuantity quantity = PhysicalQuantityID.CONCENTRATION;  

  public ConcentrationBase(MultiphysicsMode mode, PhysicsFeatureBase feature) {
	 super(MassTransportDB.Res.bv, mode, new PhysicsFeatureBase[] {feature, new CommonFeature(mode)}); 	  
  }

  public LicenseType[] licenseRequirements() {
    // An empty array means this feature adds no license requirement.
    return new LicenseType[0];
  }

  /**
   * <code>ConcentrationBase</code> is a FeatureLayer.
   */
  @Override       
  protected void collectFeatureLayers(PhysicsFeature feature, com.zentaria.applapi.ApplEnvironment env,
      java.util.List<FeatureLayerBase> layers) 
  {
    layers.add(this);
  }

  public void addWeakTerms(Appl2Model appl2Model,
			ApplEnvironment applEnvironment, PhysicsFeature pi) {

    // wvars and wvarvs are read with the same index i, so both arrays must list the variables of
    // quantity in the same order.
    String[] wvars = FieldVariables.names(applEnvironment, quantity);
    PhysicalVariable[] wvarvs = appl2Model.physicalVariables(quantity);
    for (int i = 0; i < wvarvs.length; i++) 
    {
      // Only variables whose dofs for index 0 are non-empty get a contribution; the others are
      // skipped.
      if (!wvarvs[i].dofs(new int[] { 0 }).isEmpty())
      {
    	  // Selection one dimension below the space dimension
    	  Selection selForTau = SelectionUtil.forDimension(pi.selection(),applEnvironment.getSDimMax()-1);    	  
          // The variable is o with the dependent variable name as suffix; e.g. a dependent
          // variable c gives the suffix "_c".
          Expression dtauEo = appl2Model.suffixedVariable(MassTransportDB.Var.o, "_" + wvars[i], selForTau);
          
          appl2Model.addContribution(dtauEo, selForTau,
                  new boolean[]{true});
          
      }
    }
  }
  
  /**
   * This layer defines no boundary variables.
   */
  @Override
  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      
  	
  }  
  
  
}
