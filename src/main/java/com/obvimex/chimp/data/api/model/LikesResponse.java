/*
 * Response carrying a list of items plus a finished flag.
 */
package com.obvimex.chimp.data.api.model;

import java.util.List;

public class LikesResponse {
  public boolean finished;
  public List<Item> likes;
}
