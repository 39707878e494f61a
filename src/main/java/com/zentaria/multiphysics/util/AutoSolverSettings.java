/*
 * Builds the automatic solver suggestions for transport studies. createDefaultSuggestion starts
 * with an iterative main linear solver and a multigrid preconditioner. The two configure methods
 * then mutate a caller-supplied suggestion in place, adding per-variable segregated groups (built
 * by createVarGroupSettings or TransportSolverUtil), segregated-step damping and the ordered list
 * of segregated groups. The turbulence variant also adds a coupled group for the active RANS
 * model's turbulence fields before passing the caller's groups on.
 */
package com.zentaria.multiphysics.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FieldNameUtil;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.util.ModelInternalUtil;
import com.zentaria.nativeutil.properties.DoubleProperty;
import com.zentaria.nativeutil.properties.IntProperty;
import com.zentaria.nativeutil.properties.LowerBound;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProperty;
import com.zentaria.transport.property.HeatTransferChecker;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TransportSolverUtil;
import com.zentaria.transport.util.TurbModelEnum;

import java.util.Vector;

public class AutoSolverSettings
{
  /**
   * Registers two linear settings: "Iterative" with linsolver fgmres under the main slot, and
   * "Multigrid" with gmg under the prefun slot.
   */
  public static AutoSolverSuggestion createDefaultSuggestion()
  {
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
    
    new PropertyGroup("settings", "Settings");
    
    PropertyGroup linearSettings = new PropertyGroup("Lin Settings", "Lin Settings");
    linearSettings.registerProp(new StringProperty("linsolver", "Solver", "fgmres"));
    suggestion.setLinSettings(IAutoSolverSuggestion.LinType.main, new IAutoSolverSuggestion.LinSetting("Iterative", linearSettings));
    
    PropertyGroup preconditionerSettings = new PropertyGroup("Lin Settings", "Lin Settings");
    preconditionerSettings.registerProp(new StringProperty("prefun", "Solver", "gmg"));
    suggestion.setLinSettings(IAutoSolverSuggestion.LinType.prefun, new IAutoSolverSuggestion.LinSetting("Multigrid", preconditionerSettings));
    
    return suggestion;
  }
  
  /**
   * The group names go to setSegregatedGroups in the order first, second, third, whatever the
   * parameter order is; when firstGroup is null the default groups for the physics are used
   * instead and second and third are ignored.
   */
  public static void configureSegregatedSuggestion(AutoSolverSuggestion suggestion, String thirdGroup, String varGroupVariable, String firstGroup, String secondGroup, Physics physics, String studyTag, ApplEnvironment environment)
  {
    if (varGroupVariable != null)
    {
      VarGrpNLSettings varGroupSettings = createVarGroupSettings(suggestion, physics, varGroupVariable, studyTag);
      // Goes through the setter with a one-element array, while the turbulence path appends
      // through addVarGroupSettings.
      suggestion.setVarGrpSolverSettings(new VarGrpNLSettings[] { varGroupSettings });
    }
    PropertyGroup segStepSettings = new PropertyGroup("segstep", "Segregated step");
    // Both branches damp at 0.9; only the Jacobian-once case adds subjtech "once". The
    // per-variable group built in createVarGroupSettings drops to 0.7 in the other case.
    if (TransportSolverUtil.updatesJacobianOnce(physics, studyTag))
    {
      segStepSettings.registerProp(new DoubleProperty("subdamp", "Damping_factor", 0.9D, new LowerBound(0.0D)));
      segStepSettings.registerProp(new StringProperty("subjtech", "Jacobian_update", "once"));
    }
    else
    {
      segStepSettings.registerProp(new DoubleProperty("subdamp", "Damping_factor", 0.9D, new LowerBound(0.0D)));
    }
    suggestion.setSegStepSettings(segStepSettings);
    if (firstGroup != null) {
      TransportSolverUtil.setSegregatedGroups(suggestion, new String[] { firstGroup, secondGroup, thirdGroup }, studyTag, environment);
    } else {
      TransportSolverUtil.setDefaultSegregatedGroups(suggestion, physics, studyTag, environment);
    }
  }
  
