/*
 * Couples a flow physics and a heat physics into one transport mode whose variables are built from
 * values those physics already define. The constructor supplies a base feature and a study feature
 * whose study contributions come from StudyContributionFactory. collectChildFeatures leaves a
 * single preprocessing node and switches off pressure on the first flow feature found.
 * getAppModeNodes appends the mode itself, so its defineVariables runs alongside the other nodes
 * and derives dr, ba and cO from the gas constant, temperature and stored transport and heat
 * variables.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsCoupling;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.FlowFeature;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.contributions.preprocessing.PreprocessingFeature;
import com.zentaria.transport.features.FlowCouplingFeature;
import com.zentaria.transport.features.FlowStudyFeature;
import com.zentaria.transport.features.HeatCouplingFeature;
import com.zentaria.transport.features.flow.TransportBaseFeature;
import com.zentaria.transport.features.flow.TransportFeatureSetup;
import com.zentaria.transport.study.StudyContributionFactory;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.ArrayUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class BasicTransportMode extends MultiphysicsCoupling implements AppModeNode {

   public BasicTransportMode(MultiphysicsMode modePhys) {
      // The anonymous FlowStudyFeature subclass overrides only getStudyContributions, passing the
      // study, physics feature and environment straight to StudyContributionFactory.create.
      super(TransportDB.Res.eC, modePhys, new PhysicsFeatureBase[] { new TransportBaseFeature(modePhys), new FlowStudyFeature(modePhys, TransportDB.Res.eC) {
         public StudyContributions getStudyContributions(StudyFeature studyContrib, PhysicsFeature physicsFeatureContrib, ApplEnvironment env) {
            return StudyContributionFactory.create(studyContrib, physicsFeatureContrib, env);
         }
      }});
   }
   public boolean isCouplingActive() {
      return true;
   }

   protected void collectChildFeatures(List<ChildFeatureNode> preProcFeatures) {
      // Matches are gathered first and removed afterwards, because removing through the list while
      // its iterator walks it would throw ConcurrentModificationException.
      Vector toRemove = new Vector();
      Iterator iterator = preProcFeatures.iterator();

      while(iterator.hasNext()) {
         ChildFeatureNode cFNode = (ChildFeatureNode)iterator.next();
         if (cFNode instanceof PreprocessingFeature) {
            toRemove.add(cFNode);
         }
      }

      preProcFeatures.removeAll(toRemove);
      // After the removal exactly one PreprocessingFeature, the new one, is left in the list,
      // however many there were before.
      preProcFeatures.add(new PreprocessingFeature(true));
      iterator = this.findFeatures(FlowFeature.class, false).iterator();
      // Only the first FlowFeature found has pressure switched off; with none found, nothing
      // changes here.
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
      nodes.add(new TransportFeatureSetup(env, true, false));
      ((List) nodes).add(new NonIsothermalFlowStationaryFeature(env));
   }

   @Override
   public AppModeNode[] getAppModeNodes(PhysicsFeature feat, ApplEnvironment env) {
      // The mode itself goes last, after every node the superclass returns.
      return (AppModeNode[])ArrayUtil.concat(new AppModeNode[][]{super.getAppModeNodes(feat, env), {this}});
   }

   public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feat) {
      Expression expr_R = model.getConstant(PhysicalConstantID.UNIVERSAL_GAS_CONSTANT);
      PhysicalVariable expr_T = model.getQuantity(PhysicalQuantityID.TEMPERATURE, new String[0]);
      Expression expr_Dc = model.getVariable(TransportDB.Var.gz);
      Expression expr_R0 = model.getVariable(TransportDB.Var.en);
      Expression expr_rho = model.getVariable(HeatDB.Var.cF);
      Expression poisson = expr_Dc.times(expr_R).times(expr_T).divide(expr_rho);
      // dr = en / (0.499 · gz · sqrt(8·R·T / (pi · poisson))), with poisson = gz·R·T/cF from the
      // line above; for example gz = 2, R·T = 1 and cF = 2 give poisson = 1, sqrt(8/pi) ≈ 1.596
      // and dr ≈ en / 1.593.
      Expression expr_Dr = expr_R0.divide(expr_Dc.times(expr_R.times(expr_T).times("8").divide(poisson.times("pi")).apply("sqrt")).times("0.499"));
      model.defineVariable(TransportDB.Var.dr, expr_Dr, feat.selection(), new Appl2Model.VarAssign[] {Appl2Model.VarAssign.f});
      
      Expression expr_q0 = model.getVariable(PhysicsDB.Var.j);
      Expression expr_Cp = model.getVariable(HeatDB.Var.bx);
      // bx passes through the feature's spec for bx before it is used as the divisor of cO.
      expr_Cp = ExprFunctions.applySpec(env, feat.getSpec(HeatDB.Var.bx.name()), expr_Cp);
      Expression q_mult = new Expression("-1");
      // ba is the constant -1, the same value TurbulentTransportMode assigns to ba.
      model.defineVariable(HeatDB.Var.ba, q_mult, feat.selection(), new Appl2Model.VarAssign[] {Appl2Model.VarAssign.f});
      Expression q0 = expr_R0.times(expr_q0).divide(expr_Cp);
      // cO = en · j / bx using the spec-adjusted bx; the turbulent mode builds cO from the same
      // three variables.
      model.defineVariable(HeatDB.Var.cO, q0, feat.selection(), new Appl2Model.VarAssign[0]);
   }

   public PhysicsFeatureBase[] createPhysicsFeatures(ApplEnvironment env) {
      return new PhysicsFeatureBase[] { new FlowCouplingFeature(env, true), new HeatCouplingFeature(env, true) };
   }

   public LicenseType[] licenseRequirements() {
      return new LicenseType[] { LicenseType.p };
   }
}
