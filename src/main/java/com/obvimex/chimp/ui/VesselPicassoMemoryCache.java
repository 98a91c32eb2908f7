package com.obvimex.chimp.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Cache;
import com.obvimex.chimp.util.PicassoUtils;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picasso's memory cache: least recently used bitmaps go first once the total size passes
 * maxSize. dumpTo lists what it holds (the "chimp" dumpapp plugin).
 */
public class VesselPicassoMemoryCache implements Cache {
    /**
     * Access order, so iteration starts at the least recently used entry.
     */
    private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>(0, 0.75f, true);
    private final int maxSize;
    private int size;
    private int hitCount;
    private int missCount;

    /**
     * Sized to a seventh of the app's memory class.
     */
    public VesselPicassoMemoryCache(Context context) {
        // Fixed at construction; trimming always works against this value.
        this.maxSize = PicassoUtils.getCacheSize(context);
    }

    @Override
    public synchronized Bitmap get(String key) {
        Bitmap bitmap = map.get(key);
        if (bitmap != null) {
            hitCount++;
        } else {
            missCount++;
        }
        return bitmap;
    }

    @Override
    public synchronized void set(String key, Bitmap bitmap) {
        // The new bitmap is added before the put and any replaced one is taken off after it, so
        // re-setting a key keeps size equal to the sum of the held bitmaps.
        size += PicassoUtils.sizeOf(bitmap);
        Bitmap previous = map.put(key, bitmap);
        if (previous != null) {
            size -= PicassoUtils.sizeOf(previous);
        }
        // A bitmap larger than maxSize on its own is added and then evicted, after every older
        // entry, because trimming runs until the size fits.
        trimToSize(maxSize);
    }

    private void trimToSize(int maxSize) {
        Iterator<Map.Entry<String, Bitmap>> entries = map.entrySet().iterator();
        // Eldest first, because the map is in access order; a get moves its entry to the end, so
        // recently read bitmaps survive longest.
        while (size > maxSize && entries.hasNext()) {
            Map.Entry<String, Bitmap> eldest = entries.next();
            size -= PicassoUtils.sizeOf(eldest.getValue());
            entries.remove();
        }
    }

    @Override
    public synchronized int size() {
        return size;
    }

    @Override
    public synchronized int maxSize() {
        return maxSize;
    }

    @Override
    public synchronized void clear() {
        // -1 is below any size, so every entry goes and size ends at 0. The hit and miss counts
        // are kept.
        trimToSize(-1);
    }

    /**
     * Removes every size variant of one image: Picasso's keys are the uri followed by a newline
     * and the transformation.
     */
    @Override
    public synchronized void clearKeyUri(String uri) {
        Iterator<Map.Entry<String, Bitmap>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Bitmap> entry = entries.next();
            String key = entry.getKey();
            int newline = key.indexOf('\n');
            // A key without a newline is compared whole.
            if ((newline == -1 ? key : key.substring(0, newline)).equals(uri)) {
                size -= PicassoUtils.sizeOf(entry.getValue());
                entries.remove();
            }
        }
    }

    public synchronized void dumpTo(PrintStream writer) {
        writer.println(String.format("Picasso memory cache: %d entries, %s of %s, %d hits, %d misses",
                map.size(), PicassoUtils.formatBytes(size, false), PicassoUtils.formatBytes(maxSize, false),
                hitCount, missCount));
        for (Map.Entry<String, Bitmap> entry : map.entrySet()) {
            Bitmap bitmap = entry.getValue();
            writer.println(String.format("  %s  %dx%d  %s", entry.getKey().replace('\n', ' '),
                    bitmap.getWidth(), bitmap.getHeight(), PicassoUtils.formatBytes(PicassoUtils.sizeOf(bitmap), false)));
        }
    }
}
