package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.EquationContribution;
import com.zentaria.applapi.EquationDisplay;
import com.zentaria.applapi.FeatureContribution;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

/**
 * Exclusive boundary feature ep on HEAT and FLUID domains. It serves as its own input node,
 * subfeature and equation contribution.
 */
public class IncompressibleFlowFeature
  extends PhysicsFeatureBase
  implements FeatureContribution, ChildFeatureNode, EquationContribution
{
  public IncompressibleFlowFeature(ApplEnvironment paramApplEnvironment)
  {
    super(TransportDB.Res.ep, paramApplEnvironment);
  }

  /**
   * Applies one dimension below the model: 3D uses dimension 2 and 2D uses dimension 1.
   */
  public int[] getSDimIndex(ApplEnvironment paramApplEnvironment, int paramInt)
  {
    return new int[] { paramApplEnvironment.getSDimMax() - 1 };
  }

  public IApplFeature.Type getType() {
    return IApplFeature.Type.EXCLUSIVE;
  }

  protected ChildFeatureNode[] getChildFeatures()
  {
    return new ChildFeatureNode[] { this };
  }

  public FeatureContribution[] getExtraFeatures(PhysicsFeature paramPhysicsFeature, ApplEnvironment paramApplEnvironment)
  {
    return new FeatureContribution[] { this };
  }

  public EquationContribution[] getAppModeNodes(PhysicsFeature paramPhysicsFeature, ApplEnvironment paramApplEnvironment)
  {
    return new EquationContribution[] { this };
  }

  public LicenseType[] licenseRequirements() {
    return new LicenseType[] { LicenseType.FLOW };
  }

  public DomainType[] getDomainTypes(int paramInt, ApplEnvironment paramApplEnvironment)
  {
    return new DomainType[] { DomainType.HEAT, DomainType.FLUID };
  }

  /**
   * Constrains velocity dotted with a to 0 (hw) or to fb (eK) and adds the weak term
   * -(u·test(u))·en/h. Any other value of B adds nothing.
   */
  public void addWeakTerms(Appl2Model paramAppl2Model, ApplEnvironment paramApplEnvironment, PhysicsFeature paramPhysicsFeature)
  {
    LocalSelection localLocalSelection = paramPhysicsFeature.selection();

    Expression localExpression1 = paramAppl2Model.apiVariable(VariableDB.ApiVar.a);

    // h is a divisor in both weak terms, so it must not evaluate to zero. It is kept out of plots.
    Expression localExpression2 = paramAppl2Model.parameter(TransportDB.Var.h
      .name(), paramPhysicsFeature, paramAppl2Model.variableInfo().doPlot(false));
    Expression localExpression3 = paramAppl2Model.variable(TransportDB.Var.en);
    PhysicalVariable localPhysicalVariable = paramAppl2Model.physicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    String str = paramPhysicsFeature.getString(TransportDB.Res.B
      .name());
    // Normal velocity constraint plus the tangential term, without or with a prescribed normal velocity
    if (str.equals(TransportDB.Res.hw
      .name()))
    {
      paramAppl2Model.addConstraint(localPhysicalVariable
        .dot(localExpression1), localExpression1
        .dot(localPhysicalVariable.test()), paramPhysicsFeature
        .selection(), VariableInfo.constraint(localPhysicalVariable.dependentVariable(), paramPhysicsFeature));

      paramAppl2Model.addWeak(localPhysicalVariable
        .dot(localPhysicalVariable.test()).times(localExpression3.divide(localExpression2)).negate(), localLocalSelection, new boolean[] { true });
    }
    else if (str.equals(TransportDB.Res.eK.name())) {
      // fb is read only in the eK branch, matching the dependency declared in defineDependencies.
      Expression localExpression4 = paramAppl2Model.parameter(TransportDB.Var.fb.name(), paramPhysicsFeature, paramAppl2Model.variableInfo().doPlot(false));

      paramAppl2Model.addConstraint(localPhysicalVariable
        .dot(localExpression1).minus(localExpression4), localExpression1
        .dot(localPhysicalVariable.test()), paramPhysicsFeature
        .selection(), VariableInfo.constraint(localPhysicalVariable.dependentVariable(), paramPhysicsFeature));

      paramAppl2Model.addWeak(localPhysicalVariable
        .dot(localPhysicalVariable.test()).times(localExpression3.divide(localExpression2)).negate(), localLocalSelection, new boolean[] { true });
    }
  }

  /**
   * This feature adds no shapes and no initial equations.
   */
  public void addShapes(Appl2Model paramAppl2Model, ApplEnvironment paramApplEnvironment, PhysicsFeature paramPhysicsFeature) {}

  public void addInitialEquations(Appl2Model paramAppl2Model, ApplEnvironment paramApplEnvironment, PhysicsFeature paramPhysicsFeature) {}

  /**
   * fb is tied to B and is relevant only while B is eK.
   */
  public void setupDependencies(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment) {
    paramFeatureSettings.addDependency(TransportDB.Var.fb
      .name(), TransportDB.Res.B
      .name(), new String[] { TransportDB.Res.eK.name() }, false);
  }

  /**
   * A new feature starts in the hw branch. With fb at its default 0, eK gives the same constraint
   * as hw.
   */
  public void setDefaults(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
    paramFeatureSettings.setDefault(TransportDB.Var.h.name(), "0.2*h");
    paramFeatureSettings.setDefault(TransportDB.Var.fb.name(), "0");
    paramFeatureSettings.setDefault(TransportDB.Res.B.name(), TransportDB.Res.hw.name());
  }

  public void setupGroups(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment) {}

  public void defineParams(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
    paramFeatureSettings.declareVariable(TransportDB.Var.h);

    paramFeatureSettings.declareProperty(TransportDB.Res.B
      .name(), TransportDB.Res.B
      .descr());

    paramFeatureSettings.declareVariable(TransportDB.Var.fb);
  }

  /**
   * B is limited to the two values that addEquations handles.
   */
  public void finalizeSettings(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment)
  {
    paramFeatureSettings.setAllowedValues(TransportDB.Res.B
      .name(), new ResourceDataBase[] { TransportDB.Res.hw, TransportDB.Res.eK });
  }

  /**
   * Shows two equations as LaTeX: u·a = 0, and a·j = -(en/h)·u.
   */
  public StudyContributions getStudyContributions(StudyFeature paramStudyFeature, PhysicsFeature paramPhysicsFeature, ApplEnvironment paramApplEnvironment)
  {
    StudyContributions localStudyContributions = new StudyContributions();
    String str = EquationDisplay.fieldSymbol(paramApplEnvironment, PhysicalQuantityID.VELOCITY, true, new String[0]);
    EquationDisplay localEquationDisplay = new EquationDisplay();

    localEquationDisplay.beginEquation().append(str).append("\\cdot{}").append(VariableDB.ApiVar.a.symbol())
      .append(" = 0").endEquation().lineBreak();

    localEquationDisplay.beginEquation().append(VariableDB.ApiVar.a.symbol()).append("\\cdot{}")
      .append(VariableDB.ApiVar.j.symbol())
      .append(" = - ")
      .fraction(TransportDB.Var.en
      .symbol(), TransportDB.Var.h
      .symbol())
      .append(str).endEquation();

    localStudyContributions.addEquation(localEquationDisplay);
    return localStudyContributions;
  }
}
