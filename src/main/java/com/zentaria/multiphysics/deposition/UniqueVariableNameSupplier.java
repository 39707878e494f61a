/*
 * Builds a single default name for a new table row. It collects the first-column entries of the
 * given vector parameter from every model feature whose feature ID is in featureIds. The base name
 * comes from the last matching feature's parameter default, or from the variable's enum name if no
 * match has a default. It then appends an increasing integer until the name is not already taken.
 */
package com.zentaria.multiphysics.deposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.nativeutil.properties.PropAnnotationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates string names for the species for which surface concentrations can be defined.
 */
public class UniqueVariableNameSupplier implements PropAnnotationInfo.TableAnnotation.NameSupplier {
    private ApplEnvironment applMode;
    private MultiphysicsDB.Var variable;
    private String[] featureIds;
    
    /**
     * Create the name supplier.
     * 
     * @param applMode The AppL mode to look for species names.
     * @param variable The variable for which to supply names.
     */
    public UniqueVariableNameSupplier(ApplEnvironment applMode, MultiphysicsDB.Var variable,
                                      String... featureIds) {
        this.applMode = applMode;
        this.variable = variable;
        this.featureIds = featureIds;
    }

    @Override
    public String[] getUniqueNames() {
        List<String> names = new ArrayList<String>();
        Physics phys = applMode.getModelApplMode();
        String varName = variable.name();
        for(PhysicsFeature ft : phys.feature()) {
            // Features whose application feature ID is not listed are skipped, both for collecting
            // names and for choosing the base name.
            if (!com.zentaria.util.methods.ArrayUtil.contains(featureIds, ft.getApplfeatureID())) continue;
            
            String[][] values = ft.getParamValue(variable.name()).getValue();
            for(String[] s : values) {
                names.add(s[0]);
            }
            // Each matching feature with a non-empty default overwrites varName, so the last one
            // in iteration order decides the base name.
            String[][] def = ft.getSpec(variable.name()).getDefault();
            if(def.length > 0) {
            	varName = def[0][0];
            }
        }
        String uniqueVar = varName;
        int i = 1;
        // The suffix starts at 1. For example, with base "cdep" and existing names "cdep" and
        // "cdep1", the loop tries "cdep1" and then returns "cdep2". Duplicate entries in names do
        // not change the result.
        while(names.contains(uniqueVar)) {
            uniqueVar = varName + i++;
        }
        return new String[]{ uniqueVar };
    }    
}
