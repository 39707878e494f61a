/*
 * Defines the electrochemical multiphysics mode. It wires in ElectrochemicalStudies as the physics
 * interface, uses the material frame by default, has no feature layers and has a single
 * BfcAppModeNode. It allows stationary, transient and frequency analyses, and it requires three
 * other BfcApplModeID modes. getEquations pairs one coupled BfcEquation with a LaTeX block.
 * getAutoSolverSuggestions delegates to AutoModelingUtil.
 */
package com.zentaria.multiphysics.electrochemical;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FieldNames;
import com.zentaria.applapi.LatexEquation;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.bfc.equations.common.BfcEquation;
import com.zentaria.bfc.nodes.BfcAppModeNode;
import com.zentaria.bfc.util.AutoModelingUtil;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.bfc.util.BfcApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;

public class ElectrochemicalMode extends MultiphysicsMode {

    @Override
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new ElectrochemicalStudies();
    }

    @Override
    public FrameType getDefaultFrameType() {
        return FrameType.material;
    }

    @Override
    protected FeatureLayerBase[] createFeatureLayers() {
        // An empty array, not null, signals that there are no feature layers.
        return new FeatureLayerBase[0];
    }

    @Override
    protected AppModeNode[] createAppModeNodes() {
        return new AppModeNode[]{new BfcAppModeNode()};
    }

    @Override
    public AnalysisID[] getValidAnalysisTypes() {
        return new AnalysisID[]{ComAnalysisID.Stationary, ComAnalysisID.Transient, ComAnalysisID.Frequency};
    }

    @Override
    protected String[] getRequiredModeIds() {
        // Ids of the three modes this mode cannot run without, returned in this order.
        return new String[] {
            BfcApplModeID.j.getID(),
            BfcApplModeID.i.getID(),
            BfcApplModeID.k.getID()
        };
    }

    @Override
    public StudyContributions getEquations(StudyFeature studyFeature) {
        StudyContributions eqs = new StudyContributions();
        // The flags are passed positionally to BfcEquation; the override makes isCoupled report
        // true no matter what the flags say.
        BfcEquation mainEq = new BfcEquation(this, studyFeature, false, false, false, true, false) {
            @Override
            protected boolean isCoupled() {
                return true;
            }
        };
        eqs.addEquation(mainEq);

        // Each dependent-variable name is wrapped in \textrm{...} so the name is typeset as
        // upright text instead of as a product of italic symbols.
        String ionicPotential = "\\textrm{" + FieldNames.dependentVariable(this,
                PhysicalQuantityID.ELECTRICPOTENTIALIONICPHASE, new String[0]) + "}";
        String electronicPotential = "\\textrm{" + FieldNames.dependentVariable(this,
                PhysicalQuantityID.ELECTRICPOTENTIALELECTRONICPHASE, new String[0]) + "}";
        String concentration = "\\textrm{" + FieldNames.dependentVariable(this,
                PhysicalQuantityID.CONCENTRATION, new String[0]) + "}";

        LatexEquation eqLatex = new LatexEquation();
        // Three lines joined by line breaks, each of the form "symbol = variable name": ionic
        // potential, electronic potential, then concentration.
        eqLatex.addLine(BFCDB.Var.bu.symbol() + " = " + ionicPotential);
        eqLatex.lineBreak();
        eqLatex.addLine(BFCDB.Var.by.symbol() + " = " + electronicPotential);
        eqLatex.lineBreak();
        eqLatex.addLine(BFCDB.Var.E.symbol() + " = " + concentration);
        eqs.addLatexEquation(eqLatex);
        return eqs;
    }


    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics ph, String context) {
        AutoSolverSuggestion suggestedSolver = new AutoSolverSuggestion();
        // suggestSolver fills the suggestion object in place; the result is always a one-element
        // array.
        AutoModelingUtil.suggestSolver(suggestedSolver, ph, context, this);
        return new AutoSolverSuggestion[]{suggestedSolver};
    }
}
