/*
 * Base for paged responses, giving subclasses a finished flag and a cursor string.
 */
package com.obvimex.chimp.data.api.model;

public abstract class PaginatedResponse {
  public boolean finished;
  public String cursor;
}
