/*
 * A thermoacoustics feature built on ThermoDB.Res.d whose selection filter is made of two parts.
 * One is a domain filter on the name az. The other is an adjacency filter on the name n, spanning
 * the feature's entity dimension and the application's maximum space dimension.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSelectionFilter;
import com.zentaria.applapi.util.AdjacentDomainFilter;
import com.zentaria.applapi.util.CompositeSelectionFilter;
import com.zentaria.applapi.util.DomainSelectionFilter;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticsFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ThermoDB;

public class ThermoacousticFilterMode extends ThermoacousticsFeature
{
    public ThermoacousticFilterMode(ApplEnvironment envAppl)
    {
        super(ThermoDB.Res.d, envAppl);
    }
    
    
    public ISelectionFilter getSelectionFilter(Physics p, PhysicsFeature f)
    {
        // The false flag is passed to the domain filter as it is; the adjacency filter below gets
        // true.
        DomainSelectionFilter sf1 = new DomainSelectionFilter(p, f, new String[] {AcoDB.Res.az.name()}, false);
        AdjacentDomainFilter sf2 = new AdjacentDomainFilter(p, f, 
                                                     new String[] {ThermoDB.Res.n.name()}, true, 
                                                     f.getEdim(), p.getApp().getSDimMax());
        // Both filters go into one CompositeSelectionFilter, with the az domain filter first.
        return new CompositeSelectionFilter(new FeatureSelectionFilter[] {sf1, sf2});
    }
}
