/*
 * Describes the acoustics–structure multiphysics mode to the framework. It requires two
 * interfaces, uses the material frame by default and allows transient, frequency and
 * eigenfrequency analyses. It also adjusts the inherited solver suggestions for eigenfrequency
 * steps. The constructor passes a SolidDomainClassifier to the base class. No feature layers or
 * app mode nodes are created.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.nativeutil.properties.DoubleProp;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidDomainClassifier;

import java.util.Arrays;
import java.util.Vector;

public class AcousticsMultiphysicsMode extends MultiphysicsMode {
  public AcousticsMultiphysicsMode() {
    super(new SolidDomainClassifier());
  }
  
  protected PhysicsInterfaceBase createPhysicsInterface() {
    return new StudyModeFactory();
  }
  
  protected FeatureLayerBase[] createFeatureLayers() {
    return new FeatureLayerBase[0];
  }
  
  protected AppModeNode[] createAppModeNodes() {
    return new AppModeNode[0];
  }
  
  @Override
  public String getVariableSuffix(VariableDataBase varData, String modelScope, String otherScope) {
    if (SolidDB.Var.bP.equals(varData))
      return "_solid"; 
    if (SolidDB.Var.ds.equals(varData))
      return "Lame"; 
    return "";
  }
  
  protected String[] getRequiredModeIds() {
    // The acoustic interface ID comes first and the structural one second.
    return new String[] { AcoApplModeID.f.getID(), SmeApplModeID.a.getID() };
  }
  
  public FrameType getDefaultFrameType() {
    return FrameType.material;
  }
  
  public AnalysisID[] getValidAnalysisTypes() {
    return new AnalysisID[] { ComAnalysisID.Transient, ComAnalysisID.Frequency, ComAnalysisID.Eigenfrequency };
  }
  
  public MultiphysicsMode.MultiphysicsType getMultiphysicsType() {
    return MultiphysicsMode.MultiphysicsType.b;
  }
  
  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics mphSolidMode, String studyStepTag) {
    // expects "<study>/<feature>"
    String[] tags = studyStepTag.split("/");
    // A tag without exactly one slash, such as "std1" or "std1/step1/x", returns null instead of
    // an array.
    if (tags.length != 2)
      return null; 
    // The step's operation ID decides below whether eigenvalue settings are added.
    String operationID = mphSolidMode.getModel().study(tags[0]).feature(tags[1]).getOperationID();
    Vector<IAutoSolverSuggestion> vector = new Vector();
    // Copies the suggestions returned by the base class into a vector so they can be changed
    // before the array is rebuilt.
    vector.addAll(Arrays.asList(super.getAutoSolverSuggestions(mphSolidMode, studyStepTag)));
    for (IAutoSolverSuggestion suggestion : vector) {
      // For an eigenfrequency step, each suggestion gets its own settings group in which eigref
      // defaults to 100.0. For any other step, the base suggestions pass through unchanged. The
      // cast requires every suggestion to be an AutoSolverSuggestion.
      if (operationID.equals(ComAnalysisID.Eigenfrequency.id())) {
        PropertyGroup settings = new PropertyGroup("settings", "Settings");
        settings.registerProp(new DoubleProp("eigref", "Eigenvalue linearization point", 100.0D));
        ((AutoSolverSuggestion)suggestion).setEigSettings(settings);
      } 
    } 
    return vector.<IAutoSolverSuggestion>toArray(new IAutoSolverSuggestion[0]);
  }
}
