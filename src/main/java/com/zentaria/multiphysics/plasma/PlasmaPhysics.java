/*
 * Groups the plasma physics features into one interface and supplies variables, mesh and study
 * defaults for it. The constructor fixes the seven member features. addModeNodes gives the
 * framework the potential node, the conductivity-tensor node and this object. This object's
 * defineVariables turns the logarithmic electron variables into densities and a mean energy. Mesh
 * suggestions use the predefined PLASMA table, and study contributions come from
 * TransportStudyContributions.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsFeatureGroup;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.maxwell.features.MaxwellBoundaryFeature;
import com.zentaria.maxwell.features.MaxwellDomainFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.operations.HAutoTable;
import com.zentaria.transport.plasma.features.PlasmaBoundaryFeature;
import com.zentaria.transport.plasma.features.PlasmaInitialValuesFeature;
import com.zentaria.transport.plasma.features.PlasmaModelFeature;
import com.zentaria.transport.plasma.features.PlasmaWallFeature;
import com.zentaria.transport.study.TransportStudyContributions;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.transport.util.RelDB;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.license.LicenseType;

import java.util.List;

public class PlasmaPhysics extends PhysicsFeatureGroup implements AppModeNode{
	
    public PlasmaPhysics(MultiphysicsMode mode, IPhysicalQuantity quantity) throws FlException {
        // The induction current feature is told whether the supplied quantity has the
        // ELECTRICFIELD ID. The other six features take the mode, and the boundary feature also
        // takes PlasmaDB.Res.w.
        super(PlasmaDB.Res.aS, mode, new PhysicsFeatureBase[]{new InductionCurrentFeature(mode, quantity, quantity.hasSameID(PhysicalQuantityID.ELECTRICFIELD)), new PlasmaModelFeature(mode), new PlasmaInitialValuesFeature(mode), new PlasmaWallFeature(mode), new PlasmaBoundaryFeature(PlasmaDB.Res.w, mode), new MaxwellDomainFeature(mode), new MaxwellBoundaryFeature(mode)});
    }
	
	@Override
	public LicenseType[] licenseRequirements(){
		return new LicenseType[]{LicenseType.PLASMA};
	}
	
	@Override
	public boolean isSupported(){
		return true;
	}
	 
	/*
	 * Nodes that contribute variables for this feature
	 */
		@Override
		protected void addModeNodes(PhysicsFeature feature, ApplEnvironment env, List<AppModeNode> nodes) {
	       // Nodes are added in this order. Adding this object last makes its own defineVariables
	       // one of the nodes, after the potential and conductivity-tensor nodes.
	       nodes.add(new ElectricPotentialVariables());
	       nodes.add(new PlasmaConductivityTensor());
	       nodes.add(this);
		}

	
	/**
	 * No feature layers are added.
	 */
	@Override
	protected void collectFeatureLayers(PhysicsFeature physicsFeature, ApplEnvironment env, List<FeatureLayerBase> layers){
       }
	
	@Override
    public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature feat, IApplMode applMode) {
        AutoMeshSuggestion meshPref = new AutoMeshSuggestion();
        // The preferred mesh table covers only the feature's selection, at NORMAL size.
        meshPref.addPreferredTable(feat.selection(), HAutoTable.PredefinedTables.PLASMA, HAutoTable.Size.NORMAL);
        return meshPref;
    }
	
	@Override 
	public StudyContributions getStudyContributions(StudyFeature sf, PhysicsFeature pf, ApplEnvironment env) { 
		// Passes the true flag and the feature's application ID to the transport study
		// contributions.
		return new TransportStudyContributions(env, true, pf.getApplfeatureID());
	}
	
	// Densities derived from the logarithmic dependent variables
	@Override
	public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
       // Defines the variables only when property bP equals the name of RelDB.Res.aq; otherwise
       // nothing is defined here.
       if (env.getModelApplProp(RelDB.Res.bP.name()).getString(RelDB.Res.bP.name()).equals(RelDB.Res.aq.name())) {
           Expression logEnergyDensity;
           Expression logDensity = model.getQuantityVariable(PhysicalQuantityID.LOGELECTRONDENSITY, new String[0]);
           logEnergyDensity = model.getQuantityVariable(PhysicalQuantityID.LOGELECTRONENERGYDENSITY, new String[0]);
           // Only the real part is exponentiated, and the result is then given units by
           // multiplying by one per cubic metre. For example, a log density of ln(1e16) gives 1e16
           // 1/m^3.
           Expression density = new Expression(logDensity.applyFunction("real").applyFunction("exp").multiply("1[1/m^3]"));
           Expression energyDensity = new Expression(logEnergyDensity.applyFunction("real").applyFunction("exp").multiply("1[V/m^3]"));
           // Mean energy is two thirds of energy density divided by density, so V/m^3 over 1/m^3
           // gives volts. With an energy density of 3e16 V/m^3 and a density of 1e16 1/m^3, the
           // result is 2 V.
           Expression meanEnergy = energyDensity.divide(density).multiply("2/3");
           // All three variables are defined with DEFINE alone over the whole feature selection,
           // unlike the DEFINE and ADD contributions in ElectricPotentialVariables.
           model.defineVariable(PlasmaDB.Var.bO, meanEnergy, feature.getSelection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.DEFINE});
           model.defineVariable(PlasmaDB.Var.aT, density, feature.getSelection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.DEFINE});
           model.defineVariable(PlasmaDB.Var.N, energyDensity, feature.getSelection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.DEFINE});
       }
	}
}
