/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.events.MultiphysicsEvent;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;
import com.zentaria.model.analysis.IAnalysisOperation;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.ModelEntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A feature an interface adds to the model. The host places it, gives its settings to its child
 * nodes, then calls the three node hooks with the model node it made for it.
 */
public class PhysicsFeatureBase extends ResourceBase {
  public PhysicsFeatureBase(String name, String descr, String shortName, ApplEnvironment env) {
    super(name, descr, shortName, env);
  }

  public PhysicsFeatureBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }

  /** A feature of an interface the host hands over as an IApplMode: each such interface is an environment. */
  public PhysicsFeatureBase(ResourceDataBase res, IApplMode mode) {
    this(res, (ApplEnvironment) mode);
  }

  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  /** Features this one is made of; the host places and runs each of them too. */
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    return new PhysicsFeatureBase[0];
  }

  /** Nodes that declare this feature's settings. */
  protected ChildFeatureNode[] getChildFeatures() {
    return new ChildFeatureNode[0];
  }

  public LicenseType[] licenseRequirements() {
    return new LicenseType[0];
  }

  public String[] getOverwrittenBy(IApplMode mode, int sdim) {
    return new String[0];
  }

  public IApplFeature.Type getType() {
    return IApplFeature.Type.CONTRIBUTING;
  }

  /** The fields the feature acts on. */
  protected String[] fieldTags = new String[0];

  public String[] getFieldTags() {
    return fieldTags;
  }

  /** Features of the interface that must exist for this one. */
  protected String[] getRequiredTags(IApplMode mode, int sdim) {
    return new String[0];
  }

  /** The space-dimension indices the feature's variables take. */
  protected int[] getSDimIndex(ApplEnvironment env, int vdim) {
    return new int[0];
  }

  /** Layers the feature brings in with it. */
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env) {
    return new FeatureLayerBase[0];
  }

  /** Nodes the feature brings in with it. */
  public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env) {
    return new AppModeNode[0];
  }

  /** The fields the feature acts on, each with the kinds of entity it goes on. */
  public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature feature) {
    return new LinkedHashMap<String[], DomainType[]>();
  }

  /** Lets a feature made of others rewrite the nodes, layers and child nodes they bring. */
  protected void addModeNodes(PhysicsFeature feature, ApplEnvironment env, List<AppModeNode> nodes) {
  }

  protected void collectFeatureLayers(PhysicsFeature feature, ApplEnvironment env, List<FeatureLayerBase> layers) {
  }

  protected void collectChildFeatures(List<ChildFeatureNode> nodes) {
  }

  /** Lets a feature made of others drop features of the interface it does not support. */
  protected void removeUnsupportedFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
  }

  /** Whether the feature allows PMLs for the given licences; it may change the list. */
  public boolean allowsPMLs(PhysicsFeature feature, List<LicenseEntry> licenses) {
    return false;
  }

  /** The frames the feature's material quantities are taken in; null for the interface's own. */
  public SpaceDimension[] materialFrames(PhysicsFeature feature) {
    return null;
  }

  public String[] getOverwrites(IApplMode mode, int sdim) {
    return new String[0];
  }

  /** The kinds of entity the feature may go on; null for any. */
  public DomainType[] getDomainTypes(int edim, ApplEnvironment env) {
    return null;
  }

  /** Narrows where the feature may be selected; null for no narrowing. */
  public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feature) {
    return null;
  }

  /** The equations the feature shows for a study step. */
  public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
    return new StudyContributions();
  }

  /** The feature's type: its name. */
  public String getTypeName() {
    return getName();
  }

  public String getFeatureTag() {
    return getName();
  }

  public String getFeatureName() {
    return getName();
  }

  public String getTag() {
    return getName();
  }

  /** Whether the feature solves for a model entity (a field) in an analysis: by default yes. */
  public boolean solveFor(IAnalysisOperation analysis, IApplMode mode, ModelEntity entity) {
    return true;
  }

  /** What the feature suggests for the automatic mesh: by default nothing. */
  public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature feature, IApplMode mode) {
    return null;
  }

  /** Called once the feature's model node exists, to set it up (it may create child nodes). */
  public void postCreateInit(PhysicsFeature feature) {
  }

  /** Registers the feature's model node for the model events it handles: none by default. */
  protected void registerEventHandler(ModelEventManager manager, ApplEnvironment env, PhysicsFeature feature) {
  }

  /** Handles a multiphysics event sent to the feature's model node: nothing by default. */
  public void handleEvent(MultiphysicsEvent event, PhysicsFeature feature) {
  }

  /** Whether the feature takes its material values from the model's inputs. */
  public boolean useModelInputs() {
    return false;
  }

  /** The feature this one is made of that has the given name; null if none. */
  protected PhysicsFeatureBase getFeatureInfo(String name) {
    for (PhysicsFeatureBase sub : createFeatures(env)) {
      if (sub.getName().equals(name)) {
        return sub;
      }
    }
    return null;
  }

  protected PhysicsFeatureBase featureType(String name) {
    return getFeatureInfo(name);
  }

  public String getFeatureId() {
    return getName();
  }

  public String featureId() {
    return getName();
  }

  /** Called on every feature when the model changes, before any feature or layer defines anything. */
  public void onModelUpdate(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  public String featureName() {
    return getName();
  }

  /** The dimension of the entities the feature goes on where the feature set names none for it; -1 for the interface's own. */
  public int getEntityDimension() {
    return -1;
  }
}
