/*
 * Supplies the features of the electrochemical interface and decides which feature names apply to
 * each domain type and dimension. addFeatures registers a domain feature and two equation
 * features, keyed BFCDB.Res.aO and BFCDB.Res.cl. Each equation feature answers a study with a new
 * FeatureEquations. getDomainNames also changes the model as a side effect: for the sub-top
 * dimension it makes sure a BFCDB.Res.bA physics feature exists and matches the domain type. No
 * optional features are added.
 */
package com.zentaria.multiphysics.electrochemical;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.definitions.EquationFeature;
import com.zentaria.bfc.equations.FeatureEquations;
import com.zentaria.bfc.features.domain.DomainFeature;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.internal.ModelEntityFlags;
import com.zentaria.model.internal.ModelTags;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.util.classes.FlStringList;

import java.util.Iterator;
import java.util.List;

public class ElectrochemicalFeatures extends FeatureProvider {
    @Override
    protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode appl_mode) {
        // The domain feature goes in first; both equation features that follow are built over the
        // same two variable symbols, BFCDB.Var.at and BFCDB.Var.au.
        features.add(new DomainFeature(appl_mode));
        ((List) features).add(new EquationFeature(BFCDB.Res.aO, appl_mode,
                new String[] {BFCDB.Var.at.symbol(), BFCDB.Var.au.symbol()}) {
            @Override
            public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature physics,
                                        ApplEnvironment appl_context) {
                // The result depends only on the context and the study; the physics argument is
                // not used.
                return new FeatureEquations(appl_context, study);
            }
        });

        ((List) features).add(new EquationFeature(BFCDB.Res.cl, appl_mode,
                new String[] {BFCDB.Var.at.symbol(), BFCDB.Var.au.symbol()}) {
            @Override
            public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature physics,
                                        ApplEnvironment appl_context) {
                return new FeatureEquations(appl_context, study);
            }
        });
    }

    @Override
    protected String[] getDomainNames(MultiphysicsMode appl_mode, DomainType domain_type, int sdims) {

        DomainClassifier dc = appl_mode.getDomainClassifier();
        // Only the mode's maximum space dimension and the one just below it produce names; every
        // other sdims value falls through to null.
        if (sdims == appl_mode.getSDimMax()) {
            if (dc.matches(domain_type, DomainType.c, sdims)) {
                return new String[]{BFCDB.Res.am.name()};
            }
        } else if (sdims == appl_mode.getSDimMax()-1 && dc.matches(domain_type, DomainType.f, sdims)) {
            Physics ph = appl_mode.getModelApplMode();

            String applfeatureID = BFCDB.Res.bA.name();
            // The tag stem is the short name with a literal 0 appended, and it is made unique only
            // when a new feature has to be created.
            String currdistrtag = BFCDB.Res.bA.shortName() + 0;
            // Extend the match tags of an existing feature, otherwise create a locked default feature
            Iterator iter = ph.feature().iterator();
            while (iter.hasNext()) {
                PhysicsFeature plf = (PhysicsFeature)iter.next();
                // The first feature with this applfeatureID wins. Its DomainType match tags are
                // copied, the current type is appended and the list is written back, so types
                // matched earlier stay matched.
                if (plf.getApplfeatureID().equals(applfeatureID)) {
                    FlStringList tags = new FlStringList();
                    tags.addAll(plf.getmatchtag(ModelTags.DomainType.name()));
                    tags.add(domain_type.name());
                    plf.setmatchtag(ModelTags.DomainType.name(), tags.toArray());
                    return new String[]{BFCDB.Res.aO.name()};
                }
            }
            PhysicsFeature feature = ph.feature().create(ph.feature().uniquetag(currdistrtag),
                    applfeatureID);
            // The created feature cannot be removed or deactivated, is marked as default, and
            // selects everything with the selection locked, so the user cannot narrow or drop it.
            feature.getEntityFlags().add(ModelEntityFlags.NOREMOVE.getLiteral());
            feature.getEntityFlags().add(ModelEntityFlags.NODEACTIVATE.getLiteral());
            feature.setDefault(true);
            feature.setmatchtag(ModelTags.DomainType.name(), new String[] {domain_type.name()});
            feature.selection().all();
            feature.selection().setLocked(true);
            return new String[]{BFCDB.Res.aO.name()};
        }
        // Null means no feature names, for example a top-dimension domain that does not match
        // DomainType.c.
        return null;
    }

    @Override
    protected void addOptionalFeatures(List<PhysicsFeatureBase> physicsFeatures, MultiphysicsMode mode) {

    }

}
