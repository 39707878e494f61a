/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.util.ModelInternalUtil;
import com.zentaria.nativeutil.properties.PropertyGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds the segregated solver settings of flow and heat interfaces. */
public final class TransportSolverUtil {
  private TransportSolverUtil() {
  }

  /** How one group of variables is solved. */
  public static class SegregatedOptions {
    public String dampingMethod;
    public String termination;
    public String jacobianUpdate;
    public String couplingType;
    public double toleranceFactor;
    public int iterations;
    public double[] dampingFactors = new double[2];
    public List<String> lowerLimits = new ArrayList<String>();

    @Override
    public String toString() {
      return "damping " + dampingMethod + " " + Arrays.toString(dampingFactors) + ", " + termination + ", " + iterations + " iterations"
          + (jacobianUpdate == null ? "" : ", jacobian " + jacobianUpdate) + (couplingType == null ? "" : ", " + couplingType)
          + ", lower limits " + lowerLimits;
    }
  }

  /** A stationary step updates the Jacobian once per segregated step; others update it each iteration. */
  public static boolean updatesJacobianOnce(Physics physics, String studyStepTag) {
    return ModelInternalUtil.getAnalysisFeature(physics.getModel(), studyStepTag).getOperationID().equals(ComAnalysisID.Stationary.id());
  }

  public static void setSegregatedGroups(AutoSolverSuggestion suggestion, String[] groups, String studyStepTag, ApplEnvironment env) {
    suggestion.record("segregated", Arrays.asList(groups));
  }

  /** One group per field of the interface, in the order the interface defines them. */
  public static void setDefaultSegregatedGroups(AutoSolverSuggestion suggestion, Physics physics, String studyStepTag, ApplEnvironment env) {
    suggestion.record("segregated", "fields of " + physics.getTag());
  }

  @SuppressWarnings("unchecked")
  public static void addVarGroupSettings(AutoSolverSuggestion suggestion, VarGrpNLSettings group) {
    List<Object> groups = new ArrayList<Object>();
    Object earlier = suggestion.recorded("vargroups");
    if (earlier instanceof List) {
      groups.addAll((List<Object>) earlier);
    }
    groups.add(group);
    suggestion.record("vargroups", groups);
  }

  public static VarGrpNLSettings createVariableGroup(AutoSolverSuggestion suggestion, String[] variables, ApplEnvironment env, String studyStepTag, SegregatedOptions options) {
    VarGrpNLSettings group = new VarGrpNLSettings(variables);
    PropertyGroup settings = new PropertyGroup("segstep", "Segregated step");
    settings.registerProp(options);
    group.setSegStepSettings(settings);
    return group;
  }

  public static void addVariableGroup(AutoSolverSuggestion suggestion, String[] variables, ApplEnvironment env, String studyStepTag, SegregatedOptions options) {
    addVarGroupSettings(suggestion, createVariableGroup(suggestion, variables, env, studyStepTag, options));
  }

  /** The flow interface's own suggestion: one segregated group of its velocity and pressure, timed when the step is. */
  public static AutoSolverSuggestion[] getSolverSuggestions(ApplEnvironment env, String studyStepTag) {
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
    String scope = env.getModelApplMode().shortXmeshScopeDot();
    addVarGroupSettings(suggestion, new VarGrpNLSettings(new String[] {scope + PhysicalQuantityID.VELOCITY.fieldName(), scope + PhysicalQuantityID.PRESSURE.fieldName()}));
    if (isTimeDependent(env.getModelApplMode(), studyStepTag)) {
      suggestion.setTimeSettings(new PropertyGroup("time", "Time stepping"));
    }
    return new AutoSolverSuggestion[] {suggestion};
  }

  /** Whether the study step is time dependent. */
  public static boolean isTimeDependent(Physics physics, String studyStepTag) {
    return ModelInternalUtil.getAnalysisFeature(physics.getModel(), studyStepTag).getOperationID().equals(ComAnalysisID.Transient.id());
  }

  /** Adds a segregated group after those the suggestion has. */
  public static void addSegregatedGroup(AutoSolverSuggestion suggestion, VarGrpNLSettings group) {
    addVarGroupSettings(suggestion, group);
  }

  /** Whether the study step needs the adjusted solver: a stationary step does. */
  public static boolean needsAdjustedSolver(Physics physics, String studyStepTag) {
    return updatesJacobianOnce(physics, studyStepTag);
  }

  /**
   * The flow interfaces' own setup of an initialization step (the wall distance): one segregated
   * group per field of the interface.
   */
  public static void configureSuggestion(AutoSolverSuggestion suggestion, Physics physics, String studyStepTag, ApplEnvironment env) {
    suggestion.record("initialization", "wall distance of " + physics.getTag());
    setDefaultSegregatedGroups(suggestion, physics, studyStepTag, env);
  }
}
