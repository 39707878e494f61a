/*
 * Contributes a physics feature that adds no mode nodes and brings in SwirlFlowVariables as an
 * extra layer and a FlowSolverFeature as a child. It places itself at one spatial dimension index
 * and filters its selection through the ep resource. It builds a study contribution holding a
 * displayed equation with one line, plus a second line when the gQ setting picks gS. It reports
 * the CONTRIBUTING type and requires license p.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.DomainSelectionFilter;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.transport.fluid.features.FlowSolverFeature;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

public class ContactAngleFeature extends PhysicsFeatureBase {
	public ContactAngleFeature(ApplEnvironment applEnv) {
		super(TransportDB.Res.iH, applEnv);
	}

	public int[] getSDimIndex(ApplEnvironment appl_env, int edim) {
		// The edim argument is ignored, and the single index is the maximum spatial dimension
		// minus 2: 1 in a 3D model and 0 in 2D.
		return new int[] { appl_env.getSDimMax() - 2 };
	}
	public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feat_prop, ApplEnvironment appl_env) {
		return new FeatureLayerBase[] { new SwirlFlowVariables() };
	}
	public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment appl_env) {
		return new AppModeNode[0];
	}
	protected ChildFeatureNode[] getChildFeatures() {
		return new ChildFeatureNode[] { new FlowSolverFeature() };
	}
	public StudyContributions getStudyContributions(StudyFeature study_prop, PhysicsFeature feat_prop,
			ApplEnvironment appl_env) {
		StudyContributions ec;
		ec = new StudyContributions();
		// True only when the string stored under gQ equals the name of gS; any other choice keeps
		// the contribution to its first line.
		boolean use_cangl = feat_prop.getString(TransportDB.Res.gQ.name()).equals(TransportDB.Res.gS.name());
		EquationBuilder eq = new EquationBuilder();
		// The first line is written in every case; the second line below is appended after it
		// through nextLine.
		eq.begin().append("\\theta_{c}").append(" = ").append("\\theta_{w}").end();
		if(use_cangl){
			eq.nextLine().begin().append("\\gamma_{s1}").append(" - ").append("\\gamma_{s2}").append(" - ").append("\\sigma cos(").append("\\theta_{w} )").append(" = 0 ").end();
		}
		ec.add(eq);
		return ec;
	}
	public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feat_prop) {
		// The filter accepts entities from the feature's own edim up to edim + 1, keyed by the ep
		// resource name, with the boolean option off.
		return new DomainSelectionFilter(physics, feat_prop,
				new String[] { TransportDB.Res.ep.name() }, false,
				feat_prop.getEdim(), feat_prop.getEdim() + 1);
	}
	public IApplFeature.Type getType() {
		return IApplFeature.Type.CONTRIBUTING;
	}
	public LicenseType[] licenseRequirements() {
		return new LicenseType[]{LicenseType.p};
	}
}
