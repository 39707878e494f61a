/*
 * Velocity counterpart of the displacement feature, built on FsiVelocityBase. It uses the same
 * boundary-only domain type and the same velocity-on-DOMAIN field map.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.common.FsiVelocityBase;

import java.util.LinkedHashMap;
import java.util.Map;

public class FsiVelocityFeature extends FsiVelocityBase {
	public FsiVelocityFeature(ApplEnvironment applEnvironment) {
		super(applEnvironment);
	}

	/**
	 * Both arguments are ignored, and every call gets a fresh one-element array holding BOUNDARY.
	 */
	public DomainType[] getDomainTypes(int applModeNumBasedFrom1, ApplEnvironment applEnv) {
		return new DomainType[] { DomainType.BOUNDARY };
	}

	public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physicsfeature) {
		LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();

		domains.put(new String[] { PhysicalQuantityID.VELOCITY.fieldName() }, new DomainType[] { DomainType.DOMAIN });

		return domains;
	}
}
