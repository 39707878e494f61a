/*
 * Adds a coupling resource for Res.n whose only child is a PorousCouplingFeature and which also
 * acts as its own feature layer and child node. As a layer it defines a boundary stress variable
 * on the feature selection: solid stress plus m times i squared times displacement. Its equation
 * display shows the same sum. defineBoundaryVariables, defineParams and getStudyContributions pick
 * the solid stress variable by one shared plane-2D test. The shared displacement variable's
 * dimensions are changed only while the variable is built.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.features.porous.PorousCouplingFeature;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.solid.util.SolidDB;

import java.util.List;

public class PorousMixedStressResource extends PorousResourceBase implements FeatureLayerBase, ChildFeatureNode {
   public PorousMixedStressResource(MultiphysicsMode mode) {
      super(PoroelasticDB.Res.n, mode, new PhysicsFeatureBase[]{new PorousCouplingFeature(mode)});
   }

   /**
    * Appends this object as an extra layer, leaving entries already in the list.
    */
   protected void collectFeatureLayers(PhysicsFeature feature, ApplEnvironment env, List<FeatureLayerBase> layers) {
      layers.add(this);
   }

   /**
    * Likewise appends this object as a child feature node.
    */
   protected void collectChildFeatures(List<ChildFeatureNode> nodes) {
      nodes.add(this);
   }

   public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      // The displacement object comes from the model and is shared, so its dimensions are read
      // first and put back in the finally block even if a definition call throws.
      PhysicalVariable displacement = model.getDependentVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
      SpaceDimension[] dimensions = displacement.getDimensions();

      // The displacement's dimensions are restored afterwards
      try {
         // While set to the spatial dimension, getComponentNames below yields the spatial
         // component names used for the stress components.
         displacement.setDimensions(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
         // The variable is declared in the material frame even though its component names come
         // from the spatial dimension.
         VariableInfo info = model.withFrame(model.getVariableInfo(), FrameType.material);
         Expression coefficient = model.featureVariable(PoroelasticDB.Var.m.name(), feature);
         Expression frequencyTerm = model.apiVariable(VariableDB.ApiVar.i);
         Expression solidStress;
         // Plane 2D uses a different solid stress variable than 3D and axisymmetric models
         if (env.getSDimMax() == 2 && !env.isAxisymmetric()) {
            solidStress = model.featureVariable(SolidDB.Var.bs.name(), feature);
         } else {
            solidStress = model.featureVariable(SolidDB.Var.bt.name(), feature);
         }

         // Defines solidStress + m * i^2 * u per component, restricted by forDimension to the
         // material dimension on entities of dimension sDimMax - 1; in a 3D model these have
         // dimension 2.
         model.defineVariable((Expression) solidStress.plus(coefficient.times(frequencyTerm.pow("2")).times(displacement)).withComponents(displacement.getComponentNames())
               .forDimension(env.getSDim(FrameType.material), env.getSDimMax() - 1), (Selection) feature.selection(), info);
      } finally {
         displacement.setDimensions(dimensions);
      }

   }

   /**
    * No weak-form terms are added, so this layer contributes only the variable above.
    */
   public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
   }

   /**
    * The settings hooks other than defineParams leave the settings unchanged.
    */
   public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
   }

   public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
   }

   public void setupGroups(FeatureSettings settings, ApplEnvironment env) {
   }

   /**
    * Uses the same plane-2D test as defineBoundaryVariables and getStudyContributions, so the declared solid stress
    * variable matches the one actually used.
    */
   public void defineParams(FeatureSettings settings, ApplEnvironment env) {
      settings.addVariable(PoroelasticDB.Var.m);
      if (env.getSDimMax() == 2 && !env.isAxisymmetric()) {
         settings.addVariable(SolidDB.Var.bs);
      } else {
         settings.addVariable(SolidDB.Var.bt);
      }

   }

   public void finalizeSettings(FeatureSettings settings, ApplEnvironment env) {
   }

   @Override
   public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
      StudyContributions contributions = new StudyContributions();
      String displacement = EquationBuilder.quantitySymbol(env, PhysicalQuantityID.DISPLACEMENT, true, new String[0]);
      String solidStress;
      // Same condition as in defineBoundaryVariables, so the displayed symbol matches the defined variable.
      if (env.getSDimMax() == 2 && !env.isAxisymmetric()) {
         solidStress = SolidDB.Var.bs.symbol();
      } else {
         solidStress = SolidDB.Var.bt.symbol();
      }

      // Displays sigma_a = (solidStress + m i^2 u), placed ahead of the base class contributions.
      contributions.add(new EquationBuilder().subscript("\\sigma", VariableDB.ApiVar.a.symbol()).append(" = ").openGroup()
            .append(solidStress + " + ").append(PoroelasticDB.Var.m.symbol()).append(VariableDB.ApiVar.i.symbol()).append("^{2}").append(displacement).closeGroup());
      contributions.addAll(super.getStudyContributions(study, feature, env));
      return contributions;
   }
}
