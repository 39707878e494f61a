/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.TensorExpression;

/** Tensors of the host's solid mechanics. */
public final class SolidTensorUtil {
  private SolidTensorUtil() {
  }

  public static TensorExpression createTensor(Appl2Model model, Expression value) {
    return new TensorExpression(value);
  }
}
