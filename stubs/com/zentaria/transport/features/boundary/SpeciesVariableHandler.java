/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.param.VectorSpec;

/** Declares a variable of a transport feature with one value per species, under a resource (its own when null). */
public class SpeciesVariableHandler implements ChildFeatureNode {
  private final ResourceDataBase res;
  private final String prefix;
  private final VariableDataBase variable;

  public SpeciesVariableHandler(ResourceDataBase res, VariableDataBase variable) {
    this(res, "", variable);
  }

  /** A handler whose setting names carry the given prefix. */
  public SpeciesVariableHandler(ResourceDataBase res, String prefix, VariableDataBase variable) {
    this.res = res;
    this.prefix = prefix;
    this.variable = variable;
  }

  @Override
  public void defineParams(FeatureSettings settings, ApplEnvironment env) {
    settings.addParam(variable.name(), new VectorSpec(0, variable.descr(), variable.symbol()));
  }

  /** Each species' value is 0 until set. */
  @Override
  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(variable.name(), "0");
  }
}
