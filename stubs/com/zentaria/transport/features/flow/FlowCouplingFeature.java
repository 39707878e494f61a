/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.property.HeatTransferChecker;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;

/**
 * The flow side of a non-isothermal coupling, as a node and layer of a feature: a turbulence
 * model's ramp (getTurbulenceExpression) becomes the flow's damping variable dB, and the
 * stationary stabilization goes in the weak terms.
 */
public class FlowCouplingFeature extends ResourceBase implements FeatureLayerBase, AppModeNode, ChildFeatureNode {
  private final boolean coupled;

  public FlowCouplingFeature(ApplEnvironment env) {
    this(env, false);
  }

  public FlowCouplingFeature(ApplEnvironment env, boolean coupled) {
    super("FlowCoupling", "Flow coupling", "fc", env);
    this.coupled = coupled;
  }

  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    TurbModelEnum.RANSModel model1 = TurbModelEnum.RANSModel.NONE;
    if (env.hasProp(TransportDB.Res.hX.name())) {
      model1 = ((HeatTransferChecker) env.getProp(TransportDB.Res.hX.name())).getRansModel(env);
    }
    Expression ramp = getTurbulenceExpression(env, false, model1, false);
    if (ramp != null) {
      model.recordVariable(model.scopedName(TransportDB.Var.dB), ramp, feature.selection(), null);
    }
  }

  /** The ramp of a turbulence model over the nonlinear iterations; none by default. */
  protected Expression getTurbulenceExpression(ApplEnvironment env, boolean restart, TurbModelEnum.RANSModel model, boolean initialization) {
    return null;
  }
}
