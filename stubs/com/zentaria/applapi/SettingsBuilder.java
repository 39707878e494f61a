/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** Builds the text of a settings entry: lists of symbols and key-value pairs. */
public class SettingsBuilder {
  private final StringBuilder text = new StringBuilder();

  public SettingsBuilder beginList() {
    text.append("{");
    return this;
  }

  public SettingsBuilder endList() {
    text.append("}");
    return this;
  }

  /** Adds entries to the list. */
  public SettingsBuilder add(String... entries) {
    if (text.length() > 0 && text.charAt(text.length() - 1) != '{') {
      text.append(",");
    }
    text.append(String.join(",", entries));
    return this;
  }

  public SettingsBuilder set(String key, String value) {
    text.append(key).append("=").append(value);
    return this;
  }

  @Override
  public String toString() {
    return text.toString();
  }
}
