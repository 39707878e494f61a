/*
 * Configures a boundary feature built on ElectrodeReactionStdFeature with cp. It swaps the
 * inherited species handlers for ones whose symbols take row labels from the cs and cdep
 * parameters. addHandlers edits the handler list in place: it drops every SpeciesVariableHandler
 * and adds one handler for cn and one for cp. It also adds an input handler that fixes az to "0"
 * and turns off temperature on the first PhysicalQuantityHandler it finds. cn is reported as the
 * source variable and cp as the dependency, and no feature name is reported as overriding it.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.util.InputValueHandler;
import com.zentaria.applapi.util.PhysicalQuantityHandler;
import com.zentaria.model.applapi.FeatureInputEvent;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ApplSymbol;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.boundary.SpeciesVariableHandler;
import com.zentaria.transport.features.boundary.surface.ElectrodeReactionStdFeature;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.methods.FilterMethods;

import java.util.Iterator;
import java.util.List;

public class DepositingElectrodeReactionFeature extends AbstractSelectionFeature
{
    public DepositingElectrodeReactionFeature(final MultiphysicsMode multiphysicsMode, final PhysicsFeatureBase physicsFeatureBase) {
        // cp is passed to the wrapped standard feature here and is also returned by
        // getDependencyVariables, so a change to one should be made to the other.
        super(MultiphysicsDB.Res.DepositingElectrodeReaction, multiphysicsMode, physicsFeatureBase, new ElectrodeReactionStdFeature(multiphysicsMode, null, MassTransportDB.Var.cp));
    }
    
    @Override
    protected void addHandlers(final List<ChildFeatureNode> list) {
        // Replace the default variable handlers by ones whose symbols carry the species names
        for (final ChildFeatureNode handler : (Iterable<ChildFeatureNode>) (Iterable) FilterMethods.ofType((Iterable) list, SpeciesVariableHandler.class)) {
            // Removing them first leaves the two handlers added next as the only
            // SpeciesVariableHandler entries in the list.
            list.remove(handler);
        }
        ((List) list).add(new SpeciesVariableHandler(null, MassTransportDB.Var.cn) {
            @Override
            public void defineParams(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
                super.defineParams(featureSettings, applEnvironment);
                // The parameter is looked up by cn's name after super has defined it, so this
                // lookup must stay after the super call.
                featureSettings.getParam(MassTransportDB.Var.cn.name()).setSymbolProvider(new IApplSymbolProvider() {
                    public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                        // The text in row n, column 0 of cs fills the subscript. For example, a
                        // symbol containing "_{i}" with row value "A" becomes "_{\textrm{A}}".
                        // Every "i}" is replaced, a symbol without one is returned unchanged, and
                        // n must be a valid row of cs.
                        return new ApplSymbol(MassTransportDB.Var.cn.symbol().replace("i}", "\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cs.name()).getValue()[n][0] + "}}"));
                    }
                });
            }
        });
        ((List) list).add(new SpeciesVariableHandler(null, "b", MassTransportDB.Var.cp) {
            @Override
            public void defineParams(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
                super.defineParams(featureSettings, applEnvironment);
                featureSettings.getParam(MassTransportDB.Var.cp.name()).setSymbolProvider(new IApplSymbolProvider() {
                    public ApplSymbol getSymbol(final ParameterContainer parameterContainer, final int n) {
                        // Same rewrite as for cn, but the label comes from row n of cdep, so cdep
                        // needs at least n+1 rows.
                        return new ApplSymbol(MassTransportDB.Var.cp.symbol().replace("i}", "\\textrm{" + ((PhysicsFeature)parameterContainer).getParamValue(MultiphysicsDB.Var.cdep.name()).getValue()[n][0] + "}}"));
                    }
                });
            }
        });
        // The default value is a one-row, one-column table holding "0".
        final InputValueHandler input = new InputValueHandler(MassTransportDB.Var.az, new String[][] { { "0" } });
        input.setMatch(FeatureInputEvent.Match.PhysicsMatch);
        list.add(input);
        // Only the first handler the iterator yields is changed, so any later
        // PhysicalQuantityHandler keeps temperature enabled. If none is found, this step does
        // nothing.
        final Iterator iterator = this.getHandlers(PhysicalQuantityHandler.class, true).iterator();
        if (iterator.hasNext()) {
            ((PhysicalQuantityHandler) iterator.next()).setQuantityEnabled(PhysicalQuantityID.TEMPERATURE, false);
        }
    }
    
    @Override
    protected VariableDataBase[] getSourceVariables(final PhysicsFeature physicsFeature) {
        return new VariableDataBase[] { MassTransportDB.Var.cn };
    }
    
    @Override
    protected VariableDataBase[] getDependencyVariables() {
        return new VariableDataBase[] { MassTransportDB.Var.cp };
    }
    
    @Override
    public String[] getOverwrittenBy(final IApplMode applMode, final int n) {
        // An empty array, so no feature name is listed as overriding this one, unlike the flux,
        // charge and selection features, which list Res.d.
        return new String[0];
    }
}
