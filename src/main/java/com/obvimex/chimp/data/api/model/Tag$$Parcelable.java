/*
 * Converts a Tag, together with everything it reaches, to and from an Android Parcel: its type,
 * view status, blocks, assets with their arts and sources, child tags and source item. Writing
 * enters through writeToParcel and descends through one private write helper per model type.
 * Reading enters through the Parcel constructor and runs a matching read helper per type, which
 * consumes values in exactly the order they were written. The stream holds only raw values,
 * markers and counts, with no field names or type tags, so a read helper and its write helper must
 * always be changed together. CREATOR passes incoming parcels to the constructor, and getParcel
 * hands back the wrapped Tag.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

// Parcelable wrapper that writes and reads a Tag field by field; nullable values are
// preceded by a marker int (-1 for null), lists by their size (-1 for null).
public class Tag$$Parcelable
implements Parcelable, ParcelWrapper<Tag>
{

  /**
   * Android looks up a public static field named CREATOR to rebuild this wrapper; the creator
   * simply calls the Parcel constructor below.
   */
  public final static Tag$$Parcelable$Creator$$23 CREATOR = new Tag$$Parcelable$Creator$$23();
  /**
   * The wrapped value; null is allowed and round-trips as null through the -1 marker.
   */
  private Tag tag;

/**
 * Reads back what writeToParcel produced, so the parcel's position must be at the start of this
 * wrapper's data; the leading int decides whether a Tag follows at all.
 */
public Tag$$Parcelable(Parcel parcel) {
      tag = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel);
  }

/**
 * Holds the given Tag by reference for a later writeToParcel, so changes made to it before writing
 * appear in the parcel.
 */
public Tag$$Parcelable(Tag tag) {
      this.tag = tag;
  }

/**
 * Writes the presence marker and then the whole Tag graph; the flags are passed down to every
 * helper unchanged.
 */
