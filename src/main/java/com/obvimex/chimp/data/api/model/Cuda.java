/*
 * Pairs an Item with a selected ad and nests small immutable holders built around that pair.
 * CudaStatus is a snapshot of position, distance and video or bitmap permission. CudaEnter and
 * CudaExit are markers stamped at construction with SystemClock.elapsedRealtime, the monotonic
 * time since boot, so subtracting one from the other gives elapsed milliseconds that wall-clock
 * changes cannot skew. CudaImpressionDuration holds a duration supplied by its caller.
 */
package com.obvimex.chimp.data.api.model;

import android.os.SystemClock;

import com.obvimex.chimp.data.api.model.fw.FWSelectedAd;

public class Cuda {
    public final Item item;
    public final FWSelectedAd selectedAd;

    public Cuda(Item item, FWSelectedAd selectedAd) {
        this.item = item;
        this.selectedAd = selectedAd;
    }

    public static class CudaStatus {
        public final Cuda cuda;
        public final boolean allowVideo;
        public final boolean allowBitmap;
        public final int cudaPosition;
        public final int currentDistance;

        /**
         * Parameter order (position, currentDistance, allowVideo, allowBitmap) differs from the
         * order the fields are declared in; check it carefully at call sites, since the two
         * booleans, like the two ints, can be swapped without a compile error.
         */
        public CudaStatus(Cuda cuda, int position, int currentDistance, boolean allowVideo, boolean allowBitmap) {
            this.cuda = cuda;
            this.allowVideo = allowVideo;
            this.allowBitmap = allowBitmap;
            this.cudaPosition = position;
            this.currentDistance = currentDistance;
        }
    }

    public static class CudaEnter {
        public final Cuda cuda;
        public final long timestamp;

        public CudaEnter(Cuda cuda) {
            this.cuda = cuda;
            // The time is taken when the event object is created, not when it is handled.
            this.timestamp = SystemClock.elapsedRealtime();
        }
    }

    public static class CudaExit {
        public final Cuda cuda;
        public final long timestamp;

        public CudaExit(Cuda cuda) {
            this.cuda = cuda;
            this.timestamp = SystemClock.elapsedRealtime();
        }
    }

    public static class CudaImpressionDuration {
        public final Cuda cuda;
        public final long duration;

        /**
         * The duration is stored as given; nothing here computes it.
         */
        public CudaImpressionDuration(Cuda cuda, long duration) {
            this.cuda = cuda;
            this.duration = duration;
        }
    }
}
