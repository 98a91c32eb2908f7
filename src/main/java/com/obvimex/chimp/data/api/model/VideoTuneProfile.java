/*
 * Abstract source of player buffering thresholds in milliseconds, covering start, rebuffer and
 * quality switch-down and switch-up limits.
 */
package com.obvimex.chimp.data.api.model;

public abstract class VideoTuneProfile {
    public abstract int getPlayerMinBufferMs();

    public abstract int getPlayerMinRebufferMs();

    public abstract long getMaxBufferToSwitchDownMs();

    public abstract long getMinBufferToSwitchUpMs();
}
