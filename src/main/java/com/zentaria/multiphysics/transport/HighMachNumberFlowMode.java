/*
 * Defines a multiphysics mode that works in the spatial frame and requires the fluid-flow and
 * heat-transfer modes listed in getRequiredModeIds. getValidAnalysisTypes and
 * getAutoSolverSuggestions each read the RANS model from the HeatTransferChecker stored under the
 * hX property, and fall back to NONE when that property is absent. The first uses the model to
 * decide whether the wall distance step is offered. The second uses it to pick one of three solver
 * configurations. setDefaultProp writes model settings into hX and a damping expression into fS,
 * keyed on the HighMachNumberFlowTurbulentkeps and HighMachNumberFlowTurbulentSpalartAllmaras IDs.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FieldNameUtil;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.util.ModelInternalUtil;
import com.zentaria.multiphysics.util.AutoSolverSettings;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.transport.property.HeatTransferChecker;
import com.zentaria.transport.util.FluidDiscretizationInfo;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TransportSolverSuggestions;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.license.LicenseType;

import java.util.Vector;

public class HighMachNumberFlowMode extends MultiphysicsMode {

  protected PhysicsInterfaceBase createPhysicsInterface() { return new TransportModeDefinition();
  }

  protected FeatureLayerBase[] createFeatureLayers() { return new FeatureLayerBase[] { 
      new NonIsothermalFlowSelections() };
  }

  protected AppModeNode[] createAppModeNodes() { return new AppModeNode[] { 
      new NonIsothermalFlowSelections() };
  }

  /**
   * Fluid flow comes first and heat transfer second in the returned array.
   */
  protected String[] getRequiredModeIds() { return new String[] { ChemApplModeID.FluidFlow.getID(), HeatApplModeID.HeatTransfer
        .getID() };
  }

  @Override
  public IDiscretizationInfo getDiscretizationInfo(IApplField field)
  {
    // A null field falls back to the velocity field, so the discretization defaults always follow
    // the flow variables.
    if (field == null) {
      field = getApplField(PhysicalQuantityID.VELOCITY.fieldName());
    }
    // Uses the default fluid level and passes an empty array of alternative levels.
    return new FluidDiscretizationInfo(field, this, 
      FluidDiscretizationInfo.FluidLevels.Default
      .value(), new FluidDiscretizationInfo.FluidLevels[0]);
  }

  public FrameType getDefaultFrameType() {
    return FrameType.spatial;
  }

  public AnalysisID[] getValidAnalysisTypes() {
    // Stays NONE when the hX property is absent, so only Stationary and Transient are offered.
    TurbModelEnum.RANSModel turbModel = TurbModelEnum.RANSModel.NONE;
    if (hasProp(TransportDB.Res.hX.name())) {
      turbModel = ((HeatTransferChecker)getProp(
        TransportDB.Res.hX.name()))
        .getRansModel(this);
    }
    // The raw Vector is converted to a typed array at the end. Stationary and Transient are always
    // present, so the result has two or three entries.
    Vector v = new Vector();
    v.add(ComAnalysisID.Stationary);
    v.add(ComAnalysisID.Transient);
    // The wall distance initialization is added only for the Spalart-Allmaras model.
    if (turbModel == TurbModelEnum.RANSModel.SPALART_ALLMARAS) {
      v.add(TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT);
    }
    return (AnalysisID[])v.toArray(new AnalysisID[0]);
  }

  @Override
  public String getVariableSuffix(VariableDataBase var, String resultID, String solutionID)
  {
    // Any of bx, ei or T maps to "ht", aw maps to "ns", and every other variable gets an empty
    // suffix.
    if ((HeatDB.Var.bx.equals(var)) || 
      (HeatDB.Var.ei.equals(var)) || 
      (HeatDB.Var.T.equals(var)))
    {
      return "ht";
    }
    if (TransportDB.Var.aw.equals(var)) {
      return "ns";
    }
    return "";
  }

  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics phys, String analysisID)
  {
    // This is the same hX lookup as in getValidAnalysisTypes, so both methods see the same RANS
    // model.
    TurbModelEnum.RANSModel turbModel = TurbModelEnum.RANSModel.NONE;
    if (hasProp(TransportDB.Res.hX.name())) {
      turbModel = ((HeatTransferChecker)getProp(
        TransportDB.Res.hX.name()))
        .getRansModel(this);
    }
    AutoSolverSuggestion sol = new AutoSolverSuggestion();
    String sn = phys.shortScopeDot();
    // scopedField is reused below for temperature. Here it only gates whether velocity and pressure
    // names are filled in; otherwise both stay null.
    String scopedField = FieldNameUtil.resolveVariable(phys, sn, FieldNameUtil.getFieldName(this, PhysicalQuantityID.VELOCITY, new String[0]));
    String velName = null;
    String pName = null;
    if (scopedField != null) {
      velName = FieldNameUtil.getFieldName(this, PhysicalQuantityID.VELOCITY, new String[0]);
      pName = FieldNameUtil.getFieldNames(this, PhysicalQuantityID.PRESSURE)[0];
    }
    scopedField = FieldNameUtil.resolveVariable(phys, sn, FieldNameUtil.getFieldName(this, PhysicalQuantityID.TEMPERATURE, new String[0]));
    String scopedHeatFlux = FieldNameUtil.resolveVariable(phys, sn, FieldNameUtil.getFieldName(this, PhysicalQuantityID.HEATFLUX, new String[0]));
    String tempName = null;
    String fluxName = null;
    if (scopedField != null) {
      tempName = FieldNameUtil.getFieldName(this, PhysicalQuantityID.TEMPERATURE, new String[0]);
    }
    if (scopedHeatFlux != null) {
      fluxName = FieldNameUtil.getFieldName(this, PhysicalQuantityID.HEATFLUX, new String[0]);
    }

    // There are three outcomes: a wall-distance analysis under any RANS model, any other analysis
    // under a RANS model, and the segregated setup when the model is NONE.
    if (turbModel != TurbModelEnum.RANSModel.NONE) {
      String kepsName = null;
      // kepsName stays null for every model except K_EPSILON, where it is the physics tag plus "."
      // plus the eY name.
      if (turbModel == TurbModelEnum.RANSModel.K_EPSILON) {
        kepsName = phys.getTag() + "." + HeatDB.Var.eY.name();
      }
      // The feature type of the analysis, not the analysisID string itself, is compared with the
      // WALL_DISTANCE_INIT id. Such a step gets the transport suggestions instead of the
      // turbulence ones.
      if (ModelInternalUtil.getAnalysisFeature(phys.getModel(), analysisID).getType().equals(TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT.id())) {
        TransportSolverSuggestions.apply(
          sol, phys, analysisID, this);
      } else {
        AutoSolverSettings.configureTurbulenceSuggestion(
          sol, tempName, kepsName, fluxName, velName, pName, 
          analysisID, this);
      }
    } else {
      AutoSolverSettings.configureSegregatedSuggestion(
        sol, tempName, fluxName, velName, pName, phys, 
        analysisID, this);
    }
    // Exactly one suggestion is returned, whichever branch filled it.
    IAutoSolverSuggestion[] sols = new AutoSolverSuggestion[1];
    sols[0] = sol;
    return sols;
  }

  public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim)
  {
    // The same single requirement is returned for every analysis and space dimension.
    return new LicenseType[][] { 
      { LicenseType.NonIsothermalFlow } };
  }
  public void setDefaultProp(ApplModeID id, Physics phys) {
    MultiphysicsApplModeID multiphysicsId = (MultiphysicsApplModeID)id;
    // Only the two turbulent IDs write hW and hU into hX. Both set hW to fY, and they differ only
    // in hU, which is cW for keps and gN for Spalart-Allmaras. Any other ID leaves hX unchanged.
    switch (multiphysicsId) {
    case HighMachNumberFlowTurbulentkeps:
      phys.prop(TransportDB.Res.hX.name()).set(
        TransportDB.Res.hW.name(), 
        TransportDB.Res.fY
        .name());
      phys.prop(TransportDB.Res.hX.name()).set(
        TransportDB.Res.hU.name(), 
        TransportDB.Res.cW
        .name());
      break;
    case HighMachNumberFlowTurbulentSpalartAllmaras:
      phys.prop(TransportDB.Res.hX.name()).set(
        TransportDB.Res.hW.name(), 
        TransportDB.Res.fY
        .name());
      phys.prop(TransportDB.Res.hX.name()).set(
        TransportDB.Res.hU.name(), 
        TransportDB.Res.gN
        .name());
    }

    // Damping ramp over the nonlinear iterations, slower for turbulent high Mach number flow
    switch (multiphysicsId) {
    case HighMachNumberFlowTurbulentkeps:
    case HighMachNumberFlowTurbulentSpalartAllmaras: {
      // Each term is capped by its min, so the expression is bounded. At niterCMP=40 it evaluates
      // to 1+1.2^12, about 9.9, because the later terms only start above 120 and 220.
      String defaultDamp = "1+if(niterCMP>10,1.2^min(niterCMP-10,12),0)+if(niterCMP>120,1.3^min(niterCMP-120,9),0)+if(niterCMP>220,1.3^min(niterCMP-220,9),0)";
      phys.prop(TransportDB.Res.fS.name()).set(
        TransportDB.Var.dB.name(), 
        defaultDamp);
      break;
    }
    default: {
      // This ramp grows faster than the turbulent one. At niterCMP=40 it is 1+1.2^12+9*1.3^8,
      // about 1+8.9+73.4=83.3.
      String defaultDamp = "1+if(niterCMP>10,1.2^min(niterCMP-10,12),0)+if(niterCMP>32,9*1.3^min(niterCMP-32,9),0)+if(niterCMP>60,40*1.3^min(niterCMP-60,9),0)";
      phys.prop(TransportDB.Res.fS.name()).set(
        TransportDB.Var.dB.name(), 
        defaultDamp);
    }
    }
  }

  @Override
  public String getDescr()
  {
    return TransportDB.Res.ci.descr();
  }

  @Override
  public ApplEnvironment[] getApplEnvironmentsForFeature(String feature) {
    // For the iK feature only the first environment is returned. Every other feature uses the
    // inherited behaviour.
    if (feature.equals(TransportDB.Res.iK.name()))
      return new ApplEnvironment[] { getAllEnvironments()[0] };
    return super.getApplEnvironmentsForFeature(feature);
  }
}
