/*
 * Couples a solid's displacement to a frame field on a boundary and applies an electromechanical
 * traction there. The constructor adds the electric potential and the frame field names to the
 * coupled quantity names. addWeakTerms runs only on a non-empty selection. It first constrains
 * material coordinates plus displacement to equal the frame field. It then reads a Maxwell
 * variable, scoped by the mode tag stored two containers up, and tests it against the
 * displacement. defineVariables hands frame variables and equations to the frame utility, and
 * getStudyContributions renders the traction formula.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.applapi.variables.VariableData;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MemsDB;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.features.sme.StructuralBCFeature;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidExprUtil;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.ArrayUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The class is its own only extra feature layer and its own app-mode node, so both hooks resolve
 * back to the methods defined here.
 */
public class ElectromechanicalInterfaceFeature
  extends StructuralBCFeature
  implements FeatureLayerBase, AppModeNode
{
  public ElectromechanicalInterfaceFeature(ApplEnvironment env)
  {
    super(MemsDB.Res.ElectromechanicalInterface, env);
    // Adds the electric potential and the frame fields to the coupled quantity names.

    FlStringList names = new FlStringList(this.quantityNames);
    // Lower-cases with Locale.ENGLISH so the name does not change with the default locale, as a
    // Turkish locale would for the letter I.
    names.add(PhysicalQuantityID.ELECTRICPOTENTIAL.name().toLowerCase(Locale.ENGLISH));
    // The frame field names go after the electric potential, so the inherited names come first,
    // then the potential, then the frame fields.
    this.quantityNames = ((String[])ArrayUtil.concat(names.toArray(), env.getFrameUtil().frameFieldNames(env)));
  }

  protected ChildFeatureNode[] getChildFeatures()
  {
    return new ChildFeatureNode[0];
  }

  public LicenseType[] licenseRequirements()
  {
    return new LicenseType[0];
  }

  public void defineBoundaryVariables(Appl2Model appl2Model, ApplEnvironment env, PhysicsFeature inPhysicsFeat)
  {
  }

  protected int[] getSDimIndex(ApplEnvironment env, int dim)
  {
    // Always a single index, one below the number of space dimensions; with 3 dimensions this
    // returns {2}.
    return new int[] { env.getNSDims() - 1 };
  }

  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature outerPhysicsFeat, ApplEnvironment env)
  {
    return new FeatureLayerBase[] { this };
  }

  public IApplFeature.Type getType()
  {
    return IApplFeature.Type.EXCLUSIVE;
  }

  public StructuralBCFeature.OverrideGroup[] getOverrideGroups()
  {
    return new StructuralBCFeature.OverrideGroup[] { StructuralBCFeature.OverrideGroup.b };
  }

  public DomainType[] getDomainTypes(int dim, ApplEnvironment env)
  {
    return new DomainType[] { DomainType.l };
  }

  public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature inPhysicsFeat)
  {
    // A LinkedHashMap keeps the displacement entry after the first entry when the map is iterated;
    // both fields map to DomainType.c.
    LinkedHashMap domains = new LinkedHashMap();
    domains.put(new String[] { PhysicsDB.Res.as.name() }, new DomainType[] { DomainType.c });
    domains.put(new String[] { PhysicalQuantityID.DISPLACEMENT.fieldName() }, new DomainType[] { DomainType.c });

    return domains;
  }

  public void addWeakTerms(Appl2Model appl2Model, ApplEnvironment env, PhysicsFeature inPhysicsFeat)
  {
    // With an empty selection no constraint and no weak term are added.
    if (!inPhysicsFeat.selection().isEmpty()) {
      Expression u = buildDisplacementTerm(appl2Model, env, inPhysicsFeat);
      Expression test = buildTestTerm(appl2Model, env, inPhysicsFeat);

      // The constraint is named under "root." with the frame variable name, takes its shape order
      // from the frame utility and is dimensionless (unit "1").
      VariableInfo infoConstr = VariableInfo.constraint("root." + env.getFrameUtil().frameVariableName(env), inPhysicsFeat);
      infoConstr.order(env.getFrameUtil().frameShapeOrder(appl2Model, env));
      infoConstr.unit("1");

      ((VariableData)env.getModel().physics().getVarData()).addConstraint(u, test.test(), infoConstr, inPhysicsFeat.selection());

      // Precondition: the container of this feature's container must be a PhysicsFeature holding
      // the ax string, otherwise the cast fails.
      PhysicsFeature electrostaticsPhysicsFeat = (PhysicsFeature)inPhysicsFeat.getContainer().getContainer();
      String electrostaticsModeTag = electrostaticsPhysicsFeat.getString(MaxwellDB.Res.ax.name());
      // The scope suffix is "_" plus the mode tag, so a tag "es" scopes the variable as "_es".
      Expression electrostaticsModeVar = appl2Model.scopedVariable(MaxwellDB.Var.bA, "_" + electrostaticsModeTag, inPhysicsFeat.selection());
      // Extend the term to three components where the application mode needs it.
      Expression extendedElectrostaticsModeVar;
      // Padding with a zero vector in the active frame's dimension gives the variable three
      // components before it is dotted with the displacement test function.
      if (ExprFunctions.needsThirdComponent(appl2Model, inPhysicsFeat))
        extendedElectrostaticsModeVar = ExprFunctions.zeroVector(env.getSDim(appl2Model.activeFrame())).plus(electrostaticsModeVar);
      else {
        extendedElectrostaticsModeVar = electrostaticsModeVar;
      }
      Expression g;
      // Only planar 2D (maximum dimension 2, not axisymmetric) scales by the out-of-plane
      // thickness; 3D and axisymmetric use 1.
      if ((env.getSDimMax() == 2) && (!env.getSDimType().isAxi()))
        g = SolidExprUtil.thickness(appl2Model, env, inPhysicsFeat);
      else {
        g = new Expression("1");
      }

      // Phase factors apply only when the feature has children and the model has a Frequency
      // analysis.
      if ((inPhysicsFeat.feature().size() > 0) && (appl2Model.hasAnalysis(new AnalysisID[] { ComAnalysisID.Frequency })))
      {
        for (Iterator it = inPhysicsFeat.feature().iterator(); it.hasNext(); ) {
          PhysicsFeature feat = (PhysicsFeature)it.next();
          // Each matching child multiplies the term by exp(j*(bx + phase)), so two such children
          // compound both factors.
          if ((feat.getApplfeatureID().equals(SolidDB.Res.ck.name())) && (!feat.selection().isEmpty())) {
            extendedElectrostaticsModeVar = appl2Model.parameter(SolidDB.Var.bx.name(), feat).plus("phase").times("j").apply("exp").withSpaceDim(env.getSDim(appl2Model.activeFrame())).times(extendedElectrostaticsModeVar);
          }
        }
      }
      Expression test2 = extendedElectrostaticsModeVar.times(g);

      PhysicalVariable fGradU = appl2Model.physicalVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
      // The dot product needs the term in the material frame, matching the displacement test
      // function.
      test2.setSpaceDims(new SpaceDimension[] { env.getSDim(FrameType.material) });
      test2 = test2.dot(fGradU.testFunction());
      Expression rightExp = (Expression)test2.inFrame(env.getSDim(FrameType.material), -17);
      VariableInfo infoGrad = appl2Model.weakInfo();
      appl2Model.addWeak(rightExp, (Selection)inPhysicsFeat.selection(), infoGrad);
    }
  }

  /**
   * Builds material coordinates plus displacement minus the frame field, normalizes the result,
   * and then sets the frame field's space dimension to the spatial frame.
   */
  private Expression buildDisplacementTerm(Appl2Model appl2Model, ApplEnvironment env, PhysicsFeature feature)
  {
    Expression coords = ExprFunctions.coordinates(env.getSDim(FrameType.material), true);
    PhysicalVariable displacement = appl2Model.physicalVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
    Expression frameField = env.getFrameUtil().frameField(env);
    frameField.setSpaceDims(new SpaceDimension[] { env.getSDim(FrameType.material) });
    Expression term = coords.plus(displacement).minus(frameField);

    ExprFunctions.normalize(term);

    frameField.setSpaceDims(new SpaceDimension[] { env.getSDim(FrameType.spatial) });

    return term;
  }

  /**
   * Protected so a subclass can supply a different test expression; here it is the negated frame
   * field.
   */
  protected Expression buildTestTerm(Appl2Model appl2Model, ApplEnvironment env, PhysicsFeature feature)
  {
    return env.getFrameUtil().frameField(env).negate();
  }

  /**
   * Render-only LaTeX of the traction with epsilon_0 and E; it does not affect the equations
   * solved.
   */
  public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env)
  {
    String eSymbol = "\\mathbf{E}";
    StudyContributions contributions = new StudyContributions();
    EquationBuilder forceEq = new EquationBuilder();
    forceEq.append("\\mathbf{F}_{A} = -").fraction("1", "2").append(" \\epsilon_{0} (").append(new StringBuilder().append(eSymbol).append(" \\cdot{} ").append(eSymbol).append(")").toString()).append(VariableDB.ApiVar.a.symbol());
    forceEq.append(" + ");
    forceEq.append(" \\epsilon_{0} (").append(new StringBuilder().append(VariableDB.ApiVar.a.symbol()).append(" \\cdot{} ").append(eSymbol).append(")").toString()).append(eSymbol);

    contributions.add(forceEq);

    return contributions;
  }

  public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env) {
    return new AppModeNode[] { this };
  }

  /**
   * Frame variables are added before the frame equations that use them.
   */
  public void defineVariables(Appl2Model appl2Model, ApplEnvironment env, PhysicsFeature feature) {
    env.getFrameUtil().addFrameVariables(appl2Model, env, feature);
    env.getFrameUtil().addFrameEquations(appl2Model, env, feature);
  }
}
