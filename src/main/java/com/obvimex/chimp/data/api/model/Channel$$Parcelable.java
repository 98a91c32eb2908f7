/*
 * Turns a Channel and everything it holds into a flat Android Parcel and back: its view status,
 * tags, blocks, assets with their art and sources, and its item source with the nested item.
 * writeToParcel drives the writeX helpers and the parcel constructor drives the matching readX
 * helpers. Each pair must consume the same values in the same order, because a Parcel keeps no
 * field names. Tag lists and ItemSource items lead back into the same Item-shaped readers and
 * writers, so nested content is written and read depth-first.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for {@link Channel}. Fields are written in a fixed order;
 * nullable values and lists are preceded by an int, where -1 marks null.
 */
public class Channel$$Parcelable
    implements Parcelable, ParcelWrapper<Channel>
{

    /**
     * The wrapped object, set by one of the two constructors and returned unchanged by getParcel.
     * It may be null; a null channel round-trips as a lone -1.
     */
    private Channel channel;
    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR, so its
     * name and type must not change.
     */
    public final static Channel$$Parcelable$Creator$$7 CREATOR = new Channel$$Parcelable$Creator$$7();

    /**
     * Reverses writeToParcel. The leading int chooses between a null channel and a full
     * readChannel pass, so the parcel must have been written by this class.
     */
    public Channel$$Parcelable(Parcel parcel) {
        Channel readValue;
        if (parcel.readInt() == -1) {
            readValue = null;
        } else {
            readValue = readChannel(parcel);
        }
        channel = readValue;
    }

    /**
     * Stores the given reference as is, so changes made to that Channel before writeToParcel runs
     * appear in the parcel.
     */
    public Channel$$Parcelable(Channel channel) {
        this.channel = channel;
    }

    /**
     * Gives the Parceler ParcelWrapper contract the wrapped Channel, which may be null.
     */
    @Override
    public Channel getParcel() {
        return channel;
    }

    /**
     * Zero declares that the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The presence marker goes first so the constructor knows whether any Channel fields follow;
     * the reader tests only for -1, so the 1 just means present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (channel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeChannel(channel, parcel, flags);
        }
    }

    /**
     * Must read exactly the sequence writeChannel writes. Moving, adding or dropping a read on one
     * side only shifts every later value and gives wrong fields or a parcel exception. Primitive
     * longs and ints carry no marker; boxed numbers, lists and nested objects do.
     */
    private Channel readChannel(Parcel parcel) {
        Channel created = new Channel();
        created.likeCount = parcel.readInt();
        created.state = parcel.readString();
        // Booleans travel as ints: writers put 1 or 0, and any value other than 1 reads back as
        // false.
        created.isFreeFlag = (parcel.readInt() == 1);
        created.regions = readStringList(parcel);
        created.type = parcel.readString();
        // Boxed Integer: a marker, then the value only when the marker is not negative.
        created.newVideoCount = readNullableInteger(parcel);
        created.externalId = parcel.readString();
        // Dates use Java serialization; the cast expects a Date or null at this position, and any
        // other serialized type throws ClassCastException.
        created.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
        created.id = parcel.readLong();
        created.overlayAsset = parcel.readLong();
        created.title = parcel.readString();
        created.tileAsset16x9 = parcel.readLong();
        created.tagIds = readLongList(parcel);
        // Presence marker for the nested ViewStatus; only -1 means absent, and any other value is
        // followed by its three fields.
        if (parcel.readInt() == (-1)) {
            created.viewStatus = null;
        } else {
            created.viewStatus = readViewStatus(parcel);
        }
        // Ancestors are handed to ItemListParcelConverter, whose toParcel call is at the matching
        // position in writeChannel. The reads that follow depend on this call consuming exactly
        // what that call wrote.
        created.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        created.releasedAt = ((Date) parcel.readSerializable());
        created.paidWindowEndAt = ((Date) parcel.readSerializable());
        created.averageColor = parcel.readString();
        created.tags = readTagList(parcel);
        created.squareAsset = parcel.readLong();
        created.imageAsset = parcel.readLong();
        created.ancestorIds = readLongList(parcel);
        created.tileAsset4x3 = parcel.readLong();
        created.overlayAsset9x16 = parcel.readLong();
        created.blockContent = readBlockList(parcel);
        created.paidWindowStartAt = ((Date) parcel.readSerializable());
        created.commentCount = readNullableInteger(parcel);
        created.overlayAsset3x4 = parcel.readLong();
        created.assets = readAssetList(parcel);
        created.appClickThroughUrl = parcel.readString();
        if (parcel.readInt() == (-1)) {
            created.source = null;
        } else {
            // The item source can hold a full Item, which can hold its own source, so reading may
            // recurse as deep as the written chain.
            created.source = readItemSource(parcel);
        }
        created.shortDescription = parcel.readString();
        created.tileAsset = parcel.readLong();
        created.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
        created.overlayAsset4x3 = parcel.readLong();
        created.externalPartnerName = parcel.readString();
        created.heroAsset = parcel.readLong();
        return created;
    }

    /**
     * Reads allowAccess as a 1/0 int, then token, then errorCode, the order writeViewStatus uses.
     */
    private ViewStatus readViewStatus(Parcel parcel) {
        ViewStatus created = new ViewStatus();
        created.allowAccess = (parcel.readInt() == 1);
        created.token = parcel.readString();
        created.errorCode = parcel.readString();
        return created;
    }

    /**
     * Same field sequence as readChannel and readItem, but preceded by the optional tagType, just
     * as writeTag writes tagType first. A tag's own tags list recurses back here through
     * readTagList.
     */
    private Tag readTag(Parcel parcel) {
        Tag created = new Tag();
        if (parcel.readInt() == (-1)) {
            created.tagType = null;
        } else {
            created.tagType = readTagType(parcel);
        }
        created.likeCount = parcel.readInt();
        created.state = parcel.readString();
        created.isFreeFlag = (parcel.readInt() == 1);
        created.regions = readStringList(parcel);
        created.type = parcel.readString();
        created.newVideoCount = readNullableInteger(parcel);
        created.externalId = parcel.readString();
        created.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
        created.id = parcel.readLong();
        created.overlayAsset = parcel.readLong();
        created.title = parcel.readString();
        created.tileAsset16x9 = parcel.readLong();
        created.tagIds = readLongList(parcel);
        if (parcel.readInt() == (-1)) {
            created.viewStatus = null;
        } else {
            created.viewStatus = readViewStatus(parcel);
        }
        created.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        created.releasedAt = ((Date) parcel.readSerializable());
        created.paidWindowEndAt = ((Date) parcel.readSerializable());
        created.averageColor = parcel.readString();
        // Nested tags re-enter readTagList, so a tag tree is read depth-first, exactly as
        // writeTagList wrote it.
        created.tags = readTagList(parcel);
        created.squareAsset = parcel.readLong();
        created.imageAsset = parcel.readLong();
        created.ancestorIds = readLongList(parcel);
        created.tileAsset4x3 = parcel.readLong();
        created.overlayAsset9x16 = parcel.readLong();
        created.blockContent = readBlockList(parcel);
        created.paidWindowStartAt = ((Date) parcel.readSerializable());
        created.commentCount = readNullableInteger(parcel);
        created.overlayAsset3x4 = parcel.readLong();
        created.assets = readAssetList(parcel);
        created.appClickThroughUrl = parcel.readString();
        if (parcel.readInt() == (-1)) {
            created.source = null;
        } else {
            created.source = readItemSource(parcel);
        }
        created.shortDescription = parcel.readString();
        created.tileAsset = parcel.readLong();
        created.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
        created.overlayAsset4x3 = parcel.readLong();
        created.externalPartnerName = parcel.readString();
        created.heroAsset = parcel.readLong();
        return created;
    }

    /**
     * Id first, then name, matching writeTagType.
     */
    private TagType readTagType(Parcel parcel) {
        TagType created = new TagType();
        created.id = parcel.readLong();
        created.name = parcel.readString();
        return created;
    }

    /**
     * Content is read before block, matching writeBlock; both are strings, so swapping them would
     * not fail but would exchange the values.
     */
    private Block readBlock(Parcel parcel) {
        Block created = new Block();
        created.content = parcel.readString();
        created.block = parcel.readString();
        return created;
    }

    /**
     * Mirrors writeAsset: id, optional duration, height, art list, two strings, width, horizontal
     * alignment by name, content type, vertical alignment by name, type, source list, then color.
     */
    private Asset readAsset(Parcel parcel) {
        Asset created = new Asset();
        created.id = parcel.readLong();
        // Duration is a boxed Long, so it has its own presence marker, unlike the primitive id
        // above it.
        created.duration = readNullableLong(parcel);
        created.height = parcel.readDouble();
        created.arts = readArtList(parcel);
        created.firstFrameUrl = parcel.readString();
        created.location = parcel.readString();
        created.width = parcel.readDouble();
        String horizontalAlignName = parcel.readString();
        // Enums travel as constant names. A null string gives no value, and a name that matches no
        // HorizontalAlign constant makes Enum.valueOf throw IllegalArgumentException.
        created.horizontalAlign = ((horizontalAlignName == null)?null:Enum.valueOf(HorizontalAlign.class, horizontalAlignName));
        created.contentType = parcel.readString();
        String verticalAlignName = parcel.readString();
        // Same name-based decoding as horizontal alignment, against VerticalAlign constants.
        created.verticalAlign = ((verticalAlignName == null)?null:Enum.valueOf(VerticalAlign.class, verticalAlignName));
        created.type = parcel.readString();
        created.sources = readSourceList(parcel);
        created.averageColor = parcel.readString();
        return created;
    }

    /**
     * A negative size stands for a null list and a size of 0 gives an empty list, so null and
     * empty stay distinct. Elements have no marker, because Parcel strings already carry null
     * themselves.
     */
    private ArrayList<String> readStringList(Parcel parcel) {
        ArrayList<String> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<String>();
            for (int index = 0; (index < size); index++) {
                list.add(parcel.readString());
            }
        }
        return list;
    }

    /**
     * Any negative marker gives null; otherwise the next int is the value. For example, 7 is
     * stored as 1, 7 and read back as 7, while null is stored as -1 only.
     */
    private Integer readNullableInteger(Parcel parcel) {
        Integer integer;
        if (parcel.readInt() < 0) {
            integer = null;
        } else {
            integer = parcel.readInt();
        }
        return integer;
    }

    /**
     * Each element goes through readNullableLong, so null entries survive. For example, [5, null]
     * is stored as 2, 1, 5L, -1 and read back as a two-element list holding 5 and null.
     */
    private ArrayList<Long> readLongList(Parcel parcel) {
        ArrayList<Long> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Long>();
            for (int index = 0; (index < size); index++) {
                list.add(readNullableLong(parcel));
            }
        }
        return list;
    }

    /**
     * Same marker scheme as readNullableInteger, but the value is a long.
     */
    private Long readNullableLong(Parcel parcel) {
        Long value;
        if (parcel.readInt() < 0) {
            value = null;
        } else {
            value = parcel.readLong();
        }
        return value;
    }

    /**
     * After the size, each element has its own presence marker. For example, [tag, null] is read
     * as 2, then 1 and the tag's fields, then -1.
     */
    private ArrayList<Tag> readTagList(Parcel parcel) {
        ArrayList<Tag> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Tag>();
            for (int index = 0; (index < size); index++) {
                Tag tag;
                if (parcel.readInt() == (-1)) {
                    tag = null;
                } else {
                    // Recursion point: readTag may call readTagList again for the tag's nested
                    // tags.
                    tag = readTag(parcel);
                }
                list.add(tag);
            }
        }
        return list;
    }

    /**
     * Size, then a marker and content/block strings for each element; a negative size gives null.
     */
    private ArrayList<Block> readBlockList(Parcel parcel) {
        ArrayList<Block> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Block>();
            for (int index = 0; (index < size); index++) {
                Block block;
                if (parcel.readInt() == (-1)) {
                    block = null;
                } else {
                    block = readBlock(parcel);
                }
                list.add(block);
            }
        }
        return list;
    }

    /**
     * Assets follow the same size and per-element marker layout; each present asset then reads its
     * own art and source lists.
     */
    private ArrayList<Asset> readAssetList(Parcel parcel) {
        ArrayList<Asset> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Asset>();
            for (int index = 0; (index < size); index++) {
                Asset asset;
                if (parcel.readInt() == (-1)) {
                    asset = null;
                } else {
                    asset = readAsset(parcel);
                }
                list.add(asset);
            }
        }
        return list;
    }

    /**
     * Reads id, then an optional Item, then type, in writeItemSource order. The item is read in
     * full with readItem, which can call back here for its own source.
     */
    private ItemSource readItemSource(Parcel parcel) {
        ItemSource created = new ItemSource();
        created.id = parcel.readLong();
        if (parcel.readInt() == (-1)) {
            created.item = null;
        } else {
            created.item = readItem(parcel);
        }
        created.type = parcel.readString();
        return created;
    }

    /**
     * Art list layout: size, or -1 for null, then a marker and an Art record for each element.
     */
    private ArrayList<Art> readArtList(Parcel parcel) {
        ArrayList<Art> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Art>();
            for (int index = 0; (index < size); index++) {
                Art art;
                if (parcel.readInt() == (-1)) {
                    art = null;
                } else {
                    art = readArt(parcel);
                }
                list.add(art);
            }
        }
        return list;
    }

    /**
     * The four crop doubles come in X, Y, H order with W last, after the opacity. Because they
     * share a type, reordering them on one side would not fail but would quietly swap values.
     */
    private Art readArt(Parcel parcel) {
        Art created = new Art();
        created.id = parcel.readLong();
        created.cropX = parcel.readDouble();
        created.cropY = parcel.readDouble();
        created.cropH = parcel.readDouble();
        created.aspectRatioStr = parcel.readString();
        created.useReflect = (parcel.readInt() == 1);
        created.gradientOpacity = parcel.readDouble();
        created.cropW = parcel.readDouble();
        return created;
    }

    /**
     * Source list layout matches the other object lists: size, then a marker before each element.
     */
    private ArrayList<Source> readSourceList(Parcel parcel) {
        ArrayList<Source> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Source>();
            for (int index = 0; (index < size); index++) {
                Source source;
                if (parcel.readInt() == (-1)) {
                    source = null;
                } else {
                    source = readSource(parcel);
                }
                list.add(source);
            }
        }
        return list;
    }

    /**
     * Height comes before width here, unlike Asset, and both are nullable boxed ints, as is
     * bitrate. The order must match writeSource.
     */
    private Source readSource(Parcel parcel) {
        Source created = new Source();
        created.id = parcel.readLong();
        created.height = readNullableInteger(parcel);
        created.location = parcel.readString();
        created.width = readNullableInteger(parcel);
        created.name = parcel.readString();
        created.bitrate = readNullableInteger(parcel);
        created.contentType = parcel.readString();
        created.sourceUrl = parcel.readString();
        return created;
    }

    /**
     * Identical sequence to readChannel but builds a plain Item; used only for the item inside an
     * ItemSource.
     */
    private Item readItem(Parcel parcel) {
        Item created = new Item();
        created.likeCount = parcel.readInt();
        created.state = parcel.readString();
        created.isFreeFlag = (parcel.readInt() == 1);
        created.regions = readStringList(parcel);
        created.type = parcel.readString();
        created.newVideoCount = readNullableInteger(parcel);
        created.externalId = parcel.readString();
        created.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
        created.id = parcel.readLong();
        created.overlayAsset = parcel.readLong();
        created.title = parcel.readString();
        created.tileAsset16x9 = parcel.readLong();
        created.tagIds = readLongList(parcel);
        if (parcel.readInt() == (-1)) {
            created.viewStatus = null;
        } else {
            created.viewStatus = readViewStatus(parcel);
        }
        created.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        created.releasedAt = ((Date) parcel.readSerializable());
        created.paidWindowEndAt = ((Date) parcel.readSerializable());
        created.averageColor = parcel.readString();
        created.tags = readTagList(parcel);
        created.squareAsset = parcel.readLong();
        created.imageAsset = parcel.readLong();
        created.ancestorIds = readLongList(parcel);
        created.tileAsset4x3 = parcel.readLong();
        created.overlayAsset9x16 = parcel.readLong();
        created.blockContent = readBlockList(parcel);
        created.paidWindowStartAt = ((Date) parcel.readSerializable());
        created.commentCount = readNullableInteger(parcel);
        created.overlayAsset3x4 = parcel.readLong();
        created.assets = readAssetList(parcel);
        created.appClickThroughUrl = parcel.readString();
        if (parcel.readInt() == (-1)) {
            created.source = null;
        } else {
            created.source = readItemSource(parcel);
        }
        created.shortDescription = parcel.readString();
        created.tileAsset = parcel.readLong();
        created.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
        created.overlayAsset4x3 = parcel.readLong();
        created.externalPartnerName = parcel.readString();
        created.heroAsset = parcel.readLong();
        return created;
    }

    /**
     * Writes every Channel field, including those declared on Item, in the order readChannel reads
     * them. Edit the two methods together.
     */
    private void writeChannel(Channel channel, Parcel parcel, int flags) {
        parcel.writeInt(channel.likeCount);
        parcel.writeString(channel.state);
        // Stored as 1 or 0 because the readers test for 1.
        parcel.writeInt(channel.isFreeFlag?1 :0);
        writeStringList(channel.regions, parcel, flags);
        parcel.writeString(channel.type);
        // Nullable count: -1 for null, otherwise 1 and the value, as readNullableInteger expects.
        writeNullableInteger(channel.newVideoCount, parcel, flags);
        parcel.writeString(channel.externalId);
        // Parcel's serializable methods also carry null, so no separate marker is written for
        // dates.
        parcel.writeSerializable(channel.exclusiveWindowStartAt);
        parcel.writeLong(channel.id);
        parcel.writeLong(channel.overlayAsset);
        parcel.writeString(channel.title);
        parcel.writeLong(channel.tileAsset16x9);
        writeLongList(channel.tagIds, parcel, flags);
        if (channel.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(channel.viewStatus, parcel, flags);
        }
        // Must stay between the view status and releasedAt so it lines up with the fromParcel call
        // in readChannel.
        new ItemListParcelConverter().toParcel(channel.ancestors, parcel);
        parcel.writeSerializable(channel.releasedAt);
        parcel.writeSerializable(channel.paidWindowEndAt);
        parcel.writeString(channel.averageColor);
        writeTagList(channel.tags, parcel, flags);
        parcel.writeLong(channel.squareAsset);
        parcel.writeLong(channel.imageAsset);
        writeLongList(channel.ancestorIds, parcel, flags);
        parcel.writeLong(channel.tileAsset4x3);
        parcel.writeLong(channel.overlayAsset9x16);
        writeBlockList(channel.blockContent, parcel, flags);
        parcel.writeSerializable(channel.paidWindowStartAt);
        writeNullableInteger(channel.commentCount, parcel, flags);
        parcel.writeLong(channel.overlayAsset3x4);
        writeAssetList(channel.assets, parcel, flags);
        parcel.writeString(channel.appClickThroughUrl);
        // Presence marker for the optional source; writeItemSource may recurse through the nested
        // item's own source.
        if (channel.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemSource(channel.source, parcel, flags);
        }
        parcel.writeString(channel.shortDescription);
        parcel.writeLong(channel.tileAsset);
        parcel.writeSerializable(channel.exclusiveWindowEndAt);
        parcel.writeLong(channel.overlayAsset4x3);
        parcel.writeString(channel.externalPartnerName);
        parcel.writeLong(channel.heroAsset);
    }

    /**
     * Three values with no marker of their own; the caller has already written the presence int.
     */
    private void writeViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
        parcel.writeInt(viewStatus.allowAccess?1 :0);
        parcel.writeString(viewStatus.token);
        parcel.writeString(viewStatus.errorCode);
    }

    /**
     * Writes -1 for a null list, otherwise the size followed by each string without per-element
     * markers.
     */
    private void writeStringList(List<String> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (String string: list) {
                parcel.writeString(string);
            }
        }
    }

    /**
     * The 1 before the value lets the reader's negative test tell values from null. For example, 0
     * is written as 1, 0, never as a single 0.
     */
    private void writeNullableInteger(Integer integer, Parcel parcel, int flags) {
        if (integer == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(integer);
        }
    }

    /**
     * Unlike the string list, each element gets a marker, because a null Long cannot be written
     * with writeLong.
     */
    private void writeLongList(List<Long> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Long value: list) {
                if (value == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(value);
                }
            }
        }
    }

    /**
     * Size, then for each tag -1 or 1 followed by its full fields, matching readTagList's
     * per-element check.
     */
    private void writeTagList(List<Tag> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Tag tag: list) {
                if (tag == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(tag, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes the optional tagType ahead of the Item-shaped fields; readTag expects this prefix
     * before likeCount.
     */
    private void writeTag(Tag tag, Parcel parcel, int flags) {
        if (tag.tagType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTagType(tag.tagType, parcel, flags);
        }
        parcel.writeInt(tag.likeCount);
        parcel.writeString(tag.state);
        parcel.writeInt(tag.isFreeFlag?1 :0);
        writeStringList(tag.regions, parcel, flags);
        parcel.writeString(tag.type);
        writeNullableInteger(tag.newVideoCount, parcel, flags);
        parcel.writeString(tag.externalId);
        parcel.writeSerializable(tag.exclusiveWindowStartAt);
        parcel.writeLong(tag.id);
        parcel.writeLong(tag.overlayAsset);
        parcel.writeString(tag.title);
        parcel.writeLong(tag.tileAsset16x9);
        writeLongList(tag.tagIds, parcel, flags);
        if (tag.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(tag.viewStatus, parcel, flags);
        }
        new ItemListParcelConverter().toParcel(tag.ancestors, parcel);
        parcel.writeSerializable(tag.releasedAt);
        parcel.writeSerializable(tag.paidWindowEndAt);
        parcel.writeString(tag.averageColor);
        // Nested tags recurse into writeTagList, so the whole tag tree is flattened depth-first.
        writeTagList(tag.tags, parcel, flags);
        parcel.writeLong(tag.squareAsset);
        parcel.writeLong(tag.imageAsset);
        writeLongList(tag.ancestorIds, parcel, flags);
        parcel.writeLong(tag.tileAsset4x3);
        parcel.writeLong(tag.overlayAsset9x16);
        writeBlockList(tag.blockContent, parcel, flags);
        parcel.writeSerializable(tag.paidWindowStartAt);
        writeNullableInteger(tag.commentCount, parcel, flags);
        parcel.writeLong(tag.overlayAsset3x4);
        writeAssetList(tag.assets, parcel, flags);
        parcel.writeString(tag.appClickThroughUrl);
        if (tag.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemSource(tag.source, parcel, flags);
        }
        parcel.writeString(tag.shortDescription);
        parcel.writeLong(tag.tileAsset);
        parcel.writeSerializable(tag.exclusiveWindowEndAt);
        parcel.writeLong(tag.overlayAsset4x3);
        parcel.writeString(tag.externalPartnerName);
        parcel.writeLong(tag.heroAsset);
    }

    /**
     * Id then name, the order readTagType reads.
     */
    private void writeTagType(TagType tagType, Parcel parcel, int flags) {
        parcel.writeLong(tagType.id);
        parcel.writeString(tagType.name);
    }

    /**
     * Same layout as the tag list: size or -1, then a marker and content/block for each element.
     */
    private void writeBlockList(List<Block> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Block block: list) {
                if (block == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(block, parcel, flags);
                }
            }
        }
    }

    /**
     * Content first, then block, matching readBlock.
     */
    private void writeBlock(Block block, Parcel parcel, int flags) {
        parcel.writeString(block.content);
        parcel.writeString(block.block);
    }

    /**
     * Size or -1, then for each asset a marker and, when present, its full record including nested
     * art and source lists.
     */
    private void writeAssetList(List<Asset> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Asset asset: list) {
                if (asset == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(asset, parcel, flags);
                }
            }
        }
    }

    /**
     * Order must match readAsset. Doubles and the id are written directly, while duration, lists
     * and enums carry their own null handling.
     */
    private void writeAsset(Asset asset, Parcel parcel, int flags) {
        parcel.writeLong(asset.id);
        writeNullableLong(asset.duration, parcel, flags);
        parcel.writeDouble(asset.height);
        writeArtList(asset.arts, parcel, flags);
        parcel.writeString(asset.firstFrameUrl);
        parcel.writeString(asset.location);
        parcel.writeDouble(asset.width);
        // An enum is written by its name(), and null becomes a null string. Renaming a constant
        // breaks reading of parcels written before the rename.
        HorizontalAlign horizontalAlign = asset.horizontalAlign;
        String horizontalAlignName;
        if ((horizontalAlign) == null) {
            horizontalAlignName = null;
        } else {
            horizontalAlignName = horizontalAlign.name();
        }
        parcel.writeString(horizontalAlignName);
        parcel.writeString(asset.contentType);
        // Same name-based encoding as horizontal alignment, for VerticalAlign.
        VerticalAlign verticalAlign = asset.verticalAlign;
        String verticalAlignName;
        if ((verticalAlign) == null) {
            verticalAlignName = null;
        } else {
            verticalAlignName = verticalAlign.name();
        }
        parcel.writeString(verticalAlignName);
        parcel.writeString(asset.type);
        writeSourceList(asset.sources, parcel, flags);
        parcel.writeString(asset.averageColor);
    }

    /**
     * Writes -1 for null, otherwise 1 followed by the long; readNullableLong treats any negative
     * marker as null.
     */
    private void writeNullableLong(Long value, Parcel parcel, int flags) {
        if (value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(value);
        }
    }

    /**
     * Art list: size or -1, then a presence marker before each Art record.
     */
    private void writeArtList(List<Art> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Art art: list) {
                if (art == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArt(art, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes the four crop doubles in X, Y, H order with W after gradientOpacity; readArt relies
     * on this exact order.
     */
    private void writeArt(Art art, Parcel parcel, int flags) {
        parcel.writeLong(art.id);
        parcel.writeDouble(art.cropX);
        parcel.writeDouble(art.cropY);
        parcel.writeDouble(art.cropH);
        parcel.writeString(art.aspectRatioStr);
        parcel.writeInt(art.useReflect?1 :0);
        parcel.writeDouble(art.gradientOpacity);
        parcel.writeDouble(art.cropW);
    }

    /**
     * Source list: size or -1, then a marker and a Source record for each element.
     */
    private void writeSourceList(List<Source> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Source source: list) {
                if (source == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSource(source, parcel, flags);
                }
            }
        }
    }

    /**
     * Height, width and bitrate go through writeNullableInteger, so each takes one int when null
     * and two otherwise.
     */
    private void writeSource(Source source, Parcel parcel, int flags) {
        parcel.writeLong(source.id);
        writeNullableInteger(source.height, parcel, flags);
        parcel.writeString(source.location);
        writeNullableInteger(source.width, parcel, flags);
        parcel.writeString(source.name);
        writeNullableInteger(source.bitrate, parcel, flags);
        parcel.writeString(source.contentType);
        parcel.writeString(source.sourceUrl);
    }

    /**
     * Id, then the optional item behind a marker, then type; readItemSource reads in the same
     * order.
     */
    private void writeItemSource(ItemSource source, Parcel parcel, int flags) {
        parcel.writeLong(source.id);
        if (source.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(source.item, parcel, flags);
        }
        parcel.writeString(source.type);
    }

    /**
     * Same field sequence as writeChannel for a plain Item. It is reached through an item source
     * and may recurse into writeItemSource for that item's own source.
     */
    private void writeItem(Item item, Parcel parcel, int flags) {
        parcel.writeInt(item.likeCount);
        parcel.writeString(item.state);
        parcel.writeInt(item.isFreeFlag?1 :0);
        writeStringList(item.regions, parcel, flags);
        parcel.writeString(item.type);
        writeNullableInteger(item.newVideoCount, parcel, flags);
        parcel.writeString(item.externalId);
        parcel.writeSerializable(item.exclusiveWindowStartAt);
        parcel.writeLong(item.id);
        parcel.writeLong(item.overlayAsset);
        parcel.writeString(item.title);
        parcel.writeLong(item.tileAsset16x9);
        writeLongList(item.tagIds, parcel, flags);
        if (item.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(item.viewStatus, parcel, flags);
        }
        new ItemListParcelConverter().toParcel(item.ancestors, parcel);
        parcel.writeSerializable(item.releasedAt);
        parcel.writeSerializable(item.paidWindowEndAt);
        parcel.writeString(item.averageColor);
        writeTagList(item.tags, parcel, flags);
        parcel.writeLong(item.squareAsset);
        parcel.writeLong(item.imageAsset);
        writeLongList(item.ancestorIds, parcel, flags);
        parcel.writeLong(item.tileAsset4x3);
        parcel.writeLong(item.overlayAsset9x16);
        writeBlockList(item.blockContent, parcel, flags);
        parcel.writeSerializable(item.paidWindowStartAt);
        writeNullableInteger(item.commentCount, parcel, flags);
        parcel.writeLong(item.overlayAsset3x4);
        writeAssetList(item.assets, parcel, flags);
        parcel.writeString(item.appClickThroughUrl);
        if (item.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemSource(item.source, parcel, flags);
        }
        parcel.writeString(item.shortDescription);
        parcel.writeLong(item.tileAsset);
        parcel.writeSerializable(item.exclusiveWindowEndAt);
        parcel.writeLong(item.overlayAsset4x3);
        parcel.writeString(item.externalPartnerName);
        parcel.writeLong(item.heroAsset);
    }

}
