/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.bfc.util.BfcApplModeID;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.ApplModeCreatorManager;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.model.applapi.LambdaInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.events.LIST_EVENT_TYPES;
import com.zentaria.model.internal.events.ModelEntityListEvent;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.events.MultiphysicsEvent;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.property.TurbulenceModelProperty;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part of running one interface: builds a small model, creates the interfaces the mode
 * requires, calls the mode's hooks in the host's order and reports what they gave.
 */
public final class HostDriver {
  private HostDriver() {
  }

  public static InterfaceReport run(IApplMode created, ApplModeID id, SDimType sdim) {
    MultiphysicsMode mode = (MultiphysicsMode) created;
    if (!Arrays.asList(mode.getSDimTypes()).contains(sdim)) {
      throw new FlException(id.getID() + " does not offer " + sdim.label() + "; it offers " + labels(mode.getSDimTypes()));
    }
    InterfaceReport report = new InterfaceReport();
    report.id = id.getID();
    report.modeClass = mode.getClass().getName();
    report.sdim = sdim.label();
    Model model = new Model(sdim);
    model.recordTo(report.equations);

    PhysicsInterfaceBase definition = mode.createPhysicsInterface();
    report.name = definition.getModeName();
    Physics physics = new Physics((report.name == null ? "mph" : report.name) + "1", model, mode);
    mode.attach(id.getID(), model, physics);
    for (String requiredId : mode.getRequiredModeIds()) {
      HostApplMode required = (HostApplMode) ApplModeCreatorManager.create(requiredId);
      required.attach(requiredId, model, new Physics(requiredId.toLowerCase() + "1", model, required));
      mode.addRequiredMode(requiredId, required);
      report.requires.add(requiredId);
    }
    // The electrochemistry mass transport interface solves for the concentrations: a mode coupled
    // to it has the concentration among its fields.
    if (mode.getApplMode(BfcApplModeID.MassTransport.getID()) != null) {
      mode.addField(PhysicalQuantityID.CONCENTRATION.fieldName());
    }
    mode.setDefaultProp(id, physics);
    // The fluid flow interface's turbulence property (hX): a mode coupled to that interface shares
    // it; it reads the turbulence settings the mode put on its model node.
    ApplEnvironment flow = mode.getApplMode(ChemApplModeID.FluidFlow.getID());
    if (flow != null) {
      TurbulenceModelProperty turbulence = new TurbulenceModelProperty(physics);
      flow.setProp(TransportDB.Res.hX.name(), turbulence);
      mode.setProp(TransportDB.Res.hX.name(), turbulence);
      report.other.put("turbulence", turbulence.toString());
    }
    report.frame = mode.getDefaultFrameType().name();

    List<PhysicsFeatureBase> features = new ArrayList<PhysicsFeatureBase>();
    Map<String, Integer> placement = new HashMap<String, Integer>();
    FeatureSetBase set = (FeatureSetBase) definition.createPhysicsDefinition(mode);
    if (set != null) {
      set.addFeatures(features, mode);
      set.addOptionalFeatures(features, mode);
      List<String> domainNames = new ArrayList<String>();
      for (int edim = sdim.nsdims(); edim >= Math.max(0, sdim.nsdims() - 1); edim--) {
        for (DomainType type : DomainType.values()) {
          String[] names = set.getDomainNames(mode, type, edim);
          for (String name : names == null ? new String[0] : names) {
            placement.putIfAbsent(name, edim);
            domainNames.add(name + " on " + type + " dim" + edim);
          }
        }
      }
      if (!domainNames.isEmpty()) {
        report.other.put("domain names", String.join(", ", domainNames));
      }
      set.reconfigureFeatures(features, mode);
      FieldDerivativeBase derivative = set.createFieldDerivative(mode);
      if (derivative != null) {
        report.other.put("derivatives", typeName(derivative));
        for (String field : derivative.getFieldNames()) {
          mode.addField(field);
        }
      }
      PhysicsFeatureBase defaultFeature = set.createDefaultFeature(mode);
      if (defaultFeature != null) {
        features.add(defaultFeature);
      }
      for (Object entry : set.createDomainSpec(mode)) {
        report.resources.add("default " + entry);
      }
    }

    MultiphysicsModeSetup setup = (MultiphysicsModeSetup) definition.createModeSetup(mode);
    ArrayList<ResourceBase> resources = new ArrayList<ResourceBase>();
    if (setup != null) {
      setup.filterVariables(resources, mode);
      setup.addModeVariables(resources, mode);
      setup.addEnvironmentFeatures(resources, mode);
    }
    // A resource with settings keeps them on the interface's property node of its name; the nodes
    // and layers it brings run on the interface's own node, with the features.
    Map<Object, ResourceBase> resourceNodes = new LinkedHashMap<Object, ResourceBase>();
    for (ResourceBase resource : resources) {
      report.resources.add(String.valueOf(resource));
      PhysicsProp prop = physics.prop(resource.getName());
      List<ChildFeatureNode> settingsNodes = new ArrayList<ChildFeatureNode>(Arrays.asList(resource.getChildFeatures()));
      if (resource instanceof ChildFeatureNode && !settingsNodes.contains(resource)) {
        settingsNodes.add(0, (ChildFeatureNode) resource);
      }
      FeatureSettings settings = new FeatureSettings(prop);
      configure(settingsNodes, settings, mode);
      if (!settings.getDeclarations().isEmpty()) {
        report.resources.add(resource.getName() + " settings " + settings.getDeclarations());
      }
      for (AppModeNode brought : resource.getAppModeNodes(prop, mode)) {
        resourceNodes.put(brought, resource);
      }
      for (FeatureLayerBase brought : resource.getExtraFeatures(prop, mode)) {
        resourceNodes.put(brought, resource);
      }
    }
    Object output = definition.createOutputFactory(mode);
    IPhysicsStudies studies = definition.createStudies(mode);
    if (studies != null) {
      for (Map.Entry<String, AnalysisID[]> study : studies.getStudies().entrySet()) {
        List<String> steps = new ArrayList<String>();
        for (AnalysisID step : study.getValue()) {
          steps.add(step.id());
        }
        report.studies.put(study.getKey(), steps);
      }
    }
    definition.renameFields(mode, new LinkedHashMap<String, IApplField>());
    // The interface's own dependent fields, where it declares any.
    IApplField[] ownFields = definition.getFields(mode);
    if (ownFields != null && ownFields.length > 0) {
      report.other.put("fields", Arrays.toString(ownFields));
    }

    // Each feature, and each of the features it is made of, gets a model node on its entities.
    List<Object> runners = new ArrayList<Object>();
    List<PhysicsFeature> nodes = new ArrayList<PhysicsFeature>();
    List<PhysicsFeatureBase> all = new ArrayList<PhysicsFeatureBase>();
    Map<PhysicsFeatureBase, PhysicsFeatureBase> parents = new IdentityHashMap<PhysicsFeatureBase, PhysicsFeatureBase>();
    Map<PhysicsFeatureBase, PhysicsFeature> nodeOf = new IdentityHashMap<PhysicsFeatureBase, PhysicsFeature>();
    for (PhysicsFeatureBase feature : features) {
      flatten(feature, mode, all, parents);
    }
    ModelEventManager events = new ModelEventManager();
    definition.registerEventHandlers(events, mode);
    List<String> listEvents = new ArrayList<String>();
    for (PhysicsFeatureBase feature : all) {
      // A feature that names no dimension of its own goes on that of the feature it is made part of.
      int ownDim = feature.getEntityDimension() >= 0 || nodeOf.get(parents.get(feature)) == null ? feature.getEntityDimension() : nodeOf.get(parents.get(feature)).getEdim();
      int edim = placement.getOrDefault(feature.getName(), ownDim >= 0 ? ownDim : sdim.nsdims());
      PhysicsFeature node = new PhysicsFeature(feature.getShortName() + (nodes.size() + 1), feature.getName(), physics, new LocalSelection(edim, model.entities(edim).entities()));
      // The node of a feature another is made of sits among that feature's own nodes.
      PhysicsFeature parentNode = nodeOf.get(parents.get(feature));
      List<PhysicsFeature> featureList = parentNode == null ? physics.feature() : parentNode.feature();
      featureList.add(node);
      // A node added to a list the interface registered for sends it an event with each registered tag.
      for (Object[] handler : events.getListEventHandlers()) {
        if (handler[0] == featureList && handler[1] == LIST_EVENT_TYPES.ADD) {
          definition.handleListEvent(new ModelEntityListEvent((String) handler[3], node.getTag()), mode);
          listEvents.add(handler[3] + " " + node.getTag());
        }
      }
      nodeOf.put(feature, node);
      // The feature may set up its new node, such as creating nodes of its own under it.
      int existing = node.feature().size();
      feature.postCreateInit(node);
      List<PhysicsFeature> ownNodes = new ArrayList<PhysicsFeature>(node.feature().subList(existing, node.feature().size()));
      List<ChildFeatureNode> children = new ArrayList<ChildFeatureNode>(Arrays.asList(feature.getChildFeatures()));
      feature.collectChildFeatures(children);
      if (feature instanceof ChildFeatureNode && !children.contains(feature)) {
        children.add(0, (ChildFeatureNode) feature);
      }
      configure(children, node, mode);
      report.features.add(feature.getName() + " [" + typeName(feature) + "] on " + node.selection());
      for (PhysicsFeature own : ownNodes) {
        report.features.add(own.getApplfeatureID() + " created by " + feature.getName() + " on " + own.selection());
      }
      LicenseType[] featureLicences = feature.licenseRequirements();
      if (featureLicences != null && featureLicences.length > 0) {
        String before = report.other.containsKey("feature licences") ? report.other.get("feature licences") + "; " : "";
        report.other.put("feature licences", before + feature.getName() + " " + Arrays.toString(featureLicences).replace('[', '{').replace(']', '}').replace(" ", ""));
      }
      runners.add(feature);
      nodes.add(node);
      // The nodes and layers a feature brings in with it run on the feature's model node, after it;
      // a feature made of others first rewrites the lists they bring (addModeNodes, collectFeatureLayers).
      List<AppModeNode> modeNodes = new ArrayList<AppModeNode>(Arrays.asList(feature.getAppModeNodes(node, mode)));
      feature.addModeNodes(node, mode, modeNodes);
      for (AppModeNode brought : modeNodes) {
        if (brought != feature) {
          report.features.add("node [" + typeName(brought) + "] of " + feature.getName());
          runners.add(new Brought(brought, false));
          nodes.add(node);
        }
      }
      List<FeatureLayerBase> layers = new ArrayList<FeatureLayerBase>(Arrays.asList(feature.getExtraFeatures(node, mode)));
      feature.collectFeatureLayers(node, mode, layers);
      for (FeatureLayerBase brought : layers) {
        if (brought != feature) {
          report.features.add("layer [" + typeName(brought) + "] of " + feature.getName());
          runners.add(new Brought(brought, true));
          nodes.add(node);
        }
      }
    }
    if (!listEvents.isEmpty()) {
      report.other.put("list events", String.join("; ", listEvents));
    }
    List<Object> interfaceNodes = new ArrayList<Object>(Arrays.asList(mode.createFeatureLayers()));
    interfaceNodes.addAll(Arrays.asList(mode.createAppModeNodes()));
    for (Object layer : interfaceNodes) {
      PhysicsFeature node = new PhysicsFeature(physics.getTag(), physics.getTag(), physics, new LocalSelection(sdim.nsdims(), model.entities(sdim.nsdims()).entities()));
      if (layer instanceof ChildFeatureNode) {
        configure(Arrays.asList((ChildFeatureNode) layer), node, mode);
      }
      report.features.add("node [" + typeName(layer) + "] on " + node.selection());
      runners.add(layer);
      nodes.add(node);
    }
    for (Map.Entry<Object, ResourceBase> brought : resourceNodes.entrySet()) {
      PhysicsFeature node = new PhysicsFeature(physics.getTag(), physics.getTag(), physics, new LocalSelection(sdim.nsdims(), model.entities(sdim.nsdims()).entities()));
      report.features.add("node [" + typeName(brought.getKey()) + "] of resource " + brought.getValue().getName());
      runners.add(brought.getKey());
      nodes.add(node);
    }
    // Each feature registers its model node for the multiphysics events it handles. With every node
    // set up, the host sends each registered node a pre-multiphysics event from each feature's node,
    // in the order the nodes were made, before the features define anything.
    ModelEventManager featureEvents = new ModelEventManager();
    for (PhysicsFeatureBase feature : all) {
      feature.registerEventHandler(featureEvents, mode, nodeOf.get(feature));
    }
    if (!featureEvents.getMultiphysicsEventHandlers().isEmpty()) {
      for (PhysicsFeatureBase provider : all) {
        for (PhysicsFeatureBase feature : all) {
          if (featureEvents.getMultiphysicsEventHandlers().contains(nodeOf.get(feature))) {
            feature.handleEvent(new MultiphysicsEvent(MultiphysicsEvent.EventType.PREMULTIPHYSICS, nodeOf.get(provider)), nodeOf.get(feature));
          }
        }
      }
      report.other.put("multiphysics events", "sent to " + featureEvents.getMultiphysicsEventHandlers().size() + " nodes");
    }
    // The model-update hook runs on every feature and layer before any of them defines anything.
    for (int i = 0; i < runners.size(); i++) {
      Object part = runners.get(i) instanceof Brought ? ((Brought) runners.get(i)).part : runners.get(i);
      Appl2Model update = new Appl2Model(mode, nodes.get(i), report.variables, report.equations);
      if (part instanceof PhysicsFeatureBase) {
        ((PhysicsFeatureBase) part).onModelUpdate(update, mode, nodes.get(i));
      } else if (part instanceof FeatureLayerBase) {
        ((FeatureLayerBase) part).onModelUpdate(update, mode, nodes.get(i));
      }
    }
    for (int i = 0; i < runners.size(); i++) {
      runHooks(runners.get(i), new Appl2Model(mode, nodes.get(i), report.variables, report.equations), mode, nodes.get(i));
    }
    // What each feature suggests for the automatic mesh, once all features are on the model.
    for (int i = 0; i < runners.size(); i++) {
      if (runners.get(i) instanceof PhysicsFeatureBase) {
        IAutoMeshSuggestion mesh = ((PhysicsFeatureBase) runners.get(i)).getAutoMeshSuggestion(nodes.get(i), mode);
        if (mesh != null && !mesh.toString().isEmpty()) {
          String before = report.other.containsKey("mesh") ? report.other.get("mesh") + "; " : "";
          report.other.put("mesh", before + ((PhysicsFeatureBase) runners.get(i)).getName() + ": " + mesh);
        }
      }
    }

    AnalysisID[] analyses = mode.getValidAnalysisTypes();
    for (int i = 0; i < analyses.length; i++) {
      List<String> rows = new ArrayList<String>();
      for (LicenseType[] row : mode.getLicenseRequirements(analyses[i], sdim)) {
        rows.add(row.length == 0 ? "{}" : Arrays.toString(row).replace('[', '{').replace(']', '}').replace(" ", ""));
      }
      report.licences.put(analyses[i].id(), rows);
      StudyFeature step = new StudyFeature("step1", analyses[i]);
      model.addStudy("std" + (i + 1), step);
      if (output instanceof OutputFactory && i == 0) {
        ((OutputFactory) output).createResults(sdim.nsdims(), mode, step, physics.getTag());
        if (!step.getResults().isEmpty()) {
          report.other.put("results", String.join("; ", step.getResults()));
        }
      }
      // The equations the interface and its features show for the step.
      List<String> shown = new ArrayList<String>();
      StudyContributions modeEquations = mode.getEquations(step);
      if (modeEquations != null && !modeEquations.getItems().isEmpty()) {
        shown.add("interface: " + modeEquations);
      }
      for (PhysicsFeatureBase feature : all) {
        StudyContributions featureEquations = feature.getStudyContributions(step, nodeOf.get(feature), mode);
        if (featureEquations != null && !featureEquations.getItems().isEmpty()) {
          shown.add(feature.getName() + ": " + featureEquations);
        }
      }
      if (!shown.isEmpty()) {
        report.other.put("shown " + analyses[i].id(), String.join(" | ", shown));
      }
      IAutoSolverSuggestion[] suggestions = mode.getAutoSolverSuggestions(physics, "std" + (i + 1) + "/step1");
      report.solver.put(analyses[i].id(), suggestions == null ? "none" : Arrays.toString(suggestions));
    }
    if (output != null) {
      report.other.put("output", typeName(output));
    }
    if (output instanceof OutputFactory && ((OutputFactory) output).getPlotName(sdim.nsdims(), mode) != null) {
      report.other.put("plot name", ((OutputFactory) output).getPlotName(sdim.nsdims(), mode));
    }
    Expression wavelength = mode.getTypicalWavelength();
    if (wavelength != null) {
      report.other.put("typical wavelength", wavelength.toString());
    }
    LambdaInfo lambda = mode.getLambdaInfo();
    if (lambda != null && !lambda.getLambdaData().isEmpty()) {
      report.other.put("lambda", lambda.toString());
    }
    IDiscretizationInfo discretization = mode.getDiscretizationInfo(null);
    if (discretization != null) {
      report.other.put("discretization", discretization.toString());
    }
    List<LicenseEntry> held = new ArrayList<LicenseEntry>();
    report.other.put("pml", String.valueOf(mode.allowsPMLsForLicenses(held)));
    report.other.put("infinite elements", String.valueOf(mode.allowsIEsForLicenses(held)));
    return report;
  }

