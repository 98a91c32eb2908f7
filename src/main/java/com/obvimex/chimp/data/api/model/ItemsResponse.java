/*
 * Page of items and buckets with a cursor and a finished flag; populateFromChildren hands one
 * Children object to every contained item and to each bucket model.
 */
package com.obvimex.chimp.data.api.model;

import java.util.List;

public class ItemsResponse {
  public boolean finished;
  public String cursor;
  public List<Item> items;
  public List<Bucket> buckets;

  public void populateFromChildren(Children children) {
    if (items != null) {
      for (Item item : items) {
        item.populateFromChildren(children);
      }
    }
    if (buckets != null) {
      for (Bucket bucket : buckets) {
        for (Item item : bucket.items) {
          item.populateFromChildren(children);
        }
        bucket.model.populateFromChildren(children);
      }
    }
  }
}
