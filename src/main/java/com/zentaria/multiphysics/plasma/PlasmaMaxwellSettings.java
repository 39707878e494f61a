/*
 * Builds the resource list for the Maxwell plasma interface that QuantityApplMode creates. It
 * matches PlasmaAppSettings, with a PlasmaSettingsFeature inserted before the transport settings
 * and a MaxwellMaker appended last. The anonymous transport settings resource extends each parent
 * step: it makes cZ depend on bE being "1", defaults both to "1", files them under the ha section
 * and types bE as boolean.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.features.VariableSetFeature;
import com.zentaria.maxwell.makers.MaxwellMaker;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.param.BooleanSpec;
import com.zentaria.transport.core.features.TransportResource;
import com.zentaria.transport.core.features.TransportSettingsResource;
import com.zentaria.transport.util.PlasmaDB;
import com.zentaria.transport.util.TransportDB;

import java.util.ArrayList;

public class PlasmaMaxwellSettings extends MultiphysicsModeSetup
{
    protected void addModeVariables(ArrayList<ResourceBase> res, MultiphysicsMode mode)
    {
        res.add(new TransportResource(mode));

        res.add(new VariableSetFeature(PlasmaDB.Res.bb, false, mode, new SDimType[0]));

        // Apart from the MaxwellMaker, this is the only resource here that PlasmaAppSettings does
        // not add.
        res.add(new PlasmaSettingsFeature(mode));

        res.add(new TransportSettingsResource(mode)
                    {
                        @Override
                        public void setupDependencies(FeatureSettings settings, ApplEnvironment appEnv)
                        {
                            super.setupDependencies(settings, appEnv);

                            // cZ is tied to bE holding "1", and bE's default of "1" below meets
                            // that condition from the start.
                            settings
                                .addDependency(PlasmaDB.Var.cZ.name(),
                                   PlasmaDB.Res.bE.name(), new String[]{"1"}, false);
                        }

                        @Override
                        public void setDefaults(FeatureSettings settings, ApplEnvironment appEnv)
                        {
                            // Parent defaults come first, then the two plasma defaults.
                            super.setDefaults(settings, appEnv);

                            settings.setDefault(PlasmaDB.Var.cZ.name(), "1");
                            settings.setDefault(PlasmaDB.Res.bE.name(), "1");
                        }

                        @Override
                        public void setupGroups(FeatureSettings settings, ApplEnvironment appEnv)
                        {
                            super.setupGroups(settings, appEnv);

                            // bE is added to the section before cZ, both under the title taken
                            // from ha's description.
                            settings
                                .addToSection(TransportDB.Res.ha.descr(), PlasmaDB.Res.bE.name());
                            settings
                                .addToSection(TransportDB.Res.ha.descr(), PlasmaDB.Var.cZ.name());
                        }

                        @Override
                        public void defineParams(FeatureSettings settings, ApplEnvironment appEnv)
                        {
                            super.defineParams(settings, appEnv);

                            // cZ is marked single card after the parent has defined its params.
                            settings.getProperty(PlasmaDB.Var.cZ).singleCard();

                            settings
                                .setSpec(PlasmaDB.Res.bE.name(),
                                   new BooleanSpec(PlasmaDB.Res.bE.descr()));
                        }
                    });

        // The MaxwellMaker, with both flags true, is appended after all transport resources.
        res.add(new MaxwellMaker(mode, true, true));
    }
}
