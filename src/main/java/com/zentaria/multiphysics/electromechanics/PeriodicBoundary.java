/*
 * Periodic boundary condition for the electromechanics mode, acting on the displacement components
 * and the electric potential in the material frame. The settings overrides lay out a four-entry
 * table: a periodicity type per entry, defaulting to Continuity, and an on/off flag per component,
 * with the type tied to the flag value "1" by an enable condition. addPeriodicConstraints turns
 * those settings into constraints. When per-component mode is active, it builds one constraint per
 * flagged entry. Otherwise it builds a single constraint on the whole displacement. It then calls
 * the base class.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.PhysicsNames;
import com.zentaria.applapi.definitions.PeriodicConditionBase;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.internal.physics.PhysicsField;
import com.zentaria.model.param.VectorBooleanSpec;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.nativeutil.properties.PropAnnotationInfo;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.exceptions.FlException;

import java.util.Arrays;
import java.util.Vector;

public class PeriodicBoundary extends PeriodicConditionBase {
	public PeriodicBoundary(ApplEnvironment env) {
		super(env, PhysicsDB.Res.PeriodicCondition, FrameType.material);
	}

	protected String[] getPeriodicFieldNames(Physics serverPhysics) {
	    // These are the field names for displacement and electric potential, resolved for the
	    // given physics in the frame passed to the constructor.
	    String[] siteNames = new String[] { PhysicalQuantityID.DISPLACEMENT.fieldName(), PhysicalQuantityID.ELECTRICPOTENTIAL.fieldName() };
	    return PhysicsNames.fieldNames(serverPhysics, frameType, siteNames);
	}

	@Override
	public void defineParams(FeatureSettings settings, ApplEnvironment env) {

		// The periodicity type settings
		settings.addVector(PhysicsDB.Res.PeriodicType.name(), new VectorSpec(4, PhysicsDB.Res.PeriodicType.descr())).singleCard();

		// Add the periodic settings
		PhysicsField pField = env.getPhysicsField(PhysicalQuantityID.DISPLACEMENT.fieldName());
		// There is one slot per displacement component plus one for the potential. For example,
		// three displacement components give four names, which fits the fixed vector size of 4
		// used below.
		String[] uqNames = new String[pField.component().length+1];
		int ind = 0;
		for (String dofName : pField.component()) {
			uqNames[ind] = dofName;
			ind++;
		}
		pField = env.getPhysicsField(PhysicalQuantityID.ELECTRICPOTENTIAL.fieldName());
		// The potential's first component fills the slot right after the last displacement
		// component.
		uqNames[ind] = pField.component()[0];

		String[] descr = new String[4];
		for (ind = 0; ind < 4; ind++) {
			// Each label is the components description, then "#", then that entry's
			// degree-of-freedom name.
			descr[ind] = SolidDB.Res.PeriodicComponents.descr() + "#" + uqNames[ind];
		}
		settings.addBooleanVector(SolidDB.Res.PeriodicComponents.name(), new VectorBooleanSpec(4, SolidDB.Res.PeriodicComponents.descr())).setDescr(descr);
	}

	@Override
	public void setupGroups(FeatureSettings settings, ApplEnvironment env) {
	    // The first group shows the flags and the types side by side as a 4-row table. The second
	    // group wraps the first in a section titled with the condition's description.
	    settings.addGroup(PhysicsDB.Res.PeriodicCondition.name(), new String[] { SolidDB.Res.PeriodicComponents.name(), PhysicsDB.Res.PeriodicType.name() }).setVectorLayout(4, PropAnnotationInfo.EditFieldInfo.VectorComps.Table);
	    settings.addGroup(PhysicsDB.Res.PeriodicCondition.descr(), new String[] { PhysicsDB.Res.PeriodicCondition.name() }).asSection();
	}

	@Override
	public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
		// All four entries default to Continuity, so untouched settings build difference
		// expressions.
		settings.setDefaults(PhysicsDB.Res.PeriodicType.name(), new String[] { PhysicsDB.Res.Continuity.name(), PhysicsDB.Res.Continuity.name(), PhysicsDB.Res.Continuity.name(), PhysicsDB.Res.Continuity.name() });
	}

	@Override
	public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
		settings.addEnableCondition(PhysicsDB.Res.PeriodicType.name(), SolidDB.Res.PeriodicComponents.name(), new String[] { "1" }, false);
	}

	@Override
	protected void addPeriodicConstraints(final Appl2Model server, final ApplEnvironment env, final PhysicsFeature periodicFeature) {
		// Get the variables that are linked to the physics fields
		PhysicalVariable depVar = server.getVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
		PhysicalVariable elecPot = server.getVariable(PhysicalQuantityID.ELECTRICPOTENTIAL, new String[0]);
		// If either variable is missing, the method returns at once: no constraints are added and
		// the base-class call at the end is skipped as well.
		if ((depVar == null) || (elecPot == null)) {
			return;
		}

		Selection dstSelList = destinationSelection(periodicFeature);

		// The displacement is evaluated with the feature's mapping arguments and transformed only
		// when the variable asks for it. This happens before it is split into components.
		Expression expr = depVar.evaluateAt(mappingArguments(periodicFeature, true));
		if (depVar.needsTransform()) {
			expr = transformExpression(env, periodicFeature, expr);
		}

		// The potential uses the same mapping arguments but skips the transform step.
		Expression elecExpr = elecPot.evaluateAt(mappingArguments(periodicFeature, true));

		String[] dofTypes = periodicFeature.getStringArray(PhysicsDB.Res.PeriodicType.name());
		if (periodicFeature.isActive(SolidDB.Res.PeriodicComponents.name())) {
			// Per-component source and destination expressions
			Vector<Expression> srcList = new Vector<Expression>(Arrays.asList(ExprFunctions.components(depVar)));
			Vector<Expression> dstList = new Vector<Expression>(Arrays.asList(ExprFunctions.components(expr)));

			// Add the potential to the list
			srcList.add(elecPot);
			dstList.add(elecExpr);

			// Set the arrays
			Expression[] cS = srcList.toArray(new Expression[0]);
			Expression[] dsts = dstList.toArray(new Expression[0]);

			// per-component activation flags
			String[] dofLocal = periodicFeature.getStringArray(SolidDB.Res.PeriodicComponents.name());

			// Types, flags and expression pairs are all read at the same index, so entry i is
			// built only when dofLocal[i] is "1".
			for (int ind = 0; ind < dofTypes.length; ind++) {
				// only active components
				if (dofLocal[ind].equals("1")) {
					String type = dofTypes[ind];
					if (type.equals(PhysicsDB.Res.Continuity.name())) {
						// Continuity uses source minus destination and antiperiodicity uses source
						// plus destination. For example, a source of 0.2 and a mapped value of 0.2
						// give 0 under continuity and 0.4 under antiperiodicity.
						expr = cS[ind].difference(dsts[ind]);
					} else if (type.equals(PhysicsDB.Res.Antiperiodicity.name())) {
						expr = cS[ind].sum(dsts[ind]);
					} else {
						// Any other type string stops building with an FlException, and the
						// constraints added so far remain.
						throw new FlException("Unknown_periodicity_type");
					}
					// Displacement rows are registered under the displacement variable's id, the
					// potential row under the potential variable's id.
					server.addConstraint(expr, expr.asString(), dstSelList, VariableInfo.constraint(ind == cS.length - 1 ? elecPot.getId() : depVar.getId(), periodicFeature).src2dst(true));
				}
			}

		} else {
			Expression depN;
			// One periodicity type for the whole displacement
			if (dofTypes[0].equals(PhysicsDB.Res.Continuity.name())) {
				depN = depVar.difference(expr);
			} else if (dofTypes[0].equals(PhysicsDB.Res.Antiperiodicity.name())) {
				depN = depVar.sum(expr);
			} else {
				throw new FlException("Unknown_periodicity_type");
			}
			server.addConstraint(depN, depN.asString(), dstSelList, VariableInfo.constraint(depVar.getId(), periodicFeature).src2dst(true));
		}

		// The base class adds its own part only after the constraints above are registered.
		super.addPeriodicConstraints(server, env, periodicFeature);
	}

}
