/*
 * Builds the resource list for the setup that PlasmaApplMode creates: transport resources, a
 * variable set, and transport settings extended with two plasma entries. Each override in the
 * anonymous settings resource calls its parent first and then adds to what the parent set up.
 * Together they tie cZ to bE, give both a default of "1", place them in one section and type bE as
 * a boolean.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.features.VariableSetFeature;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.param.BooleanSpec;
import com.zentaria.transport.core.features.TransportResource;
import com.zentaria.transport.core.features.TransportSettingsResource;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.transport.util.TransportDB;

import java.util.ArrayList;

public class PlasmaAppSettings extends MultiphysicsModeSetup
{
    /**
     * Resources are appended in this order to the caller's list, and nothing already in res is
     * removed.
     */
    protected void addModeVariables(ArrayList<ResourceBase> res, MultiphysicsMode mode)
    {
        res.add(new TransportResource(mode));

        // The variable set is built from resource bb with the flag false and no space dimension
        // types.
        res.add(new VariableSetFeature(PlasmaDB.Res.bb, false, mode, new SDimType[0]));

        res.add(new TransportSettingsResource(mode)
            {
                @Override
                public void setupDependencies(FeatureSettings settings, ApplEnvironment appEnv)
                {
                    // The parent setup runs first, so the added dependency sits on top of the base
                    // transport dependencies.
                    super.setupDependencies(settings, appEnv);

                    // Makes cZ depend on bE having the value "1". setDefaults sets bE to "1",
                    // so the condition holds in a new model.
                    settings
                        .addDependency(PlasmaDB.Var.cZ.name(), PlasmaDB.Res.bE.name(), new String[]{"1"}, false);
                }
                @Override
                public void setDefaults(FeatureSettings settings, ApplEnvironment appEnv)
                {
                    // Parent defaults are applied before the two plasma defaults.
                    super.setDefaults(settings, appEnv);

                    settings.setDefault(PlasmaDB.Var.cZ.name(), "1");
                    settings.setDefault(PlasmaDB.Res.bE.name(), "1");
                }
                @Override
                public void setupGroups(FeatureSettings settings, ApplEnvironment appEnv)
                {
                    super.setupGroups(settings, appEnv);

                    // Both entries go to the section titled by ha's description, with bE added
                    // before cZ.
                    settings
                        .addToSection(TransportDB.Res.ha.descr(), PlasmaDB.Res.bE.name());
                    settings
                        .addToSection(TransportDB.Res.ha.descr(), PlasmaDB.Var.cZ.name());
                }
                @Override
                public void defineParams(FeatureSettings settings, ApplEnvironment appEnv)
                {
                    super.defineParams(settings, appEnv);

                    // cZ is marked single card, after the parent has defined its params.
                    settings.getProperty(PlasmaDB.Var.cZ).singleCard();

                    // A BooleanSpec carrying bE's description makes bE a boolean setting, which
                    // fits its "1" default and the "1" dependency value.
                    settings
                        .setSpec(PlasmaDB.Res.bE.name(),
                           new BooleanSpec(PlasmaDB.Res.bE.descr()));
                }
            });
    }
}
