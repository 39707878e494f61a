/*
 * Defines a quasistatic electric model used inside the electromechanics coupling. It serves as its
 * own feature layer and mode node: it creates a domain and a boundary model feature and lists
 * itself ahead of several variable makers. addWeakTerms adds two weak contributions for each space
 * dimension. The first is the frame term from the Maxwell ce variable in the coupled frame. The
 * second is a vacuum-permittivity field-energy term, placed in the spatial frame when the model is
 * geometrically nonlinear. Child features add a 3×3 identity tensor and a variable reference, and
 * study contributions and variables come from the Maxwell base classes.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplModeUtil;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.util.TensorVariableNode;
import com.zentaria.applapi.util.VariableRefNode;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.maxwell.features.ElectricModelBase;
import com.zentaria.maxwell.features.model.ModelBoundaryFeature;
import com.zentaria.maxwell.features.model.ModelDomainFeature;
import com.zentaria.maxwell.makers.ElectricVariablesMaker;
import com.zentaria.maxwell.makers.EnergyVariablesMaker;
import com.zentaria.maxwell.makers.FieldVariablesMaker;
import com.zentaria.maxwell.makers.FrameVariablesMaker;
import com.zentaria.maxwell.makers.electric.CapacitanceVariablesMaker;
import com.zentaria.maxwell.makers.electric.ChargeVariablesMaker;
import com.zentaria.maxwell.study.steps.MaxwellStudyContributions;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.MaterialDB;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MemsDB;
import com.zentaria.physics.util.SolidDomainDB;

import java.util.Arrays;
import java.util.Vector;

public class ElectromechanicsQuasistaticMode extends ElectricModelBase implements FeatureLayerBase, AppModeNode {
  public ElectromechanicsQuasistaticMode(ApplEnvironment appEnv) {
    // The name, description and short name all come from the same MemsDB entry.
    super(MemsDB.Res.ElectromechanicsQuasistaticModel.name(), MemsDB.Res.ElectromechanicsQuasistaticModel.descr(), MemsDB.Res.ElectromechanicsQuasistaticModel.shortName(), appEnv);
  }

  @Override
  public SpaceDimension[] materialFrames(PhysicsFeature appMode) {
    // Features that have a material-type parameter get the superclass's default dimensions; all
    // others get only the material frame.
    if (appMode.hasParam(MaterialDB.MatRes.materialType.name())) 
      return super.getDefaultDimensions(appMode); 
    return new SpaceDimension[]{
        ApplModeUtil.getDimension(appMode, FrameType.material)};
  }

  /**
   * Returns one domain model feature and one boundary model feature, both bound to the given
   * environment.
   */
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment anonymousAppEnv) {
    return new PhysicsFeatureBase[]{
      new ModelDomainFeature(anonymousAppEnv), 
      new ModelBoundaryFeature(anonymousAppEnv)
    };
  }

  public AppModeNode[] getAppModeNodes(PhysicsFeature aThis, ApplEnvironment appEnv) {
    Vector<AppModeNode> vec = new Vector<AppModeNode>();
    // This instance goes first, ahead of the electric, field, energy, charge, capacitance and
    // spatial-frame variable makers.
    vec.add(this);
    vec.add(new ElectricVariablesMaker());
    vec.add(new FieldVariablesMaker(true, true));
    vec.add(new EnergyVariablesMaker());
    vec.add(new ChargeVariablesMaker());
    vec.add(new CapacitanceVariablesMaker());
    vec.add(new FrameVariablesMaker(true, false, FrameType.spatial));
    return vec.toArray(new AppModeNode[0]);
  }

  public void addWeakTerms(Appl2Model model, ApplEnvironment applEnv, PhysicsFeature physFeat) {
    // This is the entity dimension of the feature's selection, used later to pick the matching
    // selection in each frame.
    int selidx = SelectionUtil.getEntityDim(physFeat.selection());
    // The weak terms are scaled by "1" unless the F property is set, in which case they use the
    // model variable F.
    Expression fproudivu = new Expression("1");
    if (applEnv.getProp(MaxwellDB.Var.F.name()) != null) 
      fproudivu = model.getVariable(MaxwellDB.Var.F); 
    PhysicalVariable v = model.getDependentVariable(PhysicalQuantityID.ELECTRICPOTENTIAL, new String[0]);
    SpaceDimension[] dims;
    // One pair of terms is added for each dimension returned for the model's frame type.
    int length = (dims = this.getDimensions(physFeat, model.getFrameType())).length;
    for (int i = 0; i < length; i++) {
      SpaceDimension coupled = dims[i];
      Expression frac1 = model.getFrameVariable(MaxwellDB.Var.ce, coupled);
      // The test function is minus the potential gradient taken in the coupled frame.
      Expression usum = v.test().grad(coupled).neg(); 
      Expression frac2 = frac1.dot(usum);
      Expression frac3 = frac2.mult(fproudivu);
      // The first term is added over the feature's selection in the coupled frame.
      model.addWeak(frac3, physFeat.selection(), coupled);
      
      // The selection is read from the coupled frame before row may be switched to the spatial
      // frame.
      Selection field = coupled.getSelection(selidx);
      SpaceDimension row = coupled;
      // a deforming geometry takes the second contribution in the spatial frame
      if (model.isGeometricNonlinear()) {
        row = ApplModeUtil.getDimension(physFeat, FrameType.spatial);
      }
      // setSelection changes the SpaceDimension object itself. When row is still coupled, this
      // also changes the coupled dimension.
      row.setSelection(field);
      Expression consts = model.getConstant(PhysicalConstantID.PERMITTIVITY_OF_VACUUM);
      // The electric field is minus the potential gradient in row's frame, and the test function
      // is taken from that same expression.
      Expression efield = v.grad(row).neg();
      Expression frac5 = consts.mult(efield);
      Expression rerow = frac5.dot(efield.test());
      // The term is ε0·E·test(E) times the scale factor, added over row.
      Expression ndotf = rerow.mult(fproudivu);
      model.addWeak(ndotf, physFeat.selection(), row);
    }
  }

  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    Vector<ChildFeatureNode> vecr1_child = new Vector<ChildFeatureNode>(Arrays.asList(super.getChildFeatures()));
    // The nine entries list a 3×3 matrix row by row: entries 0, 4 and 8 are "1" and the rest are
    // "0", which gives the identity.
    vecr1_child.add(new TensorVariableNode(SolidDomainDB.Var.b, 
          new String[][]{{"1"}, {"0"}, {"0"}, {"0"}, {"1"}, {"0"}, {"0"}, {"0"}, {"1"}}));
    vecr1_child.add(new VariableRefNode(VariableDB.ApiRes.m));
    return vecr1_child.toArray(new ChildFeatureNode[0]);
  }

  public StudyContributions getStudyContributions(StudyFeature std, PhysicsFeature maxwellAppmode, ApplEnvironment env) {
    // The flags are passed unchanged to MaxwellStudyContributions.
    return new MaxwellStudyContributions(std, maxwellAppmode, env, true, new boolean[]{true, true});
  }

  protected boolean isGeometryEnabled() {
    return true;
  }

  @Override
  public String[] getOverwrittenBy(IApplMode applMode2, int dep) {
    // dep is ignored. The other mode's second field ID (index 1) is returned, so that mode needs
    // at least two field IDs.
    return new String[]{applMode2.getFieldIDs()[1]};
  }

  public boolean supportsPostprocessing() {
    // Returns false, so this model does not take part in postprocessing.
    return false;
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment appEnv, PhysicsFeature physFeat) {
    // Variable definition is delegated to the base class's addVariables.
    super.addVariables(model, appEnv, physFeat);
  }
}
