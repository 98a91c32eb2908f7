/*
 * Converts a Show, and every object nested in it, to and from an Android Parcel, and wraps it so
 * the Parceler library can unwrap it again. Writing starts in writeToParcel, which emits a
 * presence marker and then walks the object graph through writeShow and its helpers. Reading
 * starts in the Parcel constructor, which checks that marker and walks the same graph through
 * readShow and its helpers. A Parcel carries no field names, so each read helper must consume
 * values in exactly the order its write helper emitted them. Show, Item and Tag share one field
 * layout, Tag adding a leading TagType, and the helpers call each other recursively for nested
 * tags and item sources.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

/**
 * Holds one Show, possibly null, and is the object actually placed in a Parcel; the Show itself is
 * recovered through getParcel.
 */
public class Show$$Parcelable implements Parcelable, ParcelWrapper<Show> {

    /**
     * The wrapped value, set once by a constructor and read by writeToParcel and getParcel. Null
     * is allowed and survives a round trip as a single -1 marker.
     */
    private Show show;

    /**
     * Rebuilds the wrapper from a Parcel positioned at data written by writeToParcel. If the
     * Parcel has been read past that point, every following value is misaligned.
     */
    public Show$$Parcelable(Parcel in) {
        // A leading -1 means a null Show. Any other int, which writeToParcel writes as 1, is
        // followed by the full Show layout that readShow consumes.
        this.show = (in.readInt() == -1) ? null : readShow(in);
    }

    /**
     * Wraps an existing Show for writing. The reference is stored as given, so any change made to
     * that Show before writeToParcel runs is what gets written.
     */
    public Show$$Parcelable(Show show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the contents hold no file descriptors or other special objects that
        // need flagging.
        return 0;
    }

    /**
     * Emits a presence marker and then the Show's fields. The marker lets the Parcel constructor
     * tell a null Show apart from a Show whose first int field could hold any value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as a single -1 with nothing after it.
        if(show == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeShow(show, dest, flags);
        }
    }

    /**
     * Reads a Show field by field in the exact order writeShow wrote them. Adding, removing or
     * reordering a field in only one of the two methods shifts every later read onto the wrong
     * bytes. Primitives carry no marker. Strings and dates rely on Parcel's own null handling.
     * Boxed numbers, nested objects and lists are preceded by an int marker or length.
     */
    private Show readShow(Parcel parcel) {
        // Fields are assigned one by one from the stream; the order of the assignments below is
        // the wire format.
        Show show = new Show();

        // int
        show.likeCount = parcel.readInt();

        // java.lang.String
        show.state = parcel.readString();

        // boolean
        show.isFreeFlag = parcel.readInt() == 1;

        // java.util.List<java.lang.String>
        int regionsListSize = parcel.readInt();
        List<String> regions;
        // A negative length, written as -1 by writeShow, restores null. A length of zero restores
        // an empty list, so null and empty stay distinct after a round trip.
        if(regionsListSize < 0) {
            regions = null;
        } else {
            regions = new ArrayList<>();
            // Example: regions of ["US", "CA"] were written as 2, "US", "CA", so this loop reads
            // two strings after the length. String items carry no marker because readString itself
            // returns null for a null entry.
            for(int i = 0; i < regionsListSize; i++) {
                // java.lang.String
                String item$regions = parcel.readString();
                regions.add(item$regions);
            }
        }
        show.regions = regions;

        // java.lang.String
        show.type = parcel.readString();

        // java.lang.Integer
        Integer newVideoCount = parcel.readInt() < 0 ? null :
                parcel.readInt();
        // The boxed count was read as a marker and then the value: null was written as -1 alone,
        // and 7 as 1 followed by 7. Reading the value only when the marker is non-negative keeps
        // the next field aligned in both cases.
        show.newVideoCount = newVideoCount;

        // java.lang.String
        show.externalId = parcel.readString();

        // java.util.Date
        show.exclusiveWindowStartAt = (java.util.Date) parcel.readSerializable();

        // long
        show.id = parcel.readLong();

        // long
        show.overlayAsset = parcel.readLong();

        // java.lang.String
        show.title = parcel.readString();

        // long
        show.tileAsset16x9 = parcel.readLong();

        // java.util.List<java.lang.Long>
        int tagIdsListSize = parcel.readInt();
        List<Long> tagIds;
        // Each element of tagIds has its own marker. A list like [5, null] arrives as 2, then 1
        // and 5L, then -1, and is restored with the null in place.
        if(tagIdsListSize < 0) {
            tagIds = null;
        } else {
            tagIds = new ArrayList<>();
            for(int i = 0; i < tagIdsListSize; i++) {
                // java.lang.Long
                Long item$tagIds = parcel.readInt() < 0 ? null :
                        parcel.readLong();
                tagIds.add(item$tagIds);
            }
        }
        show.tagIds = tagIds;

        // com.obvimex.chimp.data.api.model.ViewStatus
        show.viewStatus = parcel.readInt() == -1 ? null :
                readViewStatus(parcel);

        // java.util.List<com.obvimex.chimp.data.api.model.Item>
        List<Item> ancestors = new ItemListParcelConverter().fromParcel(parcel);
        // The item list is decoded by ItemListParcelConverter, the same class whose toParcel call
        // writes it in writeShow. Its layout is defined there, so this read must stay paired with
        // that write.
        show.ancestors = ancestors;

        // java.util.Date
        show.releasedAt = (java.util.Date) parcel.readSerializable();

        // java.util.Date
        show.paidWindowEndAt = (java.util.Date) parcel.readSerializable();

        // java.lang.String
        show.averageColor = parcel.readString();

        // java.util.List<com.obvimex.chimp.data.api.model.Tag>
        int tagsListSize = parcel.readInt();
        List<Tag> tags;
        if(tagsListSize < 0) {
            tags = null;
        } else {
            tags = new ArrayList<>();
            // Nested tags are read by readTag, which itself reads a tags list. Tag trees of any
            // depth are therefore rebuilt recursively, one level of calls per level of nesting.
            for(int i = 0; i < tagsListSize; i++) {
                // com.obvimex.chimp.data.api.model.Tag
                Tag item$tags = parcel.readInt() == -1 ? null :
                        readTag(parcel);
                tags.add(item$tags);
            }
        }
        show.tags = tags;

        // long
        show.squareAsset = parcel.readLong();

        // long
        show.imageAsset = parcel.readLong();

        // java.util.List<java.lang.Long>
        int ancestorIdsListSize = parcel.readInt();
        // Same marker-per-element layout as tagIds; a negative length restores null.
        List<Long> ancestorIds;
        if(ancestorIdsListSize < 0) {
            ancestorIds = null;
        } else {
            ancestorIds = new ArrayList<>();
            for(int i = 0; i < ancestorIdsListSize; i++) {
                // java.lang.Long
                Long item$ancestorIds = parcel.readInt() < 0 ? null :
                        parcel.readLong();
                ancestorIds.add(item$ancestorIds);
            }
        }
        show.ancestorIds = ancestorIds;

        // long
        show.tileAsset4x3 = parcel.readLong();

        // long
        show.overlayAsset9x16 = parcel.readLong();

        // java.util.List<com.obvimex.chimp.data.api.model.Block>
        int blockContentListSize = parcel.readInt();
        List<Block> blockContent;
        if(blockContentListSize < 0) {
            blockContent = null;
        } else {
            blockContent = new ArrayList<>();
            // Each Block entry is either a -1 marker for null, or a 1 marker followed by the two
            // strings that readBlock reads.
            for(int i = 0; i < blockContentListSize; i++) {
                // com.obvimex.chimp.data.api.model.Block
                Block item$blockContent = parcel.readInt() == -1 ? null :
                        readBlock(parcel);
                blockContent.add(item$blockContent);
            }
        }
        show.blockContent = blockContent;

        // java.util.Date
        show.paidWindowStartAt = (java.util.Date) parcel.readSerializable();

        // java.lang.Integer
        Integer commentCount = parcel.readInt() < 0 ? null :
                parcel.readInt();
        // Read the same way as newVideoCount: -1 alone for null, otherwise a marker followed by
        // the int.
        show.commentCount = commentCount;

        // long
        show.overlayAsset3x4 = parcel.readLong();

        // java.util.List<com.obvimex.chimp.data.api.model.Asset>
        int assetsListSize = parcel.readInt();
        List<Asset> assets;
        if(assetsListSize < 0) {
            assets = null;
        } else {
            assets = new ArrayList<>();
            // Each asset entry is rebuilt by readAsset, which in turn reads its own art and source
            // lists, so one marker here may be followed by a large nested block.
            for(int i = 0; i < assetsListSize; i++) {
                // com.obvimex.chimp.data.api.model.Asset
                Asset item$assets = parcel.readInt() == -1 ? null :
                        readAsset(parcel);
                assets.add(item$assets);
            }
        }
        show.assets = assets;

        // java.lang.String
        show.appClickThroughUrl = parcel.readString();

        // com.obvimex.chimp.data.api.model.ItemSource
        show.source = parcel.readInt() == -1 ? null :
                readItemSource(parcel);

        // java.lang.String
        show.shortDescription = parcel.readString();

        // long
        show.tileAsset = parcel.readLong();

        // java.util.Date
        show.exclusiveWindowEndAt = (java.util.Date) parcel.readSerializable();

        // long
        show.overlayAsset4x3 = parcel.readLong();

        // java.lang.String
        show.externalPartnerName = parcel.readString();

        // long
        show.heroAsset = parcel.readLong();

        // Every field writeShow emits has now been consumed. The Parcel is left positioned just
        // after this Show for any caller that reads further values.
        return show;
    }

