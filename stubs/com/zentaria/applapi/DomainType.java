/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The kind of a domain or boundary, as the host classifies the geometry. */
public enum DomainType {
  c, d, f, g, h, i, j, l,
  ALL, BOUNDARY, Bulk, COUPLING, COUPLING_BOUNDARY, DOMAIN, EXTERIOR, EXTERIOR_BOUNDARY, FLUID, FLUID_BOUNDARY,
  HEAT, INTERFACE, INTERIOR, INTERIOR_BOUNDARY, Interface, PLASMA, SHARED_INTERFACE, SOLID, solid
}
