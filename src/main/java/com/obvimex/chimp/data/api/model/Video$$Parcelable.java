/*
 * Flattens a Video and everything nested in it into an Android Parcel, and rebuilds it from one.
 * writeToParcel walks the object graph through writeVideo and one write helper per nested type.
 * The Parcel constructor mirrors that walk through readVideo and the matching read helpers. The
 * format is purely positional: no field names or tags are stored, so each reader must consume
 * values in exactly the order its writer produced them. Nested types recurse: a Tag can hold Tags,
 * and an ItemSource holds an Item that can hold another ItemSource.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelWrapper;

/**
 * Wraps one Video, which may be null; writeToParcel serializes that instance and getParcel hands
 * the same instance back.
 */
public class Video$$Parcelable implements Parcelable, ParcelWrapper<com.obvimex.chimp.data.api.model.Video> {

	/**
	 * The wrapped model. A null here is written as a single -1 with nothing after it.
	 */
	private Video video;
	/**
	 * Android looks up this static field by the name CREATOR when unparceling; it routes
	 * createFromParcel to the Parcel constructor below.
	 */
	public static final Video$$Parcelable$Creator$$25 CREATOR = new Video$$Parcelable$Creator$$25();

	public Video$$Parcelable(Parcel parcel) {
		// Reads the marker written by writeToParcel. -1 means the wrapped Video was null; any
		// other value means its fields follow. The writer emits 1.
		video = parcel.readInt() == -1 ? null : readVideo(parcel);
	}
	
	/**
	 * Keeps a reference to the given Video rather than a copy, so later changes to that object
	 * show up in what gets written.
	 */
	public Video$$Parcelable(Video video) {
		this.video = video;
	}

