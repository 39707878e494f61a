/*
 * Describes a multiphysics mode that requires the HeatApplModeID.a and RfApplModeID.a interfaces,
 * uses the spatial frame by default and allows three analysis types. To build a solver suggestion,
 * it first finds the step's analysis operation, then adds settings in layers. 3D frequency steps
 * get a Maxwell frequency suggestion. Stationary or transient steps get heat-solver
 * initialization, complex-number support and Maxwell settings, plus a null function when a
 * transient step has an active PhysicsDB.Res.aT feature.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.heat.util.HeatSolverUtil;
import com.zentaria.maxwell.util.MaxwellAutoSolverUtil;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.analysis.IAnalysisOperation;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.nativeutil.properties.BooleanProp;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProp;
import com.zentaria.physics.util.ModeAnalysisOperationProvider;
import com.zentaria.physics.util.MphAnalysisOperationProvider;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.rf.util.RfApplModeID;

import java.util.Vector;

public class HeatMultiphysicsMode extends MultiphysicsMode {
  protected PhysicsInterfaceBase createPhysicsInterface() {
    return new ElectroHeatApplicationFactory();
  }
  
  protected FeatureLayerBase[] createFeatureLayers() {
    return new FeatureLayerBase[0];
  }
  
  protected AppModeNode[] createAppModeNodes() {
    return new AppModeNode[0];
  }
  
  protected String[] getRequiredModeIds() {
    return new String[] { HeatApplModeID.a.getID(), RfApplModeID.a.getID() };
  }
  
  public FrameType getDefaultFrameType() {
    return FrameType.spatial;
  }
  
  public AnalysisID[] getValidAnalysisTypes() {
    // The list keeps its insertion order: two multiphysics analyses, then one mode analysis.
    Vector<AnalysisID> vector = new Vector();
    vector.add(MphAnalysisOperationProvider.MphAnalysisID.b);
    vector.add(MphAnalysisOperationProvider.MphAnalysisID.a);
    vector.add(ModeAnalysisOperationProvider.ModeAnalysisID.b);
    return vector.<AnalysisID>toArray(new AnalysisID[0]);
  }
  
  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String studyPhysicsOperation) {
    ApplEnvironment appl = (ApplEnvironment)physics.getApp();
    // This new suggestion is returned unchanged when the operation matches none of the branches
    // below.
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
    // expects "<study>/<feature>"
    String[] tags = studyPhysicsOperation.split("/");
    // A tag without exactly one slash returns null instead of an array.
    if (tags.length != 2)
      return null; 
    // An equation-form operation, when one exists, is used in place of the operation recorded on
    // the study step.
    IAnalysisOperation anaOp = getEquationFormOperation();
    if (anaOp == null) {
      anaOp = (IAnalysisOperation)physics.getModel().study(tags[0]).feature(tags[1]).getOperation();
    } 
    // Only 3D frequency steps replace the default with the Maxwell frequency suggestion; in 2D a
    // frequency step keeps the default.
    if (getNSDims() == 3 && 
      anaOp.isValidType(new AnalysisID[] { ComAnalysisID.Frequency }, physics))
      suggestion = MaxwellAutoSolverUtil.createFrequencySuggestion(); 
    // Steps run in this order: heat-solver initialization, time settings that allow complex
    // numbers, Maxwell settings, the optional null function, then finishSuggestion and
    // applyStudyStep last.
    if (anaOp.isValidType(new AnalysisID[] { ComAnalysisID.Stationary, ComAnalysisID.Transient }, physics)) {
      HeatSolverUtil.initSuggestion(appl, suggestion, physics, studyPhysicsOperation);
      PropertyGroup timeSettings = new PropertyGroup("advanced_settings", "advanced_settings");
      timeSettings.registerProp(new BooleanProp("complex", "Allow_complex_numbers", true));
      suggestion.setTimeSettings(timeSettings);
      MaxwellAutoSolverUtil.applySettings(suggestion);
      // an active feature of this kind needs an orthonormal null-space function
      if (anaOp.isValidType(new AnalysisID[] { ComAnalysisID.Transient }, physics))
        for (PhysicsFeature physicsFeature : physics.feature()) {
          // A feature counts only if its selection is non-empty and active and its ID equals
          // PhysicsDB.Res.aT. The first match adds nullfun and breaks the loop, so further matches
          // add nothing.
          if (!physicsFeature.selection().isEmpty() && physicsFeature.selection().isActive() && 
            physicsFeature.getApplfeatureID().equals(PhysicsDB.Res.aT.name())) {
            // Fetches the suggestion's advanced settings group, adds the null-function property
            // and sets the group back on the suggestion.
            PropertyGroup advancedSettings = suggestion.getAdvancedSettings();
            advancedSettings.registerProp(new StringProp("nullfun", "Null function", "flnullorth"));
            suggestion.setAdvancedSettings(advancedSettings);
            break;
          } 
        }  
      HeatSolverUtil.finishSuggestion(appl, suggestion);
      HeatSolverUtil.applyStudyStep(appl, suggestion, studyPhysicsOperation);
    } 
    return new AutoSolverSuggestion[] { suggestion };
  }
}
