/*
 * Adds a heat source on boundaries one dimension below the model's top space dimension. It reuses
 * the domain heat source's setup but takes the power density from the Maxwell variable cH instead
 * of a user parameter. defineVariables writes that expression into the heat variable dl on the
 * feature's selection.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.internal.EVAL;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.util.exceptions.FlException;

public class BoundaryElectroHeatSource
extends ElectroHeatSourceFeature {
    public BoundaryElectroHeatSource(ApplEnvironment env) throws FlException {
        super(MultiphysicsDB.Res.BoundaryElectroHeatSource, env);
    }

    @Override
    public int[] getSDimIndex(ApplEnvironment env, int sDim) {
        // sDim is ignored, so a 3D model gives {2} and a 2D model gives {1}.
        return new int[]{env.getSDimMax() - 1};
    }

    @Override
    protected com.zentaria.applapi.variables.Expression getPowerDensityVariable(Appl2Model model, ApplEnvironment env, PhysicsFeature feat, EVAL eval) {
        // feat, env and eval are unused; the expression is fixed for any feature instance.
        return model.getVariableExpression(MaxwellDB.Var.cH);
    }

    @Override
    public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feat) throws FlException {
        com.zentaria.applapi.variables.Expression expr = this.getPowerDensityVariable(model, env, feat, EVAL.VARIABLES);
        Selection sel = this.getSelection(env, feat);
        // An empty selection makes no assignment at all.
        if (!sel.isEmpty()) {
            model.assignVariable(HeatDB.Var.dl, expr, sel, new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d});
        }
    }
}