  private static void flatten(PhysicsFeatureBase feature, MultiphysicsMode mode, List<PhysicsFeatureBase> all, Map<PhysicsFeatureBase, PhysicsFeatureBase> parents) {
    all.add(feature);
    for (PhysicsFeatureBase sub : feature.createFeatures(mode)) {
      parents.put(sub, feature);
      flatten(sub, mode, all, parents);
    }
  }

  /** A node or layer a feature brings in: only its own hooks run (defineVariables, or the layer's two). */
  private static final class Brought {
    private final Object part;
    private final boolean layer;

    Brought(Object part, boolean layer) {
      this.part = part;
      this.layer = layer;
    }
  }

  private static void configure(List<ChildFeatureNode> children, PhysicsFeature node, ApplEnvironment env) {
    configure(children, new FeatureSettings(node), env);
  }

  private static void configure(List<ChildFeatureNode> children, FeatureSettings settings, ApplEnvironment env) {
    // Each hook runs on every node before the next hook runs, so that a node may default or group
    // a parameter another node declares, or declare one an earlier node made an entry for. The
    // parameters are declared before defaults and groups refer to them, as the nodes' own code
    // says (a default or group "only when defineParams added it").
    for (ChildFeatureNode child : children) {
      child.setupDependencies(settings, env);
    }
    for (ChildFeatureNode child : children) {
      child.defineParams(settings, env);
    }
    for (ChildFeatureNode child : children) {
      child.setDefaults(settings, env);
    }
    for (ChildFeatureNode child : children) {
      child.setupGroups(settings, env);
    }
    for (ChildFeatureNode child : children) {
      child.finalizeSettings(settings, env);
    }
  }

