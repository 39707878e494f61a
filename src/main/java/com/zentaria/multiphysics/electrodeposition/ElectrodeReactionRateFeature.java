/*
 * Wraps a ReactionRateStdFeature, built with the space dimension count minus two, and is also one
 * of its own child settings nodes. getChildFeatures returns FlagFeature, this object and
 * ElectrodeGroupSettings. As a child, it defines the ba vector with the molar surface flux
 * dimension, defaults ba to "0", ties its activation to bJ, hides bJ and adds variable d. bJ and
 * ba are the source variables, and the domain types are i and j.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ApplSymbol;
import com.zentaria.model.param.ParamSpec;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.boundary.surface.ReactionRateStdFeature;
import com.zentaria.transport.util.MassTransportDB;

import java.util.List;

public class ElectrodeReactionRateFeature extends AbstractSelectionFeature implements ChildFeatureNode
{
    public ElectrodeReactionRateFeature(final MultiphysicsMode multiphysicsMode) {
        super(MassTransportDB.Res.R, multiphysicsMode, new ReactionRateStdFeature(multiphysicsMode, multiphysicsMode.getNSDims() - 2, null));
    }
    
    protected ChildFeatureNode[] getChildFeatures() {
        // The child list includes this object, which is how ba and variable d enter the feature's
        // settings; without it only the flag and the cs/cdep group remain.
        return new ChildFeatureNode[] { new FlagFeature(), this, new ElectrodeGroupSettings() };
    }
    
    @Override
    protected void addHandlers(final List<ChildFeatureNode> list) {
    }
    
    @Override
    protected VariableDataBase[] getSourceVariables(final PhysicsFeature physicsFeature) {
        return new VariableDataBase[] { MassTransportDB.Var.bJ, MassTransportDB.Var.ba };
    }
    
    public DomainType[] getDomainTypes(final int n, final ApplEnvironment applEnvironment) {
        return new DomainType[] { DomainType.i, DomainType.j };
    }
    
    public void setupDependencies(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        // ba's activation is keyed to bJ with the single value "1", and bJ itself is hidden on the
        // next line.
        featureSettings.setActivation(MassTransportDB.Var.ba.name(), MassTransportDB.Var.bJ.name(), new String[] { "1" }, false);
        featureSettings.hideParam(MassTransportDB.Var.bJ.name());
    }
    
    public void setDefaults(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        // The default is the string expression "0".
        featureSettings.setDefault(MassTransportDB.Var.ba.name(), "0");
    }
    
    public void setupGroups(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
    
    public void defineParams(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        final ParamSpec spec = featureSettings.addParam(MassTransportDB.Var.ba.name(), new VectorSpec(0, MassTransportDB.Var.ba.descr(), MassTransportDB.Var.ba.symbol()));
        // The dimension is taken from MOLARSURFACEFLUX, not from ba's own entry.
        spec.setDimension(PhysicalQuantityID.MOLARSURFACEFLUX.dimension());
        spec.setSymbolProvider(new IApplSymbolProvider() {
            public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                // The label comes from row n, column 0 of cs, the same pattern used for the other
                // row-labelled symbols.
                return new ApplSymbol(MassTransportDB.Var.ba.symbol().replace("i}", "\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cs.name()).getValue()[n][0] + "}}"));
            }
        });
        // Variable d is registered here, in defineParams, together with ba.
        featureSettings.addVariable(MassTransportDB.Var.d);
    }
    
    public void finalizeSettings(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
}
