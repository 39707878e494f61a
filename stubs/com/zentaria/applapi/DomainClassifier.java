/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/**
 * Tells whether an entity of a given kind is of the kind asked for. The stand-in host asks the
 * feature set once for each kind, so an entity matches exactly the kind it is asked as.
 */
public class DomainClassifier implements a_2 {
  public boolean matches(DomainType type, DomainType wanted, int entityDim) {
    return type == wanted;
  }

  public boolean a(DomainType type, DomainType wanted, int entityDim) {
    return matches(type, wanted, entityDim);
  }

  public boolean isType(DomainType type, DomainType wanted, int entityDim) {
    return matches(type, wanted, entityDim);
  }

  public boolean isOfType(DomainType type, DomainType wanted, int entityDim) {
    return matches(type, wanted, entityDim);
  }
}
