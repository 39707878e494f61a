/*
 * Builds display, plot and result-frame names for the poroelastic interface from the base class
 * helpers, each time using the frame type currently selected in the environment passed in.
 */
package com.zentaria.multiphysics.solidacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.util.NameProviderBase;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.solid.util.SolidDB;

public class PoroelasticNameProvider extends NameProviderBase
{
    /**
     * The index is ignored, so every index gives the displacement field name formatted for the
     * selected frame with both flags true.
     */
    public String getDisplacementName(int index, ApplEnvironment edt)
    {
        return formatName( ApplUtil.getFieldName(edt, PhysicalQuantityID.DISPLACEMENT), edt, edt.getSelectedFrameType(), true, true );
    }

    public String getDisplayName( int index, ApplEnvironment edt )
    {
        return getDisplacementName( index, edt );
    }

    /**
     * A negative index returns null; every other index yields the same formatted name of
     * SolidDB.Var.V with both flags false.
     */
    public String getPlotName( int index, ApplEnvironment edt )
    {
        String varName = null;
        if ( index >= 0 )
        {
            varName = formatName(SolidDB.Var.V.name(), edt, edt.getSelectedFrameType(), false, false);
        }
        return varName;
    }

    public void createResults(int types, ApplEnvironment edt, StudyFeature study, String frameType)
    {
        // Frame names are set only for types 2 and 3; any other value leaves them untouched.
        if( types == 2 || types == 3 )
        {
            setFrameNames(types, edt, frameType);
        }
    }
}
