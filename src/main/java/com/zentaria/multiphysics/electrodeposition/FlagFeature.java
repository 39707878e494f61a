/*
 * Settings node that declares bJ as a boolean vector defaulting to "0", with a per-row description
 * that appends the name in the matching cs row.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.IApplDescriptionProvider;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.VectorBooleanSpec;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.handlers.common.SettingsNode;
import com.zentaria.transport.util.MassTransportDB;

public class FlagFeature extends SettingsNode {
    public FlagFeature() {
        super(null);
    }

    public void setDefaults(FeatureSettings set, ApplEnvironment env) {
        set.setDefault(MassTransportDB.Var.bJ.name(), "0");
        // getSpec looks up the bJ spec that defineParams adds to the same settings.
        set.getSpec(MassTransportDB.Var.bJ.name()).setDescriptionProvider(new IApplDescriptionProvider() {
            public String getDescr(ParameterContainer feature, int index) {
                String[][] arr = ((PhysicsFeature) feature).getParamValue(MultiphysicsDB.Var.cs.name()).getValue();
                // With cs row 0 named "a", the description for index 0 is bJ's description
                // followed by "_x#a".
                return MassTransportDB.Var.bJ.descr() + "_x#" + arr[index][0];
            }
        });
    }

    public void setupGroups(FeatureSettings set, ApplEnvironment env) {
    }

    public void defineParams(FeatureSettings set, ApplEnvironment env) {
        // Declares bJ as a boolean vector using bJ's description and no symbol.
        set.addSpec(MassTransportDB.Var.bJ.name(), new VectorBooleanSpec(0, MassTransportDB.Var.bJ.descr()));
    }

    public void finalizeSettings(FeatureSettings set, ApplEnvironment env) {
    }
}