    /**
     * Reads the three ViewStatus fields in writeViewStatus's order. The boolean comes back true
     * only for a stored 1, matching the 1 or 0 the writer emits.
     */
    private ViewStatus readViewStatus(Parcel parcel) {
        ViewStatus viewStatus = new ViewStatus();

        // boolean
        viewStatus.allowAccess = parcel.readInt() == 1;

        // java.lang.String
        viewStatus.token = parcel.readString();

        // java.lang.String
        viewStatus.errorCode = parcel.readString();

        return viewStatus;
    }

    /**
     * Reads a Tag: first a presence-marked TagType, then the same field sequence that readShow and
     * readItem use. It is called from the tags lists of Show, Item and Tag itself, so it recurses
     * for nested tags.
     */
    private Tag readTag(Parcel parcel) {
        Tag tag = new Tag();

        // com.obvimex.chimp.data.api.model.TagType
        tag.tagType = parcel.readInt() == -1 ? null :
                readTagType(parcel);

        // int
        tag.likeCount = parcel.readInt();

        // java.lang.String
        tag.state = parcel.readString();

        // boolean
        tag.isFreeFlag = parcel.readInt() == 1;

        // java.util.List<java.lang.String>
        int regionsListSize = parcel.readInt();
        List<String> regions;
        if(regionsListSize < 0) {
            regions = null;
        } else {
            regions = new ArrayList<>();
            for(int i = 0; i < regionsListSize; i++) {
                // java.lang.String
                String item$regions = parcel.readString();
                regions.add(item$regions);
            }
        }
        tag.regions = regions;

        // java.lang.String
        tag.type = parcel.readString();

        // java.lang.Integer
        Integer newVideoCount = parcel.readInt() < 0 ? null :
                parcel.readInt();
        tag.newVideoCount = newVideoCount;

        // java.lang.String
        tag.externalId = parcel.readString();

        // java.util.Date
        tag.exclusiveWindowStartAt = (java.util.Date) parcel.readSerializable();

        // long
        tag.id = parcel.readLong();

        // long
        tag.overlayAsset = parcel.readLong();

        // java.lang.String
        tag.title = parcel.readString();

        // long
        tag.tileAsset16x9 = parcel.readLong();

        // java.util.List<java.lang.Long>
        int tagIdsListSize = parcel.readInt();
        List<Long> tagIds;
        if(tagIdsListSize < 0) {
            tagIds = null;
        } else {
            tagIds = new ArrayList<>();
            for(int i = 0; i < tagIdsListSize; i++) {
                // java.lang.Long
                Long item$tagIds = parcel.readInt() < 0 ? null :
                        parcel.readLong();
                tagIds.add(item$tagIds);
            }
        }
        tag.tagIds = tagIds;

        // com.obvimex.chimp.data.api.model.ViewStatus
        tag.viewStatus = parcel.readInt() == -1 ? null :
                readViewStatus(parcel);

        // java.util.List<com.obvimex.chimp.data.api.model.Item>
        List<Item> ancestors = new ItemListParcelConverter().fromParcel(parcel);
        // Tag ancestors use the same converter as Show and Item, which keeps the three layouts
        // identical after the leading TagType.
        tag.ancestors = ancestors;

        // java.util.Date
        tag.releasedAt = (java.util.Date) parcel.readSerializable();

        // java.util.Date
        tag.paidWindowEndAt = (java.util.Date) parcel.readSerializable();

        // java.lang.String
        tag.averageColor = parcel.readString();

        // java.util.List<com.obvimex.chimp.data.api.model.Tag>
        int tagsListSize = parcel.readInt();
        List<Tag> tags;
        if(tagsListSize < 0) {
            tags = null;
        } else {
            tags = new ArrayList<>();
            // Recursion point: a tag's own tags are read by this same method before the remaining
            // fields of the outer tag, matching the depth-first order of writeTag.
            for(int i = 0; i < tagsListSize; i++) {
                // com.obvimex.chimp.data.api.model.Tag
                Tag item$tags = parcel.readInt() == -1 ? null :
                        readTag(parcel);
                tags.add(item$tags);
            }
        }
        tag.tags = tags;

        // long
        tag.squareAsset = parcel.readLong();

        // long
        tag.imageAsset = parcel.readLong();

        // java.util.List<java.lang.Long>
        int ancestorIdsListSize = parcel.readInt();
        List<Long> ancestorIds;
        if(ancestorIdsListSize < 0) {
            ancestorIds = null;
        } else {
            ancestorIds = new ArrayList<>();
            for(int i = 0; i < ancestorIdsListSize; i++) {
                // java.lang.Long
                Long item$ancestorIds = parcel.readInt() < 0 ? null :
                        parcel.readLong();
                ancestorIds.add(item$ancestorIds);
            }
        }
        tag.ancestorIds = ancestorIds;

        // long
        tag.tileAsset4x3 = parcel.readLong();

        // long
        tag.overlayAsset9x16 = parcel.readLong();

        // java.util.List<com.obvimex.chimp.data.api.model.Block>
        int blockContentListSize = parcel.readInt();
        List<Block> blockContent;
        if(blockContentListSize < 0) {
            blockContent = null;
        } else {
            blockContent = new ArrayList<>();
            for(int i = 0; i < blockContentListSize; i++) {
                // com.obvimex.chimp.data.api.model.Block
                Block item$blockContent = parcel.readInt() == -1 ? null :
                        readBlock(parcel);
                blockContent.add(item$blockContent);
            }
        }
        tag.blockContent = blockContent;

        // java.util.Date
        tag.paidWindowStartAt = (java.util.Date) parcel.readSerializable();

        // java.lang.Integer
        Integer commentCount = parcel.readInt() < 0 ? null :
                parcel.readInt();
        tag.commentCount = commentCount;

        // long
        tag.overlayAsset3x4 = parcel.readLong();

        // java.util.List<com.obvimex.chimp.data.api.model.Asset>
        int assetsListSize = parcel.readInt();
        List<Asset> assets;
        if(assetsListSize < 0) {
            assets = null;
        } else {
            assets = new ArrayList<>();
            for(int i = 0; i < assetsListSize; i++) {
                // com.obvimex.chimp.data.api.model.Asset
                Asset item$assets = parcel.readInt() == -1 ? null :
                        readAsset(parcel);
                assets.add(item$assets);
            }
        }
        tag.assets = assets;

        // java.lang.String
        tag.appClickThroughUrl = parcel.readString();

        // com.obvimex.chimp.data.api.model.ItemSource
        tag.source = parcel.readInt() == -1 ? null :
                readItemSource(parcel);

        // java.lang.String
        tag.shortDescription = parcel.readString();

        // long
        tag.tileAsset = parcel.readLong();

        // java.util.Date
        tag.exclusiveWindowEndAt = (java.util.Date) parcel.readSerializable();

        // long
        tag.overlayAsset4x3 = parcel.readLong();

        // java.lang.String
        tag.externalPartnerName = parcel.readString();

        // long
        tag.heroAsset = parcel.readLong();

        // The returned Tag is complete only once its whole nested subtree has been read, because
        // the recursive calls above consume their bytes inline.
        return tag;
    }