  /**
   * The RANS model stays NONE unless the environment holds the hX property, which is then read as
   * a HeatTransferChecker. NONE matches no case in either switch, so only the caller's group
   * ordering is applied. A null firstGroup skips all turbulence handling and uses the default
   * groups, although the variable group is still added.
   */
  public static void configureTurbulenceSuggestion(AutoSolverSuggestion suggestion, String fourthGroup, String thirdGroup, String varGroupVariable, String firstGroup, String secondGroup, String studyTag, ApplEnvironment environment)
  {
    Physics physics = environment.getModelApplMode();
    TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;
    if (environment.hasProp(TransportDB.Res.hX.name()))
    {
      ransModel = ((HeatTransferChecker)environment.getProp(TransportDB.Res.hX.name())).getRANSModel(environment);
    }
    if (varGroupVariable != null) {
      TransportSolverUtil.addVarGroupSettings(suggestion, createVarGroupSettings(suggestion, physics, varGroupVariable, studyTag));
    }
    if (firstGroup != null)
    {
      // True when the study's analysis feature has the wall-distance-initialization type; it
      // affects both switches below and whether the caller's groups are applied at the end.
      boolean isWallDistanceStudy = ModelInternalUtil.getAnalysisFeature(physics.getModel(), studyTag).getType().equals(TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT.id());
      
      // Only low-Re k-epsilon and Spalart-Allmaras are checked here. In a wall-distance study they
      // get the default groups. Otherwise, if the spatial frame is moving, they get an extra group
      // for the reciprocal-length field.
      switch (ransModel)
      {
      case LOW_RE_K_EPSILON: 
      case SPALART_ALLMARAS: 
        SpaceDimension spatialDim = environment.getSDim(FrameType.spatial);
        if (isWallDistanceStudy)
        {
          TransportSolverUtil.setDefaultSegregatedGroups(suggestion, physics, studyTag, environment);
        }
        else if (spatialDim.isMovingFrame())
        {
          // Uses only the first field name returned for the quantity.
          String reciprocalLength = FieldNameUtil.getFieldNames(environment, PhysicalQuantityID.RECIPROCALLENGTH)[0];
          TransportSolverUtil.SegregatedOptions wallDistanceOptions = new TransportSolverUtil.SegregatedOptions();
          wallDistanceOptions.dampingMethod = "const";
          wallDistanceOptions.termination = "itertol";
          
          wallDistanceOptions.iterations = 4;
          wallDistanceOptions.dampingFactors[0] = 0.8D;
          wallDistanceOptions.dampingFactors[1] = 0.5D;
          
          TransportSolverUtil.addVarGroupSettings(suggestion, TransportSolverUtil.createVariableGroup(suggestion, new String[] { reciprocalLength }, environment, studyTag, wallDistanceOptions));
        }
        break;
      }
      // Base options shared by every turbulence group. Each later case overrides only the damping
      // factors, the coupling and the lower limits.
      TransportSolverUtil.SegregatedOptions options = new TransportSolverUtil.SegregatedOptions();
      options.dampingMethod = "const";
      options.termination = "itertol";
      options.jacobianUpdate = "onfirst";
      options.toleranceFactor = 100.0D;
      options.iterations = 4;
      // One lower limit for each variable in the group. The two-variable k-epsilon and k-omega
      // cases add a second "0", while Spalart-Allmaras keeps the single one for its single field.
      options.lowerLimits.add("0");
      // Any model not listed here, including NONE, gets no turbulence variable group.
      switch (ransModel)
      {
      case K_EPSILON: 
      case LOW_RE_K_EPSILON: 
        options.lowerLimits.add("0");
        options.dampingFactors[0] = 0.7D;
        options.dampingFactors[1] = 0.3D;
        options.couplingType = "coupled";
        String dissipationRate = FieldNameUtil.getFieldNames(environment, PhysicalQuantityID.TURBULENTDISSIPATIONRATE)[0];
        String kineticEnergy = FieldNameUtil.getFieldNames(environment, PhysicalQuantityID.TURBULENTKINETICENERGY)[0];
        // Kinetic energy is listed before the dissipation rate, matching the order of the lower
        // limits above.
        TransportSolverUtil.addVariableGroup(suggestion, new String[] { kineticEnergy, dissipationRate }, environment, studyTag, options);
        
        break;
      case SPALART_ALLMARAS: 
        options.dampingFactors[0] = 0.5D;
        options.dampingFactors[1] = 0.3D;
        String kinematicViscosity = FieldNameUtil.getFieldNames(environment, PhysicalQuantityID.TURBULENTKINEMATICVISCOSITY)[0];
        TransportSolverUtil.addVariableGroup(suggestion, new String[] { kinematicViscosity }, environment, studyTag, options);
        
        break;
      case K_OMEGA: 
        options.lowerLimits.add("0");
        options.dampingFactors[0] = 0.7D;
        options.dampingFactors[1] = 0.3D;
        options.couplingType = "coupled";
        String omegaKineticEnergy = FieldNameUtil.getFieldNames(environment, PhysicalQuantityID.TURBULENTKINETICENERGY)[0];
        String specificDissipationRate = FieldNameUtil.getFieldNames(environment, PhysicalQuantityID.SPECIFICDISSIPATIONRATE)[0];
        TransportSolverUtil.addVariableGroup(suggestion, new String[] { omegaKineticEnergy, specificDissipationRate }, environment, studyTag, options);
        
        break;
      }
      // In a wall-distance study the caller's groups are skipped. Default groups were set in the
      // first switch only for the two models listed there.
      if (!isWallDistanceStudy)
      {
        // Keeps the order first, second, then third and fourth only when they are non-null. For
        // example, a null third and a fourth of "x" give [first, second, x]; secondGroup is added
        // even when null.
        Vector groups = new Vector();
        groups.add(firstGroup);
        groups.add(secondGroup);
        if (thirdGroup != null) {
          groups.add(thirdGroup);
        }
        if (fourthGroup != null) {
          groups.add(fourthGroup);
        }
        // For the environment whose description matches the ci resource, the segregated solver's
        // maximum is raised to 500 iterations. An existing segregated nonlinear group is reused so
        // its other properties are kept.
        if (environment.getDescr().equals(TransportDB.Res.ci.descr()))
        {
          PropertyGroup nonlinSettings = suggestion.getNlinSettings(IAutoSolverSuggestion.NlinType.segregated);
          if (nonlinSettings == null) {
            nonlinSettings = new PropertyGroup("Nonlin Settings", "Nonlin Settings");
          }
          nonlinSettings.registerProp(new IntProperty("maxsegiter", "Maximum number of iterations", 500));
          
          suggestion.setNlinSsettings(IAutoSolverSuggestion.NlinType.segregated, nonlinSettings);
        }
        TransportSolverUtil.setSegregatedGroups(suggestion, (String[])groups.toArray(new String[groups.size()]), studyTag, environment);
      }
    }
    else
    {
      TransportSolverUtil.setDefaultSegregatedGroups(suggestion, physics, studyTag, environment);
    }
  }
  
