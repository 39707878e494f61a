/*
 * Adds a coupling resource for Res.r whose only child is a PorousStressFeature and which also
 * serves as its own feature layer. As a layer it defines a boundary stress variable, a times aw
 * for each displacement component, on the feature selection. Its equation display shows sigma_a =
 * a aw ahead of the base contributions. The shared displacement variable takes the spatial
 * dimension only while the variable is built.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.features.porous.PorousStressFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PoroelasticDB;

import java.util.List;

public class PorousStressResource extends PorousResourceBase implements FeatureLayerBase {
   public PorousStressResource(MultiphysicsMode mode) {
      super(PoroelasticDB.Res.r, mode, new PhysicsFeatureBase[]{new PorousStressFeature(mode)});
   }

   protected void collectFeatureLayers(PhysicsFeature feature, ApplEnvironment env, List<FeatureLayerBase> layers) {
      // Adding itself here is what makes defineBoundaryVariables and addWeakTerms run for this feature.
      layers.add(this);
   }

   public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      // The dimensions are read before the switch so that the finally block can put them back even
      // when a definition call throws.
      PhysicalVariable displacement = model.getDependentVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
      SpaceDimension[] dimensions = displacement.getDimensions();

      // The displacement's dimensions are restored afterwards
      try {
         displacement.setDimensions(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
         VariableInfo info = model.withFrame(model.getVariableInfo(), FrameType.material);
         Expression coefficient = model.apiVariable(VariableDB.ApiVar.a);
         Expression fieldValue = model.featureVariable(AcoDB.Var.aw.name(), feature);
         // a takes the displacement's component names for the spatial dimension and is multiplied
         // by the feature variable aw.
         Expression stress = coefficient.withComponents(displacement.getComponentNames()).times(fieldValue);
         // Point features in axisymmetric models define the variable without forDimension; every
         // other case restricts it to the material dimension on entities of dimension sDimMax - 1,
         // which is 1 in a 2D model.
         if (env.isAxisymmetric() && feature.getEdim() == 0) {
            model.defineVariable(stress, feature.selection(), info);
         } else {
            stress = (Expression) stress.forDimension(env.getSDim(FrameType.material), env.getSDimMax() - 1);
            model.defineVariable(stress, (Selection) feature.selection(), info);
         }
      } finally {
         displacement.setDimensions(dimensions);
      }

   }

   /**
    * No weak terms are added, so the feature contributes only the variable above.
    */
   public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
   }

   @Override
   public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
      StudyContributions contributions = new StudyContributions();
      contributions.add(new EquationBuilder().subscript("\\sigma", VariableDB.ApiVar.a.symbol()).append(" = ").openGroup()
            .append(VariableDB.ApiVar.a.symbol()).append(AcoDB.Var.aw.symbol()).closeGroup());
      contributions.addAll(super.getStudyContributions(study, feature, env));
      return contributions;
   }
}