    /**
     * Reads a TagType as an id and then a name, the order writeTagType uses. Its presence marker
     * was already consumed by readTag.
     */
    private TagType readTagType(Parcel parcel) {
        TagType tagType = new TagType();

        // long
        tagType.id = parcel.readLong();

        // java.lang.String
        tagType.name = parcel.readString();

        return tagType;
    }

    /**
     * Reads a Block's two strings; a null string round-trips as null through readString. The
     * caller has already consumed the presence marker.
     */
    private Block readBlock(Parcel parcel) {
        Block block = new Block();

        // java.lang.String
        block.content = parcel.readString();

        // java.lang.String
        block.block = parcel.readString();

        return block;
    }

    /**
     * Reads an Asset in writeAsset's order. The layout includes a nullable duration, two doubles,
     * two nested lists (arts and sources) and two enums stored by name.
     */
    private Asset readAsset(Parcel parcel) {
        Asset asset = new Asset();

        // long
        asset.id = parcel.readLong();

        // java.lang.Long
        Long duration = parcel.readInt() < 0 ? null :
                parcel.readLong();
        // Duration uses the boxed-number layout with a long payload: -1 alone for null, or a
        // marker followed by a long.
        asset.duration = duration;

        // double
        asset.height = parcel.readDouble();

        // java.util.List<com.obvimex.chimp.data.api.model.Art>
        int artsListSize = parcel.readInt();
        // Art entries follow the usual list layout. The length or -1 comes first, then for each
        // element a marker and, when present, readArt's fields.
        List<Art> arts;
        if(artsListSize < 0) {
            arts = null;
        } else {
            arts = new ArrayList<>();
            for(int i = 0; i < artsListSize; i++) {
                // com.obvimex.chimp.data.api.model.Art
                Art item$arts = parcel.readInt() == -1 ? null :
                        readArt(parcel);
                arts.add(item$arts);
            }
        }
        asset.arts = arts;

        // java.lang.String
        asset.firstFrameUrl = parcel.readString();

        // java.lang.String
        asset.location = parcel.readString();

        // double
        asset.width = parcel.readDouble();

        // com.obvimex.chimp.data.api.model.HorizontalAlign
        String $horizontalAlign = parcel.readString();
        // The enum was written as its constant name, or as null. Enum.valueOf maps the name back
        // and throws IllegalArgumentException if the name matches no HorizontalAlign constant, for
        // example when a constant was renamed between writer and reader.
        HorizontalAlign horizontalAlign = $horizontalAlign == null ? null : Enum.valueOf(HorizontalAlign.class, $horizontalAlign);
        asset.horizontalAlign = horizontalAlign;

        // java.lang.String
        asset.contentType = parcel.readString();

        // com.obvimex.chimp.data.api.model.VerticalAlign
        String $verticalAlign = parcel.readString();
        // Same name-based decoding as horizontalAlign. Storing names rather than ordinals keeps
        // values stable if constants are reordered, but not if they are renamed.
        VerticalAlign verticalAlign = $verticalAlign == null ? null : Enum.valueOf(VerticalAlign.class, $verticalAlign);
        asset.verticalAlign = verticalAlign;

        // java.lang.String
        asset.type = parcel.readString();

        // java.util.List<com.obvimex.chimp.data.api.model.Source>
        int sourcesListSize = parcel.readInt();
        // Sources follow the list layout, and readSource decodes each present entry.
        List<Source> sources;
        if(sourcesListSize < 0) {
            sources = null;
        } else {
            sources = new ArrayList<>();
            for(int i = 0; i < sourcesListSize; i++) {
                // com.obvimex.chimp.data.api.model.Source
                Source item$sources = parcel.readInt() == -1 ? null :
                        readSource(parcel);
                sources.add(item$sources);
            }
        }
        asset.sources = sources;

        // java.lang.String
        asset.averageColor = parcel.readString();

        // All Asset fields are consumed here; averageColor is the last value writeAsset emits.
        return asset;
    }

