/*
 * A composite coupling feature that joins thermoacoustics to solid mechanics on boundaries of type
 * INTERFACE. The constructor builds two sub-features, a thermoacoustics domain feature and a
 * structural boundary feature, and the overwrite queries concatenate their answers in that order.
 * The class serves as its own single feature layer, with no mode nodes, one standard child feature
 * and no license types. When weak terms are added, it places two constraints on the selected
 * boundaries: velocity against the fluid displacement variable, and that variable against the
 * structural displacement.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.CompositeFeature;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.stdfeatures.StdFeatureRef;
import com.zentaria.applapi.util.AdjacentDomainFilter;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.features.sme.StructuralBCFeature;
import com.zentaria.solid.features.sme.StructuralBoundaryFeature;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticsDomainFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDomainNames;
import com.zentaria.solid.util.ThermoDB;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.ArrayUtil;

import java.util.List;

public class ThermoacousticPhysics extends CompositeFeature implements FeatureLayerBase
{
    public ThermoacousticPhysics(MultiphysicsMode mode)
    {
        // The sub-features are passed in this order, thermoacoustics first and structural second,
        // and getOverwrites and getOverwrittenBy read subFeatures[0] and subFeatures[1] in the
        // same order.
        super(AcoDB.Res.aP, mode, 
              new PhysicsFeatureBase[]{
                  new ThermoacousticsDomainFeature(mode.getComponentMode(AcoApplModeID.THERMOACOUSTICS.getID())),
                  new StructuralBoundaryFeature(mode.getComponentMode(SmeApplModeID.SOLID_MECHANICS.getID())) {
                    // The anonymous structural feature reports only the PRIMARY override group.
                    public StructuralBCFeature.OverrideGroup[] getOverrideGroups()
                    {return new StructuralBCFeature.OverrideGroup[]{StructuralBCFeature.OverrideGroup.PRIMARY};}
                  }
              });
    }
    
    
    protected void addModeNodes(PhysicsFeature thisFeature, ApplEnvironment envAppl, List<AppModeNode> nodes)
    {
        // Any nodes already in the list are discarded, leaving this feature with none.
        nodes.clear();
    }
    
    
    protected void collectFeatureLayers(PhysicsFeature sf, ApplEnvironment envAppl, List<FeatureLayerBase> layers)
    {
        // The list is reset first, so this feature is the only layer reported.
        layers.clear();
        layers.add(this);
    }

    @Override
    protected void collectChildFeatures(List<ChildFeatureNode> features)
    {
      // Whatever children were collected are replaced by a single StdFeatureRef.
      features.clear();
      features.add(new StdFeatureRef());
    }
      
      
    public LicenseType[] licenseRequirements()
    {
        // An empty array: this feature names no license type of its own.
        return new LicenseType[]{};
    }

    
    public DomainType[] getDomainTypes(int dimension, ApplEnvironment envAppl)
    {
        // Every dimension gets the same answer, INTERFACE only.
        return new DomainType[]{DomainType.INTERFACE};
    }
    

    /**
     * Combines the result of checking the fluid and the solid version.
     */
    public String[] getOverwrites(IApplMode mode, int dim)
    {
       return (String[])ArrayUtil.concat(new String[][]{
        subFeatures[0].getOverwrites(mode, dim),
        subFeatures[1].getOverwrites(mode, dim)
       });
    }


    /**
     *  Takes the combined result of checking the fluid and the solid version
     */
    public String[] getOverwrittenBy(IApplMode mode, int dim)
    {
       return (String[])ArrayUtil.concat(new String[][]{
        subFeatures[0].getOverwrittenBy(mode, dim),
        subFeatures[1].getOverwrittenBy(mode, dim)
       });
    }


    public void addWeakTerms(Appl2Model m, ApplEnvironment envAppl, PhysicsFeature thisFeature)
    {
      Selection selection = thisFeature.selection();
     
      // Here we must create a filter containing the full fluid domain.
      Selection fluidSelection = (Selection)selection.copy();
      // The fluid-side filter is built on the name n; the solid-side one below uses
      // SolidDomainNames.getNames() instead. Both pass true.
      AdjacentDomainFilter fluidFilter = new AdjacentDomainFilter(envAppl.getModelApplMode(), thisFeature, new String[]{ThermoDB.Res.n.name()}, true);
      fluidSelection.setSelectionFilter(fluidFilter);
      
      // Here we must create a filter containing the full solid domain.
      Selection solidSelection = (Selection)selection.copy();
      AdjacentDomainFilter solidFilter = new AdjacentDomainFilter(envAppl.getModelApplMode(), thisFeature, SolidDomainNames.getNames(), true);
      solidSelection.setSelectionFilter(solidFilter);
      
      // Velocity is taken as a vector sized to the material-frame space dimension before it is
      // combined with the fluid displacement.
      PhysicalVariable v = (PhysicalVariable)m.getVariable(PhysicalQuantityID.VELOCITY, new String[0])
                                              .asVector()
                                              .withDimensions(new SpaceDimension[]{envAppl.getSDim(FrameType.material)});
      Expression u_fluid = m.getApiVariable(VariableDB.ApiVar.FLUID_DISPLACEMENT);
      // First constraint: v minus u_fluid on the fluid-side selection, labelled with the velocity
      // symbol and this feature.
      m.addConstraint(v.copy().minus(u_fluid), fluidSelection, VariableInfo.constraint(v.getSymbol(), thisFeature));

      // v is reassigned to the displacement variable, so the second constraint, u_fluid minus
      // displacement on the solid-side selection, is labelled with the displacement symbol.
      v = m.getVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
      m.addConstraint(u_fluid.copy().minus(v), solidSelection, VariableInfo.constraint(v.getSymbol(), thisFeature));

    }

    /**
     * This feature defines no boundary variables.
     */
    public void defineBoundaryVariables(Appl2Model m, ApplEnvironment envAppl, PhysicsFeature thisFeature)
    {
    }
    
    
    public boolean allowsPMLs(PhysicsFeature feature, List<LicenseEntry> localLicenses)
    {
        // The given license list is emptied, and PMLs are reported as allowed.
        localLicenses.clear();
        return true;
    }
      
  
}
