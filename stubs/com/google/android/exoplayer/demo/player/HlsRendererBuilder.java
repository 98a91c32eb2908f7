// Stand-in for ExoPlayer r1's demo app HlsRendererBuilder (com.google.android.exoplayer.demo.player), which is not a
// library artifact. On a background thread it fetches the playlist at the URL, has the chunk
// source pick a variant, reads that variant's media playlist for the duration, and hands the
// result (or the error) to the player.
package com.google.android.exoplayer.demo.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.Variant;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.HttpDataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike the ExoPlayer r1 demo's builder, which creates sample sources and track renderers, this
 * stub builds no renderers. It fetches the playlist with HttpURLConnection on its own thread and
 * lets HlsChunkSource pick a variant. It then posts only the duration and that variant's format,
 * or the error, to the main thread, and drops the post if cancel ran first.
 */
public class HlsRendererBuilder implements DemoPlayer.RendererBuilder {
    /** The context. */
    protected final Context a;
    /** The user agent. */
    protected final String b;
    /** The playlist URL. */
    protected final String c;
    private volatile boolean canceled;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.a = context;
        this.b = userAgent;
        this.c = url;
    }

    /** The factory of the chunk source. */
    protected HlsChunkSourceFactory b() {
        return new HlsChunkSourceFactory() {
            @Override public HlsChunkSource a(HlsPlaylist playlist, BandwidthMeter bandwidthMeter, DemoPlayer player) {
                return new HlsChunkSource(null, c, playlist, bandwidthMeter, null,
                        HlsChunkSource.ADAPTIVE_MODE_SPLICE, 5000, 20000);
            }
        };
    }

    /** The factory of the bandwidth meter. */
    protected BandwidthMeterFactory c() {
        // This meter always reports NO_ESTIMATE, unlike the demo's DefaultBandwidthMeter, which
        // measures transfers. As a result, HlsChunkSource.selectedVariant always returns the first
        // variant, or a format-less Variant for a media playlist.
        return new BandwidthMeterFactory() {
            @Override public BandwidthMeter a() {
                return new BandwidthMeter() {
                    @Override public long getBitrateEstimate() {
                        return NO_ESTIMATE;
                    }
                };
            }
        };
    }

    @Override
    public void buildRenderers(final DemoPlayer player) {
        canceled = false;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    HlsPlaylist playlist = HlsPlaylist.parse(c, fetch(c));
                    HlsChunkSource chunkSource = b().a(playlist, c().a(), player);
                    if (chunkSource == null) {
                        throw new IOException("No chunk source for " + c);
                    }
                    final Variant variant = chunkSource.selectedVariant();
                    final long durationMs = variant.a() == null ? playlist.durationMs
                            : HlsPlaylist.parse(variant.a, fetch(variant.a)).durationMs;
                    handler.post(new Runnable() {
                        @Override public void run() {
                            if (!canceled) {
                                player.onRenderers(durationMs, variant.a());
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override public void run() {
                            if (!canceled) {
                                player.onRenderersError(e);
                            }
                        }
                    });
                }
            }
        }, "HlsRendererBuilder").start();
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    private String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", b);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new HttpDataSource.InvalidResponseCodeException(connection.getResponseCode(), url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public interface HlsChunkSourceFactory {
        HlsChunkSource a(HlsPlaylist playlist, BandwidthMeter bandwidthMeter, DemoPlayer player);
    }

    public interface BandwidthMeterFactory {
        BandwidthMeter a();
    }
}
