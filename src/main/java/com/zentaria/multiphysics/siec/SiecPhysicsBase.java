/*
 * Registers result variables for concentration (tag cl) and electrolyte potential (tag phil),
 * choosing the tag builder by space dimension. The class is abstract and extends SiecExpressions,
 * so subclasses such as LiionPhysicsProperties inherit both this createResults and the bu plot
 * name. Each variable takes its description from BFCDB.Var.E or bu and is registered through
 * PropertyFeatures.addVariable.
 */
package com.zentaria.multiphysics.siec;

import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.internal.PropFeature;

@SuppressWarnings("serial")
public abstract class SiecPhysicsBase extends SiecExpressions
{

  /**
   * Adds the concentration and electrolyte potential variables for the given space dimension.
   */
  @Override
  public void createResults(int sdim, com.zentaria.applapi.ApplEnvironment env,
      com.zentaria.model.internal.StudyFeature stdyfe, String restag)
  {


    // sdim 1 uses sub tags, 2 alt tags, and 3 both group and plain tags. Any other value adds
    // nothing.
    if (sdim == 1)
    {

      // cl gets E's description and phil gets bu's; the last argument is false in every call
      // except the 2D axisymmetric one.
      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .subTag(env, restag, "cl"), BFCDB.Var.E.descr(), false);

      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .subTag(env, restag, "phil"), BFCDB.Var.bu.descr(), false);

      if (env.isAxisymmetric())
      {
        // In 1D axisymmetric models phil is also registered under the axis tag, giving three
        // variables instead of two.
        com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
            .axisTag(env, restag, "phil"), BFCDB.Var.bu.descr(), false);


      }

    }
    else if (sdim == 2)
    {
      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .altTag(env, restag, "cl"), BFCDB.Var.E.descr(), false);

      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .altTag(env, restag, "phil"), BFCDB.Var.bu.descr(), false);

      if (env.isAxisymmetric())
      {
        // Looks up the property feature for restag with the arguments 2 and false and builds the
        // tag from that feature's own tag; this needs a non-null PropFeature, since pfe.tag() is
        // called on the result.
        PropFeature pfe =
            (PropFeature) com.zentaria.applapi.PropertyFeatures.findFeature(env, restag, 2, false);
        // The only call in the method that passes true as the last argument.
        com.zentaria.applapi.PropertyFeatures.addVariable(env,
            com.zentaria.applapi.PropertyFeatures.tagOf(env, pfe.tag(), "phil"), BFCDB.Var.bu
                .descr(), true);
      }


    }
    else if (sdim == 3)
    {
      // sdim 3 registers each variable twice, once by group tag and once by plain tag, with no
      // axisymmetric extra.
      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .groupTag(env, restag, "cl"), BFCDB.Var.E.descr(), false);

      // Example for sdim 3: four variables result, cl and phil each under a group tag and a plain
      // tag.
      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .tagOf(env, restag, "cl"), BFCDB.Var.E.descr(), false);

      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .groupTag(env, restag, "phil"), BFCDB.Var.bu.descr(), false);
      com.zentaria.applapi.PropertyFeatures.addVariable(env, com.zentaria.applapi.PropertyFeatures
          .tagOf(env, restag, "phil"), BFCDB.Var.bu.descr(), false);

    }
  }

}
