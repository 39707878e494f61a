package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.FeatureLayerBase;

/**
 * Sub-feature layer of a heat boundary group. It adds nothing of its own; the group's member
 * features carry the boundary conditions.
 */
public class BoundaryGroupSubFeature implements FeatureLayerBase {
}
