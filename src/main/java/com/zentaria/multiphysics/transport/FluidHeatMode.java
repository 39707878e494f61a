/*
 * Configures a coupled fluid-flow and heat-transfer multiphysics mode that requires both a fluid
 * flow mode and a heat transfer mode to be present. When the mode has a turbulence property, its
 * turbulence model decides which analyses are offered and which solver suggestion is built. For a
 * laminar or turbulent, non-isothermal or conjugate variant, setDefaultProp writes the matching
 * property defaults and a ramp expression into the physics. Field suffixes, the description text
 * and the environments returned for one feature tag are also derived here.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFieldUtil;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.ApplModeID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.util.ModelInternalUtil;
import com.zentaria.multiphysics.util.MultiphysicsApplModeID;
import com.zentaria.multiphysics.util.AutoSolverSettings;
import com.zentaria.transport.turbulence.TurbulenceProp;
import com.zentaria.transport.util.FluidDiscretizationInfo;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TransportSolverUtil;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.license.LicenseType;

import java.util.Vector;

public class FluidHeatMode extends MultiphysicsMode {
   /**
    * Returns a new StudyFactory on each call, so callers should hold on to the result rather than
    * call again expecting the same instance.
    */
   protected PhysicsInterfaceBase createPhysicsInterface() {
      return new StudyFactory();
   }

   /**
    * Builds its own NonIsothermalFlowSelections instance, separate from the one createAppModeNodes
    * builds, so the two arrays never share an object.
    */
   protected FeatureLayerBase[] createFeatureLayers() {
      return new FeatureLayerBase[]{new NonIsothermalFlowSelections()};
   }

   protected AppModeNode[] createAppModeNodes() {
      return new AppModeNode[]{new NonIsothermalFlowSelections()};
   }

   /**
    * Both IDs are required together; the solver suggestions below look up velocity, pressure,
    * temperature and heat flux fields, which these two modes supply.
    */
   protected String[] getRequiredModeIds() {
      return new String[]{ChemApplModeID.FluidFlow.getID(), HeatApplModeID.HeatTransfer.getID()};
   }

   @Override
   public IDiscretizationInfo getDiscretizationInfo(IApplField field) {
      // A null field falls back to the mode's velocity field, so discretization info is always
      // built against some field.
      if (field == null) {
         field = this.getApplField(PhysicalQuantityID.VELOCITY.fieldName());
      }

      // Passing an empty FluidLevels array means no extra levels are offered beyond the default
      // tag.
      return new FluidDiscretizationInfo(field, this, FluidDiscretizationInfo.FluidLevels.Default.getTag(), new FluidDiscretizationInfo.FluidLevels[0]);
   }

   public FrameType getDefaultFrameType() {
      return FrameType.spatial;
   }

   public AnalysisID[] getValidAnalysisTypes() {
      // Stays NONE when the mode has no hX property, which offers only Stationary and Transient.
      TurbModelEnum.RANSModel turbModel = TurbModelEnum.RANSModel.NONE;
      if (this.hasProp(TransportDB.Res.hX.name())) {
         TurbulenceProp p = (TurbulenceProp)this.getProp(TransportDB.Res.hX.name());
         turbModel = p.getRANSModel(this);
      }

      Vector stdAnalysis = new Vector();
      stdAnalysis.add(ComAnalysisID.Stationary);
      stdAnalysis.add(ComAnalysisID.Transient);
      // Only Spalart-Allmaras and low-Re k-epsilon add the wall distance initialization. Every
      // other RANS model gets just Stationary and Transient.
      switch(turbModel) {
         case SPALART_ALLMARAS:
         case LOW_RE_K_EPSILON:
            stdAnalysis.add(TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT);
      }

      // The raw Vector is converted to a typed array; every added element is an AnalysisID, so the
      // cast cannot fail.
      return (AnalysisID[])stdAnalysis.toArray(new AnalysisID[0]);
   }

   @Override
   public String getVariableSuffix(VariableDataBase var, String compName, String phsName) {
      // Variables bx, ei and T get "ht"; aw gets "ns"; every other variable gets an empty suffix.
      // The heat checks come first, so a variable matching both groups would get "ht".
      return !HeatDB.Var.bx.equals(var) && !HeatDB.Var.ei.equals(var) && !HeatDB.Var.T.equals(var) ? (TransportDB.Var.aw.equals(var) ? "ns" : "") : "ht";
   }

   @Override
   public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics phs, String anSel) {
      // Both defaults hold unless the hX property exists; solveEnergy is read only from that
      // property.
      TurbModelEnum.RANSModel turbModel = TurbModelEnum.RANSModel.NONE;
      boolean solveEnergy = false;
      if (this.hasProp(TransportDB.Res.hX.name())) {
         TurbulenceProp propObj = (TurbulenceProp)this.getProp(TransportDB.Res.hX.name());
         turbModel = propObj.getRANSModel(this);
         solveEnergy = propObj.solvesEnergy(this);
      }

      AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
      String velPhs = PhysicsFieldUtil.getPhysicsFieldName(phs, phs.shortScopeDot(), PhysicsFieldUtil.getFieldName(this, PhysicalQuantityID.VELOCITY, new String[0]));
      String velocityCompName = null;
      String presCompName = null;
      // Velocity and pressure names are resolved only when the velocity field exists in the
      // physics, so a missing velocity field leaves both null for the configuring calls below.
      // Pressure takes the first of its field names.
      if (velPhs != null) {
         velocityCompName = PhysicsFieldUtil.getFieldName(this, PhysicalQuantityID.VELOCITY, new String[0]);
         presCompName = PhysicsFieldUtil.getFieldNames(this, PhysicalQuantityID.PRESSURE)[0];
      }

      String tempPhs = PhysicsFieldUtil.getPhysicsFieldName(phs, phs.shortScopeDot(), PhysicsFieldUtil.getFieldName(this, PhysicalQuantityID.TEMPERATURE, new String[0]));
      String fluxPhs = PhysicsFieldUtil.getPhysicsFieldName(phs, phs.shortScopeDot(), PhysicsFieldUtil.getFieldName(this, PhysicalQuantityID.HEATFLUX, new String[0]));
      String tempComp = null;
      String fluxComp = null;
      // Temperature and heat flux are checked separately, so either can be null on its own.
      if (tempPhs != null) {
         tempComp = PhysicsFieldUtil.getFieldName(this, PhysicalQuantityID.TEMPERATURE, new String[0]);
      }

      if (fluxPhs != null) {
         fluxComp = PhysicsFieldUtil.getFieldName(this, PhysicalQuantityID.HEATFLUX, new String[0]);
      }

      // A laminar mode (NONE) always gets the segregated suggestion, whatever the selected
      // analysis is.
      if (turbModel == TurbModelEnum.RANSModel.NONE) {
         AutoSolverSettings.configureSegregatedSuggestion(suggestion, tempComp, fluxComp, velocityCompName, presCompName, phs, anSel, this);
      } else {
         String m;
         // The extra eY variable name is passed only when the turbulence property reports that
         // energy is solved; otherwise the turbulence suggestion receives null.
         if (solveEnergy) {
            m = phs.getTag() + "." + HeatDB.Var.eY.name();
         } else {
            m = null;
         }

         // For the wall distance initialization step, the transport-only suggestion replaces the
         // coupled one, so no temperature or flux names are passed there.
         if (ModelInternalUtil.getAnalysisFeature(phs.getModel(), anSel).getType().equals(TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT.id())) {
            TransportSolverUtil.configureSuggestion(suggestion, phs, anSel, this);
         } else {
            AutoSolverSettings.configureTurbulenceSuggestion(suggestion, tempComp, m, fluxComp, velocityCompName, presCompName, anSel, this);
         }
      }

      // Always exactly one suggestion is returned, filled in by whichever branch ran above.
      return new AutoSolverSuggestion[]{suggestion};
   }

   public LicenseType[][] getLicenseRequirements(AnalysisID anid, SDimType sd) {
      // Neither argument is read: each analysis and dimension gets the same single row holding
      // both module licenses.
      return new LicenseType[][]{{LicenseType.FluidFlowModule, LicenseType.HeatTransferModule}};
   }

   public void setDefaultProp(ApplModeID applModeID, Physics thisPhs) {
      // The cast throws ClassCastException if an ID of any other type is passed in.
      MultiphysicsApplModeID mpID = (MultiphysicsApplModeID)applModeID;
      // Non-isothermal variants set the A/B property to eC and conjugate variants set it to cy.
      // Turbulent variants also set hW to fY and choose hU by model: cW, cZ, dE or gN. There is no
      // default branch, so any other ID skips these writes but still gets the settings that follow
      // the switch.
      switch(mpID) {
         case NonIsothermalFlow:
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
            break;
         case NonIsothermalFlowTurbulentkeps:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.cW.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
            break;
         case NonIsothermalFlowTurbulentkom:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.cZ.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
            break;
         case NonIsothermalFlowTurbulentlowRekeps:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.dE.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
            break;
         case NonIsothermalFlowTurbulentSpalartAllmaras:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.gN.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
            break;
         case ConjugateHeatTransferLaminar:
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), HeatDB.Res.cy.name());
            break;
         case ConjugateHeatTransferTurbulentkeps:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.cW.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), HeatDB.Res.cy.name());
            break;
         case ConjugateHeatTransferTurbulentkom:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.cZ.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), HeatDB.Res.cy.name());
            break;
         case ConjugateHeatTransferTurbulentlowRekeps:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.dE.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), HeatDB.Res.cy.name());
            break;
         case ConjugateHeatTransferTurbulentSpalartAllmaras:
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hW.name(), TransportDB.Res.fY.name());
            thisPhs.prop(TransportDB.Res.hX.name()).set(TransportDB.Res.hU.name(), TransportDB.Res.gN.name());
            thisPhs.prop(HeatDB.Res.A.name()).set(HeatDB.Res.B.name(), HeatDB.Res.cy.name());
      }

      // This line and the ramp below run for every ID, including ones the switch above did not
      // match.
      thisPhs.prop(TransportDB.Res.fS.name()).set(TransportDB.Res.im.name(), "1");
      // The cast assumes the physics' app is an ApplEnvironment; it is used only for its space
      // dimension count.
      int ndim = ((ApplEnvironment)thisPhs.getApp()).getNSDims();
      // Turbulent variants ramp more slowly, with later steps in 3D than in 1D/2D
      switch(mpID) {
         case ConjugateHeatTransferTurbulentSpalartAllmaras:
         case ConjugateHeatTransferTurbulentlowRekeps:
         case ConjugateHeatTransferTurbulentkom:
         case ConjugateHeatTransferTurbulentkeps:
         case NonIsothermalFlowTurbulentSpalartAllmaras:
         case NonIsothermalFlowTurbulentlowRekeps:
         case NonIsothermalFlowTurbulentkom:
         case NonIsothermalFlowTurbulentkeps:
            // Each term is capped at exponent 9, so it grows until it saturates at 1.3^9 (about
            // 10.6) times its factor. For example, in 2D at niterCMP = 1 the value is 1.3^0 = 1;
            // at niterCMP = 26 it is 1.3^9 + 9·1.3^1, about 10.6 + 11.7 = 22.3.
            if (ndim <= 2) {
               thisPhs.prop(TransportDB.Res.fS.name()).set(TransportDB.Var.dB.name(), "1.3^min(niterCMP-1,9)+if(niterCMP>25,9*1.3^min(niterCMP-25,9),0)+if(niterCMP>50,90*1.3^min(niterCMP-50,9),0)");
            } else {
               thisPhs.prop(TransportDB.Res.fS.name()).set(TransportDB.Var.dB.name(), "1.3^min(niterCMP-1,9)+if(niterCMP>30,9*1.3^min(niterCMP-30,9),0)+if(niterCMP>60,90*1.3^min(niterCMP-60,9),0)");
            }
            break;
         default:
            // Laminar and unmatched IDs start from 1.3^0 = 1 at niterCMP = 0, with the second and
            // third terms starting after 20 and 40 iterations; at niterCMP = 21 it reaches about
            // 10.6 + 9·1.3, which is 22.3.
            thisPhs.prop(TransportDB.Res.fS.name()).set(TransportDB.Var.dB.name(), "1.3^min(niterCMP,9)+if(niterCMP>20,9*1.3^min(niterCMP-20,9),0)+if(niterCMP>40,90*1.3^min(niterCMP-40,9),0)");
      }

   }

   @Override
   public String getDescr() {
      // The description depends only on whether the stored A/B value equals eC, the non-isothermal
      // default; any other value, such as cy from the conjugate variants, gives the X description.
      return this.getModelApplProp(HeatDB.Res.A.name()).getString(HeatDB.Res.B.name()).equals(TransportDB.Res.eC.name()) ? TransportDB.Res.eB.descr() : TransportDB.Res.X.descr();
   }

   @Override
   public ApplEnvironment[] getApplEnvironmentsForFeature(String apptag) {
      // For the iK tag only the first environment is returned, which assumes at least one exists;
      // every other tag uses the superclass lookup.
      return apptag.equals(TransportDB.Res.iK.name()) ? new ApplEnvironment[]{this.getApplEnvironments()[0]} : super.getApplEnvironmentsForFeature(apptag);
   }
}
