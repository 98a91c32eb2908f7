/*
 * Wraps an Item so Android can pass it through a Parcel. It writes every field of the item and of
 * the objects it holds (tags, assets with their arts and sources, blocks, view status, item
 * source) in one fixed order, then reads them back in that same order. writeToParcel hands off to
 * writeItem, which calls a matching write helper for each nested object; the Parcel constructor
 * calls readItem, whose read helpers mirror those writers step for step. Nullable references,
 * boxed numbers and lists are each preceded by an int marker: -1 means null, while 1 or a list
 * size means data follows. A change on one side must be made at the same spot on the other, or
 * every later field is read from the wrong bytes.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelWrapper;

/**
 * Implements Parceler's ParcelWrapper so callers can unwrap the Item with getParcel once the
 * parcel has been read back.
 */
public class Item$$Parcelable implements Parcelable, ParcelWrapper<Item> {

    /**
     * Android finds Parcelable types through this public static CREATOR; it calls back into the
     * Parcel constructor below.
     */
    public static final ItemParcelableCreator CREATOR = new ItemParcelableCreator();

    /**
     * The wrapped item. It may be null, in which case writeToParcel writes only the -1 marker.
     */
    private Item item;

    public Item$$Parcelable(Parcel parcel) {
        // Reads the marker written by writeToParcel: -1 means the wrapped item was null, and 1
        // means readItem's fields follow.
        boolean notNull = parcel.readInt() != -1;
        item = notNull ? readItem(parcel) : null;
    }

    /**
     * Wraps an item for writing; a null item is accepted and comes back as null after the round
     * trip.
     */
    public Item$$Parcelable(Item item) {
        this.item = item;
    }

