/*
 * Constrains the velocity on boundaries one dimension below the space dimension to minus the
 * scaled sum of per-species contributions chosen by a per-species flag. addWeakTerms builds the
 * constraint from the feature expression ba, the scale by and the variable a.
 * getStudyContributions shows the matching formula. The feature is exclusive. Its layers and child
 * nodes add a quantity layer, a field node whose dependency setup does nothing and a standard
 * feature reference. getOverwrites and getOverwrittenBy extend the inherited conflicting features
 * with aR and d respectively.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.stdfeatures.StdFeatureRef;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.equations.FeatureEquation;
import com.zentaria.transport.features.species.BoundaryFeatureBase;
import com.zentaria.transport.nodes.shared.FieldNode;
import com.zentaria.transport.nodes.shared.QuantityLayer;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The species convection constraint constrains the velocity field to the
 * scaled sum of the contributions of the selected species.
 */
public class SpeciesConvectionConstraint extends BoundaryFeatureBase implements FeatureLayerBase {

  public SpeciesConvectionConstraint(MultiphysicsMode mode,
                               IPhysicalQuantity quantity) {
	// The boundary level comes from the mode; e.g. getSDimMax() of 3 places the feature on
	// dimension 2 entities.
	super(MassTransportDB.Res.aV, mode, (mode.getSDimMax() - 1), quantity);
  }

  @Override
  public IApplFeature.Type getType() {
    return IApplFeature.Type.EXCLUSIVE;
  }

  /**
   * Returns the feature layers of this feature.
   */
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature pi, ApplEnvironment env) { 
    return new FeatureLayerBase[] 
       {new QuantityLayer(mode, quantity),  
    		   this
       };
  }
  
  @Override
  protected ChildFeatureNode[] getChildFeatures() {
	
    ChildFeatureNode fieldNode = new FieldNode(mode)
    {
        // Given no body so that this field node sets up no dependencies.
        public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
            // Intentionally empty
        }
    };
    ChildFeatureNode layerNode = new QuantityLayer(mode, quantity);
    ChildFeatureNode ref = new StdFeatureRef(VariableDB.ApiRes.ap.name());
    return new ChildFeatureNode[] { fieldNode, layerNode, ref };
  }

  @Override
  public String[] getOverwrites(IApplMode mode, int layerCount)  {
    List<String> overwrites = new ArrayList<String>();
    // Both override lists start from the inherited conflicting features; only the final extra name
    // differs.
    overwrites.addAll(Arrays.asList(conflictingFeatures));
    overwrites.add(MassTransportDB.Res.aR.name());
    return overwrites.toArray(new String[0]);
  }

  @SuppressWarnings("unchecked")
  @Override
  public String[] getOverwrittenBy(IApplMode mode, int layerCount) {
    List<String> overwrittenBy = new ArrayList();
    overwrittenBy.addAll(Arrays.asList(conflictingFeatures));
    overwrittenBy.add(MassTransportDB.Res.d.name());
    return overwrittenBy.toArray(new String[0]);
  }

  public LicenseType[] licenseRequirements() {
    return new LicenseType[0]; // no extra requirements
  }

  @Override
  public void addWeakTerms(Appl2Model appl2Model,
                               ApplEnvironment applEnvironment, PhysicsFeature pi) {
		
	
	PhysicalVariable velocityVariable = appl2Model.physicalVariable(PhysicalQuantityID.VELOCITY);
	  // compute the velocity contributions from all the selected species
	Expression[] velocityContributions = ExprFunctions.elements(appl2Model.featureExpression(MassTransportDB.Var.ba.name(), pi));  
	Expression scl = appl2Model.variable(MassTransportDB.Var.by);
	Expression sumScl = appl2Model.variable(VariableDB.ApiVar.a);
	  
	// With no flagged species, the sum stays 0, so vShape is zero and velocity is constrained to
	// zero.
	Expression sumConst = new Expression("0");
	// dofCtrl is read with the same index as velocityContributions, so it needs at least as many
	// entries; an entry counts only when it is exactly "1".
	String[] dofCtrl = pi.getStringArray(MassTransportDB.Var.bJ.name());
	for (int i = 0; i < velocityContributions.length; i++) {
	  if (dofCtrl[i].equals("1")) {
	    sumConst = sumConst.add(velocityContributions[i]);
	  }
	}

	// For contributions 2, 3 and 5 with flags "1", "0" and "1", by = 2 and a = 1: sumConst = 7, so
	// vShape = -(7 / 2) * 1 = -3.5.
	Expression vShape = sumConst.div(scl).mul(sumScl).neg(); 
      
	// The expression vShape - velocity is forced to zero, which fixes velocity to vShape on the
	// selection; the constraint info names the velocity dof.
	appl2Model.addConstraint(vShape.sub(velocityVariable),pi.selection(),
    		  VariableInfo.constraint(velocityVariable.dofName(), pi));  
		
  }

@Override
public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
	
	
	
}

@Override
public StudyContributions getStudyContributions(StudyFeature studyFeature,
		PhysicsFeature pi, ApplEnvironment applEnvironment) {

	// The feature equation is always added first, then the formula block.
	StudyContributions sc = new StudyContributions();

	FeatureEquation bs = new FeatureEquation(studyFeature, pi,
	        applEnvironment);
	
	sc.add(bs);
		
	// velocitySymbol holds the velocity symbol, not the scale.
	String velocitySymbol = "";
    velocitySymbol = EquationBuilder.quantitySymbol(applEnvironment, PhysicalQuantityID.VELOCITY, true);
    // The displayed sum uses the aY symbol with index i, while the computed sum reads ba; this
    // string only affects the display.
    String var = " \\sum " + MassTransportDB.Var.aY.symbol() + "_{i} ";

    EquationBuilder g = new EquationBuilder();
    // The displayed formula mirrors the constraint built in addWeakTerms.
    g.append(velocitySymbol + " = - \\, \\left( ").fraction("1",MassTransportDB.Var.by.symbol()).append(var).append("\\right) " + VariableDB.ApiVar.a.symbol());
    
	sc.add(g);
	
	return sc;
}
}
