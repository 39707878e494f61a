/*
 * Extends the solid stress equation text used in the poroelastic study contributions by appending
 * a pressure coupling term after the inherited pressure term.
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationText;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.equations.weak.SolidStressEquation;
import com.zentaria.solid.util.PoroelasticDB;

public class PoroelasticPressureTerm extends SolidStressEquation
{
    public PoroelasticPressureTerm(StudyFeature analysis, PhysicsFeature niLa, ApplEnvironment edt)
    {
        super(analysis, niLa, edt);
    }

    @Override
    protected EquationText buildPressureTerm(StudyFeature analysis, PhysicsFeature pFluid, PhysicsFeature niLa, ApplEnvironment edt)
    {

        String pressureVarTestfunction = EquationText.getTestFunctionName( edt, PhysicalQuantityID.PRESSURE , false);

        EquationText weakExpr = super.buildPressureTerm( analysis, pFluid, niLa, edt );

        weakExpr.append(" - ").openParenthesis()
        .append(PoroelasticDB.Var.a.symbol()).append(pressureVarTestfunction).append("\\mathbf{I}").closeParenthesis();

        return weakExpr;
    }

    /**
     * Returns a new EquationText on each call, so separate calls never share one instance.
     */
    protected EquationText createEmptyExpression()
    {
        return new EquationText();
    }

}
