package com.zentaria.multiphysics.corrosion;

import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.multiphysics.deposition.DepositingElectrodeInterfaceFactory;
import com.zentaria.multiphysics.electrochemistry.ElectrochemistryMode;
import com.zentaria.multiphysics.util.MultiphysicsDB;

/**
 * Corrosion on the tertiary (Nernst-Planck) current distribution of ElectrochemistryMode: the
 * depositing (here dissolving) electrode interface and its studies, under the corrosion tag.
 */
public class CorrosionTertiaryApplication extends ElectrochemistryMode
{

  @Override
  protected PhysicsInterfaceBase createPhysicsInterface()
  {
    return new DepositingElectrodeInterfaceFactory()
    {
      @Override
      protected String getModeName()
      {
        return MultiphysicsDB.Res.Corrosion.shortName();
      }
    };
  }

  @Override
  public AnalysisID[] getValidAnalysisTypes()
  {
    // The interface offers no frequency studies.
    return new AnalysisID[] {ComAnalysisID.Stationary, ComAnalysisID.Transient};
  }
}
