/*
 * Registers the liion features and maps domain types to feature resource names. addFeatures adds a
 * ModeFeature and two ResourceBindings, for BFCDB.Res.aO and cl, whose study contributions are
 * ResultContribution objects. getDomainNames answers by dimension. At the full space dimension,
 * type c maps to am. One dimension lower, type f maps to aO, after the method makes sure the model
 * holds a bA feature tagged with that domain type, creating a locked default one if none exists,
 * so the method changes the model as a side effect.
 */
package com.zentaria.multiphysics.liion;

import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.PhysicsFeaturesBase;
import com.zentaria.bfc.features.ModeFeature;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.internal.ModelEntityFlags;
import com.zentaria.model.internal.ModelTags;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.util.classes.FlStringList;

import java.util.Iterator;
import java.util.List;

public class LiionPhysicsFeatures extends PhysicsFeaturesBase
{

  protected void addFeatures(List<PhysicsFeatureBase> feats, MultiphysicsMode mode)
  {
    // The ModeFeature goes into the list first, ahead of both bindings.
    feats.add(new ModeFeature(mode));
    // Both bindings use the same two variable symbols, at and au, and differ only in resource;
    // each is added through a raw List cast.
    com.zentaria.applapi.resourcebindings.ResourceBinding aOBinding = new com.zentaria.applapi.resourcebindings.ResourceBinding(
        BFCDB.Res.aO, mode, new String[] {BFCDB.Var.at.symbol(), BFCDB.Var.au.symbol()})
    {
      @Override
      public com.zentaria.applapi.StudyContributions getStudyContributions(StudyFeature stdfe,
          PhysicsFeature fe, com.zentaria.applapi.ApplEnvironment env)
      {
        // Builds a new ResultContribution per call from the environment and study feature; the
        // physics feature argument is not used.
        return new com.zentaria.bfc.contributions.ResultContribution(env, stdfe);
      }
    };
    ((List) feats).add(aOBinding);

    com.zentaria.applapi.resourcebindings.ResourceBinding clBinding = new com.zentaria.applapi.resourcebindings.ResourceBinding(
        BFCDB.Res.cl, mode, new String[] {BFCDB.Var.at.symbol(), BFCDB.Var.au.symbol()})
    {
      @Override
      public com.zentaria.applapi.StudyContributions getStudyContributions(StudyFeature stdfe,
          PhysicsFeature fe, com.zentaria.applapi.ApplEnvironment env)
      {
        return new com.zentaria.bfc.contributions.ResultContribution(env, stdfe);
      }
    };
    ((List) feats).add(clBinding);


  }

  /**
   * This mode has no optional features.
   */
  protected void addOptionalFeatures(List<PhysicsFeatureBase> feats, MultiphysicsMode mode)
  {
  }

  @Override
  protected String[] getDomainNames(MultiphysicsMode mode, DomainType typ, int dim)
  {

    DomainClassifier dc = mode.getDomainClassifier();
    // Example with getSDimMax() 3: dim 3 takes this branch, dim 2 the boundary branch, and dims 1
    // and 0 fall through to null.
    if (dim == mode.getSDimMax())
    {
      if (dc.matches(typ, DomainType.c, dim))
      {
        return new String[] {BFCDB.Res.am.name()};
      }
    } // Boundary
    else if (dim == mode.getSDimMax() - 1)
    {
      if (dc.matches(typ, DomainType.f, dim))
      {

        Physics ph = mode.getModelApplMode();
        String restyp = BFCDB.Res.bA.name();
        // The tag prefix is bA's short name followed by the digit 0, and it is passed through
        // uniquetag before the feature is created.
        String restg = BFCDB.Res.bA.shortName() + 0;

        // Reuse an existing feature of this type by adding the domain type to its match tags
        for (Iterator it = ph.feature().iterator(); it.hasNext();)
        {
          PhysicsFeature fe = (PhysicsFeature) it.next();
          // Only the first feature whose application feature ID equals bA's name is retagged; the
          // return inside the loop leaves later matches untouched.
          if (fe.getApplfeatureID().equals(restyp))
          {
            FlStringList strlst = new FlStringList();
            // Existing DomainType match tags are copied first and typ is appended, so earlier
            // domain types stay matched.
            strlst.addAll(fe.getmatchtag(ModelTags.DomainType.name()));
            strlst.add(typ.name());
            fe.setmatchtag(ModelTags.DomainType.name(), strlst.toArray());
            return new String[] {BFCDB.Res.aO.name()};
          }
        }

        // Otherwise create a locked default feature on all selections
        PhysicsFeature fe = ph.feature().create(ph.feature().uniquetag(restg), restyp);
        // Flags, the default marker and the locked full selection are set here on creation; the
        // reuse branch changes only match tags.
        fe.getEntityFlags().add(ModelEntityFlags.NOREMOVE.getLiteral());
        fe.getEntityFlags().add(ModelEntityFlags.NODEACTIVATE.getLiteral());
        fe.setDefault(true);
        fe.setmatchtag(ModelTags.DomainType.name(), new String[] {typ.name()});
        fe.selection().all();
        fe.selection().setLocked(true);
        // Both branches return aO's name, although the feature created or retagged has type bA.
        return new String[] {BFCDB.Res.aO.name()};
      }
    }
    // Null for every other combination, including the full dimension with a type other than c.
    return null;
  }

}