    /**
     * Reads the Art values in writeArt's order, which is not x, y, w, h. cropH is read before the
     * aspect string and cropW comes last, so both methods must be changed together.
     */
    private Art readArt(Parcel parcel) {
        Art art = new Art();

        // long
        art.id = parcel.readLong();

        // double
        art.cropX = parcel.readDouble();

        // double
        art.cropY = parcel.readDouble();

        // double
        art.cropH = parcel.readDouble();

        // java.lang.String
        art.aspectRatioStr = parcel.readString();

        // boolean
        art.useReflect = parcel.readInt() == 1;

        // double
        art.gradientOpacity = parcel.readDouble();

        // double
        art.cropW = parcel.readDouble();

        return art;
    }

    /**
     * Reads a Source. Its height, width and bitrate are nullable Integers, each read as a marker
     * followed by the int only when the marker is non-negative.
     */
    private Source readSource(Parcel parcel) {
        Source source = new Source();

        // long
        source.id = parcel.readLong();

        // java.lang.Integer
        Integer height = parcel.readInt() < 0 ? null :
                parcel.readInt();
        // Example: a height of 1080 was written as 1 then 1080 and is restored as 1080. A null
        // height was written as -1 alone, so the second readInt is never evaluated.
        source.height = height;

        // java.lang.String
        source.location = parcel.readString();

        // java.lang.Integer
        Integer width = parcel.readInt() < 0 ? null :
                parcel.readInt();
        source.width = width;

        // java.lang.String
        source.name = parcel.readString();

        // java.lang.Integer
        Integer bitrate = parcel.readInt() < 0 ? null :
                parcel.readInt();
        source.bitrate = bitrate;

        // java.lang.String
        source.contentType = parcel.readString();

        // java.lang.String
        source.sourceUrl = parcel.readString();

        return source;
    }

    /**
     * Reads an ItemSource: its id, a presence-marked Item decoded by readItem, and a type string.
     * Because readItem can read another source, items and sources nest recursively.
     */
    private ItemSource readItemSource(Parcel parcel) {
        ItemSource itemSource = new ItemSource();

        // long
        itemSource.id = parcel.readLong();

        // com.obvimex.chimp.data.api.model.Item
        itemSource.item = parcel.readInt() == -1 ? null :
                readItem(parcel);

        // java.lang.String
        itemSource.type = parcel.readString();

        return itemSource;
    }

