/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.host.InterfaceReport;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.ApplModeCreatorManager;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
    mode.setDefaultProp(id, physics);
    report.frame = mode.getDefaultFrameType().name();

    List<PhysicsFeatureBase> features = new ArrayList<PhysicsFeatureBase>();
    Map<String, Integer> placement = new HashMap<String, Integer>();
    FeatureSetBase set = (FeatureSetBase) definition.createPhysicsDefinition(mode);
    if (set != null) {
      set.addFeatures(features, mode);
      set.addOptionalFeatures(features, mode);
      for (int edim = sdim.nsdims(); edim >= Math.max(0, sdim.nsdims() - 1); edim--) {
        for (DomainType type : DomainType.values()) {
          String[] names = set.getDomainNames(mode, type, edim);
          for (String name : names == null ? new String[0] : names) {
            placement.putIfAbsent(name, edim);
          }
        }
      }
      set.reconfigureFeatures(features, mode);
      FieldDerivativeBase derivative = set.createFieldDerivative(mode);
      if (derivative != null) {
        report.other.put("derivatives", derivative.getClass().getSimpleName());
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
    for (ResourceBase resource : resources) {
      report.resources.add(String.valueOf(resource));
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

    // Each feature, and each of the features it is made of, gets a model node on its entities.
    List<Object> runners = new ArrayList<Object>();
    List<PhysicsFeature> nodes = new ArrayList<PhysicsFeature>();
    List<PhysicsFeatureBase> all = new ArrayList<PhysicsFeatureBase>();
    for (PhysicsFeatureBase feature : features) {
      flatten(feature, mode, all);
    }
    for (PhysicsFeatureBase feature : all) {
      int edim = placement.getOrDefault(feature.getName(), sdim.nsdims());
      PhysicsFeature node = new PhysicsFeature(feature.getShortName() + (nodes.size() + 1), feature.getName(), physics, new LocalSelection(edim, model.entities(edim).entities()));
      physics.feature().add(node);
      List<ChildFeatureNode> children = new ArrayList<ChildFeatureNode>(Arrays.asList(feature.getChildFeatures()));
      if (feature instanceof ChildFeatureNode) {
        children.add(0, (ChildFeatureNode) feature);
      }
      configure(children, node, mode);
      report.features.add(feature.getName() + " [" + feature.getClass().getSimpleName() + "] on " + node.selection());
      runners.add(feature);
      nodes.add(node);
    }
    List<Object> interfaceNodes = new ArrayList<Object>(Arrays.asList(mode.createFeatureLayers()));
    interfaceNodes.addAll(Arrays.asList(mode.createAppModeNodes()));
    for (Object layer : interfaceNodes) {
      PhysicsFeature node = new PhysicsFeature(physics.getTag(), physics.getTag(), physics, new LocalSelection(sdim.nsdims(), model.entities(sdim.nsdims()).entities()));
      if (layer instanceof ChildFeatureNode) {
        configure(Arrays.asList((ChildFeatureNode) layer), node, mode);
      }
      report.features.add("node [" + layer.getClass().getSimpleName() + "] on " + node.selection());
      runners.add(layer);
      nodes.add(node);
    }
    for (int i = 0; i < runners.size(); i++) {
      runHooks(runners.get(i), new Appl2Model(mode, nodes.get(i), report.variables, report.equations), mode, nodes.get(i));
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
      }
      IAutoSolverSuggestion[] suggestions = mode.getAutoSolverSuggestions(physics, "std" + (i + 1) + "/step1");
      report.solver.put(analyses[i].id(), suggestions == null ? "none" : Arrays.toString(suggestions));
    }
    if (output != null) {
      report.other.put("output", output.getClass().getSimpleName());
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

  private static void flatten(PhysicsFeatureBase feature, MultiphysicsMode mode, List<PhysicsFeatureBase> all) {
    all.add(feature);
    for (PhysicsFeatureBase sub : feature.createFeatures(mode)) {
      flatten(sub, mode, all);
    }
  }

  private static void configure(List<ChildFeatureNode> children, PhysicsFeature node, ApplEnvironment env) {
    FeatureSettings settings = new FeatureSettings(node);
    for (ChildFeatureNode child : children) {
      child.setupDependencies(settings, env);
      child.setDefaults(settings, env);
      child.setupGroups(settings, env);
      child.defineParams(settings, env);
      child.finalizeSettings(settings, env);
    }
  }

  private static void runHooks(Object runner, Appl2Model model, ApplEnvironment env, PhysicsFeature node) {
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

  private static String labels(SDimType[] types) {
    List<String> labels = new ArrayList<String>();
    for (SDimType type : types) {
      labels.add(type.label());
    }
    return String.join(", ", labels);
  }
}
