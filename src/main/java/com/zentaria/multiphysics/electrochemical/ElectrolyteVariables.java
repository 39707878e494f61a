/*
 * Adds environment-level variable definitions for the electrochemical mode. A length variable of
 * 1[m] is added only for planar 2D, followed by three constants given as unit expressions in
 * kg/mol. No mode variables are defined.
 */
package com.zentaria.multiphysics.electrochemical;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.definitions.VariableDefinition;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;

public class ElectrolyteVariables extends MultiphysicsModeSetup {

    @Override
    protected void addEnvironmentFeatures(ArrayList<ResourceBase> vars, ApplEnvironment env) throws FlException {
        // Applies only when there are two space dimensions and the geometry is not axisymmetric;
        // in 3D or 2D axisymmetric models the MaxwellDB.Var.F definition is skipped.
        if (env.getNSDims() == 2 && !env.getSDimType().isAxi())
            vars.add(new VariableDefinition(MaxwellDB.Var.F, "1[m]", env, new SDimType[0]));

        // Values are expression strings with units in brackets, and these three are added
        // regardless of dimension.
        vars.add(new VariableDefinition(BFCDB.Var.aY, "0.017[kg/mol]", env, new SDimType[0]));
        vars.add(new VariableDefinition(BFCDB.Var.ba, "0.0391[kg/mol]", env, new SDimType[0]));
        vars.add(new VariableDefinition(BFCDB.Var.bb, "0.018[kg/mol]", env, new SDimType[0]));
    }

    @Override
    protected void addModeVariables(ArrayList<ResourceBase> vars, MultiphysicsMode mode) {

    }

}
