/*
 * Declares which features the thermoacoustic multiphysics mode carries and which domain names
 * belong to each domain type. addFeatures registers a ThermoacousticInterface and three more
 * features. getDomainNames maps a domain type at the full dimension or one lower to names.
 * createDomainSpec gives three default entries. reconfigureFeatures removes four named features
 * and appends a ThermoacousticPhysics.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DefaultFeatures;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.MultiphysicsFeatureList;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.multiphysics.thermoacoustics.PressureThermoacousticsPhysics;
import com.zentaria.multiphysics.thermoacoustics.ThermoacousticPressureFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.features.acoustics.AcousticDomainFeature;
import com.zentaria.solid.features.sme.StructuralDomainFeature;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.ThermoDB;

import java.util.ArrayList;
import java.util.List;

public class ThermoacousticInterfaceList extends MultiphysicsFeatureList
{
  protected void addFeatures(List<PhysicsFeatureBase> interfaces, MultiphysicsMode applmode)
  {
    interfaces.add(new ThermoacousticInterface(applmode));

    interfaces.add(new PressureThermoacousticsPhysics(applmode));
    interfaces.add(new ThermoacousticPressureFeature(applmode));
    interfaces.add(new ThermoacousticFilterMode(applmode));
  }

  /**
   * Only two dimensions yield names: the maximum dimension for DomainType.c, and one below it for
   * types f and g. Any other case, for example dim = max - 2, gets an empty array. At max - 1,
   * type f is checked first, so a domain matching both f and g gets the three names from the f
   * branch.
   */
  protected String[] getDomainNames(MultiphysicsMode applmode, DomainType domain, int dim)
  {
    DomainClassifier domcls = applmode.getDomainClassifier();
    if ((dim == applmode.getSDimMax()) && (domcls.matches(domain, DomainType.c, dim)))
    {
      return new String[] { ThermoDB.Res.n.name() };
    }
    if (dim == applmode.getSDimMax() - 1)
    {
      if (domcls.matches(domain, DomainType.f, dim)) {
        return new String[] { ThermoDB.Res.j.name(), ThermoDB.Res.d.name(), SolidDB.Res.aM.name() };
      }

      if (domcls.matches(domain, DomainType.g, dim))
      {
        return new String[] { ThermoDB.Res.d.name() };
      }
    }
    return new String[0];
  }

  protected DefaultFeatures.Entry[] createDomainSpec(ApplEnvironment env)
  {
    DefaultFeatures.Entry acousticDesc = new DefaultFeatures.Entry(this, AcoDB.Res.az.name(), new AcousticDomainFeature(env).getShortName(), env.getSDimMax(), true, true, false, false);

    DefaultFeatures.Entry structuralDesc = new DefaultFeatures.Entry(this, SolidDB.Res.bo.name(), new StructuralDomainFeature(env).getShortName(), env.getSDimMax(), true, true, false, false);

    // Unlike the acoustic and structural entries, this entry sits one dimension below the maximum
    // and sets its last two flags true.
    DefaultFeatures.Entry thermoDesc = new DefaultFeatures.Entry(this, ThermoDB.Res.o.name(), ThermoDB.Res.o.shortName(), env.getSDimMax() - 1, true, true, true, true);

    return new DefaultFeatures.Entry[] { acousticDesc, structuralDesc, thermoDesc };
  }

  protected void reconfigureFeatures(List<PhysicsFeatureBase> interfaces, MultiphysicsMode applmode)
  {
    // Collects the matching features first and removes them after the loop. Removing inside the
    // for-each would make the list iterator throw a ConcurrentModificationException.
    ArrayList remInterfaces = new ArrayList();

    for (PhysicsFeatureBase phys : interfaces)
    {
      if ((phys.getFeatureName().equals(AcoDB.Res.aJ.name())) || (phys.getFeatureName().equals(AcoDB.Res.aO.name())) || (phys.getFeatureName().equals(SolidDB.Res.dv.name())) || (phys.getFeatureName().equals(PhysicsDB.Res.aH.name())))
      {
        remInterfaces.add(phys);
      }

    }

    interfaces.removeAll(remInterfaces);

    interfaces.add(new ThermoacousticPhysics(applmode));
  }
}
