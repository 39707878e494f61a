/*
 * Defines the poroelastic multiphysics feature by combining a solid mechanics feature and a fluid
 * flow feature, then trimming and regrouping what they contribute. The framework hands lists of
 * features, quantity entries, layers and mode nodes to the remove and collect methods, which edit
 * those lists in place and insert this object where fluid or solid entries were taken out.
 * defineVariables defines PoroelasticDB.Var.j, TransportDB.Var.gP and a pressure contribution to
 * SolidDB.Var.fj, and addWeakTerms reads Var.j back when it builds its optional coupling term.
 * getStudyContributions assembles the solid, pressure, strain and volume equation texts shown for
 * a study.
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.EquationText;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.FeatureVariables;
import com.zentaria.applapi.util.FixedDimension;
import com.zentaria.applapi.util.InitialValueQuantity;
import com.zentaria.applapi.util.PhysicalQuantityEntry;
import com.zentaria.applapi.util.QuantityGroup;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.TensorExpression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.SolidDomainDB;
import com.zentaria.solid.equations.weak.SolidEquation;
import com.zentaria.solid.equations.weak.SolidStrainEquation;
import com.zentaria.solid.features.sme.SolidMechanicsFeature;
import com.zentaria.solid.layers.SolidLayer;
import com.zentaria.solid.util.PoroelasticDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidTensorUtil;
import com.zentaria.ssf.features.FluidFlowFeature;
import com.zentaria.ssf.nodes.FluidNode;
import com.zentaria.ssf.util.SsfDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.Filters;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PoroelasticPhysics extends MultiphysicsFeature 
                                implements FeatureLayerBase, ChildFeatureNode, AppModeNode
{
    /**
     * The sub-feature array holds solid mechanics first, then fluid flow built for the mode's
     * maximum space dimension; PoroelasticDB.Res.m names the combined feature.
     */
    public PoroelasticPhysics(MultiphysicsMode mode)
    {
        super(PoroelasticDB.Res.m, mode, new PhysicsFeatureBase[]{
            new SolidMechanicsFeature(mode),
            new FluidFlowFeature(mode, mode.getSDimMax()),
        });
    }
    /**
     * Drops every feature whose name matches SolidDB.Res co, dg, N or cQ. Matches are gathered
     * first and removed after the loop, so the list is not changed while its iterator is in use.
     */
    protected void removeUnsupportedFeatures(List<PhysicsFeatureBase> lResult, MultiphysicsMode pMulti)
    {
        Vector featuresToRemove = new Vector();
        Iterator iter = lResult.iterator();
        while (iter.hasNext())
        {
            PhysicsFeatureBase feature = (PhysicsFeatureBase)iter.next();
            if (feature.getName().equals(SolidDB.Res.co.name())||feature.getName().equals(SolidDB.Res.dg.name())
                ||feature.getName().equals(SolidDB.Res.N.name())||feature.getName().equals(SolidDB.Res.cQ.name()))
                featuresToRemove.add(feature);
        }
        lResult.removeAll(featuresToRemove);
    }

    protected void collectChildFeatures(List<ChildFeatureNode> qList)
    {
        Iterator it;
        // DENSITY and DYNAMICVISCOSITY entries go to group PoroelasticDB.Res.e, COMPRESSIBILITY
        // entries are removed outright, and every other quantity entry is moved to group
        // PoroelasticDB.Res.w.
        it = Filters.ofType((Iterable) qList, PhysicalQuantityEntry.class).iterator();
        for (; it.hasNext(); ) {
            final PhysicalQuantityEntry physQty = (PhysicalQuantityEntry)it.next();
            if (physQty.getQuantity().hasSameID(PhysicalQuantityID.DENSITY))
            {
                physQty.setGroup(PoroelasticDB.Res.e);
                }
            else if (physQty.getQuantity().hasSameID(PhysicalQuantityID.DYNAMICVISCOSITY))
            {
                physQty.setGroup(PoroelasticDB.Res.e);
                }
            else if (physQty.getQuantity().hasSameID(PhysicalQuantityID.COMPRESSIBILITY))
            {
                qList.remove(physQty);
                }
            else
            {
                physQty.setGroup(PoroelasticDB.Res.w);
            }
        }

        // Every FluidNode is removed from the list; this feature is added further down in their
        // place.
        for (Iterator iterator2 = Filters.ofType((Iterable) qList, 
            FluidNode.class).iterator(); iterator2.hasNext();)
        {
            FluidNode f = (FluidNode) iterator2.next();
            qList.remove(f);
        }

        // The Var.r entry (group e) and Var.k entry (group w) are appended only after the
        // filtering loops, so those loops neither regroup nor remove them.
        PhysicalQuantityEntry radQuant = new PhysicalQuantityEntry(PoroelasticDB.Var.r);
        radQuant.setGroup(PoroelasticDB.Res.e);
        ((List) qList).add(radQuant);

        PhysicalQuantityEntry kQuant = new PhysicalQuantityEntry(PoroelasticDB.Var.k);
        kQuant.setGroup(PoroelasticDB.Res.w);
        ((List) qList).add(kQuant);

        // A group header for PoroelasticDB.Res.w comes next, then this feature itself, then an
        // initial-value entry for Var.a with the default "0" in the same group.
        qList.add(new QuantityGroup(PoroelasticDB.Res.w));

        qList.add(this);

        PhysicalQuantityEntry initQuant = new InitialValueQuantity(PoroelasticDB.Var.a, PoroelasticDB.Res.m, new String[][]{ { "0" } });
        initQuant.setGroup(PoroelasticDB.Res.w);
        ((List) qList).add(initQuant);
    }
    protected void collectFeatureLayers(PhysicsFeature feature, ApplEnvironment env, List<FeatureLayerBase> lResult)
    {
        // Because of the break, only the first SolidLayer found is removed and any later ones
        // stay. This feature is appended as a layer whether or not one was removed, including when
        // the list held no SolidLayer.
        Iterator it = Filters.ofType((Iterable) lResult, SolidLayer.class).iterator();
        while (it.hasNext())
        {
            lResult.remove(lResult.indexOf((SolidLayer)it.next()));
            break;
        }
        lResult.add(this);
    }
    protected void addModeNodes(PhysicsFeature net, ApplEnvironment edt, List<AppModeNode> lResult)
    {
        // Every FluidNode mode node is removed, and this feature is appended once in their place.
        for (Iterator it = Filters.ofType((Iterable) lResult, FluidNode.class).iterator(); it.hasNext();)
        {
            FluidNode f = (FluidNode)it.next();
            lResult.remove(f);
        }

        lResult.add(this);
    }
    public LicenseType[] licenseRequirements()
    {
        return new LicenseType[ 0 ];
    }
    public void setupDependencies(FeatureSettings s, ApplEnvironment ee)
    {
    }
    public void setDefaults(FeatureSettings s, ApplEnvironment ee)
    {
        // The only default set here gives SolidDB.Res.bh the value name of SolidDB.Res.bj.
        s.setDefaultValue(SolidDB.Res.bh.name(), SolidDB.Res.bj.name());
    }
    public void setupGroups(FeatureSettings s, ApplEnvironment ee)
    {
    }
    public void defineParams(FeatureSettings s, ApplEnvironment ee)
    {
        // SolidDB.Res.dh is added as a plain property and PoroelasticDB.Res.x with its
        // description; finalizeSettings later sets the valid options of x.
        s.addProperty( SolidDB.Res.dh.name());
        s.addDescribedProperty( PoroelasticDB.Res.x.name(), PoroelasticDB.Res.x.descr());
    }
    public void finalizeSettings(FeatureSettings s, ApplEnvironment ee)
    {
        // Restricts SolidDomainDB.Res.a to one valid value, "0".
        s.getProperty(SolidDomainDB.Res.a.name()).setValidValues( SolidDomainDB.Res.a.name(), new String[][] { { "0" }, { "" } } );
        // The first row holds the option names g, i and b, and the second row holds their
        // descriptions as labels in the same order.
        s.setValueOptions(PoroelasticDB.Res.x.name(),new String[][]{
            {PoroelasticDB.Res.g.name(),PoroelasticDB.Res.i.name(),PoroelasticDB.Res.b.name()},
            {PoroelasticDB.Res.g.descr(),PoroelasticDB.Res.i.descr(),PoroelasticDB.Res.b.descr()}});
        // Only values i and b are passed along with license types; g is not in this list.
        s.setValueLicenses( PoroelasticDB.Res.x.name(), new String[] { PoroelasticDB.Res.i.name(),
            PoroelasticDB.Res.b.name() }, new LicenseType[] {
            LicenseType.structuralMechanics,
            LicenseType.subsurfaceFlow,
            LicenseType.mems, });

    }

    public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
    {
        // The first weak term is added only when the environment has the TransportDB.Res.bY
        // property and the model's value for it is "on". It is the negated product of Var.j,
        // SsfDB.Var.a and the spatial derivative of TransportDB.Var.ao, dotted with the
        // displacement.
        if (env.getProp(TransportDB.Res.bY.name())!=null
            && env.getModelApplProp(TransportDB.Res.bY.name()).getString(TransportDB.Res.bY.name()).equals("on"))
        {
            Expression jExpr = model.getVariable(PoroelasticDB.Var.j);
            PhysicalVariable dispVar = model.getQuantityVariable(PhysicalQuantityID.DISPLACEMENT);
            Expression cOExpr    = model.getVariable(SsfDB.Var.a);
            Expression acExpr    = model.getVariable(TransportDB.Var.ao);
            // The displacement variable's space dimensions are swapped for the spatial frame's
            // dimension so that the dot product is formed in that frame. The finally block
            // restores the saved dimensions even if building or adding the term throws, because
            // dispVar is a variable object obtained from the model.
            SpaceDimension[] oDim = dispVar.getSpaceDimensions();
            try
            {
                dispVar.setSpaceDimensions(new SpaceDimension[]{env.getSDim(FrameType.spatial)});
                Expression jSEx = jExpr.times(cOExpr).times(acExpr.derivative(env.getSDim(FrameType.spatial))).dot(dispVar.toExpression());
                model.addWeak(jSEx.negate(), feature.selection(), true);
            }
            finally
            {
                dispVar.setSpaceDimensions(oDim);
            }
        }
        // The second weak term is always added: the negated product of TransportDB.Var.gz,
        // PoroelasticDB.Var.a, the spatial derivative of SolidDB.Var.aY in the model frame's
        // dimension, and the pressure.
        PhysicalVariable pressVar = model.getQuantityVariable(PhysicalQuantityID.PRESSURE);
        Expression bIExpr = model.getVariable(TransportDB.Var.gz);
        Expression aExpr = model.getVariable(PoroelasticDB.Var.a);
        Expression cQuanExpr = model.getVariable(SolidDB.Var.aY);
        Expression pEx = bIExpr.times(aExpr).times(cQuanExpr.spatialDerivative(env.getSDim(model.getFrame()))).times(
            pressVar.toExpression());

        model.addWeak(pEx.negate(), feature.selection(), true);
    }
    public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
    {
    }
    public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
    {
        Expression bIExpr = model.getVariable(TransportDB.Var.gz);
        // Var.k is read from this feature's own setting, and Var.j is defined as k + gz·bi on the
        // feature's selection.
        Expression kExpr       = model.getFeatureVariable(
            FeatureVariables.lookup(feature, PoroelasticDB.Var.k), feature,
            model.getVariableScope());
        Expression coExpr = model.getVariable(TransportDB.Var.bi);
        model.defineVariable(PoroelasticDB.Var.j,
            kExpr.plus(bIExpr.times(coExpr)), feature.selection());

        Expression nXNExpr       = model.getFeatureVariable(
            FeatureVariables.lookup(feature, PoroelasticDB.Var.a), feature,
            model.getVariableScope());
        Expression cXExpr       = model.getVariable(SolidDB.Var.cG);
        Expression PXExpr       = model.getVariable(TransportDB.Var.x);
        // COEx is -(a - 1)/cG, that is (1 - a)/cG, so gP becomes bi·x + (a - bi)·(1 - a)/cG.
        // Example: a = 0.8, bi = 0.3, x = 1e-9 and cG = 1e9 give 3e-10 + 0.5·0.2/1e9 = 4e-10.
        Expression COEx = nXNExpr.minus("1").negate().dividedBy(
            cXExpr);
        Expression OEx = coExpr.times(PXExpr).plus(
            nXNExpr.minus(coExpr).times(COEx));
        model.defineVariable(TransportDB.Var.gP,
            OEx, feature.selection());

        Expression iMatExpr = ExprFunctions.identityMatrix(3, new SpaceDimension[]{new FixedDimension(3)});
        TensorExpression sigMExpr = SolidTensorUtil.createTensor(
            model, nXNExpr.times(model.getQuantityVariable(PhysicalQuantityID.PRESSURE)).times(iMatExpr).negate());
        model.defineVariable(SolidDB.Var.fj, sigMExpr,
            feature.selection(), Appl2Model.VarAssign.contribute);
    }
    public StudyContributions getStudyContributions(StudyFeature analysis, PhysicsFeature net, ApplEnvironment edt)
    {
        final StudyContributions studyContributions = new StudyContributions();
        // Four texts are always added, in this order: solid equation, pressure term, strain
        // equation and volume term.
        studyContributions.add(new SolidEquation(edt, net, analysis,
            true, false, false));

        studyContributions.add(new PoroelasticPressureTerm(analysis, net, edt));

        studyContributions.add(new SolidStrainEquation(analysis, net, edt));
        studyContributions.add(new PoroelasticVolumeTerm(edt, analysis, true));

        // The gP definition text is added only when the study includes a Transient analysis. It
        // shows gP = bi x followed by a fraction over cG whose numerator is built from a, bi and
        // (1 - a).
        if (ApplUtil.includesAnalysis(edt, analysis, net.getApplmode(), new AnalysisID[] { ComAnalysisID.Transient }))
        {
            final EquationText weakEquationCorrection = new EquationText();
            final String equation = new StringBuilder()
                .append(TransportDB.Var.gP.symbol())
                .append(" = ")
                .toString();
            weakEquationCorrection
                .append(equation)
                .append(TransportDB.Var.bi.symbol())
                .append(TransportDB.Var.x.symbol())
                .appendOperator("" )
                .appendFraction(
                    new EquationText("(")
                        .append(PoroelasticDB.Var.a.symbol())
                        .appendFactor(new StringBuilder()
                            .append(TransportDB.Var.bi.symbol())
                            .append(
                                ")( 1 - ").toString())
                        .append(new StringBuilder()
                            .append(
                                PoroelasticDB.Var.a.symbol())
                            .append(" )").toString()).
                    toString(), SolidDB.Var.cG.symbol());
            studyContributions.add(weakEquationCorrection);
        }
        return studyContributions;
    }

}