  /**
   * Builds a one-variable group named by prepending the physics scope to the variable. It uses a
   * direct mumps solver and damping of 0.9 with a once-updated Jacobian, or 0.7 otherwise.
   */
  private static VarGrpNLSettings createVarGroupSettings(AutoSolverSuggestion suggestion, Physics physics, String variable, String studyTag)
  {
    String scope = physics.shortXmeshScopeDot();
    Vector variableList = new Vector();
    variableList.add(scope + variable);
    String[] variables = (String[])variableList.toArray(new String[variableList.size()]);
    VarGrpNLSettings settings = new VarGrpNLSettings(variables);
    PropertyGroup segStepSettings = new PropertyGroup("segstep", "Segregated step");
    if (TransportSolverUtil.updatesJacobianOnce(physics, studyTag))
    {
      segStepSettings.registerProp(new DoubleProperty("subdamp", "Damping_factor", 0.9D, new LowerBound(0.0D)));
      segStepSettings.registerProp(new StringProperty("subjtech", "Jacobian_update", "once"));
    }
    else
    {
      segStepSettings.registerProp(new DoubleProperty("subdamp", "Damping_factor", 0.7D, new LowerBound(0.0D)));
    }
    settings.setSegStepSettings(segStepSettings);
    
    PropertyGroup linearSettings = new PropertyGroup("Lin Settings", "Lin Settings");
    linearSettings.registerProp(new StringProperty("linsolver", "Linear Solver", "mumps"));
    settings.setLinSettings(IAutoSolverSuggestion.LinType.main, new IAutoSolverSuggestion.LinSetting("Direct", linearSettings));
    
    return settings;
  }
}
