/*
 * Defines the siec multiphysics mode along the same lines as LiionMode. It creates SiecApplication
 * and declares the material frame, no feature layers, a single ModeNode, the Stationary, Transient
 * and Frequency analyses, and three required mode IDs. getEquations differs: it adds an electrode
 * and an electrolyte contribution and a two-line equation for the ionic and electronic potentials.
 * allowsIEsForLicenses empties the list it receives and returns true.
 */
package com.zentaria.multiphysics.siec;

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
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;

import java.util.List;

/**
 * This class implements the MultiphysicsMode for SIEC.
 */
public class SiecMode extends MultiphysicsMode
{


  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    // Returns a new SiecApplication on each call.
    return new com.zentaria.multiphysics.siec.SiecApplication();
  }

  @Override
  public com.zentaria.model.internal.FrameType getDefaultFrameType()
  {

    return com.zentaria.model.internal.FrameType.material;
  }

  @Override
  protected FeatureLayerBase[] createFeatureLayers()
  {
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
    return new AnalysisID[] {ComAnalysisID.Stationary, ComAnalysisID.Transient,
        ComAnalysisID.Frequency};
  }

  @Override
  protected String[] getRequiredModeIds()
  {
    // Requires BfcApplModeID d, c and e, in that order.
    return new String[] {BfcApplModeID.d.getID(), BfcApplModeID.c.getID(), BfcApplModeID.e.getID()};
  }

  @Override
  public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics ph, String fldnm)
  {

    AutoSolverSuggestion sug = new AutoSolverSuggestion();
    // Fills one suggestion in place and returns it as the only element.
    com.zentaria.bfc.util.AutoSolverUtils.fillSuggestion(sug, ph, fldnm, this);
    return new AutoSolverSuggestion[] {sug};
  }


  @Override
  public com.zentaria.applapi.StudyContributions getEquations(StudyFeature feat)
  {
    com.zentaria.applapi.StudyContributions stdcs = new com.zentaria.applapi.StudyContributions();

    // The flag lists differ: the electrode contribution passes true in third position, while the
    // electrolyte one passes all false. Contributions are added electrode first, then electrolyte,
    // then the equation text.
    stdcs.add(new com.zentaria.bfc.contributions.ElectrodeContribution(this, feat, false, false, true, false));
    stdcs.add(new com.zentaria.bfc.contributions.ElectrolyteContribution(this, feat, false, false, false, false));



    // Quantity names are wrapped in \textrm{} for upright typesetting, with no extra arguments.
    String ionicPotential =
        "\\textrm{" + com.zentaria.applapi.QuantityNames.quantityName(this,
            PhysicalQuantityID.ELECTRICPOTENTIALIONICPHASE, new String[0]) + "}";
    String electronicPotential =
        "\\textrm{" + com.zentaria.applapi.QuantityNames.quantityName(this,
            PhysicalQuantityID.ELECTRICPOTENTIALELECTRONICPHASE, new String[0]) + "}";
    com.zentaria.applapi.EquationBuilder eqb = new com.zentaria.applapi.EquationBuilder();
    // Two lines, bu and by, with a newLine after each one; unlike LiionMode there is no
    // concentration line.
    eqb.append(BFCDB.Var.bu.symbol() + " = " + ionicPotential);
    eqb.newLine();
    eqb.append(BFCDB.Var.by.symbol() + " = " + electronicPotential);
    eqb.newLine();

    stdcs.add(eqb);
    return stdcs;
  }

  public boolean allowsIEsForLicenses(
      List<com.zentaria.util.license.LicenseEntry> list)
  {

    // The caller's list is cleared in place, and the method returns true for any non-null list,
    // including an empty one; a null list throws NullPointerException at clear().
    list.clear();
    return true;
  }
}