    /**
     * Writes a presence marker before the fields, so the Parcel constructor can tell a null item
     * from a real one without reading further.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(item,parcel,i);
        }
    }

    /**
     * Rebuilds an Item by reading fields in exactly the order writeItem writes them; this order is
     * the wire format and differs from the declaration order in Item. It always constructs an
     * Item, so the class of the written object is not carried across.
     */
    private Item readItem(Parcel parcel) {
        Item item;
        item = new Item();
        item.likeCount = parcel.readInt();
        item.state = parcel.readString();
        // Booleans travel as ints; only 1 reads back as true, matching writeItem's 1 or 0.
        item.isFreeFlag = ( parcel.readInt() == 1 );
        // A negative size means the list was null, so the loop runs zero times and the field stays
        // null. A size of 0 gives an empty list instead, keeping null and empty apart.
        int regionsSize = parcel.readInt();
        ArrayList<String> regionsOutput = regionsSize < 0 ? null : new ArrayList<String>();
        for (int j = 0; j < regionsSize; j++) {
            regionsOutput.add(parcel.readString());
        }
        item.regions = regionsOutput;
        item.type = parcel.readString();
        // The first readInt is the presence marker. The second runs only when the marker is not
        // negative and is the value itself, matching writeItem's -1, or 1 followed by the count.
        item.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
        item.externalId = parcel.readString();
        // Dates go through Java serialization; Parcel.writeSerializable also encodes null, so a
        // missing date comes back as null without a separate marker.
        item.exclusiveWindowStartAt = (Date) parcel.readSerializable();
        // Primitive long fields are written bare, with no null marker.
        item.id = parcel.readLong();
        item.overlayAsset = parcel.readLong();
        item.title = parcel.readString();
        item.tileAsset16x9 = parcel.readLong();
        // Each id element carries its own marker. The list [5, null] was written as size 2, then 1
        // and 5, then -1, and reads back with the null in place.
        int tagIdsSize = parcel.readInt();
        ArrayList<Long> tagIdsOutput = tagIdsSize < 0 ? null : new ArrayList<Long>();
        for (int j = 0; j < tagIdsSize; j++) {
            Long tagIds;
            tagIds = parcel.readInt() < 0 ? null : parcel.readLong();
            tagIdsOutput.add(tagIds);
        }
        item.tagIds = tagIdsOutput;
        // A single nested object is preceded by -1 or 1, unlike the list elements above, which
        // rely on the size written first.
        boolean notNull = parcel.readInt() != -1;
        item.viewStatus = notNull ? readViewStatus(parcel) : null;
        // Ancestors are delegated to ItemListParcelConverter. fromParcel must consume exactly what
        // toParcel wrote in writeItem, because the release date is read straight after it.
        item.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        item.releasedAt = (Date) parcel.readSerializable();
        item.paidWindowEndAt = (Date) parcel.readSerializable();
        item.averageColor = parcel.readString();
        // Tag elements go through readTag, which starts with the tag type and then repeats the
        // Item layout; a -1 element marker leaves a null entry in the list.
        int tagsSize =  parcel.readInt();
        ArrayList<Tag> tagsOutput = tagsSize < 0 ? null : new ArrayList<Tag>();
        for (int j = 0; j < tagsSize; j++) {
            Tag tags;
            notNull = parcel.readInt() != -1;
            tags = notNull ? readTag(parcel) : null;
            tagsOutput.add(tags);
        }
        item.tags = tagsOutput;
        item.squareAsset = parcel.readLong();
        item.imageAsset = parcel.readLong();
        int ancestorIdsSize = parcel.readInt();
        ArrayList<Long> ancestorIdsOutput = ancestorIdsSize < 0 ? null : new ArrayList<Long>();
        for (int j = 0; j < ancestorIdsSize; j++) {
            Long ancestorIds;
            ancestorIds = parcel.readInt() < 0 ? null : parcel.readLong();
            ancestorIdsOutput.add(ancestorIds);
        }
        item.ancestorIds = ancestorIdsOutput;
        item.tileAsset4x3 = parcel.readLong();
        item.overlayAsset9x16 = parcel.readLong();
        // Block elements use the same size-then-marked-element pattern as tags, with readBlock
        // decoding each one.
        int blockContentSize = parcel.readInt();
        ArrayList<Block> blockContentOutput = blockContentSize < 0 ? null : new ArrayList<Block>();
        for (int j = 0; j < blockContentSize; j++) {
            Block blockContent;
            notNull = parcel.readInt() != -1;
            blockContent = notNull ? readBlock(parcel) : null;
            blockContentOutput.add(blockContent);
        }
        item.blockContent = blockContentOutput;
        item.paidWindowStartAt = (Date) parcel.readSerializable();
        item.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
        item.overlayAsset3x4 = parcel.readLong();
        // Asset elements follow the same pattern; each non-null one brings its own nested arts and
        // sources lists.
        int assetsSize = parcel.readInt();
        ArrayList<Asset> assetsOutput = assetsSize < 0 ? null : new ArrayList<Asset>();
        for (int j = 0; j < assetsSize; j++) {
            Asset assets;
            notNull = parcel.readInt() != -1;
            assets = notNull ? readAsset(parcel) : null;
            assetsOutput.add(assets);
        }
        item.assets = assetsOutput;
        item.appClickThroughUrl = parcel.readString();
        // The item source can contain a whole Item, so readItemSource may recurse back into
        // readItem.
        notNull = parcel.readInt() != -1;
        item.source = notNull ? readItemSource(parcel) : null;
        item.shortDescription = parcel.readString();
        item.tileAsset = parcel.readLong();
        item.exclusiveWindowEndAt = (Date) parcel.readSerializable();
        item.overlayAsset4x3 = parcel.readLong();
        item.externalPartnerName = parcel.readString();
        item.heroAsset = parcel.readLong();
        return item;
    }

    /**
     * Reads three fields in the order writeViewStatus writes them. The caller has already consumed
     * the presence marker.
     */
    private ViewStatus readViewStatus(Parcel parcel) {
        ViewStatus viewStatus;
        viewStatus = new ViewStatus();
            viewStatus.allowAccess = ( parcel.readInt() == 1 );
            viewStatus.token = parcel.readString();
            viewStatus.errorCode = parcel.readString();
        return viewStatus;
    }

