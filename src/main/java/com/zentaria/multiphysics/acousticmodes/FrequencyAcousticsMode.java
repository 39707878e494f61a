/*
 * Defines a multiphysics mode that couples the acoustic sub-mode AcoApplModeID.c with solid
 * mechanics SmeApplModeID.a for Frequency and Eigenfrequency studies in the material frame. Its
 * physics comes from AcousticsApplMode, and it adds no feature layers or app mode nodes of its
 * own. It adjusts the solver suggestions it inherits so that eigenfrequency studies get a
 * linearization point, and it derives a typical wavelength from the v variable and the study
 * frequency.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.nativeutil.properties.DoubleProperty;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidModeSupport;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class FrequencyAcousticsMode
  extends MultiphysicsMode
{
  public FrequencyAcousticsMode()
  {
    super(new SolidModeSupport());
  }
  
  protected PhysicsInterfaceBase createPhysicsInterface() {
	return new AcousticsApplMode();
}

@Override
protected FeatureLayerBase[] createFeatureLayers() {
	return new FeatureLayerBase[]{};
}


@Override
protected AppModeNode[] createAppModeNodes() {
	return new AppModeNode[]{};

}

  @Override
  public String getVariableSuffix(VariableDataBase vdb, String desc, String loopVar) {
	  
	    // bP variables get the suffix "_solid", ds variables get "Lame", and all other variables
	    // get an empty suffix.
	    if (SolidDB.Var.bP.equals(vdb))
	    return "_solid";
	    
	    else if (SolidDB.Var.ds.equals(vdb))
	    	return "Lame";
	  
	    else
	    	return "";
  }
  
  protected String[] getRequiredModeIds() {
		return new String[]{AcoApplModeID.c.getID(), SmeApplModeID.a.getID()};
  }
  
  public FrameType getDefaultFrameType()
  {
    return FrameType.material;
  }
  
  public AnalysisID[] getValidAnalysisTypes()
  {
    return new AnalysisID[] { ComAnalysisID.Frequency, ComAnalysisID.Eigenfrequency};
  }
  
  public LicenseType[][] getLicenseRequirements(AnalysisID analysisID, SDimType sdim)
  {
	  // The same single requirement is returned whatever the analysis type or space dimension.
	  return new LicenseType[][] { { LicenseType.f } };
  }
  
  public MultiphysicsMode.MultiphysicsType getMultiphysicsType(){
	    return MultiphysicsMode.MultiphysicsType.b;
	  }
  
  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String inputTag)
  {
    // inputTag must be a study tag and a feature tag joined by one slash. For example, "std1/eig"
    // splits into two parts, while "std1" or "a/b/c" return null before any model lookup.
    String[] pathParts = inputTag.split("/");
    if (pathParts.length != 2) {
      return null;
    }
    String operationID = physics.getModel().study(pathParts[0]).feature(pathParts[1]).getOperationID();
    
    Vector suggestions = new Vector();
    
    
    // The parent's suggestions are copied into a list so each one can be adjusted below, and the
    // returned array keeps their order.
    suggestions.addAll(Arrays.asList(super.getAutoSolverSuggestions(physics, inputTag)));
    for (Object entry : suggestions) {
      IAutoSolverSuggestion s = (IAutoSolverSuggestion)entry;
      // The operation check gives the same answer for every entry, so either all suggestions get
      // eigenvalue settings or none do. Each suggestion receives its own new PropertyGroup, with
      // eigref set to 100.0.
      if (operationID.equals(ComAnalysisID.Eigenfrequency.id()))
      {
        PropertyGroup props = new PropertyGroup("settings", "Settings");
        props.registerProp(new DoubleProperty("eigref", "Eigenvalue linearization point", 100.0D));
        ((AutoSolverSuggestion)s).setEigSettings(props);
      }
    }
    return (IAutoSolverSuggestion[])suggestions.toArray(new IAutoSolverSuggestion[0]);
  }
  
  public boolean allowsPMLsForLicenses(List<LicenseEntry> ids)
  {
    // Empties the caller's list before returning true, so the caller is left with no license
    // entries.
    ids.clear();
    return true;
  }
  
  @Override
  public Expression getTypicalWavelength(){
    ModeVariableSource modeVariableSource = new ModeVariableSource(this);
    // The wavelength is v divided by root.freq. For example, v = 340 and root.freq = 1000 give
    // 0.34.
    return new Expression(modeVariableSource, AcoDB.Var.v.name()).per("root.freq");
  }
}
