package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.definitions.VariableDefinition;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.HeatDB;

import java.util.ArrayList;

/**
 * Mode setup that swaps every used variable named ah for one definition reading the model mode's
 * SolidDB Q variable in 2D, the same steps as the filter variant.
 */
public class SolidHeatVariableSetup
extends MultiphysicsModeSetup {
    @Override
    protected void filterVariables(ArrayList<ResourceBase> usedVariables, MultiphysicsMode multiphysicsMode) {
        ArrayList<ResourceBase> toRemove = new ArrayList<ResourceBase>();
        // Matches are gathered first and removed in one call, avoiding changes to the list while
        // looping and dropping any duplicate ah entries.
        for (ResourceBase var : usedVariables) {
            if (!var.getResourceName().equals(HeatDB.Var.ah.name())) continue;
            toRemove.add(var);
        }
        usedVariables.removeAll(toRemove);
        // Redefine the variable from the model mode's SolidDB.Var.Q
        usedVariables.add(new VariableDefinition(HeatDB.Var.ah, multiphysicsMode.getModelApplMode().identifierDot() + SolidDB.Var.Q.name(), new String[]{HeatDB.Res.by.name()}, new String[]{HeatDB.Res.by.name()}, new String[][]{{"1"}}, multiphysicsMode, new SDimType[]{SDimType.TWOD}));
    }
}
