/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.applapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** How the eigenvalue of each kind of eigen study maps to the quantities the study shows. */
public class LambdaInfo {
  private final Map<String, List<LambdaData>> data = new LinkedHashMap<String, List<LambdaData>>();

  /** The rows shown for studies of the given analysis id. */
  public void setLambdaData(String analysisId, List rows) {
    data.put(analysisId, new ArrayList<LambdaData>(rows));
  }

  public Map<String, List<LambdaData>> getLambdaData() {
    return data;
  }

  @Override
  public String toString() {
    return data.toString();
  }

  /** One row: a description, the expression of the eigenvalue, the quantity, and the quantity from lambda. */
  public static class LambdaData {
    private final String descr;
    private final String lambdaExpr;
    private final String expr;
    private final String fromLambda;

    public LambdaData(String descr, String lambdaExpr, String expr, String fromLambda) {
      this.descr = descr;
      this.lambdaExpr = lambdaExpr;
      this.expr = expr;
      this.fromLambda = fromLambda;
    }

    @Override
    public String toString() {
      return descr + ": lambda=" + lambdaExpr + ", " + expr + "=" + fromLambda;
    }
  }
}
