/*
 * Sets up an exclusive feature on domain type f, licensed by h, whose behaviour follows the choice
 * in setting bs. parseFlags turns bs, cu and B into flags, and it is called again in each method
 * that needs them. With bs set to cp, defineVariables builds fw from fr or from fs, and
 * addWeakTerms uses fw in a pressure term. With hm, getExtraFeatures adds a boundary variable for
 * fq or for bx, depending on B. With hn, it adds an auxiliary boundary feature. The settings
 * methods register these parameters, group them and make them appear only under the matching
 * choices.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplFeatureBase;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.stdfeatures.StdFeatureRef;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ParamActivator;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.equations.EquationDisplay;
import com.zentaria.transport.equations.TurbulenceStudyStep;
import com.zentaria.transport.fluid.boundary.AuxiliaryBoundaryFeature;
import com.zentaria.transport.fluid.boundary.BoundaryVariableFeature;
import com.zentaria.transport.fluid.boundary.TurbulenceBoundaryVariable;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

import java.util.Vector;

public class TransportFlowProperties extends ApplFeatureBase implements FeatureLayerBase, ChildFeatureNode, AppModeNode
{
  public TransportFlowProperties(MultiphysicsMode mode)
  {
    super(TransportDB.Res.cm, mode);
  }

  protected int[] getSDimIndex(ApplEnvironment env, int dim) {
    // Returns one index, the last space-dimension slot; a maximum of 3 gives index 2.
    return new int[] { env.getSDimMax() - 1 };
  }
  public DomainType[] getDomainTypes(int dim, ApplEnvironment env) {
    return new DomainType[] { DomainType.f };
  }
  public IApplFeature.Type getType() {
    return IApplFeature.Type.EXCLUSIVE;
  }
  public LicenseType[] licenseRequirements() {
    return new LicenseType[] { LicenseType.h };
  }
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feat) {
    FeatureFlags ff = parseFlags(feat);
    VariableInfo linPlot = model.defaultVarInfo().doPlot(false);
    LocalSelection sel = feat.selection();

    Expression bhv = model.getVar(PhysicsDB.Var.v);
    Expression uDiff = model.getVar(TransportDB.Var.dT);
    // Both inlet flags need bs set to cp, so fw is defined only in the pressure case. That is also
    // the only case in which addWeakTerms reads fw.
    if ((ff.isInletHr) || (ff.isInletHP)) {
      // Exactly one branch below runs whenever this block is entered, so this "0" is always
      // replaced before fw is defined.
      Expression uWall0 = new Expression("0");
      if (ff.isInletHr) {
        uWall0 = model.getParamExpr(TransportDB.Var.fr.name(), feat, linPlot);
      } else if (ff.isInletHP) {
        Expression p = model.getParamExpr(TransportDB.Var.fs.name(), feat, linPlot);

        // Computes u = (1 + 0.5*(bhv-1)*dT^2)^(bhv/(bhv-1)), which needs bhv different from 1. For
        // example, bhv = 1.4 and dT = 1 give 1.2^3.5, about 1.893, so fw = fs/1.893.
        Expression u = new Expression("1").plus(uDiff.pow("2").times(bhv.minus("1")).times("0.5")).pow(bhv.div(bhv.minus("1")));

        uWall0 = p.div(u);
      }
      // fw is defined only on this feature's selection, with plotting turned off through linPlot.
      model.defineVar(TransportDB.Var.fw, uWall0, sel, linPlot); }
  }

  public void applyConstraints(Appl2Model model, ApplEnvironment env, PhysicsFeature feat)
  {
  }

  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feat) {
    FeatureFlags ff = parseFlags(feat);
    LocalSelection sel = feat.selection();

    // The mesh API variable is dotted with the velocity test function in both pressure terms
    // below.
    Expression meshid = model.getApiVar(VariableDB.ApiVar.a, "mesh", feat.selection());
    // Here bhv is the velocity field, not the PhysicsDB variable of the same name in
    // defineVariables.
    PhysicalVariable bhv = model.getPhysicalVar(PhysicalQuantityID.VELOCITY, new String[0]);

    // If bs is not cp, formula stays "0" and no weak contribution is added.
    Expression formula = new Expression("0");
    if (ff.isPressure) {
      Expression uwall = model.getVar(TransportDB.Var.fw);
      Expression alpha = model.getVar(TransportDB.Var.dT);
      PhysicalVariable p = model.getPhysicalVar(PhysicalQuantityID.PRESSURE, new String[0]);

      // ip0 weights the mean of pressure and fw: -0.5*(p + fw) times the mesh variable dotted with
      // the velocity test function.
      Expression ip0 = new Expression("0.5").times(p.plus(uwall)).negate().times(meshid.dot(bhv.test()));

      // ip1 uses the pressure alone.
      Expression ip1 = p.negate().times(meshid.dot(bhv.test()));

      // The first term applies while alpha is below 1, the second one otherwise
      formula = ExprFunctions.call("if", new Expression[] { alpha.compare("<", new Expression("1")), ip0, ip1 });

      model.addWeakContribution(formula, sel, new boolean[] { true });
    }
  }

  public void defineParams(FeatureSettings settings, ApplEnvironment env)
  {
    // Registers every setting that parseFlags, setupGroups and setupDependencies refer to by name:
    // the values fr, fs, fq and bx, and the choices bs, cu and B.
    settings.addVar(TransportDB.Var.fr)
      .singleCard();

    settings.addVar(TransportDB.Var.fs)
      .singleCard();

    settings.addParam(TransportDB.Res.bs.name(), TransportDB.Res.bs.descr());

    settings.addParam(TransportDB.Res.cu.name(), TransportDB.Res.cu.descr())
      .singleCard();

    settings.addParam(TransportDB.Res.B.name(), TransportDB.Res.B.descr());

    settings.addVar(TransportDB.Var.fq).singleCard();
    settings.addVar(TransportDB.Var.bx).singleCard();
  }

  public void setupGroups(FeatureSettings settings, ApplEnvironment env)
  {
    settings.addGroup(TransportDB.Res.bs.descr(), new String[] { TransportDB.Res.bs.name() })
      .asSection();

    // The hr group holds fr and the hP group holds fs. The cu card panel below switches between
    // these two groups.
    settings.addGroup(TransportDB.Res.hr.name(), new String[] { TransportDB.Var.fr.name() });

    settings.addGroup(TransportDB.Res.hP.name(), new String[] { TransportDB.Var.fs.name() });

    settings.addGroup(TransportDB.Res.cu.name() + "_cpanel", new String[] { TransportDB.Res.hr.name(), TransportDB.Res.hP.name() })
      .asCardPanel();

    settings.addGroup(TransportDB.Res.hm.name() + "_cpanel", new String[] { TransportDB.Var.fq.name(), TransportDB.Var.bx.name() })
      .asCardPanel();

    // The Flow_properties section gathers cu, its card panel, B and the hm card panel.
    settings.addGroup("Flow_properties", new String[] { TransportDB.Res.cu.name(), TransportDB.Res.cu.name() + "_cpanel", TransportDB.Res.B.name(), TransportDB.Res.hm.name() + "_cpanel" })
      .asSection();
  }

  public void finalizeSettings(FeatureSettings settings, ApplEnvironment env)
  {
    // Each call passes two parallel rows, the names followed by the descriptions in the same
    // order. parseFlags compares the stored value with these names.
    settings.setChoices(TransportDB.Res.bs.name(), new String[][] { { TransportDB.Res.cp.name(), TransportDB.Res.hn.name(), TransportDB.Res.hm.name() }, { TransportDB.Res.cp.descr(), TransportDB.Res.hn.descr(), TransportDB.Res.hm.descr() } });

    settings.setChoices(TransportDB.Res.cu.name(), new String[][] { { TransportDB.Res.hr.name(), TransportDB.Res.hP.name() }, { TransportDB.Res.hr.descr(), TransportDB.Res.hP.descr() } });

    settings.setChoices(TransportDB.Res.B.name(), new String[][] { { TransportDB.Res.fE.name(), TransportDB.Res.eH.name() }, { TransportDB.Res.fE.descr(), TransportDB.Res.eH.descr() } });
  }

  public void setDefaults(FeatureSettings settings, ApplEnvironment env)
  {
    settings.setDefault(TransportDB.Var.fr.name(), "1[atm]");
    settings.setDefault(TransportDB.Var.fs.name(), "1[atm]");
    // With these defaults, bs is cp and cu is hr, so isPressure and isInletHr hold and fw equals
    // fr, 1 atm.
    settings.setDefault(TransportDB.Res.bs.name(), TransportDB.Res.cp.name());
    settings.setDefault(TransportDB.Res.cu.name(), TransportDB.Res.hr.name());
    settings.setDefault(TransportDB.Res.B.name(), TransportDB.Res.eH.name());
  }

  public void setupDependencies(FeatureSettings settings, ApplEnvironment env)
  {
    // This activator adds the condition that bs equals cp. It is used for the hr and hP groups.
    ParamActivator[] modeActivators = { new ParamActivator(TransportDB.Res.bs.name(), new String[] { TransportDB.Res.cp.name() }) };
    // Flow_properties is shown only when bs is cp or hm.
    settings.addDependency("Flow_properties", TransportDB.Res.bs.name(), new String[] { TransportDB.Res.cp.name(), TransportDB.Res.hm.name() }, false);

    settings.beginDependencies(TransportDB.Res.cu.name());
    settings.addDependency(TransportDB.Res.cu.name(), TransportDB.Res.bs.name(), new String[] { TransportDB.Res.cp.name() }, false);

    settings.beginDependencies(TransportDB.Res.hr.name());
    // The hr group needs cu set to hr, and through modeActivators also needs bs set to cp.
    settings.addDependency(TransportDB.Res.hr.name(), TransportDB.Res.cu.name(), new String[] { TransportDB.Res.hr.name() }, modeActivators, false);

    settings.beginDependencies(TransportDB.Res.hP.name());
    settings.addDependency(TransportDB.Res.hP.name(), TransportDB.Res.cu.name(), new String[] { TransportDB.Res.hP.name() }, modeActivators, false);

    settings.beginDependencies(TransportDB.Var.fq.name());
    // fq is active only when B is fE, and bx only when B is eH.
    settings.addDependency(TransportDB.Var.fq.name(), TransportDB.Res.B.name(), new String[] { TransportDB.Res.fE.name() }, false);
    settings.beginDependencies(TransportDB.Var.bx.name());
    settings.addDependency(TransportDB.Var.bx.name(), TransportDB.Res.B.name(), new String[] { TransportDB.Res.eH.name() }, false);

    // The hm card panel and B both appear only when bs is hm.
    settings.addDependency(TransportDB.Res.hm.name() + "_cpanel", TransportDB.Res.bs.name(), new String[] { TransportDB.Res.hm.name() }, false);

    settings.beginDependencies(TransportDB.Res.B.name());
    settings.addDependency(TransportDB.Res.B.name(), TransportDB.Res.bs.name(), new String[] { TransportDB.Res.hm.name() }, false);
  }

  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feat, ApplEnvironment env)
  {
    FeatureFlags ff = parseFlags(feat);

    Vector temp = new Vector();
    // The feature itself always comes first, and extra layers follow it.
    temp.add(this);
    if (ff.isCoupled) {
      // For hm, fq wins when it is active and B is fE. bx is used when it is active and B is eH.
      // Otherwise only this feature is returned.
      if ((feat.isActive(TransportDB.Var.fq.name())) && (feat.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.fE.name())))
      {
        temp.add(new TurbulenceBoundaryVariable(TransportDB.Var.fq, new Appl2Model.VarAssign[0]));
        temp.add(new AuxiliaryBoundaryFeature(false));
      } else if ((feat.isActive(TransportDB.Var.bx.name())) && (feat.getString(TransportDB.Res.B.name()).equals(TransportDB.Res.eH.name()))) {
        temp.add(new BoundaryVariableFeature(TransportDB.Var.bx));
      }
    } else if (ff.isHn) {
      // For hn, one auxiliary boundary feature is added without any boundary variable.
      temp.add(new AuxiliaryBoundaryFeature(false));
    }

    FeatureLayerBase[] ret = new FeatureLayerBase[temp.size()];
    // The array is sized to the vector, so toArray fills it and returns it.
    return (FeatureLayerBase[])temp.toArray(ret);
  }

  public AppModeNode[] getAppModeNodes(PhysicsFeature feat, ApplEnvironment env)
  {
    Vector temp = new Vector();
    temp.add(this);
    // fq is checked before bx. When either is active, only that one node is returned, without this
    // feature. The list holding this feature is returned only when neither is active.
    if (feat.isActive(TransportDB.Var.fq.name())) {
      return new AppModeNode[] { new TurbulenceBoundaryVariable(TransportDB.Var.fq, new Appl2Model.VarAssign[0]) };
    }

    if (feat.isActive(TransportDB.Var.bx.name())) {
      return new AppModeNode[] { new BoundaryVariableFeature(TransportDB.Var.bx) };
    }

    AppModeNode[] ret = new AppModeNode[temp.size()];
    return (AppModeNode[])temp.toArray(ret);
  }

  protected ChildFeatureNode[] getChildFeatures()
  {
    Vector temp = new Vector();
    temp.add(this);
    // Besides itself, the child list holds a standard feature reference named by
    // VariableDB.ApiRes.ap.
    temp.add(new StdFeatureRef(VariableDB.ApiRes.ap.name()));

    ChildFeatureNode[] ret = new ChildFeatureNode[temp.size()];
    return (ChildFeatureNode[])temp.toArray(ret);
  }

  protected FeatureFlags parseFlags(PhysicsFeature feat) {
    FeatureFlags ff = new FeatureFlags();
    // Enum constant names are unique, so at most one of isPressure, isHn and isCoupled is true.
    ff.isPressure = feat.getString(TransportDB.Res.bs.name()).equals(TransportDB.Res.cp.name());
    ff.isHn = feat.getString(TransportDB.Res.bs.name()).equals(TransportDB.Res.hn.name());
    ff.isCoupled = feat.getString(TransportDB.Res.bs.name()).equals(TransportDB.Res.hm.name());
    // The inlet flags require isPressure, and the distinct names hr and hP make them mutually
    // exclusive.
    ff.isInletHr = ((ff.isPressure) && (feat.getString(TransportDB.Res.cu.name()).equals(TransportDB.Res.hr.name())));

    ff.isInletHP = ((ff.isPressure) && (feat.getString(TransportDB.Res.cu.name()).equals(TransportDB.Res.hP.name())));

    return ff;
  }

  public StudyContributions getStudyContributions(StudyFeature study, PhysicsFeature feat, ApplEnvironment env)
  {
    StudyContributions ret = new StudyContributions();

    // The turbulence study step is added before the equation display, which ends with " = 0".
    ret.add(new TurbulenceStudyStep(env, study, feat));
    ret.add(EquationDisplay.create(env, false).append(" = 0"));

    return ret;
  }

  // Choices read from the feature settings
  protected static class FeatureFlags {
    /**
     * The flags are package-private and are filled only by parseFlags.
     */
    boolean isPressure;
    boolean isHn;
    boolean isCoupled;
    boolean isInletHr;
    boolean isInletHP;
  }
}
