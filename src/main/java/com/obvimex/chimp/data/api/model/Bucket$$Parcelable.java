/*
 * Flattens a Bucket and the whole object tree under it into an Android Parcel, and rebuilds that
 * tree from a Parcel. writeToParcel and the Parcel constructor each hand off to a private helper
 * for every model type, such as Item, Tag, Asset and Source, and the helpers call one another down
 * the tree. The stream carries no field names. Each read helper must therefore consume values in
 * exactly the order, and with exactly the markers, that its matching write helper produced; a
 * single reorder silently shifts every later value. Nullable objects, boxed numbers and lists are
 * framed by a leading int: -1 for null, 1 for present, or the element count for a list.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable for Android and ParcelWrapper from Parceler around one Bucket, which is
 * either read from a Parcel or supplied by the caller.
 */
public class Bucket$$Parcelable
    implements Parcelable, ParcelWrapper<Bucket> {

  /**
   * The wrapped Bucket. It may be null, which is encoded as a single -1 int with nothing after it.
   */
  private Bucket bucket$$0;

  /**
   * Rebuilds the Bucket from a Parcel positioned where writeToParcel started, consuming the whole
   * encoded tree.
   */
  public Bucket$$Parcelable(Parcel parcel) {
    // The leading int is the presence marker from writeToParcel: -1 means the Bucket was null. The
    // writer otherwise puts 1, and any value other than -1 is read as present.
    bucket$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Bucket(parcel);
  }

  /**
   * Wraps an existing Bucket by reference, so whatever state that Bucket has when writeToParcel
   * runs is what gets written.
   */
  public Bucket$$Parcelable(Bucket bucket$$2) {
    bucket$$0 = bucket$$2;
  }

  /**
   * Writes a presence marker and then, if present, the Bucket tree; the Parcel constructor reads
   * them back in this same order.
   */
  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    if (bucket$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_vessel_chimp_data_api_model_Bucket(bucket$$0, parcel$$2, flags);
    }
  }

  /**
   * Mirrors writecom_vessel_chimp_data_api_model_Bucket: the model marker and Item, then the item
   * count, then each Item with its own marker.
   */
  private Bucket readcom_vessel_chimp_data_api_model_Bucket(Parcel parcel$$3) {
    Bucket bucket$$1 = new Bucket();
    // Without this marker the reader could not tell a null model from an Item whose first int,
    // likeCount, happens to come next.
    bucket$$1.model = parcel$$3.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel$$3);
    // The list count from the writer: -1 encodes a null list and 0 an empty one, so the two stay
    // distinct after the round trip. Example: items [A, null] arrives as 2, then 1 plus A's
    // fields, then -1.
    int int$$0 = parcel$$3.readInt();
    List<Item> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      // Any non-negative count yields a list, even a count of 0.
      list$$0 = new ArrayList<Item>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        Item item$$1;
        // Each element carries its own marker, so null entries inside the list are kept in their
        // positions rather than dropped.
        item$$1 = parcel$$3.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel$$3);
        list$$0.add(item$$1);
      }
    }
    bucket$$1.items = list$$0;
    return bucket$$1;
  }

  /**
   * Reads one Item field by field, in the order writecom_vessel_chimp_data_api_model_Item writes
   * them. Adding, removing or moving a field on one side only shifts every later read.
   */
  private Item readcom_vessel_chimp_data_api_model_Item(Parcel parcel$$4) {
    Item item$$4 = new Item();
    // Primitive fields such as likeCount, id and the asset longs have no marker because they
    // cannot be null.
    item$$4.likeCount = parcel$$4.readInt();
    item$$4.state = parcel$$4.readString();
    // Booleans travel as ints; only 1 becomes true, which matches the writer's 1/0 encoding
    // exactly.
    item$$4.isFreeFlag = parcel$$4.readInt() == 1;
    // Region strings have no per-element marker, since Parcel's writeString and readString carry
    // null strings themselves.
    int int$$2 = parcel$$4.readInt();
    List<String> list$$2;
    if (int$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<String>();
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        String string$$0;
        string$$0 = parcel$$4.readString();
        list$$2.add(string$$0);
      }
    }
    item$$4.regions = list$$2;
    item$$4.type = parcel$$4.readString();
    // Boxed Integer: the first readInt is the marker, and the value is read only when the marker
    // is not negative. For example, 1 then 7 gives 7, while -1 alone gives null and consumes
    // nothing more.
    item$$4.newVideoCount = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
    item$$4.externalId = parcel$$4.readString();
    // Dates go through Java serialization, and a null Date comes back as null. The cast relies on
    // the writer having stored a Date at this position.
    item$$4.exclusiveWindowStartAt = (java.util.Date) parcel$$4.readSerializable();
    item$$4.id = parcel$$4.readLong();
    item$$4.overlayAsset = parcel$$4.readLong();
    item$$4.title = parcel$$4.readString();
    item$$4.tileAsset16x9 = parcel$$4.readLong();
    int int$$4 = parcel$$4.readInt();
    List<Long> list$$4;
    if (int$$4 < 0) {
      list$$4 = null;
    } else {
      list$$4 = new ArrayList<Long>();
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        Long long$$0;
        // Boxed Long elements: a marker, then the long value only when the marker is not negative.
        long$$0 = parcel$$4.readInt() < 0 ? null : parcel$$4.readLong();
        list$$4.add(long$$0);
      }
    }
    item$$4.tagIds = list$$4;
    // ViewStatus is nested under a presence marker and read by its own helper.
    item$$4.viewStatus = parcel$$4.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel$$4);
    // The ancestors list is delegated to ItemListParcelConverter. Its fromParcel here must consume
    // exactly what its toParcel wrote at the matching point in
    // writecom_vessel_chimp_data_api_model_Item.
    item$$4.ancestors = new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().fromParcel(parcel$$4);
    item$$4.releasedAt = (java.util.Date) parcel$$4.readSerializable();
    item$$4.paidWindowEndAt = (java.util.Date) parcel$$4.readSerializable();
    item$$4.averageColor = parcel$$4.readString();
    int int$$6 = parcel$$4.readInt();
    List<Tag> list$$6;
    if (int$$6 < 0) {
      list$$6 = null;
    } else {
      list$$6 = new ArrayList<Tag>();
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        Tag tag$$1;
        // Tags inside an Item are read with the Tag helper. That helper can itself read further
        // nested Tags and Items, so the read depth follows whatever depth was written.
        tag$$1 = parcel$$4.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel$$4);
        list$$6.add(tag$$1);
      }
    }
    item$$4.tags = list$$6;
    item$$4.squareAsset = parcel$$4.readLong();
    item$$4.imageAsset = parcel$$4.readLong();
    int int$$8 = parcel$$4.readInt();
    List<Long> list$$8;
    if (int$$8 < 0) {
      list$$8 = null;
    } else {
      list$$8 = new ArrayList<Long>();
      for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
        Long long$$2;
        long$$2 = parcel$$4.readInt() < 0 ? null : parcel$$4.readLong();
        list$$8.add(long$$2);
      }
    }
    item$$4.ancestorIds = list$$8;
    item$$4.tileAsset4x3 = parcel$$4.readLong();
    item$$4.overlayAsset9x16 = parcel$$4.readLong();
    int int$$10 = parcel$$4.readInt();
    List<Block> list$$10;
    if (int$$10 < 0) {
      list$$10 = null;
    } else {
      list$$10 = new ArrayList<Block>();
      for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
        Block block$$1;
        // Block entries are two strings each, framed by a per-element marker.
        block$$1 = parcel$$4.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel$$4);
        list$$10.add(block$$1);
      }
    }
    item$$4.blockContent = list$$10;
    item$$4.paidWindowStartAt = (java.util.Date) parcel$$4.readSerializable();
    item$$4.commentCount = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
    item$$4.overlayAsset3x4 = parcel$$4.readLong();
    int int$$12 = parcel$$4.readInt();
    List<Asset> list$$12;
    if (int$$12 < 0) {
      list$$12 = null;
    } else {
      list$$12 = new ArrayList<Asset>();
      for (int int$$13 = 0; int$$13 < int$$12; int$$13++) {
        Asset asset$$1;
        // Each Asset recurses into its own Art and Source lists through the Asset helper.
        asset$$1 = parcel$$4.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel$$4);
        list$$12.add(asset$$1);
      }
    }
    item$$4.assets = list$$12;
    item$$4.appClickThroughUrl = parcel$$4.readString();
    // ItemSource holds another Item, so reading it re-enters this method for that nested Item.
    item$$4.source = parcel$$4.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel$$4);
    item$$4.shortDescription = parcel$$4.readString();
    item$$4.tileAsset = parcel$$4.readLong();
    item$$4.exclusiveWindowEndAt = (java.util.Date) parcel$$4.readSerializable();
    item$$4.overlayAsset4x3 = parcel$$4.readLong();
    item$$4.externalPartnerName = parcel$$4.readString();
    item$$4.heroAsset = parcel$$4.readLong();
    return item$$4;
  }

  /**
   * Reads allowAccess as a 1/0 int, then the token and errorCode strings, matching
   * writecom_vessel_chimp_data_api_model_ViewStatus.
   */
  private ViewStatus readcom_vessel_chimp_data_api_model_ViewStatus(Parcel parcel$$5) {
    ViewStatus viewStatus$$1 = new ViewStatus();
    viewStatus$$1.allowAccess = parcel$$5.readInt() == 1;
    viewStatus$$1.token = parcel$$5.readString();
    viewStatus$$1.errorCode = parcel$$5.readString();
    return viewStatus$$1;
  }

  /**
   * Reads a Tag, whose layout is the Item layout with one extra leading tagType entry. Everything
   * after tagType must stay in step with the Tag writer, which duplicates the Item sequence rather
   * than calling it.
   */
  private Tag readcom_vessel_chimp_data_api_model_Tag(Parcel parcel$$6) {
    Tag tag$$2 = new Tag();
    // tagType comes first, under its own presence marker, because the writer emits it before
    // likeCount.
    tag$$2.tagType = parcel$$6.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_TagType(parcel$$6);
    tag$$2.likeCount = parcel$$6.readInt();
    tag$$2.state = parcel$$6.readString();
    tag$$2.isFreeFlag = parcel$$6.readInt() == 1;
    int int$$14 = parcel$$6.readInt();
    List<String> list$$14;
    if (int$$14 < 0) {
      list$$14 = null;
    } else {
      list$$14 = new ArrayList<String>();
      for (int int$$15 = 0; int$$15 < int$$14; int$$15++) {
        String string$$2;
        string$$2 = parcel$$6.readString();
        list$$14.add(string$$2);
      }
    }
    tag$$2.regions = list$$14;
    tag$$2.type = parcel$$6.readString();
    tag$$2.newVideoCount = parcel$$6.readInt() < 0 ? null : parcel$$6.readInt();
    tag$$2.externalId = parcel$$6.readString();
    tag$$2.exclusiveWindowStartAt = (java.util.Date) parcel$$6.readSerializable();
    tag$$2.id = parcel$$6.readLong();
    tag$$2.overlayAsset = parcel$$6.readLong();
    tag$$2.title = parcel$$6.readString();
    tag$$2.tileAsset16x9 = parcel$$6.readLong();
    int int$$16 = parcel$$6.readInt();
    List<Long> list$$16;
    if (int$$16 < 0) {
      list$$16 = null;
    } else {
      list$$16 = new ArrayList<Long>();
      for (int int$$17 = 0; int$$17 < int$$16; int$$17++) {
        Long long$$4;
        long$$4 = parcel$$6.readInt() < 0 ? null : parcel$$6.readLong();
        list$$16.add(long$$4);
      }
    }
    tag$$2.tagIds = list$$16;
    tag$$2.viewStatus = parcel$$6.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel$$6);
    tag$$2.ancestors = new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().fromParcel(parcel$$6);
    tag$$2.releasedAt = (java.util.Date) parcel$$6.readSerializable();
    tag$$2.paidWindowEndAt = (java.util.Date) parcel$$6.readSerializable();
    tag$$2.averageColor = parcel$$6.readString();
    int int$$18 = parcel$$6.readInt();
    List<Tag> list$$18;
    if (int$$18 < 0) {
      list$$18 = null;
    } else {
      list$$18 = new ArrayList<Tag>();
      for (int int$$19 = 0; int$$19 < int$$18; int$$19++) {
        Tag tag$$4;
        // Nested tags call this method recursively, once per non-null element.
        tag$$4 = parcel$$6.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel$$6);
        list$$18.add(tag$$4);
      }
    }
    tag$$2.tags = list$$18;
    tag$$2.squareAsset = parcel$$6.readLong();
    tag$$2.imageAsset = parcel$$6.readLong();
    int int$$20 = parcel$$6.readInt();
    List<Long> list$$20;
    if (int$$20 < 0) {
      list$$20 = null;
    } else {
      list$$20 = new ArrayList<Long>();
      for (int int$$21 = 0; int$$21 < int$$20; int$$21++) {
        Long long$$6;
        long$$6 = parcel$$6.readInt() < 0 ? null : parcel$$6.readLong();
        list$$20.add(long$$6);
      }
    }
    tag$$2.ancestorIds = list$$20;
    tag$$2.tileAsset4x3 = parcel$$6.readLong();
    tag$$2.overlayAsset9x16 = parcel$$6.readLong();
    int int$$22 = parcel$$6.readInt();
    List<Block> list$$22;
    if (int$$22 < 0) {
      list$$22 = null;
    } else {
      list$$22 = new ArrayList<Block>();
      for (int int$$23 = 0; int$$23 < int$$22; int$$23++) {
        Block block$$3;
        block$$3 = parcel$$6.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel$$6);
        list$$22.add(block$$3);
      }
    }
    tag$$2.blockContent = list$$22;
    tag$$2.paidWindowStartAt = (java.util.Date) parcel$$6.readSerializable();
    // commentCount uses the same marker-then-int scheme, so -1 alone restores null.
    tag$$2.commentCount = parcel$$6.readInt() < 0 ? null : parcel$$6.readInt();
    tag$$2.overlayAsset3x4 = parcel$$6.readLong();
    int int$$24 = parcel$$6.readInt();
    List<Asset> list$$24;
    if (int$$24 < 0) {
      list$$24 = null;
    } else {
      list$$24 = new ArrayList<Asset>();
      for (int int$$25 = 0; int$$25 < int$$24; int$$25++) {
        Asset asset$$3;
        asset$$3 = parcel$$6.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel$$6);
        list$$24.add(asset$$3);
      }
    }
    tag$$2.assets = list$$24;
    tag$$2.appClickThroughUrl = parcel$$6.readString();
    // A Tag's source goes through the ItemSource helper, which re-enters the Item reader.
    tag$$2.source = parcel$$6.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel$$6);
    tag$$2.shortDescription = parcel$$6.readString();
    tag$$2.tileAsset = parcel$$6.readLong();
    tag$$2.exclusiveWindowEndAt = (java.util.Date) parcel$$6.readSerializable();
    tag$$2.overlayAsset4x3 = parcel$$6.readLong();
    tag$$2.externalPartnerName = parcel$$6.readString();
    tag$$2.heroAsset = parcel$$6.readLong();
    return tag$$2;
  }

  /**
   * TagType is a long id followed by its name string.
   */
  private TagType readcom_vessel_chimp_data_api_model_TagType(Parcel parcel$$7) {
    TagType tagType$$1 = new TagType();
    tagType$$1.id = parcel$$7.readLong();
    tagType$$1.name = parcel$$7.readString();
    return tagType$$1;
  }

  /**
   * Block is content, then block, both strings, in the writer's order.
   */
  private Block readcom_vessel_chimp_data_api_model_Block(Parcel parcel$$8) {
    Block block$$2 = new Block();
    block$$2.content = parcel$$8.readString();
    block$$2.block = parcel$$8.readString();
    return block$$2;
  }

  /**
   * Reads an Asset in this order: id, optional duration, height, the Art list, the strings and
   * alignments, the Source list, and averageColor. This mirrors
   * writecom_vessel_chimp_data_api_model_Asset.
   */
  private Asset readcom_vessel_chimp_data_api_model_Asset(Parcel parcel$$9) {
    Asset asset$$2 = new Asset();
    asset$$2.id = parcel$$9.readLong();
    // duration is a boxed Long: marker -1 gives null, and otherwise the long value follows.
    asset$$2.duration = parcel$$9.readInt() < 0 ? null : parcel$$9.readLong();
    asset$$2.height = parcel$$9.readDouble();
    int int$$26 = parcel$$9.readInt();
    List<Art> list$$26;
    if (int$$26 < 0) {
      list$$26 = null;
    } else {
      list$$26 = new ArrayList<Art>();
      for (int int$$27 = 0; int$$27 < int$$26; int$$27++) {
        Art art$$1;
        art$$1 = parcel$$9.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Art(parcel$$9);
        list$$26.add(art$$1);
      }
    }
    asset$$2.arts = list$$26;
    asset$$2.firstFrameUrl = parcel$$9.readString();
    asset$$2.location = parcel$$9.readString();
    asset$$2.width = parcel$$9.readDouble();
    String string$$1;
    string$$1 = parcel$$9.readString();
    // Alignment enums are stored by constant name, and a null string restores a null field.
    // Enum.valueOf throws IllegalArgumentException if the stored name no longer matches a
    // HorizontalAlign constant.
    asset$$2.horizontalAlign = string$$1 == null ? null : Enum.valueOf(com.obvimex.chimp.data.api.model.HorizontalAlign.class, string$$1);
    asset$$2.contentType = parcel$$9.readString();
    String string$$3;
    string$$3 = parcel$$9.readString();
    // Same name-based encoding, here for VerticalAlign.
    asset$$2.verticalAlign = string$$3 == null ? null : Enum.valueOf(com.obvimex.chimp.data.api.model.VerticalAlign.class, string$$3);
    asset$$2.type = parcel$$9.readString();
    int int$$28 = parcel$$9.readInt();
    List<Source> list$$28;
    if (int$$28 < 0) {
      list$$28 = null;
    } else {
      list$$28 = new ArrayList<Source>();
      for (int int$$29 = 0; int$$29 < int$$28; int$$29++) {
        Source source$$1;
        // Each Source element has its own marker, with -1 for a null entry.
        source$$1 = parcel$$9.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Source(parcel$$9);
        list$$28.add(source$$1);
      }
    }
    asset$$2.sources = list$$28;
    asset$$2.averageColor = parcel$$9.readString();
    return asset$$2;
  }

  /**
   * Reads Art in the exact order of writecom_vessel_chimp_data_api_model_Art. cropW comes last,
   * after gradientOpacity, not beside the other crop values.
   */
  private Art readcom_vessel_chimp_data_api_model_Art(Parcel parcel$$10) {
    Art art$$3 = new Art();
    art$$3.id = parcel$$10.readLong();
    art$$3.cropX = parcel$$10.readDouble();
    art$$3.cropY = parcel$$10.readDouble();
    art$$3.cropH = parcel$$10.readDouble();
    art$$3.aspectRatioStr = parcel$$10.readString();
    art$$3.useReflect = parcel$$10.readInt() == 1;
    art$$3.gradientOpacity = parcel$$10.readDouble();
    art$$3.cropW = parcel$$10.readDouble();
    return art$$3;
  }

  /**
   * Reads a Source: id, then height, width and bitrate, each as a marker plus an int, with strings
   * in between.
   */
  private Source readcom_vessel_chimp_data_api_model_Source(Parcel parcel$$11) {
    Source source$$3 = new Source();
    source$$3.id = parcel$$11.readLong();
    // For height, -1 alone gives null, while 1 followed by n gives n.
    source$$3.height = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt();
    source$$3.location = parcel$$11.readString();
    source$$3.width = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt();
    source$$3.name = parcel$$11.readString();
    source$$3.bitrate = parcel$$11.readInt() < 0 ? null : parcel$$11.readInt();
    source$$3.contentType = parcel$$11.readString();
    source$$3.sourceUrl = parcel$$11.readString();
    return source$$3;
  }

  /**
   * Reads an ItemSource. Its item field reuses the full Item reader, so an Item's source can hold
   * an Item with its own source, to whatever depth was written.
   */
  private ItemSource readcom_vessel_chimp_data_api_model_ItemSource(Parcel parcel$$12) {
    ItemSource itemSource$$1 = new ItemSource();
    itemSource$$1.id = parcel$$12.readLong();
    itemSource$$1.item = parcel$$12.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel$$12);
    itemSource$$1.type = parcel$$12.readString();
    return itemSource$$1;
  }

  /**
   * Writes model under a presence marker, then the items list as a count plus per-element markers.
   * The order must match readcom_vessel_chimp_data_api_model_Bucket.
   */
  private void writecom_vessel_chimp_data_api_model_Bucket(Bucket bucket$$3, Parcel parcel$$13, int flags$$1) {
    if (bucket$$3.model == null) {
      parcel$$13.writeInt(-1);
    } else {
      parcel$$13.writeInt(1);
      writecom_vessel_chimp_data_api_model_Item(bucket$$3.model, parcel$$13, flags$$1);
    }
    // A null list is a lone -1 and an empty list a lone 0, so the reader can tell them apart.
    if (bucket$$3.items == null) {
      parcel$$13.writeInt(-1);
    } else {
      // The count comes before the elements so the reader knows how many marker-plus-Item groups
      // to consume.
      parcel$$13.writeInt(bucket$$3.items.size());
      for (Item item$$2 : bucket$$3.items) {
        if (item$$2 == null) {
          parcel$$13.writeInt(-1);
        } else {
          parcel$$13.writeInt(1);
          writecom_vessel_chimp_data_api_model_Item(item$$2, parcel$$13, flags$$1);
        }
      }
    }
  }

  /**
   * Writes every Item field. This sequence is the contract that
   * readcom_vessel_chimp_data_api_model_Item replays, so any change here needs the same change
   * there.
   */
  private void writecom_vessel_chimp_data_api_model_Item(Item item$$5, Parcel parcel$$14, int flags$$2) {
    parcel$$14.writeInt(item$$5.likeCount);
    parcel$$14.writeString(item$$5.state);
    parcel$$14.writeInt(item$$5.isFreeFlag ? 1 : 0);
    if (item$$5.regions == null) {
      parcel$$14.writeInt(-1);
    } else {
      // String lists write the size, then each string directly; writeString handles null strings
      // inside the list.
      parcel$$14.writeInt(item$$5.regions.size());
      for (String string$$4 : item$$5.regions) {
        parcel$$14.writeString(string$$4);
      }
    }
    parcel$$14.writeString(item$$5.type);
    // Boxed Integers get a separate marker, so null stays distinct from every real value,
    // including negative values that would otherwise collide with -1.
    if (item$$5.newVideoCount == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(1);
      parcel$$14.writeInt(item$$5.newVideoCount);
    }
    parcel$$14.writeString(item$$5.externalId);
    // Dates are written with writeSerializable, which accepts null.
    parcel$$14.writeSerializable(item$$5.exclusiveWindowStartAt);
    parcel$$14.writeLong(item$$5.id);
    parcel$$14.writeLong(item$$5.overlayAsset);
    parcel$$14.writeString(item$$5.title);
    parcel$$14.writeLong(item$$5.tileAsset16x9);
    // Long list: the size, then for each element either -1 for null, or 1 followed by the long.
    if (item$$5.tagIds == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(item$$5.tagIds.size());
      for (Long long$$8 : item$$5.tagIds) {
        if (long$$8 == null) {
          parcel$$14.writeInt(-1);
        } else {
          parcel$$14.writeInt(1);
          parcel$$14.writeLong(long$$8);
        }
      }
    }
    if (item$$5.viewStatus == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(1);
      writecom_vessel_chimp_data_api_model_ViewStatus(item$$5.viewStatus, parcel$$14, flags$$2);
    }
    // ancestors is handed to ItemListParcelConverter at exactly this position, and
    // readcom_vessel_chimp_data_api_model_Item calls fromParcel at the matching position.
    new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().toParcel(item$$5.ancestors, parcel$$14);
    parcel$$14.writeSerializable(item$$5.releasedAt);
    parcel$$14.writeSerializable(item$$5.paidWindowEndAt);
    parcel$$14.writeString(item$$5.averageColor);
    if (item$$5.tags == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(item$$5.tags.size());
      for (Tag tag$$6 : item$$5.tags) {
        if (tag$$6 == null) {
          parcel$$14.writeInt(-1);
        } else {
          parcel$$14.writeInt(1);
          // Each non-null Tag is written by the Tag writer, which may in turn write nested Tags
          // and Items.
          writecom_vessel_chimp_data_api_model_Tag(tag$$6, parcel$$14, flags$$2);
        }
      }
    }
    parcel$$14.writeLong(item$$5.squareAsset);
    parcel$$14.writeLong(item$$5.imageAsset);
    if (item$$5.ancestorIds == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(item$$5.ancestorIds.size());
      for (Long long$$10 : item$$5.ancestorIds) {
        if (long$$10 == null) {
          parcel$$14.writeInt(-1);
        } else {
          parcel$$14.writeInt(1);
          parcel$$14.writeLong(long$$10);
        }
      }
    }
    parcel$$14.writeLong(item$$5.tileAsset4x3);
    parcel$$14.writeLong(item$$5.overlayAsset9x16);
    if (item$$5.blockContent == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(item$$5.blockContent.size());
      for (Block block$$4 : item$$5.blockContent) {
        if (block$$4 == null) {
          parcel$$14.writeInt(-1);
        } else {
          parcel$$14.writeInt(1);
          writecom_vessel_chimp_data_api_model_Block(block$$4, parcel$$14, flags$$2);
        }
      }
    }
    parcel$$14.writeSerializable(item$$5.paidWindowStartAt);
    if (item$$5.commentCount == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(1);
      parcel$$14.writeInt(item$$5.commentCount);
    }
    parcel$$14.writeLong(item$$5.overlayAsset3x4);
    if (item$$5.assets == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(item$$5.assets.size());
      for (Asset asset$$4 : item$$5.assets) {
        if (asset$$4 == null) {
          parcel$$14.writeInt(-1);
        } else {
          parcel$$14.writeInt(1);
          writecom_vessel_chimp_data_api_model_Asset(asset$$4, parcel$$14, flags$$2);
        }
      }
    }
    parcel$$14.writeString(item$$5.appClickThroughUrl);
    if (item$$5.source == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(1);
      // Writing the ItemSource re-enters this method for its nested Item.
      writecom_vessel_chimp_data_api_model_ItemSource(item$$5.source, parcel$$14, flags$$2);
    }
    parcel$$14.writeString(item$$5.shortDescription);
    parcel$$14.writeLong(item$$5.tileAsset);
    parcel$$14.writeSerializable(item$$5.exclusiveWindowEndAt);
    parcel$$14.writeLong(item$$5.overlayAsset4x3);
    parcel$$14.writeString(item$$5.externalPartnerName);
    parcel$$14.writeLong(item$$5.heroAsset);
  }

  /**
   * Writes allowAccess as 1 or 0, then token and errorCode.
   */
  private void writecom_vessel_chimp_data_api_model_ViewStatus(ViewStatus viewStatus$$3, Parcel parcel$$15, int flags$$3) {
    parcel$$15.writeInt(viewStatus$$3.allowAccess ? 1 : 0);
    parcel$$15.writeString(viewStatus$$3.token);
    parcel$$15.writeString(viewStatus$$3.errorCode);
  }

  /**
   * Writes a Tag: tagType under a marker first, then the same field sequence as the Item writer.
   * The Tag reader expects exactly this order.
   */
  private void writecom_vessel_chimp_data_api_model_Tag(Tag tag$$9, Parcel parcel$$16, int flags$$4) {
    if (tag$$9.tagType == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(1);
      writecom_vessel_chimp_data_api_model_TagType(tag$$9.tagType, parcel$$16, flags$$4);
    }
    parcel$$16.writeInt(tag$$9.likeCount);
    parcel$$16.writeString(tag$$9.state);
    parcel$$16.writeInt(tag$$9.isFreeFlag ? 1 : 0);
    if (tag$$9.regions == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(tag$$9.regions.size());
      for (String string$$6 : tag$$9.regions) {
        parcel$$16.writeString(string$$6);
      }
    }
    parcel$$16.writeString(tag$$9.type);
    if (tag$$9.newVideoCount == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(1);
      parcel$$16.writeInt(tag$$9.newVideoCount);
    }
    parcel$$16.writeString(tag$$9.externalId);
    parcel$$16.writeSerializable(tag$$9.exclusiveWindowStartAt);
    parcel$$16.writeLong(tag$$9.id);
    parcel$$16.writeLong(tag$$9.overlayAsset);
    parcel$$16.writeString(tag$$9.title);
    parcel$$16.writeLong(tag$$9.tileAsset16x9);
    if (tag$$9.tagIds == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(tag$$9.tagIds.size());
      for (Long long$$12 : tag$$9.tagIds) {
        if (long$$12 == null) {
          parcel$$16.writeInt(-1);
        } else {
          parcel$$16.writeInt(1);
          parcel$$16.writeLong(long$$12);
        }
      }
    }
    if (tag$$9.viewStatus == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(1);
      writecom_vessel_chimp_data_api_model_ViewStatus(tag$$9.viewStatus, parcel$$16, flags$$4);
    }
    new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().toParcel(tag$$9.ancestors, parcel$$16);
    parcel$$16.writeSerializable(tag$$9.releasedAt);
    parcel$$16.writeSerializable(tag$$9.paidWindowEndAt);
    parcel$$16.writeString(tag$$9.averageColor);
    if (tag$$9.tags == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(tag$$9.tags.size());
      for (Tag tag$$11 : tag$$9.tags) {
        if (tag$$11 == null) {
          parcel$$16.writeInt(-1);
        } else {
          parcel$$16.writeInt(1);
          // Recursive call for nested tags; each one is framed by the marker written just before
          // it.
          writecom_vessel_chimp_data_api_model_Tag(tag$$11, parcel$$16, flags$$4);
        }
      }
    }
    parcel$$16.writeLong(tag$$9.squareAsset);
    parcel$$16.writeLong(tag$$9.imageAsset);
    if (tag$$9.ancestorIds == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(tag$$9.ancestorIds.size());
      for (Long long$$14 : tag$$9.ancestorIds) {
        if (long$$14 == null) {
          parcel$$16.writeInt(-1);
        } else {
          parcel$$16.writeInt(1);
          parcel$$16.writeLong(long$$14);
        }
      }
    }
    parcel$$16.writeLong(tag$$9.tileAsset4x3);
    parcel$$16.writeLong(tag$$9.overlayAsset9x16);
    if (tag$$9.blockContent == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(tag$$9.blockContent.size());
      for (Block block$$6 : tag$$9.blockContent) {
        if (block$$6 == null) {
          parcel$$16.writeInt(-1);
        } else {
          parcel$$16.writeInt(1);
          writecom_vessel_chimp_data_api_model_Block(block$$6, parcel$$16, flags$$4);
        }
      }
    }
    parcel$$16.writeSerializable(tag$$9.paidWindowStartAt);
    if (tag$$9.commentCount == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(1);
      parcel$$16.writeInt(tag$$9.commentCount);
    }
    parcel$$16.writeLong(tag$$9.overlayAsset3x4);
    if (tag$$9.assets == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(tag$$9.assets.size());
      for (Asset asset$$6 : tag$$9.assets) {
        if (asset$$6 == null) {
          parcel$$16.writeInt(-1);
        } else {
          parcel$$16.writeInt(1);
          writecom_vessel_chimp_data_api_model_Asset(asset$$6, parcel$$16, flags$$4);
        }
      }
    }
    parcel$$16.writeString(tag$$9.appClickThroughUrl);
    if (tag$$9.source == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(1);
      writecom_vessel_chimp_data_api_model_ItemSource(tag$$9.source, parcel$$16, flags$$4);
    }
    parcel$$16.writeString(tag$$9.shortDescription);
    parcel$$16.writeLong(tag$$9.tileAsset);
    parcel$$16.writeSerializable(tag$$9.exclusiveWindowEndAt);
    parcel$$16.writeLong(tag$$9.overlayAsset4x3);
    parcel$$16.writeString(tag$$9.externalPartnerName);
    parcel$$16.writeLong(tag$$9.heroAsset);
  }

  /**
   * TagType is written as id, then name.
   */
  private void writecom_vessel_chimp_data_api_model_TagType(TagType tagType$$3, Parcel parcel$$17, int flags$$5) {
    parcel$$17.writeLong(tagType$$3.id);
    parcel$$17.writeString(tagType$$3.name);
  }

  /**
   * Block is written as content, then block.
   */
  private void writecom_vessel_chimp_data_api_model_Block(Block block$$8, Parcel parcel$$18, int flags$$6) {
    parcel$$18.writeString(block$$8.content);
    parcel$$18.writeString(block$$8.block);
  }

  /**
   * Writes an Asset in the order readcom_vessel_chimp_data_api_model_Asset reads it.
   */
  private void writecom_vessel_chimp_data_api_model_Asset(Asset asset$$8, Parcel parcel$$19, int flags$$7) {
    parcel$$19.writeLong(asset$$8.id);
    // duration is boxed: -1 for null, otherwise 1 followed by the long.
    if (asset$$8.duration == null) {
      parcel$$19.writeInt(-1);
    } else {
      parcel$$19.writeInt(1);
      parcel$$19.writeLong(asset$$8.duration);
    }
    parcel$$19.writeDouble(asset$$8.height);
    if (asset$$8.arts == null) {
      parcel$$19.writeInt(-1);
    } else {
      parcel$$19.writeInt(asset$$8.arts.size());
      for (Art art$$5 : asset$$8.arts) {
        if (art$$5 == null) {
          parcel$$19.writeInt(-1);
        } else {
          parcel$$19.writeInt(1);
          writecom_vessel_chimp_data_api_model_Art(art$$5, parcel$$19, flags$$7);
        }
      }
    }
    parcel$$19.writeString(asset$$8.firstFrameUrl);
    parcel$$19.writeString(asset$$8.location);
    parcel$$19.writeDouble(asset$$8.width);
    // Enums are written as their constant name, or null. Renaming a constant makes names written
    // earlier fail Enum.valueOf on read.
    parcel$$19.writeString(asset$$8.horizontalAlign == null ? null : asset$$8.horizontalAlign.name());
    parcel$$19.writeString(asset$$8.contentType);
    parcel$$19.writeString(asset$$8.verticalAlign == null ? null : asset$$8.verticalAlign.name());
    parcel$$19.writeString(asset$$8.type);
    if (asset$$8.sources == null) {
      parcel$$19.writeInt(-1);
    } else {
      parcel$$19.writeInt(asset$$8.sources.size());
      for (Source source$$6 : asset$$8.sources) {
        if (source$$6 == null) {
          parcel$$19.writeInt(-1);
        } else {
          parcel$$19.writeInt(1);
          writecom_vessel_chimp_data_api_model_Source(source$$6, parcel$$19, flags$$7);
        }
      }
    }
    parcel$$19.writeString(asset$$8.averageColor);
  }

  /**
   * Art fields go in a fixed order with cropW last, after gradientOpacity, and the reader relies
   * on that order.
   */
  private void writecom_vessel_chimp_data_api_model_Art(Art art$$7, Parcel parcel$$20, int flags$$8) {
    parcel$$20.writeLong(art$$7.id);
    parcel$$20.writeDouble(art$$7.cropX);
    parcel$$20.writeDouble(art$$7.cropY);
    parcel$$20.writeDouble(art$$7.cropH);
    parcel$$20.writeString(art$$7.aspectRatioStr);
    parcel$$20.writeInt(art$$7.useReflect ? 1 : 0);
    parcel$$20.writeDouble(art$$7.gradientOpacity);
    parcel$$20.writeDouble(art$$7.cropW);
  }

  /**
   * Writes a Source. height, width and bitrate are each framed by a -1 or 1 marker because they
   * are boxed Integers.
   */
  private void writecom_vessel_chimp_data_api_model_Source(Source source$$8, Parcel parcel$$21, int flags$$9) {
    parcel$$21.writeLong(source$$8.id);
    if (source$$8.height == null) {
      parcel$$21.writeInt(-1);
    } else {
      parcel$$21.writeInt(1);
      parcel$$21.writeInt(source$$8.height);
    }
    parcel$$21.writeString(source$$8.location);
    if (source$$8.width == null) {
      parcel$$21.writeInt(-1);
    } else {
      parcel$$21.writeInt(1);
      parcel$$21.writeInt(source$$8.width);
    }
    parcel$$21.writeString(source$$8.name);
    if (source$$8.bitrate == null) {
      parcel$$21.writeInt(-1);
    } else {
      parcel$$21.writeInt(1);
      parcel$$21.writeInt(source$$8.bitrate);
    }
    parcel$$21.writeString(source$$8.contentType);
    parcel$$21.writeString(source$$8.sourceUrl);
  }

  /**
   * Writes an ItemSource: id, the nested Item under a marker, then type.
   */
  private void writecom_vessel_chimp_data_api_model_ItemSource(ItemSource itemSource$$3, Parcel parcel$$22, int flags$$10) {
    parcel$$22.writeLong(itemSource$$3.id);
    if (itemSource$$3.item == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(1);
      writecom_vessel_chimp_data_api_model_Item(itemSource$$3.item, parcel$$22, flags$$10);
    }
    parcel$$22.writeString(itemSource$$3.type);
  }

  /**
   * Returning 0 declares no special contents, such as file descriptors, in the flattened data.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parceler's ParcelWrapper accessor, returning the wrapped Bucket, which may be null.
   */
  @Override
  public Bucket getParcel() {
    return bucket$$0;
  }

  /**
   * Android looks up this public static CREATOR field to unmarshal Bucket$$Parcelable instances,
   * and it delegates to the Parcel constructor.
   */
  public static final Bucket$$Parcelable$Creator$$4 CREATOR = new Bucket$$Parcelable$Creator$$4();
}
