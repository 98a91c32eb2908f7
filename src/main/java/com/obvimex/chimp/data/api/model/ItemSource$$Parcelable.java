/*
 * Wraps an ItemSource so it can travel through an Android Parcel, flattening it and every object
 * reachable from it into one ordered stream of ints, longs, doubles, strings and serialized dates.
 * writeToParcel and the private write methods emit fields in a fixed order, and the Parcel
 * constructor with the private read methods consume them in that same order, so each reader must
 * stay in step with its writer. Nullable objects and boxed numbers carry a leading int marker (-1
 * for null, 1 for present), and lists carry their size or -1. Item, Tag and ItemSource readers and
 * writers call one another through source and tags.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Implements both Android's Parcelable, for writing and reading, and the parceler library's
 * ParcelWrapper, so getParcel can hand back the wrapped ItemSource.
 */
public class ItemSource$$Parcelable
    implements Parcelable, ParcelWrapper<com.obvimex.chimp.data.api.model.ItemSource>
{

  /**
   * Android looks up this public static field by name when it recreates the object from a Parcel,
   * so renaming or removing it makes unmarshalling fail.
   */
  public static final ItemSource$$Parcelable$Creator$$16 CREATOR = new ItemSource$$Parcelable$Creator$$16();
  /**
   * The wrapped value, which may be null; a null value is written as a lone -1 and nothing else.
   */
  private com.obvimex.chimp.data.api.model.ItemSource itemSource$$0;

  /**
   * Rebuilds the ItemSource from a stream laid out by writeToParcel, starting at the parcel's
   * current read position.
   */
  public ItemSource$$Parcelable(Parcel parcel) {
    // Only -1 means null; any other marker, such as the 1 that writeToParcel writes, leads to
    // reading a full ItemSource.
    itemSource$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
  }

  /**
   * Wraps an existing ItemSource for writing; the reference is stored, not copied, so changes made
   * to it before writeToParcel appear in the parcel.
   */
  public ItemSource$$Parcelable(com.obvimex.chimp.data.api.model.ItemSource itemSource) {
    itemSource$$0 = itemSource;
  }

  /**
   * Writes the presence marker, then the object graph depth first. Example: an ItemSource with id
   * 7, no item and type "x" becomes 1, 7L, -1, "x"; a null wrapped value becomes just -1.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (itemSource$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_ItemSource(itemSource$$0, parcel, flags);
    }
  }

  /**
   * Reads id, the item marker and item, then type, matching the writer for ItemSource; the caller
   * has already consumed this object's own marker.
   */
  private com.obvimex.chimp.data.api.model.ItemSource readcom_vessel_chimp_data_api_model_ItemSource(Parcel parcel) {
    com.obvimex.chimp.data.api.model.ItemSource itemSource = new com.obvimex.chimp.data.api.model.ItemSource();
    itemSource.id = parcel.readLong();
    // The Item read here may hold its own source, which calls back into this method, so nesting
    // depth follows whatever was written.
    itemSource.item = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel);
    itemSource.type = parcel.readString();
    return itemSource;
  }

  /**
   * Reads Item fields in exactly the order the Item writer emits them; inserting, dropping or
   * moving a field on one side only shifts every later read and corrupts the rest of the stream,
   * including any enclosing objects.
   */
  private com.obvimex.chimp.data.api.model.Item readcom_vessel_chimp_data_api_model_Item(Parcel parcel) {
    com.obvimex.chimp.data.api.model.Item item = new com.obvimex.chimp.data.api.model.Item();
    item.likeCount = parcel.readInt();
    item.state = parcel.readString();
    // Booleans travel as ints: 1 reads back as true and any other value as false.
    item.isFreeFlag = parcel.readInt() == 1;
    // A length of -1 gives a null list, 0 gives an empty list that is not null, and n reads n
    // strings. Strings need no per-element marker because writeString and readString carry null
    // themselves.
    int vreglength = parcel.readInt();
    java.util.ArrayList<String> vreg = vreglength < 0 ? null : new java.util.ArrayList<String>();
    if (vreglength >= 0) {
        for (int vregi = 0; vregi < vreglength; vregi++) {
            vreg.add(parcel.readString());
        }
    }
    item.regions = vreg;
    item.type = parcel.readString();
    // Boxed numbers use a marker and then the value: 1 followed by 5 reads back as 5, while a lone
    // -1 yields null and no value int is read. The check is < 0, so any negative marker counts as
    // null.
    item.newVideoCount = parcel.readInt() < 0
        ? null : parcel.readInt();
    item.externalId = parcel.readString();
    // Dates go through Java serialization, so a null date is read back as null and a non-null one
    // as a fresh Date object.
    item.exclusiveWindowStartAt = (java.util.Date) parcel.readSerializable();
    item.id = parcel.readLong();
    item.overlayAsset = parcel.readLong();
    item.title = parcel.readString();
    item.tileAsset16x9 = parcel.readLong();
    int vtagIdslength = parcel.readInt();
    java.util.ArrayList<Long> vtagIds = vtagIdslength < 0 ? null : new java.util.ArrayList<Long>();
    if (vtagIdslength >= 0) {
        for (int vtagIdsi = 0; vtagIdsi < vtagIdslength; vtagIdsi++) {
            // Each id has its own marker, so the list [3, null] is written as 2, 1, 3L, -1 and
            // read back with the null kept in its place.
            vtagIds.add(parcel.readInt() < 0
                ? null : parcel.readLong());
        }
    }
    item.tagIds = vtagIds;
    item.viewStatus = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
    // ancestors has no marker here; ItemListParcelConverter reads the layout its own toParcel
    // wrote, and it must consume exactly those bytes for the fields after it to line up. A new
    // converter is created on each call.
    item.ancestors = new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().fromParcel(parcel);
    item.releasedAt = (java.util.Date) parcel.readSerializable();
    item.paidWindowEndAt = (java.util.Date) parcel.readSerializable();
    item.averageColor = parcel.readString();
    int vtagslength = parcel.readInt();
    java.util.ArrayList<Tag> vtags = vtagslength < 0 ? null : new java.util.ArrayList<Tag>();
    if (vtagslength >= 0) {
        for (int vtagsi = 0; vtagsi < vtagslength; vtagsi++) {
            // Each present tag recurses into the Tag reader, which may recurse again through its
            // own tags and source.
            vtags.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel));
        }
    }
    item.tags = vtags;
    item.squareAsset = parcel.readLong();
    item.imageAsset = parcel.readLong();
    int vancestorIdslength = parcel.readInt();
    java.util.ArrayList<Long> vancestorIds = vancestorIdslength < 0 ? null : new java.util.ArrayList<Long>();
    if (vancestorIdslength >= 0) {
        for (int vancestorIdsi = 0; vancestorIdsi < vancestorIdslength; vancestorIdsi++) {
            vancestorIds.add(parcel.readInt() < 0
                ? null : parcel.readLong());
        }
    }
    item.ancestorIds = vancestorIds;
    item.tileAsset4x3 = parcel.readLong();
    item.overlayAsset9x16 = parcel.readLong();
    int vblockContentlength = parcel.readInt();
    java.util.ArrayList<com.obvimex.chimp.data.api.model.Block> vblockContent = vblockContentlength < 0 ? null : new java.util.ArrayList<com.obvimex.chimp.data.api.model.Block>();
    if (vblockContentlength >= 0) {
        for (int vblockContenti = 0; vblockContenti < vblockContentlength; vblockContenti++) {
            vblockContent.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel));
        }
    }
    item.blockContent = vblockContent;
    item.paidWindowStartAt = (java.util.Date) parcel.readSerializable();
    item.commentCount = parcel.readInt() < 0
        ? null : parcel.readInt();
    item.overlayAsset3x4 = parcel.readLong();
    int vassetslength = parcel.readInt();
    java.util.ArrayList<Asset> vassets = vassetslength < 0 ? null : new java.util.ArrayList<Asset>();
    if (vassetslength >= 0) {
        for (int vassetsi = 0; vassetsi < vassetslength; vassetsi++) {
            vassets.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel));
        }
    }
    item.assets = vassets;
    item.appClickThroughUrl = parcel.readString();
    // Item and ItemSource readers call each other here. Object identity is not kept: an ItemSource
    // shared by several items comes back as separate copies.
    item.source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
    item.shortDescription = parcel.readString();
    item.tileAsset = parcel.readLong();
    item.exclusiveWindowEndAt = (java.util.Date) parcel.readSerializable();
    item.overlayAsset4x3 = parcel.readLong();
    item.externalPartnerName = parcel.readString();
    item.heroAsset = parcel.readLong();
    return item;
  }

  /**
   * Reads allowAccess, token and errorCode in that order; the caller has already consumed the
   * presence marker.
   */
  private com.obvimex.chimp.data.api.model.ViewStatus readcom_vessel_chimp_data_api_model_ViewStatus(Parcel parcel) {
    com.obvimex.chimp.data.api.model.ViewStatus viewStatus = new com.obvimex.chimp.data.api.model.ViewStatus();
    viewStatus.allowAccess = parcel.readInt() == 1;
    viewStatus.token = parcel.readString();
    viewStatus.errorCode = parcel.readString();
    return viewStatus;
  }

  /**
   * Same layout as an Item, except that a TagType marker and body come first. After tagType every
   * field follows the Item order, so any change to the Item layout must be repeated here and in
   * the Tag writer.
   */
  private com.obvimex.chimp.data.api.model.Tag readcom_vessel_chimp_data_api_model_Tag(Parcel parcel) {
    com.obvimex.chimp.data.api.model.Tag tag = new com.obvimex.chimp.data.api.model.Tag();
    // tagType is the only field a Tag has in front of the shared Item layout.
    tag.tagType = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_TagType(parcel);
    tag.likeCount = parcel.readInt();
    tag.state = parcel.readString();
    tag.isFreeFlag = parcel.readInt() == 1;
    int vreglength = parcel.readInt();
    java.util.ArrayList<String> vreg = vreglength < 0 ? null : new java.util.ArrayList<String>();
    if (vreglength >= 0) {
        for (int vregi = 0; vregi < vreglength; vregi++) {
            vreg.add(parcel.readString());
        }
    }
    tag.regions = vreg;
    tag.type = parcel.readString();
    tag.newVideoCount = parcel.readInt() < 0
        ? null : parcel.readInt();
    tag.externalId = parcel.readString();
    tag.exclusiveWindowStartAt = (java.util.Date) parcel.readSerializable();
    tag.id = parcel.readLong();
    tag.overlayAsset = parcel.readLong();
    tag.title = parcel.readString();
    tag.tileAsset16x9 = parcel.readLong();
    int vtagIdslength = parcel.readInt();
    java.util.ArrayList<Long> vtagIds = vtagIdslength < 0 ? null : new java.util.ArrayList<Long>();
    if (vtagIdslength >= 0) {
        for (int vtagIdsi = 0; vtagIdsi < vtagIdslength; vtagIdsi++) {
            vtagIds.add(parcel.readInt() < 0
                ? null : parcel.readLong());
        }
    }
    tag.tagIds = vtagIds;
    tag.viewStatus = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
    tag.ancestors = new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().fromParcel(parcel);
    tag.releasedAt = (java.util.Date) parcel.readSerializable();
    tag.paidWindowEndAt = (java.util.Date) parcel.readSerializable();
    tag.averageColor = parcel.readString();
    int vtagslength = parcel.readInt();
    java.util.ArrayList<Tag> vtags = vtagslength < 0 ? null : new java.util.ArrayList<Tag>();
    if (vtagslength >= 0) {
        for (int vtagsi = 0; vtagsi < vtagslength; vtagsi++) {
            vtags.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel));
        }
    }
    tag.tags = vtags;
    tag.squareAsset = parcel.readLong();
    tag.imageAsset = parcel.readLong();
    int vancestorIdslength = parcel.readInt();
    java.util.ArrayList<Long> vancestorIds = vancestorIdslength < 0 ? null : new java.util.ArrayList<Long>();
    if (vancestorIdslength >= 0) {
        for (int vancestorIdsi = 0; vancestorIdsi < vancestorIdslength; vancestorIdsi++) {
            vancestorIds.add(parcel.readInt() < 0
                ? null : parcel.readLong());
        }
    }
    tag.ancestorIds = vancestorIds;
    tag.tileAsset4x3 = parcel.readLong();
    tag.overlayAsset9x16 = parcel.readLong();
    int vblockContentlength = parcel.readInt();
    java.util.ArrayList<com.obvimex.chimp.data.api.model.Block> vblockContent = vblockContentlength < 0 ? null : new java.util.ArrayList<com.obvimex.chimp.data.api.model.Block>();
    if (vblockContentlength >= 0) {
        for (int vblockContenti = 0; vblockContenti < vblockContentlength; vblockContenti++) {
            vblockContent.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel));
        }
    }
    tag.blockContent = vblockContent;
    tag.paidWindowStartAt = (java.util.Date) parcel.readSerializable();
    tag.commentCount = parcel.readInt() < 0
        ? null : parcel.readInt();
    tag.overlayAsset3x4 = parcel.readLong();
    int vassetslength = parcel.readInt();
    java.util.ArrayList<Asset> vassets = vassetslength < 0 ? null : new java.util.ArrayList<Asset>();
    if (vassetslength >= 0) {
        for (int vassetsi = 0; vassetsi < vassetslength; vassetsi++) {
            vassets.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel));
        }
    }
    tag.assets = vassets;
    tag.appClickThroughUrl = parcel.readString();
    tag.source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
    tag.shortDescription = parcel.readString();
    tag.tileAsset = parcel.readLong();
    tag.exclusiveWindowEndAt = (java.util.Date) parcel.readSerializable();
    tag.overlayAsset4x3 = parcel.readLong();
    tag.externalPartnerName = parcel.readString();
    tag.heroAsset = parcel.readLong();
    return tag;
  }

  /**
   * Reads id then name, with no nested objects.
   */
  private com.obvimex.chimp.data.api.model.TagType readcom_vessel_chimp_data_api_model_TagType(Parcel parcel) {
    com.obvimex.chimp.data.api.model.TagType tagType = new com.obvimex.chimp.data.api.model.TagType();
    tagType.id = parcel.readLong();
    tagType.name = parcel.readString();
    return tagType;
  }

  /**
   * Reads content then block, two strings that may each be null.
   */
  private com.obvimex.chimp.data.api.model.Block readcom_vessel_chimp_data_api_model_Block(Parcel parcel) {
    com.obvimex.chimp.data.api.model.Block block = new com.obvimex.chimp.data.api.model.Block();
    block.content = parcel.readString();
    block.block = parcel.readString();
    return block;
  }

  /**
   * Reads Asset fields in the writer's order; arts and sources are lists of nested objects, each
   * element with its own presence marker.
   */
  private com.obvimex.chimp.data.api.model.Asset readcom_vessel_chimp_data_api_model_Asset(Parcel parcel) {
    com.obvimex.chimp.data.api.model.Asset asset = new com.obvimex.chimp.data.api.model.Asset();
    asset.id = parcel.readLong();
    // Same marker scheme as the boxed ints, but the value is a long, so a present duration takes
    // one int plus one long.
    asset.duration = parcel.readInt() < 0
        ? null : parcel.readLong();
    // height and width are primitive doubles with no marker, so they always hold a number after
    // reading.
    asset.height = parcel.readDouble();
    int vartslength = parcel.readInt();
    java.util.ArrayList<Art> varts = vartslength < 0 ? null : new java.util.ArrayList<Art>();
    if (vartslength >= 0) {
        for (int vartsi = 0; vartsi < vartslength; vartsi++) {
            varts.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Art(parcel));
        }
    }
    asset.arts = varts;
    asset.firstFrameUrl = parcel.readString();
    asset.location = parcel.readString();
    asset.width = parcel.readDouble();
    String tmphorizontalAlign = parcel.readString();
    // Enums travel by constant name: null stays null, and Enum.valueOf throws
    // IllegalArgumentException if the string matches no HorizontalAlign constant.
    asset.horizontalAlign = tmphorizontalAlign == null ? null : (com.obvimex.chimp.data.api.model.HorizontalAlign)Enum.valueOf(com.obvimex.chimp.data.api.model.HorizontalAlign.class, tmphorizontalAlign);
    asset.contentType = parcel.readString();
    String tmpverticalAlign = parcel.readString();
    // Same name-based scheme as horizontalAlign, checked against VerticalAlign constants.
    asset.verticalAlign = tmpverticalAlign == null ? null : (com.obvimex.chimp.data.api.model.VerticalAlign)Enum.valueOf(com.obvimex.chimp.data.api.model.VerticalAlign.class, tmpverticalAlign);
    asset.type = parcel.readString();
    int vsourceslength = parcel.readInt();
    java.util.ArrayList<Source> vsources = vsourceslength < 0 ? null : new java.util.ArrayList<Source>();
    if (vsourceslength >= 0) {
        for (int vsourcesi = 0; vsourcesi < vsourceslength; vsourcesi++) {
            vsources.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Source(parcel));
        }
    }
    asset.sources = vsources;
    asset.averageColor = parcel.readString();
    return asset;
  }

  /**
   * Order is id, cropX, cropY, cropH, aspectRatioStr, useReflect, gradientOpacity, cropW, with
   * cropW last rather than next to cropH; the Art writer must keep the same order.
   */
  private com.obvimex.chimp.data.api.model.Art readcom_vessel_chimp_data_api_model_Art(Parcel parcel) {
    com.obvimex.chimp.data.api.model.Art art = new com.obvimex.chimp.data.api.model.Art();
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
   * height, width and bitrate are each nullable with their own marker. Example: height 720, width
   * null and bitrate 3000 are read as 1, 720, then -1, then 1, 3000, with the strings in between.
   */
  private com.obvimex.chimp.data.api.model.Source readcom_vessel_chimp_data_api_model_Source(Parcel parcel) {
    com.obvimex.chimp.data.api.model.Source source = new com.obvimex.chimp.data.api.model.Source();
    source.id = parcel.readLong();
    source.height = parcel.readInt() < 0
        ? null : parcel.readInt();
    source.location = parcel.readString();
    source.width = parcel.readInt() < 0
        ? null : parcel.readInt();
    source.name = parcel.readString();
    source.bitrate = parcel.readInt() < 0
        ? null : parcel.readInt();
    source.contentType = parcel.readString();
    source.sourceUrl = parcel.readString();
    return source;
  }

  /**
   * Writes id, the item marker and item, then type. It is called from writeToParcel and from every
   * Item or Tag with a non-null source, after the caller has written the 1 marker.
   */
  private void writecom_vessel_chimp_data_api_model_ItemSource(com.obvimex.chimp.data.api.model.ItemSource itemSource, Parcel parcel, int flags) {
    parcel.writeLong(itemSource.id);
    if (itemSource.item == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_Item(itemSource.item, parcel, flags);
    }
    parcel.writeString(itemSource.type);
  }

  /**
   * Mirrors the Item reader field by field. Primitive longs such as the asset ids are always
   * written, so a field left at Java's default reads back as 0 rather than as null.
   */
  private void writecom_vessel_chimp_data_api_model_Item(com.obvimex.chimp.data.api.model.Item item, Parcel parcel, int flags) {
    parcel.writeInt(item.likeCount);
    parcel.writeString(item.state);
    // Written as 1 or 0; the reader treats only 1 as true.
    parcel.writeInt(item.isFreeFlag ? 1 : 0);
    // Writes -1 for null, or the size followed by each element. An empty list writes 0 and nothing
    // more.
    if (item.regions == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(item.regions.size());
        for (String typevreg : item.regions) {
            parcel.writeString(typevreg);
        }
    }
    parcel.writeString(item.type);
    // writeInt unboxes the value, so the null check is what keeps a missing count from throwing.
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
    if (item.tagIds == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(item.tagIds.size());
        // Each element gets its own marker before its long, which is how null elements survive the
        // round trip.
        for (Long typevtagIds : item.tagIds) {
            if (typevtagIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(typevtagIds);
            }
        }
    }
    if (item.viewStatus == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_vessel_chimp_data_api_model_ViewStatus(item.viewStatus, parcel, flags);
    }
    // Passes ancestors to the converter even when it is null; how a null list is encoded is left
    // to the converter, whose fromParcel must match it.
    new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().toParcel(item.ancestors, parcel);
    parcel.writeSerializable(item.releasedAt);
    parcel.writeSerializable(item.paidWindowEndAt);
    parcel.writeString(item.averageColor);
    if (item.tags == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(item.tags.size());
        for (Tag typevtags : item.tags) {
            if (typevtags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Recursion into the Tag writer, which can in turn write further tags and sources.
                writecom_vessel_chimp_data_api_model_Tag(typevtags, parcel, flags);
            }
        }
    }
    parcel.writeLong(item.squareAsset);
    parcel.writeLong(item.imageAsset);
    if (item.ancestorIds == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(item.ancestorIds.size());
        for (Long typevancestorIds : item.ancestorIds) {
            if (typevancestorIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(typevancestorIds);
            }
        }
    }
    parcel.writeLong(item.tileAsset4x3);
    parcel.writeLong(item.overlayAsset9x16);
    if (item.blockContent == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(item.blockContent.size());
        for (com.obvimex.chimp.data.api.model.Block typevblockContent : item.blockContent) {
            if (typevblockContent == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_vessel_chimp_data_api_model_Block(typevblockContent, parcel, flags);
            }
        }
    }
    parcel.writeSerializable(item.paidWindowStartAt);
    // Same marker-then-value scheme as newVideoCount.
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
        for (Asset typevassets : item.assets) {
            if (typevassets == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_vessel_chimp_data_api_model_Asset(typevassets, parcel, flags);
            }
        }
    }
    parcel.writeString(item.appClickThroughUrl);
    if (item.source == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        // The source writer may write an Item again, so the nesting depth matches the depth of the
        // objects.
        writecom_vessel_chimp_data_api_model_ItemSource(item.source, parcel, flags);
    }
    parcel.writeString(item.shortDescription);
    parcel.writeLong(item.tileAsset);
    parcel.writeSerializable(item.exclusiveWindowEndAt);
    parcel.writeLong(item.overlayAsset4x3);
    parcel.writeString(item.externalPartnerName);
    parcel.writeLong(item.heroAsset);
  }

  /**
   * Writes allowAccess as 1 or 0, then the two strings, matching the ViewStatus reader.
   */
  private void writecom_vessel_chimp_data_api_model_ViewStatus(com.obvimex.chimp.data.api.model.ViewStatus viewStatus, Parcel parcel, int flags) {
    parcel.writeInt(viewStatus.allowAccess ? 1 : 0);
    parcel.writeString(viewStatus.token);
    parcel.writeString(viewStatus.errorCode);
  }

  /**
   * Writes the tagType marker and body first, then the same field sequence as the Item writer,
   * which the Tag reader expects.
   */
  private void writecom_vessel_chimp_data_api_model_Tag(com.obvimex.chimp.data.api.model.Tag tag, Parcel parcel, int flags) {
    if (tag.tagType == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_TagType(tag.tagType, parcel, flags);
    }
    parcel.writeInt(tag.likeCount);
    parcel.writeString(tag.state);
    parcel.writeInt(tag.isFreeFlag ? 1 : 0);
    if (tag.regions == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(tag.regions.size());
        for (String typevreg : tag.regions) {
            parcel.writeString(typevreg);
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
        for (Long typevtagIds : tag.tagIds) {
            if (typevtagIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(typevtagIds);
            }
        }
    }
    if (tag.viewStatus == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_vessel_chimp_data_api_model_ViewStatus(tag.viewStatus, parcel, flags);
    }
    new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().toParcel(tag.ancestors, parcel);
    parcel.writeSerializable(tag.releasedAt);
    parcel.writeSerializable(tag.paidWindowEndAt);
    parcel.writeString(tag.averageColor);
    if (tag.tags == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(tag.tags.size());
        for (Tag typevtags : tag.tags) {
            if (typevtags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_vessel_chimp_data_api_model_Tag(typevtags, parcel, flags);
            }
        }
    }
    parcel.writeLong(tag.squareAsset);
    parcel.writeLong(tag.imageAsset);
    if (tag.ancestorIds == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(tag.ancestorIds.size());
        for (Long typevancestorIds : tag.ancestorIds) {
            if (typevancestorIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(typevancestorIds);
            }
        }
    }
    parcel.writeLong(tag.tileAsset4x3);
    parcel.writeLong(tag.overlayAsset9x16);
    if (tag.blockContent == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(tag.blockContent.size());
        for (com.obvimex.chimp.data.api.model.Block typevblockContent : tag.blockContent) {
            if (typevblockContent == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_vessel_chimp_data_api_model_Block(typevblockContent, parcel, flags);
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
        for (Asset typevassets : tag.assets) {
            if (typevassets == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_vessel_chimp_data_api_model_Asset(typevassets, parcel, flags);
            }
        }
    }
    parcel.writeString(tag.appClickThroughUrl);
    if (tag.source == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_vessel_chimp_data_api_model_ItemSource(tag.source, parcel, flags);
    }
    parcel.writeString(tag.shortDescription);
    parcel.writeLong(tag.tileAsset);
    parcel.writeSerializable(tag.exclusiveWindowEndAt);
    parcel.writeLong(tag.overlayAsset4x3);
    parcel.writeString(tag.externalPartnerName);
    parcel.writeLong(tag.heroAsset);
  }

  /**
   * Writes id then name.
   */
  private void writecom_vessel_chimp_data_api_model_TagType(com.obvimex.chimp.data.api.model.TagType tagType, Parcel parcel, int flags) {
    parcel.writeLong(tagType.id);
    parcel.writeString(tagType.name);
  }

  /**
   * Writes content then block.
   */
  private void writecom_vessel_chimp_data_api_model_Block(com.obvimex.chimp.data.api.model.Block block, Parcel parcel, int flags) {
    parcel.writeString(block.content);
    parcel.writeString(block.block);
  }

  /**
   * Writes Asset fields in the order the Asset reader consumes them; duration, arts and sources
   * carry markers, while the doubles and strings do not.
   */
  private void writecom_vessel_chimp_data_api_model_Asset(com.obvimex.chimp.data.api.model.Asset asset, Parcel parcel, int flags) {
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
        for (Art typevarts : asset.arts) {
            if (typevarts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_vessel_chimp_data_api_model_Art(typevarts, parcel, flags);
            }
        }
    }
    parcel.writeString(asset.firstFrameUrl);
    parcel.writeString(asset.location);
    parcel.writeDouble(asset.width);
    // The constant's name is written, or null; the reader turns it back into a constant with
    // Enum.valueOf.
    parcel.writeString(asset.horizontalAlign != null ? asset.horizontalAlign.name() : null);
    parcel.writeString(asset.contentType);
    parcel.writeString(asset.verticalAlign != null ? asset.verticalAlign.name() : null);
    parcel.writeString(asset.type);
    if (asset.sources == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(asset.sources.size());
        for (Source typevsources : asset.sources) {
            if (typevsources == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_vessel_chimp_data_api_model_Source(typevsources, parcel, flags);
            }
        }
    }
    parcel.writeString(asset.averageColor);
  }

  /**
   * Writes cropW after gradientOpacity, matching the Art reader's order.
   */
  private void writecom_vessel_chimp_data_api_model_Art(com.obvimex.chimp.data.api.model.Art art, Parcel parcel, int flags) {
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
   * Each nullable Integer gets a marker; a null one writes only -1, and the reader then skips
   * straight to the next field.
   */
  private void writecom_vessel_chimp_data_api_model_Source(com.obvimex.chimp.data.api.model.Source source, Parcel parcel, int flags) {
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
   * Returns 0 because the stream holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped ItemSource, either the one given to the constructor or the one rebuilt
   * from a Parcel; it may be null.
   */
  @Override
  public com.obvimex.chimp.data.api.model.ItemSource getParcel() {
    return itemSource$$0;
  }
}
