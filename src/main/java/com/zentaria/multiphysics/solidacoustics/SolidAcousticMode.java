/*
 * Defines a multiphysics mode that couples solid mechanics SmeApplModeID.a with SsfApplModeID.a
 * for Stationary and Transient studies in the material frame. It uses PoroelasticApplMode as its
 * physics interface and contributes no feature layers or app mode nodes of its own. Its equation
 * display joins the first physics mode's equations with a poroelastic volume term, and its typical
 * wavelength is v over the study frequency.
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidModeSupport;
import com.zentaria.ssf.util.SsfApplModeID;
import com.zentaria.ssf.util.SsfDB;
import com.zentaria.util.license.LicenseType;

public class SolidAcousticMode extends MultiphysicsMode {

  public SolidAcousticMode() {
    super(new SolidModeSupport());
  }

@Override
protected PhysicsInterfaceBase createPhysicsInterface() {
	return new PoroelasticApplMode();
}

@Override
public FrameType getDefaultFrameType() {
	return FrameType.material;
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
protected String[] getRequiredModeIds() {
	return new String[]{SmeApplModeID.a.getID(), SsfApplModeID.a.getID()};
}

@Override
public AnalysisID[] getValidAnalysisTypes() {
	return new AnalysisID[] {ComAnalysisID.Stationary, ComAnalysisID.Transient};
}

@Override
public LicenseType[][] getLicenseRequirements(AnalysisID analysisID, SDimType sdim) {
	return (new LicenseType[][]{{LicenseType.x}});
}

@Override
public String getVariableSuffix(VariableDataBase vdb, String desc, String loopVar) {
	  // Here ds gets "_solid" while SsfDB c and d get "f"; every other variable gets no suffix.
	  if (SolidDB.Var.ds.equals(vdb))
	    return "_solid";
	  else if (SsfDB.Var.c.equals(vdb) || SsfDB.Var.d.equals(vdb))
	    return "f";
	  else
	    return "";
}

@Override
public StudyContributions getEquations(StudyFeature studyFeature)
{
  StudyContributions contributions = new StudyContributions();
  
  // Only the first entry of getPhysicsModes() contributes equations, and the volume term, with its
  // flag false, is appended after them.
  contributions.addAll(getPhysicsModes()[0].getEquations(studyFeature));
  contributions.add(new PoroelasticVolumeTerm(this, studyFeature, false));
  
  return contributions;
}

@Override
public com.zentaria.applapi.variables.Expression getTypicalWavelength(){
  ModeVariableSource modeVariableSource = new ModeVariableSource(this);
  // Follows the same rule as the frequency acoustics mode: v divided by root.freq, so, for
  // example, 340 over 100 gives 3.4.
  return new com.zentaria.applapi.variables.Expression(modeVariableSource, AcoDB.Var.v.name()).per("root.freq");
}

}
