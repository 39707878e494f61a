/*
 * Wraps a SpeciesStdFeature and adds a SpeciesFeatureLayer as an extra feature. addHandlers swaps
 * SpeciesPropertiesHandler for ElectrodeParameterSpecs, then adds this object as a further
 * handler. As that handler, it groups the G, aM and by parameters into sections and panels and
 * relabels bG per row from cs. The reported source variables depend on the feature's entity
 * dimension, and aM and by are the dependencies.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ApplSymbol;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.boundary.surface.SectionTitle;
import com.zentaria.transport.features.boundary.surface.SpeciesFeatureLayer;
import com.zentaria.transport.features.boundary.surface.SpeciesStdFeature;
import com.zentaria.transport.settings.handlers.SpeciesPropertiesHandler;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.methods.FilterMethods;

import java.util.List;

public class ElectrodeSpeciesFeature extends AbstractSelectionFeature implements ChildFeatureNode
{
    public ElectrodeSpeciesFeature(final MultiphysicsMode multiphysicsMode) throws FlException {
        super(MassTransportDB.Res.bo, multiphysicsMode, new SpeciesStdFeature(multiphysicsMode, null));
    }
    
    public FeatureLayerBase[] getExtraFeatures(final PhysicsFeature physicsFeature, final ApplEnvironment applEnvironment) throws FlException {
        // A new layer object is created on each call.
        return new FeatureLayerBase[] { new SpeciesFeatureLayer() };
    }
    
    @Override
    protected void addHandlers(final List<ChildFeatureNode> list) {
        // The default species properties are replaced by the electrode-specific parameters
        for (final ChildFeatureNode handler : (Iterable<ChildFeatureNode>) (Iterable) FilterMethods.ofType((Iterable) list, SpeciesPropertiesHandler.class)) {
            // Every SpeciesPropertiesHandler is removed before the replacement is added, so only
            // ElectrodeParameterSpecs supplies aM, by and G here.
            list.remove(handler);
        }
        list.add(new ElectrodeParameterSpecs());
        // This object goes after ElectrodeParameterSpecs, whose parameters setupGroups refers to
        // by name.
        list.add(this);
    }
    
    public void setupDependencies(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
    
    public void setDefaults(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
    
    public void setupGroups(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        // G is defined only when the maximum space dimension exceeds 1, so its array group,
        // section and panel are built only in that case.
        if (featureSettings.hasParam(MassTransportDB.Var.G.name())) {
            featureSettings.addGroup(MassTransportDB.Var.G.name() + "_array", new String[] { MassTransportDB.Var.G.name() }).setColumns(-1);
            // A section is added before its panel group, here for Res.bm and below for Res.k.
            featureSettings.addSection(MassTransportDB.Res.bm.descr());
            featureSettings.addGroup(MassTransportDB.Res.bm.descr(), new String[] { MassTransportDB.Var.G.name() + "_array" }).showAsPanel();
        }
        // The "_array" names built here are the member names used by the Res.k panel on the last
        // line of this method.
        featureSettings.addGroup(MassTransportDB.Var.aM.name() + "_array", new String[] { MassTransportDB.Var.aM.name() }).setColumns(-1);
        featureSettings.addGroup(MassTransportDB.Var.by.name() + "_array", new String[] { MassTransportDB.Var.by.name() }).setColumns(-1);
        featureSettings.addSection(new SectionTitle(applEnvironment, MassTransportDB.Res.k).descr());
        // This panel title must stay equal to the title ElectrodeParameterSpecs activates through
        // cdep.
        featureSettings.addGroup(new SectionTitle(applEnvironment, MassTransportDB.Res.k).descr(), new String[] { MassTransportDB.Var.aM.name() + "_array", MassTransportDB.Var.by.name() + "_array" }).showAsPanel();
    }
    
    public void defineParams(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        // bG is fetched, not added, so it must already be defined when this runs.
        featureSettings.getParam(MassTransportDB.Var.bG.name()).setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                // The label comes from row n, column 0 of cs; for example, "_{i}" with row value
                // "A" becomes "_{\textrm{A}}".
                return new ApplSymbol(MassTransportDB.Var.bG.symbol().replace("i}", "\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cs.name()).getValue()[n][0] + "}}"));
            }
        });
    }
    
    public void finalizeSettings(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
    
    @Override
    protected VariableDataBase[] getSourceVariables(final PhysicsFeature physicsFeature) {
        // For example, with edim 0 only bG is returned; with any other edim, G is returned as
        // well.
        if (physicsFeature.getEdim() == 0) {
            return new VariableDataBase[] { MassTransportDB.Var.bG };
        }
        return new VariableDataBase[] { MassTransportDB.Var.bG, MassTransportDB.Var.G };
    }
    
    @Override
    protected VariableDataBase[] getDependencyVariables() {
        // aM and by are the parameters that ElectrodeParameterSpecs defines and gives defaults to.
        return new VariableDataBase[] { MassTransportDB.Var.aM, MassTransportDB.Var.by };
    }
}
