/*
 * A TransportFeature whose getOverwrittenBy list is the parent's list with two more entries: this
 * feature's own id and the displacement quantity name.
 */
package com.zentaria.multiphysics.thermalstress;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.transport.features.TransportFeature;
import com.zentaria.util.exceptions.FlException;

import java.util.Vector;

public class OverwrittenFeature extends TransportFeature {

    public OverwrittenFeature(ApplEnvironment env, ResourceDataBase r) throws FlException {
        super(env, r);
    }

    @Override
    public String[] getOverwrittenBy(IApplMode mode, int sDim) {
        // The parent's entries are copied first so that their order is kept ahead of the two
        // appended ids.
        Vector v = new Vector();
        String[] overwrittenBy =  super.getOverwrittenBy(mode, sDim);

        for (int i = 0; i < overwrittenBy.length; i++) {
            v.add(overwrittenBy[i]);
        }
        v.add(this.featureId());
        v.add(PhysicalQuantityID.DISPLACEMENT.toString());

        // Passing a zero-length String array makes toArray return a new String[] of exactly the
        // right size.
        return(String[])v.toArray(new String[] {});
    }
}
