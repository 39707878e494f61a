/*
 * Builds the expression passed to model.a as MaxwellDB.Var.dd over the feature selection, with
 * flags a and b. By default it is a diagonal tensor whose three diagonal entries all hold the
 * scalar gRangeComp. That scalar is formed from PlasmaDB.Var.aT, the elementary charge, the
 * electron mass, PlasmaDB.Var.bf and VariableDB.ApiVar.i. When the interface property
 * PlasmaDB.Res.bc holds "1", the diagonal tensor is replaced by one built from PlasmaDB.Var.D and
 * the three components of MaxwellDB.Var.m, then combined with aT and the charge.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.util.ae;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.PlasmaDB;

public class PlasmaConductivityTensor implements com.zentaria.applapi.l {

	 public void defineVariables(Appl2Model model, com.zentaria.applapi.ApplEnvironment env, PhysicsFeature feature) {
		 com.zentaria.applapi.variables.k dt = model.a(PlasmaDB.Var.aT);
	      com.zentaria.applapi.variables.k q0 = model.a(PhysicalConstantID.ELEMENTARY_CHARGE);
	      com.zentaria.applapi.variables.k _me = model.a(PhysicalConstantID.ELECTRON_MASS);
	      com.zentaria.applapi.variables.k ne = model.a(PlasmaDB.Var.bf);
	      com.zentaria.applapi.variables.k ui = model.a(VariableDB.ApiVar.i);
	      com.zentaria.applapi.variables.k i = ui.f("i");
	      // This single scalar expression fills every diagonal slot below, so all three hold
	      // identical text.
	      com.zentaria.applapi.variables.k gRangeComp = dt.e(q0.g("2")).g(_me.e(ne.c(ui)));
	      // Diagonal tensor with the same value on each diagonal entry
	      com.zentaria.applapi.variables.k gRangeComp2 = new com.zentaria.applapi.variables.k(env.getSDim(model.i()), null, new String[][]{{gRangeComp
	         .toString(), "0", "0"}, {"0", gRangeComp
	         .toString(), "0"}, {"0", "0", gRangeComp
	         .toString()}});
	      // Only the exact string "1" selects the full tensor; any other value, including the "0"
	      // that PlasmaSettingsFeature sets by default, keeps the diagonal one.
	      if(env.getModelApplProp(PlasmaDB.Res.bc.name()).getString(PlasmaDB.Res.bc.name()).equals("1")) {
	    	// Full tensor built from the three components of MaxwellDB.Var.m
	  		com.zentaria.applapi.variables.k eps = model.a(PlasmaDB.Var.D);
	  		com.zentaria.applapi.variables.k ueqRad = ne.c(i.g(eps.c("eps"))).c(ui);
	         com.zentaria.applapi.variables.k zrplus = _me.e(ueqRad).g(q0);
	        // Indices 0 to 2 are read below, so n.f must return at least three components.
	        com.zentaria.applapi.variables.k[] b = com.zentaria.applapi.util.n.f(model.b(ae.a((ParameterContainer) feature, (VariableDataBase) MaxwellDB.Var.m), feature));
	         
	         com.zentaria.applapi.variables.k bx = b[0];
	         com.zentaria.applapi.variables.k by = b[1];
	         com.zentaria.applapi.variables.k bz = b[2];
	         // zrplus sits on the diagonal and each off-diagonal pair mirrors one component, with
	         // m() applied to one side; for example, row 0 column 1 holds bz.m() while row 1
	         // column 0 holds bz.
	         String[][]  tMat = new String[][]{{zrplus.toString(), bz.m().toString(), by.toString()}, {bz.toString(), zrplus.toString(), bx.m().toString()}, {by.m().toString(), bx.toString(), zrplus.toString()}};
	         // This tensor is sized from the selected frame type, while the diagonal one is sized
	         // from model.i().
	         com.zentaria.applapi.variables.k se_effen = (new com.zentaria.applapi.variables.k(model.b(env.getSelectedFrameType()), null, tMat)).y();
	         gRangeComp2 = se_effen.e(dt.e(q0));
			}
		        
	      // Both branches end here with the same variable, selection and flags; only the tensor
	      // value differs.
	      model.a(MaxwellDB.Var.dd, gRangeComp2, feature.selection(), new Appl2Model.VarAssign[]{Appl2Model.VarAssign.a, Appl2Model.VarAssign.b});
	   }
	}
