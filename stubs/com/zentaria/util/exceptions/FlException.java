/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.exceptions;

/** Unchecked, as the plug-in throws it from methods with no throws clause. */
public class FlException extends RuntimeException {
  public FlException() {
  }

  public FlException(String message) {
    super(message);
  }
}
