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
  private final DomainClassifier domainClassifier = new DomainClassifier();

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

  /** By default none: the host then uses the discretization of the required interfaces. */
  public IDiscretizationInfo getDiscretizationInfo(IApplField field) {
    return null;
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

  /** The host's part: holds a required interface it created. */
  public void addRequiredMode(String id, ApplEnvironment mode) {
    requiredModes.put(id, mode);
  }
}
