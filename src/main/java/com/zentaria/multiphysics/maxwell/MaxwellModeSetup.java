package com.zentaria.multiphysics.maxwell;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResultUtil;
import com.zentaria.applapi.PhysicsSetBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PlotSetBase;
import com.zentaria.applapi.util.DefaultPlotSet;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.internal.StudyFeature;

/**
 * Wires this interface to the Maxwell physics set, the u-resource override and a default plot set,
 * under the mode name "rmm".
 */
public class MaxwellModeSetup extends PhysicsInterfaceBase {

    protected PhysicsSetBase createPhysicsDefinition(MultiphysicsMode multiphysicsMode) {
        return new MaxwellPhysicsSet();
    }

    protected String getModeName() {
        return "rmm";
    }

    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode multiphysicsMode) {
        return new MaxwellResourceOverride();
    }

    protected PlotSetBase createOutputFactory(ApplEnvironment env) {
        return new DefaultPlotSet() {
            public String getPlotName(int sdim, ApplEnvironment env) {
                // Negative dimensions get no default plot. Zero and above plot
                // MaxwellDB.Var.bD in the selected frame.
                if (sdim >= 0) {
                    return this.framePlotExpression(MaxwellDB.Var.bD.name(), env, env.getSelectedFrameType(), false, false);
                } else {
                    return null;
                }
            }

            public String getNormName(int sdim, ApplEnvironment env) {
                // Unlike getPlotName, this has no check on sdim. It differs from the
                // plot expression only in its last flag, which is true here.
                return this.framePlotExpression(MaxwellDB.Var.m.name(), env, env.getSelectedFrameType(), false, true);
            }

            public void createResults(int sdim, ApplEnvironment env, StudyFeature parent, String solutionTag) {
                // The normB expression plot is added only for space dimension 2 on non-axisymmetric
                // geometry. Every other case adds no result feature.
                if (sdim == 2 && !env.isAxisymmetric()) {
                    ResultUtil.addExpressionPlot(env, solutionTag, "normB");
                }

            }
        };
    }
}
