/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.param.ApplSymbol;

/** Gives the symbol of one element of a vector parameter of a node. */
public interface IApplSymbolProvider {
  ApplSymbol getSymbol(ParameterContainer feature, int index);
}
