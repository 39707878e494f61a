/*
 * Trims and extends the feature list of a multiphysics mode setup. Every entry whose tag equals
 * one of ten HeatDB or TransportDB names is dropped. A licensed variable-set feature for cC and a
 * fixed series of heat, flow and turbulence features, all built on the same mode, are then
 * appended in that order.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.features.VariableSetFeature;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.multiphysics.transport.FlowDomainFeature;
import com.zentaria.transport.features.flow.FlowModeFeature;
import com.zentaria.transport.features.flow.common.CommonFlowFeature;
import com.zentaria.transport.features.heat.HeatModeFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;

public class HeatFeatureList extends MultiphysicsModeSetup {
  protected void addModeVariables(ArrayList<ResourceBase> list, MultiphysicsMode mode) {
    // Matches are collected first and removed afterwards, because removing from the list inside
    // the for-each loop would throw ConcurrentModificationException.
    ArrayList removeList = new ArrayList();
    for (ResourceBase r : list) {
      // Matching compares the resource tag with the enum constant's name(), so a tag must equal
      // that name exactly. Every branch below does the same thing.
      if ((r.getTag().equals(TransportDB.Res.hX.name())) || (r.getTag().equals(HeatDB.Res.by.name())) || (r.getTag().equals(HeatDB.Var.ah.name())) || (r.getTag().equals(TransportDB.Res.go.name())) || (r.getTag().equals(TransportDB.Res.ha.name()))) {
        removeList.add(r);
      } else if ((r.getTag().equals(HeatDB.Res.aq.name())) || (r.getTag().equals(HeatDB.Res.A.name()))) {
        removeList.add(r);
      } else if (r.getTag().equals(HeatDB.Res.cC.name())) {
        removeList.add(r);
      } else if (r.getTag().equals(TransportDB.Res.fS.name())) {
        removeList.add(r);
      } else if (r.getTag().equals(HeatDB.Res.aB.name())) {
        removeList.add(r);
      }
    }
    // removeAll drops every entry equal to a collected one, including duplicates.
    list.removeAll(removeList);

    // Any earlier cC entry was removed above, so this new variable-set feature takes its place.
    VariableSetFeature vsf = new VariableSetFeature(HeatDB.Res.cC, false, mode, new SDimType[0]);
    vsf.setLicenses("1", new LicenseType[][] { { LicenseType.h }, { LicenseType.n } });

    ((ArrayList) list).add(vsf);
    // Entries are appended in this order, after every entry that survived the filter.
    list.add(new HeatInterface(mode));
    list.add(new FlowModeFeature(mode));
    list.add(new CommonFlowFeature(mode));
    list.add(new FlowDomainFeature(mode));
    list.add(new HeatModeFeature(mode));
    ((ArrayList) list).add(new TurbulenceFeature(mode));
  }
}
