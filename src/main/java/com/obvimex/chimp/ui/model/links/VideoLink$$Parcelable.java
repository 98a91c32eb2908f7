/*
 * Converts a VideoLink and the whole object graph it references to and from an Android Parcel.
 * writeToParcel hands the link to writeVideoLink, which descends through one private write helper
 * per model type. The Parcel constructor walks the same path through the matching read helpers. A
 * Parcel carries no field names, so each read helper must consume exactly the values its write
 * twin produced, in the same order and with the same widths. One misaligned read shifts every
 * value after it. The wrapped link is exposed through ParcelWrapper.getParcel, and
 * VideoLinkParcelableCreator is the entry point Android uses to rebuild the wrapper.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.Art;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Block;
import com.obvimex.chimp.data.api.model.HorizontalAlign;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.ItemSource;
import com.obvimex.chimp.data.api.model.Source;
import com.obvimex.chimp.data.api.model.Tag;
import com.obvimex.chimp.data.api.model.TagType;
import com.obvimex.chimp.data.api.model.VerticalAlign;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.ViewStatus;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;

// Nullable values and lists are preceded by an int: -1 (or any negative count) marks null.
public class VideoLink$$Parcelable implements Parcelable, ParcelWrapper<VideoLink> {

  /**
   * The wrapped link. It may be null, in which case writeToParcel emits only the outer presence
   * marker and nothing else.
   */
  private VideoLink videoLink;
  /**
   * Android finds this public static CREATOR field by reflection when it unparcels the wrapper, so
   * its name and modifiers must stay exactly as they are.
   */
  public static final VideoLinkParcelableCreator CREATOR = new VideoLinkParcelableCreator();

  /**
   * Rebuilds the link from a parcel positioned where writeToParcel started writing. The first int
   * is the outer presence marker, and readVideoLink runs only when that marker is not -1.
   */
  public VideoLink$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      videoLink = null;
    } else {
      videoLink = readVideoLink(parcel);
    }
  }

  /**
   * Keeps the given reference rather than copying it, so any change made to the link before
   * writeToParcel runs is what ends up in the parcel.
   */
  public VideoLink$$Parcelable(VideoLink link) {
    videoLink = link;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This outer marker lets a null link round-trip: the constructor reads -1 and leaves videoLink
    // null without touching the rest of the parcel.
    if (videoLink == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeVideoLink(videoLink, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcel holds no file descriptors needing special handling.
    return 0;
  }

  /**
   * Returns the wrapped link. This is null whenever a null link was wrapped or a -1 outer marker
   * was read.
   */
  @Override
  public VideoLink getParcel() {
    return videoLink;
  }

  /**
   * Reads a WatchSection in the order writeWatchSection emits it: two boolean ints, an optional
   * query, then the title string. The section's own presence marker has already been consumed by
   * readVideoLink.
   */
  private WatchSection readWatchSection(Parcel parcel) {
    WatchSection section = new WatchSection();
    // Booleans travel as ints, and only 1 reads back as true. The writer's 0, and any other value,
    // give false.
    section.filterWatched = (parcel.readInt() == 1);
    section.includeAncestors = (parcel.readInt() == 1);
    // The query has its own presence marker, nested inside the section record. It is separate from
    // the marker that preceded the section in the list.
    if (parcel.readInt() == -1) {
      section.query = null;
    } else {
      section.query = readGenericQuery(parcel);
    }
    section.title = parcel.readString();
    return section;
  }

  /**
   * Reads the requireUser flag, the path string and the params map, in the order writeGenericQuery
   * wrote them.
   */
  private GenericQuery readGenericQuery(Parcel parcel) {
    GenericQuery query = new GenericQuery();
    query.requireUser = (parcel.readInt() == 1);
    query.path = parcel.readString();
      final Map<String, String> params;
      // Map layout is a size followed by that many key/value string pairs. For example, params
      // {q=x} arrives as 1, "q", "x". A size of 0 yields an empty HashMap, not null.
      int paramsSize = parcel.readInt();
      if (paramsSize < 0) {
        params = null;
      } else {
        params = new HashMap<String, String>();
        for (int i = 0; i < paramsSize; i++) {
          String key = parcel.readString();
          String value = parcel.readString();
          // Pairs are inserted in the order the writer iterated them. A repeated key would simply
          // overwrite the earlier value, but a Map source cannot produce one.
          params.put(key, value);
        }
      }
      query.params = params;
    return query;
  }

  /**
   * Reads a Video field by field in exactly writeVideo's order. Adding, removing or reordering a
   * field on only one side makes every later read land on the wrong bytes.
   */
  private Video readVideo(Parcel parcel) {
    Video video = new Video();
    video.viewCount = parcel.readInt();
    video.mainVideoAsset = parcel.readLong();
    video.likeCount = parcel.readInt();
    video.state = parcel.readString();
    video.isFreeFlag = (parcel.readInt() == 1);
      List<String> regions;
      // The string list uses a count followed by one string per element, with no per-element
      // marker. A null region string written by writeString comes back as a null element and is
      // not skipped.
      int regionsSize = parcel.readInt();
      if (regionsSize < 0) {
        regions = null;
      } else {
        regions = new ArrayList<String>();
        for (int i = 0; i < regionsSize; i++) {
          String region = parcel.readString();
          regions.add(region);
        }
      }
      video.regions = regions;
    video.type = parcel.readString();
      // For a nullable Integer the leading int is only a marker, and the value follows in a second
      // int. newVideoCount 7 arrives as 1 then 7, while null arrives as -1 alone.
      if (parcel.readInt() < 0) {
        video.newVideoCount = null;
      } else {
        video.newVideoCount = parcel.readInt();
      }
    video.externalId = parcel.readString();
    // Dates travel as Java-serialized objects and are cast back to Date here. This Date is the
    // first of five serialized dates in the record.
    video.exclusiveWindowStartAt = (Date) parcel.readSerializable();
    video.id = parcel.readLong();
    video.overlayAsset = parcel.readLong();
    video.title = parcel.readString();
    video.tileAsset16x9 = parcel.readLong();
      List<Long> tagIds;
      // This is a list of nullable Longs: a count, then for each element a marker int followed by
      // an eight-byte long when the marker is non-negative. For [5, null] the stream is 2, 1, 5L,
      // -1.
      int tagIdsSize = parcel.readInt();
      if (tagIdsSize < 0) {
        tagIds = null;
      } else {
        tagIds = new ArrayList<Long>();
        for (int i = 0; i < tagIdsSize; i++) {
          Long tagId;
          if (parcel.readInt() < 0) {
            tagId = null;
          } else {
            tagId = parcel.readLong();
          }
          tagIds.add(tagId);
        }
      }
      video.tagIds = tagIds;
    // viewStatus is an optional nested record of three values, read by readViewStatus only when
    // the marker is not -1.
    if (parcel.readInt() == -1) {
      video.viewStatus = null;
    } else {
      video.viewStatus = readViewStatus(parcel);
    }
    // The ancestor list is delegated to ItemListParcelConverter. Its fromParcel must consume
    // exactly what its toParcel wrote at this same point in writeVideo, or everything after it
    // misaligns.
    video.ancestors = new ItemListParcelConverter().fromParcel(parcel);
    video.releasedAt = (Date) parcel.readSerializable();
    video.paidWindowEndAt = (Date) parcel.readSerializable();
    video.averageColor = parcel.readString();
      List<Tag> tags;
      // Tags form a list of nullable records: a count, then for each slot a marker and, when
      // present, a full readTag record. A tag nested several levels deep is read in place before
      // the next sibling.
      int tagsSize = parcel.readInt();
      if (tagsSize < 0) {
        tags = null;
      } else {
        tags = new ArrayList<Tag>();
        for (int i = 0; i < tagsSize; i++) {
          Tag tag;
          if (parcel.readInt() == -1) {
            tag = null;
          } else {
            tag = readTag(parcel);
          }
          tags.add(tag);
        }
      }
      video.tags = tags;
    // squareAsset and imageAsset are plain longs with no marker, because the Video fields are
    // primitives that are always written.
    video.squareAsset = parcel.readLong();
    video.imageAsset = parcel.readLong();
      List<Long> ancestorIds;
      int ancestorIdsSize = parcel.readInt();
      if (ancestorIdsSize < 0) {
        ancestorIds = null;
      } else {
        ancestorIds = new ArrayList<Long>();
        for (int i = 0; i < ancestorIdsSize; i++) {
          Long ancestorId;
          if (parcel.readInt() < 0) {
            ancestorId = null;
          } else {
            ancestorId = parcel.readLong();
          }
          ancestorIds.add(ancestorId);
        }
      }
      video.ancestorIds = ancestorIds;
    video.tileAsset4x3 = parcel.readLong();
    video.overlayAsset9x16 = parcel.readLong();
      List<Block> blockContent;
      // Blocks use the same count-then-marked-record layout as tags. Each present block
      // contributes two strings.
      int blockContentSize = parcel.readInt();
      if (blockContentSize < 0) {
        blockContent = null;
      } else {
        blockContent = new ArrayList<Block>();
        for (int i = 0; i < blockContentSize; i++) {
          Block block;
          if (parcel.readInt() == -1) {
            block = null;
          } else {
            block = readBlock(parcel);
          }
          blockContent.add(block);
        }
      }
      video.blockContent = blockContent;
    video.paidWindowStartAt = (Date) parcel.readSerializable();
      // commentCount follows the same marker-then-int rule as newVideoCount. Only a negative
      // marker yields null.
      if (parcel.readInt() < 0) {
        video.commentCount = null;
      } else {
        video.commentCount = parcel.readInt();
      }
    video.overlayAsset3x4 = parcel.readLong();
      List<Asset> assets;
      // Assets are the heaviest nested records: each one brings its own nullable lists of Art and
      // Source entries.
      int assetsSize = parcel.readInt();
      if (assetsSize < 0) {
        assets = null;
      } else {
        assets = new ArrayList<Asset>();
        for (int i = 0; i < assetsSize; i++) {
          Asset asset;
          if (parcel.readInt() == -1) {
            asset = null;
          } else {
            asset = readAsset(parcel);
          }
          assets.add(asset);
        }
      }
      video.assets = assets;
    video.appClickThroughUrl = parcel.readString();
    // The source brings in an ItemSource and, through it, possibly a whole Item. A single Video
    // can therefore carry a deep chain of nested records.
    if (parcel.readInt() == -1) {
      video.source = null;
    } else {
      video.source = readItemSource(parcel);
    }
    video.shortDescription = parcel.readString();
    video.tileAsset = parcel.readLong();
    video.exclusiveWindowEndAt = (Date) parcel.readSerializable();
    video.overlayAsset4x3 = parcel.readLong();
    video.externalPartnerName = parcel.readString();
    // heroAsset is the last value writeVideo emits. After it, readVideoLink continues with the
    // nextLink Uri.
    video.heroAsset = parcel.readLong();
    return video;
  }

  /**
   * Reads an access flag int followed by the token and error code strings, mirroring
   * writeViewStatus.
   */
  private ViewStatus readViewStatus(Parcel parcel) {
    ViewStatus status = new ViewStatus();
    status.allowAccess = (parcel.readInt() == 1);
    status.token = parcel.readString();
    status.errorCode = parcel.readString();
    return status;
  }

  /**
   * Reads a Tag as writeTag wrote it: the optional TagType comes first. The rest is the same field
   * sequence readItem uses, starting at likeCount.
   */
  private Tag readTag(Parcel parcel) {
    Tag tag = new Tag();
    // The TagType marker is read before any Tag field, so it must stay first on the write side as
    // well.
    if (parcel.readInt() == -1) {
      tag.tagType = null;
    } else {
      tag.tagType = readTagType(parcel);
    }
    tag.likeCount = parcel.readInt();
    tag.state = parcel.readString();
    tag.isFreeFlag = (parcel.readInt() == 1);
      List<String> regions;
      int regionsSize = parcel.readInt();
      if (regionsSize < 0) {
        regions = null;
      } else {
        regions = new ArrayList<String>();
        for (int i = 0; i < regionsSize; i++) {
          String region = parcel.readString();
          regions.add(region);
        }
      }
      tag.regions = regions;
    tag.type = parcel.readString();
      if (parcel.readInt() < 0) {
        tag.newVideoCount = null;
      } else {
        tag.newVideoCount = parcel.readInt();
      }
    tag.externalId = parcel.readString();
    tag.exclusiveWindowStartAt = (Date) parcel.readSerializable();
    tag.id = parcel.readLong();
    tag.overlayAsset = parcel.readLong();
    tag.title = parcel.readString();
    tag.tileAsset16x9 = parcel.readLong();
      List<Long> tagIds;
      int tagIdsSize = parcel.readInt();
      if (tagIdsSize < 0) {
        tagIds = null;
      } else {
        tagIds = new ArrayList<Long>();
        for (int i = 0; i < tagIdsSize; i++) {
          Long tagId;
          if (parcel.readInt() < 0) {
            tagId = null;
          } else {
            tagId = parcel.readLong();
          }
          tagIds.add(tagId);
        }
      }
      tag.tagIds = tagIds;
    if (parcel.readInt() == -1) {
      tag.viewStatus = null;
    } else {
      tag.viewStatus = readViewStatus(parcel);
    }
    // This is the same converter handoff as in readVideo. The converter's layout sits in the
    // middle of the Tag record.
    tag.ancestors = new ItemListParcelConverter().fromParcel(parcel);
    tag.releasedAt = (Date) parcel.readSerializable();
    tag.paidWindowEndAt = (Date) parcel.readSerializable();
    tag.averageColor = parcel.readString();
      List<Tag> tags;
      int tagsSize = parcel.readInt();
      if (tagsSize < 0) {
        tags = null;
      } else {
        tags = new ArrayList<Tag>();
        // Child tags recurse into readTag, so subtrees are laid out depth-first in list order. The
        // recursion goes as deep as the tag nesting written by writeTag.
        for (int i = 0; i < tagsSize; i++) {
          Tag childTag;
          if (parcel.readInt() == -1) {
            childTag = null;
          } else {
            childTag = readTag(parcel);
          }
          tags.add(childTag);
        }
      }
      tag.tags = tags;
    tag.squareAsset = parcel.readLong();
    tag.imageAsset = parcel.readLong();
      List<Long> ancestorIds;
      int ancestorIdsSize = parcel.readInt();
      if (ancestorIdsSize < 0) {
        ancestorIds = null;
      } else {
        ancestorIds = new ArrayList<Long>();
        for (int i = 0; i < ancestorIdsSize; i++) {
          Long ancestorId;
          if (parcel.readInt() < 0) {
            ancestorId = null;
          } else {
            ancestorId = parcel.readLong();
          }
          ancestorIds.add(ancestorId);
        }
      }
      tag.ancestorIds = ancestorIds;
    tag.tileAsset4x3 = parcel.readLong();
    tag.overlayAsset9x16 = parcel.readLong();
      List<Block> blockContent;
      int blockContentSize = parcel.readInt();
      if (blockContentSize < 0) {
        blockContent = null;
      } else {
        blockContent = new ArrayList<Block>();
        for (int i = 0; i < blockContentSize; i++) {
          Block block;
          if (parcel.readInt() == -1) {
            block = null;
          } else {
            block = readBlock(parcel);
          }
          blockContent.add(block);
        }
      }
      tag.blockContent = blockContent;
    tag.paidWindowStartAt = (Date) parcel.readSerializable();
      if (parcel.readInt() < 0) {
        tag.commentCount = null;
      } else {
        tag.commentCount = parcel.readInt();
      }
    tag.overlayAsset3x4 = parcel.readLong();
      List<Asset> assets;
      int assetsSize = parcel.readInt();
      if (assetsSize < 0) {
        assets = null;
      } else {
        assets = new ArrayList<Asset>();
        for (int i = 0; i < assetsSize; i++) {
          Asset asset;
          if (parcel.readInt() == -1) {
            asset = null;
          } else {
            asset = readAsset(parcel);
          }
          assets.add(asset);
        }
      }
      tag.assets = assets;
    tag.appClickThroughUrl = parcel.readString();
    // A tag's source can hold an Item, and that Item's tags can hold further tags. The recursion
    // ends only where a null marker or empty list was written.
    if (parcel.readInt() == -1) {
      tag.source = null;
    } else {
      tag.source = readItemSource(parcel);
    }
    tag.shortDescription = parcel.readString();
    tag.tileAsset = parcel.readLong();
    tag.exclusiveWindowEndAt = (Date) parcel.readSerializable();
    tag.overlayAsset4x3 = parcel.readLong();
    tag.externalPartnerName = parcel.readString();
    tag.heroAsset = parcel.readLong();
    return tag;
  }

  /**
   * Reads a TagType as a long id followed by a name string.
   */
  private TagType readTagType(Parcel parcel) {
    TagType type = new TagType();
    type.id = parcel.readLong();
    type.name = parcel.readString();
    return type;
  }

  /**
   * Reads content before block, matching the order writeBlock used.
   */
  private Block readBlock(Parcel parcel) {
    Block block = new Block();
    block.content = parcel.readString();
    block.block = parcel.readString();
    return block;
  }

  /**
   * An Asset mixes values that are always present (id, height, width as long and doubles) with a
   * nullable duration and nullable lists of Art and Source records.
   */
  private Asset readAsset(Parcel parcel) {
    Asset asset = new Asset();
    asset.id = parcel.readLong();
      // duration is a nullable Long, so a marker int comes first and the eight-byte value follows
      // only when the marker is non-negative.
      if (parcel.readInt() < 0) {
        asset.duration = null;
      } else {
        asset.duration = parcel.readLong();
      }
    asset.height = parcel.readDouble();
      List<Art> arts;
      int artsSize = parcel.readInt();
      if (artsSize < 0) {
        arts = null;
      } else {
        arts = new ArrayList<Art>();
        for (int i = 0; i < artsSize; i++) {
          Art art;
          if (parcel.readInt() == -1) {
            art = null;
          } else {
            art = readArt(parcel);
          }
          arts.add(art);
        }
      }
      asset.arts = arts;
    asset.firstFrameUrl = parcel.readString();
    asset.location = parcel.readString();
    asset.width = parcel.readDouble();
    // Enums travel as their name() strings, and a null string means no alignment was set.
    // Enum.valueOf throws IllegalArgumentException if the name matches no HorizontalAlign
    // constant.
    String enumName = parcel.readString();
    asset.horizontalAlign = enumName == null ? null : Enum.valueOf(HorizontalAlign.class, enumName);
    asset.contentType = parcel.readString();
    // The same local is reused for the vertical alignment name. That name sits after contentType
    // in the stream, not next to the horizontal one.
    enumName = parcel.readString();
    asset.verticalAlign = enumName == null ? null : Enum.valueOf(VerticalAlign.class, enumName);
    asset.type = parcel.readString();
      List<Source> sources;
      // Sources use the count-then-marked-record layout. Each present entry is a full readSource
      // record.
      int sourcesSize = parcel.readInt();
      if (sourcesSize < 0) {
        sources = null;
      } else {
        sources = new ArrayList<Source>();
        for (int i = 0; i < sourcesSize; i++) {
          Source source;
          if (parcel.readInt() == -1) {
            source = null;
          } else {
            source = readSource(parcel);
          }
          sources.add(source);
        }
      }
      asset.sources = sources;
    asset.averageColor = parcel.readString();
    return asset;
  }

  /**
   * Reads eight values in a fixed order. Crop width comes last, after gradientOpacity, not beside
   * the other crop values, and writeArt uses the identical order.
   */
  private Art readArt(Parcel parcel) {
    Art art = new Art();
    art.id = parcel.readLong();
    art.cropX = parcel.readDouble();
    art.cropY = parcel.readDouble();
    art.cropH = parcel.readDouble();
    art.aspectRatioStr = parcel.readString();
    art.useReflect = (parcel.readInt() == 1);
    art.gradientOpacity = parcel.readDouble();
    art.cropW = parcel.readDouble();
    return art;
  }

  /**
   * A Source interleaves three nullable Integers (height, width, bitrate) with strings. Each
   * Integer has its own marker, so a source with only bitrate set still writes markers for height
   * and width.
   */
  private Source readSource(Parcel parcel) {
    Source source = new Source();
    source.id = parcel.readLong();
      if (parcel.readInt() < 0) {
        source.height = null;
      } else {
        source.height = parcel.readInt();
      }
    source.location = parcel.readString();
      if (parcel.readInt() < 0) {
        source.width = null;
      } else {
        source.width = parcel.readInt();
      }
    source.name = parcel.readString();
      if (parcel.readInt() < 0) {
        source.bitrate = null;
      } else {
        source.bitrate = parcel.readInt();
      }
    source.contentType = parcel.readString();
    source.sourceUrl = parcel.readString();
    return source;
  }

  /**
   * Reads the id, an optional Item, then the type. Because an Item can again carry a source,
   * readItem and readItemSource recurse until a null marker ends the chain.
   */
  private ItemSource readItemSource(Parcel parcel) {
    ItemSource itemSource = new ItemSource();
    itemSource.id = parcel.readLong();
    if (parcel.readInt() == -1) {
      itemSource.item = null;
    } else {
      itemSource.item = readItem(parcel);
    }
    itemSource.type = parcel.readString();
    return itemSource;
  }

  /**
   * Reads the same sequence as readVideo minus viewCount and mainVideoAsset. Neither side sends
   * those two values for an Item.
   */
  private Item readItem(Parcel parcel) {
    Item item = new Item();
    item.likeCount = parcel.readInt();
    item.state = parcel.readString();
    item.isFreeFlag = (parcel.readInt() == 1);
      List<String> regions;
      int regionsSize = parcel.readInt();
      if (regionsSize < 0) {
        regions = null;
      } else {
        regions = new ArrayList<String>();
        for (int i = 0; i < regionsSize; i++) {
          String region = parcel.readString();
          regions.add(region);
        }
      }
      item.regions = regions;
    item.type = parcel.readString();
      if (parcel.readInt() < 0) {
        item.newVideoCount = null;
      } else {
        item.newVideoCount = parcel.readInt();
      }
    item.externalId = parcel.readString();
    item.exclusiveWindowStartAt = (Date) parcel.readSerializable();
    item.id = parcel.readLong();
    item.overlayAsset = parcel.readLong();
    item.title = parcel.readString();
    item.tileAsset16x9 = parcel.readLong();
      List<Long> tagIds;
      int tagIdsSize = parcel.readInt();
      if (tagIdsSize < 0) {
        tagIds = null;
      } else {
        tagIds = new ArrayList<Long>();
        for (int i = 0; i < tagIdsSize; i++) {
          Long tagId;
          if (parcel.readInt() < 0) {
            tagId = null;
          } else {
            tagId = parcel.readLong();
          }
          tagIds.add(tagId);
        }
      }
      item.tagIds = tagIds;
    if (parcel.readInt() == -1) {
      item.viewStatus = null;
    } else {
      item.viewStatus = readViewStatus(parcel);
    }
    // Item ancestors go through the same converter as Video and Tag ancestors, at the matching
    // position in writeItem.
    item.ancestors = new ItemListParcelConverter().fromParcel(parcel);
    item.releasedAt = (Date) parcel.readSerializable();
    item.paidWindowEndAt = (Date) parcel.readSerializable();
    item.averageColor = parcel.readString();
      List<Tag> tags;
      int tagsSize = parcel.readInt();
      if (tagsSize < 0) {
        tags = null;
      } else {
        tags = new ArrayList<Tag>();
        for (int i = 0; i < tagsSize; i++) {
          Tag tag;
          if (parcel.readInt() == -1) {
            tag = null;
          } else {
            // Item tags reuse readTag, so tags nested under an item follow the same depth-first
            // layout.
            tag = readTag(parcel);
          }
          tags.add(tag);
        }
      }
      item.tags = tags;
    item.squareAsset = parcel.readLong();
    item.imageAsset = parcel.readLong();
      List<Long> ancestorIds;
      int ancestorIdsSize = parcel.readInt();
      if (ancestorIdsSize < 0) {
        ancestorIds = null;
      } else {
        ancestorIds = new ArrayList<Long>();
        for (int i = 0; i < ancestorIdsSize; i++) {
          Long ancestorId;
          if (parcel.readInt() < 0) {
            ancestorId = null;
          } else {
            ancestorId = parcel.readLong();
          }
          ancestorIds.add(ancestorId);
        }
      }
      item.ancestorIds = ancestorIds;
    item.tileAsset4x3 = parcel.readLong();
    item.overlayAsset9x16 = parcel.readLong();
      List<Block> blockContent;
      int blockContentSize = parcel.readInt();
      if (blockContentSize < 0) {
        blockContent = null;
      } else {
        blockContent = new ArrayList<Block>();
        for (int i = 0; i < blockContentSize; i++) {
          Block block;
          if (parcel.readInt() == -1) {
            block = null;
          } else {
            block = readBlock(parcel);
          }
          blockContent.add(block);
        }
      }
      item.blockContent = blockContent;
    item.paidWindowStartAt = (Date) parcel.readSerializable();
      if (parcel.readInt() < 0) {
        item.commentCount = null;
      } else {
        item.commentCount = parcel.readInt();
      }
    item.overlayAsset3x4 = parcel.readLong();
      List<Asset> assets;
      int assetsSize = parcel.readInt();
      if (assetsSize < 0) {
        assets = null;
      } else {
        assets = new ArrayList<Asset>();
        for (int i = 0; i < assetsSize; i++) {
          Asset asset;
          if (parcel.readInt() == -1) {
            asset = null;
          } else {
            asset = readAsset(parcel);
          }
          assets.add(asset);
        }
      }
      item.assets = assets;
    item.appClickThroughUrl = parcel.readString();
    if (parcel.readInt() == -1) {
      item.source = null;
    } else {
      // Recursion point: the nested ItemSource may contain another Item, which is read before this
      // item's remaining fields.
      item.source = readItemSource(parcel);
    }
    item.shortDescription = parcel.readString();
    item.tileAsset = parcel.readLong();
    item.exclusiveWindowEndAt = (Date) parcel.readSerializable();
    item.overlayAsset4x3 = parcel.readLong();
    item.externalPartnerName = parcel.readString();
    item.heroAsset = parcel.readLong();
    return item;
  }

  /**
   * Mirrors readWatchSection. The caller has already written the section's presence marker, so
   * this writes only the section body.
   */
  private void writeWatchSection(WatchSection section, Parcel parcel, int flags) {
    // Booleans are written as 1 or 0 because Parcel here carries them as ints, and the reader
    // compares against 1.
    parcel.writeInt(section.filterWatched ? 1 : 0);
    parcel.writeInt(section.includeAncestors ? 1 : 0);
    if (section.query == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeGenericQuery(section.query, parcel, flags);
    }
    parcel.writeString(section.title);
  }

  /**
   * Writes the requireUser flag as an int, the path, then the params map or a -1 marker in place
   * of the map size.
   */
  private void writeGenericQuery(GenericQuery query, Parcel parcel, int flags) {
    parcel.writeInt(query.requireUser ? 1 : 0);
    parcel.writeString(query.path);
    if (query.params == null) {
      parcel.writeInt(-1);
    } else {
      // The size goes first so the reader knows how many key/value pairs to consume. Pair order
      // follows the map's iteration order but does not change the rebuilt map.
      parcel.writeInt(query.params.size());
      for (Map.Entry<String, String> entry : query.params.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeString(entry.getValue());
      }
    }
  }

  /**
   * Writes every Video field in the fixed order readVideo expects. Primitives are written
   * unconditionally, while boxed values, lists and nested objects get a marker or count first.
   */
  private void writeVideo(Video video, Parcel parcel, int flags) {
    parcel.writeInt(video.viewCount);
    parcel.writeLong(video.mainVideoAsset);
    parcel.writeInt(video.likeCount);
    parcel.writeString(video.state);
    parcel.writeInt(video.isFreeFlag ? 1 : 0);
    // The regions list writes only a count, with no per-element marker, because writeString
    // already handles null strings.
    if (video.regions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(video.regions.size());
      for (String region : video.regions) {
        parcel.writeString(region);
      }
    }
    parcel.writeString(video.type);
    // The value is unboxed only on the non-null branch. Null therefore costs one int, and a
    // present value costs two ints.
    if (video.newVideoCount == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(video.newVideoCount);
    }
    parcel.writeString(video.externalId);
    // Dates are written with writeSerializable and read back by readSerializable at the same
    // position.
    parcel.writeSerializable(video.exclusiveWindowStartAt);
    parcel.writeLong(video.id);
    parcel.writeLong(video.overlayAsset);
    parcel.writeString(video.title);
    parcel.writeLong(video.tileAsset16x9);
    // Each Long element gets its own marker, which lets a list containing nulls round-trip with
    // its nulls and element positions intact.
    if (video.tagIds == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(video.tagIds.size());
      for (Long tagId : video.tagIds) {
        if (tagId == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeLong(tagId);
        }
      }
    }
    if (video.viewStatus == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeViewStatus(video.viewStatus, parcel, flags);
    }
    // The converter writes the ancestor list here. Its output must stay byte-for-byte what
    // ItemListParcelConverter.fromParcel reads in readVideo.
    new ItemListParcelConverter().toParcel(video.ancestors, parcel);
    parcel.writeSerializable(video.releasedAt);
    parcel.writeSerializable(video.paidWindowEndAt);
    parcel.writeString(video.averageColor);
    // The count is written before the elements. A list of size 3 with one null tag becomes 3, then
    // two marked tag records and one -1 in list order.
    if (video.tags == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(video.tags.size());
      for (Tag tag : video.tags) {
        if (tag == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeTag(tag, parcel, flags);
        }
      }
    }
    parcel.writeLong(video.squareAsset);
    parcel.writeLong(video.imageAsset);
    if (video.ancestorIds == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(video.ancestorIds.size());
      for (Long ancestorId : video.ancestorIds) {
        if (ancestorId == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeLong(ancestorId);
        }
      }
    }
    parcel.writeLong(video.tileAsset4x3);
    parcel.writeLong(video.overlayAsset9x16);
    if (video.blockContent == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(video.blockContent.size());
      for (Block block : video.blockContent) {
        if (block == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeBlock(block, parcel, flags);
        }
      }
    }
    parcel.writeSerializable(video.paidWindowStartAt);
    // commentCount uses the same marker-plus-value encoding as newVideoCount.
    if (video.commentCount == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(video.commentCount);
    }
    parcel.writeLong(video.overlayAsset3x4);
    if (video.assets == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(video.assets.size());
      for (Asset asset : video.assets) {
        if (asset == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeAsset(asset, parcel, flags);
        }
      }
    }
    parcel.writeString(video.appClickThroughUrl);
    // A present source is written recursively through writeItemSource, which may pull in a whole
    // Item.
    if (video.source == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeItemSource(video.source, parcel, flags);
    }
    parcel.writeString(video.shortDescription);
    parcel.writeLong(video.tileAsset);
    parcel.writeSerializable(video.exclusiveWindowEndAt);
    parcel.writeLong(video.overlayAsset4x3);
    parcel.writeString(video.externalPartnerName);
    parcel.writeLong(video.heroAsset);
  }

  /**
   * Writes the access flag as an int, then the token and error code strings.
   */
  private void writeViewStatus(ViewStatus status, Parcel parcel, int flags) {
    parcel.writeInt(status.allowAccess ? 1 : 0);
    parcel.writeString(status.token);
    parcel.writeString(status.errorCode);
  }

  /**
   * The TagType marker and record come first, then the field sequence shared with writeItem.
   * readTag consumes them in the same order.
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
      for (String region : tag.regions) {
        parcel.writeString(region);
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
      for (Long tagId : tag.tagIds) {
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
      // Each child tag is written in full before its next sibling. This produces the depth-first
      // layout that readTag walks.
      for (Tag childTag : tag.tags) {
        if (childTag == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeTag(childTag, parcel, flags);
        }
      }
    }
    parcel.writeLong(tag.squareAsset);
    parcel.writeLong(tag.imageAsset);
    if (tag.ancestorIds == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(tag.ancestorIds.size());
      for (Long ancestorId : tag.ancestorIds) {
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
      for (Block block : tag.blockContent) {
        if (block == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeBlock(block, parcel, flags);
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
      for (Asset asset : tag.assets) {
        if (asset == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeAsset(asset, parcel, flags);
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
   * Writes the id as a long, then the name.
   */
  private void writeTagType(TagType type, Parcel parcel, int flags) {
    parcel.writeLong(type.id);
    parcel.writeString(type.name);
  }

  /**
   * Writes content first, then block.
   */
  private void writeBlock(Block block, Parcel parcel, int flags) {
    parcel.writeString(block.content);
    parcel.writeString(block.block);
  }

  /**
   * Writes the Asset's values in readAsset's order, including the alignment enums as name strings
   * between the other strings.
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
    // Storing name() rather than the ordinal keeps the parcel readable if constants are reordered.
    // Renaming a constant makes Enum.valueOf fail on read.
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

  /**
   * Writes the same eight values readArt expects, with cropW last.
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
   * Each nullable Integer gets a 1 or -1 marker. A present value then follows, for example width
   * 720 becomes 1, 720.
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
   * Writes the id, the optional Item with its marker, then the type, matching readItemSource.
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
   * Writes an Item with the same sequence as writeVideo minus the two leading Video-only fields,
   * viewCount and mainVideoAsset.
   */
  private void writeItem(Item item, Parcel parcel, int flags) {
    parcel.writeInt(item.likeCount);
    parcel.writeString(item.state);
    parcel.writeInt(item.isFreeFlag ? 1 : 0);
    if (item.regions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.regions.size());
      for (String region : item.regions) {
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
      for (Long tagId : item.tagIds) {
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
      writeViewStatus(item.viewStatus, parcel, flags);
    }
    new ItemListParcelConverter().toParcel(item.ancestors, parcel);
    parcel.writeSerializable(item.releasedAt);
    parcel.writeSerializable(item.paidWindowEndAt);
    parcel.writeString(item.averageColor);
    if (item.tags == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.tags.size());
      for (Tag tag : item.tags) {
        if (tag == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeTag(tag, parcel, flags);
        }
      }
    }
    parcel.writeLong(item.squareAsset);
    parcel.writeLong(item.imageAsset);
    if (item.ancestorIds == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.ancestorIds.size());
      for (Long ancestorId : item.ancestorIds) {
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
      for (Block block : item.blockContent) {
        if (block == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeBlock(block, parcel, flags);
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
      for (Asset asset : item.assets) {
        if (asset == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeAsset(asset, parcel, flags);
        }
      }
    }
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

  /**
   * Reads the VideoLink's own fields (sections, the optional comment id, the optional video), then
   * the fields it inherits, in writeVideoLink's order.
   */
  private VideoLink readVideoLink(Parcel parcel) {
    VideoLink link = new VideoLink();
    List<WatchSection> sections;
    // The sections count is followed, for each slot, by a marker and an optional readWatchSection
    // record.
    int sectionsSize = parcel.readInt();
    if (sectionsSize < 0) {
      sections = null;
    } else {
      sections = new ArrayList<WatchSection>();
      for (int i = 0; i < sectionsSize; i++) {
        WatchSection section;
        if (parcel.readInt() == -1) {
          section = null;
        } else {
          section = readWatchSection(parcel);
        }
        sections.add(section);
      }
    }
    link.sections = sections;
    // showcasedCommentId is a nullable Long: a marker, then a long only when the marker is
    // non-negative.
    if (parcel.readInt() < 0) {
      link.showcasedCommentId = null;
    } else {
      link.showcasedCommentId = parcel.readLong();
    }
    if (parcel.readInt() == -1) {
      link.video = null;
    } else {
      link.video = readVideo(parcel);
    }
    // The Uri is rebuilt through the Parcelable machinery using this wrapper class's class loader.
    // A null written by writeParcelable reads back as null.
    link.nextLink = (Uri) parcel.readParcelable(VideoLink$$Parcelable.class.getClassLoader());
    // Both boolean flags read true only for the value 1, matching the 1/0 the writer emits.
    link.showToolbarLogo = (parcel.readInt()) == 1;
    link.metricsPath = parcel.readString();
    link.id = parcel.readString();
    link.title = parcel.readString();
    link.source = parcel.readString();
    link.titleFree = parcel.readString();
    link.isHomeLink = (parcel.readInt()) == 1;
    return link;
  }

  /**
   * Writes the link's fields in the order readVideoLink expects. The outer presence marker has
   * already been written by writeToParcel.
   */
  private void writeVideoLink(VideoLink link, Parcel parcel, int flags) {
    if (link.sections == null) {
      parcel.writeInt(-1);
    } else {
      // The sections count comes first. A null section inside the list is kept as a -1 marker, so
      // list positions survive the round trip.
      parcel.writeInt(link.sections.size());
      for (WatchSection section : link.sections) {
        if (section == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeWatchSection(section, parcel, flags);
        }
      }
    }
    if (link.showcasedCommentId == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(link.showcasedCommentId);
    }
    if (link.video == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeVideo(link.video, parcel, flags);
    }
    // nextLink is written with the caller's flags through writeParcelable, and readParcelable in
    // readVideoLink reverses it.
    parcel.writeParcelable(link.nextLink, flags);
    parcel.writeInt(link.showToolbarLogo ? 1 : 0);
    parcel.writeString(link.metricsPath);
    parcel.writeString(link.id);
    parcel.writeString(link.title);
    parcel.writeString(link.source);
    parcel.writeString(link.titleFree);
    // isHomeLink is the final value. Anything appended after it must also be read after
    // link.isHomeLink in readVideoLink.
    parcel.writeInt(link.isHomeLink ? 1 : 0);
  }
}
