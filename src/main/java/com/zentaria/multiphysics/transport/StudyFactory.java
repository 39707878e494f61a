/*
 * Builds the mode for this physics interface by handing back fresh instances of its mode, setup
 * and output classes, under the fixed mode name "nitf". createStudies chooses which studies to
 * offer from the turbulence model. It reads that model from the HeatTransferChecker stored as an
 * environment property. Only two turbulence models lead to any studies being added. Each of those
 * studies runs a wall distance initialization step before its main step.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.applapi.ModeHandler;
import com.zentaria.applapi.ModeSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.transport.coupling.HeatTransferChecker;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;

public class StudyFactory
  extends PhysicsInterfaceBase
{
  /**
   * A new handler is created on every call, so no state is shared between multiphysics modes.
   */
  protected ModeHandler createPhysicsDefinition(MultiphysicsMode mpm)
  {
    return new HeatTransferMode();
  }
  
  protected ModeSettings createModeSetup(MultiphysicsMode mpm)
  {
    return new NonIsothermalFlowMode2();
  }
  
  protected OutputFactory createOutputFactory(ApplEnvironment applenv)
  {
    return new TurbulenceWallResolution();
  }
  
  protected String getModeName()
  {
    return "nitf";
  }
  
  protected IPhysicsStudies createStudies(ApplEnvironment applenv)
  {
    PhysicsStudiesBase as = new PhysicsStudiesBase(applenv);
    // NONE is the fallback: without the checker property the switch takes the default branch and
    // adds nothing.
    TurbModelEnum.RANSModel tm = TurbModelEnum.RANSModel.NONE;
    if (applenv.hasProp(TransportDB.Res.hX.name()))
    {
      Object checker = applenv.getProp(TransportDB.Res.hX.name());
      // The property value is cast without a check, so whatever is stored under this key must be a
      // HeatTransferChecker.
      HeatTransferChecker htc = (HeatTransferChecker)checker;
      tm = htc.turbulenceModel(applenv);
    }
    switch (tm)
    {
    // Both models fall through to one branch. Each of the two studies gets the wall distance
    // initialization step added ahead of its Transient or Stationary step.
    case LOW_RE_K_EPSILON: 
    case SPALART_ALLMARAS: 
      // Studies that start with an initialization step
      as.addStudy(TransportDB.Res.hM.name(), TransportDB.Res.hM.descr(), TransportDB.Res.hM.shortName(), TransportAnalysisOperationProvider.TransportAnalysisID.TRANSIENT_WITH_INITIALIZATION.getIcon());
      as.addSteps(TransportDB.Res.hM.name(), new AnalysisID[] { TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT });
      as.addSteps(TransportDB.Res.hM.name(), new AnalysisID[] { ComAnalysisID.Transient });
      as.addStudy(TransportDB.Res.hx.name(), TransportDB.Res.hx.descr(), TransportDB.Res.hx.shortName(), "stationary_with_initialization.png");
      as.addSteps(TransportDB.Res.hx.name(), new AnalysisID[] { TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT });
      as.addSteps(TransportDB.Res.hx.name(), new AnalysisID[] { ComAnalysisID.Stationary });
      
      // The three analysis ids are registered once here, after both studies, covering every step
      // the studies use.
      as.addAnalysis(TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT.id());
      as.addAnalysis(ComAnalysisID.Stationary.id());
      as.addAnalysis(ComAnalysisID.Transient.id());
      break;
    default:
      break;
    }
    // For every turbulence model other than the two above, the returned object has no studies or
    // analyses added by this method.
    return as;
  }
}
