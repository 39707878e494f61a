/*
 * Feature definition for the transient acoustic-piezo interface, built on PiezoAcousticMode. Its
 * single coupling feature links transient pressure acoustics to solid mechanics. Its boundary
 * naming rule admits every non-exterior boundary, and its field derivative accepts every quantity
 * except the electric potential.
 */
package com.zentaria.multiphysics.acoustopiezo;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.multiphysics.acousticmodes.PressureAcousticsFeature;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.features.sme.SmeFieldDerivative;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.List;

public class AcousticSolidMode extends PiezoAcousticMode
{
    @Override
    protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
    {
        // The transient acoustics mode ID takes the place of the frequency-domain one used by the
        // parent; solid mechanics stays the second argument.
        features.add(new PressureAcousticsFeature(mode, AcoApplModeID.TRANSIENT_PRESSURE_ACOUSTICS.getID(), SmeApplModeID.SOLID_MECHANICS.getID()));
    }
    
    
    @Override
    protected String[] getDomainNames(MultiphysicsMode mode, DomainType type, int domainDim)
    {
        DomainClassifier dc = mode.getDomainClassifier();
        // Full-dimension domains get aR, boundaries one dimension lower get the four coupling
        // names unless classified EXTERIOR, and anything else gets null. For example, with
        // getSDimMax() equal to 3, a non-exterior face (dimension 2) returns aJ, aM, cP and b,
        // while an edge (dimension 1) returns null.
        if (domainDim == mode.getSDimMax())
            return new String[]{AcoDB.Res.aR.name()};
        else if (domainDim == mode.getSDimMax()-1 && !dc.isOfType(type, DomainType.EXTERIOR, domainDim))
            return new String[]{AcoDB.Res.aJ.name(), SolidDB.Res.aM.name(), MaxwellDB.Res.cP.name(), AcoDB.Res.b.name()};
        else
            return null;
    }
    
    
    protected FieldDerivativeBase createFieldDerivative(ApplEnvironment envAppl)
    {
        return new SmeFieldDerivative(envAppl)
        {
            // The anonymous subclass of SmeFieldDerivative rejects a quantity only when it has the
            // ELECTRICPOTENTIAL ID and accepts everything else.
            public boolean acceptsQuantity(IPhysicalQuantity dep)
            {
                if (dep.hasSameID(PhysicalQuantityID.ELECTRICPOTENTIAL))
                    return(false);
                else
                    return(true);
            }
        };
    }
}
