/*
 * Assembles the feature list for the coupled flow and solid interface. addFeatures appends the
 * coupling features. reconfigureFeatures removes a fixed set of inherited features by ID, appends
 * a transport feature and the boundary-layer meshing feature bound to the fluid flow environment,
 * and puts a solid feature bound to the solid mechanics environment first. The remaining methods
 * supply domain and boundary feature names, one domain variable group, and a field-derivative
 * handler that also accepts displacement.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsSetupBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ResultFeatureProvider;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.base.GeneralPhysicsFeature;
import com.zentaria.physics.base.SharedPhysicsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.features.sme.SmeSolidFeature;
import com.zentaria.solid.nodes.DisplacementNode;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.features.flow.FlowFieldDerivatives;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.methods.ArrayMethods;

import java.util.ArrayList;
import java.util.List;

public class TurbulentFlowModeSetup
  extends MultiphysicsSetupBase
{
  /**
   * The six features are appended in this order after whatever pl already holds.
   */
  protected void addFeatures(List<PhysicsFeatureBase> pl, MultiphysicsMode fda)
  {
    ((List)pl).add(new FsiWallTurbulenceFeature(fda));
    ((List)pl).add(new VelocityDomainTypes(fda));
    ((List)pl).add(new FsiDisplacementFeature(fda));
    pl.add(new GeneralPhysicsFeature(fda));
    pl.add(new SharedPhysicsFeature(fda));
    pl.add(new FsiVelocityFeature(fda));
  }
  
  protected void reconfigureFeatures(List<PhysicsFeatureBase> plbase, MultiphysicsMode fda)
  {
    // flowModeID holds the fluid flow interface ID.
    String flowModeID = ChemApplModeID.FLUID_FLOW.getID();
    
    // Matches are collected first and removed after the loop. Removing from plbase while iterating
    // it would throw ConcurrentModificationException.
    ArrayList<PhysicsFeatureBase> rem = new ArrayList();
    for (PhysicsFeatureBase ph : plbase) {
      // A feature is removed when its ID is TransportDB.Res.x, bA or iK, SolidDB.Res.r or bo, or
      // PhysicsDB.Res.m.
      if ((ph.getFeatureId().equals(TransportDB.Res.x.name())) || (ph.getFeatureId().equals(TransportDB.Res.bA.name())) || (ph.getFeatureId().equals(SolidDB.Res.r.name())) || (ph.getFeatureId().equals(PhysicsDB.Res.m.name())) || (ph.getFeatureId().equals(TransportDB.Res.iK.name()))) {
        rem.add(ph);
      }
      if (ph.getFeatureId().equals(SolidDB.Res.bo.name())) {
        rem.add(ph);
      }
    }
    plbase.removeAll(rem);
    plbase.add(new FsiTransportFeature(fda.getApplEnvironment(flowModeID)));
    ((List)plbase).add(new BoundaryLayerMeshing(fda.getApplEnvironment(flowModeID)));
    
    // Index 0 places the solid feature ahead of every other feature, while the two fluid features
    // above go at the end.
    int smeIdx = 0;
    plbase.add(smeIdx, new SmeSolidFeature(fda.getApplEnvironment(SmeApplModeID.SOLID_MECHANICS.getID())));
  }
  
  /**
   * At the top dimension it returns the names of TransportDB.Res.bA and PhysicsDB.Res.as. One
   * dimension lower it returns four boundary names, unless the selected domain type is interior.
   * Any other case returns null. In 3D, for example, dim 3 gives the pair, dim 2 on non-interior
   * boundaries gives the four names, and dim 1 gives null.
   */
  protected String[] getDomainNames(MultiphysicsMode fda, DomainType seldt, int dim)
  {
    DomainClassifier dc = fda.getDomainClassifier();
    if (dim == fda.getSDimMax()) {
      return new String[] { TransportDB.Res.bA.name(), PhysicsDB.Res.as.name() };
    }
    if ((dim == fda.getSDimMax() - 1) && (!dc.isOfType(seldt, DomainType.INTERIOR, dim))) {
      return new String[] { TransportDB.Res.iK.name(), PhysicsDB.Res.au.name(), SolidDB.Res.aM.name(), SolidDB.Res.aB.name() };
    }
    return null;
  }
  
  protected ResultFeatureProvider.VariableGroup[] createDomainSpec(ApplEnvironment appl)
  {
    // The group is keyed by the name of SolidDB.Res.bo and named "d" followed by the solid
    // feature's short name, over the maximum space dimension. All four boolean flags are false.
    ResultFeatureProvider.VariableGroup vg = new ResultFeatureProvider.VariableGroup(this, SolidDB.Res.bo.name(), "d" + new SmeSolidFeature(appl).getShortName(), appl.getSDimMax(), false, false, false, false);
    
    return new ResultFeatureProvider.VariableGroup[] { vg };
  }
  

  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment appl)
  {
    // Wraps the flow field derivatives so that displacement is the only quantity reported as
    // handled. A displacement node is appended after the inherited mode nodes.
    return new FlowFieldDerivatives(appl)
    {
      public boolean isHandled(IPhysicalQuantity fi)
      {
        if (fi.hasSameID(PhysicalQuantityID.DISPLACEMENT)) {
          return true;
        }
        return false;
      }
      
      @Override
      public AppModeNode[] getModeNodes(PhysicsFeature fb, ApplEnvironment appl)
      {
        return (AppModeNode[]) ArrayMethods.concat(new AppModeNode[][] { super.getModeNodes(fb, appl), { new DisplacementNode(this) } });
      }
    };
  }
}