    /**
     * Reads an Item with exactly the layout readShow uses, since Show declares no fields of its
     * own. The two methods must stay identical in field order.
     */
    private Item readItem(Parcel parcel) {
        Item item = new Item();

        // int
        item.likeCount = parcel.readInt();

        // java.lang.String
        item.state = parcel.readString();

        // boolean
        item.isFreeFlag = parcel.readInt() == 1;

        // java.util.List<java.lang.String>
        int regionsListSize = parcel.readInt();
        List<String> regions;
        if(regionsListSize < 0) {
            regions = null;
        } else {
            regions = new ArrayList<>();
            for(int i = 0; i < regionsListSize; i++) {
                // java.lang.String
                String item$regions = parcel.readString();
                regions.add(item$regions);
            }
        }
        item.regions = regions;

        // java.lang.String
        item.type = parcel.readString();

        // java.lang.Integer
        Integer newVideoCount = parcel.readInt() < 0 ? null :
                parcel.readInt();
        item.newVideoCount = newVideoCount;

        // java.lang.String
        item.externalId = parcel.readString();

        // java.util.Date
        item.exclusiveWindowStartAt = (java.util.Date) parcel.readSerializable();

        // long
        item.id = parcel.readLong();

        // long
        item.overlayAsset = parcel.readLong();

        // java.lang.String
        item.title = parcel.readString();

        // long
        item.tileAsset16x9 = parcel.readLong();

        // java.util.List<java.lang.Long>
        int tagIdsListSize = parcel.readInt();
        List<Long> tagIds;
        if(tagIdsListSize < 0) {
            tagIds = null;
        } else {
            tagIds = new ArrayList<>();
            for(int i = 0; i < tagIdsListSize; i++) {
                // java.lang.Long
                Long item$tagIds = parcel.readInt() < 0 ? null :
                        parcel.readLong();
                tagIds.add(item$tagIds);
            }
        }
        item.tagIds = tagIds;

        // com.obvimex.chimp.data.api.model.ViewStatus
        item.viewStatus = parcel.readInt() == -1 ? null :
                readViewStatus(parcel);

        // java.util.List<com.obvimex.chimp.data.api.model.Item>
        List<Item> ancestors = new ItemListParcelConverter().fromParcel(parcel);
        // Ancestors go through ItemListParcelConverter here as well, so an item's ancestor items
        // are encoded by that converter rather than by readItem.
        item.ancestors = ancestors;

        // java.util.Date
        item.releasedAt = (java.util.Date) parcel.readSerializable();

        // java.util.Date
        item.paidWindowEndAt = (java.util.Date) parcel.readSerializable();

        // java.lang.String
        item.averageColor = parcel.readString();

        // java.util.List<com.obvimex.chimp.data.api.model.Tag>
        int tagsListSize = parcel.readInt();
        List<Tag> tags;
        if(tagsListSize < 0) {
            tags = null;
        } else {
            tags = new ArrayList<>();
            // Tags inside an item are decoded by readTag, which can in turn reach readItem again
            // through a tag's source.
            for(int i = 0; i < tagsListSize; i++) {
                // com.obvimex.chimp.data.api.model.Tag
                Tag item$tags = parcel.readInt() == -1 ? null :
                        readTag(parcel);
                tags.add(item$tags);
            }
        }
        item.tags = tags;

        // long
        item.squareAsset = parcel.readLong();

        // long
        item.imageAsset = parcel.readLong();

        // java.util.List<java.lang.Long>
        int ancestorIdsListSize = parcel.readInt();
        List<Long> ancestorIds;
        if(ancestorIdsListSize < 0) {
            ancestorIds = null;
        } else {
            ancestorIds = new ArrayList<>();
            for(int i = 0; i < ancestorIdsListSize; i++) {
                // java.lang.Long
                Long item$ancestorIds = parcel.readInt() < 0 ? null :
                        parcel.readLong();
                ancestorIds.add(item$ancestorIds);
            }
        }
        item.ancestorIds = ancestorIds;

        // long
        item.tileAsset4x3 = parcel.readLong();

        // long
        item.overlayAsset9x16 = parcel.readLong();

        // java.util.List<com.obvimex.chimp.data.api.model.Block>
        int blockContentListSize = parcel.readInt();
        List<Block> blockContent;
        if(blockContentListSize < 0) {
            blockContent = null;
        } else {
            blockContent = new ArrayList<>();
            for(int i = 0; i < blockContentListSize; i++) {
                // com.obvimex.chimp.data.api.model.Block
                Block item$blockContent = parcel.readInt() == -1 ? null :
                        readBlock(parcel);
                blockContent.add(item$blockContent);
            }
        }
        item.blockContent = blockContent;

        // java.util.Date
        item.paidWindowStartAt = (java.util.Date) parcel.readSerializable();

        // java.lang.Integer
        Integer commentCount = parcel.readInt() < 0 ? null :
                parcel.readInt();
        item.commentCount = commentCount;

        // long
        item.overlayAsset3x4 = parcel.readLong();

        // java.util.List<com.obvimex.chimp.data.api.model.Asset>
        int assetsListSize = parcel.readInt();
        List<Asset> assets;
        if(assetsListSize < 0) {
            assets = null;
        } else {
            assets = new ArrayList<>();
            for(int i = 0; i < assetsListSize; i++) {
                // com.obvimex.chimp.data.api.model.Asset
                Asset item$assets = parcel.readInt() == -1 ? null :
                        readAsset(parcel);
                assets.add(item$assets);
            }
        }
        item.assets = assets;

        // java.lang.String
        item.appClickThroughUrl = parcel.readString();

        // com.obvimex.chimp.data.api.model.ItemSource
        item.source = parcel.readInt() == -1 ? null :
                readItemSource(parcel);

        // java.lang.String
        item.shortDescription = parcel.readString();

        // long
        item.tileAsset = parcel.readLong();

        // java.util.Date
        item.exclusiveWindowEndAt = (java.util.Date) parcel.readSerializable();

        // long
        item.overlayAsset4x3 = parcel.readLong();

        // java.lang.String
        item.externalPartnerName = parcel.readString();

        // long
        item.heroAsset = parcel.readLong();

        // The Item is fully populated once its last long, heroAsset, has been read.
        return item;
    }

    /**
     * Writes a Show's fields in the order readShow reads them. Primitives are written bare, and
     * strings and dates go through Parcel's own methods. Boxed values, nested objects and lists
     * get a leading int so the reader knows whether a value follows. The flags argument is passed
     * unchanged to the write helpers it calls.
     */
    private void writeShow(Show show, Parcel parcel, int flags) {
        // int
        parcel.writeInt(show.likeCount);

        // java.lang.String
        parcel.writeString(show.state);

        // boolean
        parcel.writeInt(show.isFreeFlag ? 1 : 0);

        // java.util.List<java.lang.String>
        if(show.regions == null) {
            // -1 stands for a null list. The reader treats any negative length as null, so no real
            // list size can clash with it.
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many strings follow; an empty list
            // writes just 0 and no items.
            parcel.writeInt(show.regions.size());
            for(String item : show.regions) {
                // java.lang.String
                parcel.writeString(item);
            }
        }

        // java.lang.String
        parcel.writeString(show.type);

        // java.lang.Integer
        if(show.newVideoCount == null) {
            // Null writes only -1 and no value, so the reader must test the marker before reading
            // the int.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Auto-unboxing is reached here only for a non-null count, because of the check above.
            parcel.writeInt(show.newVideoCount);
        }

        // java.lang.String
        parcel.writeString(show.externalId);

        // java.util.Date
        parcel.writeSerializable(show.exclusiveWindowStartAt);

        // long
        parcel.writeLong(show.id);

        // long
        parcel.writeLong(show.overlayAsset);

        // java.lang.String
        parcel.writeString(show.title);

        // long
        parcel.writeLong(show.tileAsset16x9);

        // java.util.List<java.lang.Long>
        if(show.tagIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(show.tagIds.size());
            // Unlike strings, each Long needs its own marker, because writeLong has no way to
            // express null.
            for(Long item : show.tagIds) {
                // java.lang.Long
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(item);
                }
            }
        }

