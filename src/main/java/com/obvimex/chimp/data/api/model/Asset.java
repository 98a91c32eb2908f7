/*
 * Describes one media item with its size, location, alignment, type, color and optional duration,
 * and with lists of Art crops and named Source variants. getArt picks the crop whose ratio comes
 * closest to a target, getSourceByName looks a variant up, and getImageSource chooses between the
 * first frame and the location by checking isVideo. Identity rests on id alone.
 */
package com.obvimex.chimp.data.api.model;

import java.util.List;

public class Asset {
    public long id;
    public String contentType;
    public double width;
    public double height;
    public String location;
    public String firstFrameUrl;
    public VerticalAlign verticalAlign;
    public HorizontalAlign horizontalAlign;
    public String type;
    public String averageColor;
    public Long duration;
    public List<Art> arts;
    public List<Source> sources;

    /**
     * Scans arts for the smallest absolute ratio difference and returns at once on an exact match.
     * For a target of 1.5 with arts of 1/1 and 16/9, the differences are 0.5 and about 0.278, so
     * 16/9 wins. On ties the earlier art is kept, an empty list returns null, and a null list
     * throws NullPointerException.
     */
    public Art getArt(double aspectRatio) {
        Double bestScore = null;
        Art bestArt = null;
        for (Art art : arts) {
            double score = Math.abs(art.getAspectRatio() - aspectRatio);

            // Exact aspect ratio match
            if (score == 0d) return art;

            if (bestScore == null || score < bestScore) {
                bestScore = score;
                bestArt = art;
            }
        }

        return bestArt;
    }

    public Source getSourceByName(String name) {
        // Returns the first source whose name matches, or null if none does; a null sources list,
        // or a source with a null name, throws NullPointerException.
        for (Source source : sources) {
            if (source.name.equals(name)) return source;
        }
        return null;
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    public String getImageSource() {
        // Videos use firstFrameUrl as their still image; every other type uses location.
        return isVideo() ? firstFrameUrl : location;
    }

    /**
     * Two assets are equal when their ids match, whatever their other fields hold.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Asset)) return false;
        final Asset asset = (Asset) o;
        return id == asset.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, so equal ids always
        // hash the same.
        return (int) (id ^ (id >>> 32));
    }
}
