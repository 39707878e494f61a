/*
 * Defines an exclusive boundary feature for the fluid-structure boundary whose contents depend on
 * the RANS model. That model is read from the hX environment property and is NONE when the
 * property is absent. getExtraFeatures and getAppModeNodes each switch on the model, then append
 * the displacement-gradient and coupling entries. getAutoMeshSuggestion uses the same model, a
 * coarse-mesh flag and the union of the active wall features' selections to pick a mesh table and
 * boundary-layer settings. Before the structural base class decides whether a field is solved, a
 * transport utility check is applied.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.analysis.IAnalysisOperation;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.SimpleSelection;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.Field;
import com.zentaria.model.internal.ModelEntity;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.operations.HAutoTable;
import com.zentaria.solid.features.sme.StructuralBCFeature;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.flow.wall.TurbulenceBoundaryVariable;
import com.zentaria.transport.flow.wall.TurbulenceDampingTerm;
import com.zentaria.transport.flow.wall.TurbulenceInitHelper;
import com.zentaria.transport.flow.wall.TurbulenceSourceTerm;
import com.zentaria.transport.flow.wall.TurbulenceWallTerm;
import com.zentaria.transport.flow.wall.NoSlipBoundaryCondition;
import com.zentaria.transport.flow.wall.TurbulentBoundaryCondition;
import com.zentaria.transport.flow.wall.WallFunctionPlaceholder;
import com.zentaria.transport.turbulence.HeatTransferChecker;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.license.LicenseType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FsiWallTurbulenceFeature extends StructuralBCFeature {

	public FsiWallTurbulenceFeature(ApplEnvironment applenv) {
		super(SolidDB.Res.FLUID_STRUCTURE_BOUNDARY, applenv);

		// The base class is built with the fluid-structure boundary resource, and then the
		// environment's frame names are merged into the inherited frames array.
		this.frames = (String[]) com.zentaria.util.methods.ArrayUtil.merge(this.frames, applenv.getFrameUtil().getFrameNames(applenv));
	}

	/**
	 * Builds the variable layers for the active turbulence model, then always appends the
	 * displacement-gradient and coupling layers last.
	 */
	@Override
	public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsfeature, ApplEnvironment applEnv) {
		TurbModelEnum.RANSModel ransmodel = TurbModelEnum.RANSModel.NONE;

		// This is the same hX lookup used in getAppModeNodes, getAutoMeshSuggestion and
		// createStudies, so a different hX value changes all of them together.
		if (applEnv.hasProp(TransportDB.Res.hX.name())) {
			ransmodel = ((HeatTransferChecker) applEnv.getProp(TransportDB.Res.hX.name())).getRansModel(applEnv);
		}

		Vector<FeatureLayerBase> vector = new Vector<FeatureLayerBase>();

		switch (ransmodel) {
		// Wall functions add no-slip and turbulent conditions driven by the structure velocity,
		// plus the wall turbulence variable, but no velocity constraint.
		case WALL_FUNCTIONS:
			vector.add(new NoSlipBoundaryCondition(false, SolidDB.Var.STRUCTURE_VELOCITY));
			vector.add(new TurbulentBoundaryCondition(SolidDB.Var.STRUCTURE_VELOCITY));
			vector.add(new TurbulenceBoundaryVariable(TransportDB.Var.WALL_TURBULENCE, new Appl2Model.VarAssign[0]));
			break;
		// LOW_REYNOLDS and WALL_RESOLVED both constrain velocity to the structure velocity. Only
		// LOW_REYNOLDS adds the turbulent kinetic energy quantity and the source term, and only
		// WALL_RESOLVED adds the damping term.
		case LOW_REYNOLDS:
			vector.add(new com.zentaria.applapi.quantities.PhysicalQuantityFeature(PhysicalQuantityID.VELOCITY, SolidDB.Var.STRUCTURE_VELOCITY, new Appl2Model.VarAssign[0]).asConstraint());
			vector.add(new com.zentaria.applapi.quantities.PhysicalQuantityFeature(PhysicalQuantityID.TURBULENTKINETICENERGY, TransportDB.Var.TURBULENT_KINETIC_ENERGY, new Appl2Model.VarAssign[0]));
			vector.add(new TurbulenceSourceTerm());
			vector.add(new TurbulenceWallTerm());
			break;
		case WALL_RESOLVED:
			vector.add(new com.zentaria.applapi.quantities.PhysicalQuantityFeature(PhysicalQuantityID.VELOCITY, SolidDB.Var.STRUCTURE_VELOCITY, new Appl2Model.VarAssign[0]).asConstraint());
			vector.add(new TurbulenceWallTerm());
			vector.add(new TurbulenceDampingTerm());
			break;
		// Any model not listed, such as NONE or WALL_FUNCTIONS_EXTENDED, gets only the velocity
		// constraint.
		default:
			vector.add(new com.zentaria.applapi.quantities.PhysicalQuantityFeature(PhysicalQuantityID.VELOCITY, SolidDB.Var.STRUCTURE_VELOCITY, new Appl2Model.VarAssign[0]).asConstraint());
		}

		// Added after the switch, so every model gets the displacement-gradient and coupling
		// layers in this order.
		vector.add(new DisplacementGradientVariables());

		vector.add(new FsiWallCoupling());

		// toArray with a presized array returns that array, filled in insertion order.
		return (FeatureLayerBase[]) vector.toArray(new FeatureLayerBase[vector.size()]);
	}

	protected ChildFeatureNode[] getChildFeatures() {
		// No child features: an empty array is returned on each call.
		return new ChildFeatureNode[0];
	}

	/**
	 * Mode nodes follow the same model switch as the variables. NONE adds nothing specific, but
	 * the displacement-gradient and coupling nodes are still appended.
	 */
	@Override
	public AppModeNode[] getAppModeNodes(PhysicsFeature physicsfeature, ApplEnvironment applEnv) {
		TurbModelEnum.RANSModel ransmodel = TurbModelEnum.RANSModel.NONE;

		if (applEnv.hasProp(TransportDB.Res.hX.name())) {
			ransmodel = ((HeatTransferChecker) applEnv.getProp(TransportDB.Res.hX.name())).getRansModel(applEnv);
		}

		Vector<AppModeNode> vector = new Vector<AppModeNode>();

		switch (ransmodel) {
		// Unlike getExtraFeatures, WALL_FUNCTIONS contributes only the turbulent condition here.
		case WALL_FUNCTIONS:
			vector.add(new TurbulentBoundaryCondition(SolidDB.Var.STRUCTURE_VELOCITY));
			break;
		case LOW_REYNOLDS:
			vector.add(new TurbulenceInitHelper());
			// Here the turbulent kinetic energy is marked as a constraint, unlike the plain
			// quantity added in getExtraFeatures.
			vector.add(new com.zentaria.applapi.quantities.PhysicalQuantityFeature(PhysicalQuantityID.TURBULENTKINETICENERGY, TransportDB.Var.TURBULENT_KINETIC_ENERGY, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.CONSTRAINT }));
			break;
		case WALL_RESOLVED:
			vector.add(new WallFunctionPlaceholder());
			break;
		case NONE:
		default:
		}

		vector.add(new DisplacementGradientVariables());

		vector.add(new FsiWallCoupling());

		return (AppModeNode[]) vector.toArray(new AppModeNode[vector.size()]);
	}

	@Override
	public int[] getSDimIndex(ApplEnvironment applenv, int applmode) {
		// applmode is counted from 1 and converted to a zero-based index, so mode 2 yields the
		// single index 1.
		return new int[] { applmode - 1 };
	}

	@Override
	public IApplFeature.Type getType() {
		return IApplFeature.Type.EXCLUSIVE;
	}

	@Override
	public StructuralBCFeature.OverrideGroup[] getOverrideGroups() {
		return new StructuralBCFeature.OverrideGroup[] { StructuralBCFeature.OverrideGroup.PRESCRIBED_MOTION, StructuralBCFeature.OverrideGroup.BOUNDARY_LOADS };
	}

	@Override
	public LicenseType[] licenseRequirements() {
		// An empty array means this feature adds no license requirement of its own.
		return new LicenseType[0];
	}

	@Override
	public DomainType[] getDomainTypes(int i, ApplEnvironment applEnv) {
		return new DomainType[] { DomainType.BOUNDARY };
	}

	@Override
	public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physicsfeature) {
		// Both velocity and displacement are mapped to DOMAIN, one entry each, in that insertion
		// order. The String[] keys are new arrays on every call.
		LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();

		domains.put(new String[] { PhysicalQuantityID.VELOCITY.fieldName() }, new DomainType[] { DomainType.DOMAIN });
		domains.put(new String[] { PhysicalQuantityID.DISPLACEMENT.fieldName() }, new DomainType[] { DomainType.DOMAIN });

		return domains;
	}

	@Override
	public boolean solveFor(IAnalysisOperation analysisOperation, IApplMode iapplmode, ModelEntity modelentity) {
		// Non-field entities skip the check. A field that FieldSolveUtil reports as not solved for
		// this operation returns false at once; otherwise the base class decides.
		if ((modelentity instanceof Field) && !com.zentaria.transport.util.FieldSolveUtil.isSolvedFor((ApplEnvironment) iapplmode, (Field) modelentity, analysisOperation)) {
			return false;
		}
		return super.solveFor(analysisOperation, iapplmode, modelentity);
	}

	@Override
	public StudyContributions getStudyContributions(StudyFeature applfeature, PhysicsFeature physicsfeature, ApplEnvironment applEnv) {
		return new FsiWallReport(applEnv, applfeature, physicsfeature);
	}

	@Override
	public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature physicsfeature, IApplMode iapplmode) {
		AutoMeshSuggestion automeshsuggestion = new AutoMeshSuggestion();

		// The mode is cast to ApplEnvironment, so a mode of any other type would throw
		// ClassCastException here.
		ApplEnvironment applEnv = (ApplEnvironment) iapplmode;

		TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;
		if (iapplmode.hasProp(TransportDB.Res.hX.name())) {
			ransModel = ((HeatTransferChecker) iapplmode.getProp(TransportDB.Res.hX.name())).getRansModel(applEnv);
		}

		boolean coarseMesh = false;
		// The flag needs both a non-null environment property and a model-level parameter value
		// exactly equal to the string 1. Any other value keeps the non-coarse branch.
		if ((applEnv.getProp(TransportDB.Res.COARSE_FLOW_MESH.name()) != null) && (applEnv.getModelApplProp(TransportDB.Res.COARSE_FLOW_MESH.name()).getParamValue(TransportDB.Res.COARSE_FLOW_MESH.name()).getString().equals("1"))) {
			coarseMesh = true;
		}

		Selection selection = null;

		// Union of the selections of all active wall features
		Physics physics = physicsfeature.getApplmode();
		// Each active feature whose feature ID equals getBoundaryFeatureId contributes its
		// selection. The first one is wrapped in a SimpleSelection, and later ones are unioned
		// onto it.
		for (PhysicsFeature feature : (List<PhysicsFeature>) (List) physics.feature().getActiveList()) {
			if (getBoundaryFeatureId().equals(feature.getApplfeatureID())) {
				if (selection == null) {
					selection = new SimpleSelection(feature.selection());
				} else {
					selection = selection.union(feature.selection());
				}
			}
		}

		// If no wall feature is active or the union is empty, the suggestion is returned with no
		// table and no boundary layer.
		if ((selection != null) && (!selection.isEmpty())) {
			switch (ransModel) {
			// Both wall-function variants take the FINER CFD table on this feature's selection,
			// with the boundary layer placed on the wall union.
			case WALL_FUNCTIONS:
			case WALL_FUNCTIONS_EXTENDED:
				automeshsuggestion.addPreferredTable(physicsfeature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.FINER);

				automeshsuggestion.addBoundaryLayer(selection, physicsfeature.selection(), 5, 1.2D, 2.5D);
				break;
			case LOW_REYNOLDS:
			// The wall-resolving models take the EXTRAFINE table and the largest first
			// boundary-layer argument, 9 against 5 for wall functions.
			case WALL_RESOLVED:
				automeshsuggestion.addPreferredTable(physicsfeature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.EXTRAFINE);

				automeshsuggestion.addBoundaryLayer(selection, physicsfeature.selection(), 9, 1.15D, 1.25D);
				break;
			case NONE:
			default:
				// Without a RANS model, the coarse flag picks the NORMAL table with first argument
				// 1; otherwise the FINE table with 2 is used.
				if (coarseMesh) {
					automeshsuggestion.addPreferredTable(physicsfeature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.NORMAL);

					automeshsuggestion.addBoundaryLayer(selection, physicsfeature.selection(), 1, 1.2D, 12.0D);
				} else {
					automeshsuggestion.addPreferredTable(physicsfeature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.FINE);

					automeshsuggestion.addBoundaryLayer(selection, physicsfeature.selection(), 2, 1.2D, 6.0D);
				}

			}

		}

		return automeshsuggestion;
	}

	/**
	 * Protected, so a subclass can change which features the mesh suggestion gathers; here the ID
	 * is the transport wall resource name.
	 */
	protected String getBoundaryFeatureId() {
		return TransportDB.Res.WALL.name();
	}
}
