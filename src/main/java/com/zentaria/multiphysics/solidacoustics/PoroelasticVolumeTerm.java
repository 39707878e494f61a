/*
 * Builds the fluid equation text for the poroelastic interface, placing a storage time-derivative
 * term before the inherited transient term and a volumetric strain rate term after it.
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationText;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.ssf.equations.FluidEquation;
import com.zentaria.transport.util.TransportDB;

public class PoroelasticVolumeTerm extends FluidEquation
{
    public PoroelasticVolumeTerm(ApplEnvironment env, StudyFeature analysis, boolean firstPass)
    {
        // The equation is built once, in the constructor, with the last argument false; firstPass
        // decides whether the extra terms appear.
        setEquation( buildEquation( env, analysis, firstPass, false) );
    }
    @Override
    protected EquationText appendTransientTerm(EquationText weakExpr, boolean firstPass, boolean parenthesized, boolean extra)
    {
        // With firstPass set the text reads gz gP ∂p/∂t + (base term) - gz a ∂e_vol/∂t, where p is
        // dependentVariable. Without firstPass only the base term is appended.
        if (firstPass)
        {
            weakExpr.append(new StringBuilder().append(TransportDB.Var.gz.symbol()).append(" ")
                .append(TransportDB.Var.gP.symbol()).toString())
                .appendFraction( new StringBuilder().append("\\partial ").append(dependentVariable).toString(), "\\partial t").append(" + ");
        }

        // The base implementation is always called with firstPass false, whatever value this call
        // received.
        super.appendTransientTerm(weakExpr, false, parenthesized, extra);

        if (firstPass)
        {
            weakExpr.append(" - ");

            // The volumetric-strain term is wrapped in parentheses only when parenthesized is set.
            if (parenthesized)
                weakExpr.openParenthesis();

            EquationText strainRate = new EquationText().appendDerivative("e_\\textrm{vol}", "t");
            weakExpr.append(TransportDB.Var.gz.symbol()).append(PoroelasticDB.Var.a.symbol()).appendTerm(strainRate);

            if (parenthesized)
                weakExpr.closeParenthesis();
        }
        return weakExpr;
    }
}
