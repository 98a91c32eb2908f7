package com.obvimex.chimp.data.api.model.community;

import com.obvimex.chimp.data.api.gson.Exclude;
import com.obvimex.chimp.data.api.model.Item;

/**
 * A capture that starts a thread about an item.
 */
public class CaptureSeed extends Capture {
    public long itemId;
    public String itemTitle;
    public int replyCount;
    public int totalUpVotes;

    /**
     * The item the seed was fetched for; set on the device, not read from JSON.
     */
    @Exclude public transient Item item;

    @Override
    public boolean isSeed() {
        return true;
    }

    @Override
    protected long threadSeedId() {
        return id;
    }

    @Override
    public Type getType() {
        return Type.capture_seed;
    }
}
