/*
 * Defines swirl boundary vectors: it gathers selections of features with given IDs, registers the
 * same API vector as cL and hq on them, and obtains an angle either directly or as an arccosine. A
 * unit vector perpendicular to cL and hq then yields two in-plane vectors and one boundary
 * expression built from velocity, gV and the cosine of the angle. addWeakTerms contributes
 * nothing.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.methods.StringArrays;

import java.util.Iterator;

public class SwirlFlowVariables
  implements FeatureLayerBase
{
  /**
   * No weak terms are added; all work is done in defineBoundaryVariables.
   */
  public void addWeakTerms(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature)
  {
  }

  public void defineBoundaryVariables(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature)
  {
    // An empty feature selection defines no variables at all.
    if (physicsFeature.selection().isEmpty())
      return;
    Selection hqSelection = getSelectionByFeatureIds(physicsFeature, applEnvironment, new String[] { TransportDB.Res.ep.name() });

    Selection clSelection = getSelectionByFeatureIds(physicsFeature, applEnvironment, new String[] { TransportDB.Res.bG.name(), TransportDB.Res.bl.name() });

    Expression clNormal = appl2Model.apiVariable(VariableDB.ApiVar.a);
    Expression hqNormal = appl2Model.apiVariable(VariableDB.ApiVar.a);

    // cL and hq hold the same API vector on different selections; each falls back to the whole
    // feature selection when no feature with the matching ID exists.
    Expression clVector = appl2Model.addVariable(TransportDB.Var.cL, clNormal, clSelection != null ? clSelection : physicsFeature.selection(), appl2Model.variableInfo().doPlot(true));

    Expression hqVector = appl2Model.addVariable(TransportDB.Var.hq, hqNormal, hqSelection != null ? hqSelection : physicsFeature.selection(), appl2Model.variableInfo().doPlot(true));

    PhysicalVariable velocity = appl2Model.quantity(PhysicalQuantityID.VELOCITY, new String[0]);
    Expression gvVariable = appl2Model.variable(TransportDB.Var.gV);
    Expression angle = null;

    if (physicsFeature.getString(TransportDB.Res.gQ.name()).equals(TransportDB.Res.gR.name())) {
      angle = appl2Model.featureVariable(TransportDB.Var.Y.name(), physicsFeature, appl2Model.variableInfo().doPlot(false));

    }
    else
    {
      Expression hhValue = appl2Model.featureVariable(TransportDB.Var.hH.name(), physicsFeature, appl2Model.variableInfo().doPlot(false));

      Expression hiValue = appl2Model.featureVariable(TransportDB.Var.hI.name(), physicsFeature, appl2Model.variableInfo().doPlot(false));

      // Y = acos((hH - hI) / gV); for example a difference of gV / 2 gives acos(0.5), about 1.047.
      angle = appl2Model.addVariable(TransportDB.Var.Y, hhValue.minus(hiValue).divide(gvVariable).apply("acos"), physicsFeature.selection(), appl2Model.variableInfo().doPlot(false));
    }

    // Unit vector perpendicular to both direction vectors
    Expression unitCross = clVector.cross(hqVector).divide(clVector.cross(hqVector).norm());
    // The in vector is the cross product of cL and hq, divided by its own norm.
    appl2Model.addVariable(TransportDB.Var.in, unitCross, physicsFeature.selection(), appl2Model.variableInfo().doPlot(false));

    // ei is perpendicular to both in and cL, and ej below is perpendicular to both in and hq.
    Expression eiVector = unitCross.cross(clVector);
    appl2Model.addVariable(TransportDB.Var.ei, eiVector, physicsFeature.selection(), appl2Model.variableInfo().doPlot(false));

    Expression ejVector = unitCross.cross(hqVector);
    appl2Model.addVariable(TransportDB.Var.ej, ejVector, physicsFeature.selection(), appl2Model.variableInfo().doPlot(false));

    // The added expression is gV times velocity, dotted with ((-in) x hq) * cos(Y), on the feature
    // selection.
    appl2Model.addExpression(velocity.asVector().times(gvVariable).dot(unitCross.negate().cross(hqVector).times(angle.apply("cos"))), physicsFeature.selection(), new boolean[] { true });
  }

  /**
   * Returns null when no feature in the model mode has one of the IDs; otherwise returns the union
   * of all matching selections.
   */
  private Selection getSelectionByFeatureIds(PhysicsFeature feature, ApplEnvironment env, String[] featureIds) {
    Selection selection = null;

    Iterator iterator = env.getModelApplMode().feature().iterator();
    while (iterator.hasNext()) {
      PhysicsFeature member = (PhysicsFeature)iterator.next();
      if (StringArrays.contains(featureIds, member.getApplfeatureID()))
        if (selection == null)
          selection = member.selection();
        else
          selection = member.selection().union(selection);
    }
    return selection;
  }
}
