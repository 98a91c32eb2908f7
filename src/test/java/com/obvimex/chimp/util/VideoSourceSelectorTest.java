/*
 * Parses a three-variant HLS master playlist with ExoPlayer's parser, then checks which variant
 * indices VideoSourceSelector.filterByMaxBitrate keeps under a bitrate cap.
 */
package com.obvimex.chimp.util;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.Variant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoSourceSelectorTest {
    private static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1280x720,CODECS=\"avc1.640028,mp4a.40.2\"\nhls-3-3000K-720p.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.42e01e,mp4a.40.2\"\nhls-1-800K-360p.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1500000,RESOLUTION=854x480,CODECS=\"avc1.4d401f,mp4a.40.2\"\nhls-2-1500K-480p.m3u8\n";

    @Test
    public void bitrateCapKeepsTheVariantsWithinItElseTheLowest() {
        // Variants keep playlist order: index 0 is 3,000,000 bps, 1 is 800,000 and 2 is 1,500,000.
        List<Variant> variants = ((HlsMasterPlaylist) HlsPlaylist.parse("https://video.app.example/hls/201/master.m3u8", MASTER)).variants;
        int[] all = {0, 1, 2};
        // A 2,000,000 cap drops only index 0, the 3,000,000 variant.
        assertArrayEquals(new int[]{1, 2}, VideoSourceSelector.filterByMaxBitrate(variants, all, 2000000));
        // No variant fits 500,000, so the lowest-bandwidth one, index 1 at 800,000, is kept alone.
        assertArrayEquals(new int[]{1}, VideoSourceSelector.filterByMaxBitrate(variants, all, 500000));
        // A cap of 0 applies no limit and returns the input indices unchanged.
        assertArrayEquals(all, VideoSourceSelector.filterByMaxBitrate(variants, all, 0));
    }
}
