/*
 * Multiphysics definition that sets up the transport interface. It supplies the features it adds,
 * a field-derivative node whose speed field can show in full, the named selections offered per
 * domain type and one default interface. reconfigureFeatures drops the features tagged iK, cP or
 * D. It then appends a fluid flow feature that suggests a coarse CFD mesh and a mass transport
 * feature.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsDefinition;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.VariableLookup;
import com.zentaria.applapi.interfaces.DefaultInterface;
import com.zentaria.applapi.plot.FieldDerivativeBase;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.automodeling.AutoMeshSuggestion;
import com.zentaria.model.automodeling.IAutoMeshSuggestion;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.operations.HAutoTable;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.flow.FluidFlowFeature;
import com.zentaria.transport.features.flow.MassTransportFeature;
import com.zentaria.transport.features.flow.TransportBaseFeature;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;
import java.util.List;

public class TransportMode extends MultiphysicsDefinition
{
  /**
   * Appends three features in order: two-phase flow, viscous stress and incompressible flow.
   */
  protected void addFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
    ((List) features).add(new TwoPhaseFlowInterface(mode));
    ((List) features).add(new ViscousStressInterface(mode));
    features.add(new IncompressibleFlowFeature(mode));
  }

  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment env)
  {
    return new FieldDerivativeBase(env) { @Override public void configureSettings(FeatureSettings fs, ApplEnvironment env) throws FlException {
        super.configureSettings(fs, env);
        String[] velVarNames = VariableLookup.getNames(env, PhysicalQuantityID.VELOCITY);
        // The first velocity name is taken as the speed field, so the lookup must return at least
        // one name.
        String speedName = velVarNames[0];

        // Full display is turned on only when the property TransportDB.Res.hG exists and its
        // string value is "1".
        if ((env.getProp(TransportDB.Res.hG.name()) != null) && (env.getModelApplProp(TransportDB.Res.hG.name()).getString(TransportDB.Res.hG.name()).equals("1")))
        {
          fs.getField(speedName).setShowFull(true);
        }
      }
    };
  }

  protected String[] getDomainNames(MultiphysicsMode mode, DomainType type, int physicsDim)
  {
    String[] sels = null;

    DomainClassifier dc = mode.getDomainClassifier();

    // Full-dimension domains get PhysicsDB.Res.as, and boundaries one dimension lower get iK and
    // au if exterior, or x if interior. Any other case returns null, for example edges (physicsDim
    // 1) in a 3D model.
    if ((physicsDim == mode.getSDimMax()) && 
      (dc.isType(type, DomainType.DOMAIN, physicsDim))) {
      sels = new String[] { PhysicsDB.Res.as.name() };
    }

    if (physicsDim == mode.getSDimMax() - 1) {
      if (dc.isType(type, DomainType.EXTERIOR_BOUNDARY, physicsDim))
      {
        sels = new String[] { 
          TransportDB.Res.iK.name(), 
          PhysicsDB.Res.au.name() };
      }
      else if (dc.isType(type, DomainType.INTERIOR_BOUNDARY, physicsDim))
      {
        sels = new String[] { TransportDB.Res.x.name() };
      }
    }

    return sels;
  }

  protected DefaultInterface[] createDomainSpec(ApplEnvironment env) {
    // The single interface spans the full spatial dimension and is named by TransportDB.Res.bA and
    // the short name of a new TransportBaseFeature.
    DefaultInterface ia = new DefaultInterface(this, TransportDB.Res.bA.name(), 
      new TransportBaseFeature(env).getShortName(), 
      env.getSDimMax(), false, false, false, true);

    return new DefaultInterface[] { ia };
  }

  protected void reconfigureFeatures(List<PhysicsFeatureBase> features, MultiphysicsMode mode) {
    String massTransportMode = ChemApplModeID.MASS_TRANSPORT.getID();

    // Matches are collected first and removed after the loop, because removing inside the for-each
    // loop would throw ConcurrentModificationException.
    List removeFeatures = new ArrayList();
    for (PhysicsFeatureBase pfb : features) {
      if ((pfb.getTag().equals(TransportDB.Res.iK.name())) || (pfb.getTag().equals(TransportDB.Res.cP.name())) || (pfb.getTag().equals(TransportDB.Res.D.name())))
      {
        removeFeatures.add(pfb);
      }
    }
    features.removeAll(removeFeatures);

    ((List) features).add(new FluidFlowFeature(mode)
    {
      public IAutoMeshSuggestion getAutoMeshSuggestion(PhysicsFeature feature, IApplMode mode) {
        AutoMeshSuggestion suggestion = new AutoMeshSuggestion();
        // The flow feature suggests the predefined CFD mesh table at extra-coarse size on the
        // feature's selection.
        suggestion.addPreferredTable(feature.selection(), HAutoTable.PredefinedTables.CFD, HAutoTable.Size.EXTRACOARSE);
        return suggestion;
      }
    });
    // The mass transport feature is bound to the app mode looked up by the mass-transport ID, not
    // to mode itself.
    features.add(new MassTransportFeature(mode.getApplMode(massTransportMode)));
  }
}
