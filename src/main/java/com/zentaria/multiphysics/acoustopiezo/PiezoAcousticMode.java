/*
 * Feature list for the frequency-domain acoustic-piezo coupling. It adds one
 * PressureAcousticsFeature that links pressure acoustics to solid mechanics, and assigns resource
 * names by domain dimension and classification. It defines a single result domain setting and
 * strips a fixed set of features by name after they are collected. AcousticSolidMode subclasses it
 * for the transient case and replaces the coupling feature and the boundary rule.
 */
package com.zentaria.multiphysics.acoustopiezo;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.InterfaceList;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ResultFeatureProvider;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.multiphysics.acousticmodes.PressureAcousticsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.physics.util.PiezoDB;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PiezoAcousticMode extends InterfaceList
{
    protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
    {
        // Component modes are passed by ID, the acoustics mode first and then solid mechanics.
        features.add(new PressureAcousticsFeature(mode, AcoApplModeID.PRESSURE_ACOUSTICS.getID(), SmeApplModeID.SOLID_MECHANICS.getID()));
    }
    
    
    protected String[] getDomainNames(MultiphysicsMode mode, DomainType type, int domainDimension)
    {
        DomainClassifier dc = mode.getDomainClassifier();
        
        // Full-dimension domains get az. A boundary one dimension lower gets the four coupling
        // names only when it is classified INTERFACE or SHARED_INTERFACE, and everything else gets
        // null. With getSDimMax() equal to 2, an edge classified INTERFACE returns aJ, aM, cP and
        // b, an edge of another type returns null, and a point (dimension 0) returns null.
        if (domainDimension == mode.getSDimMax())
            return new String[]{AcoDB.Res.az.name()};
        else if (domainDimension == mode.getSDimMax()-1 && 
                    (dc.isOfType(type, DomainType.INTERFACE, domainDimension) || 
                     dc.isOfType(type, DomainType.SHARED_INTERFACE, domainDimension)))
            return new String[]{AcoDB.Res.aJ.name(), SolidDB.Res.aM.name(), MaxwellDB.Res.cP.name(), AcoDB.Res.b.name()};
        else
            return null;
    }
    
    
    protected ResultFeatureProvider.Setting[] createDomainSpec(ApplEnvironment envAppl)
    {
        // One setting on the z resource, using its name and short name, at the application's
        // maximum space dimension; the four false flags are passed as they are.
        ResultFeatureProvider.Setting settings = 
            new ResultFeatureProvider.Setting(this, 
                                                                PiezoDB.Res.z.name(), 
                                                                PiezoDB.Res.z.shortName(), 
                                                                envAppl.getSDimMax(), 
                                                                false, false, false, false);
        return new ResultFeatureProvider.Setting[]{settings};
    }
    
    
    protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
    {
        // Matching features are collected first and removed after the loop, so the list is not
        // changed while it is iterated. A feature is removed when its name equals aH, aG, w or cp.
        ArrayList<PhysicsFeatureBase> removeFeatures = new ArrayList<PhysicsFeatureBase>();
        Iterator<PhysicsFeatureBase> it = features.iterator();
        while(it.hasNext())
        {
            PhysicsFeatureBase feature = it.next();
            if (feature.getFeatureName().equals(PhysicsDB.Res.aH.name()))
                removeFeatures.add(feature);
            if (feature.getFeatureName().equals(PhysicsDB.Res.aG.name()))
                removeFeatures.add(feature);
            else if (feature.getFeatureName().equals(PhysicsDB.Res.w.name()))
                removeFeatures.add(feature);
            else if (feature.getFeatureName().equals(SolidDB.Res.cp.name()))
                removeFeatures.add(feature);
        }
        features.removeAll(removeFeatures);
    }
    
}
