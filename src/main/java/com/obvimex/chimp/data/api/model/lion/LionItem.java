/*
 * A typed item with an id that holds nested child items recursively.
 */
package com.obvimex.chimp.data.api.model.lion;

import java.util.List;

public class LionItem {

  public String id;
  public String type;

  public List<LionItem> items;

}
