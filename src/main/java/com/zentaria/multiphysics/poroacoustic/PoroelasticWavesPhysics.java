/*
 * Couples structural displacement and acoustic pressure on boundaries between solid, poroelastic
 * and acoustic domains. The same object is registered as both the feature layer and the mode node,
 * so its own methods supply the variables and weak terms. The selection filter accepts boundaries
 * that touch solid physics and an acoustic or poroelastic type, or that touch acoustic and
 * poroelastic physics. defineVariables defines VariableDB.ApiVar.a from the pressure normal, and
 * it defines AcoDB.Var.am differently on the solid-filtered and fluid-filtered copies of the
 * selection. addWeakTerms then loads the displacement test function with pressure terms on those
 * same two filtered selections. Both methods do nothing unless both pressure and displacement
 * variables exist.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplFeatureUtil;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.ExpressionSource;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.MultiphysicsCoupling;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.OutwardNormalAssignOrZero;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.SelectionFilterPart;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.AllOfFilter;
import com.zentaria.applapi.util.AnyOfFilter;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.PhysicsAdjacencyFilter;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.solid.features.coupling.PoroelasticWavesFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.solid.util.SolidCouplingUtil;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.List;

public class PoroelasticWavesPhysics extends MultiphysicsCoupling implements FeatureLayerBase, AppModeNode {
   public PoroelasticWavesPhysics(MultiphysicsMode mode) {
      // The coupling is keyed by PoroelasticDB.Res.k and carries exactly one feature, a
      // PoroelasticWavesFeature for the same mode.
      super(PoroelasticDB.Res.k, mode, new PhysicsFeatureBase[]{new PoroelasticWavesFeature(mode)});
   }

   @Override
   protected void addModeNodes(PhysicsFeature feature, ApplEnvironment env, List<AppModeNode> postProcessors) {
      // Registering this instance is what makes the framework call defineVariables and
      // defineBoundaryVariables on it.
      postProcessors.add(this);
   }

   @Override
   protected void collectFeatureLayers(PhysicsFeature feature, ApplEnvironment env, List<FeatureLayerBase> handlers) {
      // Registering this instance routes weak-term assembly through addWeakTerms.
      handlers.add(this);
   }

   @Override
   public LicenseType[] licenseRequirements() {
      // Empty on purpose: allowsPMLs also clears the claim list, so the coupling itself never
      // requires a license.
      return new LicenseType[0];
   }

   @Override
   public DomainType[] getDomainTypes(int edim, ApplEnvironment env) {
      // The coupling reports DomainType.COUPLING for every entity dimension.
      return new DomainType[]{DomainType.COUPLING};
   }

   @Override
   public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feature) {
      // A boundary passes if both parts of either group hold. Solid parts mean adjacency to a
      // solid type and to any of o, az or aR. Acoustic parts mean adjacency to az or aR and to o.
      SelectionFilterPart[] solidParts = new SelectionFilterPart[]{
         new PhysicsAdjacencyFilter(physics, feature, SolidCouplingUtil.solidPhysicsTypes(), true), new PhysicsAdjacencyFilter(physics, feature, new String[]{PoroelasticDB.Res.o.name(), AcoDB.Res.az.name(), AcoDB.Res.aR.name()}, true)
      };
      SelectionFilterPart[] acousticParts = new SelectionFilterPart[]{
         new PhysicsAdjacencyFilter(physics, feature, new String[]{AcoDB.Res.az.name(), AcoDB.Res.aR.name()}, true), new PhysicsAdjacencyFilter(physics, feature, new String[]{PoroelasticDB.Res.o.name()}, true)
      };
      return new AnyOfFilter(new SelectionFilterPart[]{new AllOfFilter(solidParts), new AllOfFilter(acousticParts)});
   }

   @Override
   public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      PhysicalVariable u = model.getPhysicalVariable(PhysicalQuantityID.DISPLACEMENT);
      PhysicalVariable p = model.getPhysicalVariable(PhysicalQuantityID.PRESSURE);
      // If either dependent variable is missing, for example when one side's physics is absent, no
      // terms are added.
      if (p != null && u != null) {
         Expression pFluidEq = model.getVariable(AcoDB.Var.aA);
         Expression testPFluid = model.getVariable(VariableDB.ApiVar.a);
         // Edge boundaries in non-axisymmetric models are scaled by
         // SolidCouplingUtil.boundaryScaling. All other cases use the plain product of aA and a.
         if (feature.getEdim() == 1 && !env.isAxisymmetric()) {
            Expression jacPnt = SolidCouplingUtil.boundaryScaling(model, env, feature);
            pFluidEq = pFluidEq.mul(testPFluid).mul(jacPnt);
         } else {
            pFluidEq = pFluidEq.mul(testPFluid);
         }

         Selection fluidSelection = this.withFluidFilter(env, feature);
         Expression porosity = model.getVariable(PoroelasticDB.Var.a);
         SpaceDimension jacDim = model.getSDim();
         // The identity is 3×3 in the model dimension, and it forms the (porosity − 1)·p isotropic
         // tensor.
         Expression identity = ExprFunctions.identity(3, new SpaceDimension[]{jacDim});
         // This computes (aᵀ·((φI − I)·p))ᵀ. For example, with porosity 0.3 and p = 100 the tensor
         // is −70·I, so the load on the test displacement is −70 times a.
         Expression pSolidEq = testPFluid.transpose().inner(porosity.mul(identity).sub(identity).mul(p)).transpose();
         Selection solidSelection = this.withSolidFilter(env, feature);
         // The original dimensions of u are saved so the finally block can put them back.
         SpaceDimension[] orgDim = u.getSDims();

         // The displacement is temporarily expressed in the spatial frame; the original dimensions are restored afterwards.
         try {
            // u must be in the spatial frame before u.test() is taken, so that both inner products
            // use spatial components.
            u.setSDims(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
            Expression pFluidWeak = pFluidEq.inner(u.test());
            Expression pSolidWeak = pSolidEq.inner(u.test());
            // Each integration dimension receives both the fluid-side and the solid-side term,
            // each on its own filtered selection.
            SpaceDimension[] integDims = ApplFeatureUtil.integrationDims(feature, model.getGeomInfo(), new SpaceDimension[]{env.getSDim(FrameType.material)}, feature.getEdim());

            for (SpaceDimension integDim : integDims) {
               model.addExpression(pFluidWeak, fluidSelection, integDim);
               model.addExpression(pSolidWeak, solidSelection, integDim);
            }
         } finally {
            // Runs even if adding an expression throws, so u never keeps the spatial dimensions
            // after this method.
            u.setSDims(orgDim);
         }

      }
   }

   /**
    * The coupling adds no boundary variables of its own.
    */
   @Override
   public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
   }

   @Override
   public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
      PhysicalVariable q = model.getPhysicalVariable(PhysicalQuantityID.PRESSURE);
      PhysicalVariable u = model.getPhysicalVariable(PhysicalQuantityID.DISPLACEMENT);
      // Like addWeakTerms, this does nothing unless both pressure and displacement are present.
      if (q != null && u != null) {
         // The pressure field name gets the "root." prefix, so a is built from the outward normal
         // of that prefixed field.
         ExpressionSource fluxExp = new OutwardNormalAssignOrZero(env, new String[]{PhysicalQuantityID.PRESSURE.fieldName()}).withPrefix("root.");
         Expression expUnit = new Expression(model.getSDim(), fluxExp, VariableDB.ApiVar.a.name(), Expression.DEFAULT_KIND);
         ExprFunctions.simplify(expUnit);
         String[] coordNames = model.getSDim().getCoordNames();

         // Description of the form "<descr>_xyz#(x,y,z)"
         String coordString = String.valueOf(VariableDB.ApiVar.a.descr()) + "_xyz#(";
         // Appends each coordinate name followed by a comma. With r, phi and z this gives
         // "<descr>_xyz#(r,phi,z," before the trailing comma is replaced.
         for (String coordName : coordNames) {
            coordString = coordString + coordName + ",";
         }

         coordString = coordString.substring(0, coordString.length() - 1) + ")";
         VariableInfo info = model.newVariableInfo().description(coordString);
         // Per-component descriptions are set alongside the combined description string.
         info.descriptions(ExprFunctions.componentDescriptions(expUnit, VariableDB.ApiVar.a.descr()));
         // The expression returned by defineVariable, rather than expUnit, is the one used in both
         // AcoDB.Var.am terms below.
         Expression expSection = model.defineVariable(VariableDB.ApiVar.a, expUnit, feature.selection(), info);
         Expression expRho = model.getVariable(VariableDB.ApiVar.i);
         // A copy of u is placed in the spatial frame, so u itself is not changed here, unlike the
         // set-and-restore in addWeakTerms.
         PhysicalVariable uSpatial = (PhysicalVariable)u.copy().setSDims(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
         // SolidDB.Var.hG is read through the mode's variable source and then moved to the spatial
         // frame to match a.
         Expression nExp = new Expression(env.getSDim(FrameType.material), new ModeVariableSource(env), SolidDB.Var.hG.name(), Expression.DEFAULT_KIND);
         nExp.setSDims(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
         // poroQn = a·(i²·u), where u is in spatial components.
         Expression poroQn = expSection.inner(expRho.pow("2").mul(uSpatial));
         // idealQn is the negated projection of hG on a, written as 0 plus that negative term.
         Expression idealQn = (new Expression("0")).add(expSection.inner(nExp).neg());
         // The solid-filtered selection receives poroQn and the fluid-filtered one receives
         // idealQn. Both definitions are flagged add and rightHandSide and are hidden from plots.
         model.defineVariable(AcoDB.Var.am, poroQn, this.withSolidFilter(env, feature), model.newVariableInfo().add(true).doPlot(false).rightHandSide(true));
         model.defineVariable(AcoDB.Var.am, idealQn, this.withFluidFilter(env, feature), model.newVariableInfo().add(true).doPlot(false).rightHandSide(true));
      }
   }

   /**
    * Keeps boundaries adjacent to both the solid physics types and AcoDB.Res.az/AcoDB.Res.aR. The
    * filter is set on the result of copy(), not on feature.selection() directly.
    */
   private Selection withFluidFilter(ApplEnvironment env, PhysicsFeature feature) {
      Selection selection = (Selection)((Selection)feature.selection()).copy();
      SelectionFilterPart[] filter = new SelectionFilterPart[]{new PhysicsAdjacencyFilter(env.getModelApplMode(), feature, SolidCouplingUtil.solidPhysicsTypes(), true), new PhysicsAdjacencyFilter(env.getModelApplMode(), feature, new String[]{AcoDB.Res.az.name(), AcoDB.Res.aR.name()}, true)};
      selection.setSelectionFilter(new AllOfFilter(filter));
      return selection;
   }

   /**
    * Returns a filtered copy of the feature selection. It keeps boundaries adjacent to both
    * PoroelasticDB.Res.o and either AcoDB.Res.az or AcoDB.Res.aR, which mirrors the acoustic group
    * in getSelectionFilter.
    */
   private Selection withSolidFilter(ApplEnvironment env, PhysicsFeature feature) {
      Selection selection = (Selection)((Selection)feature.selection()).copy();
      SelectionFilterPart[] filter = new SelectionFilterPart[]{
         new PhysicsAdjacencyFilter(env.getModelApplMode(), feature, new String[]{PoroelasticDB.Res.o.name()}, true),
         new PhysicsAdjacencyFilter(env.getModelApplMode(), feature, new String[]{AcoDB.Res.az.name(), AcoDB.Res.aR.name()}, true)
      };
      selection.setSelectionFilter(new AllOfFilter(filter));
      return selection;
   }

   @Override
   public StudyContributions getStudyContributions(StudyFeature sf, PhysicsFeature feature, ApplEnvironment appenv) {
      // The coupling contributes nothing to the equation display.
      return null;
   }

   @Override
   public boolean allowsPMLs(PhysicsFeature feature, List<LicenseEntry> claims) {
      // The caller's claim list is emptied in place before PML use is reported as allowed.
      claims.clear();
      return true;
   }
}
