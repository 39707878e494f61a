/*
 * Defines the liion multiphysics mode: it creates LiionApplication as its physics interface and
 * declares the material frame, no feature layers, a single ModeNode, three analysis types and
 * three required mode IDs. Solver suggestions come from one AutoSolverSuggestion that
 * AutoSolverUtils fills. getEquations builds the equation display from a contribution that reports
 * itself active and a three-line EquationBuilder that equates variable symbols with quantity
 * names.
 */
package com.zentaria.multiphysics.liion;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.bfc.nodes.ModeNode;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.bfc.util.BfcApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;

public class LiionMode extends MultiphysicsMode
{


  @Override
  protected PhysicsInterfaceBase createPhysicsInterface()
  {

    return new LiionApplication();
  }

  @Override
  public FrameType getDefaultFrameType()
  {

    return FrameType.material;
  }

  @Override
  protected FeatureLayerBase[] createFeatureLayers()
  {
    // Zero layers, returned as an empty array rather than null.
    return new FeatureLayerBase[0];
  }

  @Override
  protected AppModeNode[] createAppModeNodes()
  {
    return new AppModeNode[] {new ModeNode()};
  }

  @Override
  public AnalysisID[] getValidAnalysisTypes()
  {
    // Matches the step types LiionApplication uses: the Stationary and Transient custom steps and
    // the standard Frequency study.
    return new AnalysisID[] {ComAnalysisID.Stationary, ComAnalysisID.Transient,
        ComAnalysisID.Frequency};
  }

  @Override
  protected String[] getRequiredModeIds()
  {
    // Requires BfcApplModeID f, g and h; SiecMode lists d, c and e instead.
    return new String[] {BfcApplModeID.f.getID(), BfcApplModeID.g.getID(), BfcApplModeID.h.getID()};
  }

  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics ph, String fldnm)
  {

    // One suggestion per call, filled in place by AutoSolverUtils, with this mode passed along
    // with the physics and field name.
    AutoSolverSuggestion sug = new AutoSolverSuggestion();
    com.zentaria.bfc.util.AutoSolverUtils.fillSuggestion(sug, ph, fldnm, this);
    return new AutoSolverSuggestion[] {sug};
  }

  @Override
  public com.zentaria.applapi.StudyContributions getEquations(StudyFeature feat)
  {
    com.zentaria.applapi.StudyContributions stdcs = new com.zentaria.applapi.StudyContributions();



    // Anonymous BaseContribution built with five false flags; its isActive override returns true
    // for any feature.
    stdcs.add(new com.zentaria.bfc.contributions.base.BaseContribution(this, feat, false, false, false, false,
        false)
    {
      protected boolean isActive()
      {
        return true;
      }
    });

    // Each quantity name is wrapped in \textrm{...} so the equation typesets it as upright text;
    // an empty String array is passed as the extra arguments.
    String ionicPotential =
        "\\textrm{" + com.zentaria.applapi.QuantityNames.quantityName(this,
            PhysicalQuantityID.ELECTRICPOTENTIALIONICPHASE, new String[0]) + "}";
    String electronicPotential =
        "\\textrm{" + com.zentaria.applapi.QuantityNames.quantityName(this,
            PhysicalQuantityID.ELECTRICPOTENTIALELECTRONICPHASE, new String[0]) + "}";

    String concentration =
        "\\textrm{" + com.zentaria.applapi.QuantityNames.quantityName(this,
            PhysicalQuantityID.CONCENTRATION, new String[0]) + "}";

    com.zentaria.applapi.EquationBuilder eqb = new com.zentaria.applapi.EquationBuilder();
    // Three lines of the form symbol = name: bu for the ionic potential, by for the electronic
    // potential and E for the concentration, with newLine between them and none after the last.
    eqb.append(BFCDB.Var.bu.symbol() + " = " + ionicPotential);
    eqb.newLine();
    eqb.append(BFCDB.Var.by.symbol() + " = " + electronicPotential);
    eqb.newLine();
    eqb.append(BFCDB.Var.E.symbol() + " = " + concentration);

    // Added after the contribution, so the list holds the contribution first and the equation text
    // second.
    stdcs.add(eqb);
    return stdcs;
  }

}