    /**
     * Reads the tag type first, then the same sequence as readItem but into a Tag. This lets tags
     * nested at any depth (tags of tags) be rebuilt as Tag objects.
     */
    private Tag readTag(Parcel parcel) {
        Tag tag;
        tag = new Tag();
        boolean notNull = parcel.readInt() != -1;
        tag.tagType = notNull ? readTagType(parcel) : null;
        tag.likeCount = parcel.readInt();
        tag.state = parcel.readString();
        tag.isFreeFlag = ( parcel.readInt() == 1 );
        int regionsSize = parcel.readInt();
        ArrayList<String> regionsOutput = regionsSize < 0 ? null : new ArrayList<String>();
        for (int j = 0; j < regionsSize; j++) {
            regionsOutput.add(parcel.readString());
        }
        tag.regions = regionsOutput;
        tag.type = parcel.readString();
        tag.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
        tag.externalId = parcel.readString();
        tag.exclusiveWindowStartAt = (Date) parcel.readSerializable();
        tag.id = parcel.readLong();
        tag.overlayAsset = parcel.readLong();
        tag.title = parcel.readString();
        tag.tileAsset16x9 = parcel.readLong();
        int tagIdsSize = parcel.readInt();
        ArrayList<Long> tagIdsOutput = tagIdsSize < 0 ? null : new ArrayList<Long>();
        for (int j = 0; j < tagIdsSize; j++) {
            Long tagIds;
            tagIds = parcel.readInt() < 0 ? null : parcel.readLong();
            tagIdsOutput.add(tagIds);
        }
        tag.tagIds = tagIdsOutput;
        boolean notNull1 = parcel.readInt() != -1;
        tag.viewStatus = notNull1 ? readViewStatus(parcel) : null;
        tag.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        tag.releasedAt = (Date) parcel.readSerializable();
        tag.paidWindowEndAt = (Date) parcel.readSerializable();
        tag.averageColor = parcel.readString();
        // Nested tags call readTag recursively, so the read goes as deep as writeTag went.
        int tagsSize = parcel.readInt();
        ArrayList<Tag> tagsOutput = tagsSize < 0 ? null : new ArrayList<Tag>();
        for (int j = 0; j < tagsSize; j++) {
            Tag tags;
            boolean notNull2 = parcel.readInt() != -1;
            tags = notNull2 ? readTag(parcel) : null;
            tagsOutput.add(tags);
        }
        tag.tags = tagsOutput;
        tag.squareAsset = parcel.readLong();
        tag.imageAsset = parcel.readLong();
        int ancestorIdsSize = parcel.readInt();
        ArrayList<Long> ancestorIdsOutput = ancestorIdsSize < 0 ? null : new ArrayList<Long>();
        for (int j = 0; j < ancestorIdsSize; j++) {
            Long ancestorIds;
            ancestorIds = parcel.readInt() < 0 ? null : parcel.readLong();
            ancestorIdsOutput.add(ancestorIds);
        }
        tag.ancestorIds = ancestorIdsOutput;
        tag.tileAsset4x3 = parcel.readLong();
        tag.overlayAsset9x16 = parcel.readLong();
        int blockContentSize = parcel.readInt();
        ArrayList<Block> blockContentOutput = blockContentSize < 0 ? null : new ArrayList<Block>();
        for (int j = 0; j < blockContentSize; j++) {
            Block blockContent;
            boolean notNull3 = parcel.readInt() != -1;
            blockContent = notNull3 ? readBlock(parcel) : null;
            blockContentOutput.add(blockContent);
        }
        tag.blockContent = blockContentOutput;
        tag.paidWindowStartAt = (Date) parcel.readSerializable();
        tag.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
        tag.overlayAsset3x4 = parcel.readLong();
        int assetsSize = parcel.readInt();
        ArrayList<Asset> assetsOutput = assetsSize < 0 ? null : new ArrayList<Asset>();
        for (int j = 0; j < assetsSize; j++) {
            Asset assets;
            notNull1 = parcel.readInt() != -1;
            assets = notNull1 ? readAsset(parcel) : null;
            assetsOutput.add(assets);
        }
        tag.assets = assetsOutput;
        tag.appClickThroughUrl = parcel.readString();
        notNull = parcel.readInt() != -1;
        tag.source = notNull ? readItemSource(parcel) : null;
        tag.shortDescription = parcel.readString();
        tag.tileAsset = parcel.readLong();
        tag.exclusiveWindowEndAt = (Date) parcel.readSerializable();
        tag.overlayAsset4x3 = parcel.readLong();
        tag.externalPartnerName = parcel.readString();
        tag.heroAsset = parcel.readLong();
        return tag;
    }

