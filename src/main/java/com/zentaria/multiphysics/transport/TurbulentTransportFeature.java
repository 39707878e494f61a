/*
 * Builds one boundary condition for a transport interface: it prescribes a Mach number plus
 * pressure and temperature, turns them into a boundary gas state, and adds flux contributions over
 * the feature selection. The settings methods (defineParams, setupGroups, finalizeSettings,
 * setDefaults, setupDependencies) declare the inputs, lay out their UI groups, fill the option
 * lists and set which inputs are shown. getExtraFeatures and getAppModeNodes read the RANS model
 * from a HeatTransferChecker kept in the environment under the hX property, and attach turbulence
 * companions to match. defineVariables uses readFlags to choose between defining the prescribed
 * state directly and blending it with the interior state along characteristic waves. It always
 * publishes the results under the variable names iE, gA, hQ and fw.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplFeatureBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.stdfeatures.StdFeatureRef;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.SpaceDimension;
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
import com.zentaria.transport.checks.HeatTransferChecker;
import com.zentaria.transport.features.flow.TransportInitFeature;
import com.zentaria.transport.features.flow.TurbulenceDampingTerm;
import com.zentaria.transport.features.flow.TurbulenceModelFeature;
import com.zentaria.transport.study.TurbulenceStudyStep;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TransportExpressions;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.license.LicenseType;

import java.util.Vector;

public class TurbulentTransportFeature extends ApplFeatureBase implements FeatureLayerBase, ChildFeatureNode, AppModeNode
{
  public TurbulentTransportFeature(MultiphysicsMode mode)
  {
    super(TransportDB.Res.cl, mode);
  }

  /**
   * Returns one index, one below the environment's largest space dimension, so the feature lives
   * on entities of dimension sDimMax - 1.
   */
  protected int[] getSDimIndex(ApplEnvironment env, int dim)
  {
    return new int[] { env.getSDimMax() - 1 };
  }

  public DomainType[] getDomainTypes(int dim, ApplEnvironment env)
  {
    return new DomainType[] { DomainType.f };
  }

  public IApplFeature.Type getType()
  {
    return IApplFeature.Type.EXCLUSIVE;
  }

  public LicenseType[] licenseRequirements()
  {
    return new LicenseType[] { LicenseType.h };
  }

  /**
   * Always returns TransportInitFeature (tied to iE) and this feature. It adds one turbulence
   * companion depending on the RANS model. If the environment has no hX property, the model stays
   * NONE and only those two are returned.
   */
  public FeatureLayerBase[] getExtraFeatures(PhysicsFeature feature, ApplEnvironment env)
  {
    Vector features = new Vector();
    features.add(new TransportInitFeature(false, TransportDB.Var.iE));
    features.add(this);

    TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;

    if (env.hasProp(TransportDB.Res.hX.name())) {
      ransModel = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).getRansModel(env);
    }

    // K_EPSILON adds a TurbulenceModelFeature named after the cl resource, SPALART_ALLMARAS adds a
    // TurbulenceDampingTerm, and any other model adds nothing.
    switch (ransModel)
    {
    case K_EPSILON:
      features.add(new TurbulenceModelFeature(TransportDB.Res.cl.name()));
      break;
    case SPALART_ALLMARAS:
      features.add(new TurbulenceDampingTerm());
      break;
    default:
      break;
    }

    return (FeatureLayerBase[])features.toArray(new FeatureLayerBase[features.size()]);
  }

  /**
   * Adds two boundary contributions: a pressure/temperature flux built from the model's velocity,
   * pressure and temperature, and the flux that TransportExpressions.boundaryFlux builds from hQ.
   */
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    LocalSelection selection = feature.selection();
    VariableInfo info = model.variableInfo().doPlot(false);

    PhysicalVariable velocity = model.getPhysicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
    PhysicalVariable pressure = model.getPhysicalVariable(PhysicalQuantityID.PRESSURE, new String[0]);
    PhysicalVariable temperature = model.getPhysicalVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);

    // If any of the three physical quantities is not present in the model, nothing at all is
    // contributed, including the boundaryFlux term further down.
    if ((velocity == null) || (pressure == null) || (temperature == null))
    {
      return;
    }

    Expression enthalpyFactor = model.getVariable(HeatDB.Var.cN);
    Expression enthalpyDerivative = model.getVariable(HeatDB.Var.eH);

    Expression gasConstant = model.getVariable(PhysicsDB.Var.ac);

    Expression normal = model.getApiVariable(VariableDB.ApiVar.a, "mesh", feature.selection());

    // The jb term is (u·n)/(R·T) · cN · |p|, using the mesh normal from the feature selection.
    Expression fluxExpr = velocity.dot(normal).div(gasConstant).div(temperature).times(enthalpyFactor).times(pressure.absolute());

    Expression fluxVar = model.defineVariable(TransportDB.Var.jb, fluxExpr, selection, info);

    // The jc term is -((p·u)·n)/(R·T²) · eH · |p|. Its T² denominator and eH factor make it the
    // temperature-derivative counterpart of jb.
    Expression derivExpr = pressure.times(velocity).dot(normal).negate().div(gasConstant).div(temperature.powConst("2")).times(enthalpyDerivative).times(pressure.absolute());

    Expression derivVar = model.defineVariable(TransportDB.Var.jc, derivExpr, selection, info);

    // jb and jc are defined as named variables first, so they can be inspected on their own, and
    // then added as a single summed contribution.
    model.addContribution(fluxVar.plus(derivVar), selection, new boolean[] { true });

    Expression boundaryExpr = TransportExpressions.boundaryFlux(model, env, feature, TransportDB.Var.hQ);
    model.addContribution(boundaryExpr, feature.selection(), new boolean[] { true });
  }

  public void postProcess(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
  }

  /**
   * Lists this feature itself together with a standard feature reference looked up by the ap
   * resource name.
   */
  protected ChildFeatureNode[] getChildFeatures()
  {
    Vector children = new Vector();
    children.add(this);
    children.add(new StdFeatureRef(VariableDB.ApiRes.ap.name()));
    return (ChildFeatureNode[])children.toArray(new ChildFeatureNode[children.size()]);
  }

  public void defineParams(FeatureSettings settings, ApplEnvironment env)
  {
    // dU is the Mach number that defineVariables reads. fr/hN and fs/hO are the two
    // pressure/temperature pairs, one of which is selected through cu.
    settings.addParam(TransportDB.Var.dU).singleCard();

    settings.addParam(TransportDB.Var.fr);
    settings.addParam(TransportDB.Var.fs);

    settings.addParam(TransportDB.Var.hN);
    settings.addParam(TransportDB.Var.hO);

    settings.addProperty(TransportDB.Res.bs.name(), TransportDB.Res.bs.descr());
    settings.addProperty(TransportDB.Res.cu.name(), TransportDB.Res.cu.descr());
    settings.addProperty(TransportDB.Res.bt.name(), TransportDB.Res.bt.descr()).singleCard();
    // eU is a single-card, vector-valued direction. It is used only when bt selects aq, and then
    // it replaces the normal in the Mach vector.
    settings.addParam(TransportDB.Var.eU).singleCard().annotate().vectorValued().done();

    settings.addProperty(TransportDB.Res.ge.name(), TransportDB.Res.ge.descr());

    // cI and dN form the gY input pair and cS and bc form the gZ pair. The ge property chooses
    // between the two pairs in setupGroups and setupDependencies.
    settings.addParam(TransportDB.Var.cI);
    settings.addParam(TransportDB.Var.dN);
    settings.addParam(TransportDB.Var.cS);
    settings.addParam(TransportDB.Var.bc);
    settings.addParam(TransportDB.Var.eX).singleCard();
  }

  /**
   * Groups must exist before the groups that contain them. That is why hr and hP are declared
   * before the cu card panel, and the gY and gZ groups before kepsinput_cpanel.
   */
  public void setupGroups(FeatureSettings settings, ApplEnvironment env)
  {
    settings.addGroup(TransportDB.Res.bs.descr(), new String[] { TransportDB.Res.bs.name() }).section();

    // The hr card holds fr and hN, and the hP card holds fs and hO. The cu card panel below shows
    // whichever card cu currently names.
    settings.addGroup(TransportDB.Res.hr.name(), new String[] { TransportDB.Var.fr.name(), TransportDB.Var.hN.name() });

    settings.addGroup(TransportDB.Res.hP.name(), new String[] { TransportDB.Var.fs.name(), TransportDB.Var.hO.name() });

    settings.addGroup(TransportDB.Res.cu.name() + "_cpanel", new String[] { TransportDB.Res.hr.name(), TransportDB.Res.hP.name() }).cardPanel();

    settings.addGroup("Flow_properties", new String[] { TransportDB.Res.cu.name(), TransportDB.Res.cu.name() + "_cpanel", TransportDB.Var.dU.name(), TransportDB.Res.bt.name(), TransportDB.Var.eU.name() }).section();

    settings.addGroup(TransportDB.Res.gZ.name() + "_group", new String[] { TransportDB.Var.cS.name(), TransportDB.Var.bc.name() });

    settings.addGroup(TransportDB.Res.gY.name() + "_group", new String[] { TransportDB.Var.cI.name(), TransportDB.Var.dN.name() });

    settings.addGroup("kepsinput_cpanel", new String[] { TransportDB.Res.gZ.name() + "_group", TransportDB.Res.gY.name() + "_group" }).cardPanel();

    // The ge frame holds the ge selector together with the card panel that switches between the gY
    // and gZ input groups.
    settings.addGroup(TransportDB.Res.ge.name() + "_group", new String[] { TransportDB.Res.ge.name(), "kepsinput_cpanel" }).frame();

    settings.addGroup(TransportDB.Res.hY.descr(), new String[] { TransportDB.Res.ge.name() + "_group", TransportDB.Var.eX.name() }).section();
  }

  public void finalizeSettings(FeatureSettings settings, ApplEnvironment env)
  {
    // Each options array has two rows: the first row holds option names and the second holds their
    // display descriptions, in matching order.
    settings.setOptions(TransportDB.Res.bs.name(), new String[][] { { TransportDB.Res.Q.name(), TransportDB.Res.hn.name() }, { TransportDB.Res.Q.descr(), TransportDB.Res.hn.descr() } });

    settings.setOptions(TransportDB.Res.cu.name(), new String[][] { { TransportDB.Res.hr.name(), TransportDB.Res.hP.name() }, { TransportDB.Res.hr.descr(), TransportDB.Res.hP.descr() } });

    settings.setOptions(TransportDB.Res.bt.name(), new String[][] { { TransportDB.Res.eE.name(), VariableDB.ApiRes.aq.name() }, { TransportDB.Res.eE.descr(), VariableDB.ApiRes.aq.descr() } });

    settings.setOptions(TransportDB.Res.ge.name(), new String[][] { { TransportDB.Res.gY.name(), TransportDB.Res.gZ.name() }, { TransportDB.Res.gY.descr(), TransportDB.Res.gZ.descr() } });
  }

  public void setDefaults(FeatureSettings settings, ApplEnvironment env)
  {
    // With Mach 1.5 and γ = 1.4, the hP branch of defineVariables divides hO by 1 + 0.2·2.25 =
    // 1.45, and divides fs by 1.45^3.5.
    settings.setDefault(TransportDB.Var.dU.name(), "1.5");

    settings.setDefault(TransportDB.Var.fr.name(), "1[atm]");
    settings.setDefault(TransportDB.Var.fs.name(), "1[atm]");

    settings.setDefault(TransportDB.Var.hN.name(), "273.15[K]");
    settings.setDefault(TransportDB.Var.hO.name(), "273.15[K]");

    settings.setDefault(TransportDB.Res.bs.name(), TransportDB.Res.Q.name());
    settings.setDefault(TransportDB.Res.cu.name(), TransportDB.Res.hr.name());
    settings.setDefault(TransportDB.Res.bt.name(), TransportDB.Res.eE.name());

    // These values only seed the gY and gZ input pairs. ge defaults to gY, so cI and dN are shown
    // first.
    settings.setDefault(TransportDB.Var.cI.name(), "0.05");
    settings.setDefault(TransportDB.Var.dN.name(), "0.01[m]");
    settings.setDefault(TransportDB.Var.cS.name(), "0.005[m^2/s^2]");
    settings.setDefault(TransportDB.Var.bc.name(), "0.005[m^2/s^3]");

    settings.setDefault(TransportDB.Res.ge.name(), TransportDB.Res.gY.name());

    // The default for eX is an expression equal to three times eV, qualified with this application
    // mode's identifier prefix.
    String identifier = env.getModelApplMode().identifierDot();
    settings.setDefault(TransportDB.Var.eX.name(), 3 + "*" + identifier + TransportDB.Var.eV.name());
  }

  /**
   * Rules for when each setting is active. cu and dU depend on bs being Q or hn, the hr and hP
   * cards depend on cu, and eU depends on bt being aq.
   */
  public void setupDependencies(FeatureSettings settings, ApplEnvironment env)
  {
    ParamActivator[] modeActivators = { new ParamActivator(TransportDB.Res.bs.name(), new String[] { TransportDB.Res.Q.name(), TransportDB.Res.hn.name() }) };

    settings.activateBy(env, TransportDB.Res.cu.name(), modeActivators[0], false);
    settings.activateOn(env, TransportDB.Var.dU.name(), TransportDB.Res.bs.name(), new String[] { TransportDB.Res.hn.name(), TransportDB.Res.Q.name() }, false);

    // activateOnAll combines the cu choice with modeActivators, so each card is active only while
    // bs is also Q or hn.
    settings.activateOnAll(TransportDB.Res.hr.name(), TransportDB.Res.cu.name(), new String[] { TransportDB.Res.hr.name() }, modeActivators, false);

    settings.activateOnAll(TransportDB.Res.hP.name(), TransportDB.Res.cu.name(), new String[] { TransportDB.Res.hP.name() }, modeActivators, false);

    settings.activateWhen(TransportDB.Var.eU.name(), TransportDB.Res.bt.name(), new String[] { VariableDB.ApiRes.aq.name() }, false);

    // These activators refer to selections made in another feature, named by hW and hU and keyed
    // by hX. That lets the turbulence inputs appear only for the matching turbulence choices.
    ParamActivator[] sectionActivators = { new ParamActivator(TransportDB.Res.hW.name(), new String[] { TransportDB.Res.fY.name(), TransportDB.Res.gN.name() }, TransportDB.Res.hX.name()) };

    ParamActivator[] turbulenceInputActivators = { new ParamActivator(TransportDB.Res.hU.name(), new String[] { TransportDB.Res.cW.name(), TransportDB.Res.dE.name() }, TransportDB.Res.hX.name()) };

    ParamActivator[] scaleActivators = { new ParamActivator(TransportDB.Res.hU.name(), new String[] { TransportDB.Res.gN.name() }, TransportDB.Res.hX.name()) };

    settings.activateBy(env, TransportDB.Res.ge.name() + "_group", turbulenceInputActivators[0], false);
    settings.activateOn(env, TransportDB.Res.gY.name() + "_group", TransportDB.Res.ge.name(), new String[] { TransportDB.Res.gY.name() }, false);

    settings.activateOn(env, TransportDB.Res.gZ.name() + "_group", TransportDB.Res.ge.name(), new String[] { TransportDB.Res.gZ.name() }, false);

    // eX is shown only when hU is gN, which is narrower than the cW/dE condition that controls the
    // whole ge group.
    settings.activateBy(env, TransportDB.Var.eX.name(), scaleActivators[0], false);
    settings.activateBy(env, TransportDB.Res.hY.descr(), sectionActivators[0], false);
  }

  /**
   * Mirrors getExtraFeatures, but only K_EPSILON adds a node here. SPALART_ALLMARAS adds no
   * app-mode node.
   */
  public AppModeNode[] getAppModeNodes(PhysicsFeature feature, ApplEnvironment env)
  {
    Vector models = new Vector();
    models.add(this);

    TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;

    if (env.hasProp(TransportDB.Res.hX.name())) {
      ransModel = ((HeatTransferChecker)env.getProp(TransportDB.Res.hX.name())).getRansModel(env);
    }

    if (ransModel == TurbModelEnum.RANSModel.K_EPSILON) {
      models.add(new TurbulenceModelFeature(TransportDB.Res.cl.name()));
    }

    return (AppModeNode[])models.toArray(new AppModeNode[models.size()]);
  }

  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
  {
    TurbulenceFlags flags = readFlags(feature);
    VariableInfo info = model.variableInfo().doPlot(false);

    LocalSelection selection = feature.selection();

    SpaceDimension sDim = env.getSDim(model.getGeometry());
    Expression one = new Expression("1");
    Expression half = new Expression("0.5");

    Expression normal = model.getApiVariable(VariableDB.ApiVar.a, "mesh", feature.selection());
    Expression gamma = model.getVariable(PhysicsDB.Var.v);
    Expression gasConstant = model.getVariable(PhysicsDB.Var.ac);

    new Expression("0");
    // This Mach number is scaled either by the unit eU direction or by the mesh normal. For
    // example, M = 1.5 with a unit normal gives a Mach vector of length 1.5 pointing opposite the
    // normal.
    Expression mach = model.getParameter(TransportDB.Var.dU.name(), feature, info);

    Expression machVector;
    if (flags.useAqTime) {
      Expression direction = model.getParameter(TransportDB.Var.eU.name(), feature, info);
      // Dividing eU by its magnitude makes only its direction count, so its length does not change
      // the speed.
      machVector = mach.times(direction).div(direction.magnitude());
    } else {
      machVector = mach.times(normal).negate();
    }

    new Expression("0");
    new Expression("0");

    Expression temperature;
    Expression pressure;

    // When cu is hr, hN and fr are taken directly as static temperature and pressure. Otherwise
    // the total values hO and fs are converted with the isentropic relations and stored under the
    // same names, hN and fr.
    if (feature.getString(TransportDB.Res.cu.name()).equals(TransportDB.Res.hr.name()))
    {
      temperature = model.getParameter(TransportDB.Var.hN.name(), feature, info);
      pressure = model.getParameter(TransportDB.Var.fr.name(), feature, info);
    } else {
      Expression staticTemperature = model.getParameter(TransportDB.Var.hO.name(), feature, info).div(one.plus(mach.powConst("2").times(gamma.minus(one)).times(half)));

      // The pressure ratio is the temperature ratio raised to γ/(γ-1). For γ = 1.4 that exponent
      // is 3.5.
      Expression staticPressure = model.getParameter(TransportDB.Var.fs.name(), feature, info).div(one.plus(mach.powConst("2").times(gamma.minus(one)).times(half)).pow(gamma.div(gamma.minusConst("1"))));

      temperature = model.defineVariable(TransportDB.Var.hN, staticTemperature, selection, info);
      pressure = model.defineVariable(TransportDB.Var.fr, staticPressure, selection, info);
    }

    // The speed of sound is sqrt(γ·R·T + eps), where eps keeps the square-root argument above
    // zero. For T = 0 it stays finite instead of being exactly zero.
    Expression soundSpeed = gamma.times(gasConstant).times(temperature).plusConst("eps").apply("sqrt");
    Expression density = pressure.div(gasConstant).div(temperature);

    // The velocity is the Mach vector times the speed of sound. M = 1.5 with c = 340 m/s gives 510
    // m/s.
    Expression velocity = machVector.times(soundSpeed);

    // Only one of useHnMode and useQMode is true for a given bs value. If bs matches neither
    // option, no boundary state is defined here.
    if (flags.useHnMode)
    {
      Expression velocityVar = model.defineVariable(TransportDB.Var.iE, velocity, selection, info);
      model.defineVariable(TransportDB.Var.jt, velocityVar.magnitude(), selection, info);
      model.defineVariable(TransportDB.Var.gA, density, selection, info);
      model.defineVariable(TransportDB.Var.hQ, temperature, selection, info);
      model.defineVariable(TransportDB.Var.fw, pressure, selection, info);
    }

    if (flags.useQMode) {
      Expression velocityVar = model.defineVariable(TransportDB.Var.iF, velocity, selection, info);
      model.defineVariable(TransportDB.Var.jt, velocityVar.magnitude(), selection, info);
      Expression[] velocityComponents = ExprFunctions.components(velocityVar);

      // cF, gz and ak supply the interior pressure, density and speed of sound used in the
      // blending below.
      Expression interiorPressure = model.getVariable(HeatDB.Var.cF);
      Expression interiorDensity = model.getVariable(TransportDB.Var.gz);
      Expression interiorSoundSpeed = model.getVariable(TransportDB.Var.ak);

      PhysicalVariable interiorVelocity = model.getPhysicalVariable(PhysicalQuantityID.VELOCITY, new String[0]);
      Expression[] interiorComponents = ExprFunctions.components(interiorVelocity);

      // Averages of the prescribed and the interior state
      Expression avgVelocity = new Expression("0.5").times(velocityVar.plus(interiorVelocity));
      Expression avgSoundSpeed = new Expression("0.5").times(soundSpeed.plus(interiorSoundSpeed));
      Expression avgDensity = new Expression("0.5").times(density.plus(interiorDensity));

      Expression nx = ExprFunctions.components(normal)[0];
      Expression ny = ExprFunctions.components(normal)[1];
      Expression nz = ExprFunctions.components(normal)[2];

      // tangentNorm is the length of the normal's x-y part. It rotates the tangential velocity
      // into a frame aligned with the normal.
      Expression tangentNorm = nx.powConst("2").plus(ny.powConst("2")).apply("sqrt").apply("nojac");

      Expression normalNorm = normal.norm().apply("nojac");
      Expression tolerance = new Expression("eps").apply("sqrt");

      // When the normal lies almost along z, tangentNorm falls below sqrt(eps). cos is then set to
      // 1 and sin to 0 so nothing is divided by zero.
      Expression cosAngle = ExprFunctions.call("if", new Expression[] { tangentNorm.compare("<", tolerance), new Expression("1"), nx.div(tangentNorm) });

      Expression sinAngle = ExprFunctions.call("if", new Expression[] { tangentNorm.compare("<", tolerance), new Expression("0"), ny.div(tangentNorm) });

      // The normal is not assumed to have unit length, so the sound speed is scaled by |n| before
      // being added to u·n, giving the two acoustic speeds.
      Expression normalVelocity = avgVelocity.dot(normal);
      Expression outgoingSpeed = normalVelocity.plus(avgSoundSpeed.times(normalNorm));
      Expression incomingSpeed = normalVelocity.minus(avgSoundSpeed.times(normalNorm));

      // Characteristic amplitudes, taken from the prescribed or the interior state depending on the wave direction
      Expression entropyWave = ExprFunctions.call("if", new Expression[] { normalVelocity.compare("<", new Expression("0")), density.minus(pressure.div(avgSoundSpeed.powConst("2"))), interiorDensity.minus(interiorPressure.div(avgSoundSpeed.powConst("2"))) });

      // Both shear amplitudes follow the entropy wave's rule: with u·n < 0 they come from the
      // prescribed velocity, otherwise from the interior velocity. For n = (1,0,0), shear1 is the
      // y component and shear2 is the z component.
      Expression shearWave1 = ExprFunctions.call("if", new Expression[] { normalVelocity.compare("<", new Expression("0")), cosAngle.times(velocityComponents[1]).minus(sinAngle.times(velocityComponents[0])), cosAngle.times(interiorComponents[1]).minus(sinAngle.times(interiorComponents[0])) });

      Expression shearWave2 = ExprFunctions.call("if", new Expression[] { normalVelocity.compare("<", new Expression("0")), tangentNorm.times(velocityComponents[2]).minus(nz.times(cosAngle.times(velocityComponents[0]).plus(sinAngle.times(velocityComponents[1])))).div(normalNorm), tangentNorm.times(interiorComponents[2]).minus(nz.times(cosAngle.times(interiorComponents[0]).plus(sinAngle.times(interiorComponents[1])))).div(normalNorm) });

      // The plus acoustic amplitude uses the prescribed state when u·n + c|n| < 0, and the minus
      // amplitude when u·n - c|n| < 0. Otherwise each uses the interior state.
      Expression acousticPlus = ExprFunctions.call("if", new Expression[] { outgoingSpeed.compare("<", new Expression("0")), half.times(avgDensity.times(normal.dot(velocityVar)).div(avgSoundSpeed).div(normalNorm).plus(pressure.div(avgSoundSpeed.powConst("2")))), half.times(avgDensity.times(normal.dot(interiorVelocity)).div(avgSoundSpeed).div(normalNorm).plus(interiorPressure.div(avgSoundSpeed.powConst("2")))) });

      Expression acousticMinus = ExprFunctions.call("if", new Expression[] { incomingSpeed.compare("<", new Expression("0")), half.times(avgDensity.times(normal.dot(velocityVar)).div(avgSoundSpeed).div(normalNorm).negate().plus(pressure.div(avgSoundSpeed.powConst("2")))), half.times(avgDensity.times(normal.dot(interiorVelocity)).div(avgSoundSpeed).div(normalNorm).negate().plus(interiorPressure.div(avgSoundSpeed.powConst("2")))) });

      Expression entropyVar = model.defineVariable(TransportDB.Var.kf, entropyWave, selection, info);

      Expression shear1Var = model.defineVariable(TransportDB.Var.kg, shearWave1, selection, info);

      Expression shear2Var = model.defineVariable(TransportDB.Var.kh, shearWave2, selection, info);

      Expression acousticPlusVar = model.defineVariable(TransportDB.Var.ki, acousticPlus, selection, info);

      Expression acousticMinusVar = model.defineVariable(TransportDB.Var.kj, acousticMinus, selection, info);

      // Density is entropy + A+ + A-. Pressure is c²(A+ + A-), because the velocity parts of A+
      // and A- cancel, leaving p/c². Since the entropy wave is ρ - p/c², the sum gives back ρ.
      // Temperature then follows from the ideal gas law as p/(R·ρ).
      Expression boundaryDensity = entropyVar.plus(acousticPlusVar).plus(acousticMinusVar);
      Expression boundaryPressure = avgSoundSpeed.powConst("2").times(acousticPlusVar.plus(acousticMinusVar));
      Expression boundaryTemperature = boundaryPressure.div(gasConstant).div(boundaryDensity);

      // Rebuilds the velocity from the amplitudes. For n = (1,0,0) (cos 1, sin 0, |n| 1) it gives
      // x = c/ρ·(A+ - A-), y = shear1 and z = shear2.
      Expression characteristicVelocity = new Expression(sDim, null, new String[] { sinAngle.times(shear1Var).negate().minus(cosAngle.times(nz).times(shear2Var).minus(nx.times(avgSoundSpeed).div(avgDensity).times(acousticPlusVar.minus(acousticMinusVar))).div(normalNorm)).toString(), cosAngle.times(shear1Var).minus(sinAngle.times(nz).times(shear2Var).minus(ny.times(avgSoundSpeed).div(avgDensity).times(acousticPlusVar.minus(acousticMinusVar))).div(normalNorm)).toString(), shear2Var.times(tangentNorm).plus(avgSoundSpeed.div(avgDensity).times(nz).times(acousticPlusVar.minus(acousticMinusVar))).div(normalNorm).toString() });

      // Uses the same names as the hn branch, iE, gA, hQ and fw, so code reading these names works
      // the same in either mode. addWeakTerms, for example, reads hQ through boundaryFlux.
      model.defineVariable(TransportDB.Var.iE, characteristicVelocity, selection, info);
      model.defineVariable(TransportDB.Var.gA, boundaryDensity, selection, info);
      model.defineVariable(TransportDB.Var.hQ, boundaryTemperature, selection, info);
      model.defineVariable(TransportDB.Var.fw, boundaryPressure, selection, info);
    }
  }

  /**
   * Reads the mode choices once so that defineVariables does not repeat the string comparisons.
   * useAqTime also requires bt to be active, so an inactive bt that still holds aq does not switch
   * the Mach direction.
   */
  protected TurbulenceFlags readFlags(PhysicsFeature feature)
  {
    TurbulenceFlags flags = new TurbulenceFlags();

    flags.useQMode = feature.getString(TransportDB.Res.bs.name()).equals(TransportDB.Res.Q.name());
    flags.useHnMode = feature.getString(TransportDB.Res.bs.name()).equals(TransportDB.Res.hn.name());
    flags.useAqTime = (feature.isActive(TransportDB.Res.bt.name())) && (feature.getString(TransportDB.Res.bt.name()).equals(VariableDB.ApiRes.aq.name()));

    return flags;
  }

  /**
   * Adds one TurbulenceStudyStep, built from the environment, the study feature and this physics
   * feature.
   */
  public StudyContributions getStudyContributions(StudyFeature studyFeature, PhysicsFeature feature, ApplEnvironment env)
  {
    StudyContributions contributions = new StudyContributions();
    contributions.add(new TurbulenceStudyStep(env, studyFeature, feature));

    return contributions;
  }

  /**
   * Holds the three choices that readFlags fills from bs and bt. Each field is true only when the
   * matching option is selected.
   */
  protected static class TurbulenceFlags
  {
    boolean useQMode;
    boolean useHnMode;
    boolean useAqTime;
  }
}
