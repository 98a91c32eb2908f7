/*
 * Groups autocomplete results by kind, and builds a cached set of the ids of the channel results.
 */
package com.obvimex.chimp.data.api.model.lion;

import com.obvimex.chimp.data.api.model.AutocompleteItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutocompleteResponse {

  public List<AutocompleteItem> terms;
  public List<AutocompleteItem> channels;
  public List<AutocompleteItem> categories;
  public List<AutocompleteItem> shows;
  public List<AutocompleteItem> artists;

  private Set<Long> channelIds = null;

  /**
   * The set is built on the first call and cached, so later changes to channels are not reflected.
   * A null channels list gives an empty set, and duplicate ids collapse into one entry.
   */
  public Set<Long> getChannelIds() {
    if (channelIds == null) {
      channelIds = new HashSet<>();
      if (channels != null) {
        for (int i = 0; i < channels.size(); i++) {
          channelIds.add(channels.get(i).id);
        }
      }
    }
    return channelIds;
  }

}
