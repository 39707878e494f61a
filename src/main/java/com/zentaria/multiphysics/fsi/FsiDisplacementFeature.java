/*
 * Declares an FSI feature that applies only on boundaries and maps just the velocity field, on
 * domains. The base class receives the environment and supplies everything else.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.common.FsiDisplacementBase;

import java.util.LinkedHashMap;
import java.util.Map;

public class FsiDisplacementFeature extends FsiDisplacementBase {
	public FsiDisplacementFeature(ApplEnvironment applEnvironment) {
		super(applEnvironment);
	}

	public DomainType[] getDomainTypes(int applModeNumBasedFrom1, ApplEnvironment applEnv) {
		return new DomainType[] { DomainType.BOUNDARY };
	}

	/**
	 * Only the velocity field is mapped, to DOMAIN. The LinkedHashMap keeps insertion order, and
	 * the String[] keys compare by identity, so a new key array is built on each call.
	 */
	public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physicsfeature) {
		LinkedHashMap<String[], DomainType[]> domains = new LinkedHashMap<String[], DomainType[]>();

		domains.put(new String[] { PhysicalQuantityID.VELOCITY.fieldName() }, new DomainType[] { DomainType.DOMAIN });

		return domains;
	}
}
