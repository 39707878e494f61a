/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.param;

import com.zentaria.model.applapi.IApplDescriptionProvider;
import com.zentaria.model.applapi.IApplSymbolProvider;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/**
 * The specification of a parameter value: its default (rows of cells), symbol, physical quantity,
 * dimension, and what gives each element's symbol and description.
 */
public class ParamSpec {
  private String[][] defaultValue = new String[0][];
  private String symbol;
  private IPhysicalQuantity physicalIdentifier;
  private int[] dimension;
  private IApplSymbolProvider symbolProvider;
  private IApplDescriptionProvider descriptionProvider;
  private final Annotation annotation = new Annotation();

  /** The default value, as rows of cells; none by default. */
  public String[][] getDefault() {
    return defaultValue;
  }

  public void setDefault(String[][] defaultValue) {
    this.defaultValue = defaultValue;
  }

  public String getSymbol() {
    return symbol;
  }

  public ParamSpec setSymbol(String symbol) {
    this.symbol = symbol;
    return this;
  }

  public void setPhysicalIdentifier(IPhysicalQuantity physicalIdentifier) {
    this.physicalIdentifier = physicalIdentifier;
  }

  public int[] getDimension() {
    return dimension;
  }

  public void setDimension(int[] dimension) {
    this.dimension = dimension;
  }

  public IApplSymbolProvider getSymbolProvider() {
    return symbolProvider;
  }

  public void setSymbolProvider(IApplSymbolProvider symbolProvider) {
    this.symbolProvider = symbolProvider;
  }

  public IApplDescriptionProvider getDescriptionProvider() {
    return descriptionProvider;
  }

  public void setDescriptionProvider(IApplDescriptionProvider descriptionProvider) {
    this.descriptionProvider = descriptionProvider;
  }

  /** How the value is entered. */
  public Annotation annotate() {
    return annotation;
  }

  public Annotation getAnnotations() {
    return annotation;
  }

  /** How a parameter's value is entered: any expression, or integers only. */
  public static class Annotation {
    private boolean integerValued;

    public Annotation integerValued() {
      integerValued = true;
      return this;
    }

    public void apply() {
    }
  }
}
