/*
 * Supplies the electrode species parameters aM and by as per-row vectors and, when the geometry
 * has more than one space dimension, a 3x3 matrix G. Each has a symbol provider that labels row n
 * from cs or cdep. It sets their defaults and ties the group titled by the SectionTitle of Res.k
 * to cdep through a ParamValueActivator. ElectrodeSpeciesFeature installs it in place of
 * SpeciesPropertiesHandler and builds a panel with that same title.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ApplSymbol;
import com.zentaria.model.param.ParamSpec;
import com.zentaria.model.param.VectorMatrixSpec;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.multiphysics.deposition.ParamValueActivator;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.boundary.surface.SectionTitle;
import com.zentaria.transport.util.MassTransportDB;

public class ElectrodeParameterSpecs implements ChildFeatureNode
{
    public void setupDependencies(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        final ParamValueActivator activator = new ParamValueActivator(MultiphysicsDB.Var.cdep.name());
        // The title string must equal the panel title ElectrodeSpeciesFeature builds for the aM
        // and by arrays, or the activator refers to a group of another name.
        featureSettings.addGroupActivator(applEnvironment, new SectionTitle(applEnvironment, MassTransportDB.Res.k).descr(), activator, false);
    }
    
    public void setDefaults(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        // Defaults are expressions with units in brackets: kg/m^3 for by and kg/mol for aM.
        featureSettings.setDefault(MassTransportDB.Var.by.name(), "8960[kg/m^3]");
        featureSettings.setDefault(MassTransportDB.Var.aM.name(), "0.06355[kg/mol]");
        // G exists only when defineParams added it, so this check keeps the default from naming an
        // undefined parameter.
        if (featureSettings.hasParam(MassTransportDB.Var.G.name())) {
            featureSettings.setDefault(MassTransportDB.Var.G.name(), "1e-11[m^2/s]");
        }
    }
    
    public void setupGroups(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
    
    public void defineParams(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        final ParamSpec molarMassSpec = featureSettings.addParam(MassTransportDB.Var.aM.name(), new VectorSpec(0, MassTransportDB.Var.aM.descr(), MassTransportDB.Var.aM.symbol()));
        molarMassSpec.setPhysicalIdentifier(MassTransportDB.Var.aM.id());
        molarMassSpec.setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                // The label comes from row n of cdep; for example, "_{i}" with row value "A"
                // becomes "_{\textrm{A}}".
                return new ApplSymbol(MassTransportDB.Var.aM.symbol().replace("i}", "\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cdep.name()).getValue()[n][0] + "}}"));
            }
        });
        final ParamSpec densitySpec = featureSettings.addParam(MassTransportDB.Var.by.name(), new VectorSpec(0, MassTransportDB.Var.by.descr(), MassTransportDB.Var.by.symbol()));
        densitySpec.setPhysicalIdentifier(MassTransportDB.Var.by.id());
        densitySpec.setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                // Unlike the other providers, this one appends a subscript instead of replacing
                // "i}"; for example, symbol "x" with cdep row value "A" gives "x_{\textrm{A}}".
                return new ApplSymbol(MassTransportDB.Var.by.symbol() + "_{\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cdep.name()).getValue()[n][0] + "}}");
            }
        });
        // The diffusion tensor is only defined when the boundary has a tangential extent
        if (applEnvironment.getSDimMax() - 1 > 0) {
            // Each row holds 3x3 entries whatever the actual dimension. For example, with
            // getSDimMax() of 3, 3 - 1 = 2 > 0 and G is added; with 1, the result 0 fails the test
            // and G, its default and its panel are all skipped.
            final ParamSpec diffusionSpec = featureSettings.addParam(MassTransportDB.Var.G.name(), new VectorMatrixSpec(0, 3, 3, MassTransportDB.Var.G.descr())).setSymbol(MassTransportDB.Var.G.symbol());
            diffusionSpec.setPhysicalIdentifier(MassTransportDB.Var.G.id());
            diffusionSpec.setSymbolProvider(new IApplSymbolProvider() {
                public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                    // G is labelled from cs, while aM and by take their labels from cdep.
                    return new ApplSymbol(MassTransportDB.Var.G.symbol().replace("i}", "\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cs.name()).getValue()[n][0] + "}}"));
                }
            });
        }
    }
    
    public void finalizeSettings(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
}