        // com.obvimex.chimp.data.api.model.ViewStatus
        if(show.viewStatus == null) {
            // ViewStatus uses the presence-marker layout for objects: -1 for null, otherwise 1
            // followed by the three values from writeViewStatus.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(show.viewStatus, parcel, flags);
        }

        // java.util.List<com.obvimex.chimp.data.api.model.Item>
        List<Item> ancestors = show.ancestors;
        // The ancestors list is handed to ItemListParcelConverter, whose fromParcel call in
        // readShow reads it back; the converter defines this section's layout.
        new ItemListParcelConverter().toParcel(ancestors, parcel);

        // java.util.Date
        parcel.writeSerializable(show.releasedAt);

        // java.util.Date
        parcel.writeSerializable(show.paidWindowEndAt);

        // java.lang.String
        parcel.writeString(show.averageColor);

        // java.util.List<com.obvimex.chimp.data.api.model.Tag>
        if(show.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(show.tags.size());
            // Each tag is written depth-first by writeTag, including its own nested tags, before
            // the next tag in this list starts.
            for(Tag item : show.tags) {
                // com.obvimex.chimp.data.api.model.Tag
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(item, parcel, flags);
                }
            }
        }

        // long
        parcel.writeLong(show.squareAsset);

        // long
        parcel.writeLong(show.imageAsset);

        // java.util.List<java.lang.Long>
        if(show.ancestorIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(show.ancestorIds.size());
            for(Long item : show.ancestorIds) {
                // java.lang.Long
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(item);
                }
            }
        }

        // long
        parcel.writeLong(show.tileAsset4x3);

        // long
        parcel.writeLong(show.overlayAsset9x16);

        // java.util.List<com.obvimex.chimp.data.api.model.Block>
        if(show.blockContent == null) {
            // Blocks follow the list-of-objects layout. The length comes first, then for each
            // entry a marker and, when present, the two strings from writeBlock.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(show.blockContent.size());
            for(Block item : show.blockContent) {
                // com.obvimex.chimp.data.api.model.Block
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(item, parcel, flags);
                }
            }
        }

        // java.util.Date
        parcel.writeSerializable(show.paidWindowStartAt);

        // java.lang.Integer
        if(show.commentCount == null) {
            // Same nullable-int layout as newVideoCount. readShow reads this value right after
            // paidWindowStartAt, so the two must stay adjacent in both methods.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(show.commentCount);
        }

        // long
        parcel.writeLong(show.overlayAsset3x4);

        // java.util.List<com.obvimex.chimp.data.api.model.Asset>
        if(show.assets == null) {
            // Assets use the list-of-objects layout, and each present asset pulls in its arts and
            // sources through writeAsset.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(show.assets.size());
            for(Asset item : show.assets) {
                // com.obvimex.chimp.data.api.model.Asset
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(item, parcel, flags);
                }
            }
        }

        // java.lang.String
        parcel.writeString(show.appClickThroughUrl);

        // com.obvimex.chimp.data.api.model.ItemSource
        if(show.source == null) {
            // An item source is written as a marker and then writeItemSource's output. That output
            // may include a whole nested Item, so this section can be large.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemSource(show.source, parcel, flags);
        }

        // java.lang.String
        parcel.writeString(show.shortDescription);

        // long
        parcel.writeLong(show.tileAsset);

        // java.util.Date
        parcel.writeSerializable(show.exclusiveWindowEndAt);

        // long
        parcel.writeLong(show.overlayAsset4x3);

        // java.lang.String
        parcel.writeString(show.externalPartnerName);

        // long
        parcel.writeLong(show.heroAsset);
    }

    /**
     * Writes the boolean as 1 or 0, then the token and the error code, the order readViewStatus
     * expects.
     */
    private void writeViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
        // boolean
        parcel.writeInt(viewStatus.allowAccess ? 1 : 0);

        // java.lang.String
        parcel.writeString(viewStatus.token);

        // java.lang.String
        parcel.writeString(viewStatus.errorCode);
    }

    /**
     * Writes a Tag as a presence-marked TagType followed by the same field sequence as writeShow
     * and writeItem; readTag reads it back in that order.
     */
    private void writeTag(Tag tag, Parcel parcel, int flags) {
        // com.obvimex.chimp.data.api.model.TagType
        if(tag.tagType == null) {
            // Of the three layouts, only Tag begins with this marker. Reading a Tag with readItem
            // would therefore be off by this leading value and everything after it.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTagType(tag.tagType, parcel, flags);
        }

        // int
        parcel.writeInt(tag.likeCount);

        // java.lang.String
        parcel.writeString(tag.state);

        // boolean
        parcel.writeInt(tag.isFreeFlag ? 1 : 0);

        // java.util.List<java.lang.String>
        if(tag.regions == null) {
            parcel.writeInt(-1);
        } else {
            // Strings inside regions carry no per-item marker because writeString encodes a null
            // entry itself.
            parcel.writeInt(tag.regions.size());
            for(String item : tag.regions) {
                // java.lang.String
                parcel.writeString(item);
            }
        }

        // java.lang.String
        parcel.writeString(tag.type);

        // java.lang.Integer
        if(tag.newVideoCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tag.newVideoCount);
        }

        // java.lang.String
        parcel.writeString(tag.externalId);

        // java.util.Date
        parcel.writeSerializable(tag.exclusiveWindowStartAt);

        // long
        parcel.writeLong(tag.id);

        // long
        parcel.writeLong(tag.overlayAsset);

        // java.lang.String
        parcel.writeString(tag.title);

        // long
        parcel.writeLong(tag.tileAsset16x9);

        // java.util.List<java.lang.Long>
        if(tag.tagIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.tagIds.size());
            for(Long item : tag.tagIds) {
                // java.lang.Long
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(item);
                }
            }
        }

        // com.obvimex.chimp.data.api.model.ViewStatus
        if(tag.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(tag.viewStatus, parcel, flags);
        }

        // java.util.List<com.obvimex.chimp.data.api.model.Item>
        List<Item> ancestors = tag.ancestors;
        // Same converter call as in writeShow and writeItem, which keeps the ancestor section
        // identical across all three layouts.
        new ItemListParcelConverter().toParcel(ancestors, parcel);

        // java.util.Date
        parcel.writeSerializable(tag.releasedAt);

        // java.util.Date
        parcel.writeSerializable(tag.paidWindowEndAt);

        // java.lang.String
        parcel.writeString(tag.averageColor);

        // java.util.List<com.obvimex.chimp.data.api.model.Tag>
        if(tag.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.tags.size());
            for(Tag item : tag.tags) {
                // com.obvimex.chimp.data.api.model.Tag
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    // Recursive call for nested tags. The whole sub-tag, with its own nested tags,
                    // is written before this loop moves on.
                    writeTag(item, parcel, flags);
                }
            }
        }

        // long
        parcel.writeLong(tag.squareAsset);

        // long
        parcel.writeLong(tag.imageAsset);

        // java.util.List<java.lang.Long>
        if(tag.ancestorIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.ancestorIds.size());
            for(Long item : tag.ancestorIds) {
                // java.lang.Long
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(item);
                }
            }
        }

        // long
        parcel.writeLong(tag.tileAsset4x3);

        // long
        parcel.writeLong(tag.overlayAsset9x16);

        // java.util.List<com.obvimex.chimp.data.api.model.Block>
        if(tag.blockContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.blockContent.size());
            for(Block item : tag.blockContent) {
                // com.obvimex.chimp.data.api.model.Block
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(item, parcel, flags);
                }
            }
        }

        // java.util.Date
        parcel.writeSerializable(tag.paidWindowStartAt);

        // java.lang.Integer
        if(tag.commentCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tag.commentCount);
        }

        // long
        parcel.writeLong(tag.overlayAsset3x4);

        // java.util.List<com.obvimex.chimp.data.api.model.Asset>
        if(tag.assets == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.assets.size());
            for(Asset item : tag.assets) {
                // com.obvimex.chimp.data.api.model.Asset
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(item, parcel, flags);
                }
            }
        }

        // java.lang.String
        parcel.writeString(tag.appClickThroughUrl);

        // com.obvimex.chimp.data.api.model.ItemSource
        if(tag.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemSource(tag.source, parcel, flags);
        }

        // java.lang.String
        parcel.writeString(tag.shortDescription);

        // long
        parcel.writeLong(tag.tileAsset);

        // java.util.Date
        parcel.writeSerializable(tag.exclusiveWindowEndAt);

        // long
        parcel.writeLong(tag.overlayAsset4x3);

        // java.lang.String
        parcel.writeString(tag.externalPartnerName);

        // long
        parcel.writeLong(tag.heroAsset);
    }

    /**
     * Writes the id and then the name. writeTag has already written the marker that says a TagType
     * is present.
     */
    private void writeTagType(TagType tagType, Parcel parcel, int flags) {
        // long
        parcel.writeLong(tagType.id);

        // java.lang.String
        parcel.writeString(tagType.name);
    }

    /**
     * Writes content and then block, the order readBlock reads them.
     */
    private void writeBlock(Block block, Parcel parcel, int flags) {
        // java.lang.String
        parcel.writeString(block.content);

        // java.lang.String
        parcel.writeString(block.block);
    }

    /**
     * Writes an Asset in readAsset's order. The nullable duration, the arts and sources lists and
     * the two enums each carry their own null handling.
     */
    private void writeAsset(Asset asset, Parcel parcel, int flags) {
        // long
        parcel.writeLong(asset.id);

        // java.lang.Long
        if(asset.duration == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // A marker of 1 is followed by the long; readAsset reads the long only when the marker
            // is non-negative.
            parcel.writeLong(asset.duration);
        }

        // double
        parcel.writeDouble(asset.height);

        // java.util.List<com.obvimex.chimp.data.api.model.Art>
        if(asset.arts == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(asset.arts.size());
            for(Art item : asset.arts) {
                // com.obvimex.chimp.data.api.model.Art
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArt(item, parcel, flags);
                }
            }
        }

        // java.lang.String
        parcel.writeString(asset.firstFrameUrl);

        // java.lang.String
        parcel.writeString(asset.location);

        // double
        parcel.writeDouble(asset.width);

        // com.obvimex.chimp.data.api.model.HorizontalAlign
        HorizontalAlign horizontalAlign = asset.horizontalAlign;
        // Enums travel as their name string, with null written as a null string; readAsset turns
        // the name back into a constant with Enum.valueOf.
        parcel.writeString(horizontalAlign == null ? null : horizontalAlign.name());

        // java.lang.String
        parcel.writeString(asset.contentType);

        // com.obvimex.chimp.data.api.model.VerticalAlign
        VerticalAlign verticalAlign = asset.verticalAlign;
        // Same name-based encoding as horizontalAlign.
        parcel.writeString(verticalAlign == null ? null : verticalAlign.name());

        // java.lang.String
        parcel.writeString(asset.type);

        // java.util.List<com.obvimex.chimp.data.api.model.Source>
        if(asset.sources == null) {
            parcel.writeInt(-1);
        } else {
            // The sources list is written after the vertical alignment and the type, matching
            // where readAsset reads it.
            parcel.writeInt(asset.sources.size());
            for(Source item : asset.sources) {
                // com.obvimex.chimp.data.api.model.Source
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSource(item, parcel, flags);
                }
            }
        }

        // java.lang.String
        parcel.writeString(asset.averageColor);
    }

    /**
     * Writes the Art values with no markers, since all of them except aspectRatioStr are
     * primitives. The boolean is stored as an int of 1 or 0 and read back as true only for 1.
     */
    private void writeArt(Art art, Parcel parcel, int flags) {
        // long
        parcel.writeLong(art.id);

        // double
        parcel.writeDouble(art.cropX);

        // double
        parcel.writeDouble(art.cropY);

        // double
        parcel.writeDouble(art.cropH);

        // java.lang.String
        parcel.writeString(art.aspectRatioStr);

        // boolean
        parcel.writeInt(art.useReflect ? 1 : 0);

        // double
        parcel.writeDouble(art.gradientOpacity);

        // double
        parcel.writeDouble(art.cropW);
    }

    /**
     * Writes a Source. Each of its three nullable Integers is a marker followed by the value only
     * when the value is non-null, so a Source with all three null writes three single -1 ints.
     */
    private void writeSource(Source source, Parcel parcel, int flags) {
        // long
        parcel.writeLong(source.id);

        // java.lang.Integer
        if(source.height == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.height);
        }

        // java.lang.String
        parcel.writeString(source.location);

        // java.lang.Integer
        if(source.width == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.width);
        }

        // java.lang.String
        parcel.writeString(source.name);

        // java.lang.Integer
        if(source.bitrate == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.bitrate);
        }

        // java.lang.String
        parcel.writeString(source.contentType);

        // java.lang.String
        parcel.writeString(source.sourceUrl);
    }

    /**
     * Writes the id, then the nested Item behind a marker, then the type; readItemSource reads the
     * same three sections.
     */
    private void writeItemSource(ItemSource itemSource, Parcel parcel, int flags) {
        // long
        parcel.writeLong(itemSource.id);

        // com.obvimex.chimp.data.api.model.Item
        if(itemSource.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // writeItem can reach writeItemSource again through the item's own source, so sources
            // and items nest recursively in the Parcel.
            writeItem(itemSource.item, parcel, flags);
        }

        // java.lang.String
        parcel.writeString(itemSource.type);
    }

    /**
     * Writes an Item in the same layout as writeShow, which lets readItem and readShow share one
     * format.
     */
    private void writeItem(Item item, Parcel parcel, int flags) {
        // int
        parcel.writeInt(item.likeCount);

        // java.lang.String
        parcel.writeString(item.state);

        // boolean
        parcel.writeInt(item.isFreeFlag ? 1 : 0);

        // java.util.List<java.lang.String>
        if(item.regions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.regions.size());
            // Loop variables here are named item$ because item is already the parameter name, and
            // Java does not allow a local variable to shadow a parameter.
            for(String item$ : item.regions) {
                // java.lang.String
                parcel.writeString(item$);
            }
        }

        // java.lang.String
        parcel.writeString(item.type);

        // java.lang.Integer
        if(item.newVideoCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.newVideoCount);
        }

        // java.lang.String
        parcel.writeString(item.externalId);

        // java.util.Date
        parcel.writeSerializable(item.exclusiveWindowStartAt);

        // long
        parcel.writeLong(item.id);

        // long
        parcel.writeLong(item.overlayAsset);

        // java.lang.String
        parcel.writeString(item.title);

        // long
        parcel.writeLong(item.tileAsset16x9);

        // java.util.List<java.lang.Long>
        if(item.tagIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.tagIds.size());
            for(Long item$ : item.tagIds) {
                // java.lang.Long
                if(item$ == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(item$);
                }
            }
        }

        // com.obvimex.chimp.data.api.model.ViewStatus
        if(item.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(item.viewStatus, parcel, flags);
        }

        // java.util.List<com.obvimex.chimp.data.api.model.Item>
        List<Item> ancestors = item.ancestors;
        // Converter call for ancestors, paired with fromParcel in readItem.
        new ItemListParcelConverter().toParcel(ancestors, parcel);

        // java.util.Date
        parcel.writeSerializable(item.releasedAt);

        // java.util.Date
        parcel.writeSerializable(item.paidWindowEndAt);

        // java.lang.String
        parcel.writeString(item.averageColor);

        // java.util.List<com.obvimex.chimp.data.api.model.Tag>
        if(item.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.tags.size());
            for(Tag item$ : item.tags) {
                // com.obvimex.chimp.data.api.model.Tag
                if(item$ == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(item$, parcel, flags);
                }
            }
        }

        // long
        parcel.writeLong(item.squareAsset);

        // long
        parcel.writeLong(item.imageAsset);

        // java.util.List<java.lang.Long>
        if(item.ancestorIds == null) {
            parcel.writeInt(-1);
        } else {
            // ancestorIds mirrors tagIds: a length, then for each Long a marker and the value when
            // present.
            parcel.writeInt(item.ancestorIds.size());
            for(Long item$ : item.ancestorIds) {
                // java.lang.Long
                if(item$ == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(item$);
                }
            }
        }

        // long
        parcel.writeLong(item.tileAsset4x3);

        // long
        parcel.writeLong(item.overlayAsset9x16);

        // java.util.List<com.obvimex.chimp.data.api.model.Block>
        if(item.blockContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.blockContent.size());
            for(Block item$ : item.blockContent) {
                // com.obvimex.chimp.data.api.model.Block
                if(item$ == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(item$, parcel, flags);
                }
            }
        }

        // java.util.Date
        parcel.writeSerializable(item.paidWindowStartAt);

        // java.lang.Integer
        if(item.commentCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.commentCount);
        }

        // long
        parcel.writeLong(item.overlayAsset3x4);

        // java.util.List<com.obvimex.chimp.data.api.model.Asset>
        if(item.assets == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.assets.size());
            for(Asset item$ : item.assets) {
                // com.obvimex.chimp.data.api.model.Asset
                if(item$ == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(item$, parcel, flags);
                }
            }
        }

        // java.lang.String
        parcel.writeString(item.appClickThroughUrl);

        // com.obvimex.chimp.data.api.model.ItemSource
        if(item.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Recursion point back into writeItemSource; the nested source's Item is written in
            // full before shortDescription.
            writeItemSource(item.source, parcel, flags);
        }

        // java.lang.String
        parcel.writeString(item.shortDescription);

        // long
        parcel.writeLong(item.tileAsset);

        // java.util.Date
        parcel.writeSerializable(item.exclusiveWindowEndAt);

        // long
        parcel.writeLong(item.overlayAsset4x3);

        // java.lang.String
        parcel.writeString(item.externalPartnerName);

        // long
        parcel.writeLong(item.heroAsset);
    }

    /**
     * Android locates this public static CREATOR field by reflection when unparcelling, and it
     * builds instances through the Parcel constructor above.
     */
    public static final Show$$Parcelable$Creator$$20 CREATOR = new Show$$Parcelable$Creator$$20();

    /**
     * Parceler's unwrap path calls this to get the wrapped Show back. It returns the same
     * reference, which is null when a null Show was parcelled.
     */
    @Override
    public Show getParcel() {
        return show;
    }
}
