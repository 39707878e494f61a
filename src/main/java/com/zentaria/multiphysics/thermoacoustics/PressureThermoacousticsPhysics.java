/*
 * Defines a thermoacoustic boundary feature, built on the ThermoDB.Res.j resource, that adds the
 * pressure quantity to both inherited overwrite lists and limits selection to entities of four
 * feature types. getOverwrites and getOverwrittenBy append the same entry, so pressure appears in
 * both lists.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.util.FeatureTypeFilter;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticBoundaryFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.ThermoDB;
import com.zentaria.util.methods.ArrayUtil;

import java.util.Locale;

public class PressureThermoacousticsPhysics
  extends ThermoacousticBoundaryFeature
{
  public PressureThermoacousticsPhysics(MultiphysicsMode mode)
  {
    super(ThermoDB.Res.j, mode, true);
  }
  
  @Override
  public String[] getOverwrites(IApplMode mode, int dim)
  {
    String[] inherited = super.getOverwrites(mode, dim);
    // Locale.ENGLISH keeps the lowercased quantity name the same whatever the default locale is.
    // The entry is appended after the inherited ones.
    return (String[])ArrayUtil.concat(new String[][] { inherited, new String[] { PhysicalQuantityID.PRESSURE.name().toLowerCase(Locale.ENGLISH) } });
  }
  
  @Override
  public String[] getOverwrittenBy(IApplMode mode, int dim)
  {
    String[] inherited = super.getOverwrittenBy(mode, dim);
    return (String[])ArrayUtil.concat(new String[][] { inherited, new String[] { PhysicalQuantityID.PRESSURE.name().toLowerCase(Locale.ENGLISH) } });
  }
  
  public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feature)
  {
    // An entity passes when it carries any of the four listed feature tags. The selection mode
    // comes from the inherited selectionMode field.
    return new FeatureTypeFilter(physics, feature, new String[] { ThermoDB.Res.n.name(), AcoDB.Res.az.name(), AcoDB.Res.aR.name(), PhysicsDB.Res.aH.name() }, selectionMode, feature.getEdim(), physics.getApp().getSDimMax());
  }
}
