/*
 * Builds a ChargeStdFeature-based boundary feature whose settings come from its child nodes. Those
 * children are an inline ChargeHandler, FlagFeature, StdFeatureRef and ElectrodeGroupSettings. The
 * inline handler defines an integer-valued z vector whose symbols are labelled per row from cs,
 * lays z out next to bJ, and hides z. addHandlers adds nothing. z and bJ are the source variables,
 * and Res.d is reported as overriding it.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.stdfeatures.StdFeatureRef;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ApplSymbol;
import com.zentaria.model.param.ParamSpec;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.boundary.ChargeStdFeature;
import com.zentaria.transport.settings.handlers.ChargeHandler;
import com.zentaria.transport.util.MassTransportDB;

import java.util.List;

public class ElectrodeChargeFeature extends AbstractSelectionFeature
{
    public ElectrodeChargeFeature(final MultiphysicsMode multiphysicsMode) {
        super(MassTransportDB.Res.bl, multiphysicsMode, new ChargeStdFeature(multiphysicsMode, null));
    }
    
    protected ChildFeatureNode[] getChildFeatures() {
        return new ChildFeatureNode[] { new ChargeHandler(null) {
                public void defineParams(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
                    // This defineParams does not call super, so z and all of its settings come
                    // only from this block, starting as a zero-row vector.
                    final ParamSpec spec = featureSettings.addParam(MassTransportDB.Var.z.name(), new VectorSpec(0, MassTransportDB.Var.z.descr()));
                    spec.setDimension(MassTransportDB.Var.z.dimension());
                    spec.setSymbolProvider(new IApplSymbolProvider() {
                        public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                            // The subscript is the text in row n, column 0 of cs. For example,
                            // "_{i}" with row value "A" becomes "_{\textrm{A}}", so cs must have a
                            // row for each z row that gets a symbol.
                            return new ApplSymbol(MassTransportDB.Var.z.symbol().replace("i}", "\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cs.name()).getValue()[n][0] + "}}"));
                        }
                    });
                    spec.annotate().integerValued().apply();
                }
                
                public void setupGroups(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
                    // The outer group on the next line refers to this one by the name z.descr() +
                    // "_array", so the two strings must stay identical.
                    featureSettings.addGroup(MassTransportDB.Var.z.descr() + "_array", new String[] { MassTransportDB.Var.bJ.name(), MassTransportDB.Var.z.name() }).setColumns(-1);
                    // The panel group holds only the array group, by name, and not the parameters
                    // directly.
                    featureSettings.addGroup(MassTransportDB.Var.z.descr(), new String[] { MassTransportDB.Var.z.descr() + "_array" }).showAsPanel();
                }
                
                public void setupDependencies(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
                    // z stays defined and listed in the array group above, but is hidden.
                    featureSettings.hideParam(MassTransportDB.Var.z.name());
                }
            }, new FlagFeature(), new StdFeatureRef(), new ElectrodeGroupSettings() };
    }
    
    @Override
    protected void addHandlers(final List<ChildFeatureNode> list) {
    }
    
    @Override
    public String[] getOverwrittenBy(final IApplMode applMode, final int n) {
        // This is the same override list that ElectrodeFluxFeature and ElectrodeSelectionFeature
        // return.
        return new String[] { MassTransportDB.Res.d.name() };
    }
    
    @Override
    protected VariableDataBase[] getSourceVariables(final PhysicsFeature physicsFeature) {
        // Both the charge parameter z and bJ are reported, in that order.
        return new VariableDataBase[] { MassTransportDB.Var.z, MassTransportDB.Var.bJ };
    }
}