    /**
     * Reads the id and then the name, the order writeTagType uses.
     */
    private TagType readTagType(Parcel parcel) {
        TagType tagType;
        tagType = new TagType();
            tagType.id = parcel.readLong();
            tagType.name = parcel.readString();
        return tagType;
    }

    /**
     * Needs no null markers: Parcel.readString returns null for a string written as null.
     */
    private Block readBlock(Parcel parcel) {
        Block block;
        block = new Block();
            block.content = parcel.readString();
            block.block = parcel.readString();
        return block;
    }

    /**
     * Mirrors writeAsset field by field. duration is a boxed Long with its own marker, while
     * height and width are bare doubles.
     */
    private Asset readAsset(Parcel parcel) {
        Asset asset;
        asset = new Asset();
            asset.id = parcel.readLong();
            asset.duration = parcel.readInt() < 0 ? null : parcel.readLong();
            asset.height = parcel.readDouble();
            int artsSize = parcel.readInt();
            ArrayList<Art> artsOutput = artsSize < 0 ? null : new ArrayList<Art>();
            for (int i = 0; i < artsSize; i++) {
                Art arts;
                boolean notNull = parcel.readInt() != -1;
                arts = notNull ? readArt(parcel) : null;
                artsOutput.add(arts);
            }
            asset.arts = artsOutput;
            asset.firstFrameUrl = parcel.readString();
            asset.location = parcel.readString();
            asset.width = parcel.readDouble();
            // Enums are sent as name(). A null string means no alignment; a name that matches no
            // constant makes Enum.valueOf throw IllegalArgumentException.
            String horizontalAlignStr = parcel.readString();
            asset.horizontalAlign = horizontalAlignStr == null ? null : Enum.valueOf(HorizontalAlign.class, horizontalAlignStr);
            asset.contentType = parcel.readString();
            String verticalAlignStr = parcel.readString();
            asset.verticalAlign = verticalAlignStr == null ? null : Enum.valueOf(VerticalAlign.class, verticalAlignStr);
            asset.type = parcel.readString();
            int sourcesSize = parcel.readInt();
            ArrayList<Source> sourcesOutput = sourcesSize < 0 ? null : new ArrayList<Source>();
            for (int i = 0; i < sourcesSize; i++) {
                Source sources;
                boolean notNull = parcel.readInt() != -1;
                sources = notNull ? readSource(parcel) : null;
                sourcesOutput.add(sources);
            }
            asset.sources = sourcesOutput;
            asset.averageColor = parcel.readString();
        return asset;
    }

    /**
     * Crop values and gradient opacity are bare doubles; useReflect reads as true only for 1.
     */
    private Art readArt(Parcel parcel) {
        Art art;
        art = new Art();
            art.id = parcel.readLong();
            art.cropX = parcel.readDouble();
            art.cropY = parcel.readDouble();
            art.cropH = parcel.readDouble();
            art.aspectRatioStr = parcel.readString();
            art.useReflect = ( parcel.readInt() == 1 );
            art.gradientOpacity = parcel.readDouble();
            art.cropW = parcel.readDouble();
        return art;
    }

    /**
     * height, width and bitrate are boxed Integers, each read as a marker plus a value, so a null
     * dimension survives the round trip.
     */
    private Source readSource(Parcel parcel) {
        Source source;
        source = new Source();
            source.id = parcel.readLong();
            source.height = parcel.readInt() < 0 ? null : parcel.readInt();
            source.location = parcel.readString();
            source.width = parcel.readInt() < 0 ? null : parcel.readInt();
            source.name = parcel.readString();
            source.bitrate = parcel.readInt() < 0 ? null : parcel.readInt();
            source.contentType = parcel.readString();
            source.sourceUrl = parcel.readString();
        return source;
    }

