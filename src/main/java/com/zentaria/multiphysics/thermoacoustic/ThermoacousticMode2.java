/*
 * Defines a multiphysics mode fixed to the material frame, which the user can neither see nor
 * change. It offers only Frequency and Eigenfrequency studies and supplies ThermoacousticMode as
 * its interface, with no feature layers or mode nodes of its own. It also takes discretization
 * from the velocity field by default, adds name suffixes for two SolidDB variables and adjusts the
 * automatic solver suggestions inherited from the superclass.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.multiphysics.thermoacoustics.ThermoDiscretizationInfo;
import com.zentaria.nativeutil.properties.DoubleProperty;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProperty;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ModeDefinition;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.FluidDiscretizationInfo;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Multiphysics mode over the three interfaces listed in getRequiredModeIds.
 */
public class ThermoacousticMode2 extends MultiphysicsMode
{
  public ThermoacousticMode2()
  {
    super(new ModeDefinition());
  }

  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    return new ThermoacousticMode();
  }

  protected FeatureLayerBase[] createFeatureLayers()
  {
    return new FeatureLayerBase[0];
  }

  protected AppModeNode[] createAppModeNodes()
  {
    return new AppModeNode[0];
  }

  /**
   * Each id here is also resolved with getApplModeById in ThermoacousticInterface's constructor.
   */
  protected String[] getRequiredModeIds()
  {
    return new String[] { AcoApplModeID.c.getID(), AcoApplModeID.j.getID(), SmeApplModeID.a.getID() };
  }

  public MultiphysicsMode.MultiphysicsType getMultiphysicsType()
  {
    return MultiphysicsMode.MultiphysicsType.b;
  }

  public LicenseType[][] getLicenseRequirements(AnalysisID analysistype, SDimType dim)
  {
    return new LicenseType[][] { { LicenseType.f } };
  }

  public FrameType getDefaultFrameType()
  {
    return FrameType.material;
  }

  /**
   * Always returns the default frame. Together with the two false settings below, this keeps the
   * frame at material.
   */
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
    // A null field falls back to the velocity field. FluidLevels.b's value and the b and c levels
    // are then passed to ThermoDiscretizationInfo.
    if (field == null) {
      field = getApplField(PhysicalQuantityID.VELOCITY.fieldName());
    }
    return new ThermoDiscretizationInfo(field, this, FluidDiscretizationInfo.FluidLevels.b.getValue(), FluidDiscretizationInfo.FluidLevels.b, FluidDiscretizationInfo.FluidLevels.c);
  }

  public AnalysisID[] getValidAnalysisTypes()
  {
    // Only these two studies are offered. addWeakTerms branches on Frequency.
    return new AnalysisID[] { ComAnalysisID.Frequency, ComAnalysisID.Eigenfrequency };
  }

  @Override
  public String getVariableSuffix(VariableDataBase varObj, String funcName, String func)
  {
    // Returns _solid for SolidDB.Var.bP, Lame for SolidDB.Var.ds and an empty string for every
    // other variable.
    if (SolidDB.Var.bP.equals(varObj)) {
      return "_solid";
    }
    if (SolidDB.Var.ds.equals(varObj)) {
      return "Lame";
    }

    return "";
  }

  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics phys, String path)
  {
    // Expects exactly two parts, a study tag and a study feature tag. For example, "std1/freq"
    // splits into std1 and freq. Any other count returns null before the superclass is consulted.
    String[] pathSplit = path.split("/");
    if (pathSplit.length != 2) {
      return null;
    }

    String optype = phys.getModel().study(pathSplit[0]).feature(pathSplit[1]).getOperationID();

    Vector<IAutoSolverSuggestion> vctSuggestions = new Vector<IAutoSolverSuggestion>();
    vctSuggestions.addAll(Arrays.asList(super.getAutoSolverSuggestions(phys, path)));

    // Every suggestion from the superclass gets a direct linear solver setting using pardiso. In
    // an Eigenfrequency study, each one first gets an eigenvalue linearization point of 100.
    for (IAutoSolverSuggestion sugg : vctSuggestions)
    {
      if (optype.equals(ComAnalysisID.Eigenfrequency.id())) {
        PropertyGroup p = new PropertyGroup("settings", "Settings");
        p.registerProp(new DoubleProperty("eigref", "Eigenvalue linearization point", 100.0D));

        ((AutoSolverSuggestion)sugg).setEigSettings(p);
      }
      PropertyGroup p = new PropertyGroup("Lin Settings", "Lin Settings");

      p.registerProp(new StringProperty("linsolver", "Linear Solver", "pardiso"));
      ((AutoSolverSuggestion)sugg).setLinSettings(IAutoSolverSuggestion.LinType.main, new IAutoSolverSuggestion.LinSetting("Direct", p));
    }

    return vctSuggestions.toArray(new IAutoSolverSuggestion[0]);
  }

  public boolean allowsPMLsForLicenses(List<LicenseEntry> pmlv)
  {
    pmlv.clear();
    return true;
  }

  /**
   * Divides AcoDB.Var.v from this mode by root.freq. For example, a value of 300 at root.freq 1000
   * gives 0.3.
   */
  public Expression getTypicalWavelength() {
    ModeVariableSource fxs = new ModeVariableSource(this);
    return new Expression(fxs, AcoDB.Var.v.name()).divideBy("root.freq");
  }
}
