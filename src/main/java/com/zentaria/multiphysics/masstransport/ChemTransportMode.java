/*
 * Configures the dilute-species transport mode. addFeatures installs a ConcentrationBase over a
 * concentration field, and createFieldDerivative supplies concentration derivatives.
 * reconfigureFeatures drops eight inherited default features by resource name, then adds effective
 * diffusivity and four features bound to two other modes looked up by ID. getDomainNames offers a
 * domain entry only at the top space dimension. The framework base class decides when each hook
 * runs.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.ModeFeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.ResourceCondition;
import com.zentaria.transport.features.ResourceFeature;
import com.zentaria.transport.features.species.ConcentrationField;
import com.zentaria.transport.features.species.SpeciesQuantityCondition;
import com.zentaria.transport.features.species.SpeciesQuantityFeature;
import com.zentaria.transport.fields.derivatives.SpeciesFieldDerivative;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.TransportDB;

import java.util.List;
import java.util.Vector;

public class ChemTransportMode extends ModeFeatureProvider
{
  protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
  {
    // The ConcentrationBase wraps the field feature together with a CommonFeature, so both arrive
    // as a single layer.
    features.add(new ConcentrationBase(mode, new ConcentrationField(mode)));
  }

  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env)
  {
    return new SpeciesFieldDerivative(env, PhysicalQuantityID.CONCENTRATION);
  }

  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode)
  {
    // Drop the listed default features
    Vector<PhysicsFeatureBase> removed = new Vector<PhysicsFeatureBase>();
    // Matches are gathered into a separate vector and removed after the loop, because removing
    // from features inside this for-each would throw a ConcurrentModificationException for the
    // standard list types.
    for (PhysicsFeatureBase feature : features)
    {
      if (feature.getResourceName().equals(MassTransportDB.Res.n.name()) || feature.getResourceName().equals(PhysicsDB.Res.aG.name()) || feature.getResourceName().equals(TransportDB.Res.bB.name()) || feature.getResourceName().equals(MassTransportDB.Res.T.name()) || feature.getResourceName().equals(TransportDB.Res.fz.name()) || feature.getResourceName().equals(MassTransportDB.Res.aT.name()) || feature.getResourceName().equals(MassTransportDB.Res.I.name()) || feature.getResourceName().equals(MassTransportDB.Res.R.name()))
        removed.add(feature);
    }
    features.removeAll(removed);
    // Additions come after the removal, so none of the new features can be dropped by the name
    // filter above.
    features.add(new EffectiveDiffusivity(mode));
    String modeId = ChemApplModeID.f.getID();
    // modeFor resolves the mode with this ID, so the species quantity feature and condition attach
    // to that mode rather than to mode itself.
    features.add(new SpeciesQuantityFeature(mode.modeFor(modeId), PhysicalQuantityID.CONCENTRATION));
    features.add(new SpeciesQuantityCondition(mode.modeFor(modeId), PhysicalQuantityID.CONCENTRATION));
    modeId = ChemApplModeID.n.getID();
    features.add(new ResourceFeature(mode.modeFor(modeId), MassTransportDB.Res.Y));
    features.add(new ResourceCondition(mode.modeFor(modeId), MassTransportDB.Res.X));
  }

  protected String[] getDomainNames(MultiphysicsMode mode, DomainType domainType, int dimension)
  {
    // Every lower dimension returns null; e.g. with getSDimMax() of 3 only dimension 3 yields the
    // bv domain name, while 2, 1 and 0 yield null.
    if (dimension == mode.getSDimMax()) {
      return new String[] { MassTransportDB.Res.bv.name() };
    }
    return null;
  }
}
