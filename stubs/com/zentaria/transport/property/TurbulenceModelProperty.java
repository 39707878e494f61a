/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.property;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;

/**
 * The turbulence property (hX) of a flow interface, as the host gives it to the interfaces that
 * couple to the flow: it reads the turbulence settings of the model node it belongs to. hW set to
 * fY makes the flow turbulent; hU then names the model: cW k-epsilon, cZ k-omega, dE low-Re
 * k-epsilon, gN Spalart-Allmaras. The plug-in reads it under several type and getter names; they
 * all answer from these settings. The wall heat transfer of the flow walls is coupled where the
 * model treats the walls with wall functions (k-epsilon, k-omega).
 */
public class TurbulenceModelProperty implements HeatTransferChecker, com.zentaria.transport.turbulence.HeatTransferChecker,
    com.zentaria.transport.turbulence.TurbulenceProp, com.zentaria.transport.checks.HeatTransferChecker,
    com.zentaria.transport.properties.HeatTransferChecker, com.zentaria.transport.coupling.HeatTransferChecker,
    com.zentaria.transport.coupling.TurbulenceCoupling, com.zentaria.transport.props.WallCouplingProp {
  private final Physics node;

  /** The property of the given model node, whose hX settings it reads. */
  public TurbulenceModelProperty(Physics node) {
    this.node = node;
  }

  private TurbModelEnum.RANSModel model() {
    PhysicsProp prop = node.prop(TransportDB.Res.hX.name());
    if (!TransportDB.Res.fY.name().equals(prop.getString(TransportDB.Res.hW.name()))) {
      return TurbModelEnum.RANSModel.NONE;
    }
    String model = prop.getString(TransportDB.Res.hU.name());
    if (TransportDB.Res.cW.name().equals(model)) {
      return TurbModelEnum.RANSModel.K_EPSILON;
    }
    if (TransportDB.Res.cZ.name().equals(model)) {
      return TurbModelEnum.RANSModel.K_OMEGA;
    }
    if (TransportDB.Res.dE.name().equals(model)) {
      return TurbModelEnum.RANSModel.LOW_RE_K_EPSILON;
    }
    if (TransportDB.Res.gN.name().equals(model)) {
      return TurbModelEnum.RANSModel.SPALART_ALLMARAS;
    }
    return TurbModelEnum.RANSModel.NONE;
  }

  public TurbModelEnum.RANSModel getRANSModel(ApplEnvironment env) {
    return model();
  }

  public TurbModelEnum.RANSModel getRansModel(ApplEnvironment env) {
    return model();
  }

  public TurbModelEnum.RANSModel getTurbulenceModel(ApplEnvironment env) {
    return model();
  }

  public TurbModelEnum.RANSModel turbulenceModel(ApplEnvironment env) {
    return model();
  }

  public boolean usesWallFunctions(ApplEnvironment env) {
    return model() == TurbModelEnum.RANSModel.K_EPSILON || model() == TurbModelEnum.RANSModel.K_OMEGA;
  }

  /** The flow walls carry the coupled wall heat transfer: turbulent flow with wall functions. */
  private boolean coupledWalls(ApplEnvironment env) {
    return usesWallFunctions(env);
  }

  public boolean isEnabled(ApplEnvironment env) {
    return coupledWalls(env);
  }

  public boolean check(ApplEnvironment env) {
    return coupledWalls(env);
  }

  public boolean hasWallFeature(ApplEnvironment env) {
    return coupledWalls(env);
  }

  public boolean isTurbulent(ApplEnvironment env) {
    return coupledWalls(env);
  }

  public boolean isWallHeatTransfer(ApplEnvironment env) {
    return coupledWalls(env);
  }

  public boolean isTwoWayCoupled(ApplEnvironment env) {
    return coupledWalls(env);
  }

  public boolean hasCoupledWallFunctions(ApplEnvironment env) {
    return coupledWalls(env) && usesWallFunctions(env);
  }

  public boolean solvesEnergy(ApplEnvironment env) {
    return coupledWalls(env);
  }

  public boolean hasTurbulentKineticEnergy(ApplEnvironment env) {
    return model() == TurbModelEnum.RANSModel.K_EPSILON || model() == TurbModelEnum.RANSModel.K_OMEGA
        || model() == TurbModelEnum.RANSModel.LOW_RE_K_EPSILON;
  }

  @Override
  public String toString() {
    return model().name();
  }
}
