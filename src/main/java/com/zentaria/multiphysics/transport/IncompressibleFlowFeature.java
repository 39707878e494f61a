/*
 * Defines an exclusive feature that constrains the normal velocity on its selection and adds a
 * weak term in velocity scaled by en divided by h. Setting B chooses between a zero normal
 * velocity (hw) and one prescribed by parameter fb (eK). defineParams declares h, B and fb, and
 * setDefaults gives them values. setupDependencies ties fb to the eK choice, and finalizeSettings
 * limits B to hw and eK. The same instance serves as its own child node, extra feature and
 * equation node, and getStudyContributions builds the displayed equations.
 */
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

public class IncompressibleFlowFeature
  extends PhysicsFeatureBase
  implements FeatureContribution, ChildFeatureNode, EquationContribution
{
  public IncompressibleFlowFeature(ApplEnvironment env)
  {
    super(TransportDB.Res.ep, env);
  }

  public int[] getSDimIndex(ApplEnvironment env, int vdim)
  {
    // Returns a single index, one below the maximum space dimension; with a maximum of 3 the
    // result is {2}.
    return new int[] { env.getSDimMax() - 1 };
  }

  public IApplFeature.Type getType() {
    return IApplFeature.Type.EXCLUSIVE;
  }

  protected ChildFeatureNode[] getChildFeatures()
  {
    // getChildFeatures, getExtraFeatures and getAppModeNodes all return this instance, so
    // settings, feature contribution and equation terms come from one object.
    return new ChildFeatureNode[] { this };
  }

  public FeatureContribution[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env)
  {
    return new FeatureContribution[] { this };
  }

  public EquationContribution[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env)
  {
    return new EquationContribution[] { this };
  }

  public LicenseType[] licenseRequirements() {
    return new LicenseType[] { LicenseType.FLOW };
  }

  public DomainType[] getDomainTypes(int edim, ApplEnvironment env)
  {
    return new DomainType[] { DomainType.HEAT, DomainType.FLUID };
  }

  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    LocalSelection selection = feature.selection();

    // The constraints below take the dot product of velocity with this normal expression.
    Expression normal = model.apiVariable(VariableDB.ApiVar.a);

    // h is read per feature from the parameter of that name, which setDefaults sets to 0.2*h;
    // plotting is turned off for it.
    Expression h = model.parameter(TransportDB.Var.h
      .name(), feature, model.variableInfo().doPlot(false));
    Expression en = model.variable(TransportDB.Var.en);
    PhysicalVariable velocity = model.physicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    String option = feature.getString(TransportDB.Res.B
      .name());
    // Normal velocity constraint plus the tangential term, without or with a prescribed normal velocity
    if (option.equals(TransportDB.Res.hw
      .name()))
    {
      // The constraint expression is u·n with test n·u_test, so the normal velocity is held at
      // zero on the selection; it is registered as a constraint on the velocity's dependent
      // variable.
      model.addConstraint(velocity
        .dot(normal), normal
        .dot(velocity.test()), feature
        .selection(), VariableInfo.constraint(velocity.dependentVariable(), feature));

      // Adds −(u·u_test)·en/h on the same selection.
      model.addWeak(velocity
        .dot(velocity.test()).times(en.divide(h)).negate(), selection, new boolean[] { true });
    }
    else if (option.equals(TransportDB.Res.eK.name())) {
      // fb is the prescribed normal velocity, and the residual becomes u·n − fb; with the default
      // fb of "0" this gives the same constraint as the hw branch.
      Expression fb = model.parameter(TransportDB.Var.fb.name(), feature, model.variableInfo().doPlot(false));

      model.addConstraint(velocity
        .dot(normal).minus(fb), normal
        .dot(velocity.test()), feature
        .selection(), VariableInfo.constraint(velocity.dependentVariable(), feature));

      // The weak term is the same as in the hw branch; a B value other than hw or eK adds neither
      // a constraint nor a weak term.
      model.addWeak(velocity
        .dot(velocity.test()).times(en.divide(h)).negate(), selection, new boolean[] { true });
    }
  }

  public void addShapes(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {}

  public void addInitialEquations(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {}

  public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
    // Makes fb depend on B, tied to the single value eK.
    settings.addDependency(TransportDB.Var.fb
      .name(), TransportDB.Res.B
      .name(), new String[] { TransportDB.Res.eK.name() }, false);
  }

  public void setDefaults(FeatureSettings settings, ApplEnvironment env)
  {
    settings.setDefault(TransportDB.Var.h.name(), "0.2*h");
    settings.setDefault(TransportDB.Var.fb.name(), "0");
    // New features start with hw, the zero normal velocity constraint.
    settings.setDefault(TransportDB.Res.B.name(), TransportDB.Res.hw.name());
  }

  public void setupGroups(FeatureSettings settings, ApplEnvironment env) {}

  public void defineParams(FeatureSettings settings, ApplEnvironment env)
  {
    settings.declareVariable(TransportDB.Var.h);

    settings.declareProperty(TransportDB.Res.B
      .name(), TransportDB.Res.B
      .descr());

    settings.declareVariable(TransportDB.Var.fb);
  }

  /**
   * B is limited to the two values that addWeakTerms handles.
   */
  public void finalizeSettings(FeatureSettings settings, ApplEnvironment env)
  {
    // Without this limit, any other B value would make addWeakTerms contribute nothing.
    settings.setAllowedValues(TransportDB.Res.B
      .name(), new ResourceDataBase[] { TransportDB.Res.hw, TransportDB.Res.eK });
  }

  public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env)
  {
    StudyContributions contributions = new StudyContributions();
    String velocitySymbol = EquationDisplay.fieldSymbol(env, PhysicalQuantityID.VELOCITY, true, new String[0]);
    EquationDisplay display = new EquationDisplay();

    // The first displayed line is velocity dotted with the normal equal to zero, matching the hw
    // constraint.
    display.beginEquation().append(velocitySymbol).append("\\cdot{}").append(VariableDB.ApiVar.a.symbol())
      .append(" = 0").endEquation().lineBreak();

    // The second line shows the API symbols a and j multiplied and set equal to minus en over h
    // times velocity, mirroring the weak term.
    display.beginEquation().append(VariableDB.ApiVar.a.symbol()).append("\\cdot{}")
      .append(VariableDB.ApiVar.j.symbol())
      .append(" = - ")
      .fraction(TransportDB.Var.en
      .symbol(), TransportDB.Var.h
      .symbol())
      .append(velocitySymbol).endEquation();

    contributions.addEquation(display);
    return contributions;
  }
}
