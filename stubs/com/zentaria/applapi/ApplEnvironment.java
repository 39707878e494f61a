/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.physics.Physics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What an interface sees of its model: the model, its own model node, the space dimension and
 * the properties the host set on it.
 */
public class ApplEnvironment {
  private String applModeId;
  private Model model;
  private Physics physics;
  private final Map<String, Object> props = new LinkedHashMap<String, Object>();

  /** The host's part: gives the environment its id, its model and its model node. */
  public void attach(String applModeId, Model model, Physics physics) {
    this.applModeId = applModeId;
    this.model = model;
    this.physics = physics;
  }

  public String getApplModeID() {
    return applModeId;
  }

  /** The description of the interface: its id. */
  public String getDescr() {
    return applModeId;
  }

  public Model getModel() {
    return model;
  }

  public Physics getModelApplMode() {
    return physics;
  }

  public SDimType getSDimType() {
    return model.sdimType();
  }

  public int getSDimMax() {
    return model.sdimType().nsdims();
  }

  public int getNSDims() {
    return model.sdimType().nsdims();
  }

  public boolean isAxisymmetric() {
    return model.sdimType() == SDimType.TWODAXI;
  }

  public SpaceDimension getSDim(FrameType frame) {
    return new SpaceDimension(frame, model.sdimType());
  }

  public FrameType getSelectedFrameType() {
    return FrameType.material;
  }

  public boolean hasProp(String name) {
    return props.containsKey(name);
  }

  public Object getProp(String name) {
    return props.get(name);
  }

  /** The host's part: sets a property of the interface. */
  public void setProp(String name, Object value) {
    props.put(name, value);
  }
}
