/*
 * Builds an Expression from a variable database in which each variable is wrapped as up(...) or
 * down(...). The reverse flag swaps the two wrappers. createVariable and createReverseVariable are
 * thin entry points that fix that flag.
 */
package com.zentaria.multiphysics.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.VariableExpressionBuilder;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableDataBase;

public class DirectionalVariables
{
  public static final Expression createVariable(Appl2Model model, ApplEnvironment environment, VariableDataBase variableBase, String[] names, boolean usePrefix)
  {
    return createDirectionalVariable(model, environment, variableBase, names, usePrefix, false);
  }
  
  public static final Expression createReverseVariable(Appl2Model model, ApplEnvironment environment, VariableDataBase variableBase, String[] names, boolean usePrefix)
  {
    return createDirectionalVariable(model, environment, variableBase, names, usePrefix, true);
  }
  
  public static final Expression createDirectionalVariable(Appl2Model model, ApplEnvironment environment, VariableDataBase variableBase, String[] names, boolean usePrefix, boolean reverse)
  {
    VariableExpressionBuilder builder = new VariableExpressionBuilder(environment, names)
    {
      {
        // Runs after the base constructor, so clearing the prefix overrides whatever the builder
        // set. With usePrefix false and reverse true, upExpression("T") gives "down(T)".
        if (!usePrefix) {
          this.prefix = "";
        }
      }
      
      protected String upExpression(String name)
      {
        return reverse ? "down(" + this.prefix + name + ")" : new StringBuilder("up(").append(this.prefix).append(name).append(")").toString();
      }
      
      protected String downExpression(String name)
      {
        return reverse ? "up(" + this.prefix + name + ")" : new StringBuilder("down(").append(this.prefix).append(name).append(")").toString();
      }
    };
    // Builds from the model's variables for this database, and names and sizes the Expression
    // after the database.
    return new Expression(model.getExpressionContext(), builder.build(model.getVariables(variableBase)), variableBase.name(), variableBase.size());
  }
}
