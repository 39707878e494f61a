/*
 * Describes a coupled mode built on SolidModeDefinition that requires the solid mechanics,
 * electric currents and heat transfer modes, defaults to the material frame and accepts four study
 * types. Its main logic is getAutoSolverSuggestions, which builds one segregated variable group
 * from temperature, electric potential and selected Maxwell feature variables and merges it,
 * together with the heat groups, into the solid mechanics solver suggestion. getVariableSuffix
 * tags three variables with a physics suffix, and getTypicalWavelength divides a mode variable by
 * root.freq.
 */
package com.zentaria.multiphysics.thermalstress;

import com.zentaria.acdc.util.AcdcApplModeID;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.heat.util.HeatSolverUtil;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.Field;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.SolidAnalysisOperationProvider;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.sme.util.SmeSolverUtil;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidModeDefinition;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.SolverSuggestionUtil;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CoupledPoroMode extends MultiphysicsMode
{
    public CoupledPoroMode()
    {
        super(new SolidModeDefinition());
    }

    protected PhysicsInterfaceBase createPhysicsInterface()
    {
        return new JouleThermalStressApplDef();
    }

    /**
     * The mode adds no feature layers or mode nodes of its own, so both arrays are empty.
     */
    protected FeatureLayerBase[] createFeatureLayers(){
		return new FeatureLayerBase[] {};
    }

    protected AppModeNode[] createAppModeNodes()
    {
        return new AppModeNode[] {};
    }

    protected String[] getRequiredModeIds()
    {
        return new String[] { SmeApplModeID.solidMechanics.getID(),
            AcdcApplModeID.electricCurrents.getID(), HeatApplModeID.heatTransfer.getID() };
    }
    public FrameType getDefaultFrameType()
    {
        return FrameType.material;
    }
    public AnalysisID[] getValidAnalysisTypes()
    {
        return new AnalysisID[] { ComAnalysisID.Stationary, ComAnalysisID.Transient,
            ComAnalysisID.Eigenfrequency, SolidAnalysisOperationProvider.SolidAnalysisID.SolidStudy };
    }
    public LicenseType [][] getLicenseRequirements( AnalysisID simulation, SDimType sDim )
    {
        // Every analysis and dimension gets the same single requirement row, listing
        // structuralMechanics and mems.
        return new LicenseType [][] { new LicenseType [] { LicenseType.structuralMechanics, LicenseType.mems } };
    }
    @Override
    public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String analysisType)
    {
        // Only analysis types that split on "/" into exactly two parts get suggestions: "a/b"
        // proceeds, while "a" or "a/b/c" returns null.
        String[] quantitySplit = analysisType.split("/");
        if (quantitySplit.length != 2)
            return null;

        // Temperature and potential field names are always added with the short scope prefix,
        // whether or not such fields exist in the model.
        String scope = physics.shortXmeshScopeDot();
        List suggestions = new ArrayList(5);

        String temperatureID = ApplUtil.getFieldName(this, PhysicalQuantityID.TEMPERATURE);
        String potentialID = ApplUtil.getFieldName(this, PhysicalQuantityID.ELECTRICPOTENTIAL);
        suggestions.add(scope + temperatureID);
        suggestions.add(scope + potentialID);
        // Each tolerance name is the field name plus VariableDB.ApiRes.c, and it is added once for
        // every model field whose name matches, so a name with no matching field is left out.
        String absTolName =  temperatureID + VariableDB.ApiRes.c.name();
        String potentialTolName =  potentialID + VariableDB.ApiRes.c.name();
        Iterator iter = physics.getModel().field().iterator();
        while (iter.hasNext())
        {
            Field field = (Field)iter.next();
            if (absTolName.equals(field.field()))
            {
                suggestions.add(new StringBuilder(scope).append(absTolName).toString());
            }
            if (potentialTolName.equals(field.field()))
            {
                suggestions.add(new StringBuilder(scope).append(potentialTolName).toString());
            }
        }

        // Feature variables use the longer scope prefix, MaxwellDB.Var.el, an underscore and the
        // feature tag. Every Res.au feature is added, and a Res.ct feature only when its Res.cv
        // setting equals Res.j or Res.z.
        String varPrefix = physics.xmeshScopeDot() + MaxwellDB.Var.el.name() + "_";
        iter = physics.feature().iterator();
        while (iter.hasNext())
        {
            PhysicsFeature feature = (PhysicsFeature)iter.next();
            String featureType = feature.getApplfeatureID();
            if (featureType.equals(MaxwellDB.Res.au.name()))
            {
                suggestions.add(new StringBuilder(varPrefix).append(feature.getTag()).toString());
            }
            else if (featureType.equals(MaxwellDB.Res.ct.name()))
            {
                String var = feature.getString(MaxwellDB.Res.cv.name());
                if (var.equals(MaxwellDB.Res.j.name())
                    ||var.equals(MaxwellDB.Res.z.name()))
                suggestions.add(new StringBuilder(varPrefix).append(feature.getTag()).toString() );
            }
        }
        VarGrpNLSettings varGrp = new VarGrpNLSettings(
            (String[])suggestions.toArray(new String[suggestions.size()]));
        // Only the first suggestion from each of SmeSolverUtil and HeatSolverUtil is used.
        AutoSolverSuggestion suggestionSolid = SmeSolverUtil.getSuggestions((ApplEnvironment)physics.getApp(), analysisType)[0];
        AutoSolverSuggestion suggestionTemp = HeatSolverUtil.getSuggestions((ApplEnvironment)physics.getApp(), analysisType)[0];

        VarGrpNLSettings[] defVarGroups = suggestionSolid.getSegGroups();
        VarGrpNLSettings[] defVarGroups1 = suggestionTemp.getSegGroups();

        // When the solid suggestion already has segregated groups, the new group takes the solid
        // segregated step settings; otherwise it keeps its own.
        if (defVarGroups != null)
        {
            varGrp.setSegStepSettings(SmeSolverUtil.getSegStepSettings());
        }
        // The new group goes into the solid suggestion first, then every heat segregated group in
        // order; only the solid suggestion is returned.
        SolverSuggestionUtil.addSegGroup(suggestionSolid, varGrp);

        if (defVarGroups1 != null)
        {
            for (int i = 0; i < defVarGroups1.length; ++i)
            {
                SolverSuggestionUtil.addSegGroup(suggestionSolid, defVarGroups1[i]);
            }
        }
        return new IAutoSolverSuggestion[]{ suggestionSolid };
    }
    @Override
    public String getVariableSuffix(VariableDataBase var, String staticType, String type)
    {
        // Var.ds gets "_solid", Var.dR gets "_ec" and Var.aA gets "_heat"; every other variable
        // gets an empty suffix.
        if( SolidDB.Var.ds.equals(var) )
            {
            return "_solid";
            }
        else if( MaxwellDB.Var.dR.equals(var) )
            {
            return "_ec";
            }
        else if( HeatDB.Var.aA.equals(var) )
            {
            return "_heat";
            }
        return "";
    }
    public boolean allowsPMLsForLicenses(List<LicenseEntry> v)
    {
        // Empties the caller's license list and returns true; allowsIEsForLicenses below does the
        // same.
        v.clear();
        return true;
    }
    public boolean allowsIEsForLicenses(List<LicenseEntry> v)
    {
        v.clear();
        return true;
    }
    public Expression getTypicalWavelength()
    {
        ModeVariableSource mvs = new ModeVariableSource(this);
        // The result is the value named AcoDB.Var.v in this mode divided by root.freq; for
        // example, 340 with root.freq = 1000 gives 0.34.
        return new Expression(mvs, AcoDB.Var.v.name()).over("root.freq");
    }
}
