/*
 * Rebuilds the resource list of a multiphysics mode. addModeVariables removes ten inherited
 * resources by tag. It then appends a two-dimensional variable set gp that joins fluid and heat
 * property variables, a setting for HeatDB.Var.ah that refers to gp, and a fluid-only variable set
 * under cC. Last come ExtendedHeatFeature and the fluid, heat and fluid-mode resources.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsResourceProvider;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.definitions.BasicPropertyFeature;
import com.zentaria.applapi.definitions.PropertyFeature;
import com.zentaria.applapi.features.ResourceSetting;
import com.zentaria.applapi.features.VariableSetFeature;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.features.fluid.FluidModeResource;
import com.zentaria.transport.features.fluid.FluidPropertyVariables;
import com.zentaria.transport.features.fluid.FluidResource;
import com.zentaria.transport.features.heat.HeatPropertyVariables;
import com.zentaria.transport.features.heat.HeatResource;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;

public class TwoDimTransportPhysics
  extends MultiphysicsResourceProvider
{
  protected void addModeVariables(ArrayList<ResourceBase> resources, MultiphysicsMode mode)
  {
    // Take the resources with these tags out of the inherited list
    ArrayList toRemove = new ArrayList();
    for (ResourceBase resource : resources) {
      if ((resource.tag().equals(TransportDB.Res.hX.name())) || (resource.tag().equals(TransportDB.Res.gc.name())) || (resource.tag().equals(HeatDB.Res.by.name())) || (resource.tag().equals(HeatDB.Var.ah.name())) || (resource.tag().equals(TransportDB.Res.go.name())) || (resource.tag().equals(TransportDB.Res.ha.name())) || (resource.tag().equals(HeatDB.Res.aq.name())) || (resource.tag().equals(HeatDB.Res.cC.name())) || (resource.tag().equals(HeatDB.Res.A.name())) || (resource.tag().equals(TransportDB.Res.fS.name())))
      {
        toRemove.add(resource);
      }
    }
    // Removal runs before the additions, so the cC variable set and the ah setting, whose tags are
    // in the removed set, are kept.
    resources.removeAll(toRemove);

    VariableSetFeature localVariableSetFeature1 = new VariableSetFeature(TransportDB.Res.gp, false, mode, new SDimType[] { SDimType.TWOD })
    {
      protected PropertyFeature[] createProperties(ApplEnvironment env, PhysicsProp prop)
      {
        // Both fluid and heat property variables are registered under gp's name, fluid first; the
        // array is cast through Object to PropertyFeature[].
        return (PropertyFeature[]) (Object) new BasicPropertyFeature[] { new FluidPropertyVariables(TransportDB.Res.gp
          .name(), env), new HeatPropertyVariables(TransportDB.Res.gp
          .name(), env) };
      }
    };

    // The gp set lists three license types under key "1", while the cC set below lists only heat
    // transfer under the same key.
    localVariableSetFeature1.setLicenseRequirement("1", new LicenseType[] { LicenseType.HEAT_TRANSFER, LicenseType.TRANSPORT, LicenseType.FLOW });

    ((ArrayList) resources).add(localVariableSetFeature1);
    // The ah setting uses value "1", names gp in both name arrays with a one-by-one value table
    // {{"1"}}, and like gp is limited to TWOD.
    resources.add(new ResourceSetting(HeatDB.Var.ah, "1", new String[] { TransportDB.Res.gp.name() },
      new String[] { TransportDB.Res.gp.name() }, new String[][] { { "1" } }, mode, new SDimType[] { SDimType.TWOD }));
    // An empty SDimType array is passed here, while gp is restricted to TWOD.
    VariableSetFeature localVariableSetFeature2 = new VariableSetFeature(HeatDB.Res.cC, false, mode, new SDimType[0])
    {
      protected PropertyFeature[] createProperties(ApplEnvironment env, PhysicsProp prop)
      {
        // The cC set holds only fluid property variables, registered under cC's name.
        return (PropertyFeature[]) (Object) new BasicPropertyFeature[] { new FluidPropertyVariables(HeatDB.Res.cC
          .name(), env) };
      }
    };

    localVariableSetFeature2.setLicenseRequirement("1", new LicenseType[] { LicenseType.HEAT_TRANSFER });

    ((ArrayList) resources).add(localVariableSetFeature2);
    ((ArrayList) resources).add(new ExtendedHeatFeature(mode));
    resources.add(new FluidResource(mode, true, false));
    resources.add(new HeatResource(mode));
    resources.add(new FluidModeResource(mode, true));
  }
}
