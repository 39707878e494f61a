/*
 * Transport feature that reports itself as coupled by overriding isCoupled to return true.
 * Everything else, including a constructor that may throw FlException, comes from
 * TransportBaseFeature.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.features.flow.TransportBaseFeature;
import com.zentaria.util.exceptions.FlException;

public class FsiTransportFeature extends TransportBaseFeature {
	public FsiTransportFeature(ApplEnvironment applEnvironment) throws FlException {
		super(applEnvironment);
	}

	protected boolean isCoupled() {
		return true;
	}
}
