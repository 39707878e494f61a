/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.Geom;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.Selection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The model node of one interface: its tag, its environment and its features. */
public class Physics {
  private final String tag;
  private final Model model;
  private final ApplEnvironment app;
  private final FeatureList features = new FeatureList(this, this);
  private final Map<String, PhysicsProp> props = new LinkedHashMap<String, PhysicsProp>();

  public Physics(String tag, Model model, ApplEnvironment app) {
    this.tag = tag;
    this.model = model;
    this.app = app;
  }

  public String getTag() {
    return tag;
  }

  public Model getModel() {
    return model;
  }

  public Model model() {
    return model;
  }

  public ApplEnvironment getApp() {
    return app;
  }

  public FeatureList feature() {
    return features;
  }

  /** A property of the node; one never set is empty. */
  public PhysicsProp prop(String name) {
    return props.computeIfAbsent(name, n -> new PhysicsProp());
  }

  /** The scope under the model root: root.comp1.tag. */
  public String scopeDot() {
    return "root." + xmeshScopeDot();
  }

  /** The scope in the component: comp1.tag. */
  public String xmeshScopeDot() {
    return "comp1." + tag + ".";
  }

  public String shortScopeDot() {
    return tag + ".";
  }

  public String shortXmeshScopeDot() {
    return tag + ".";
  }

  public String identifierDot() {
    return tag + ".";
  }

  /** The geometry the interface is defined on. */
  public Geom getGeom() {
    return new Geom(model);
  }

  /** The entities the interface is active on: every domain of the model. */
  public LocalSelection selection() {
    int edim = model.sdimType().nsdims();
    return new LocalSelection(edim, model.entities(edim).entities());
  }

  /** The id of the interface this node is of. */
  public String getApplmodeID() {
    return app.getApplModeID();
  }

  public Geom geom() {
    return getGeom();
  }

  /** The field of the interface for a quantity, by the quantity's id; one of another id is named by it. */
  public PhysicsField field(String quantityId) {
    for (PhysicalQuantityID quantity : PhysicalQuantityID.values()) {
      if (quantity.name().equals(quantityId)) {
        return new PhysicsField(quantity.fieldName(), model.sdimType());
      }
    }
    return new PhysicsField(quantityId, model.sdimType());
  }

  /** The properties of the node, by their tags. */
  public Props prop() {
    return new Props(props.keySet().toArray(new String[0]));
  }

  /** The properties of a model node: their tags. */
  public static class Props {
    private final String[] tags;

    Props(String[] tags) {
      this.tags = tags;
    }

    public String[] tags() {
      return tags;
    }
  }
}
