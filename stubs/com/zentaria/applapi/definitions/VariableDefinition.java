/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

import java.util.ArrayList;
import java.util.List;

/** A variable an interface defines: its expression, the features it is defined on and the space dimensions it is for. */
public class VariableDefinition extends ResourceBase {
  private final String expression;
  private final String[] features;
  private final SDimType[] sdims;

  public VariableDefinition(VariableDataBase variable, String expression, String[] features, String[] fields, String[][] size, ApplEnvironment env, SDimType[] sdims) {
    super(variable.name(), variable.descr(), variable.symbol(), env);
    this.expression = expression;
    this.features = features;
    this.sdims = sdims;
  }

  /** A variable of the interface as a whole, with its default value. */
  public VariableDefinition(VariableDataBase variable, String expression, ApplEnvironment env, SDimType[] sdims) {
    this(variable, expression, new String[0], new String[0], new String[0][], env, sdims);
  }

  @Override
  public String toString() {
    List<String> dims = new ArrayList<String>();
    for (SDimType sdim : sdims) {
      dims.add(sdim.label());
    }
    return getName() + " = " + expression + (features.length > 0 ? " on " + String.join(",", features) : "") + (dims.isEmpty() ? "" : " in " + String.join(",", dims));
  }
}
