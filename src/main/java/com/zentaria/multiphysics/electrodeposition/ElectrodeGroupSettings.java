/*
 * A child settings node that defines the cs and cdep parameters, both as zero-row vectors, and
 * puts them in one table-layout group; its other callbacks do nothing. Symbol providers in the
 * electrode features read these two parameters by name at row n, column 0, so the names used there
 * must match the ones defined here.
 */
package com.zentaria.multiphysics.electrodeposition;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.multiphysics.util.MultiphysicsDB;
import com.zentaria.transport.features.boundary.surface.SectionTitle;

public class ElectrodeGroupSettings implements ChildFeatureNode
{
    public void setupDependencies(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
    
    public void setDefaults(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
    
    public void setupGroups(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        // The group name is cs.name() + "group", and it lists cs before cdep.
        featureSettings.addGroup(MultiphysicsDB.Var.cs.name() + "group", new String[] { MultiphysicsDB.Var.cs.name(), MultiphysicsDB.Var.cdep.name() }).annotate().tableLayout();
    }
    
    public void defineParams(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
        featureSettings.addParam(MultiphysicsDB.Var.cs.name(), new VectorSpec(0, MultiphysicsDB.Var.cs.descr())).getAnnotations();
        // cdep's description comes from a SectionTitle built for cdep, not from cdep.descr() as
        // for cs.
        featureSettings.addParam(MultiphysicsDB.Var.cdep.name(), new VectorSpec(0, new SectionTitle(applEnvironment, MultiphysicsDB.Var.cdep).descr())).getAnnotations();
    }
    
    public void finalizeSettings(final FeatureSettings featureSettings, final ApplEnvironment applEnvironment) {
    }
}
