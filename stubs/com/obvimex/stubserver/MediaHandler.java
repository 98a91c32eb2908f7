package com.obvimex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvimex.stubserver.StubServer.Req;
import com.obvimex.stubserver.StubServer.Resp;
import com.obvimex.stubserver.Store.Capture;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Media hosts: images (a solid-colour PNG, in the colour the data gives the item, user, capture or
 * sticker, at the size the URL asks for), HLS playlists and placeholder segments on
 * video.app.example, and the capture upload target upload.app.example.
 */
final class MediaHandler implements StubServer.Handler {
    private final Store store;

    MediaHandler(Store store) {
        this.store = store;
    }

    @Override
    public Resp handle(Req req) throws Exception {
        if (req.host.startsWith("images")) {
            return image(req);
        }
        if (req.host.equals("video.app.example")) {
            return video(req);
        }
        return upload(req);
    }

    // ---- images

    private Resp image(Req req) throws IOException {
        String[] seg = req.path.split("/");
        String color;
        if (req.host.equals("images0.cdn.example")) {
            String name = req.param("a");
            if (name == null) {
                return Resp.notFound(req);
            }
            color = colorOf(name);
        } else if (seg.length == 5 && seg[1].equals("api") && seg[2].equals("images")) {
            color = imageColor(seg[3], seg[4]);
            if (color == null) {
                return Resp.notFound(req);
            }
        } else {
            return Resp.notFound(req);
        }
        int w = intParam(req, "w");
        int h = intParam(req, "h");
        double ratio = 16.0 / 9.0;
        String rect = req.param("rect");
        if (rect != null && rect.split(",").length == 4) {
            String[] r = rect.split(",");
            double rw = Double.parseDouble(r[2]);
            double rh = Double.parseDouble(r[3]);
            if (rw > 0 && rh > 0) {
                ratio = rw / rh;
            }
        }
        if (w <= 0 && h <= 0) {
            w = 160;
        }
        if (h <= 0) {
            h = (int) Math.round(w / ratio);
        }
        if (w <= 0) {
            w = (int) Math.round(h * ratio);
        }
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        String brightness = req.param("brightness");
        if (brightness != null) {
            double b = Double.parseDouble(brightness);
            rgb = scale(rgb >> 16 & 0xff, b) << 16 | scale(rgb >> 8 & 0xff, b) << 8 | scale(rgb & 0xff, b);
        }
        Resp resp = Resp.bytes("image/png", png(Math.max(1, Math.min(1024, w)), Math.max(1, Math.min(1024, h)), rgb));
        resp.headers.put("Cache-Control", "max-age=3600");
        return resp;
    }

    static int scale(int channel, double factor) {
        return (int) Math.max(0, Math.min(255, Math.round(channel * factor)));
    }

    static int intParam(Req req, String name) {
        try {
            return (int) Double.parseDouble(req.param(name));
        } catch (Exception e) {
            return 0;
        }
    }

    /** A colour for any text, the same every time. */
    static String colorOf(String text) {
        return String.format("#%06x", Store.hash(text) & 0x7f7f7f | 0x202020);
    }

