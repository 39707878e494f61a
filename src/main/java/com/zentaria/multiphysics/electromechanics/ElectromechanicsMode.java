/*
 * Declares the electromechanics multiphysics mode, which runs on top of a required MEMS sub-mode.
 * It supplies no feature layers or mode nodes of its own, and it reports the material frame as its
 * default. Its analysis types, licence needs and geometric nonlinearity answers are fixed,
 * whatever the input. The nonlinearity answer is ALWAYS, which affects how coupled physics build
 * their terms. getAutoSolverSuggestions returns a segregated, iterative solver setup for 3D models
 * and leaves other dimensions to the Maxwell helper.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplModeUtil;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.mems.util.MemsApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.analysis.SpecialAnalysisID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.Field;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.maxwell.util.MaxwellAutoSolverUtil;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProperty;
import com.zentaria.physics.util.ModeAnalysisOperationProvider;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElectromechanicsMode extends MultiphysicsMode {
  protected PhysicsInterfaceBase createPhysicsInterface() {
    return new ElectromechanicsInterface();
  }

  protected FeatureLayerBase[] createFeatureLayers() {
    // Both arrays are empty, so the mode contributes no feature layers and no mode nodes itself.
    return new FeatureLayerBase[0];
  }

  protected AppModeNode[] createAppModeNodes() {
    return new AppModeNode[0];
  }

  protected String[] getRequiredModeIds() {
    // The mode requires exactly one sub-mode, identified by MemsApplModeID.e.
    return new String[]{MemsApplModeID.e.getID()};
  }

  public FrameType getDefaultFrameType() {
    // Material is the default frame, but plotInSpatialFrame returns true, so plots still use the
    // spatial frame.
    return FrameType.material;
  }

  /**
   * The list has seven analysis types, including the two modal variants and the mode-analysis
   * entry.
   */
  public AnalysisID[] getValidAnalysisTypes() {
    return new AnalysisID[]{
        ComAnalysisID.Stationary,
        ComAnalysisID.Transient,
        ComAnalysisID.Frequency,
        SpecialAnalysisID.Transientmodal,
        SpecialAnalysisID.Frequencymodal,
        ComAnalysisID.Eigenfrequency,
        ModeAnalysisOperationProvider.ModeAnalysisID.a};
  }

  public LicenseType[][] getLicenseRequirements(AnalysisID analysisType, SDimType sdim) {
    // The requirement is a single inner array with one licence, whatever the analysis type or
    // dimension.
    return new LicenseType[][]{new LicenseType[]{LicenseType.o}};
  }

  public boolean allowsPMLsForLicenses(List<LicenseEntry> dependentFeatures) {
    // The caller's list is emptied in place, so no dependent features come back and the answer is
    // always true.
    dependentFeatures.clear();
    return true;
  }

  public boolean allowsIEsForLicenses(List<LicenseEntry> dependentFeatures) {
    // Same handling as for PMLs: the list is cleared and true is returned.
    dependentFeatures.clear();
    return true;
  }

  public boolean plotInSpatialFrame() {
    return true;
  }

  public IApplMode.GeometricNonlinType inducesGeometricNonlinearity() {
    // ALWAYS makes every analysis of this mode count as geometrically nonlinear.
    return IApplMode.GeometricNonlinType.ALWAYS;
  }

  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String study) {
    // Every branch returns a single suggestion in a one-element array.
    AutoSolverSuggestion sugg = new AutoSolverSuggestion();
    if (this.getNSDims() == 3) {
      // Field names are prefixed with the physics' scope, and only the first name returned for
      // each quantity is used.
      String phiScoped = physics.shortXmeshScopeDot() + 
          ApplModeUtil.getFieldNames(this, PhysicalQuantityID.ELECTRICPOTENTIAL)[0];

      String scoped = physics.shortXmeshScopeDot() + 
          ApplModeUtil.getFieldNames(this, PhysicalQuantityID.DISPLACEMENT)[0];
      // z2 is set up the same way as z1 but is not passed to the final group list.
      VarGrpNLSettings z1 = new VarGrpNLSettings(new String[]{phiScoped});
      VarGrpNLSettings z2 = new VarGrpNLSettings(new String[]{scoped});
      z1.setSegStepSettings(new PropertyGroup("segstep", "Segregated step"));
      z2.setSegStepSettings(new PropertyGroup("segstep", "Segregated step"));
      String dot1 = physics.shortXmeshScopeDot();
      List<String> g2 = new ArrayList<String>(5);
      // The first group starts with the frame (mesh) field.
      String frame = this.getFrameUtil().getFieldName(this);
      g2.add(dot1 + frame);
      // The stress field name is the frame field name followed by VariableDB.ApiRes.c. It is added
      // once for each model field whose name equals it, so a model without that field leaves the
      // group with one entry.
      String stressFieldName = frame + VariableDB.ApiRes.c.name();
      for (Iterator it = physics.getModel().field().iterator(); it.hasNext();) {
        Field fld = (Field) it.next();
        if (stressFieldName.equals(fld.field())) {
          g2.add(dot1 + stressFieldName);
        }
      }
      // Example: with frame field "x" and a matching stress field, g1 holds the scoped "x" and the
      // scoped "x" followed by the c suffix.
      String[] arr2 = g2.toArray(new String[g2.size()]);
      VarGrpNLSettings g1 = new VarGrpNLSettings(arr2);
      
      PropertyGroup rit = new PropertyGroup("settings", "Settings");
      
      PropertyGroup isub = new PropertyGroup("Lin Settings", "Lin Settings");
      // The main linear solver for the potential group is iterative with linsolver set to "cg".
      StringProperty pmk = new StringProperty("linsolver", "Solver", "cg");
      isub.registerProp(pmk);
      z1.setLinSettings(IAutoSolverSuggestion.LinType.main, new IAutoSolverSuggestion.LinSetting("Iterative", isub));
      // A new property group is built here so the preconditioner setting does not share a group
      // with the main setting.
      isub = new PropertyGroup("Lin Settings", "Lin Settings");
      pmk = new StringProperty("prefun", "Solver", "amg");
      isub.registerProp(pmk);
      // The preconditioner is multigrid with prefun set to "amg".
      z1.setLinSettings(IAutoSolverSuggestion.LinType.prefun, new IAutoSolverSuggestion.LinSetting("Multigrid", isub));
      // The frame group comes before the potential group in the segregated sequence.
      sugg.setVarGrpSolverSettings(new VarGrpNLSettings[]{g1, z1});
      
      return new AutoSolverSuggestion[]{sugg};
    } else {
      // For models that are not 3D, the Maxwell helper fills the suggestion instead of the
      // segregated setup above.
      MaxwellAutoSolverUtil.addSuggestions(physics, sugg);
      return new AutoSolverSuggestion[]{sugg};
    }
  }
}
