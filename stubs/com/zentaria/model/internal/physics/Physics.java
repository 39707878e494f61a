/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.Model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The model node of one interface: its tag, its environment and its features. */
public class Physics {
  private final String tag;
  private final Model model;
  private final ApplEnvironment app;
  private final List<PhysicsFeature> features = new ArrayList<PhysicsFeature>();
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

  public ApplEnvironment getApp() {
    return app;
  }

  public List<PhysicsFeature> feature() {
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
}
