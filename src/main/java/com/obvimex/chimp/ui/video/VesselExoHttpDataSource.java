/*
 * Opens an HTTP connection per URL with the User-Agent header set. It rejects non-2xx responses
 * and any content type the optional predicate refuses. The body comes back wrapped in a stream
 * that counts the bytes read and skipped. Closing that stream disconnects the connection and, when
 * the meter is a VesselBandwidthMeter, reports the byte count and the time since open began.
 */
package com.obvimex.chimp.ui.video;

import android.os.SystemClock;

import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.HttpDataSource;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.functions.Func1;

/**
 * Reads media over HTTP with the app's user agent. Each read to the end is reported to the
 * bandwidth meter when it is a VesselBandwidthMeter.
 */
public class VesselExoHttpDataSource implements HttpDataSource {
    private final String userAgent;
    private final Func1<String, Boolean> contentTypePredicate;
    private final BandwidthMeter bandwidthMeter;

    /**
     * @param contentTypePredicate accepts the response's content type; null accepts any
     */
    public VesselExoHttpDataSource(String userAgent, Func1<String, Boolean> contentTypePredicate,
            BandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.bandwidthMeter = bandwidthMeter;
    }

    /** Opens url; the caller closes the stream. */
    public InputStream open(String url) throws IOException {
        // Timed from before connecting, so the reported time includes connection setup and waiting
        // for the response, not just the body.
        final long startedAt = SystemClock.elapsedRealtime();
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        int responseCode = connection.getResponseCode();
        // Integer division keeps only 200 to 299: 204 / 100 is 2, while 304 gives 3 and is
        // refused.
        if (responseCode / 100 != 2) {
            // Disconnects before throwing, since no stream is returned for the caller to close.
            connection.disconnect();
            throw new InvalidResponseCodeException(responseCode, url);
        }
        String contentType = connection.getContentType();
        // A null content type is passed to the predicate as it is.
        if (contentTypePredicate != null && !contentTypePredicate.call(contentType)) {
            connection.disconnect();
            throw new IOException("Invalid content type: " + contentType + " for " + url);
        }
        return new FilterInputStream(connection.getInputStream()) {
            private long bytes = 0;

            @Override
            public int read() throws IOException {
                int b = super.read();
                // -1 marks the end of the stream and is not counted.
                if (b >= 0) {
                    bytes++;
                }
                return b;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                int n = super.read(buffer, offset, length);
                // Counts only positive results; -1 at the end and 0 from a zero-length read add
                // nothing.
                if (n > 0) {
                    bytes += n;
                }
                return n;
            }

            @Override
            public long skip(long n) throws IOException {
                long skipped = super.skip(n);
                // skip returns zero or more, so the result is added directly; skipped bytes count
                // as transferred for the estimate.
                bytes += skipped;
                return skipped;
            }

            @Override
            public void close() throws IOException {
                // The finally block disconnects and reports even when closing the stream throws.
                try {
                    super.close();
                } finally {
                    connection.disconnect();
                    // Any other meter gets no report. For example, 500000 bytes over 2000 ms gives
                    // the meter 500000 * 8000 / 2000 = 2000000 bits per second.
                    if (bandwidthMeter instanceof VesselBandwidthMeter) {
                        ((VesselBandwidthMeter) bandwidthMeter).onTransfer(bytes,
                                SystemClock.elapsedRealtime() - startedAt);
                    }
                }
            }
        };
    }
}
