/*
 * Builds one solver suggestion that splits the dependent variables into two groups: velocity and
 * pressure first, then the transported quantity. Field settings for velocity and pressure are
 * registered first, and the nonlinear and linear settings the suggestion holds at that point are
 * copied onto the first group. Physics settings are added after that, and the second group is
 * built from the given quantity. Every name carries the physics scope prefix. The groups are
 * installed only when the suggestion has no segregated groups yet.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.Field;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.nativeutil.properties.SolverProperties;
import com.zentaria.transport.util.SolverSuggestionUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoSolverHelper {
	public static AutoSolverSuggestion buildSuggestion(ApplEnvironment appEnv, Physics physics,
			String studyStepTag, IPhysicalQuantity quantity) {
		AutoSolverSuggestion ass = new AutoSolverSuggestion();

		// Velocity comes from name(), while pressure takes the first entry of names(), so at least
		// one pressure name must exist or the index fails.
		String varNameU = com.zentaria.applapi.DependentVariables.name(appEnv, PhysicalQuantityID.VELOCITY, new String[0]);
		String varNameP = com.zentaria.applapi.DependentVariables.names(appEnv, PhysicalQuantityID.PRESSURE)[0];

		// This runs before the copy loops below, so any nonlinear or linear settings it stores in
		// ass reach the first group.
		SolverSuggestionUtil.addFieldSettings(ass, new String[]{varNameU, varNameP}, studyStepTag, appEnv);
		String scope = physics.shortXmeshScopeDot();

		List<String> varNames = new ArrayList();
		varNames.add(scope + varNameU);
		varNames.add(scope + varNameP);

		// A companion name is the base name with the name of ApiRes.c appended; it joins a group
		// only if the model already has a field of that exact name.
		String varNameUD = varNameU + VariableDB.ApiRes.c.name();
		String varNamePD = varNameP + VariableDB.ApiRes.c.name();

		// Each model field is tested against both companion names, so a group holds two to four
		// names.
		for (Field fld : physics.getModel().field()) {
			if (varNameUD.equals(fld.field())) {
				varNames.add(scope + varNameUD);
			}
			if (varNamePD.equals(fld.field())) {
				varNames.add(scope + varNamePD);
			}
		}

		VarGrpNLSettings vgns = new VarGrpNLSettings(varNames.toArray(new String[0]));

		// Only types for which ass returns non-null settings are copied; the rest stay unset on
		// the group.
		for (IAutoSolverSuggestion.NlinType nlType : IAutoSolverSuggestion.NlinType.values()) {
			SolverProperties nlSettings = ass.getNlinSettings(nlType);
			if (nlSettings != null) {
				vgns.setNlinSettings(nlType, nlSettings);
			}

		}

		for (IAutoSolverSuggestion.LinType lt : IAutoSolverSuggestion.LinType.values()) {
			IAutoSolverSuggestion.LinSetting linset = ass.getLinSettings(lt);
			if (linset != null) {
				vgns.setLinSettings(lt, linset);
			}
		}
		// These physics settings are added after the copy loops above, so those loops do not copy
		// them onto vgns.
		SolverSuggestionUtil.addPhysicsSettings(ass, physics, studyStepTag, appEnv);

		String varName = com.zentaria.applapi.DependentVariables.name(appEnv, quantity, new String[0]);
		// Clearing is harmless to vgns, because toArray already handed it a separate array.
		varNames.clear();
		varNames.add(scope + varName);

		String varNameD = varName + VariableDB.ApiRes.c.name();

		for (Field fld : physics.getModel().field()) {
			if (varNameD.equals(fld.field())) {
				varNames.add(scope + varNameD);
			}
		}

		VarGrpNLSettings vgns2 = new VarGrpNLSettings(varNames.toArray(new String[0]));
		// Two variable groups: the flow fields first, then the transported quantity
		if (ass.getSegGroups() == null) {
			ass.setVarGrpSolverSettings(new VarGrpNLSettings[]{vgns, vgns2});
		}
		return ass;
	}
}
