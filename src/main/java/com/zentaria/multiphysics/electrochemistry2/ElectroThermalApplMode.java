/*
 * Defines a multiphysics mode that needs the electrolyte and electrode interfaces together and
 * allows only stationary studies. Construction of its features, setup, results and studies is
 * handed to ElectroThermalModeFactory through createPhysicsInterface. It uses the material frame,
 * contributes no feature layers and adds one BfcModeNode. For the equation view, getEquations
 * stacks the electrode and electrolyte equations and then adds a block that equates two BFCDB
 * variables with the ionic and electronic phase potentials.
 */
package com.zentaria.multiphysics.electrochemistry2;

import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.EquationBlock;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.bfc.equations.ElectrodeEquation;
import com.zentaria.bfc.equations.ElectrolyteEquation;
import com.zentaria.bfc.nodes.BfcModeNode;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.bfc.util.BfcApplModeID;
import com.zentaria.bfc.util.BfcSolverSuggestions;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.util.license.LicenseEntry;

import java.util.List;

public class ElectroThermalApplMode extends MultiphysicsMode
{
  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    // The factory returned here wires in ElectroThermalFeatureProvider, ElectroThermalGeometry and
    // ElectricPotentialVariables.
    return new ElectroThermalModeFactory();
  }

  public FrameType getDefaultFrameType() {
    return FrameType.material;
  }

  protected FeatureLayerBase[] createFeatureLayers() {
    return new FeatureLayerBase[0];
  }

  protected AppModeNode[] createAppModeNodes() {
    return new AppModeNode[] { new BfcModeNode() };
  }

  
  public AnalysisID[] getValidAnalysisTypes() {
    return new AnalysisID[] { ComAnalysisID.Stationary };
  }

  protected String[] getRequiredModeIds() {
    return new String[] { BfcApplModeID.ELECTROLYTE.getID(), BfcApplModeID.ELECTRODE.getID() };
  }

  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics phys, String parentCompTag) {
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();

    // The suggestion is created empty and then filled in place by BfcSolverSuggestions.configure,
    // so exactly one suggestion is returned.
    BfcSolverSuggestions.configure(suggestion, phys, parentCompTag, this);
    return new AutoSolverSuggestion[] { suggestion };
  }

  @Override
  public StudyContributions getEquations(StudyFeature analysis) {
    StudyContributions retVal = new StudyContributions();

    // Each equation constructor gets a single true flag, in a different position. The flags are
    // interpreted by the equation classes, so changing a position changes what each equation
    // contributes.
    ElectrodeEquation eq = new ElectrodeEquation(this, analysis, false, false, true, false);
    retVal.add(eq);

    ElectrolyteEquation electrolyteEq = new ElectrolyteEquation(this, analysis, false, true, false, false);
    retVal.add(electrolyteEq);

    // Quantity names are wrapped in \textrm{...} so they are typeset as upright text; a quantity
    // name N becomes \textrm{N}.
    String elpot1 = "\\textrm{" + ApplUtil.getQuantityName(this, PhysicalQuantityID.ELECTRICPOTENTIALIONICPHASE, new String[0]) + "}";
    String elpot2 = "\\textrm{" + ApplUtil.getQuantityName(this, PhysicalQuantityID.ELECTRICPOTENTIALELECTRONICPHASE, new String[0]) + "}";
    // A break follows each relation, so the two relations render on separate lines.
    EquationBlock relationsEq = new EquationBlock();
    relationsEq.addLine(BFCDB.Var.bu.symbol() + " = " + elpot1);
    relationsEq.addBreak();
    relationsEq.addLine(BFCDB.Var.by.symbol() + " = " + elpot2);
    relationsEq.addBreak();
    retVal.add(relationsEq);

    return retVal;
  }

  
  /**
   * The list passed in is emptied in place and true is returned, so the caller gets back no
   * license entries.
   */
  public boolean allowsIEsForLicenses(List<LicenseEntry> allowedLicenses) {
    allowedLicenses.clear();
    return true;
  }
}
