/*
 * Wraps a list of errors and joins their names into one message.
 */
package com.obvimex.chimp.data.api.model.fw;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class FWErrorData {

  public List<FWError> errors;

  /**
   * Returns null for a null or empty list. Null names are skipped, so a list where every name is
   * null gives an empty string. Otherwise the names are joined with commas.
   */
  public String getErrorMessage() {
    String msg = null;
    if (errors != null && errors.size() != 0) {
      List<String> errorNames = new LinkedList<>();
      for (FWError fwError : errors) {
        if (fwError.name != null) {
          errorNames.add(fwError.name);
        }
      }
      msg = TextUtils.join(",", errorNames);
    }
    return msg;
  }

}
