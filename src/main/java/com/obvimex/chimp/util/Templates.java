/*
 * Fills "{name}" placeholders in strings with values looked up through a Source, and lets
 * Applyable objects produce filled copies of themselves. The list and map helpers copy the input
 * only when some element changes and detect change by reference, so unchanged input comes back as
 * the very same instance.
 */
package com.obvimex.chimp.util;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Templates {

  /**
   * A placeholder is one or more letters, digits or underscores inside braces, so "{user_id}"
   * matches and "{a-b}" does not.
   */
  private static Pattern placeholderPattern = Pattern.compile("\\{([A-Za-z_0-9]+)\\}");

  public static <T> T resolveApplyable(Applyable<T> item, final Source vars) {
    return item == null ? null : item.apply(vars);
  }

  /**
   * Text outside placeholders is copied through. For example, "Hi {name} {x}" with name giving
   * "Ann" and x giving null becomes "Hi Ann {x}". Any match yields a new string, even when no
   * placeholder is resolved.
   */
  public static String fillTemplate(String template, final Source vars) {
    if (template == null || vars == null) {
      return template;
    }

    Matcher m = placeholderPattern.matcher(template);
    boolean match = false;
    String key, replacement;
    int endMatch = 0;
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      key = m.group(1);
      replacement = vars.getTemplateValue(key);
      match = true;
      sb.append(template.subSequence(endMatch, m.start()));
      // A key the Source cannot resolve keeps its braces in the output.
      if (replacement == null) {
        sb.append(m.group(0));
      } else {
        sb.append(replacement);
      }
      endMatch = m.end();
    }

    if (match) {
      // Appends the text after the last placeholder.
      sb.append(template.subSequence(endMatch, template.length()));
      return sb.toString();
    } else {
      return template;
    }
  }


  /**
   * The caller's list is never modified; the first item whose apply returns a different instance
   * triggers a full copy, and null items stay null.
   */
  public static <T extends Applyable<T>>List<T> fillTemplates(List<T> items, final Source vars) {
    List<T> results = null;
    if (items == null || vars == null) {
      return items;
    }

    T item, filledItem;
    for (int i = 0; i < items.size(); i++) {
      item = items.get(i);
      filledItem = resolveApplyable(item, vars);
      // Reference comparison, so an Applyable that returns itself counts as unchanged.
      if (item != filledItem) {
        if (results == null) {
          results = new ArrayList<>(items);
        }
        results.set(i, filledItem);
      }
    }
    return results != null ? results : items;
  }

  /**
   * Same copy-on-change rule for map values, with fillTemplate's identity result marking values
   * that have no placeholders.
   */
  public static <K> Map<K, String> fillTemplateValues(Map<K, String> values, final Source vars) {
    Map<K, String> results = null;
    if (values == null || vars == null) {
      return values;
    }

    String value, filledValue;
    for (Map.Entry<K,String> e: values.entrySet()) {
      value = e.getValue();
      filledValue = fillTemplate(value, vars);
      // Values that are unchanged by reference keep the original map; the first changed value
      // copies all entries into a new ArrayMap.
      if (value != filledValue) {
        if (results == null) {
          results = new ArrayMap<>();
          results.putAll(values);
        }
        results.put(e.getKey(), filledValue);
      }
    }
    return results != null ? results : values;
  }

  public static interface Source {

    public String getTemplateValue(String key);

  }

  public static interface Applyable<T> {

      public T apply(Source args);
  }
}
