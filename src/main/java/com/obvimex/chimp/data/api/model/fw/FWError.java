/*
 * Plain fields describing one error entry in an error response.
 */
package com.obvimex.chimp.data.api.model.fw;

public class FWError {

  public String context;
  public String id;
  public String name;
  public String severity;

}
