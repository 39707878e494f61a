/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeCreatorManager;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.LambdaInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.zentaria.physics.definitions.ModeDefinition;

/**
 * A multiphysics interface: what the plug-in's creator returns. The host calls its hooks (see
 * HostDriver) and holds the interfaces it requires as stand-in modes, by id.
 */
public abstract class MultiphysicsMode extends ApplEnvironment implements IApplMode {
  /** The kind of coupling an interface is. */
  public enum MultiphysicsType {
    a, b, FLUID_STRUCTURE, PREDEFINED
  }

  private final Map<String, ApplEnvironment> requiredModes = new LinkedHashMap<String, ApplEnvironment>();
  private final DomainClassifier domainClassifier;

  protected MultiphysicsMode() {
    this(new DomainClassifier());
  }

  /** A mode that classifies its domains with the given classifier. */
  protected MultiphysicsMode(DomainClassifier domainClassifier) {
    this.domainClassifier = domainClassifier;
  }

  protected abstract PhysicsInterfaceBase createPhysicsInterface();

  protected FeatureLayerBase[] createFeatureLayers() {
    return new FeatureLayerBase[0];
  }

  protected AppModeNode[] createAppModeNodes() {
    return new AppModeNode[0];
  }

  /** The space dimensions the interface offers: all by default. */
  protected SDimType[] getSDimTypes() {
    return SDimType.values();
  }

  protected String[] getRequiredModeIds() {
    return new String[0];
  }

  /** A suffix the host appends to the name of a variable this interface defines. */
  public String getVariableSuffix(VariableDataBase variable, String scopedName, String modeTag) {
    return "";
  }

  /** The environments a feature of the given id is defined in: this interface by default. */
  public ApplEnvironment[] getApplEnvironmentsForFeature(String featureId) {
    return new ApplEnvironment[] {this};
  }

  public FrameType getDefaultFrameType() {
    return FrameType.material;
  }

  @Override
  public FrameType getSelectedFrameType() {
    return getDefaultFrameType();
  }

  /** Whether the frame setting is shown to the user. */
  public boolean showFrameTypeSetting() {
    return true;
  }

  public boolean allowChangingFrameType() {
    return true;
  }

  /** How eigenvalues map to the quantities each eigen study shows: none by default. */
  public LambdaInfo getLambdaInfo() {
    return new LambdaInfo();
  }

  public AnalysisID[] getValidAnalysisTypes() {
    return new AnalysisID[] {ComAnalysisID.Stationary, ComAnalysisID.Transient};
  }

  /** By default the rows of every required interface, one after the other. */
  public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim) {
    List<LicenseType[]> rows = new ArrayList<LicenseType[]>();
    for (String id : getRequiredModeIds()) {
      for (LicenseType[] row : ApplModeCreatorManager.create(id).getLicenseRequirements(analysis, sdim)) {
        rows.add(row);
      }
    }
    return rows.toArray(new LicenseType[0][]);
  }

  /** By default one blank suggestion. */
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String studyStepTag) {
    return new IAutoSolverSuggestion[] {new AutoSolverSuggestion()};
  }

  /**
   * What an interface inherits: the host's own discretization of a field (quadratic, orders 1 to
   * 3); none asked for no field, where the host uses that of the required interfaces.
   */
  public IDiscretizationInfo getDiscretizationInfo(IApplField field) {
    return field == null ? null : new FieldDiscretizationInfo(field, 2, 3);
  }

  public MultiphysicsType getMultiphysicsType() {
    return MultiphysicsType.PREDEFINED;
  }

  /** Called by the host once the required interfaces exist, with the id the mode was created for. */
  public void setDefaultProp(ApplModeID id, Physics physics) {
  }

  public boolean allowsPMLsForLicenses(List<LicenseEntry> licenses) {
    return false;
  }

  public boolean allowsIEsForLicenses(List<LicenseEntry> licenses) {
    return false;
  }

  public Expression getTypicalWavelength() {
    return null;
  }

  public StudyContributions getEquations(StudyFeature study) {
    return null;
  }

  public boolean plotInSpatialFrame() {
    return false;
  }

  public DomainClassifier getDomainClassifier() {
    return domainClassifier;
  }

  /** A required interface, by id; null where the interface does not require it. */
  public ApplEnvironment getApplMode(String id) {
    return requiredModes.get(id);
  }

  public ApplEnvironment getApplModeById(String id) {
    return getApplMode(id);
  }

  public ApplEnvironment getSubMode(String id) {
    return getApplMode(id);
  }

  public ApplEnvironment getComponentMode(String id) {
    return getApplMode(id);
  }

  public ApplEnvironment getPhysics(String id) {
    return getApplMode(id);
  }

  public ApplEnvironment componentMode(String id) {
    return getApplMode(id);
  }

  public ApplEnvironment getModeById(String id) {
    return getApplMode(id);
  }

  /** The operation of the study step being solved in equation form; none in the stand-in host. */
  public com.zentaria.model.analysis.IAnalysisOperation getEquationFormOperation() {
    return null;
  }

  /** The required interfaces, in the order the mode named them. */
  public ApplEnvironment[] getPhysicsModes() {
    return requiredModes.values().toArray(new ApplEnvironment[0]);
  }

  /** The host's part: holds a required interface it created. */
  public void addRequiredMode(String id, ApplEnvironment mode) {
    requiredModes.put(id, mode);
  }

  /** Whether the interface makes the model geometrically nonlinear: not unless it says so. */
  public IApplMode.GeometricNonlinType inducesGeometricNonlinearity() {
    return IApplMode.GeometricNonlinType.NEVER;
  }

  public ApplEnvironment getApplEnvironment(String id) {
    return getApplMode(id);
  }

  /** A mode described by a mode definition of the host's; it classifies its domains as any mode. */
  protected MultiphysicsMode(ModeDefinition definition) {
    this();
  }

  public ApplEnvironment getEnvironment(String id) {
    return getApplMode(id);
  }

  /** The environments of the interfaces the mode couples, in the order it requires them. */
  public ApplEnvironment[] getApplEnvironments() {
    return getPhysicsModes();
  }

  public ApplEnvironment[] getAllEnvironments() {
    return getApplEnvironments();
  }

  /** A required interface, by id. */
  public ApplEnvironment modeFor(String id) {
    return getApplMode(id);
  }
}
