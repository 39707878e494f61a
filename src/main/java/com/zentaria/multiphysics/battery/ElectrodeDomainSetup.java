/*
 * Sets up the battery mode's features and default domain names. addFeatures registers a boundary
 * equation feature, whose study contributions come from FeatureStudyContributions, and a default
 * domain feature. For the top layer, getDomainNames returns the default domain name for bulk
 * types. For the layer one below, it returns the default boundary name for interface types, after
 * tagging the domain type onto a boundary-equation feature in the server physics, either one that
 * already exists or a new one. Any other layer or type yields null.
 */
package com.zentaria.multiphysics.battery;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.definitions.EquationFeature;
import com.zentaria.bfc.equations.FeatureStudyContributions;
import com.zentaria.bfc.features.domain.DefaultDomainFeature;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.internal.ModelEntityFlags;
import com.zentaria.model.internal.ModelTags;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.util.classes.FlStringList;

import java.util.Iterator;
import java.util.List;

public class ElectrodeDomainSetup extends DomainSettings {

	@Override
	protected void addFeatures(final List<PhysicsFeatureBase> features, final MultiphysicsMode mode) {
		((List) features).add(new EquationFeature(BFCDB.Res.BoundaryEquation, mode, new String[] {
				BFCDB.Var.BoundaryDependentVar.symbol(), BFCDB.Var.BoundaryAuxiliaryVar.symbol() }) {
			@Override
			public StudyContributions getStudyContributions(final StudyFeature analysisFeature, final PhysicsFeature feat, final ApplEnvironment env) {
				return new FeatureStudyContributions(env, analysisFeature);
			}
		});

		features.add(new DefaultDomainFeature(mode));
	}

	@Override
	protected String[] getDomainNames(final MultiphysicsMode mode, final DomainType type, final int layer) {
		DomainClassifier dc = mode.getDomainClassifier();

		// Layers are counted from getSDimMax(): with a value of 3, layer 3 takes the bulk branch
		// and layer 2 the interface branch.
		if (layer == mode.getSDimMax()) {
			if (dc.isOfType(type, DomainType.Bulk, layer)) {
				return new String[] { BFCDB.Res.DomainDefault.name() };
			}
		} else if (layer == mode.getSDimMax()-1) {
			if (dc.isOfType(type, DomainType.Interface, layer)) {
				Physics serverPhysics = mode.getModelApplMode();
				String featureTag = BFCDB.Res.BoundaryEquation.name();
				String featureTagLabel = BFCDB.Res.BoundaryEquation.shortName();

				// check if a feature of this type already exists
				for (Iterator<?> it = serverPhysics.feature().iterator(); it.hasNext(); ) {
					PhysicsFeature aFeat = (PhysicsFeature)it.next();
					// The first feature whose feature id matches gets this domain type appended to
					// its DomainType match tags. For example, tags [A] plus type B become [A, B],
					// so further interface types pile up on one feature and no new one is made.
					if (aFeat.getApplfeatureID().equals(featureTag)) {
						FlStringList selList = new FlStringList();
						selList.addAll(aFeat.getmatchtag(ModelTags.DomainType.name()));
						selList.add(type.name());
						aFeat.setmatchtag(ModelTags.DomainType.name(), selList.toArray());
						return new String[] { BFCDB.Res.BoundaryDefault.name() };
					}
				}

				// none found, create a new default feature
				PhysicsFeature newFeat = serverPhysics.feature().create(serverPhysics.feature().uniquetag(featureTagLabel), featureTag);
				newFeat.getEntityFlags().add(ModelEntityFlags.NOREMOVE.getLiteral());
				newFeat.getEntityFlags().add(ModelEntityFlags.NODEACTIVATE.getLiteral());
				newFeat.setDefault(true);
				newFeat.setmatchtag(ModelTags.DomainType.name(), new String[] { type.name() });
				newFeat.selection().all();
				newFeat.selection().setLocked(true);
				return new String[] { BFCDB.Res.BoundaryDefault.name() };
			}
		}

		// Null is returned when a bulk type is asked for on a lower layer, an interface type on
		// the top layer, or any type on a layer below those two.
		return null;
	}

	@Override
	protected void addOptionalFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
	}

}
