// Stand-in for ExoPlayer r1's HlsPlaylist (com.google.android.exoplayer.hls), which is not served. parse reads a playlist:
// a master playlist (#EXT-X-STREAM-INF) into its variants, a media playlist into its duration.
package com.google.android.exoplayer.hls;

import android.net.Uri;

import com.google.android.exoplayer.chunk.Format;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike ExoPlayer r1, where HlsPlaylistParser reads playlists and HlsMediaPlaylist keeps segments
 * and a duration in microseconds, this stub parses playlists itself. It keeps only each variant's
 * bandwidth, resolution and codecs, or a media playlist's #EXTINF durations summed into
 * milliseconds.
 */
public class HlsPlaylist {
    private static final Pattern BANDWIDTH = Pattern.compile("[:,]BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("[:,]RESOLUTION=(\\d+)x(\\d+)");
    private static final Pattern CODECS = Pattern.compile("[:,]CODECS=\"([^\"]*)\"");

    public final String baseUri;
    /** A media playlist's duration, in milliseconds (0 for a master playlist). */
    public final long durationMs;

    protected HlsPlaylist(String baseUri, long durationMs) {
        this.baseUri = baseUri;
        this.durationMs = durationMs;
    }

    /** Parses the text of a playlist fetched from baseUri. */
    public static HlsPlaylist parse(String baseUri, String text) {
        if (!text.trim().startsWith("#EXTM3U")) {
            throw new IllegalArgumentException("Not an HLS playlist: " + baseUri);
        }
        List<Variant> variants = new ArrayList<>();
        double durationSeconds = 0;
        String streamInf = null;
        for (String line : text.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                streamInf = line;
            } else if (line.startsWith("#EXTINF:")) {
                durationSeconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
            } else if (streamInf != null && !line.isEmpty() && !line.startsWith("#")) {
                Matcher bandwidth = BANDWIDTH.matcher(streamInf);
                Matcher resolution = RESOLUTION.matcher(streamInf);
                Matcher codecs = CODECS.matcher(streamInf);
                boolean hasResolution = resolution.find();
                Format format = new Format(Integer.toString(variants.size()),
                        bandwidth.find() ? Integer.parseInt(bandwidth.group(1)) : 0,
                        hasResolution ? Integer.parseInt(resolution.group(1)) : -1,
                        hasResolution ? Integer.parseInt(resolution.group(2)) : -1,
                        codecs.find() ? codecs.group(1) : null);
                variants.add(new Variant(resolve(baseUri, line), format));
                streamInf = null;
            }
        }
        return variants.isEmpty() ? new HlsPlaylist(baseUri, (long) (durationSeconds * 1000))
                : new HlsMasterPlaylist(baseUri, variants);
    }

    /** A URL relative to baseUri, made absolute. */
    static String resolve(String baseUri, String url) {
        Uri uri = Uri.parse(url);
        if (uri.isAbsolute() || baseUri == null) {
            return url;
        }
        try {
            return new java.net.URI(baseUri).resolve(url).toString();
        } catch (Exception e) {
            return url;
        }
    }
}