  private static void runHooks(Object runner, Appl2Model model, ApplEnvironment env, PhysicsFeature node) {
    if (runner instanceof Brought) {
      Brought brought = (Brought) runner;
      if (brought.layer) {
        ((FeatureLayerBase) brought.part).addWeakTerms(model, env, node);
        ((FeatureLayerBase) brought.part).defineBoundaryVariables(model, env, node);
      } else {
        ((AppModeNode) brought.part).defineVariables(model, env, node);
      }
      return;
    }
    if (runner instanceof PhysicsFeatureBase) {
      PhysicsFeatureBase feature = (PhysicsFeatureBase) runner;
      feature.defineVariables(model, env, node);
      feature.addWeakTerms(model, env, node);
      feature.defineBoundaryVariables(model, env, node);
      return;
    }
    if (runner instanceof AppModeNode) {
      ((AppModeNode) runner).defineVariables(model, env, node);
    }
    if (runner instanceof FeatureLayerBase) {
      ((FeatureLayerBase) runner).addWeakTerms(model, env, node);
      ((FeatureLayerBase) runner).defineBoundaryVariables(model, env, node);
    }
  }

  /** The class name of a node; an anonymous class goes by the class it extends. */
  private static String typeName(Object node) {
    Class<?> type = node.getClass();
    while (type.isAnonymousClass()) {
      type = type.getSuperclass() == Object.class ? type.getInterfaces()[0] : type.getSuperclass();
    }
    return type.getSimpleName();
  }

  private static String labels(SDimType[] types) {
    List<String> labels = new ArrayList<String>();
    for (SDimType type : types) {
      labels.add(type.label());
    }
    return String.join(", ", labels);
  }
}
