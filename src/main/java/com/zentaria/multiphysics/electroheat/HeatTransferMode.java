/*
 * Multiphysics mode combining heat modes h and a for stationary and transient studies in the
 * spatial frame, with one standard mode node and license n. Its discretization logic falls back to
 * the temperature field when given none. Every field except heat flux gets a transport
 * discretization at level b, while heat flux is left to the base class.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.CommonDiscretizationInfo;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IDiscretizationInfo;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.util.license.LicenseType;

public class HeatTransferMode
extends MultiphysicsMode {
    @Override
    protected PhysicsInterfaceBase createPhysicsInterface() {
        return new HeatTransferApplMode();
    }

    @Override
    protected FeatureLayerBase[] createFeatureLayers() {
        return new FeatureLayerBase[0];
    }

    @Override
    protected AppModeNode[] createAppModeNodes() {
        return new AppModeNode[]{new com.zentaria.applapi.nodes.StandardAppModeNode()};
    }

    @Override
    protected String[] getRequiredModeIds() {
        return new String[]{HeatApplModeID.h.getID(), HeatApplModeID.a.getID()};
    }

    @Override
    public FrameType getDefaultFrameType() {
        return FrameType.spatial;
    }

    @Override
    public AnalysisID[] getValidAnalysisTypes() {
        return new AnalysisID[]{ComAnalysisID.Stationary, ComAnalysisID.Transient};
    }

    @Override
    public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType sdim) {
        return new LicenseType[][]{{LicenseType.n}};
    }

    @Override
    public IDiscretizationInfo getDiscretizationInfo(IApplField field) {
        // A null field is replaced by the temperature field looked up by its field name, so
        // callers can ask for the default discretization.
        if (field == null) {
            field = this.getApplField(PhysicalQuantityID.TEMPERATURE.fieldName());
        }
        // Only heat flux keeps the inherited discretization; temperature or any other field falls
        // through to TransportDiscretizationInfo at level b.
        if (field.getApplFieldID().equals(PhysicalQuantityID.HEATFLUX.fieldName())) {
            return super.getDiscretizationInfo(field);
        }
        return new com.zentaria.transport.util.TransportDiscretizationInfo(field, CommonDiscretizationInfo.Levels.b.getLevel());
    }
}
