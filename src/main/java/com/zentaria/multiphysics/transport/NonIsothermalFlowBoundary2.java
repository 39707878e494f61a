/*
 * Adds a wall flux to a heat boundary feature, but only when the HeatTransferChecker stored under
 * TransportDB.Res.hX reports itself enabled. defineVariables and addWeakTerms both run the
 * superclass step first. They then split the feature selection into outer and internal wall parts
 * with getWallSelections and call buildWallVariable once for each part that is not empty. In
 * VARIABLES mode that call defines scoped variables; in WEAK mode it reads them back. The wall
 * selections are looked up by scope-prefixed names that NonIsothermalFlowSelections.onModelUpdate
 * fills.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.EVAL;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.checks.HeatTransferChecker;
import com.zentaria.transport.features.heat.HeatBoundaryFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowBoundary2
  extends HeatBoundaryFeature
{
  public NonIsothermalFlowBoundary2(ApplEnvironment env, ResourceDataBase resources, VariableDataBase variables) {
    super(env, resources, variables);
  }
  
  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) throws FlException {
		// coupled stays false when the environment has no hX property, so then only the superclass
		// behavior runs.
		boolean coupled = false;
		if (env.hasProp(TransportDB.Res.hX.name())) {
			HeatTransferChecker checker = (HeatTransferChecker) env
					.getProp(TransportDB.Res.hX.name());
			coupled = checker.isEnabled(env);
		}
		super.defineVariables(model, env, feature);
		if (coupled) {
			// Index 0 holds the outer walls and index 1 the internal walls; the boolean passed
			// with each picks how the wall temperature is read.
			Selection outerWalls = getWallSelections(env, feature)[0];
			Selection internalWalls = getWallSelections(env, feature)[1];
			// Empty parts are skipped, so nothing is defined on a selection with no entities.
			if (!outerWalls.isEmpty()) {
				buildWallVariable(model, env, feature, EVAL.VARIABLES,
						outerWalls, false);
			}
			if (!internalWalls.isEmpty()) {
				buildWallVariable(model, env, feature, EVAL.VARIABLES,
						internalWalls, true);
			}
		}
  }
  
  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) throws FlException {
		boolean coupled = false;
		if (env.hasProp(TransportDB.Res.hX.name())) {
			HeatTransferChecker checker = (HeatTransferChecker) env
					.getProp(TransportDB.Res.hX.name());
			coupled = checker.isEnabled(env);
		}
		super.addWeakTerms(model, env, feature);
		if (coupled) {
			Selection outerWalls = getWallSelections(env, feature)[0];
			Selection internalWalls = getWallSelections(env, feature)[1];
			if (!outerWalls.isEmpty()) {
				Expression wallFlux = buildWallVariable(model, env,
						feature, EVAL.WEAK, outerWalls, false);
				// The weak form is taken on dimension getSDimMax() - 1, the boundaries: in 3D that
				// is 2, the faces.
				model.addWeak(wallFlux.toWeak(model.context(), env.getSDimMax() - 1),
						outerWalls, new boolean[] {});
			}
			if (!internalWalls.isEmpty()) {
				Expression wallFlux = buildWallVariable(model, env,
						feature, EVAL.WEAK, internalWalls, true);
				model.addWeak(wallFlux.toWeak(model.context(), env.getSDimMax() - 1),
						internalWalls, new boolean[] {});
			}
		}
  }
  
  protected Expression buildWallVariable(Appl2Model model, ApplEnvironment env, PhysicsFeature feature, EVAL eval, Selection selection, boolean internal) 
  {
	    // The container is the feature's grandparent. Its tag forms the suffix together with the
	    // feature tag, so tags "f1" and "c1" give "_f1_c1", and each feature/container pair gets
	    // its own scoped variable.
	    PhysicsFeature container = (PhysicsFeature)feature.getContainer().getContainer();
	    String suffix = "_" + feature.tag() + "_" + container.tag();
	    Expression referenceTemperature = model.featureExpr(HeatDB.Var.er.name(), feature);
	    Expression temperature;
	    if (internal) {
	      PhysicalVariable wallTemperature = model.physicalVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
	      Expression index = model.transportExpr(TransportDB.Var.en);
	      // try_catch turns a failed evaluation of en into -1, so a down side without a value
	      // reads as -1.
	      Expression guarded = ExprFunctions.call("try_catch", new Expression[] { index, new Expression("-1") });
	      
	      Expression hasDownSide = guarded.side("down").binaryOp("!=", 
	        new Expression("-1"));
	      
	      // On an internal wall the temperature comes from the up side when the down side has a
	      // valid en value, and from the down side otherwise.
	      temperature = ExprFunctions.call("if", new Expression[] { hasDownSide, wallTemperature.side("up"), 
	        wallTemperature.side("down") });
	    }
	    else {
	      temperature = model.heatExpr(HeatDB.Var.eY);
	    }
	    Expression flux;
	    // Both coefficient branches compute coefficient * (reference - temperature). For example,
	    // coefficient 10, reference 300 and temperature 290 give a flux of 100.
	    if (feature.isActive(HeatDB.Var.aW.name()) && variable.equals(HeatDB.Var.dc)) {
	      Expression coefficient = model.featureExpr(HeatDB.Var.aW.name(), feature);
	      if (eval.equals(EVAL.VARIABLES)) {
	        // In VARIABLES mode the reference and the coefficient are defined as unplotted heat
	        // variables on the selection, so the flux refers to the defined names.
	        referenceTemperature = model.defineHeatVar(HeatDB.Var.er, referenceTemperature, selection, 
	          model.varInfo().doPlot(false));
	        coefficient = model.defineHeatVar(HeatDB.Var.aW, coefficient, selection, 
	          model.varInfo().doPlot(false));
	      }
	      flux = coefficient.times(referenceTemperature.minus(temperature));
	    } else if (feature.isActive(HeatDB.Var.aX.name()) && variable.equals(HeatDB.Var.dd)) {
	      Expression coefficient = model.featureExpr(HeatDB.Var.aX.name(), feature);
	      if (eval.equals(EVAL.VARIABLES)) {
	        referenceTemperature = model.defineHeatVar(HeatDB.Var.er, referenceTemperature, selection, 
	          model.varInfo().doPlot(false));
	        coefficient = model.defineHeatVar(HeatDB.Var.aX, coefficient, selection, 
	          model.varInfo().doPlot(false));
	      }
	      flux = coefficient.times(referenceTemperature.minus(temperature));
	    } else {
	      // When neither coefficient branch applies, the flux is the feature expression named by
	      // variable.
	      flux = model.featureExpr(variable.name(), feature);
	    }
	    if (eval.equals(EVAL.VARIABLES)) {
	      // The flux is first stored as a scoped db variable with the suffix, and then db itself
	      // is defined as that value with the add flag set.
	      flux = model.defineScopedHeatVar(HeatDB.Var.db, suffix, 
	        flux, selection, new VariableInfo[] {model.varInfo().doPlot(false) });
	      flux = model.defineHeatVar(HeatDB.Var.db, new Expression(flux), 
	        selection, model.varInfo().add(true));
	    }
	    if (eval.equals(EVAL.WEAK)) {
	      // WEAK mode reads the scoped db variable back instead of the flux just built, so it
	      // relies on the VARIABLES pass for the same suffix and selection.
	      flux = model.scopedHeatExpr(HeatDB.Var.db, suffix, selection);
	    }
	    if (container.isActive(HeatDB.Var.aa.name())) {
	      // The flux is scaled by aa only when the container has aa active.
	      flux = flux.times(model.heatExpr(HeatDB.Var.aa));
	    }
	    // Multiplying by the temperature test function turns the flux into a weak-form integrand.
	    return flux.times(temperature.test());
  }
  
  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feature) 
  {
	  boolean coupled = false;
	    if (env.hasProp(TransportDB.Res.hX.name())) {
	      HeatTransferChecker checker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
	      coupled = checker.isEnabled(env);
	    }
	    if (coupled) {
	      // Dots in the mesh scope become underscores, so "a.b." gives the prefix "a_b_" of the
	      // selection names.
	      String scope = env.getModelApplMode().xmeshScopeDot().replace(".", "_");
	      

	      Selection outerWalls = (Selection)env.getModel().selection().get(scope + "NonIsothermalFlowOuterWalls");
	      Selection internalWalls = (Selection)env.getModel().selection().get(scope + "NonIsothermalFlowInternalWalls");
	      
	      // The walls are replaced by their adjacent entities of dimension getSDimMax() - 2 before
	      // being compared with the feature selection.
	      outerWalls = SelectionUtil.adjacent(outerWalls, env.getSDimMax() - 2);
	      internalWalls = SelectionUtil.adjacent(internalWalls, env.getSDimMax() - 2);
	      
	      Selection featureSelection = feature.selection();
	      // What remains is the part of the feature selection that touches no wall entity.
	      Selection excluded = featureSelection.difference(outerWalls.union(internalWalls).intersection(featureSelection));
	      
	      return excluded;
	    }
	    
	    // Without coupling the whole feature selection stays active.
	    return feature.selection();
  }
  
  // outer and internal wall parts of the feature's selection, in that order
  protected Selection[] getWallSelections(ApplEnvironment env, PhysicsFeature feature) 
  {
	  	  LocalSelection featureSelection = feature.selection();
	      String scope = env.getModelApplMode().xmeshScopeDot().replace(".", "_");

	      PhysicsFeature container = (PhysicsFeature)feature.getContainer().getContainer();
	      LocalSelection containerSelection = container.selection();
	      

	      Selection outerWalls = (Selection)env.getModel().selection().get(scope + "NonIsothermalFlowOuterWalls");
	      Selection internalWalls = (Selection)env.getModel().selection().get(scope + "NonIsothermalFlowInternalWalls");
	      // A wall selection is converted to adjacent entities only when it overlaps the container
	      // selection; otherwise it is intersected with the feature selection unchanged.
	      if (!outerWalls.intersection(containerSelection).isEmpty()) {
	        outerWalls = SelectionUtil.adjacent(outerWalls, env.getSDimMax() - 2);
	      }
	      if (!internalWalls.intersection(containerSelection).isEmpty()) {
	        internalWalls = SelectionUtil.adjacent(internalWalls, env.getSDimMax() - 2);
	      }
	      Selection featureOuterWalls = outerWalls.intersection(featureSelection);
	      Selection featureInternalWalls = internalWalls.intersection(featureSelection);
	      
	      return new Selection[] { featureOuterWalls, featureInternalWalls };
  }
}
