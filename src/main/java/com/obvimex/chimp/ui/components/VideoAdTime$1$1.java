/*
 * Formats the ad's remaining time, computed from position and duration, as a short countdown text.
 */
package com.obvimex.chimp.ui.components;

import java.util.Locale;

import rx.functions.Func2;

class VideoAdTime$1$1 implements Func2<Long, Long, CharSequence> {

    final VideoAdTime$1 countdown;

    VideoAdTime$1$1(VideoAdTime$1 videoAdTime$1) {
        this.countdown = videoAdTime$1;
    }

    // Whole seconds left in the ad; blank once none remain
    @Override
    public CharSequence call(Long position, Long duration) {
        // Integer division drops the fraction: position 12,500 and duration 30,000 give 17,500 /
        // 1000 = 17, shown as "Ad: 17s"; position 29,400 gives 0 and a blank text.
        long secondsRemaining = (duration - position) / 1000;
        if (secondsRemaining <= 0) {
            return "";
        }
        // Locale.US keeps the digit formatting the same whatever the device locale is.
        return String.format(Locale.US, "Ad: %ds", secondsRemaining);
    }
}
