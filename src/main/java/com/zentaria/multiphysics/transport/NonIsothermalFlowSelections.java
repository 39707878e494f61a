/*
 * Rebuilds two named boundary selections, outer and internal walls, from the physics' wall
 * features, and assigns boundary variables on them. When the heat transfer checker is enabled,
 * onModelUpdate fetches or creates each selection, unlocks and clears it, and sorts each boundary
 * of the matching features by its adjacent domains. It then sets the selections and locks them
 * again. defineBoundaryVariables assigns an outward normal velocity when a velocity field exists,
 * and sets dB to zero on the outer walls under coupling.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AssignTemplate;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.OutwardNormalAssignOrZero;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.MeshFrameExpression;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.internal.GeomInfo;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.checks.HeatTransferChecker;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.methods.IntArrays;

import java.util.Iterator;

public class NonIsothermalFlowSelections
  implements FeatureLayerBase, AppModeNode
{
	  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {}
  
  public void onModelUpdate(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Selection outerWalls = null;Selection internalWalls = null;
    // In 3D, boundaryDim is 2 and domains have dimension boundaryDim + 1 = 3.
    int boundaryDim = env.getSDimMax() - 1;
    boolean coupled = false;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      HeatTransferChecker checker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
      coupled = checker.isEnabled(env);
    }
    Physics physics = env.getModelApplMode();
    GeomInfo geomInfo = physics.getGeom().info();
    
    if (coupled) {
      try {
        String scope = physics.xmeshScopeDot().replace(".", "_");
        // get throws FlException when the selection does not exist, and the catch creates it. The
        // finally block sets the source physics and geometry in both cases.
        try {
          outerWalls = 
            (Selection)env.getModel().selection().get(scope + "NonIsothermalFlowOuterWalls");
          // Unlocking and clearing drops walls from an earlier update before the new set is
          // written.
          outerWalls.setLocked(false);
          outerWalls.clear();
        } catch (FlException missingOuter) {
          outerWalls = env.getModel().selection().create(scope + "NonIsothermalFlowOuterWalls");
          outerWalls.model(physics.model());
        } finally {
          outerWalls.setDerivedFrom(env.getModelApplMode());
          outerWalls.geom(physics.geom(), boundaryDim);
        }
        try {
          internalWalls = 
            (Selection)env.getModel().selection().get(scope + "NonIsothermalFlowInternalWalls");
          internalWalls.setLocked(false);
          internalWalls.clear();
        } catch (FlException missingInternal) {
          internalWalls = env.getModel().selection().create(scope + "NonIsothermalFlowInternalWalls");
          internalWalls.model(physics.model());
        } finally {
          internalWalls.setDerivedFrom(env.getModelApplMode());
          internalWalls.geom(physics.geom(), boundaryDim);
        }
        Selection physicsDomains = env.getModelApplMode().selection();
        // The candidates start as empty copies of the boundaries next to the physics domains.
        Selection physicsBoundaries = SelectionUtil.adjacent(physicsDomains, boundaryDim);
        Selection outerCandidates = SelectionUtil.emptyCopy(physicsBoundaries);
        Selection internalCandidates = SelectionUtil.emptyCopy(physicsBoundaries);
        
        Iterator<?> features = physics.feature().iterator();
        while (features.hasNext()) {
          PhysicsFeature wallFeature = (PhysicsFeature)features.next();
          // Only features with ID iK whose B property equals eL, ej or gu contribute walls.
          if (wallFeature.getApplfeatureID().equals(TransportDB.Res.iK.name())) {
            if ((wallFeature.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.eL.name())) || 
              (wallFeature.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.ej.name())) || 
              (wallFeature.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.gu.name()))) {
              int[] boundaries = wallFeature.selection().entities(boundaryDim);
              int count = boundaries.length;
              for (int index = 0; index < count; index++) {
                int boundary = boundaries[index];
                boolean outer = true;
                
                // a wall is outer when one of its adjacent domains lies outside the physics
                int[] adjacentDomains = geomInfo.getAdj(boundaryDim, boundaryDim + 1, boundary);
                // A boundary with a single adjacent domain stays outer. For domains {2, 5} with
                // physics domains {1, 2, 3}, the inside set is {2} and the difference {5} makes
                // the boundary outer; domains {2, 3} make it internal.
                if (adjacentDomains.length > 1) {
                    int[] insideDomains = IntArrays.intersection(adjacentDomains, 
                      physicsDomains.entities(boundaryDim + 1));
                    outer = IntArrays.difference(adjacentDomains, insideDomains).length > 0;
                }
                if (outer) {
                  outerCandidates.add(new int[] { boundary });
                } else {
                  internalCandidates.add(new int[] { boundary });
                }
              }
            }
          }
        }
        // When a candidate set is empty, its selection keeps the cleared state.
        if (!outerCandidates.isEmpty()) {
          outerWalls.set(outerCandidates.entities(boundaryDim));
        }
        if (!internalCandidates.isEmpty()) {
          internalWalls.set(internalCandidates.entities(boundaryDim));
        }
      }
      finally
      {
        // The selections are locked again even when an exception leaves the update, and the null
        // checks cover a selection that was never assigned.
        if (outerWalls != null) {
          outerWalls.setLocked(true);
        }
        if (internalWalls != null)
          internalWalls.setLocked(true);
      }
    }
  }
  
  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    if (model.physicalVariable(PhysicalQuantityID.VELOCITY, new String[0]) != null)
    {
      String[] fields = new String[] { PhysicalQuantityID.VELOCITY.fieldName() };
      AssignTemplate assign = new OutwardNormalAssignOrZero(env, fields).withScope("root.");
      
      // The outward normal velocity is read from the root scope and assigned on boundaries next to
      // where the velocity field is found.
      Expression normalVelocity = new Expression(model
        .context(), assign, VariableDB.ApiVar.a.name(), Expression.DEFAULT);
      Selection selection = OutwardNormalAssignOrZero.findSelection(env, null, fields);
      selection = SelectionUtil.adjacent(selection, env.getSDimMax() - 1);
      model.assignApiVar(VariableDB.ApiVar.a, normalVelocity, selection, new Appl2Model.VarAssign[0]);
      

      // A second definition of the same variable is made in the mesh frame and is not plotted.
      assign = new OutwardNormalAssignOrZero(env, fields).withScope("root.").withFrame("mesh");
      
      normalVelocity = new MeshFrameExpression(model
        .context(), assign, VariableDB.ApiVar.a.name(), "mesh", Expression.DEFAULT);
      model.defineApiVar(VariableDB.ApiVar.a, normalVelocity, selection, model.varInfo().doPlot(false));
    }
    boolean coupled = false;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      HeatTransferChecker checker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
      coupled = checker.isEnabled(env);
    }
    if (coupled) {
      String scope = env.getModelApplMode().xmeshScopeDot().replace(".", "_");
      
      Selection outerWalls = (Selection)env.getModel().selection().get(scope + "NonIsothermalFlowOuterWalls");
      
      Expression zero = new Expression("0");
      // dB is set to zero on every outer wall, so outer walls take their flux from
      // NonIsothermalFlowBoundary2.
      model.assignHeatVar(HeatDB.Var.dB, zero, outerWalls, new Appl2Model.VarAssign[0]);
    }
  }
}
