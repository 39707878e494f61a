/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.base;

import com.zentaria.applapi.ApplEnvironment;

/** The host's field-derivative helper under another package name. */
public class FieldDerivativeBase extends com.zentaria.applapi.fields.FieldDerivativeBase {
  public FieldDerivativeBase(ApplEnvironment env) {
    super(env);
  }
}
