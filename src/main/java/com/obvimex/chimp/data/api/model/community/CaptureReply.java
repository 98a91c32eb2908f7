package com.obvimex.chimp.data.api.model.community;

import com.obvimex.chimp.data.api.gson.Exclude;

/**
 * A capture posted in reply to a seed.
 */
public class CaptureReply extends Capture {
    /**
     * The thread's seed id. Link paths and metrics use it even when seed is not loaded.
     */
    public long seedId;

    /**
     * The seed of the thread, when the reply was loaded along with it; set on the device.
     */
    @Exclude public transient CaptureSeed seed;

    @Override
    public boolean isSeed() {
        return false;
    }

    @Override
    protected long threadSeedId() {
        return seedId;
    }

    @Override
    public Type getType() {
        return Type.capture_reply;
    }
}
