/*
 * Defines a Res.fz feature group that carries MediumProperties and registers itself both as its
 * own child feature and as its own mode node. It exposes a scaling choice Res.F with options
 * Res.i, Res.bw and Res.aK, defaulting to Res.aK, and a scaling variable Var.ap defaulting to "1".
 * defineVariables turns the chosen option into a scaling expression and defines a scaled set of
 * variables for each mass fraction species. The formulation property picks which set is used, and
 * the mole-fraction flag adds one more per species. getStudyContributions adds the matching
 * equation text only when Res.F is not Res.aK.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureGroup;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.DependentVariables;
import com.zentaria.applapi.EquationText;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.equations.SpeciesEquations;
import com.zentaria.transport.features.medium.MediumProperties;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

import java.util.List;

public class MassFractionTransportMode extends FeatureGroup implements ChildFeatureNode, AppModeNode {

    public MassFractionTransportMode(MultiphysicsMode d) {
        // MediumProperties is the group's only self feature.
        super(TransportDB.Res.fz, d, new PhysicsFeatureBase[]{
                new MediumProperties(d)
        });
    }

    /**
     * Adding itself makes this group appear as a child feature node.
     */
    protected void collectChildFeatures(List<ChildFeatureNode> list) {
        list.add(this);
    }

    /**
     * The group also lists itself among the mode nodes, so it has its own node there.
     */
    protected void addModeNodes(PhysicsFeature pf, ApplEnvironment env, List<AppModeNode> list) {
        list.add(this);
    }

    public LicenseType[] licenseRequirements() {
        return new LicenseType[0];
    }

    @Override
    public String[] getOverwrittenBy(IApplMode applMode, int n) {
        return new String[]{
                   this.featureName()
        };
    }

    public void setupDependencies(FeatureSettings s, ApplEnvironment appenv) {
        // Declares Var.ap dependent on Res.F, passing the single value Res.bw and the flag false.
        s.dependsOn(MassTransportDB.Var.ap.name(), MassTransportDB.Res.F.name(), new String[]{MassTransportDB.Res.bw.name()}, false);
    }

    public void setDefaults(FeatureSettings s, ApplEnvironment appenv) {
        // Res.F starts at Res.aK, for which getStudyContributions adds no extra equations. Var.ap
        // starts at "1".
        s.setDefault(MassTransportDB.Res.F.name(), MassTransportDB.Res.aK.name());
        s.setDefault(MassTransportDB.Var.ap.name(), "1");
    }

    public void setupGroups(FeatureSettings s, ApplEnvironment appenv) {
        // Both settings go into one group that is labelled with the Res.fz description.
        s.addToGroup(TransportDB.Res.fz.descr(), MassTransportDB.Res.F.name());
        s.addToGroup(TransportDB.Res.fz.descr(), MassTransportDB.Var.ap.name());
    }

    public void defineParams(FeatureSettings s, ApplEnvironment appenv) {
        s.addProperty(MassTransportDB.Res.F.name(), MassTransportDB.Res.F.descr());
        // singleCard is applied to the added Var.ap variable.
        s.addVariable(MassTransportDB.Var.ap).singleCard();
    }

    public void finalizeSettings(FeatureSettings s, ApplEnvironment appenv) {
        // These three options match the three branches in defineVariables. Any option other
        // than Res.i or Res.bw falls to the constant "1" branch there.
        s.setOptions(MassTransportDB.Res.F.name(), new MassTransportDB.Res[]{
                    MassTransportDB.Res.i, MassTransportDB.Res.bw, MassTransportDB.Res.aK
                });
    }

    public void defineVariables(Appl2Model m, ApplEnvironment appenv, PhysicsFeature pf) {
        // Both settings are read from model-level properties; the mole-fraction flag is true only
        // when the value is exactly the string "1".
        String formulation = appenv.getModelApplProp(MassTransportDB.Res.A.name()).getParamValue(MassTransportDB.Res.A.name()).get();
        boolean isUseMoleFractions = appenv.getModelApplProp(MassTransportDB.Res.ax.name()).getParamValue(MassTransportDB.Res.ax.name()).get().equals("1");
        Expression scaling;

        // With Res.i the scaling is the porosity bm raised to 3/2, so a porosity of 0.4 gives 0.4
        // times sqrt(0.4), about 0.253.
        if (pf.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.i.name())) {
            Expression porosity = m.expression(TransportDB.Var.bm);
            scaling = m.defineVariable(MassTransportDB.Var.ap, porosity.pow("3/2"), pf.selection(), new Appl2Model.VarAssign[0]);
        } else if (pf.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.bw.name())) {
            // With Res.bw the scaling is the Var.ap value entered on the feature itself.
            scaling = m.defineFromFeature(MassTransportDB.Var.ap.name(), pf, m.defaultInfo());
        } else {
            scaling = m.defineVariable(MassTransportDB.Var.ap, new Expression("1"), pf.selection(), new Appl2Model.VarAssign[0]);
        }

        // One pass of the loop runs per mass fraction variable, and each name becomes a suffix, so
        // a species named w1 gives the suffix "_w1".
        String[] CSNames = DependentVariables.names(appenv, PhysicalQuantityID.MASSFRACTION);

        for (int i = 0; i < CSNames.length; i++) {
            // The formulation selects Var.aa, Var.W or Var.aj. The Res.M / Res.aw / other split
            // must match the one in getStudyContributions.
            if (formulation.equals(MassTransportDB.Res.M.name())) {
                m.defineSuffixed(MassTransportDB.Var.aa, "_" + CSNames[i], scaling, pf.selection(), new VariableInfo[]{
                            m.defaultInfo().mul(true)
                        });
            } else if (formulation.equals(MassTransportDB.Res.aw.name())) {
                m.defineSuffixed(MassTransportDB.Var.W, "_" + CSNames[i], scaling, pf.selection(), new VariableInfo[]{
                            m.defaultInfo().mul(true)
                        });
            } else {
                m.defineSuffixed(MassTransportDB.Var.aj, "_" + CSNames[i], scaling, pf.selection(), new VariableInfo[]{
                            m.defaultInfo().mul(true)
                        });
            }

            // The mole-fraction variable is defined only when the flag is set, and is excluded
            // from plotting.
            if (isUseMoleFractions) {
                m.defineSuffixed(MassTransportDB.Var.cd, "_" + CSNames[i], scaling, pf.selection(), new VariableInfo[]{
                            m.defaultInfo().mul(true).doPlot(false)
                        });
            }

            // Var.ai is defined for every species no matter which formulation or flag is set.
            m.defineSuffixed(MassTransportDB.Var.ai, "_" + CSNames[i], scaling, pf.selection(), new VariableInfo[]{
                        m.defaultInfo().mul(true)
                    });
        }

    }

    @Override
    public StudyContributions getStudyContributions(StudyFeature sf, PhysicsFeature pf, ApplEnvironment appEnvironment) {
        StudyContributions sc = new StudyContributions();
        // Inherited contributions go in first, and this group's own equations follow them.
        StudyContributions childInfo = super.getStudyContributions(sf, pf, appEnvironment);
        sc.addAll(childInfo);

        // The default Res.aK adds nothing beyond the inherited contributions.
        if (!pf.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.aK.name())) {
            String formulation = appEnvironment.getModelApplProp(MassTransportDB.Res.A.name()).getParamValue(MassTransportDB.Res.A.name()).get();
            String faraday = PhysicalConstantID.FARADAY_CONSTANT.symbol();
            // String.replace is literal, so these calls remove the two-character sequences
            // backslash-[ and backslash-] from the Faraday symbol.
            faraday = faraday.replace("\\[", "");
            faraday = faraday.replace("\\]", "");
            boolean isUseMoleFractions = appEnvironment.getModelApplProp(MassTransportDB.Res.ax.name()).getParamValue(MassTransportDB.Res.ax.name()).get().equals("1");

            if (formulation.equals(MassTransportDB.Res.M.name())) {
                sc.addEquations(SpeciesEquations.coupledDiffusionMigrationEquations("\\omega", "_{i}", MassTransportDB.Var.bL.symbol(), faraday, isUseMoleFractions, "eff"));
            } else if (formulation.equals(MassTransportDB.Res.aw.name())) {
                sc.addEquations(SpeciesEquations.diffusionEquations("\\omega", "_{i}", MassTransportDB.Var.bL.symbol(), isUseMoleFractions, "eff"));
            } else {
                sc.addEquations(SpeciesEquations.diffusionMigrationEquations("\\omega", "_{i}", MassTransportDB.Var.bL.symbol(), faraday, isUseMoleFractions, "eff"));
            }

            EquationText eq = new EquationText();
            // replace swaps each i in the Var.G symbol for \textrm{eff} to form the left side,
            // which is set equal to Var.ap times Var.G.
            eq.append(MassTransportDB.Var.G.symbol().replace("i", "\\textrm{eff}")).append(" = ").append(MassTransportDB.Var.ap.symbol()).append(MassTransportDB.Var.G.symbol());

            if (isUseMoleFractions) {
                eq.newLine().append(MassTransportDB.Var.cd.symbol().replace("i", "\\textrm{eff}")).append(" = ").append(MassTransportDB.Var.ap.symbol()).append(MassTransportDB.Var.cd.symbol());
            }
            // The porosity relation is shown only for Res.i, matching the 3/2 power used in
            // defineVariables.
            if (pf.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.i.name())) {
                eq.newLine().append(MassTransportDB.Var.ap.symbol() + " = " + TransportDB.Var.bm.symbol() + "^{3/2}");
            }
            // The relations are collected in one EquationText and added as a single equation.
            sc.addEquation(eq);
        }
        return sc;
    }

}