@Override
  public void writeToParcel(Parcel parcel, int flags) {
          if (tag == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(1);
              writecom_vessel_chimp_data_api_model_Tag(tag, parcel, flags);
          }
      }

  /**
   * Rebuilds a Tag field by field in the order the Tag write helper emits them, after the caller
   * has consumed a presence marker other than -1. A negative list count yields null while zero
   * yields an empty list, so null and empty stay distinct. Every list comes back as an ArrayList,
   * whatever list class was written.
   */
  private Tag readcom_vessel_chimp_data_api_model_Tag(Parcel parcel) {
      Tag tag;
      tag = new Tag();
      // tagType leads the Tag layout and is the only field the Item layout lacks; everything after
      // it matches the Item reader value for value.
      tag.tagType = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_TagType(parcel);
      // likeCount is a primitive int, so it is read directly with no marker.
      tag.likeCount = parcel.readInt();
      tag.state = parcel.readString();
      // Booleans travel as the ints 1 or 0, and only 1 reads back as true.
      tag.isFreeFlag = parcel.readInt() == 1;
      ArrayList<String> regions;
      // String elements need no per-element marker because Parcel's string encoding already
      // records null: regions of ["US", null] are stored as 2, "US", null.
      int regionCount = parcel.readInt();
      if (regionCount < 0) {
          regions = null;
      } else {
          regions = new ArrayList<String>();
          int regionIndex = 0;
          while (regionIndex < regionCount) {
              regions.add(parcel.readString());
              regionIndex++;
          }
      }
      tag.regions = regions;
      tag.type = parcel.readString();
      Integer newVideoCount;
      // A boxed Integer costs one int when null and two when present, so 7 is stored as 1 then 7.
      // Any negative marker means null, and the writer only emits -1 or 1.
      if (parcel.readInt() < 0) {
          newVideoCount = null;
      } else {
          newVideoCount = parcel.readInt();
      }
      tag.newVideoCount = newVideoCount;
      tag.externalId = parcel.readString();
      // Dates go through Parcel's serializable encoding, which records null by itself, so no
      // marker precedes them.
      tag.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
      tag.id = parcel.readLong();
      tag.overlayAsset = parcel.readLong();
      tag.title = parcel.readString();
      tag.tileAsset16x9 = parcel.readLong();
      ArrayList<Long> tagIds;
      // Each Long element has its own marker: tagIds of [5, null] are stored as 2, 1, 5, -1 and
      // read back with the null kept in its slot.
      int tagIdCount = parcel.readInt();
      if (tagIdCount < 0) {
          tagIds = null;
      } else {
          tagIds = new ArrayList<Long>();
          int tagIdIndex = 0;
          while (tagIdIndex < tagIdCount) {
              Long tagId = null;
              if (parcel.readInt() >= 0) {
                  tagId = parcel.readLong();
              }
              tagIds.add(tagId);
              tagIdIndex++;
          }
      }
      tag.tagIds = tagIds;
      // viewStatus is optional; when present it is three values: allowAccess as an int, then two
      // strings.
      tag.viewStatus = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
      // The ancestors list is encoded by ItemListParcelConverter. Its fromParcel must consume
      // exactly what its toParcel wrote, or every field after this one is read from the wrong
      // position.
      tag.ancestors = new ItemListParcelConverter().fromParcel(parcel);
      tag.releasedAt = ((Date) parcel.readSerializable());
      tag.paidWindowEndAt = ((Date) parcel.readSerializable());
      tag.averageColor = parcel.readString();
      ArrayList<Tag> tags;
      // Child tags recurse into this method, so each nested tag is decoded with its full layout,
      // including its own children, before the parent's squareAsset is read.
      int tagCount = parcel.readInt();
      if (tagCount < 0) {
          tags = null;
      } else {
          tags = new ArrayList<Tag>();
          int tagIndex = 0;
          while (tagIndex < tagCount) {
              Tag childTag = null;
              // This != -1 test and the >= 0 tests on Long elements agree with the == -1 tests
              // elsewhere, because the writer only ever emits -1 or 1.
              if (parcel.readInt() != -1) {
                  childTag = readcom_vessel_chimp_data_api_model_Tag(parcel);
              }
              tags.add(childTag);
              tagIndex++;
          }
      }
      tag.tags = tags;
      // squareAsset and imageAsset are primitive longs, written and read without any marker.
      tag.squareAsset = parcel.readLong();
      tag.imageAsset = parcel.readLong();
      ArrayList<Long> ancestorIds;
      int ancestorIdCount = parcel.readInt();
      if (ancestorIdCount < 0) {
          ancestorIds = null;
      } else {
          ancestorIds = new ArrayList<Long>();
          int ancestorIdIndex = 0;
          while (ancestorIdIndex < ancestorIdCount) {
              Long ancestorId = null;
              if (parcel.readInt() >= 0) {
                  ancestorId = parcel.readLong();
              }
              ancestorIds.add(ancestorId);
              ancestorIdIndex++;
          }
      }
      tag.ancestorIds = ancestorIds;
      tag.tileAsset4x3 = parcel.readLong();
      tag.overlayAsset9x16 = parcel.readLong();
      ArrayList<Block> blocks;
      int blockCount = parcel.readInt();
      if (blockCount < 0) {
          blocks = null;
      } else {
          blocks = new ArrayList<Block>();
          int blockIndex = 0;
          while (blockIndex < blockCount) {
              Block block;
              // A null Block is kept as a null entry, so the list keeps the same size and
              // positions it had when written.
              block = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel);
              blocks.add(block);
              blockIndex++;
          }
      }
      tag.blockContent = blocks;
      tag.paidWindowStartAt = ((Date) parcel.readSerializable());
      // Java evaluates the operands left to right. The first readInt is the marker, and the
      // second, taken only when the marker is not negative, is the count; a null count consumes a
      // single int.
      tag.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
      tag.overlayAsset3x4 = parcel.readLong();
      ArrayList<Asset> assets;
      int assetCount = parcel.readInt();
      if (assetCount < 0) {
          assets = null;
      } else {
          assets = new ArrayList<Asset>();
          int assetIndex = 0;
          while (assetIndex < assetCount) {
              // Each Asset decodes its nested arts and sources completely before the next
              // element's marker is read.
              assets.add((parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Asset(parcel));
              assetIndex++;
          }
      }
      tag.assets = assets;
      tag.appClickThroughUrl = parcel.readString();
      // ItemSource holds an Item that may carry its own tags, so reading can re-enter the Tag
      // reader several levels below this one.
      tag.source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
      tag.shortDescription = parcel.readString();
      tag.tileAsset = parcel.readLong();
      tag.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
      tag.overlayAsset4x3 = parcel.readLong();
      tag.externalPartnerName = parcel.readString();
      tag.heroAsset = parcel.readLong();
      return tag;
  }

  /**
   * Reads id then name, matching the TagType write helper; reached only after the caller saw a
   * marker other than -1.
   */
  private TagType readcom_vessel_chimp_data_api_model_TagType(Parcel parcel) {
      TagType tagType;
      tagType = new TagType();
      tagType.id = parcel.readLong();
      tagType.name = parcel.readString();
      return tagType;
  }

  /**
   * allowAccess is true only for a stored 1; token and errorCode may be null through Parcel's
   * string encoding.
   */
  private ViewStatus readcom_vessel_chimp_data_api_model_ViewStatus(Parcel parcel) {
      ViewStatus viewStatus;
      viewStatus = new ViewStatus();
      viewStatus.allowAccess = parcel.readInt() == 1;
      viewStatus.token = parcel.readString();
      viewStatus.errorCode = parcel.readString();
      return viewStatus;
  }

  /**
   * Reads content then block, the same order the Block write helper uses.
   */
  private Block readcom_vessel_chimp_data_api_model_Block(Parcel parcel) {
      Block block;
      block = new Block();
      block.content = parcel.readString();
      block.block = parcel.readString();
      return block;
  }

  /**
   * Rebuilds an Asset. duration is a boxed Long behind a marker, while height and width are plain
   * doubles with no null form.
   */
  private Asset readcom_vessel_chimp_data_api_model_Asset(Parcel parcel) {
      Asset asset;
      asset = new Asset();
      asset.id = parcel.readLong();
      Long duration;
      if (parcel.readInt() < 0) {
          duration = null;
      } else {
          duration = parcel.readLong();
      }
      asset.duration = duration;
      asset.height = parcel.readDouble();
      ArrayList<Art> arts;
      int artCount = parcel.readInt();
      if (artCount < 0) {
          arts = null;
      } else {
          arts = new ArrayList<Art>();
          int artIndex = 0;
          while (artIndex < artCount) {
              Art art;
              // Arts and sources inside an Asset use the same count-then-marker scheme as the Tag
              // lists, with -1 marking a null element.
              art = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Art(parcel);
              arts.add(art);
              artIndex++;
          }
      }
      asset.arts = arts;
      asset.firstFrameUrl = parcel.readString();
      asset.location = parcel.readString();
      asset.width = parcel.readDouble();
      String horizontalAlignName = parcel.readString();
      // Enums travel by constant name. A null name restores null, and a name that matches no
      // constant makes Enum.valueOf throw IllegalArgumentException, which aborts the whole read.
      asset.horizontalAlign = ((horizontalAlignName == null) ? null : ((HorizontalAlign) Enum.valueOf(HorizontalAlign.class, horizontalAlignName)));
      asset.contentType = parcel.readString();
      String verticalAlignName = parcel.readString();
      asset.verticalAlign = ((verticalAlignName == null) ? null : ((VerticalAlign) Enum.valueOf(VerticalAlign.class, verticalAlignName)));
      asset.type = parcel.readString();
      ArrayList<Source> sources;
      int sourceCount = parcel.readInt();
      if (sourceCount < 0) {
          sources = null;
      } else {
          sources = new ArrayList<Source>();
          int sourceIndex = 0;
          while (sourceIndex < sourceCount) {
              Source source;
              source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Source(parcel);
              sources.add(source);
              sourceIndex++;
          }
      }
      asset.sources = sources;
      asset.averageColor = parcel.readString();
      return asset;
  }

  /**
   * Reads eight values in writer order. cropW comes last, after gradientOpacity, not beside the
   * other crop values, so reordering either side would mix them up.
   */
  private Art readcom_vessel_chimp_data_api_model_Art(Parcel parcel) {
      Art art;
      art = new Art();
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
   * With height, width and bitrate all set, a Source is stored as id, 1, height, location, 1,
   * width, name, 1, bitrate, contentType, sourceUrl; each null number shrinks to a lone -1.
   */
  private Source readcom_vessel_chimp_data_api_model_Source(Parcel parcel) {
      Source source;
      source = new Source();
      source.id = parcel.readLong();
      Integer height;
      if (parcel.readInt() < 0) {
          height = null;
      } else {
          height = parcel.readInt();
      }
      source.height = height;
      source.location = parcel.readString();
      Integer width;
      if (parcel.readInt() < 0) {
          width = null;
      } else {
          width = parcel.readInt();
      }
      source.width = width;
      source.name = parcel.readString();
      Integer bitrate;
      if (parcel.readInt() < 0) {
          bitrate = null;
      } else {
          bitrate = parcel.readInt();
      }
      source.bitrate = bitrate;
      source.contentType = parcel.readString();
      source.sourceUrl = parcel.readString();
      return source;
  }

  /**
   * Reads id, then an optional Item behind a marker, then type, matching the ItemSource write
   * helper.
   */
  private ItemSource readcom_vessel_chimp_data_api_model_ItemSource(Parcel parcel) {
      ItemSource itemSource;
      itemSource = new ItemSource();
      itemSource.id = parcel.readLong();
      itemSource.item = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel);
      itemSource.type = parcel.readString();
      return itemSource;
  }

  /**
   * Mirrors the Tag reader without the leading tagType and always constructs a plain Item. The
   * ItemSource write helper writes its item with the Item layout, so an item that was a Tag when
   * written comes back as an Item without its tagType.
   */
  private Item readcom_vessel_chimp_data_api_model_Item(Parcel parcel) {
      ItemSource source;
      Item item;
      item = new Item();
      item.likeCount = parcel.readInt();
      item.state = parcel.readString();
      item.isFreeFlag = parcel.readInt() == 1;
      ArrayList<String> regions;
      int regionCount = parcel.readInt();
      if (regionCount < 0) {
          regions = null;
      } else {
          regions = new ArrayList<String>();
          int regionIndex = 0;
          while (regionIndex < regionCount) {
              regions.add(parcel.readString());
              regionIndex++;
          }
      }
      item.regions = regions;
      item.type = parcel.readString();
      Integer newVideoCount;
      if (parcel.readInt() < 0) {
          newVideoCount = null;
      } else {
          newVideoCount = parcel.readInt();
      }
      item.newVideoCount = newVideoCount;
      item.externalId = parcel.readString();
      item.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
      item.id = parcel.readLong();
      item.overlayAsset = parcel.readLong();
      item.title = parcel.readString();
      item.tileAsset16x9 = parcel.readLong();
      ArrayList<Long> tagIds;
      int tagIdCount = parcel.readInt();
      if (tagIdCount < 0) {
          tagIds = null;
      } else {
          tagIds = new ArrayList<Long>();
          int tagIdIndex = 0;
          while (tagIdIndex < tagIdCount) {
              Long tagId = null;
              if (parcel.readInt() >= 0) {
                  tagId = parcel.readLong();
              }
              tagIds.add(tagId);
              tagIdIndex++;
          }
      }
      item.tagIds = tagIds;
      item.viewStatus = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
      item.ancestors = new ItemListParcelConverter().fromParcel(parcel);
      item.releasedAt = ((Date) parcel.readSerializable());
      item.paidWindowEndAt = ((Date) parcel.readSerializable());
      item.averageColor = parcel.readString();
      ArrayList<Tag> tags;
      int tagCount = parcel.readInt();
      if (tagCount < 0) {
          tags = null;
      } else {
          tags = new ArrayList<Tag>();
          int tagIndex = 0;
          while (tagIndex < tagCount) {
              Tag tag = null;
              if (parcel.readInt() != -1) {
                  // Tags inside an Item use the full Tag layout, so this calls back into the Tag
                  // reader.
                  tag = readcom_vessel_chimp_data_api_model_Tag(parcel);
              }
              tags.add(tag);
              tagIndex++;
          }
      }
      item.tags = tags;
      item.squareAsset = parcel.readLong();
      item.imageAsset = parcel.readLong();
      ArrayList<Long> ancestorIds;
      int ancestorIdCount = parcel.readInt();
      if (ancestorIdCount < 0) {
          ancestorIds = null;
      } else {
          ancestorIds = new ArrayList<Long>();
          int ancestorIdIndex = 0;
          while (ancestorIdIndex < ancestorIdCount) {
              Long ancestorId = null;
              if (parcel.readInt() >= 0) {
                  ancestorId = parcel.readLong();
              }
              ancestorIds.add(ancestorId);
              ancestorIdIndex++;
          }
      }
      item.ancestorIds = ancestorIds;
      item.tileAsset4x3 = parcel.readLong();
      item.overlayAsset9x16 = parcel.readLong();
      ArrayList<Block> blocks;
      int blockCount = parcel.readInt();
      if (blockCount < 0) {
          blocks = null;
      } else {
          blocks = new ArrayList<Block>();
          int blockIndex = 0;
          while (blockIndex < blockCount) {
              Block block;
              block = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel);
              blocks.add(block);
              blockIndex++;
          }
      }
      item.blockContent = blocks;
      item.paidWindowStartAt = ((Date) parcel.readSerializable());
      // Same two-read pattern as the Tag reader: the marker comes first, and the count is read
      // only when the marker is not negative.
      item.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
      item.overlayAsset3x4 = parcel.readLong();
      ArrayList<Asset> assets;
      int assetCount = parcel.readInt();
      if (assetCount < 0) {
          assets = null;
      } else {
          assets = new ArrayList<Asset>();
          int assetIndex = 0;
          while (assetIndex < assetCount) {
              assets.add((parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Asset(parcel));
              assetIndex++;
          }
      }
      item.assets = assets;
      item.appClickThroughUrl = parcel.readString();
      // An Item's own source is read through the ItemSource reader, which can nest another Item in
      // turn.
      source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
      item.source = source;
      item.shortDescription = parcel.readString();
      item.tileAsset = parcel.readLong();
      item.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
      item.overlayAsset4x3 = parcel.readLong();
      item.externalPartnerName = parcel.readString();
      item.heroAsset = parcel.readLong();
      return item;
  }

  /**
   * Emits a Tag's fields in the fixed order the Tag reader expects. Nullable objects and boxed
   * numbers get a marker of -1 or 1 before the value, and lists get their size, or -1 for null.
   * References are followed without tracking identity, so an object reached twice is written twice
   * and read back as two separate copies.
   */
  private void writecom_vessel_chimp_data_api_model_Tag(Tag tag, Parcel parcel, int flags) {
          if (tag.tagType == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(1);
              writecom_vessel_chimp_data_api_model_TagType(tag.tagType, parcel, flags);
          }
          parcel.writeInt(tag.likeCount);
          parcel.writeString(tag.state);
          parcel.writeInt(tag.isFreeFlag ? 1 : 0);
          // The size written first must equal the number of strings that follow, which holds
          // because the loop writes every element.
          if (tag.regions == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(tag.regions.size());
              // The raw iterator casts each element, so an element of the wrong type throws
              // ClassCastException part way through the write.
              Iterator regionIterator = tag.regions.iterator();
              while (regionIterator.hasNext()) {
                  String region = ((String) regionIterator.next());
                  parcel.writeString(region);
              }
          }
          parcel.writeString(tag.type);
          // The marker is written before the value so the reader can decide, from one int, whether
          // a second int follows.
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
              Iterator tagIdIterator = tag.tagIds.iterator();
              while (tagIdIterator.hasNext()) {
                  Long tagId = ((Long) tagIdIterator.next());
                  if (tagId == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      parcel.writeLong(tagId);
                  }
              }
          }
          if (tag.viewStatus == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(1);
              writecom_vessel_chimp_data_api_model_ViewStatus(tag.viewStatus, parcel, flags);
          }
          // Delegates the ancestors list to ItemListParcelConverter, and the reader relies on that
          // converter consuming exactly what it writes here.
          new ItemListParcelConverter().toParcel(tag.ancestors, parcel);
          parcel.writeSerializable(tag.releasedAt);
          parcel.writeSerializable(tag.paidWindowEndAt);
          parcel.writeString(tag.averageColor);
          // Children are written with this same method, depth first, so a child's whole subtree
          // precedes the next child's marker; a null child becomes a lone -1.
          if (tag.tags == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(tag.tags.size());
              Iterator tagIterator = tag.tags.iterator();
              while (tagIterator.hasNext()) {
                  Tag childTag = ((Tag) tagIterator.next());
                  if (childTag == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      writecom_vessel_chimp_data_api_model_Tag(childTag, parcel, flags);
                  }
              }
          }
          parcel.writeLong(tag.squareAsset);
          parcel.writeLong(tag.imageAsset);
          if (tag.ancestorIds == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(tag.ancestorIds.size());
              Iterator ancestorIdIterator = tag.ancestorIds.iterator();
              while (ancestorIdIterator.hasNext()) {
                  Long ancestorId = ((Long) ancestorIdIterator.next());
                  if (ancestorId == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      parcel.writeLong(ancestorId);
                  }
              }
          }
          parcel.writeLong(tag.tileAsset4x3);
          parcel.writeLong(tag.overlayAsset9x16);
          if (tag.blockContent == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(tag.blockContent.size());
              Iterator blockIterator = tag.blockContent.iterator();
              while (blockIterator.hasNext()) {
                  Block block = ((Block) blockIterator.next());
                  if (block == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      writecom_vessel_chimp_data_api_model_Block(block, parcel, flags);
                  }
              }
          }
          parcel.writeSerializable(tag.paidWindowStartAt);
          // commentCount is a boxed Integer, so it gets the -1 or 1 marker that the reader's
          // two-read expression relies on.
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
              Iterator assetIterator = tag.assets.iterator();
              while (assetIterator.hasNext()) {
                  Asset asset = ((Asset) assetIterator.next());
                  if (asset == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      writecom_vessel_chimp_data_api_model_Asset(asset, parcel, flags);
                  }
              }
          }
          parcel.writeString(tag.appClickThroughUrl);
          // The source is written with the ItemSource helper, which stores its nested item with
          // the Item layout.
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
          // heroAsset closes the Tag layout; a new field must be added at the same point in both
          // this helper and the Tag reader.
          parcel.writeLong(tag.heroAsset);
      }

  /**
   * Writes id then name. The caller has already written the 1 marker, so tagType is never null
   * here.
   */
  private void writecom_vessel_chimp_data_api_model_TagType(TagType tagType, Parcel parcel, int flags) {
          parcel.writeLong(tagType.id);
          parcel.writeString(tagType.name);
      }

  /**
   * allowAccess becomes 1 or 0, followed by the two strings.
   */
  private void writecom_vessel_chimp_data_api_model_ViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
          parcel.writeInt(viewStatus.allowAccess ? 1 : 0);
          parcel.writeString(viewStatus.token);
          parcel.writeString(viewStatus.errorCode);
      }

  private void writecom_vessel_chimp_data_api_model_Block(Block block, Parcel parcel, int flags) {
          parcel.writeString(block.content);
          parcel.writeString(block.block);
      }

  /**
   * Writes an Asset in the order the Asset reader expects: id, marked duration, height, arts, two
   * strings, width, horizontal alignment, content type, vertical alignment, type, sources,
   * averageColor.
   */
  private void writecom_vessel_chimp_data_api_model_Asset(Asset asset, Parcel parcel, int flags) {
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
              Iterator artIterator = asset.arts.iterator();
              while (artIterator.hasNext()) {
                  Art art = ((Art) artIterator.next());
                  if (art == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      writecom_vessel_chimp_data_api_model_Art(art, parcel, flags);
                  }
              }
          }
          parcel.writeString(asset.firstFrameUrl);
          parcel.writeString(asset.location);
          parcel.writeDouble(asset.width);
          HorizontalAlign horizontalAlign = asset.horizontalAlign;
          String horizontalAlignName;
          // Storing the constant's name rather than its ordinal means that reordering enum
          // constants does not change what is read back; only renaming does.
          if (horizontalAlign == null) {
              horizontalAlignName = null;
          } else {
              horizontalAlignName = horizontalAlign.name();
          }
          parcel.writeString(horizontalAlignName);
          parcel.writeString(asset.contentType);
          VerticalAlign verticalAlign = asset.verticalAlign;
          String verticalAlignName;
          if (verticalAlign == null) {
              verticalAlignName = null;
          } else {
              verticalAlignName = verticalAlign.name();
          }
          parcel.writeString(verticalAlignName);
          parcel.writeString(asset.type);
          if (asset.sources == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(asset.sources.size());
              Iterator sourceIterator = asset.sources.iterator();
              while (sourceIterator.hasNext()) {
                  Source source = ((Source) sourceIterator.next());
                  if (source == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      writecom_vessel_chimp_data_api_model_Source(source, parcel, flags);
                  }
              }
          }
          parcel.writeString(asset.averageColor);
      }

  /**
   * Doubles are primitives and need no marker; useReflect becomes 1 or 0.
   */
  private void writecom_vessel_chimp_data_api_model_Art(Art art, Parcel parcel, int flags) {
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
   * Each boxed Integer gets its own marker, so any mix of null height, width and bitrate
   * round-trips.
   */
  private void writecom_vessel_chimp_data_api_model_Source(Source source, Parcel parcel, int flags) {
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
   * Writes id, the marked item, then type. The item goes through the Item helper even when it is a
   * Tag, so a nested tagType is not stored.
   */
  private void writecom_vessel_chimp_data_api_model_ItemSource(ItemSource itemSource, Parcel parcel, int flags) {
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
   * Same sequence as the Tag write helper without tagType, which keeps it in step with the Item
   * reader.
   */
  private void writecom_vessel_chimp_data_api_model_Item(Item item, Parcel parcel, int flags) {
          parcel.writeInt(item.likeCount);
          parcel.writeString(item.state);
          parcel.writeInt(item.isFreeFlag ? 1 : 0);
          if (item.regions == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(item.regions.size());
              Iterator regionIterator = item.regions.iterator();
              while (regionIterator.hasNext()) {
                  String region = ((String) regionIterator.next());
                  parcel.writeString(region);
              }
          }
          parcel.writeString(item.type);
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
              Iterator tagIdIterator = item.tagIds.iterator();
              while (tagIdIterator.hasNext()) {
                  Long tagId = ((Long) tagIdIterator.next());
                  if (tagId == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      parcel.writeLong(tagId);
                  }
              }
          }
          if (item.viewStatus == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(1);
              writecom_vessel_chimp_data_api_model_ViewStatus(item.viewStatus, parcel, flags);
          }
          // The converter writes ancestors at the same position where the Item reader calls
          // fromParcel.
          new ItemListParcelConverter().toParcel(item.ancestors, parcel);
          parcel.writeSerializable(item.releasedAt);
          parcel.writeSerializable(item.paidWindowEndAt);
          parcel.writeString(item.averageColor);
          if (item.tags == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(item.tags.size());
              Iterator tagIterator = item.tags.iterator();
              while (tagIterator.hasNext()) {
                  Tag tag = ((Tag) tagIterator.next());
                  if (tag == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      // Tags inside an Item are written with the full Tag layout, including
                      // tagType.
                      writecom_vessel_chimp_data_api_model_Tag(tag, parcel, flags);
                  }
              }
          }
          parcel.writeLong(item.squareAsset);
          parcel.writeLong(item.imageAsset);
          if (item.ancestorIds == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(item.ancestorIds.size());
              Iterator ancestorIdIterator = item.ancestorIds.iterator();
              while (ancestorIdIterator.hasNext()) {
                  Long ancestorId = ((Long) ancestorIdIterator.next());
                  if (ancestorId == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      parcel.writeLong(ancestorId);
                  }
              }
          }
          parcel.writeLong(item.tileAsset4x3);
          parcel.writeLong(item.overlayAsset9x16);
          if (item.blockContent == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(item.blockContent.size());
              Iterator blockIterator = item.blockContent.iterator();
              while (blockIterator.hasNext()) {
                  Block block = ((Block) blockIterator.next());
                  if (block == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      writecom_vessel_chimp_data_api_model_Block(block, parcel, flags);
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
              Iterator assetIterator = item.assets.iterator();
              while (assetIterator.hasNext()) {
                  Asset asset = ((Asset) assetIterator.next());
                  if (asset == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      writecom_vessel_chimp_data_api_model_Asset(asset, parcel, flags);
                  }
              }
          }
          parcel.writeString(item.appClickThroughUrl);
          if (item.source == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(1);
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
 * 0 states the parcel holds no file descriptors; only primitives, strings and serialized Dates are
 * written.
 */
@Override
  public int describeContents() {
      return 0;
  }

/**
 * Returns the wrapped Tag: the given one when built from a Tag, or the rebuilt copy, possibly
 * null, when built from a parcel.
 */
@Override
  public Tag getParcel() {
      return tag;
  }

}
