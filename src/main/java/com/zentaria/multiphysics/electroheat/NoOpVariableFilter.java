/*
 * Mode setup whose variable filter does nothing, leaving the used-variable list exactly as it was
 * passed in.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;

import java.util.ArrayList;

public class NoOpVariableFilter
extends MultiphysicsModeSetup {
    @Override
    protected void filterVariables(ArrayList<ResourceBase> usedVariables, MultiphysicsMode multiphysicsMode) {
    }
}
