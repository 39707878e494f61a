/*
 * Defines a fluid-structure multiphysics interface that needs both the fluid flow and solid
 * mechanics interfaces. It uses the material frame by default, plots in the spatial frame and
 * always reports geometric nonlinearity. Its analysis types depend on the RANS model reported by
 * an optional heat transfer checker property. The solver suggestion starts from the default fluid
 * and solid suggestions and builds one extra segregated group from velocity, pressure and selected
 * feature variables. That group and the fluid groups are merged into the solid suggestion, which
 * is returned on its own.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsNames;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.Field;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.nativeutil.properties.DoubleProperty;
import com.zentaria.nativeutil.properties.MinValue;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProperty;
import com.zentaria.physics.base.PhysicsModeNode;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.sme.util.SmeSolverUtil;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidFrameSettings;
import com.zentaria.transport.turbulence.HeatTransferChecker;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TransportSolverUtil;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TurbulentFlowMode 
extends MultiphysicsMode
{
  public TurbulentFlowMode()
  {
    super(new SolidFrameSettings());
  }
	
  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    return new FsiPhysicsInterface();
  }
	
  protected FeatureLayerBase[] createFeatureLayers()
  {
    return new FeatureLayerBase[0];
  }
	
  protected AppModeNode[] createAppModeNodes()
  {
    return new AppModeNode[] { new PhysicsModeNode() };
  }
	
  /**
   * Both interfaces must be present for the coupling: fluid flow and solid mechanics.
   */
  protected String[] getRequiredModeIds()
  {
    return new String[] { ChemApplModeID.FLUID_FLOW.getID(), SmeApplModeID.SOLID_MECHANICS.getID()};
  }
	
  public FrameType getDefaultFrameType()
  {
    return FrameType.material;
  }
	
  public LicenseType[][] getLicenseRequirements(AnalysisID anMid, SDimType boundaryType)
  {
    return new LicenseType[][] { { LicenseType.STRUCTURAL_MECHANICS, LicenseType.FLUID_FLOW } };
  }
	
  public AnalysisID[] getValidAnalysisTypes()
  {
    // The model stays NONE when this mode has no TransportDB.Res.hX property, which yields only
    // stationary and transient.
    TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;
    if (hasProp(TransportDB.Res.hX.name())) {
      HeatTransferChecker heatTransferChecker = (HeatTransferChecker)getProp(TransportDB.Res.hX.name());
      ransModel = heatTransferChecker.getRansModel(this);
    }
    // For example, LOW_REYNOLDS returns three types, the third being the wall distance analysis
    // from TransportAnalysisOperationProvider.
    switch (ransModel)
    {
    case WALL_FUNCTION: 
      return new AnalysisID[] { ComAnalysisID.Stationary, ComAnalysisID.Transient };
    case WALL_RESOLVED: 
    case LOW_REYNOLDS: 
      return new AnalysisID[] { ComAnalysisID.Stationary, ComAnalysisID.Transient, TransportAnalysisOperationProvider.TransportAnalysisID.WallDistance };
    }
    return new AnalysisID[] { ComAnalysisID.Stationary, ComAnalysisID.Transient };
  }
	
  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String pageTag)
  {
    // Returns null unless pageTag has exactly two slash-separated parts: "std1/stat" passes, while
    // "std1" and "std1/stat/x" do not.
    if (pageTag.split("/").length != 2) {
      return null;
    }
    String appModeXSdFXMeshScope = physics.shortXmeshScopeDot();
    List<String> minVarGrpUnits = new ArrayList(5);
    String pressureName = null;
    // The scoped velocity name only serves as a check. When it is non-null it is replaced by the
    // unscoped field name, and pressure takes the first of the pressure field names.
    String velName = PhysicsNames.scopedFieldName(physics, physics.shortScopeDot(), PhysicsNames.fieldName(this, PhysicalQuantityID.VELOCITY, new String[0]));
    if (velName != null)
    {
      velName = PhysicsNames.fieldName(this, PhysicalQuantityID.VELOCITY, new String[0]);
      pressureName = PhysicsNames.fieldNames(this, PhysicalQuantityID.PRESSURE)[0];
    }
    // Each entry is the short mesh scope prefix followed by a field name; pressureName stays null when
    // the scoped lookup returns null.
    minVarGrpUnits.add(appModeXSdFXMeshScope + velName);
    minVarGrpUnits.add(appModeXSdFXMeshScope + pressureName);
    // Each composite name appends the name of VariableDB.ApiRes.c to its field name. It joins the
    // group only when a model field has exactly that name, once per matching field.
    String velCompositeName = velName + VariableDB.ApiRes.c.name();
    String presCompositeName = pressureName + VariableDB.ApiRes.c.name();
    for (Field field : physics.getModel().field()) {
      if (velCompositeName.equals(field.field())) {
        minVarGrpUnits.add(appModeXSdFXMeshScope + velCompositeName);
      }
      if (presCompositeName.equals(field.field())) {
        minVarGrpUnits.add(appModeXSdFXMeshScope + presCompositeName);
      }
    }
    // Feature variables use the scope from xmeshScopeDot, not the short scope used for the field
    // names above.
    String appModeXSdFScope = physics.xmeshScopeDot();
    for (Object i = physics.feature().iterator(); ((Iterator)i).hasNext();)
    {
      PhysicsFeature feature = (PhysicsFeature)((Iterator)i).next();
      // Only active features with a non-empty selection contribute. A TransportDB.Res.cE feature
      // adds TransportDB.Var.fK plus its tag when its TransportDB.Res.B setting is
      // TransportDB.Res.dd. A TransportDB.Res.eY feature adds TransportDB.Var.fN plus its tag when
      // that setting is TransportDB.Res.dg.
      if (!feature.selection().isEmpty()) {
        if (feature.isActive())
        {
          String name = feature.getApplfeatureID();
          if (name.equals(TransportDB.Res.cE.name()))
          {
            if (feature.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.dd.name())) {
              minVarGrpUnits.add(appModeXSdFScope + TransportDB.Var.fK.name() + feature.getTag());
            }
          }
          else if ((name.equals(TransportDB.Res.eY.name())) && 
            (feature.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.dg.name()))) {
            minVarGrpUnits.add(appModeXSdFScope + TransportDB.Var.fN.name() + feature.getTag());
          }
        }
      }
    }
    // The collected names form one new segregated group, which is later added to the solid
    // suggestion ahead of the fluid groups.
    VarGrpNLSettings suggestionDim = new VarGrpNLSettings((String[])minVarGrpUnits.toArray(new String[minVarGrpUnits.size()]));
    // Only the first suggestion from each of the fluid and solid utilities is used.
    AutoSolverSuggestion fluidSettings = TransportSolverUtil.getSolverSuggestions((ApplEnvironment)physics.getApp(), pageTag)[0];
    AutoSolverSuggestion solidSettings = SmeSolverUtil.getSolverSuggestions((ApplEnvironment)physics.getApp(), pageTag)[0];
    // varGrpFluid holds the fluid suggestion's segregated groups, and varGrpSme
    // holds the solid ones.
    VarGrpNLSettings[] varGrpFluid = fluidSettings.getSegGroups();
    VarGrpNLSettings[] varGrpSme = solidSettings.getSegGroups();
    int sdim = getNSDims();
    PropertyGroup fluidSegStepSettings = new PropertyGroup("segstep", "Segregated step");
    PropertyGroup fluidSegStepSettingsFromLLSolvers = new PropertyGroup("segstep", "Segregated step");
    // For time-dependent studies the Jacobian update is set to "once". The fluid time settings are
    // also copied into the solid suggestion, because that is the suggestion returned.
    if (TransportSolverUtil.isTimeDependent(physics, pageTag))
    {
      fluidSegStepSettings.registerProp(new StringProperty("subjtech", "Jacobian_update", "once"));
      fluidSegStepSettingsFromLLSolvers.registerProp(new StringProperty("subjtech", "Jacobian_update", "onfirst"));
      solidSettings.setTimeSettings(fluidSettings.getTimeSettings());
    }
    // The damping factor is 0.5 in 3D and 0.7 in 2D, each with a minimum of 0. Any other dimension
    // leaves it unset.
    if (sdim == 3)
    {
      fluidSegStepSettings.registerProp(new DoubleProperty("subdamp", "Damping_factor", 0.5D, new MinValue(0.0D)));
      fluidSegStepSettingsFromLLSolvers.registerProp(new DoubleProperty("subdamp", "Damping_factor", 1.0D, new MinValue(0.0D)));
    }
    else if (sdim == 2)
    {
      fluidSegStepSettings.registerProp(new DoubleProperty("subdamp", "Damping_factor", 0.7D, new MinValue(0.0D)));
      fluidSegStepSettingsFromLLSolvers.registerProp(new DoubleProperty("subdamp", "Damping_factor", 1.0D, new MinValue(0.0D)));
    }
    suggestionDim.setSegStepSettings(fluidSegStepSettings);
    // A solid suggestion with no segregated groups of its own receives the same segregated-step
    // settings as the new group.
    if (varGrpSme == null) {
      solidSettings.setSegStepSettings(fluidSegStepSettings);
    }
    IAutoSolverSuggestion.LinType[] arrayOfLinType;
    // The new group copies the fluid linear setting for each linear solver type. Types for which
    // the fluid suggestion has no setting are skipped.
    int j = (arrayOfLinType = IAutoSolverSuggestion.LinType.values()).length;
    for (int i = 0; i < j; i++)
    {
      IAutoSolverSuggestion.LinType linSolType = arrayOfLinType[i];
      IAutoSolverSuggestion.LinSetting fluidSetting = fluidSettings.getLinSettings(linSolType);
      if (fluidSetting != null) {
        suggestionDim.setLinSettings(linSolType, fluidSetting);
      }
    }
    // The fluid's segregated groups are merged into the solid suggestion
    TransportSolverUtil.addSegregatedGroup(solidSettings, suggestionDim);
    // The new group was added first, then each fluid group follows in order. sdim is reused as the
    // loop index here and no longer holds the dimension.
    if (varGrpFluid != null) {
      for (sdim = 0; sdim < varGrpFluid.length; sdim++) {
        TransportSolverUtil.addSegregatedGroup(solidSettings, varGrpFluid[sdim]);
      }
    }
    return new IAutoSolverSuggestion[] { solidSettings };
  }
	
  @Override
  public String getVariableSuffix(VariableDataBase varID, String scopedName, String modeTag)
  {
    String suffix = "";
    if (SolidDB.Var.ds.equals(varID))
    {
      suffix = "_solid";
    }
    else if (PhysicsDB.Var.H.equals(varID))
    {
      suffix = "_ale";
    }
    else if ((TransportDB.Var.hs.equals(varID)) || (TransportDB.Var.eV.equals(varID)))
    {
      suffix = "_fluid";
    }
    return suffix;
  }
  
  public boolean plotInSpatialFrame()
  {
    return true;
  }
  
  public MultiphysicsMode.MultiphysicsType getMultiphysicsType()
  {
    return MultiphysicsMode.MultiphysicsType.FLUID_STRUCTURE;
  }
  
  public IApplMode.GeometricNonlinType inducesGeometricNonlinearity()
  {
    return IApplMode.GeometricNonlinType.ALWAYS;
  }
}
