/*
 * Adapts an ad slot to Android's MediaController player interface, so a controller can start and
 * pause the ad and show its progress. Play state is tracked locally by start() and pause() rather
 * than read from the slot. Seeking is refused, and the buffer and audio session queries return
 * fixed zeros.
 */
package com.obvimex.chimp.ads;

import android.widget.MediaController;

import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.slot.Slot;

public class AdSlotPlayer implements MediaController.MediaPlayerControl
{
    /**
     * Starts true, so isPlaying() reports playing before any start() or pause() call.
     */
    private boolean playing = true;
    private ISlot slot;

    public AdSlotPlayer (ISlot slot)
    {
        this.slot = slot;
    }

    @Override
    public void start ()
    {
        this.playing = true;
        slot.h();
    }

    @Override
    public void pause ()
    {
        this.playing = false;
        slot.v();
    }

    /**
     * The cast applies to slot.k() before the multiply, so any fraction is dropped first: 2.5
     * becomes 2, reported as 2000.
     */
    @Override
    public int getDuration ()
    {
        // media controller thinks it's in milliseconds
        return (int)slot.k() * 1000;
    }

    @Override
    public int getCurrentPosition ()
    {
        // report the start position while the slot's s.y() is greater than s.x()
        if (slot instanceof Slot) {
            Slot slotExt = (Slot) slot;
            if (slotExt.s != null && slotExt.s.y() > slotExt.s.x()) {
                return 0;
            }
        }

        // media controller thinks it's in milliseconds
        return (int)slot.l() * 1000;
    }

    @Override
    public boolean isPlaying ()
    {
        return playing;
    }

    @Override
    public boolean canPause () { return true; }

    /**
     * Always throws; both canSeek methods return false.
     */
    @Override
    public void seekTo (int msec)
    {
        throw new UnsupportedOperationException("Cannot seek during an ad");
    }

    @Override
    public boolean canSeekBackward ()
    {
        return false;
    }

    @Override
    public boolean canSeekForward ()
    {
        return false;
    }

    @Override
    public int getBufferPercentage ()
    {
        return 0;
    }

    @Override
    public int getAudioSessionId ()
    {
        return 0;
    }
}
