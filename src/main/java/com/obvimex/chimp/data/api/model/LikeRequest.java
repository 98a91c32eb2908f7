/*
 * Type and id pair; the no-argument constructor leaves id null.
 */
package com.obvimex.chimp.data.api.model;

public class LikeRequest {
  public String type;
  public Long id;

  public LikeRequest() {
  }

  public LikeRequest(String type, long id) {
    this.type = type;
    this.id = id;
  }
}
