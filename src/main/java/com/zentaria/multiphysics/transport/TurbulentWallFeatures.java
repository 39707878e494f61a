/*
 * Extends the flow wall feature so that, when the turbulence coupling reports coupled wall
 * functions, a WallHeatVariables instance is appended after everything the parent returns, both in
 * the feature layers and in the app-mode nodes. The coupling test reads the TurbulenceCoupling
 * stored under the hX environment property and is repeated in each of those two methods.
 * getAutoMeshSuggestion gathers the selections of every active feature carrying the tag from
 * getApplfeatureTag. It then requests a CFD mesh table and a boundary layer whose settings depend
 * on the RANS model.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.SimpleSelection;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.operations.HAutoTable;
import com.zentaria.transport.util.TransportDB;

import java.util.List;
import java.util.Vector;

/**
 * Wall feature that adds the wall heat variables when wall functions are coupled and suggests a mesh.
 * 
 */
public class TurbulentWallFeatures extends com.zentaria.transport.features.flow.WallBoundaryFeature {
	
	/**
	 * Constructor.
	 * @param env Application interface environment.
	 */
	public TurbulentWallFeatures(ApplEnvironment env) {
		super(env);		
	}
	
	/**
	 * Additions to the FeatureLayerBase.
	 */
	@Override
	public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env) {
		boolean coupled = false;
		if (!env.hasProp(TransportDB.Res.hX.name()))
			coupled = false;
		else {
			com.zentaria.transport.coupling.TurbulenceCoupling cp = (com.zentaria.transport.coupling.TurbulenceCoupling)env.getProp(TransportDB.Res.hX.name());			
			coupled = cp.hasCoupledWallFunctions(env);
		}
		FeatureLayerBase[] layers = super.getExtraFeatures(feature, env);
		Vector<FeatureLayerBase> varLayers = new Vector<FeatureLayerBase>();
		
		// The parent's layers are copied into a growable vector so one more can be added; their
		// order is kept and WallHeatVariables goes last.
		for (FeatureLayerBase temp :layers) {
			varLayers.add(temp);
		}
		if (coupled)			
			varLayers.add(new com.zentaria.multiphysics.transport.WallHeatVariables());
		return varLayers.toArray(new FeatureLayerBase[varLayers.size()]);
	}
	
	/**
	 * Additions to the AppModeNodes.
	 */
	@Override
	public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env) {
		boolean coupled = false;
		if (!env.hasProp(TransportDB.Res.hX.name()))
			coupled = false;
		else {
			com.zentaria.transport.coupling.TurbulenceCoupling cp = (com.zentaria.transport.coupling.TurbulenceCoupling)env.getProp(TransportDB.Res.hX.name());			
			coupled = cp.hasCoupledWallFunctions(env);
		}
		AppModeNode[] nodes = super.getAppModeNodes(feature, env);
		Vector<AppModeNode> varNodes = new Vector<AppModeNode>();
		
		// Same copy-and-append as getExtraFeatures, here for nodes, so a coupled model gets the
		// extra entry in both lists.
		for (AppModeNode temp :nodes)
			varNodes.add(temp);
		if (coupled)
			varNodes.add(new WallHeatVariables());
		return varNodes.toArray(new AppModeNode[varNodes.size()]);
	}		
	
	/**
	 * Meshing implied by this feature.
	 */
	public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature feature, IApplMode env) {
		AutoMeshSuggestion suggestion = new AutoMeshSuggestion();
		// When B is set to gw, an empty suggestion is returned and no meshing is requested.
		if (feature.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.gw.name())) 
			return suggestion;
		
		// Retrieve some information based on the turbulence model.
		ApplEnvironment appEnv = (ApplEnvironment) env;		
		com.zentaria.transport.util.TurbModelEnum.RANSModel model = com.zentaria.transport.util.TurbModelEnum.RANSModel.NONE;		
		if (env.hasProp(TransportDB.Res.hX.name()))
			model = ((com.zentaria.transport.coupling.TurbulenceCoupling) env.getProp(TransportDB.Res.hX.name())).getRansModel(appEnv);
		
		// hartstudy is true only when the hi property exists and the model's hi parameter reads
		// exactly "1"; it is used only in the default branch below.
		boolean hartstudy = appEnv.getProp(TransportDB.Res.hi.name()) != null && appEnv.getModelApplProp(TransportDB.Res.hi.name()).getParamValue(TransportDB.Res.hi.name()).getString().equals("1");		
		
		// Create a selection listing all walls with this boundary 
		// condition set.
		Selection walls = null;
		// Every active feature of the interface with the same tag contributes, so the boundary
		// layer covers all such walls and not just this feature's boundaries. The first match is
		// copied into a SimpleSelection and later matches are unioned in.
		for (PhysicsFeature pf : (List<PhysicsFeature>) (List) feature.getApplmode().feature().getActiveList()) {
			if (getApplfeatureTag().equals(pf.getApplfeatureID())) {
				if (walls == null) 
					walls = new SimpleSelection(pf.selection());
				else
					walls = walls.union(pf.selection());
			}
		}
		
		// Add boundary layer parameters.
		if ((walls != null) && !walls.isEmpty()) {
			// k-epsilon and k-omega ask for a FINER table with boundary-layer arguments 5, 1.2,
			// 2.5. Low-Re k-epsilon and Spalart-Allmaras ask for EXTRAFINE with 9, 1.15, 1.0.
			switch(model) {
				case K_EPSILON:
				case K_OMEGA:
					suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.FINER);
					suggestion.addBoundaryLayer(walls, feature.selection(), 5, 1.2, 2.5); 
					break;
				case LOW_RE_K_EPSILON:
				case SPALART_ALLMARAS:
					suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.EXTRAFINE);
					suggestion.addBoundaryLayer(walls, feature.selection(), 9, 1.15, 1.0); 
					break;
				// Any other model, including NONE, gets NORMAL with 1, 1.2, 10.0 when hartstudy is
				// set, and FINE with 2, 1.2, 5.0 otherwise.
				default:
					if (hartstudy) {
						suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.NORMAL);
						suggestion.addBoundaryLayer(walls, feature.selection(), 1, 1.2, 10.0); 						
					} else {						
						suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.FINE);
						suggestion.addBoundaryLayer(walls, feature.selection(), 2, 1.2, 5.0);
					}		
					break;
			}
		}
		
		
		return suggestion;
	}
	
	/**
	 * Returns application feature id for features handled by this class.
	 * 
	 * @return Application feature id.
	 */
	protected String getApplfeatureTag() {
		// The loop in getAutoMeshSuggestion matches features against this tag, so a subclass
		// returning another tag gathers a different set of walls.
		return TransportDB.Res.eC.name(); 
	}
	
}
