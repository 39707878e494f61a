/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.flow.wall;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A turbulence variable on a wall. The stand-in's wall terms add nothing. */
public class TurbulenceBoundaryVariable implements FeatureLayerBase {
  public TurbulenceBoundaryVariable(VariableDataBase variable, Appl2Model.VarAssign[] assign) {
  }
}
