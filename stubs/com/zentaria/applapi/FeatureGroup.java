/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.plots.PlotGroup;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.events.ModelEntityEvent;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A feature made of parts of its own (properties, settings, variables). The parts bring the
 * group's child nodes, nodes and layers: each part that is one, and those the part brings. The
 * host then lets the group rewrite those lists (collectChildFeatures, addModeNodes,
 * collectFeatureLayers).
 */
public class FeatureGroup extends PhysicsFeatureBase {
  private final PhysicsFeatureBase[] parts;

  public FeatureGroup(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase... parts) {
    super(res, mode);
    this.parts = parts;
  }

  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    List<ChildFeatureNode> nodes = new ArrayList<ChildFeatureNode>();
    for (PhysicsFeatureBase part : parts) {
      if (part instanceof ChildFeatureNode) {
        nodes.add((ChildFeatureNode) part);
      }
      nodes.addAll(Arrays.asList(part.getChildFeatures()));
    }
    return nodes.toArray(new ChildFeatureNode[0]);
  }

  @Override
  public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env) {
    List<AppModeNode> nodes = new ArrayList<AppModeNode>();
    for (PhysicsFeatureBase part : parts) {
      if (part instanceof AppModeNode) {
        nodes.add((AppModeNode) part);
      }
      nodes.addAll(Arrays.asList(part.getAppModeNodes(feature, env)));
    }
    return nodes.toArray(new AppModeNode[0]);
  }

  @Override
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env) {
    List<FeatureLayerBase> layers = new ArrayList<FeatureLayerBase>();
    for (PhysicsFeatureBase part : parts) {
      if (part instanceof FeatureLayerBase) {
        layers.add((FeatureLayerBase) part);
      }
      layers.addAll(Arrays.asList(part.getExtraFeatures(feature, env)));
    }
    return layers.toArray(new FeatureLayerBase[0]);
  }

  /** The equations of the parts, in order. */
  @Override
  public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
    StudyContributions contributions = new StudyContributions();
    for (PhysicsFeatureBase part : parts) {
      contributions.addAll(part.getStudyContributions(study, feature, env));
    }
    return contributions;
  }

  /** The group's child nodes of a type, as its parts bring them or, when asked, as the group rewrites them. */
  protected <T> List<T> findChildren(Class<T> type, boolean rewritten) {
    List<ChildFeatureNode> nodes = new ArrayList<ChildFeatureNode>(Arrays.asList(getChildFeatures()));
    if (rewritten) {
      collectChildFeatures(nodes);
    }
    List<T> found = new ArrayList<T>();
    for (ChildFeatureNode node : nodes) {
      if (type.isInstance(node)) {
        found.add(type.cast(node));
      }
    }
    return found;
  }

  /** Names of features the group hides on entities of the given dimension. */
  protected String[] getHiddenNames(IApplMode mode, int sdim) {
    return new String[0];
  }

  protected PlotGroup[] getPlotGroups(ApplEnvironment env, PhysicsFeature feature) {
    return new PlotGroup[0];
  }

  protected void onEntityEvent(ModelEntityEvent event, PhysicsFeature feature, ApplEnvironment env) {
  }
}
