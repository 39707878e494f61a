package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.features.shared.AcousticFeature;

/**
 * Acoustic feature reported as EXCLUSIVE. defineVariables and addWeakTerms are overridden as
 * no-ops, so the superclass versions never run for it.
 */
public class ExclusiveThermoacousticFeature extends AcousticFeature
{
  public ExclusiveThermoacousticFeature(ApplEnvironment env)
  {
    super(env);
  }

  public IApplFeature.Type getType() {
    return IApplFeature.Type.EXCLUSIVE;
  }

  
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature pf)
  {
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature pf)
  {
  }
}