    /** The colour of /api/images/{kind}/{id}, or null when the data has no such thing. */
    private String imageColor(String kind, String id) throws IOException {
        try {
            switch (kind) {
                case "assets": {
                    long assetId = Long.parseLong(id);
                    JsonObject item = store.item(assetId / 10);
                    if (item == null) {
                        return null;
                    }
                    int rgb = Integer.parseInt(Store.str(item, "color").replace("#", ""), 16);
                    double factor = assetId % 10 == 2 ? 0.7 : assetId % 10 == 3 ? 1.2 : 1.0;
                    return String.format("#%02x%02x%02x", scale(rgb >> 16 & 0xff, factor),
                            scale(rgb >> 8 & 0xff, factor), scale(rgb & 0xff, factor));
                }
                case "items": {
                    JsonObject item = store.item(Long.parseLong(id));
                    return item == null ? null : Store.str(item, "color");
                }
                case "users":
                    return store.userByName(id) == null ? null : colorOf("user:" + id);
                case "captures":
                    return store.captures.containsKey(Long.parseLong(id)) ? colorOf("capture:" + id) : null;
                case "stickers": {
                    JsonElement stickers = store.read("layouts/stickers.json");
                    for (JsonElement e : stickers.getAsJsonObject().getAsJsonArray("images")) {
                        if (id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                            return Store.str(e.getAsJsonObject(), "color");
                        }
                    }
                    return null;
                }
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** A PNG of one colour (8-bit RGB). */
    static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(ihdr);
        header.writeInt(width);
        header.writeInt(height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- video

    /** The duration in seconds of a video (/hls/{id}) or a preroll creative (/ads/{adId}), or -1. */
    private long duration(String kind, String id) {
        try {
            if (kind.equals("hls") || kind.equals("mp4")) {
                JsonObject item = store.item(Long.parseLong(id));
                return item != null && "video".equals(Store.str(item, "type")) ? Store.lng(item, "duration") : -1;
            }
            if (kind.equals("ads")) {
                for (JsonElement e : store.ads.getAsJsonArray("preroll")) {
                    if (id.equals(Store.str(e.getAsJsonObject(), "ad_id"))) {
                        return Store.lng(e.getAsJsonObject(), "duration");
                    }
                }
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return -1;
    }

    static String variantName(JsonObject rendition) {
        return String.format(Locale.US, "hls-%d-%dK-%dp", Store.lng(rendition, "index"), Store.lng(rendition, "kbps"),
                Store.lng(rendition, "height"));
    }

    private JsonObject rendition(String variant) {
        for (JsonElement e : store.video.getAsJsonArray("renditions")) {
            if (variantName(e.getAsJsonObject()).equals(variant)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Resp video(Req req) {
        String[] seg = req.path.split("/");
        if (seg.length < 4) {
            return Resp.notFound(req);
        }
        String kind = seg[1];
        long seconds = duration(kind, seg[2]);
        if (seconds < 0) {
            return Resp.notFound(req);
        }
        String mpegurl = "application/vnd.apple.mpegurl";
        if (kind.equals("mp4") && seg.length == 4 && seg[3].matches("mp4-\\d+\\.mp4")) {
            return Resp.bytes("video/mp4", mp4(seconds));
        }
        if (seg.length == 4 && seg[3].equals("master.m3u8")) {
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
            for (JsonElement e : store.video.getAsJsonArray("renditions")) {
                JsonObject r = e.getAsJsonObject();
                m.append(String.format(Locale.US, "#EXT-X-STREAM-INF:BANDWIDTH=%d,RESOLUTION=%dx%d,CODECS=\"%s\"\n%s.m3u8\n",
                        Store.lng(r, "kbps") * 1000, Store.lng(r, "width"), Store.lng(r, "height"),
                        Store.str(r, "codecs"), variantName(r)));
            }
            return Resp.text(200, mpegurl, m.toString());
        }
        int segmentSeconds = (int) Store.lng(store.video, "segment_seconds");
        int segments = (int) Math.max(1, (seconds + segmentSeconds - 1) / segmentSeconds);
        if (seg.length == 4 && seg[3].endsWith(".m3u8") && rendition(seg[3].replace(".m3u8", "")) != null) {
            String variant = seg[3].replace(".m3u8", "");
            StringBuilder m = new StringBuilder(String.format(Locale.US,
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:%d\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n",
                    segmentSeconds));
            for (int i = 0; i < segments; i++) {
                long length = Math.min(segmentSeconds, seconds - (long) i * segmentSeconds);
                m.append(String.format(Locale.US, "#EXTINF:%d.000,\n%s/seg-%d.ts\n", Math.max(1, length), variant, i));
            }
            m.append("#EXT-X-ENDLIST\n");
            return Resp.text(200, mpegurl, m.toString());
        }
        if (seg.length == 5 && rendition(seg[3]) != null && seg[4].matches("seg-\\d+\\.ts")
                && Integer.parseInt(seg[4].replaceAll("\\D", "")) < segments) {
            return Resp.bytes("video/mp2t", transportStream());
        }
        return Resp.notFound(req);
    }

    /** A placeholder MPEG-TS segment: two null packets. */
    static byte[] transportStream() {
        byte[] ts = new byte[188 * 2];
        for (int p = 0; p < 2; p++) {
            int o = p * 188;
            ts[o] = 0x47;
            ts[o + 1] = 0x1f;
            ts[o + 2] = (byte) 0xff;
            ts[o + 3] = 0x10;
            for (int i = 4; i < 188; i++) {
                ts[o + i] = (byte) 0xff;
            }
        }
        return ts;
    }

    /** A placeholder MP4: an ftyp box and an empty free box. */
    static byte[] mp4() {
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'a', 'v', 'c', '1',
                0, 0, 0, 8, 'f', 'r', 'e', 'e'};
    }

    /**
     * A placeholder MP4 of a duration: an ftyp box and a movie box holding only its header (mvhd,
     * version 0, timescale 1000), which is where a player reads the duration.
     */
    static byte[] mp4(long seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        try {
            d.write(mp4(), 0, 24);
            d.writeInt(8 + 108);
            d.writeBytes("moov");
            d.writeInt(108);
            d.writeBytes("mvhd");
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(1000);
            d.writeInt((int) (seconds * 1000));
            d.writeInt(0x00010000);
            d.writeShort(0x0100);
            d.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int m : matrix) {
                d.writeInt(m);
            }
            d.write(new byte[24]);
            d.writeInt(2);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- capture uploads

    private Resp upload(Req req) {
        String[] seg = req.path.split("/");
        if (seg.length != 3 || !seg[1].equals("captures")) {
            return Resp.notFound(req);
        }
        if ("GET".equals(req.method) && seg[2].endsWith(".mp4")) {
            Capture c = store.captures.get(Long.parseLong(seg[2].replace(".mp4", "")));
            if (c == null || !c.uploaded) {
                return Resp.notFound(req);
            }
            byte[] bytes = store.uploads.get(c.id);
            // The sample captures have no upload: a placeholder with a movie header, which a
            // player reads its duration from.
            return Resp.bytes("video/mp4", bytes != null ? bytes : mp4(15));
        }
        if ("POST".equals(req.method) || "PUT".equals(req.method)) {
            Capture c = store.captures.get(Long.parseLong(seg[2]));
            if (c == null) {
                return Resp.notFound(req);
            }
            String key = req.header("X-Upload-Key") != null ? req.header("X-Upload-Key") : req.param("key");
            if (c.uploadKey == null || !c.uploadKey.equals(key)) {
                return Resp.error(403, "FORBIDDEN", "Wrong upload key");
            }
            if (req.body.length == 0) {
                return Resp.error(400, "INVALID_REQUEST", "Empty upload");
            }
            store.uploads.put(c.id, req.body);
            c.uploaded = true;
            JsonObject answer = new JsonObject();
            answer.addProperty("capture_id", c.id);
            answer.addProperty("size", req.body.length);
            answer.addProperty("state", "ready");
            return Resp.json(answer);
        }
        return Resp.notFound(req);
    }
}
