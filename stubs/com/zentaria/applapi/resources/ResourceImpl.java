/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.resources;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;

import java.util.ArrayList;
import java.util.List;

/** A setting of an interface that offers a choice among resources, with a default. */
public class ResourceImpl extends ResourceBase {
  private final ResourceDataBase[] choices;
  private final ResourceDataBase defaultChoice;

  public ResourceImpl(String name, String descr, ResourceDataBase[] choices, ResourceDataBase defaultChoice, ApplEnvironment env, SDimType[] sdims) {
    super(name, descr, name, env);
    this.choices = choices;
    this.defaultChoice = defaultChoice;
  }

  @Override
  public String toString() {
    List<String> names = new ArrayList<String>();
    for (ResourceDataBase choice : choices) {
      names.add(choice.name());
    }
    return getName() + " in {" + String.join(",", names) + "} default " + defaultChoice.name();
  }
}
