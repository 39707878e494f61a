/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** Tells whether an entity of a given kind is of the kind asked for, under its short host name. */
public interface a_2 {
  boolean a(DomainType type, DomainType wanted, int entityDim);
}
