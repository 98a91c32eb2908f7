/*
 * Lets an Asset, together with its nested lists of Art and Source, travel through an Android
 * Parcel. writeToParcel writes a presence marker, and writeAsset then writes the fields in a fixed
 * order. It calls writeArt and writeSource for each list element. The Parcel constructor reads the
 * marker, and readAsset follows the same order and calls readArt and readSource. Nullable values
 * use a marker int ahead of their data: -1 for null, or a count or 1 when data follows. Each read
 * method must consume exactly what its matching write method produced, or every later value is
 * misread.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class Asset$$Parcelable
    implements Parcelable, ParcelWrapper<Asset> {

    private Asset asset;
    /**
     * Android finds this static field by the name CREATOR when it unparcels a wrapper.
     */
    public static final Asset$$Parcelable$Creator$$2 CREATOR = new Asset$$Parcelable$Creator$$2();

    public Asset$$Parcelable(Parcel parcel) {
        // A marker of -1 stands for a null Asset with nothing after it.
        asset = parcel.readInt() == -1 ?
            null : readAsset(parcel);
    }

    public Asset$$Parcelable(Asset asset) {
        this.asset = asset;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (asset == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAsset(asset, parcel, flags);
        }
    }

    private Asset readAsset(Parcel parcel) {
        Asset asset = new Asset();
        asset.id = parcel.readLong();
        // The marker is read before the value. Any negative marker, which writeAsset writes as -1,
        // means a null duration; otherwise a long follows.
        asset.duration = parcel.readInt() < 0 ?
            null : parcel.readLong();
        asset.height = parcel.readDouble();
        // A count of -1 means the list itself was null. A count of 0 gives an empty list.
        // Otherwise that many entries follow, and each entry carries its own null marker.
        int artCount = parcel.readInt();
        ArrayList<Art> artList;
        if (artCount < 0) {
            artList = null;
        } else {
            artList = new ArrayList<Art>();
            for (int i = 0; i < artCount; i++) {
                // A -1 marker adds a null element, so null entries inside the list survive the
                // round trip in their original positions.
                artList.add(parcel.readInt() == -1 ? null : readArt(parcel));
            }
        }
        asset.arts = artList;
        asset.firstFrameUrl = parcel.readString();
        asset.location = parcel.readString();
        asset.width = parcel.readDouble();
        String horizontalAlignName = parcel.readString();
        // Enums travel as their name() string; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        asset.horizontalAlign = horizontalAlignName == null ? null : Enum.valueOf(HorizontalAlign.class, horizontalAlignName);
        asset.contentType = parcel.readString();
        String verticalAlignName = parcel.readString();
        asset.verticalAlign = verticalAlignName == null ? null : Enum.valueOf(VerticalAlign.class, verticalAlignName);
        asset.type = parcel.readString();
        // The source list uses the same count-then-marked-entries layout as the art list.
        int sourceCount = parcel.readInt();
        ArrayList<Source> sourceList;
        if (sourceCount < 0) {
            sourceList = null;
        } else {
            sourceList = new ArrayList<Source>();
            for (int i = 0; i < sourceCount; i++) {
                sourceList.add(parcel.readInt() == -1 ? null : readSource(parcel));
            }
        }
        asset.sources = sourceList;
        asset.averageColor = parcel.readString();
        return asset;
    }

    /**
     * Reads the same field order that writeArt below produces, with cropW last.
     */
    private Art readArt(Parcel parcel) {
        Art art = new Art();
        art.id = parcel.readLong();
        art.cropX = parcel.readDouble();
        art.cropY = parcel.readDouble();
        art.cropH = parcel.readDouble();
        art.aspectRatioStr = parcel.readString();
        art.useReflect = parcel.readInt() == 1;
        art.gradientOpacity = parcel.readDouble();
        art.cropW = parcel.readDouble();
        return art;
    }

    /**
     * Each nullable Integer follows the pattern of a marker first and a value only when the marker
     * is not negative, so a null height takes one int and a present height takes two.
     */
    private Source readSource(Parcel parcel) {
        Source source = new Source();
        source.id = parcel.readLong();
        source.height = parcel.readInt() < 0 ?
            null : parcel.readInt();
        source.location = parcel.readString();
        source.width = parcel.readInt() < 0 ?
            null : parcel.readInt();
        source.name = parcel.readString();
        source.bitrate = parcel.readInt() < 0 ?
            null : parcel.readInt();
        source.contentType = parcel.readString();
        source.sourceUrl = parcel.readString();
        return source;
    }

    /**
     * Writes in exactly the order readAsset reads: id, duration, height, arts, firstFrameUrl,
     * location, width, horizontalAlign, contentType, verticalAlign, type, sources, averageColor.
     */
    private void writeAsset(Asset asset, Parcel parcel, int flags) {
        parcel.writeLong(asset.id);
        // Writes 1 as a presence marker before the long so the reader knows a value follows.
        if (asset.duration == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(asset.duration);
        }
        parcel.writeDouble(asset.height);
        if (asset.arts == null) {
            parcel.writeInt(-1);
        } else {
            // The size doubles as the presence marker, so an empty list writes 0 and reads back as
            // an empty list, not as null.
            parcel.writeInt(asset.arts.size());
            for (Art art : asset.arts) {
                if (art == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArt(art, parcel, flags);
                }
            }
        }
        parcel.writeString(asset.firstFrameUrl);
        parcel.writeString(asset.location);
        parcel.writeDouble(asset.width);
        // Writes the enum name, or a null string, which readAsset turns back into null.
        parcel.writeString(asset.horizontalAlign == null ? null : asset.horizontalAlign.name());
        parcel.writeString(asset.contentType);
        parcel.writeString(asset.verticalAlign == null ? null : asset.verticalAlign.name());
        parcel.writeString(asset.type);
        if (asset.sources == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(asset.sources.size());
            for (Source source : asset.sources) {
                if (source == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSource(source, parcel, flags);
                }
            }
        }
        parcel.writeString(asset.averageColor);
    }

    private void writeArt(Art art, Parcel parcel, int flags) {
        parcel.writeLong(art.id);
        parcel.writeDouble(art.cropX);
        parcel.writeDouble(art.cropY);
        parcel.writeDouble(art.cropH);
        parcel.writeString(art.aspectRatioStr);
        parcel.writeInt(art.useReflect ? 1 : 0);
        parcel.writeDouble(art.gradientOpacity);
        parcel.writeDouble(art.cropW);
    }

    /**
     * Writes fields in the same order readSource reads them, with a marker before each Integer.
     */
    private void writeSource(Source source, Parcel parcel, int flags) {
        parcel.writeLong(source.id);
        if (source.height == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.height);
        }
        parcel.writeString(source.location);
        if (source.width == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.width);
        }
        parcel.writeString(source.name);
        if (source.bitrate == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.bitrate);
        }
        parcel.writeString(source.contentType);
        parcel.writeString(source.sourceUrl);
    }

    public int describeContents() {
        return 0;
    }

    public Asset getParcel() {
        return asset;
    }
}
