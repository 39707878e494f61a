/*
 * Couples flow and heat physics for turbulent cases, adding itself as a child feature that carries
 * its own settings and defining cQ and a derived bv through an inner node. The RANS model is read
 * from a HeatTransferChecker stored in the environment under TransportDB.Res.hX. addModeNodes uses
 * that model to pick one model-specific node after removing four node types, and
 * getAutoMeshSuggestion uses it to pick a mesh size. defineParams declares the cQ, cR, dH, dm and
 * bv settings that TurbulenceSourceTerms later tests with isActive or reads as text.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsCoupling;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.FlowFeature;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.IAnalysisOperation;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.Field;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.ModelEntity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.operations.HAutoTable;
import com.zentaria.multiphysics.acousticmodes.ViscousLossVariables;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.contributions.equations.EnergyEquationNode;
import com.zentaria.transport.contributions.equations.HeatFluxNode;
import com.zentaria.transport.contributions.equations.ThermalConductivityNode;
import com.zentaria.transport.contributions.equations.WallHeatNode;
import com.zentaria.transport.contributions.preprocessing.PreprocessingFeature;
import com.zentaria.transport.features.AlternateStudyFeature;
import com.zentaria.transport.features.FlowCouplingFeature;
import com.zentaria.transport.features.FlowStudyFeature;
import com.zentaria.transport.features.HeatCouplingFeature;
import com.zentaria.transport.features.flow.AlternateBaseFeature;
import com.zentaria.transport.features.flow.TransportBaseFeature;
import com.zentaria.transport.features.flow.TransportFeatureSetup;
import com.zentaria.transport.features.heat.TurbulentHeatFeature;
import com.zentaria.transport.turbulence.HeatTransferChecker;
import com.zentaria.transport.util.FieldSolveUtil;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.license.LicenseType;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class TurbulentTransportMode extends MultiphysicsCoupling implements ChildFeatureNode {

   public TurbulentTransportMode(MultiphysicsMode modePhys) {
      super(TransportDB.Res.eC, modePhys, new PhysicsFeatureBase[] { new TransportBaseFeature(modePhys), new FlowStudyFeature(modePhys, TransportDB.Res.eC) });
   }

   /**
    * Unlike the one-argument constructor, this uses the alternate base and study features, and the
    * caller's res for both the mode and the study feature.
    */
   public TurbulentTransportMode(MultiphysicsMode modePhys, TransportDB.Res res) {
      super(res, modePhys, new PhysicsFeatureBase[] { new AlternateBaseFeature(modePhys), new AlternateStudyFeature(modePhys, res) });
   }

   public boolean isCouplingActive() {
      return true;
   }

   public LicenseType[] licenseRequirements() {
      return new LicenseType[] { LicenseType.n, LicenseType.h };
   }

   protected void collectChildFeatures(List<ChildFeatureNode> preProcFeatures) {
      // The mode adds itself before the scan; the scan removes only PreprocessingFeature
      // instances, after which the list holds one new one.
      preProcFeatures.add(this);
      Vector toRemove = new Vector();
      Iterator iterator = preProcFeatures.iterator();

      while(iterator.hasNext()) {
         ChildFeatureNode node = (ChildFeatureNode)iterator.next();
         if (node instanceof PreprocessingFeature) {
            toRemove.add(node);
         }
      }

      preProcFeatures.removeAll(toRemove);
      preProcFeatures.add(new PreprocessingFeature(true));
      iterator = this.findFeatures(FlowFeature.class, false).iterator();
      if (iterator.hasNext()) {
         FlowFeature spf = (FlowFeature)iterator.next();
         spf.setQuantityActive(PhysicalQuantityID.PRESSURE, false);
      }

   }

   protected void collectFeatureLayers(PhysicsFeature physFeat, ApplEnvironment env, List<FeatureLayerBase> result) {
      result.add(new TransportFeatureSetup(env, true, false));
      ((List) result).add(new NonIsothermalFlowStationaryFeature(env));
   }

   protected void addModeNodes(PhysicsFeature physFeat, ApplEnvironment env, List<AppModeNode> nodes) {
      // Without the hX property the model stays NONE, so the switch below adds no model-specific
      // node.
      TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;
      if (env.hasProp(TransportDB.Res.hX.name())) {
         HeatTransferChecker checker = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
         ransModel = checker.getRansModel(env);
      }

      // Nodes of the four types are removed whatever the RANS model; collecting them first avoids
      // a ConcurrentModificationException.
      Vector toRemove = new Vector();
      Iterator iterator = nodes.iterator();

      while(iterator.hasNext()) {
         AppModeNode node = (AppModeNode)iterator.next();
         if (node instanceof ThermalConductivityNode) {
            toRemove.add(node);
         }

         if (node instanceof HeatFluxNode) {
            toRemove.add(node);
         }

         if (node instanceof WallHeatNode) {
            toRemove.add(node);
         }

         if (node instanceof EnergyEquationNode) {
            toRemove.add(node);
         }
      }

      nodes.removeAll(toRemove);
      // Each of the four named RANS models adds exactly one node of a different class; any other
      // value adds none.
      switch (ransModel) {
         case K_EPSILON:
            ((List) nodes).add(new NonIsothermalFlowCoefficients());
            break;
         case LOW_RE_K_EPSILON:
            ((List) nodes).add(new ViscousLossVariables());
            break;
         case SPALART_ALLMARAS:
            ((List) nodes).add(new TemperatureScaledExpression());
            break;
         case K_OMEGA:
            ((List) nodes).add(new WallFunctionCoefficients());
            break;
         default:
            break;
      }

      // TurbulenceSourceTerms is added for every model, after the model-specific node.
      nodes.add(new TurbulenceSourceTerms());
      nodes.add(new TransportFeatureSetup(env, true, false));
      ((List) nodes).add(new NonIsothermalFlowStationaryFeature(env));
   }

   public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
      // The second argument of each call names a key TurbulenceSourceTerms later tests with
      // isActive: cR, dH and dm decide how cQ is built, bv whether bv is defined.
      settings.addDependency(env, HeatDB.Res.aD.name(), HeatDB.Var.cR.name(), HeatDB.Res.cY.name(), new String[]{HeatDB.Res.aY.name(), HeatDB.Res.L.name()}, false);
      settings.addDependency(env, HeatDB.Res.aD.name(), HeatDB.Var.dH.name(), HeatDB.Res.cY.name(), new String[]{HeatDB.Res.L.name()}, false);
      settings.addDependency(env, HeatDB.Res.aD.name(), HeatDB.Res.dm.name(), HeatDB.Res.cY.name(), new String[]{HeatDB.Res.dm.name()}, false);
      settings.addDependency(env, TransportDB.Res.hX.name(), HeatDB.Var.bv.name(), TransportDB.Res.hW.name(), new String[]{TransportDB.Res.fY.name()}, false);
   }

   public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
   }

   public void finalizeSettings(FeatureSettings settings, ApplEnvironment env) {
   }

   public void defineParams(FeatureSettings settings, ApplEnvironment env) {
      settings.addVariable(HeatDB.Var.cQ);
      settings.addVariable(HeatDB.Var.cR);
      settings.addVariable(HeatDB.Var.dH);
      settings.addVariable(HeatDB.Res.dm.name(), HeatDB.Res.dm.descr());
      settings.addVariable(HeatDB.Var.bv);
   }

   public void setupGroups(FeatureSettings settings, ApplEnvironment env) {
   }

   public PhysicsFeatureBase[] createPhysicsFeatures(ApplEnvironment env) {
      return new PhysicsFeatureBase[] { new FlowCouplingFeature(env, true), new HeatCouplingFeature(env, true), new TurbulentHeatFeature(env) };
   }

   @Override
   public boolean solveFor(IAnalysisOperation operation, IApplMode mode, ModelEntity entity) {
      // A Field is skipped when FieldSolveUtil.shouldSolve rejects it; other entities, and
      // accepted fields, go to the superclass. The mode must be an ApplEnvironment for the cast.
      if (entity instanceof Field && !FieldSolveUtil.shouldSolve((ApplEnvironment)mode, (Field)entity, operation)) {
         return false;
      } else {
         return super.solveFor(operation, mode, entity);
      }
   }

   public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature feature, IApplMode mode) {
      ApplEnvironment env = (ApplEnvironment)mode;
      TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;
      if (mode.hasProp(TransportDB.Res.hX.name())) {
         HeatTransferChecker checker = (HeatTransferChecker)mode.getProp(TransportDB.Res.hX.name());
         ransModel = checker.getRansModel(env);
      }

      // The null check on getProp, with short-circuit &&, keeps the parameter lookup from running
      // when hi is absent; only the exact string "1" selects the coarser mesh.
      boolean useCoarserMesh = env.getProp(TransportDB.Res.hi.name()) != null && env.getModelApplProp(TransportDB.Res.hi.name()).getParamValue(TransportDB.Res.hi.name()).getString().equals("1");
      AutoMeshSuggestion suggestion = new AutoMeshSuggestion();
      // K_EPSILON and K_OMEGA get the NORMAL CFD table, LOW_RE_K_EPSILON and SPALART_ALLMARAS the
      // FINE one; NONE and any other model get COARSER when hi is "1", else COARSE.
      switch (ransModel) {
         case K_EPSILON:
         case K_OMEGA:
            suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.NORMAL);
            break;
         case LOW_RE_K_EPSILON:
         case SPALART_ALLMARAS:
            suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.FINE);
            break;
         default:
            if (useCoarserMesh) {
               suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.COARSER);
            } else {
               suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.COARSE);
            }
      }

      return suggestion;
   }

   /**
    * Returns a new Expression on each call; TurbulenceSourceTerms uses it for ba.
    */
   public Expression getMinusOne() {
      return new Expression("-1");
   }

   /**
    * Being an inner class, it reaches getMinusOne through TurbulentTransportMode.this.
    */
   class TurbulenceSourceTerms implements AppModeNode {
      public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
         LocalSelection selection = feature.selection();
         Expression heatCapacity = model.getVariable(PhysicsDB.Var.j);
         Expression turbulentViscosity = model.getVariable(TransportDB.Var.ex);
         Expression viscosity = model.getVariable(TransportDB.Var.en);
         Expression conductivity = model.getVariable(HeatDB.Var.bx);
         conductivity = ExprFunctions.applySpec(env, feature.getSpec(HeatDB.Var.bx.name()), conductivity);
         // Stays null when neither cR nor dm is active, in which case no cQ is defined here.
         Expression turbulentPrandtl = null;
         Expression multiplier = TurbulentTransportMode.this.getMinusOne();
         model.defineVariable(HeatDB.Var.ba, multiplier, feature.selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.f});
         Expression prandtl = viscosity.times(heatCapacity).divide(conductivity);
         // cO = en · j / bx, the same definition BasicTransportMode gives cO; it also feeds the dH
         // correction below.
         model.defineVariable(HeatDB.Var.cO, prandtl, feature.selection(), new Appl2Model.VarAssign[0]);
         // cR takes precedence: when it is active the dm branch is not reached even if dm is
         // active too.
         if (feature.isActive(HeatDB.Var.cR.name())) {
            Expression prandtlInf = new Expression("0.85");
            if (feature.isActive(HeatDB.Var.dH.name())) {
               Expression featureValue = model.getFeatureVariable(HeatDB.Var.dH.name(), feature);
               // With dH active the base 0.85 grows by 100 / (cO · dH^0.888); for example cO = 10
               // and dH = 1 give 0.85 + 10 = 10.85.
               prandtlInf = prandtlInf.plus((new Expression("100")).divide(prandtl.times(featureValue.pow("0.888"))));
            }

            // 1 / (1/(2 Pr_inf) + 0.3 Pe / sqrt(Pr_inf) - (0.3 Pe)^2 (1 - exp(-1 / (0.3 Pe sqrt(Pr_inf)))))
            Expression inverseTerm = prandtlInf.times("2").pow("-1");
            // Pe in the formula above corresponds to j · ex / bx, and P below is prandtlInf; the
            // squared term that follows is not divided by sqrt(P).
            Expression linearTerm = heatCapacity.times(turbulentViscosity).times("0.3").divide(conductivity.times(prandtlInf.pow("0.5")));
            Expression squaredTerm = heatCapacity.times(turbulentViscosity).times("0.3").divide(conductivity).pow("2");
            Expression dampingTerm = new Expression("1").minus(conductivity.divide(heatCapacity.times("0.3").times(turbulentViscosity).times(prandtlInf.pow("0.5"))).negate().apply("exp"));
            // With P = 1 and 0.3 · j · ex / bx = 1, the sum is 0.5 + 1 - 1 · 0.632 = 0.868, so cQ
            // ≈ 1.152; as j · ex / bx shrinks toward zero, cQ tends to 2P, which is 1.7 for P =
            // 0.85.
            Expression prandtlExpression = inverseTerm.plus(linearTerm).minus(squaredTerm.times(dampingTerm)).reciprocal().apply("nojac");
            turbulentPrandtl = model.defineVariable(HeatDB.Var.cQ, prandtlExpression, selection, new Appl2Model.VarAssign[0]);
         } else if (feature.isActive(HeatDB.Res.dm.name())) {
            // cQ is taken from the text entered for the cQ setting, parsed as an Expression and
            // wrapped with nojac like the computed one.
            Expression userPrandtl = (new Expression(feature.getString(HeatDB.Var.cQ.name()))).apply("nojac");
            turbulentPrandtl = model.defineVariable(HeatDB.Var.cQ, userPrandtl, selection, new Appl2Model.VarAssign[0]);
         }

         if (feature.isActive(HeatDB.Var.bv.name()) && turbulentPrandtl != null) {
            // Only when one of the branches above set turbulentPrandtl; bv = j·ex/cQ.
            Expression turbulentConductivity = heatCapacity.times(turbulentViscosity).divide(turbulentPrandtl);
            // For example j = 2, ex = 3 and cQ = 1.5 give bv = 4.
            model.defineVariable(HeatDB.Var.bv, turbulentConductivity, feature.selection(), new Appl2Model.VarAssign[0]);
         }

      }
   }
}