    /**
     * Reads the source id, then an optional nested Item in the full readItem layout, then the type
     * string.
     */
    private ItemSource readItemSource(Parcel parcel) {
        ItemSource itemSource;
        itemSource = new ItemSource();
            itemSource.id = parcel.readLong();
            boolean notNull = parcel.readInt() != -1;
            itemSource.item = notNull ? readItem(parcel) : null;
            itemSource.type = parcel.readString();
        return itemSource;
    }

    /**
     * Defines the layout that readItem decodes, and the field order must stay identical on both
     * sides. The caller writes the item's own presence marker beforehand; this method writes only
     * the fields.
     */
    private void writeItem(Item item, Parcel parcel, int flags) {
        parcel.writeInt(item.likeCount);
        parcel.writeString(item.state);
        parcel.writeInt(item.isFreeFlag ? 1 : 0);
        // A null list writes -1; otherwise it writes the size and then the elements, so an empty
        // list writes just 0.
        if (item.regions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.regions.size());
            // Region strings need no per-element marker because writeString already encodes null.
            for (String regions : item.regions) {
                parcel.writeString(regions);
            }
        }
        parcel.writeString(item.type);
        // A boxed count writes 1 and then the value. readItem tests only the marker, so any int
        // value, including a negative one, round-trips.
        if (item.newVideoCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.newVideoCount);
        }
        parcel.writeString(item.externalId);
        parcel.writeSerializable(item.exclusiveWindowStartAt);
        parcel.writeLong(item.id);
        parcel.writeLong(item.overlayAsset);
        parcel.writeString(item.title);
        parcel.writeLong(item.tileAsset16x9);
        // Each id is written as -1 or as 1 plus the long, giving readItem the per-element marker
        // it expects.
        if (item.tagIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.tagIds.size());
            for (Long tagIds : item.tagIds) {
                if (tagIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(tagIds);
                }
            }
        }
        // The view status gets a marker followed by its three fields from writeViewStatus.
        if (item.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(item.viewStatus, parcel, flags);
        }
        // Written between the view status and the release date; readItem calls fromParcel at the
        // same point.
        new ItemListParcelConverter().toParcel(item.ancestors, parcel);
        parcel.writeSerializable(item.releasedAt);
        parcel.writeSerializable(item.paidWindowEndAt);
        parcel.writeString(item.averageColor);
        if (item.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.tags.size());
            // Each non-null tag is written by writeTag, whose layout begins with the tag type.
            for (Tag tags : item.tags) {
                if (tags == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(tags, parcel, flags);
                }
            }
        }
        parcel.writeLong(item.squareAsset);
        parcel.writeLong(item.imageAsset);
        if (item.ancestorIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.ancestorIds.size());
            for (Long ancestorIds : item.ancestorIds) {
                if (ancestorIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(ancestorIds);
                }
            }
        }
        parcel.writeLong(item.tileAsset4x3);
        parcel.writeLong(item.overlayAsset9x16);
        if (item.blockContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.blockContent.size());
            for (Block blockContent : item.blockContent) {
                if (blockContent == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(blockContent, parcel, flags);
                }
            }
        }
        parcel.writeSerializable(item.paidWindowStartAt);
        if (item.commentCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.commentCount);
        }
        parcel.writeLong(item.overlayAsset3x4);
        if (item.assets == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.assets.size());
            for (Asset assets : item.assets) {
                if (assets == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(assets, parcel, flags);
                }
            }
        }
        parcel.writeString(item.appClickThroughUrl);
        // The source's nested item is flattened into this parcel by calling writeItem again, so
        // the whole referenced item is copied, not just its id.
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

    /**
     * Writes allowAccess as 1 or 0, then the token and error code strings.
     */
    private void writeViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
        parcel.writeInt(viewStatus.allowAccess ? 1 : 0);
        parcel.writeString(viewStatus.token);
        parcel.writeString(viewStatus.errorCode);
    }

    /**
     * Writes the tag type with its own marker first, then the same field sequence as writeItem;
     * readTag expects exactly this prefix.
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
        parcel.writeInt(tag.isFreeFlag ? 1 : 0);
        if (tag.regions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.regions.size());
            for (String regions : tag.regions) {
                parcel.writeString(regions);
            }
        }
        parcel.writeString(tag.type);
        if (tag.newVideoCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tag.newVideoCount);
        }
        parcel.writeString(tag.externalId);
        parcel.writeSerializable(tag.exclusiveWindowStartAt);
        parcel.writeLong(tag.id);
        parcel.writeLong(tag.overlayAsset);
        parcel.writeString(tag.title);
        parcel.writeLong(tag.tileAsset16x9);
        if (tag.tagIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.tagIds.size());
            for (Long tagIds : tag.tagIds) {
                if (tagIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(tagIds);
                }
            }
        }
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
        if (tag.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.tags.size());
            // Recurses for nested tags, and each level adds another full tag layout to the parcel.
            for (Tag tags : tag.tags) {
                if (tags == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(tags, parcel, flags);
                }
            }
        }
        parcel.writeLong(tag.squareAsset);
        parcel.writeLong(tag.imageAsset);
        if (tag.ancestorIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.ancestorIds.size());
            for (Long ancestorIds : tag.ancestorIds) {
                if (ancestorIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(ancestorIds);
                }
            }
        }
        parcel.writeLong(tag.tileAsset4x3);
        parcel.writeLong(tag.overlayAsset9x16);
        if (tag.blockContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.blockContent.size());
            for (Block blockContent : tag.blockContent) {
                if (blockContent == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(blockContent, parcel, flags);
                }
            }
        }
        parcel.writeSerializable(tag.paidWindowStartAt);
        if (tag.commentCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tag.commentCount);
        }
        parcel.writeLong(tag.overlayAsset3x4);
        if (tag.assets == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.assets.size());
            for (Asset assets : tag.assets) {
                if (assets == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(assets, parcel, flags);
                }
            }
        }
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
     * Writes the id and then the name, as readTagType reads them.
     */
    private void writeTagType(TagType tagType, Parcel parcel, int flags) {
        parcel.writeLong(tagType.id);
        parcel.writeString(tagType.name);
    }

    /**
     * Writes the content string and then the block string, the order readBlock reads them.
     */
    private void writeBlock(Block block, Parcel parcel, int flags) {
        parcel.writeString(block.content);
        parcel.writeString(block.block);
    }

    /**
     * Writes the layout readAsset consumes: id, marked duration, height, arts list, strings,
     * width, alignment names, type, sources list and colour.
     */
    private void writeAsset(Asset asset, Parcel parcel, int flags) {
        parcel.writeLong(asset.id);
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
            parcel.writeInt(asset.arts.size());
            for (Art arts : asset.arts) {
                if (arts == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArt(arts, parcel, flags);
                }
            }
        }
        parcel.writeString(asset.firstFrameUrl);
        parcel.writeString(asset.location);
        parcel.writeDouble(asset.width);
        // Writes the alignment as its constant name, or null when unset; readAsset turns it back
        // with Enum.valueOf.
        parcel.writeString(asset.horizontalAlign == null ? null : asset.horizontalAlign.name());
        parcel.writeString(asset.contentType);
        parcel.writeString(asset.verticalAlign == null ? null : asset.verticalAlign.name());
        parcel.writeString(asset.type);
        if (asset.sources == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(asset.sources.size());
            for (Source sources : asset.sources) {
                if (sources == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSource(sources, parcel, flags);
                }
            }
        }
        parcel.writeString(asset.averageColor);
    }

    /**
     * Writes the doubles in the exact order readArt uses, cropH before cropW, with useReflect as 1
     * or 0 between them.
     */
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
     * Writes the boxed size and bitrate fields as -1, or as 1 plus the value, matching readSource.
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

    /**
     * Writes the id, the marked nested item in writeItem layout, and then the type.
     */
    private void writeItemSource(ItemSource itemSource, Parcel parcel, int flags) {
        parcel.writeLong(itemSource.id);
        if (itemSource.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(itemSource.item, parcel, flags);
        }
        parcel.writeString(itemSource.type);
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the item built by the Parcel constructor or passed to the other constructor; null if
     * a null item was wrapped.
     */
    @Override
    public Item getParcel() {
        return item;
    }

}
