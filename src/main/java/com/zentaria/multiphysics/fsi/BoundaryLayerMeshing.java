/*
 * Builds boundary-layer mesh suggestions for a wall feature. It first merges the selections of
 * every active feature in the wall's physics interface whose feature ID matches
 * getBoundaryFeatureId(). It then passes that selection and the wall selection to the mesh
 * suggestion. The layer count, stretching factor and thickness factor are picked from the RANS
 * model. Subclasses can change which features supply the first selection by overriding
 * getBoundaryFeatureId().
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.SimpleSelection;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.flow.WallMeshFeature;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.exceptions.FlException;

import java.util.List;

public class BoundaryLayerMeshing extends WallMeshFeature
{
  public BoundaryLayerMeshing(ApplEnvironment environ)
    throws FlException
  {
    super(environ);
  }
  
  protected void addBoundaryLayers(PhysicsFeature wallFeature, AutoMeshSuggestion meshSugg, TurbModelEnum.RANSModel ransModel, boolean addTurbLayer)
  {
    Physics flAppMode = wallFeature.getApplmode();
    Selection lowSel = null;
    // This list holds all active features, which are filtered by ID
    // below.
    List<PhysicsFeature> activeFeatures = (List)flAppMode.feature().getActiveList();
    for (PhysicsFeature f : activeFeatures) {
      if (getBoundaryFeatureId().equals(f.getApplfeatureID())) {
        // The first match starts the combined selection, and each later match is merged into it
        // with union.
        if (lowSel == null) {
          lowSel = new SimpleSelection(f.selection());
        } else {
          lowSel = lowSel.union(f.selection());
        }
      }
    }
    // If no matching feature is active, lowSel stays null and no boundary layer is added; a
    // combined selection that is empty is skipped too.
    if ((lowSel != null) && (!lowSel.isEmpty())) {
      // Layer count, stretching and thickness factor depend on the turbulence model
      switch (ransModel)
      {
      case WALL_FUNCTION: 
      case EXTENDED_WALL_FUNCTION: 
        meshSugg.addBoundaryLayer(lowSel, wallFeature.selection(), 5, 1.2D, 2.5D);
        break;
      // Wall-resolved and low-Reynolds models get 9 layers instead of 5, a stretching factor of
      // 1.15 instead of 1.2, and a thickness factor of 1.25 instead of 2.5.
      case WALL_RESOLVED: 
      case LOW_REYNOLDS: 
        meshSugg.addBoundaryLayer(lowSel, wallFeature.selection(), 9, 1.15D, 1.25D);
        break;
      // Every other model, including NONE, lands here. addTurbLayer trades layer count against
      // thickness factor: 1 layer at 12.0 or 2 layers at 6.0, so count times factor is 12 either
      // way.
      default: 
        if (addTurbLayer) {
          meshSugg.addBoundaryLayer(lowSel, wallFeature.selection(), 1, 1.2D, 12.0D);
        } else {
          meshSugg.addBoundaryLayer(lowSel, wallFeature.selection(), 2, 1.2D, 6.0D);
        }
        break;
      }
    }
  }
  
  /**
   * Returns the name of TransportDB.Res.bA, the ID of the features whose selections become the
   * first argument to addBoundaryLayer.
   */
  protected String getBoundaryFeatureId()
  {
    return TransportDB.Res.bA.name();
  }
}
