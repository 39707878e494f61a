/*
 * Supplies the pieces that make up the depositing-electrode physics interface through the
 * PhysicsInterfaceBase factory hooks: its feature provider, its mode setup, its output
 * expressions, its mode name and its list of studies. Each hook builds a new object when it is
 * called. The studies hook takes the frequency-domain study out of the default set. It then
 * registers two time-dependent studies with initialization. Each of these has two steps, the
 * TransportAnalysisID.a step followed by either the standard transient step or the fixed-geometry
 * time-dependent step.
 */
package com.zentaria.multiphysics.deposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.SolverSettings;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.analysis.SpecialAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.multiphysics.siec.SiecExpressions;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;

public class DepositingElectrodeInterfaceFactory extends PhysicsInterfaceBase {
   protected FeatureProvider createPhysicsDefinition(MultiphysicsMode mode) {
       return new DepositingElectrodeFeatureProvider();
   }

   protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
       return new DepositingElectrodeInterfaceDefinition();
   }

   protected SolverSettings createOutputFactory(ApplEnvironment env) {
       return new SiecExpressions();
   }

   protected String getModeName() {
       return "edsec";
   }

   /**
    * Each study gets two addStudySteps calls, and in both studies the TransportAnalysisID.a step
    * is listed before the time-stepping step.
    */
   protected IPhysicsStudies createStudies(ApplEnvironment env) {
       PhysicsStudiesBase studies = new PhysicsStudiesBase(env);
       studies.excludeStudy(ComAnalysisID.Frequency.id());
       studies.addStudy(MultiphysicsDB.Res.TimeDependentWithInitialization.name(), MultiphysicsDB.Res.TimeDependentWithInitialization.descr(), MultiphysicsDB.Res.TimeDependentWithInitialization.shortName(), TransportAnalysisOperationProvider.TransportAnalysisID.b.getIcon());
       studies.addStudySteps(MultiphysicsDB.Res.TimeDependentWithInitialization.name(), new AnalysisID[]{TransportAnalysisOperationProvider.TransportAnalysisID.a});
       studies.addStudySteps(MultiphysicsDB.Res.TimeDependentWithInitialization.name(), new AnalysisID[]{ComAnalysisID.Transient});
       // This study differs from the first only in its name, its description and its second step,
       // SpecialAnalysisID.TimeDependentFixedGeometry, which takes the place of
       // ComAnalysisID.Transient.
       studies.addStudy(MultiphysicsDB.Res.TimeDependentWithInitializationFixedGeometry.name(), MultiphysicsDB.Res.TimeDependentWithInitializationFixedGeometry.descr(), MultiphysicsDB.Res.TimeDependentWithInitialization.shortName(), TransportAnalysisOperationProvider.TransportAnalysisID.b.getIcon());
       studies.addStudySteps(MultiphysicsDB.Res.TimeDependentWithInitializationFixedGeometry.name(), new AnalysisID[]{TransportAnalysisOperationProvider.TransportAnalysisID.a});
       studies.addStudySteps(MultiphysicsDB.Res.TimeDependentWithInitializationFixedGeometry.name(), new AnalysisID[]{SpecialAnalysisID.TimeDependentFixedGeometry});
       return studies;
   }
}
