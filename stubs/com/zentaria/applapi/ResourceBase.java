/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicsProp;

/** A named resource of an interface: a feature, a variable definition or a setting. */
public class ResourceBase {
  private final String name;
  private final String descr;
  private final String shortName;
  protected final ApplEnvironment env;

  public ResourceBase(String name, String descr, String shortName, ApplEnvironment env) {
    this.name = name;
    this.descr = descr;
    this.shortName = shortName;
    this.env = env;
  }

  public ResourceBase(ResourceDataBase res, ApplEnvironment env) {
    this(res.name(), res.descr(), res.shortName(), env);
  }

  public String getResourceName() {
    return name;
  }

  public String getName() {
    return name;
  }

  public String getDescr() {
    return descr;
  }

  public String getShortName() {
    return shortName;
  }

  @Override
  public String toString() {
    return name;
  }

  public String getId() {
    return name;
  }

  public String resourceName() {
    return name;
  }

  public String getResourceTag() {
    return name;
  }

  /** Short host name of the resource name. */
  public String n() {
    return name;
  }

  /** Nodes that declare this resource's settings; the host gives them the interface's property node of this resource's name. */
  protected ChildFeatureNode[] getChildFeatures() {
    return new ChildFeatureNode[0];
  }

  /** Nodes this resource brings that define variables of the interface. */
  public AppModeNode[] getAppModeNodes(PhysicsProp prop, ApplEnvironment env) {
    return new AppModeNode[0];
  }

  /** Layers this resource brings that add terms to the interface. */
  public FeatureLayerBase[] getExtraFeatures(PhysicsProp prop, ApplEnvironment env) {
    return new FeatureLayerBase[0];
  }

  /** The tag of the resource: its name. */
  public String getTag() {
    return getName();
  }

  public String tag() {
    return getName();
  }

  public String tagName() {
    return getName();
  }

  /** A resource of the given name and description, whose short name is its name. */
  public ResourceBase(String name, String descr, ApplEnvironment env) {
    this(name, descr, name, env);
  }
}
