/*
 * Adjusts the heat-transfer variable list for thermal stress coupling. Three HeatDB entries are
 * dropped, and the SolidDB.Res.du resource is replaced by one that offers cJ and aX, with cJ as
 * the default. A new HeatDB.Var.ah definition is then appended, tied to the solid mode's Q
 * variable.
 */
package com.zentaria.multiphysics.thermalstress;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.definitions.ResourceImpl;
import com.zentaria.applapi.definitions.VariableDefinition;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.HeatDB;

import java.util.ArrayList;

public class HeatTransferVariables extends MultiphysicsModeSetup {

    @Override
    protected void addModeVariables(ArrayList<ResourceBase> vars, MultiphysicsMode mode) {
    }

    protected void modifyModeVariables(ArrayList<ResourceBase> vars, MultiphysicsMode mode) {
        // Matches are collected and removed after the loop because removing inside the for-each
        // would throw ConcurrentModificationException; the set call below replaces an element
        // without changing the size, so it is allowed mid-loop.
        ArrayList toBeRemoved = new ArrayList();
        for (ResourceBase r : vars) {
            if (r.resourceName().equals(HeatDB.Var.ah.name()) ||  r.resourceName().equals(HeatDB.Res.A.name()) || r.resourceName().equals(HeatDB.Res.aC.name())) {
                toBeRemoved.add(r);
            }
            if (r.resourceName().equals(SolidDB.Res.du.name())) {
                vars.set(vars.indexOf(r), new ResourceImpl(SolidDB.Res.du.name(),
                        SolidDB.Res.du.descr(),
                        new SolidDB.Res[] { SolidDB.Res.cJ, SolidDB.Res.aX},
                        SolidDB.Res.cJ, mode, new SDimType[]{}));
            }
        }
        // removeAll drops every collected entry, including the old HeatDB.Var.ah, which the next
        // statement adds back with a new expression.
        vars.removeAll(toBeRemoved);

        // The expression is the solid mode's identifierDot() prefix followed by SolidDB.Var.Q's
        // name, with a unit factor of "1" and 2D as the only dimension type.
        vars.add( new VariableDefinition(HeatDB.Var.ah, mode.getModelApplMode().identifierDot() + SolidDB.Var.Q.name(),
                new String[]{HeatDB.Res.by.name()}, new String[]{HeatDB.Res.by.name()},
                new String[][]{{"1"}}, mode, new SDimType[]{SDimType.TWOD}));
    }

}
