/*
 * Configures the resource choice of the heat resource feature. The B setting defaults to eC, and
 * its allowed values are cy and eC, plus e when extra conditions hold. The feature's setting list
 * gains a resource item for A after the inherited items.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.settings.SettingItem;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.features.flow.ResourceSettingItem;
import com.zentaria.transport.features.heat.HeatResourceFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseCheck;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.ArrayMethods;

import java.util.Vector;

public class NonIsothermalFlowResourceFeature extends HeatResourceFeature {
    public NonIsothermalFlowResourceFeature(ApplEnvironment applEnvironment) {
        super(applEnvironment);
    }

    public void setDefaults(FeatureSettings featureSettings, ApplEnvironment applEnvironment) {
        // This matches NonIsothermalFlowApplMode.setDefaultProp, which also sets B of the A
        // property to eC.
        featureSettings.setDefaultValue(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
    }

    public void finalizeSettings(FeatureSettings featureSettings, ApplEnvironment applEnvironment) {
        Vector<ResourceDataBase> vector = new Vector<ResourceDataBase>();
        vector.add(HeatDB.Res.cy);
        vector.add(TransportDB.Res.eC);
        // The extra resource requires the property tag, a license and the property switched on
        if (ArrayMethods.contains(applEnvironment.getModelApplMode().prop().tags(), HeatDB.Res.aB.name()) && LicenseCheck.hasLicenses(new LicenseType[]{LicenseType.n}) && applEnvironment.getProp(HeatDB.Res.aB.name()) != null && applEnvironment.getModelApplProp(HeatDB.Res.aB.name()).getString(HeatDB.Res.aB.name()).equals("1")) {
            // The conditions are checked left to right, so the property is read only after the tag
            // and license checks pass. If any condition fails, only cy and eC are allowed.
            vector.add(HeatDB.Res.e);
        }
        featureSettings.setAllowedValues(HeatDB.Res.B.name(), vector.toArray(new ResourceDataBase[0]));
    }

    @Override
    protected SettingItem[] createFeatures(ApplEnvironment applEnvironment, PhysicsProp physicsProp) {
        Vector<SettingItem> vector = new Vector<SettingItem>();
        SettingItem[] items = super.createFeatures(applEnvironment, physicsProp);
        int count = items.length;
        for (int i = 0; i < count; ++i) {
            vector.add(items[i]);
        }
        // The A item is appended after all inherited items, which keep their order.
        vector.add(new ResourceSettingItem(HeatDB.Res.A.name(), applEnvironment));
        return vector.toArray(new SettingItem[0]);
    }
}