	// A leading -1 marks a null value or list, otherwise a flag or the list size follows
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (video == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeVideo(video, parcel, flags);
		}
	}

	/**
	 * Rebuilds a Video in the exact order writeVideo wrote it. The two Video-only fields,
	 * viewCount and mainVideoAsset, come first, followed by the same inherited sequence that
	 * readItem reads. Adding or reordering a field on either side without mirroring it here shifts
	 * every later read and yields wrong values or an exception.
	 */
	private Video readVideo(Parcel parcel) {
		Video video;
		video = new Video();
		video.viewCount = parcel.readInt();
		video.mainVideoAsset = parcel.readLong();
		video.likeCount = parcel.readInt();
		video.state = parcel.readString();
		// Booleans travel as ints; only a stored 1 reads back as true, matching the 1 or 0 that
		// writeVideo stores.
		video.isFreeFlag = parcel.readInt() == 1;
		ArrayList<String> regions;
		// A negative count restores a null list and 0 restores an empty one, so null and empty
		// stay distinct after a round trip. Example: regions ["US", "CA"] arrive as 2, "US", "CA".
		int regionCount = parcel.readInt();
		if (regionCount < 0) {
			regions = null;
		} else {
			int index = 0;
			regions = new ArrayList<>();
			while (index < regionCount) {
				// Region strings carry no per-element flag; Parcel.readString returns null for a
				// string that was written as null.
				regions.add(parcel.readString());
				index++;
			}
		}
		video.regions = regions;
		video.type = parcel.readString();
		Integer newVideoCount;
		// Nullable Integer: a negative marker means null, otherwise the real value follows in a
		// second int. Example: newVideoCount 5 arrives as 1 then 5, and null arrives as a lone -1.
		if (parcel.readInt() < 0) {
			newVideoCount = null;
		} else {
			newVideoCount = parcel.readInt();
		}
		video.newVideoCount = newVideoCount;
		video.externalId = parcel.readString();
		// Dates go through Java serialization. readSerializable returns null where
		// writeSerializable was given null, so absent dates come back as null without a separate
		// flag.
		video.exclusiveWindowStartAt = (Date) parcel.readSerializable();
		video.id = parcel.readLong();
		video.overlayAsset = parcel.readLong();
		video.title = parcel.readString();
		video.tileAsset16x9 = parcel.readLong();
		ArrayList<Long> tagIds;
		int tagIdCount = parcel.readInt();
		if (tagIdCount < 0) {
			tagIds = null;
		} else {
			int index = 0;
			tagIds = new ArrayList<>();
			// Each Long element has its own presence flag, so the list [7, null] arrives as 2, 1,
			// 7, -1 and keeps its null slot.
			while (index < tagIdCount) {
				Long tagId;
				if (parcel.readInt() < 0) {
					tagId = null;
				} else {
					tagId = parcel.readLong();
				}
				tagIds.add(tagId);
				index++;
			}
		}
		video.tagIds = tagIds;
		// Object presence is tested with == -1 here, while list counts and boxed numbers are
		// tested with < 0. The writers only emit -1 for absence, so both tests agree on data this
		// class wrote.
		video.viewStatus = parcel.readInt() == -1 ? null : readViewStatus(parcel);
		// Ancestors are delegated to ItemListParcelConverter. Its fromParcel must consume exactly
		// what its toParcel wrote, or every field read after this one is misaligned.
		video.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		video.releasedAt = (Date) parcel.readSerializable();
		video.paidWindowEndAt = (Date) parcel.readSerializable();
		video.averageColor = parcel.readString();
		ArrayList<Tag> tags;
		int tagCount = parcel.readInt();
		if (tagCount < 0) {
			tags = null;
		} else {
			int index = 0;
			tags = new ArrayList<>();
			while (index < tagCount) {
				Tag tag;
				// Each Tag element carries its own -1 or 1 flag, so null entries inside the list
				// are kept in place. Non-null entries recurse through readTag.
				if (parcel.readInt() != -1) {
					tag = readTag(parcel);
				} else {
					tag = null;
				}
				tags.add(tag);
				index++;
			}
		}
		video.tags = tags;
		video.squareAsset = parcel.readLong();
		video.imageAsset = parcel.readLong();
		ArrayList<Long> ancestorIds;
		int ancestorIdCount = parcel.readInt();
		if (ancestorIdCount < 0) {
			ancestorIds = null;
		} else {
			int index = 0;
			ancestorIds = new ArrayList<>();
			while (index < ancestorIdCount) {
				Long ancestorId;
				if (parcel.readInt() < 0) {
					ancestorId = null;
				} else {
					ancestorId = parcel.readLong();
				}
				ancestorIds.add(ancestorId);
				index++;
			}
		}
		video.ancestorIds = ancestorIds;
		video.tileAsset4x3 = parcel.readLong();
		video.overlayAsset9x16 = parcel.readLong();
		ArrayList<Block> blocks;
		int blockCount = parcel.readInt();
		if (blockCount < 0) {
			blocks = null;
		} else {
			int index = 0;
			blocks = new ArrayList<>();
			while (index < blockCount) {
				Block block;
				if (parcel.readInt() != -1) {
					block = readBlock(parcel);
				} else {
					block = null;
				}
				blocks.add(block);
				index++;
			}
		}
		// The Block list read here lands in blockContent, the same field writeVideo took it from.
		video.blockContent = blocks;
		video.paidWindowStartAt = (Date) parcel.readSerializable();
		Integer commentCount;
		if (parcel.readInt() < 0) {
			commentCount = null;
		} else {
			commentCount = parcel.readInt();
		}
		video.commentCount = commentCount;
		video.overlayAsset3x4 = parcel.readLong();
		ArrayList<Asset> assets;
		int assetCount = parcel.readInt();
		if (assetCount < 0) {
			assets = null;
		} else {
			int index = 0;
			assets = new ArrayList<>();
			while (index < assetCount) {
				Asset asset;
				if (parcel.readInt() != -1) {
					asset = readAsset(parcel);
				} else {
					asset = null;
				}
				assets.add(asset);
				index++;
			}
		}
		video.assets = assets;
		video.appClickThroughUrl = parcel.readString();
		// The source chain can recurse: readItemSource reads an Item, and that Item can carry its
		// own source, so the reading depth follows the nesting in the data.
		video.source = parcel.readInt() == -1 ? null : readItemSource(parcel);
		video.shortDescription = parcel.readString();
		video.tileAsset = parcel.readLong();
		video.exclusiveWindowEndAt = (Date) parcel.readSerializable();
		video.overlayAsset4x3 = parcel.readLong();
		video.externalPartnerName = parcel.readString();
		video.heroAsset = parcel.readLong();
		return video;
	}

	/**
	 * Reads the three ViewStatus fields in writeViewStatus order. The caller has already consumed
	 * the presence flag.
	 */
	private ViewStatus readViewStatus(Parcel parcel) {
		ViewStatus viewStatus = new ViewStatus();
  viewStatus.allowAccess = parcel.readInt() == 1;
  viewStatus.token = parcel.readString();
  viewStatus.errorCode = parcel.readString();
		return viewStatus;
	}

	/**
	 * Mirrors writeTag. An optional TagType comes first, behind its own flag. The inherited item
	 * fields follow in the order readItem uses, without the two Video-only fields.
	 */
	private Tag readTag(Parcel parcel) {
		Tag tag;
		tag = new Tag();
		tag.tagType = parcel.readInt() == -1 ? null : readTagType(parcel);
		tag.likeCount = parcel.readInt();
		tag.state = parcel.readString();
		tag.isFreeFlag = parcel.readInt() == 1;
		ArrayList<String> regions;
		int regionCount = parcel.readInt();
		if (regionCount < 0) {
			regions = null;
		} else {
			int index = 0;
			regions = new ArrayList<>();
			while (index < regionCount) {
				regions.add(parcel.readString());
				index++;
			}
		}
		tag.regions = regions;
		tag.type = parcel.readString();
		Integer newVideoCount;
		if (parcel.readInt() < 0) {
			newVideoCount = null;
		} else {
			newVideoCount = parcel.readInt();
		}
		tag.newVideoCount = newVideoCount;
		tag.externalId = parcel.readString();
		tag.exclusiveWindowStartAt = (Date) parcel.readSerializable();
		tag.id = parcel.readLong();
		tag.overlayAsset = parcel.readLong();
		tag.title = parcel.readString();
		tag.tileAsset16x9 = parcel.readLong();
		ArrayList<Long> tagIds;
		int tagIdCount = parcel.readInt();
		if (tagIdCount < 0) {
			tagIds = null;
		} else {
			int index = 0;
			tagIds = new ArrayList<>();
			while (index < tagIdCount) {
				Long tagId;
				if (parcel.readInt() < 0) {
					tagId = null;
				} else {
					tagId = parcel.readLong();
				}
				tagIds.add(tagId);
				index++;
			}
		}
		tag.tagIds = tagIds;
		tag.viewStatus = parcel.readInt() == -1 ? null : readViewStatus(parcel);
		tag.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		tag.releasedAt = (Date) parcel.readSerializable();
		tag.paidWindowEndAt = (Date) parcel.readSerializable();
		tag.averageColor = parcel.readString();
		ArrayList<Tag> tags;
		int tagCount = parcel.readInt();
		if (tagCount < 0) {
			tags = null;
		} else {
			int index = 0;
			tags = new ArrayList<>();
			while (index < tagCount) {
				Tag childTag;
				// A nested tag re-enters readTag and reads its whole block before the parent goes
				// on to squareAsset.
				if (parcel.readInt() != -1) {
					childTag = readTag(parcel);
				} else {
					childTag = null;
				}
				tags.add(childTag);
				index++;
			}
		}
		tag.tags = tags;
		tag.squareAsset = parcel.readLong();
		tag.imageAsset = parcel.readLong();
		ArrayList<Long> ancestorIds;
		int ancestorIdCount = parcel.readInt();
		if (ancestorIdCount < 0) {
			ancestorIds = null;
		} else {
			int index = 0;
			ancestorIds = new ArrayList<>();
			while (index < ancestorIdCount) {
				Long ancestorId;
				if (parcel.readInt() < 0) {
					ancestorId = null;
				} else {
					ancestorId = parcel.readLong();
				}
				ancestorIds.add(ancestorId);
				index++;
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
			int index = 0;
			blocks = new ArrayList<>();
			while (index < blockCount) {
				Block block;
				if (parcel.readInt() != -1) {
					block = readBlock(parcel);
				} else {
					block = null;
				}
				blocks.add(block);
				index++;
			}
		}
		tag.blockContent = blocks;
		tag.paidWindowStartAt = (Date) parcel.readSerializable();
		Integer commentCount;
		if (parcel.readInt() < 0) {
			commentCount = null;
		} else {
			commentCount = parcel.readInt();
		}
		tag.commentCount = commentCount;
		tag.overlayAsset3x4 = parcel.readLong();
		ArrayList<Asset> assets;
		int assetCount = parcel.readInt();
		if (assetCount < 0) {
			assets = null;
		} else {
			int index = 0;
			assets = new ArrayList<>();
			while (index < assetCount) {
				Asset asset;
				if (parcel.readInt() != -1) {
					asset = readAsset(parcel);
				} else {
					asset = null;
				}
				assets.add(asset);
				index++;
			}
		}
		tag.assets = assets;
		tag.appClickThroughUrl = parcel.readString();
		tag.source = parcel.readInt() == -1 ? null : readItemSource(parcel);
		tag.shortDescription = parcel.readString();
		tag.tileAsset = parcel.readLong();
		tag.exclusiveWindowEndAt = (Date) parcel.readSerializable();
		tag.overlayAsset4x3 = parcel.readLong();
		tag.externalPartnerName = parcel.readString();
		tag.heroAsset = parcel.readLong();
		return tag;
	}

	/**
	 * Reads id then name, the order writeTagType uses.
	 */
	private TagType readTagType(Parcel parcel) {
		TagType tagType = new TagType();
  tagType.id = parcel.readLong();
  tagType.name = parcel.readString();
		return tagType;
	}

	/**
	 * Reads content before block, matching writeBlock.
	 */
	private Block readBlock(Parcel parcel) {
		Block block = new Block();
  block.content = parcel.readString();
  block.block = parcel.readString();
		return block;
	}

	/**
	 * Rebuilds an Asset in writeAsset order. Its nested Art and Source lists each carry a count
	 * and per-element flags, like the lists in readVideo.
	 */
	private Asset readAsset(Parcel parcel) {
		Asset asset;
		asset = new Asset();
		asset.id = parcel.readLong();
		Long duration;
		// Duration is a nullable Long: -1 alone means null, otherwise a flag and then the long
		// follow.
		if (parcel.readInt() < 0) {
			duration = null;
		} else {
			duration = parcel.readLong();
		}
		asset.duration = duration;
		// Height and width are plain doubles with no presence flag, so they are always read.
		asset.height = parcel.readDouble();
		ArrayList<Art> arts;
		int artCount = parcel.readInt();
		if (artCount < 0) {
			arts = null;
		} else {
			int index = 0;
			arts = new ArrayList<>();
			while (index < artCount) {
				Art art;
				if (parcel.readInt() != -1) {
					art = readArt(parcel);
				} else {
					art = null;
				}
				arts.add(art);
				index++;
			}
		}
		asset.arts = arts;
		asset.firstFrameUrl = parcel.readString();
		asset.location = parcel.readString();
		asset.width = parcel.readDouble();
		HorizontalAlign horizontalAlign;
		// Enums travel by name. A null name restores null, but a name with no matching constant
		// makes Enum.valueOf throw IllegalArgumentException, so renaming a constant breaks reading
		// parcels written with the old name.
		String horizontalAlignName = parcel.readString();
		if (horizontalAlignName == null) {
			horizontalAlign = null;
		} else {
			horizontalAlign = Enum.valueOf(HorizontalAlign.class, horizontalAlignName);
		}
		asset.horizontalAlign = horizontalAlign;
		asset.contentType = parcel.readString();
		VerticalAlign verticalAlign;
		String verticalAlignName = parcel.readString();
		if (verticalAlignName == null) {
			verticalAlign = null;
		} else {
			verticalAlign = Enum.valueOf(VerticalAlign.class, verticalAlignName);
		}
		asset.verticalAlign = verticalAlign;
		asset.type = parcel.readString();
		ArrayList<Source> sources;
		int sourceCount = parcel.readInt();
		if (sourceCount < 0) {
			sources = null;
		} else {
			int index = 0;
			sources = new ArrayList<>();
			while (index < sourceCount) {
				Source source;
				if (parcel.readInt() != -1) {
					source = readSource(parcel);
				} else {
					source = null;
				}
				sources.add(source);
				index++;
			}
		}
		asset.sources = sources;
		asset.averageColor = parcel.readString();
		return asset;
	}

	/**
	 * Reads id, the crop values, aspectRatioStr, useReflect, gradientOpacity and finally cropW, in
	 * writeArt order; useReflect is true only for a stored 1.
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
	 * Height, width and bitrate each have their own flag, interleaved with the strings. Example:
	 * height null and width 1280 read as -1, then location, then 1 and 1280.
	 */
	private Source readSource(Parcel parcel) {
		Source source = new Source();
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
	 * Reads id, then the optional Item behind a -1 or 1 flag, then type, matching writeItemSource.
	 */
	private ItemSource readItemSource(Parcel parcel) {
		ItemSource itemSource = new ItemSource();
  itemSource.id = parcel.readLong();
  itemSource.item = parcel.readInt() == -1 ? null : readItem(parcel);
  itemSource.type = parcel.readString();
		return itemSource;
	}

	/**
	 * Reads the field block shared by Item, Tag and Video, field for field as writeItem writes it.
	 * readVideo and readTag both repeat this sequence after their own leading fields.
	 */
	private Item readItem(Parcel parcel) {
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
			int index = 0;
			regions = new ArrayList<>();
			while (index < regionCount) {
				regions.add(parcel.readString());
				index++;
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
		item.exclusiveWindowStartAt = (Date) parcel.readSerializable();
		item.id = parcel.readLong();
		item.overlayAsset = parcel.readLong();
		item.title = parcel.readString();
		item.tileAsset16x9 = parcel.readLong();
		ArrayList<Long> tagIds;
		int tagIdCount = parcel.readInt();
		if (tagIdCount < 0) {
			tagIds = null;
		} else {
			int index = 0;
			tagIds = new ArrayList<>();
			while (index < tagIdCount) {
				Long tagId;
				if (parcel.readInt() < 0) {
					tagId = null;
				} else {
					tagId = parcel.readLong();
				}
				tagIds.add(tagId);
				index++;
			}
		}
		item.tagIds = tagIds;
		item.viewStatus = parcel.readInt() == -1 ? null : readViewStatus(parcel);
		item.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		item.releasedAt = (Date) parcel.readSerializable();
		item.paidWindowEndAt = (Date) parcel.readSerializable();
		item.averageColor = parcel.readString();
		ArrayList<Tag> tags;
		int tagCount = parcel.readInt();
		if (tagCount < 0) {
			tags = null;
		} else {
			int index = 0;
			tags = new ArrayList<>();
			while (index < tagCount) {
				Tag tag;
				if (parcel.readInt() != -1) {
					tag = readTag(parcel);
				} else {
					tag = null;
				}
				tags.add(tag);
				index++;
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
			int index = 0;
			ancestorIds = new ArrayList<>();
			while (index < ancestorIdCount) {
				Long ancestorId;
				if (parcel.readInt() < 0) {
					ancestorId = null;
				} else {
					ancestorId = parcel.readLong();
				}
				ancestorIds.add(ancestorId);
				index++;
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
			int index = 0;
			blocks = new ArrayList<>();
			while (index < blockCount) {
				Block block;
				if (parcel.readInt() != -1) {
					block = readBlock(parcel);
				} else {
					block = null;
				}
				blocks.add(block);
				index++;
			}
		}
		item.blockContent = blocks;
		item.paidWindowStartAt = (Date) parcel.readSerializable();
		Integer commentCount;
		if (parcel.readInt() < 0) {
			commentCount = null;
		} else {
			commentCount = parcel.readInt();
		}
		item.commentCount = commentCount;
		item.overlayAsset3x4 = parcel.readLong();
		ArrayList<Asset> assets;
		int assetCount = parcel.readInt();
		if (assetCount < 0) {
			assets = null;
		} else {
			int index = 0;
			assets = new ArrayList<>();
			while (index < assetCount) {
				Asset asset;
				if (parcel.readInt() != -1) {
					asset = readAsset(parcel);
				} else {
					asset = null;
				}
				assets.add(asset);
				index++;
			}
		}
		item.assets = assets;
		item.appClickThroughUrl = parcel.readString();
		item.source = parcel.readInt() == -1 ? null : readItemSource(parcel);
		item.shortDescription = parcel.readString();
		item.tileAsset = parcel.readLong();
		item.exclusiveWindowEndAt = (Date) parcel.readSerializable();
		item.overlayAsset4x3 = parcel.readLong();
		item.externalPartnerName = parcel.readString();
		item.heroAsset = parcel.readLong();
		return item;
	}

	/**
	 * Writes the Video-only fields first, then the shared item fields in the order readVideo
	 * expects. Any field added to Video or Item needs a matching write here and a read there at
	 * the same position.
	 */
	private void writeVideo(Video video, Parcel parcel, int flags) {
		parcel.writeInt(video.viewCount);
		parcel.writeLong(video.mainVideoAsset);
		parcel.writeInt(video.likeCount);
		parcel.writeString(video.state);
		parcel.writeInt(video.isFreeFlag ? 1 : 0);
		// An empty list writes only 0, which readVideo turns back into an empty list rather than
		// null.
		if (video.regions == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(video.regions.size());
			for (String region : video.regions) {
				parcel.writeString(region);
			}
		}
		parcel.writeString(video.type);
		// A boxed number needs a separate flag because a plain int has no spare value for null. -1
		// alone means null; 1 followed by the value means present.
		if (video.newVideoCount == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(video.newVideoCount);
		}
		parcel.writeString(video.externalId);
		// writeSerializable handles a null Date itself, so dates get no presence flag.
		parcel.writeSerializable(video.exclusiveWindowStartAt);
		parcel.writeLong(video.id);
		parcel.writeLong(video.overlayAsset);
		parcel.writeString(video.title);
		parcel.writeLong(video.tileAsset16x9);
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
		// The converter writes ancestors in its own layout. Whatever it writes must be exactly
		// what readVideo's fromParcel call consumes.
		new ItemListParcelConverter().toParcel(video.ancestors, parcel);
		parcel.writeSerializable(video.releasedAt);
		parcel.writeSerializable(video.paidWindowEndAt);
		parcel.writeString(video.averageColor);
		if (video.tags == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(video.tags.size());
			for (Tag tag : video.tags) {
				if (tag == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					// Tags are written through writeTag, which recurses into child tags, so the
					// write depth equals the tag nesting depth.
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
			// The list size goes first so readVideo knows how many flag-and-Block pairs follow.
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
		if (video.source == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			// The source is written through writeItemSource, which can reach writeItem and then
			// another source.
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
	 * allowAccess is written as 1 or 0. token and errorCode are plain strings that may be null.
	 */
	private void writeViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
		parcel.writeInt(viewStatus.allowAccess ? 1 : 0);
		parcel.writeString(viewStatus.token);
		parcel.writeString(viewStatus.errorCode);
	}

	/**
	 * Writes the optional TagType behind its own flag, then the same field sequence as writeItem.
	 * readTag depends on this exact order.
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
			for (Tag childTag : tag.tags) {
				if (childTag == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					// Child tags recurse here before the parent's squareAsset is written, matching
					// the point where readTag descends.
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
	 * Writes id before name, the order readTagType reads.
	 */
	private void writeTagType(TagType tagType, Parcel parcel, int flags) {
		parcel.writeLong(tagType.id);
		parcel.writeString(tagType.name);
	}

	/**
	 * Writes content before block, matching readBlock.
	 */
	private void writeBlock(Block block, Parcel parcel, int flags) {
		parcel.writeString(block.content);
		parcel.writeString(block.block);
	}

	/**
	 * Writes an Asset in the order readAsset reads it. Nullable members use the -1 or 1 flag
	 * scheme, and the two nested lists are written with a count followed by flagged elements.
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
		// Writes the enum's name() or null. Reading resolves the name with Enum.valueOf, so the
		// constant names become part of the format.
		parcel.writeString(
				asset.horizontalAlign != null ? asset.horizontalAlign.name() : null
				);
		parcel.writeString(asset.contentType);
		parcel.writeString(
				asset.verticalAlign != null ? asset.verticalAlign.name() : null
				);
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
	 * readArt depends on this sequence, so cropW stays last after gradientOpacity even though the
	 * other crop values are grouped.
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
	 * Each nullable Integer gets a flag, and the flags sit between the location and name strings
	 * exactly as readSource expects them.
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
	 * The nested Item is written through writeItem, which can call back here for that Item's own
	 * source.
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
	 * Writes the shared item block that writeVideo and writeTag also emit after their own leading
	 * fields. It must stay in step with readItem.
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
		// Same converter as in writeVideo. Its output length is not marked, so readItem relies on
		// fromParcel reading back exactly this.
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
		// heroAsset is the last value of an item block. After it, the caller continues with
		// whatever follows the nested Item.
		parcel.writeLong(item.heroAsset);
	}

	/**
	 * 0 reports that the contents include no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped instance itself, which is null if null was wrapped or read.
	 */
	@Override
	public Video getParcel() {
		return video;
	}

}
