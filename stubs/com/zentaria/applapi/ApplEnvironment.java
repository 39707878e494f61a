/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsField;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.util.license.LicenseType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What an interface sees of its model: the model, its own model node, the space dimension and
 * the properties the host set on it.
 */
public class ApplEnvironment implements IApplMode {
  private String applModeId;
  private Model model;
  private Physics physics;
  private final Map<String, Object> props = new LinkedHashMap<String, Object>();
  private final java.util.List<String> fieldIds = new java.util.ArrayList<String>();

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
    return model.sdimType().isAxi();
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

  /** The ids of the interface's fields, in the order the host gave them. */
  public String[] getFieldIDs() {
    return fieldIds.toArray(new String[0]);
  }

  /** The host's part: gives the interface a field. */
  public void addField(String fieldId) {
    if (!fieldIds.contains(fieldId)) {
      fieldIds.add(fieldId);
    }
  }

  private boolean multiphysicsEventsMuted;

  /** Holds back multiphysics events while a handler changes the model, or sends them again. */
  public void muteMultiphysicsEvents(boolean mute) {
    multiphysicsEventsMuted = mute;
  }

  /** An environment that is no interface of its own asks for no licence. */
  public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim) {
    return new LicenseType[0][];
  }

  /** The host's part: sets a property of the interface. */
  public void setProp(String name, Object value) {
    props.put(name, value);
  }

  /** A property node of the interface's model node. */
  public PhysicsProp getModelApplProp(String name) {
    return physics.prop(name);
  }

  /** The field of this interface with the given id. */
  public IApplField getApplField(String fieldId) {
    return new SimpleApplField(physics, fieldId, fieldId, null);
  }

  /** The equations this interface shows for a study step: none of its own here. */
  public StudyContributions getEquations(StudyFeature study) {
    return new StudyContributions();
  }

  private final FrameUtil frameUtil = new FrameUtil();

  /** The frames of the interface and the field that moves them. */
  public FrameUtil getFrameUtil() {
    return frameUtil;
  }

  /** A frame of the interface, by type. */
  public SpaceDimension getFrame(FrameType frame) {
    return getSDim(frame);
  }

  /** A field of the interface's model node, by name, with its components. */
  public PhysicsField getPhysicsField(String name) {
    return new PhysicsField(name, getSDimType());
  }

  /** The discretization the interface gives a field; null where it gives none of its own. */
  public IDiscretizationInfo getDiscretizationInfo(IApplField field) {
    return null;
  }

  /** Whether the interface shows the frame type setting: not unless it says so. */
  public boolean showFrameTypeSetting() {
    return false;
  }

  /** Whether the frame type of the interface may be changed. */
  public boolean allowChangingFrameType() {
    return true;
  }

  /** The tags of the interface's fields: the stand-in's interfaces hold none of their own. */
  public String[] getFieldTags() {
    return new String[0];
  }
}
