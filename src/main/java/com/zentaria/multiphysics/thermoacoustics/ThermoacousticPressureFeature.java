/*
 * Boundary feature that constrains the pressure on selected thermoacoustic boundaries. It adds the
 * pressure quantity to both inherited overwrite lists and defines no variables of its own. After
 * the inherited weak terms, it constrains pressure minus ThermoDB.Var.e on a filtered selection.
 * Its selection filter accepts three feature resource types, and its domain types are interior
 * only.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.util.FeatureSelectionFilter;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticBoundaryFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ThermoDB;
import com.zentaria.util.methods.ArrayUtil;

import java.util.Locale;

public class ThermoacousticPressureFeature extends ThermoacousticBoundaryFeature
{
  public ThermoacousticPressureFeature(ApplEnvironment appenv)
  {
    super(appenv);
  }

  @Override
  public String[] getOverwrites(IApplMode applmode, int dim) {
    String[] super_list = super.getOverwrites(applmode, dim);
    // The name is lowercased with Locale.ENGLISH, so the result does not depend on the default
    // locale; PRESSURE gives "pressure".
    String[] pres = new String[] { PhysicalQuantityID.PRESSURE.name().toLowerCase(Locale.ENGLISH) };
    // concat puts the inherited entries first and pressure last.
    return (String[])ArrayUtil.concat(new String[][] { super_list, pres });
  }

  @Override
  public String[] getOverwrittenBy(IApplMode applmode, int dim) {
    String[] super_list = super.getOverwrittenBy(applmode, dim);
    String[] pres = new String[] { PhysicalQuantityID.PRESSURE.name().toLowerCase(Locale.ENGLISH) };
    return (String[])ArrayUtil.concat(new String[][] { super_list, pres });
  }

  
  public void defineVariables(Appl2Model model, ApplEnvironment appenv, PhysicsFeature pf)
  {
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment appenv, PhysicsFeature pf)
  {
    super.addWeakTerms(model, appenv, pf);
    // The filter is set on the result of copy(), not on pf.selection() itself. Only the entities
    // passing that filter, built from two acoustic resource types, receive the constraint.
    Selection pext = (Selection)((Selection)pf.selection()).copy();
    pext.setSelectionFilter(new FeatureSelectionFilter(appenv.getModelApplMode(), pf, new String[] { AcoDB.Res.az
      .name(), AcoDB.Res.aR
      .name() }, true));

    PhysicalVariable pressure = model.getVariable(PhysicalQuantityID.PRESSURE, new String[0]);
    Expression expression = model.getExpression(ThermoDB.Var.e);
    // The constraint expression is pressure minus the ThermoDB.Var.e expression, so pressure is
    // held equal to it on pext. VariableInfo ties the constraint to the pressure variable name and
    // to this feature.
    model.addConstraint(pressure.toExpression().minus(expression), pext, VariableInfo.constraint(pressure.getName(), pf));
  }

  
  public ISelectionFilter getSelectionFilter(Physics phys, PhysicsFeature pf)
  {
    // The feature's element dimension and the physics' maximum space dimension are passed to the
    // filter along with the three accepted types.
    int edim = pf.getEdim();
    int nSpaceDimMax = phys.getApp().getSDimMax();
    String[] types = new String[] { ThermoDB.Res.n
      .name(), AcoDB.Res.az
      .name(), AcoDB.Res.aR
      .name() };
    return new FeatureSelectionFilter(phys, pf, types, selectionMode, edim, nSpaceDimMax);
  }

  
  /**
   * Only interior entities are offered, for every dimension.
   */
  public DomainType[] getDomainTypes(int dim, ApplEnvironment appenv)
  {
    return new DomainType[] { DomainType.INTERIOR };
  }
}
