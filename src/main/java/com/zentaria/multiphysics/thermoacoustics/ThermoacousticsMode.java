/*
 * Defines the predefined thermoacoustics multiphysics mode, which requires the two interfaces
 * named by AcoApplModeID constants and delegates its parts to ThermoacousticsModule. The frame is
 * fixed to spatial: the selected frame is always the default, and the frame setting is neither
 * shown nor changeable. Discretization info is built from the velocity field unless another field
 * is given. The mode offers frequency and eigenfrequency studies, adds eigenvalue postprocessing
 * data for damping and speed, and sets a direct linear solver on each automatic solver suggestion.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.aco.util.AcoSolverSuggestions;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.LambdaInfo;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.nativeutil.properties.PropertySet;
import com.zentaria.nativeutil.properties.StringProperty;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.transport.util.FluidDiscretizationInfo;
import com.zentaria.util.license.LicenseEntry;

import java.util.ArrayList;
import java.util.List;

public class ThermoacousticsMode extends MultiphysicsMode
{
  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    return new ThermoacousticsModule();
  }

  protected FeatureLayerBase[] createFeatureLayers() {
    return new FeatureLayerBase[0];
  }

  protected AppModeNode[] createAppModeNodes() {
    return new AppModeNode[0];
  }

  protected String[] getRequiredModeIds() {
    return new String[] { AcoApplModeID.c
      .getID(), AcoApplModeID.j.getID() };
  }

  public MultiphysicsMode.MultiphysicsType getMultiphysicsType() {
    return MultiphysicsMode.MultiphysicsType.PREDEFINED;
  }

  public FrameType getDefaultFrameType()
  {
    return FrameType.spatial;
  }

  @Override
  public FrameType getSelectedFrameType()
  {
    return getDefaultFrameType();
  }

  @Override
  public boolean showFrameTypeSetting()
  {
    return false;
  }

  @Override
  public boolean allowChangingFrameType()
  {
    return false;
  }

  @Override
  public IDiscretizationInfo getDiscretizationInfo(IApplField field)
  {
    // A null field falls back to the velocity field, so callers may pass null to get the default
    // discretization.
    if (field == null) {
      field = getApplField(PhysicalQuantityID.VELOCITY.fieldName());
    }
    // P2_P1 supplies both the order and the first level argument, and P3_P2 is the second level.
    return new ThermoDiscretizationInfo(
      field, 
      this, 
      FluidDiscretizationInfo.FluidLevels.P2_P1.getOrder(), 
      FluidDiscretizationInfo.FluidLevels.P2_P1, 
      FluidDiscretizationInfo.FluidLevels.P3_P2);
  }

  
  public AnalysisID[] getValidAnalysisTypes() {
    if ((getNSDims() == 2) && (!isAxisymmetric())) {
      return new AnalysisID[] { ComAnalysisID.Frequency, ComAnalysisID.Eigenfrequency };
    }
    return new AnalysisID[] { ComAnalysisID.Frequency, ComAnalysisID.Eigenfrequency };
  }

  @Override
  public LambdaInfo getLambdaInfo()
  {
    // The inherited lambda info is extended, not rebuilt: the eigenfrequency entry gets damping
    // data and the eigenvalue entry gets speed data.
    LambdaInfo retVal = super.getLambdaInfo();
    Selection sel = ApplUtil.getDomainSelection(this);

    // The data is built as expression strings. For damping, the four arguments are its
    // description, h times -i, h itself, and lambda divided by -i, each with index 0.
    Expression expLambda = new Expression("lambda");
    Expression expDamp = ApplUtil.getVariableExpression(this, VariableDB.ApiVar.h, sel);

    LambdaInfo.LambdaData stabilityData = new LambdaInfo.LambdaData(
      VariableDB.ApiVar.h
      .descr(), expDamp
      .times("-i")
      .withIndices(new int[] { 0 })
      .toString(), expDamp
      .withIndices(new int[] { 0 })
      .toString(), expLambda
      .divide("-i")
      .withIndices(new int[] { 0 })
      .toString());

    // Each setLambdaData call receives a raw list holding one entry, keyed by the analysis id.
    ArrayList stabilArr = new ArrayList();
    stabilArr.add(stabilityData);
    retVal.setLambdaData(ComAnalysisID.Eigenfrequency
      .id(), stabilArr);

    ArrayList soundArr = new ArrayList();

    // The speed entry repeats the damping pattern with PhysicsDB.Var.C in place of h, evaluated on
    // the same domain selection.
    Expression expSpeed = ApplUtil.getVariableExpression(this, PhysicsDB.Var.C, sel);

    LambdaInfo.LambdaData speedData = new LambdaInfo.LambdaData(
      PhysicsDB.Var.C
      .descr(), expSpeed
      .times("-i")
      .withIndices(new int[] { 0 })
      .toString(), expSpeed
      .withIndices(new int[] { 0 })
      .toString(), expLambda
      .divide("-i")
      .withIndices(new int[] { 0 })
      .toString());
    soundArr.add(speedData);
    retVal.setLambdaData(ComAnalysisID.Eigenvalue
      .id(), soundArr);
    return retVal;
  }

  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics ph, String parent) {
    AutoSolverSuggestion[] solvers = AcoSolverSuggestions.create(ph, parent);
    // One PropertySet is shared by all suggestions; it sets the linear solver "pardiso" under the
    // key "linsolver".
    PropertySet lsettings = new PropertySet("Lin Settings", "Lin Settings");
    lsettings.registerProp(new StringProperty("linsolver", "Linear Solver", "pardiso"));
    // Every suggestion from AcoSolverSuggestions gets a direct main linear setting, and an empty
    // array is returned as is.
    for (int i = 0; i < solvers.length; i++) {
      solvers[i].setLinSettings(IAutoSolverSuggestion.LinType.main, new IAutoSolverSuggestion.LinSetting("Direct", lsettings));
    }
    return solvers;
  }

  public boolean allowsPMLsForLicenses(List<LicenseEntry> allowedLicenses) {
    // The list is emptied in place and true is returned, so no license entries are passed back.
    allowedLicenses.clear();
    return true;
  }

  // Characteristic speed divided by the study frequency.
  public Expression getTypicalWavelength()
  {
    // For example, a characteristic speed of 343 m/s with root.freq at 1000 Hz gives 0.343 m.
    ModeVariableSource vs = new ModeVariableSource(this);
    Expression chspeed = new Expression(vs, AcoDB.Var.v.name());
    return chspeed.divide("root.freq");
  }
}
