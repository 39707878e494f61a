/*
 * Defines the poroelastic wave feature, which serves as its own child node, feature layer and mode
 * node, and pairs a fluid feature with a wave-model feature. defineVariables derives named
 * quantities from properties and settings: zeta with an optional Bessel correction, L, k_c, c_f,
 * u_f, two energy terms, a pressure stress tensor and, for one formulation option, three more
 * quantities. addWeakTerms reads c_f, a_0 and Var.j back by name to add a pressure-gradient term
 * and a damping term. The settings methods declare the properties, groups, options and conditions
 * that defineVariables later reads through pf. getStudyContributions renders the same relations as
 * LaTeX.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsFeatureBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.util.FixedDimension;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.solidacoustics.PoroelasticPressureTerm;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.license.LicenseType;

import java.util.List;
import java.util.Vector;

public class PoroelasticWaveEquations extends MultiphysicsFeatureBase implements FeatureLayerBase, ChildFeatureNode, AppModeNode {
  public PoroelasticWaveEquations(MultiphysicsMode mode) {
    super(PoroelasticDB.Res.o, mode, getPhysFeats(mode));
  }
  
  private static PhysicsFeatureBase[] getPhysFeats(final MultiphysicsMode mode) {
    return new PhysicsFeatureBase[] {new com.zentaria.solid.features.acoustic.FluidFeature(mode),	new com.zentaria.solid.features.sme.WaveModelFeature(mode)};
  }
  
  protected void collectChildFeatures(final List<ChildFeatureNode> feats) {
    // Any FeatureProperty not already in group Res.e is moved to group Res.w, so each inherited
    // property ends up in one of these two groups.
    for (final com.zentaria.applapi.util.FeatureProperty pfvar : com.zentaria.util.methods.Filters.ofType(feats, com.zentaria.applapi.util.FeatureProperty.class)) {
      if (!pfvar.getGroup().equals(PoroelasticDB.Res.e.name()))
        pfvar.setGroup(PoroelasticDB.Res.w);
    }
    // Drops the SolidChildNode entries, leaving the properties added below and this feature as the
    // solid-side children.
    for (final com.zentaria.solid.nodes.SolidChildNode pfvar : com.zentaria.util.methods.Filters.ofType(feats, com.zentaria.solid.nodes.SolidChildNode.class))
      feats.remove(pfvar);
    // Adds four properties: Var.e in Res.w, Var.r and Var.h in Res.e, and the matrix property
    // Var.a starting at 0 in Res.w. defineVariables reads Var.e, Var.r and Var.h as feature
    // variables and Var.a as the property rho_0.
    com.zentaria.applapi.util.FeatureProperty pfvar = new com.zentaria.applapi.util.FeatureProperty(PoroelasticDB.Var.e, new ResourceDataBase[0]);
    pfvar.setGroup(PoroelasticDB.Res.w);
    feats.add(pfvar);
    pfvar = new com.zentaria.applapi.util.FeatureProperty(PoroelasticDB.Var.r, new ResourceDataBase[0]);
    pfvar.setGroup(PoroelasticDB.Res.e);
    feats.add(pfvar);
    pfvar = new com.zentaria.applapi.util.FeatureProperty(PoroelasticDB.Var.h, new ResourceDataBase[0]);
    pfvar.setGroup(PoroelasticDB.Res.e);
    feats.add(pfvar);
    pfvar = new com.zentaria.applapi.util.MatrixFeatureProperty(PoroelasticDB.Var.a, PoroelasticDB.Res.m, new String[][]{{"0"}});
    pfvar.setGroup(PoroelasticDB.Res.w);
    feats.add(pfvar);
    feats.add(this);
  }
  
  protected void addModeNodes(final PhysicsFeature pf, final ApplEnvironment env, final List<AppModeNode> children) {
    children.add(this);
  }
  
  protected void collectFeatureLayers(final PhysicsFeature pf, final ApplEnvironment env, final List<FeatureLayerBase> feats) {
    // Replaces the SolidFeatureLayer entries with this feature as the layer.
    for (final FeatureLayerBase fl : com.zentaria.util.methods.Filters.ofType(feats, com.zentaria.solid.nodes.SolidFeatureLayer.class))
      feats.remove(fl);
    feats.add(this);
  }
  
  public LicenseType[] licenseRequirements() {
    // An empty array means the feature demands no license type.
    return new LicenseType[0];
  }
  
  protected void removeUnsupportedFeatures(final List<PhysicsFeatureBase> list, final MultiphysicsMode mode) {
    // Uses the same collect-then-remove pattern to drop features of type SolidDB.Res.ai and
    // SolidDB.Res.dB.
    final Vector el = new Vector();
    for (final PhysicsFeatureBase pfb : list) {
      if (pfb.getTypeName().equals(SolidDB.Res.ai.name()) || pfb.getTypeName().equals(SolidDB.Res.dB.name()))
        el.add(pfb);
    }
    list.removeAll(el);
  }
  
  public void defineVariables(final Appl2Model model, final ApplEnvironment env, final PhysicsFeature pf) {
    final PhysicalVariable u = model.physicalVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
    final Expression rho_0 = model.propertyVariable(ExprUtils.propertyName(pf, PoroelasticDB.Var.a), pf, model.variableInfo());
    final Expression e = model.variable(SolidDB.Var.aY);
    final Expression a_0 = model.propertyVariable(ExprUtils.propertyName(pf, PoroelasticDB.Var.l), pf, model.variableInfo());
    final Expression b = model.featureVariable(PoroelasticDB.Var.b, pf, new Appl2Model.VarAssign[0]);
    final Expression k_0 = model.featureVariable(PoroelasticDB.Var.r, pf, new Appl2Model.VarAssign[0]);
    final Expression c_V = model.variable(SolidDB.Var.cG);
    // n is a plain parameter; setDefaults gives it "2".
    final Expression n = model.parameter(PoroelasticDB.Var.n.name(), pf);
    Expression zeta = model.featureVariable(PoroelasticDB.Var.h, pf, new Appl2Model.VarAssign[0]);
    final Expression omega = model.variable(VariableDB.ApiVar.i);
    final Expression f = model.variable(VariableDB.ApiVar.g);
    final Expression chi = model.featureVariable(PoroelasticDB.Var.e, pf, new Appl2Model.VarAssign[0]);
    // These flags are used only for E_pot and E_kin: the variable is added, not plotted, and
    // marked as a right-hand side.
    final VariableInfo _var = model.variableInfo().add(true).doPlot(false).rightHandSide(true);
    // setupDependencies ties Var.c to Res.y having the value Res.d, while setDefaults sets Res.y
    // to Res.c. By default, zeta therefore stays uncorrected.
    if (pf.isActive(PoroelasticDB.Var.c.name())) {
      // Frequency-dependent correction of zeta built from Bessel functions
      final Expression nu = f.divide(model.propertyVariable(PoroelasticDB.Var.c.name(),  pf,model.variableInfo().doPlot(false)))
          .apply("sqrt");
      final Expression R = ExprFunctions.call("besselj", new Expression[] {new Expression("1"),nu.times("sqrt(-i)")})
          .times(
              "sqrt(-i)").negate().divide(
              ExprFunctions.call("besselj", new Expression[] {new Expression("0"),nu.times("sqrt(-i)")}));
      // DeltaK_B = nu^2 R / (4 (nu + 2iR)). It is stored as Var.d and multiplies zeta, so zetao
      // below holds the corrected value.
      final Expression DeltaK_B = nu.pow("2").times(R).divide(nu.plus(R.times("2*i")).times("4"));
      zeta = zeta.times(model.define(PoroelasticDB.Var.d, DeltaK_B, pf.selection(), new Appl2Model.VarAssign[0]));
    }
    final Expression zetao = model.define(PoroelasticDB.Var.i, zeta, pf.selection(), new Appl2Model.VarAssign[0]);
    // aa_0 = 1 / (b k_0 - (rho_0 - b)(rho_0 - 1) / c_V), stored as Var.g and reused as L. Example:
    // b=1, k_0=2, rho_0=1 makes the second term 0, so aa_0 = 1/2.
    final Expression aa_0 = b.times(k_0).minus(rho_0.minus(b).divide(c_V).times(rho_0.minus("1")))
        .inverse();
    final Expression L = model.define(PoroelasticDB.Var.g, aa_0, pf.selection(), new Appl2Model.VarAssign[0]);
    final Expression k = model.propertyVariable(ExprUtils.propertyName(pf, PoroelasticDB.Var.k), pf, model.variableInfo());
    // k_c = k + a_0 b, stored as Var.j. addWeakTerms reads Var.j back, and the study relations
    // show the same sum.
    final Expression k_c = model.define(PoroelasticDB.Var.j, k.plus(a_0.times(b)), pf.selection(), new Appl2Model.VarAssign[0]);
    // F = n a_0 / b + zeta / (omega chi). This is the same relation getStudyContributions renders, so
    // change both together.
    final Expression F = a_0.divide(b).times(n).plus(zetao.divide(omega).divide(chi));
    // c_f is stored under AcoDB.Var.aN, which is the name addWeakTerms uses to read it.
    final Expression c_f = model.define(AcoDB.Var.aN, F, pf.selection(), new Appl2Model.VarAssign[] {Appl2Model.VarAssign.f});
    // u_f = sqrt(L / c_f), stored as AcoDB.Var.u.
    final Expression u_f = L.times(c_f.inverse()).apply("sqrt");
    model.define(AcoDB.Var.u, u_f, pf.selection(), new Appl2Model.VarAssign[] {Appl2Model.VarAssign.f});
    // E_pot = -omega^2 rho_0 e and E_kin = -omega^2 a_0 u, both registered with the _var flags.
    final Expression E_pot = omega.pow("2").times(rho_0).times(e).negate();
    model.define(AcoDB.Var.aH, E_pot, pf.selection(), _var);
    final Expression E_kin = omega.pow("2").times(a_0).times(u).negate();
    model.define(AcoDB.Var.aG, E_kin, pf.selection(), _var);
    final Expression unit = ExprFunctions.identity(3, new SpaceDimension[] {new FixedDimension(3)});
    // Builds -rho_0 p times the 3x3 identity, where p is AcoDB.Var.aA, and stores it as tensor
    // SolidDB.Var.fj. Example: rho_0=2 and p=5 give -10 on each diagonal entry.
    final com.zentaria.applapi.variables.MatrixExpression sig0_var = com.zentaria.solid.util.SolidExpressions.toTensor(model,rho_0.times(model.variable(AcoDB.Var.aA)).times(
        unit).negate());
    model.define(SolidDB.Var.fj, sig0_var, pf.selection(), new Appl2Model.VarAssign[] {Appl2Model.VarAssign.d});
    // Runs only for Res.g, the first of the three Res.x options that finalizeSettings offers.
    if (pf.getString(PoroelasticDB.Res.x.name()).equals(PoroelasticDB.Res.g.name())) {
      final Expression c_S = model.variable(SolidDB.Var.cW);
      final Expression c = model.variable(SolidDB.Var.dv);
      // c_s = sqrt(c / (k_c - a_0^2 / c_f)).
      final Expression c_s = new Expression("1").divide(c).times(k_c.minus(a_0.pow("2").divide(c_f))).inverse().apply("sqrt");
      model.define(PoroelasticDB.Var.o, c_s, pf.selection(), new Appl2Model.VarAssign[0]);
      // rho_tilder = c_S + 2c + rho_0^2 L, and D = rho_0 L.
      final Expression rho_tilder = c_S.plus(c.times("2")).plus(rho_0.pow("2").times(L));
      final Expression D = rho_0.times(L);
      // With A = k_c c_f - a_0^2, B = k_c L - 2 D a_0 + c_f rho_tilder and C = L rho_tilder - D^2,
      // this gives X = (B^2 - 4AC) / A^2.
      final Expression X = k_c.times(L).minus(D.times("2").times(a_0)).plus(c_f.times(rho_tilder)).pow("2")
          .minus(
              k_c.times(c_f).minus(a_0.pow("2")).times("4").times(
                  L.times(rho_tilder).minus(D.pow("2")))).divide(
          k_c.times(c_f).minus(a_0.pow("2")).pow("2"));
      // Var.p takes the square root of B/(2A) - sqrt(X)/2, and Var.q below takes the plus branch.
      // Example: A=1, B=5, C=4 gives X=9, so Var.p = sqrt(1) = 1 and Var.q = sqrt(4) = 2.
      Expression c_1 = k_c.times(L).minus(D.times("2").times(a_0)).plus(c_f.times(rho_tilder))
          .divide(k_c.times(c_f).minus(a_0.pow("2")).times("2")).minus(X.apply("sqrt").divide("2"));
      model.define(PoroelasticDB.Var.p, c_1.apply("sqrt"), pf.selection(), new Appl2Model.VarAssign[0]);
      // c_1 is reassigned, so both branches share the same B and A expressions.
      c_1 = k_c.times(L).minus(D.times("2").times(a_0)).plus(c_f.times(rho_tilder))
          .divide(k_c.times(c_f).minus(a_0.pow("2")).times("2")).plus(X.apply("sqrt").divide("2"));
      model.define(PoroelasticDB.Var.q, c_1.apply("sqrt"), pf.selection(), new Appl2Model.VarAssign[0]);
    }
  }
  
  public void addWeakTerms(final Appl2Model model, final ApplEnvironment env, final PhysicsFeature pf) {
    final PhysicalVariable u_1 = model.physicalVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
    final Expression p_1 = model.variable(AcoDB.Var.aA);
    final Expression c_f = model.variable(AcoDB.Var.aN);
    final Expression a_0 = model.variable(PoroelasticDB.Var.l);
    final SpaceDimension[] sd = model.spaceDimensions();
    // For each space dimension, adds (a_0/c_f) times the derivative of p along that dimension,
    // dotted with the displacement test function, and then the damping term on the same selection.
    for (final SpaceDimension element : sd) {
      final Expression pressureTerm = a_0.divide(c_f).times(p_1.diff(element));
      model.addWeak(pressureTerm.dot(u_1.test()), pf.selection(), element);
      final Expression Dam = model.variable(SolidDB.Var.hG);
      // Var.j is k_c from defineVariables, so the factor is -(k_c - a_0^2/c_f) times
      // SolidDB.Var.hG. That bracket is the left side rendered in getStudyContributions.
      Expression dampedTerm = model.variable(PoroelasticDB.Var.j).minus(a_0.pow("2").divide(c_f)).negate().times(Dam).dot(u_1.test());
      // The damping term is scaled only when the environment reports scaling; the pressure term
      // never is.
      if (com.zentaria.solid.util.SolidExpressions.hasScaling(env))
        dampedTerm = dampedTerm.times(com.zentaria.solid.util.SolidExpressions.scaling(model, env, pf));
      model.addWeak(dampedTerm, pf.selection(), element);
    }
  }
  
  /**
   * Left empty, so this feature defines no boundary variables.
   */
  public void defineBoundaryVariables(final Appl2Model model, final ApplEnvironment env, final PhysicsFeature pf) {
  }
  
  /**
   * All three conditions point at AcoDB.Res.X with value Res.h. That is the only value
   * finalizeSettings allows and the default setDefaults sets.
   */
  public void setupDependencies(final FeatureSettings def, final ApplEnvironment env) {
    def.addCondition(PoroelasticDB.Res.h.name(), AcoDB.Res.X.name(), new String[] {PoroelasticDB.Res.h.name()}, false);
    def.addCondition("fluid", AcoDB.Res.X.name(), new String[] {PoroelasticDB.Res.h.name()}, false);
    def.addCondition("solid", AcoDB.Res.X.name(), new String[] {PoroelasticDB.Res.h.name()}, false);
    // Var.c is conditioned on Res.y taking the value Res.d, which defineVariables checks through
    // isActive.
    def.addCondition(PoroelasticDB.Var.c.name(), PoroelasticDB.Res.y.name(),
        new String[] {PoroelasticDB.Res.d.name()}, false);
  }
  
  public void setDefaults(final FeatureSettings def, final ApplEnvironment env) {
    def.setDefault(SolidDB.Res.bh.name(), SolidDB.Res.bj.name());
    // The default n of 2 feeds the n a_0 / b term of c_f.
    def.setDefault(PoroelasticDB.Var.n.name(), "2");
    def.setDefault(AcoDB.Res.X.name(), PoroelasticDB.Res.h.name());
    def.setDefault(PoroelasticDB.Res.y.name(), PoroelasticDB.Res.c.name());
  }
  
  public void setupGroups(final FeatureSettings def, final ApplEnvironment env) {
    // The group names Res.h, "fluid" and "solid" match the first arguments of the first three
    // conditions in setupDependencies.
    def.addGroup(PoroelasticDB.Res.h.name(),
        new String[] {PoroelasticDB.Var.h.name(),PoroelasticDB.Var.l.name()});
    def.addGroup("fluid", new String[] {PoroelasticDB.Res.e.name(), PoroelasticDB.Var.r.name()});
    def.addGroup("solid",
        new String[] {PoroelasticDB.Res.w.name(),PoroelasticDB.Var.k.name(),PoroelasticDB.Var.e.name(),PoroelasticDB.Var.b.name(),PoroelasticDB.Var.a.name(),PoroelasticDB.Var.n.name()});
  }
  
  public void defineParams(final FeatureSettings fs, final ApplEnvironment env) {
    fs.addProperty(SolidDB.Res.dh.name());
    // Declares Res.x and Res.y, whose options and allowed values finalizeSettings fills in.
    fs.addProperty(PoroelasticDB.Res.x.name(), PoroelasticDB.Res.x.descr());
    fs.addProperty(PoroelasticDB.Res.y.name(), PoroelasticDB.Res.y.descr());
    fs.addProperty(PoroelasticDB.Var.c);
  }
  
  public void finalizeSettings(final FeatureSettings propertymap, final ApplEnvironment env) {
    // The first row holds the option names and the second their descriptions. Of these options,
    // only Res.g makes defineVariables define Var.o, Var.p and Var.q.
    propertymap.setOptions(PoroelasticDB.Res.x.name(), new String[][] {
        {PoroelasticDB.Res.g.name(),PoroelasticDB.Res.i.name(),PoroelasticDB.Res.b.name()},
        {PoroelasticDB.Res.g.descr(),PoroelasticDB.Res.i.descr(),PoroelasticDB.Res.b.descr()}});
    propertymap.setAllowedValues(AcoDB.Res.X.name(), new PoroelasticDB.Res[] {PoroelasticDB.Res.h});
    propertymap.setAllowedValues(AcoDB.Res.y.name(), new AcoDB.Res[] {AcoDB.Res.W});
    propertymap.setAllowedValues(PoroelasticDB.Res.y.name(), new PoroelasticDB.Res[] {PoroelasticDB.Res.c,PoroelasticDB.Res.d});
  }
  
  public StudyContributions getStudyContributions(final StudyFeature sf, final PhysicsFeature pf, final ApplEnvironment env) {
    final StudyContributions addTo = new StudyContributions();
    // The left side renders (k_c - a_0^2 / c_f) and the right side renders + (a_0 / c_f) grad p.
    // These mirror the damping and pressure terms that addWeakTerms adds.
    addTo.add(new com.zentaria.solid.equations.terms.EquationTerm(env, pf, sf, true, false, false) {
      protected String buildLeftSideLatex() {
        return new com.zentaria.applapi.LatexBuilder("\\left (").append(
            String.valueOf(PoroelasticDB.Var.j.symbol()) + " - ").frac(
            String.valueOf(PoroelasticDB.Var.l.symbol()) + "^2",
            AcoDB.Var.aN.symbol()).append("\\right ) \\,").toString();
      }
      
      protected com.zentaria.applapi.LatexBuilder buildRightSideLatex(final ApplEnvironment env) {
        final String p_Name = com.zentaria.applapi.LatexBuilder.symbolOf(env,
            PhysicalQuantityID.PRESSURE, false);
        final com.zentaria.applapi.LatexBuilder conv_latex = new com.zentaria.applapi.LatexBuilder(" + ");
        conv_latex.beginGroup().frac(PoroelasticDB.Var.l.symbol(), AcoDB.Var.aN.symbol())
            .append(new com.zentaria.applapi.LatexBuilder().gradient(p_Name)).endGroup();
        return conv_latex;
      }
    });
    // Renders the relations k_c = k + b a_0 and c_f = n a_0 / b + zeta / (omega chi), matching the
    // definitions in defineVariables.
    final com.zentaria.applapi.LatexBuilder relations = new com.zentaria.applapi.LatexBuilder();
    relations.append(
        String.valueOf(PoroelasticDB.Var.j.symbol()) + " = "
            + PoroelasticDB.Var.k.symbol() + " + ").append(
        PoroelasticDB.Var.b.symbol()).append(PoroelasticDB.Var.l.symbol()).newLine()
        .append(String.valueOf(AcoDB.Var.aN.symbol()) + " = ").frac(
        String.valueOf(PoroelasticDB.Var.n.symbol()) + " "
            + PoroelasticDB.Var.l.symbol(),
        PoroelasticDB.Var.b.symbol()).append(" + ").frac(
        PoroelasticDB.Var.h.symbol(), String.valueOf(VariableDB.ApiVar.i.symbol()) + " "
        + PoroelasticDB.Var.e.symbol());
    addTo.add(relations);
    addTo.add(new PoroelasticPressureTerm(sf, pf, env));
    addTo.add(new com.zentaria.solid.equations.terms.StressTerm(sf, pf, env));
    addTo.add(new PoroacousticPressureEquations(sf, pf, env));
    return addTo;
  }
}
