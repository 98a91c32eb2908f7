/*
 * VideoTuneProfile subclass with fixed millisecond values: 5000 for minimum buffer and rebuffer,
 * 10000 to switch up and 20000 to switch down; VesselApp exposes one instance as
 * DEFAULT_TUNE_PROFILE.
 */
package com.obvimex.chimp;

import com.obvimex.chimp.data.api.model.VideoTuneProfile;

// Buffer settings for the video player.
final class VesselApp$1 extends VideoTuneProfile
{

    @Override
    public int getPlayerMinBufferMs()
    {
        return 5 * 1000;
    }

    @Override
    public int getPlayerMinRebufferMs()
    {
        return 5 * 1000;
    }

    @Override
    public long getMinBufferToSwitchUpMs()
    {
        return 10 * 1000;
    }

    @Override
    public long getMaxBufferToSwitchDownMs()
    {
        return 20 * 1000;
    }
}
