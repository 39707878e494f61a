/*
 * Defines the battery multiphysics mode: a material frame, no feature layers, a single solver
 * node, and stationary, transient and frequency analyses. It requires the ionic charge, electronic
 * charge and mass transport mode ids, and its physics interface is a BatteryInterface.
 * getEquations puts together what is shown for a study: an automatic equation list that is always
 * enabled, followed by a text block. That block maps each displayed symbol to the variable name
 * this mode resolves for the matching physical quantity.
 */
package com.zentaria.multiphysics.battery;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.EquationText;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsNames;
import com.zentaria.bfc.equations.display.AutoEquationList;
import com.zentaria.bfc.solver.SolverFeature;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.bfc.util.BfcApplModeID;
import com.zentaria.bfc.util.SolverSuggestions;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.transport.util.MassTransportDB;

public class BatteryMode extends MultiphysicsMode {

	/**
	 * Creates the physics interface
	 */
	@Override
	protected PhysicsInterfaceBase createPhysicsInterface() {
		return new BatteryInterface();
	}

	/**
	 * Returns the default frame type to use
	 */
	@Override
	public FrameType getDefaultFrameType() {
		return FrameType.material;
	}

	/**
	 * Returns an empty array; this mode has no couplings.
	 */
	@Override
	protected FeatureLayerBase[] createFeatureLayers() {
		// A zero-length array, not null, so callers can iterate over it without a check.
		return new FeatureLayerBase[0];
	}

	/**
	 * Returns the solver features
	 */
	@Override
	protected AppModeNode[] createAppModeNodes() {
		return new AppModeNode[] { new SolverFeature() };
	}

	/**
	 * Returns the list of supported analysis types for this application mode
	 */
	@Override
	public AnalysisID[] getValidAnalysisTypes() {
		return new AnalysisID[] { ComAnalysisID.Stationary, ComAnalysisID.Transient, ComAnalysisID.Frequency };
	}

	/**
	 * Returns the list of Appl API IDs (Strings) 
	 */
	@Override
	protected String[] getRequiredModeIds() {
		return new String[] { BfcApplModeID.IonicCharge.getID(), BfcApplModeID.ElectronicCharge.getID(), BfcApplModeID.MassTransport.getID() };
	}

	@Override
	public IAutoSolverSuggestion[] getAutoSolverSuggestions(final Physics physics, final String analysisTag) {
		// One suggestion object is created, filled by SolverSuggestions for the given physics and
		// analysis tag, and returned as the only entry of the array.
		AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
		SolverSuggestions.fill(suggestion, physics, analysisTag, this);
		return new AutoSolverSuggestion[] { suggestion };
	}

	@Override
	public StudyContributions getEquations(final StudyFeature analysisFeature) {
		StudyContributions sc = new StudyContributions();

		// Equations to display
		AutoEquationList autoEqList = new AutoEquationList(BatteryMode.this, analysisFeature, false, false, false, false) {
			@Override
			protected boolean isEnabled () {
				return true;
			}
		};
		sc.add(autoEqList);

		// Each name is the variable that PhysicsNames resolves for this mode and quantity, wrapped
		// as \textrm{...} so the equation display sets it upright. For example, a resolved name X
		// becomes \textrm{X}.
		String ionicPotentialName = "\\textrm{" + PhysicsNames.quantityVariable(BatteryMode.this, PhysicalQuantityID.ELECTRICPOTENTIALIONICPHASE, new String[0]) + "}";
		String electrodePotentialName = "\\textrm{" + PhysicsNames.quantityVariable(BatteryMode.this, PhysicalQuantityID.ELECTRICPOTENTIALELECTRONICPHASE, new String[0]) + "}";
		String porosityName = "\\textrm{" + PhysicsNames.quantityVariable(BatteryMode.this, PhysicalQuantityID.POROSITY, new String[0]) + "}";
		String concentrationName = "\\textrm{" + PhysicsNames.quantityVariable(BatteryMode.this, PhysicalQuantityID.CONCENTRATION, new String[0]) + "}";

		// Dependent variable names shown with the equations
		EquationText extraVar = new EquationText();
		// Each line reads "symbol = name", and newLine separates the lines. The last line, for
		// porosity, is not followed by a newLine.
		extraVar.addLine(BFCDB.Var.IonicPotential.symbol() + " = " + ionicPotentialName);
		extraVar.newLine();
		extraVar.addLine(BFCDB.Var.ElectronicPotential.symbol() + " = " + electrodePotentialName);
		extraVar.newLine();
		extraVar.addLine(BFCDB.Var.Concentration.symbol() + " = " + concentrationName);
		extraVar.newLine();

		// Porosity takes its symbol from MassTransportDB, while the other three symbols come from
		// BFCDB.
		extraVar.addLine(MassTransportDB.Var.Porosity.symbol() + " = " + porosityName);

		sc.add(extraVar);

		return sc;
	}

}
