/*
 * Converts a Collection to and from an Android Parcel by writing and reading its fields in one
 * fixed sequence. writeToParcel writes a presence flag and then, through writeCollection and
 * writeItem, the fields. The Parcel constructor reads that flag, and readCollection rebuilds the
 * object in the same order, so the two sides must always change together. Each nested value (view
 * status, tags, tag types, blocks, assets, arts, sources, item sources, items) has its own private
 * write and read pair, and lists and nullable values use a -1 marker for null. Tags and item
 * sources can contain further tags and items, so both directions recurse as deep as the object
 * graph goes.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelWrapper;

/**
 * Parcelable for com.obvimex.chimp.data.api.model.Collection
 */
public class Collection$$Parcelable
	implements Parcelable, ParcelWrapper<Collection> {

	/**
	 * Android looks up this static CREATOR field when unmarshalling, and its createFromParcel
	 * routes to the Parcel constructor below, so the field must stay public, static and named
	 * CREATOR.
	 */
	public static final com.obvimex.chimp.data.api.model.Collection$$Parcelable$Creator$$9
		CREATOR =
		new Collection$$Parcelable$Creator$$9();

	/**
	 * The wrapped model. Null is a legal value: writeToParcel encodes it as a lone -1, and the
	 * Parcel constructor restores it as null.
	 */
	private Collection collection$$2;

	/**
	 * Reads the presence flag that writeToParcel wrote first. A value of -1 means the wrapped
	 * Collection was null and nothing else follows; any other value means the full field sequence
	 * follows and is read by readCollection.
	 */
	public Collection$$Parcelable(Parcel parcel) {
		this.collection$$2 = parcel.readInt() == -1 ? null : readCollection(parcel);
	}

	/**
	 * Reads the same field sequence that writeItem writes, because writeCollection delegates to
	 * writeItem. A Parcel is positional, so the reads here, in readTag and in readItem must stay
	 * in lockstep with writeItem and writeTag; one missing or extra read shifts every later value.
	 */
	private Collection readCollection(Parcel parcel) {
		Collection collection$$0 = new Collection();
		collection$$0.likeCount = parcel.readInt();
		collection$$0.state = parcel.readString();
		// Booleans travel as the ints 1 or 0, and any value other than 1 reads back as false.
		collection$$0.isFreeFlag = parcel.readInt() == 1;
		// A list is written as its size followed by its elements, or as a size of -1 for a null
		// list. A size of 0 gives an empty list rather than null, so null and empty lists stay
		// distinct across the round trip.
		int regions__size$$0 = parcel.readInt();
		ArrayList<String> list$$0;
		if (regions__size$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new ArrayList<String>();
			for (int i$$0 = 0; i$$0 < regions__size$$0; i$$0++) {
				// Strings have no per-element flag here, because writeString and readString carry
				// null strings themselves.
				list$$0.add(parcel.readString());
			}
		}
		collection$$0.regions = list$$0;
		collection$$0.type = parcel.readString();
		// For a nullable Integer, writeItem writes -1 for null, or 1 followed by the value. The
		// first readInt decides which case applies, and a second readInt happens only when the
		// flag is non-negative. For example, 3 is stored as 1, 3 and read back as 3.
		collection$$0.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		collection$$0.externalId = parcel.readString();
		// Dates go through Java serialization, and the cast relies on the writer having stored a
		// Date at this position.
		collection$$0.exclusiveWindowStartAt = (Date) parcel.readSerializable();
		collection$$0.id = parcel.readLong();
		collection$$0.overlayAsset = parcel.readLong();
		collection$$0.title = parcel.readString();
		collection$$0.tileAsset16x9 = parcel.readLong();
		int tagIds__size$$0 = parcel.readInt();
		ArrayList<Long> list$$1;
		if (tagIds__size$$0 < 0) {
			list$$1 = null;
		} else {
			list$$1 = new ArrayList<Long>();
			for (int i$$1 = 0; i$$1 < tagIds__size$$0; i$$1++) {
				// Each Long element carries its own flag. The list [5, null] is written as 2, 1,
				// 5L, -1, so the loop reads flag 1 and then the long 5, then reads flag -1 and
				// adds null.
				list$$1.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		collection$$0.tagIds = list$$1;
		// Nested objects use the same flag: -1 for null, otherwise 1 followed by the object's
		// fields, which readViewStatus reads here.
		collection$$0.viewStatus = parcel.readInt() == -1 ? null : readViewStatus(parcel);
		// ItemListParcelConverter handles the ancestors list at the same position where writeItem
		// calls toParcel, so the converter's fromParcel must consume exactly what its toParcel
		// produced.
		collection$$0.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		collection$$0.releasedAt = (Date) parcel.readSerializable();
		collection$$0.paidWindowEndAt = (Date) parcel.readSerializable();
		collection$$0.averageColor = parcel.readString();
		int tags__size$$0 = parcel.readInt();
		ArrayList<Tag> list$$2;
		if (tags__size$$0 < 0) {
			list$$2 = null;
		} else {
			list$$2 = new ArrayList<Tag>();
			for (int i$$2 = 0; i$$2 < tags__size$$0; i$$2++) {
				// Each tag element is read by readTag, which can itself read nested tags and
				// items, so the recursion goes as deep as the writer's nesting.
				list$$2.add(parcel.readInt() == -1 ? null : readTag(parcel));
			}
		}
		collection$$0.tags = list$$2;
		collection$$0.squareAsset = parcel.readLong();
		collection$$0.imageAsset = parcel.readLong();
		int ancestorIds__size$$0 = parcel.readInt();
		ArrayList<Long> list$$3;
		if (ancestorIds__size$$0 < 0) {
			list$$3 = null;
		} else {
			list$$3 = new ArrayList<Long>();
			for (int i$$3 = 0; i$$3 < ancestorIds__size$$0; i$$3++) {
				list$$3.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		collection$$0.ancestorIds = list$$3;
		collection$$0.tileAsset4x3 = parcel.readLong();
		collection$$0.overlayAsset9x16 = parcel.readLong();
		int blockContent__size$$0 = parcel.readInt();
		ArrayList<Block> list$$4;
		if (blockContent__size$$0 < 0) {
			list$$4 = null;
		} else {
			list$$4 = new ArrayList<Block>();
			for (int i$$4 = 0; i$$4 < blockContent__size$$0; i$$4++) {
				// Blocks follow the same pattern: the list size, then for each element a presence
				// flag and the two strings.
				list$$4.add(parcel.readInt() == -1 ? null : readBlock(parcel));
			}
		}
		collection$$0.blockContent = list$$4;
		collection$$0.paidWindowStartAt = (Date) parcel.readSerializable();
		// commentCount uses the same flag-then-value form as newVideoCount.
		collection$$0.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		collection$$0.overlayAsset3x4 = parcel.readLong();
		int assets__size$$0 = parcel.readInt();
		ArrayList<Asset> list$$5;
		if (assets__size$$0 < 0) {
			list$$5 = null;
		} else {
			list$$5 = new ArrayList<Asset>();
			for (int i$$5 = 0; i$$5 < assets__size$$0; i$$5++) {
				list$$5.add(parcel.readInt() == -1 ? null : readAsset(parcel));
			}
		}
		collection$$0.assets = list$$5;
		collection$$0.appClickThroughUrl = parcel.readString();
		// The item source may carry a whole Item, so readItemSource can lead back into readItem
		// and read another full item sequence.
		collection$$0.source = parcel.readInt() == -1 ? null : readItemSource(parcel);
		collection$$0.shortDescription = parcel.readString();
		collection$$0.tileAsset = parcel.readLong();
		collection$$0.exclusiveWindowEndAt = (Date) parcel.readSerializable();
		collection$$0.overlayAsset4x3 = parcel.readLong();
		collection$$0.externalPartnerName = parcel.readString();
		collection$$0.heroAsset = parcel.readLong();
		return collection$$0;
	}

	/**
	 * Reads the three ViewStatus values in writeViewStatus order; the caller has already consumed
	 * the presence flag.
	 */
	private ViewStatus readViewStatus(Parcel parcel) {
		ViewStatus viewstatus$$1 = new ViewStatus();
		viewstatus$$1.allowAccess = parcel.readInt() == 1;
		viewstatus$$1.token = parcel.readString();
		viewstatus$$1.errorCode = parcel.readString();
		return viewstatus$$1;
	}

	/**
	 * A Tag's layout is its tagType presence flag and fields, followed by the same field sequence
	 * as an Item, matching writeTag. readCollection, readItem and this method each keep their own
	 * copy of that sequence.
	 */
	private Tag readTag(Parcel parcel) {
		Tag tag$$0 = new Tag();
		// A -1 flag leaves tagType null; otherwise readTagType reads its id and name.
		tag$$0.tagType = parcel.readInt() == -1 ? null : readTagType(parcel);
		tag$$0.likeCount = parcel.readInt();
		tag$$0.state = parcel.readString();
		tag$$0.isFreeFlag = parcel.readInt() == 1;
		int regions__size$$1 = parcel.readInt();
		ArrayList<String> list$$0;
		if (regions__size$$1 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new ArrayList<String>();
			for (int i$$0 = 0; i$$0 < regions__size$$1; i$$0++) {
				list$$0.add(parcel.readString());
			}
		}
		tag$$0.regions = list$$0;
		tag$$0.type = parcel.readString();
		tag$$0.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		tag$$0.externalId = parcel.readString();
		tag$$0.exclusiveWindowStartAt = (Date) parcel.readSerializable();
		tag$$0.id = parcel.readLong();
		tag$$0.overlayAsset = parcel.readLong();
		tag$$0.title = parcel.readString();
		tag$$0.tileAsset16x9 = parcel.readLong();
		int tagIds__size$$1 = parcel.readInt();
		ArrayList<Long> list$$1;
		if (tagIds__size$$1 < 0) {
			list$$1 = null;
		} else {
			list$$1 = new ArrayList<Long>();
			for (int i$$1 = 0; i$$1 < tagIds__size$$1; i$$1++) {
				list$$1.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		tag$$0.tagIds = list$$1;
		tag$$0.viewStatus = parcel.readInt() == -1 ? null : readViewStatus(parcel);
		tag$$0.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		tag$$0.releasedAt = (Date) parcel.readSerializable();
		tag$$0.paidWindowEndAt = (Date) parcel.readSerializable();
		tag$$0.averageColor = parcel.readString();
		int tags__size$$1 = parcel.readInt();
		ArrayList<Tag> list$$2;
		if (tags__size$$1 < 0) {
			list$$2 = null;
		} else {
			list$$2 = new ArrayList<Tag>();
			for (int i$$2 = 0; i$$2 < tags__size$$1; i$$2++) {
				list$$2.add(parcel.readInt() == -1 ? null : readTag(parcel));
			}
		}
		tag$$0.tags = list$$2;
		tag$$0.squareAsset = parcel.readLong();
		tag$$0.imageAsset = parcel.readLong();
		int ancestorIds__size$$1 = parcel.readInt();
		ArrayList<Long> list$$3;
		if (ancestorIds__size$$1 < 0) {
			list$$3 = null;
		} else {
			list$$3 = new ArrayList<Long>();
			for (int i$$3 = 0; i$$3 < ancestorIds__size$$1; i$$3++) {
				list$$3.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		tag$$0.ancestorIds = list$$3;
		tag$$0.tileAsset4x3 = parcel.readLong();
		tag$$0.overlayAsset9x16 = parcel.readLong();
		int blockContent__size$$1 = parcel.readInt();
		ArrayList<Block> list$$4;
		if (blockContent__size$$1 < 0) {
			list$$4 = null;
		} else {
			list$$4 = new ArrayList<Block>();
			for (int i$$4 = 0; i$$4 < blockContent__size$$1; i$$4++) {
				list$$4.add(parcel.readInt() == -1 ? null : readBlock(parcel));
			}
		}
		tag$$0.blockContent = list$$4;
		tag$$0.paidWindowStartAt = (Date) parcel.readSerializable();
		tag$$0.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		tag$$0.overlayAsset3x4 = parcel.readLong();
		int assets__size$$1 = parcel.readInt();
		ArrayList<Asset> list$$5;
		if (assets__size$$1 < 0) {
			list$$5 = null;
		} else {
			list$$5 = new ArrayList<Asset>();
			for (int i$$5 = 0; i$$5 < assets__size$$1; i$$5++) {
				list$$5.add(parcel.readInt() == -1 ? null : readAsset(parcel));
			}
		}
		tag$$0.assets = list$$5;
		tag$$0.appClickThroughUrl = parcel.readString();
		tag$$0.source = parcel.readInt() == -1 ? null : readItemSource(parcel);
		tag$$0.shortDescription = parcel.readString();
		tag$$0.tileAsset = parcel.readLong();
		tag$$0.exclusiveWindowEndAt = (Date) parcel.readSerializable();
		tag$$0.overlayAsset4x3 = parcel.readLong();
		tag$$0.externalPartnerName = parcel.readString();
		tag$$0.heroAsset = parcel.readLong();
		return tag$$0;
	}

	/**
	 * Reads id and then name, the order writeTagType uses.
	 */
	private TagType readTagType(Parcel parcel) {
		TagType tagtype$$1 = new TagType();
		tagtype$$1.id = parcel.readLong();
		tagtype$$1.name = parcel.readString();
		return tagtype$$1;
	}

	/**
	 * Reads content before block, matching writeBlock.
	 */
	private Block readBlock(Parcel parcel) {
		Block block$$0 = new Block();
		block$$0.content = parcel.readString();
		block$$0.block = parcel.readString();
		return block$$0;
	}

	/**
	 * Mirrors writeAsset: id, a flagged duration, the dimensions, a sized list of arts, strings,
	 * the two alignments by name, and a sized list of sources.
	 */
	private Asset readAsset(Parcel parcel) {
		Asset asset$$0 = new Asset();
		asset$$0.id = parcel.readLong();
		// Duration is a nullable Long: a negative flag gives null, otherwise the next long is the
		// value.
		asset$$0.duration = parcel.readInt() < 0 ? null : parcel.readLong();
		asset$$0.height = parcel.readDouble();
		int arts__size$$5 = parcel.readInt();
		ArrayList<Art> list$$8;
		if (arts__size$$5 < 0) {
			list$$8 = null;
		} else {
			list$$8 = new ArrayList<Art>();
			for (int i$$5 = 0; i$$5 < arts__size$$5; i$$5++) {
				// Each Art element has its own -1 or 1 flag before its fields, so null arts keep
				// their place in the list.
				list$$8.add(parcel.readInt() == -1 ? null : readArt(parcel));
			}
		}
		asset$$0.arts = list$$8;
		asset$$0.firstFrameUrl = parcel.readString();
		asset$$0.location = parcel.readString();
		asset$$0.width = parcel.readDouble();
		String horizontalAlign$$0 = parcel.readString();
		// Alignments travel as the enum constant's name, and a null string restores null. A
		// non-null string must match a HorizontalAlign constant exactly, or Enum.valueOf throws
		// IllegalArgumentException, so renaming a constant breaks parcels written with the old
		// name.
		asset$$0.horizontalAlign =
			horizontalAlign$$0 == null ? null : (HorizontalAlign) Enum.valueOf(HorizontalAlign.class,
																				   horizontalAlign$$0);
		asset$$0.contentType = parcel.readString();
		String verticalAlign$$0 = parcel.readString();
		// Uses the same name-based encoding as horizontalAlign, here for VerticalAlign.
		asset$$0.verticalAlign =
			verticalAlign$$0 == null ? null : (VerticalAlign) Enum.valueOf(VerticalAlign.class,
																				 verticalAlign$$0);
		asset$$0.type = parcel.readString();
		int sources__size$$5 = parcel.readInt();
		ArrayList<Source> list$$9;
		if (sources__size$$5 < 0) {
			list$$9 = null;
		} else {
			list$$9 = new ArrayList<Source>();
			for (int i$$6 = 0; i$$6 < sources__size$$5; i$$6++) {
				list$$9.add(parcel.readInt() == -1 ? null : readSource(parcel));
			}
		}
		asset$$0.sources = list$$9;
		asset$$0.averageColor = parcel.readString();
		return asset$$0;
	}

	/**
	 * Reads the Art values in the exact order writeArt wrote them, which is not grouped by
	 * meaning: cropH comes before aspectRatioStr, and cropW comes last.
	 */
	private Art readArt(Parcel parcel) {
		Art art$$1 = new Art();
		art$$1.id = parcel.readLong();
		art$$1.cropX = parcel.readDouble();
		art$$1.cropY = parcel.readDouble();
		art$$1.cropH = parcel.readDouble();
		art$$1.aspectRatioStr = parcel.readString();
		art$$1.useReflect = parcel.readInt() == 1;
		art$$1.gradientOpacity = parcel.readDouble();
		art$$1.cropW = parcel.readDouble();
		return art$$1;
	}

	/**
	 * Height, width and bitrate are nullable Integers, each preceded by a flag as in writeSource;
	 * id and the strings have no flag.
	 */
	private Source readSource(Parcel parcel) {
		Source source$$0 = new Source();
		source$$0.id = parcel.readLong();
		source$$0.height = parcel.readInt() < 0 ? null : parcel.readInt();
		source$$0.location = parcel.readString();
		source$$0.width = parcel.readInt() < 0 ? null : parcel.readInt();
		source$$0.name = parcel.readString();
		source$$0.bitrate = parcel.readInt() < 0 ? null : parcel.readInt();
		source$$0.contentType = parcel.readString();
		source$$0.sourceUrl = parcel.readString();
		return source$$0;
	}

	/**
	 * Reads id, then an optional Item behind a presence flag, then type, matching writeItemSource.
	 */
	private ItemSource readItemSource(Parcel parcel) {
		ItemSource itemsource$$0 = new ItemSource();
		itemsource$$0.id = parcel.readLong();
		itemsource$$0.item = parcel.readInt() == -1 ? null : readItem(parcel);
		itemsource$$0.type = parcel.readString();
		return itemsource$$0;
	}

	/**
	 * Reads the Item field sequence written by writeItem; it is the same sequence that
	 * readCollection reads, kept here as a separate copy.
	 */
	private Item readItem(Parcel parcel) {
		Item item$$0 = new Item();
		item$$0.likeCount = parcel.readInt();
		item$$0.state = parcel.readString();
		item$$0.isFreeFlag = parcel.readInt() == 1;
		int regions__size$$5 = parcel.readInt();
		ArrayList<String> list$$5;
		if (regions__size$$5 < 0) {
			list$$5 = null;
		} else {
			list$$5 = new ArrayList<String>();
			for (int i$$5 = 0; i$$5 < regions__size$$5; i$$5++) {
				list$$5.add(parcel.readString());
			}
		}
		item$$0.regions = list$$5;
		item$$0.type = parcel.readString();
		item$$0.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		item$$0.externalId = parcel.readString();
		item$$0.exclusiveWindowStartAt = (Date) parcel.readSerializable();
		item$$0.id = parcel.readLong();
		item$$0.overlayAsset = parcel.readLong();
		item$$0.title = parcel.readString();
		item$$0.tileAsset16x9 = parcel.readLong();
		int tagIds__size$$4 = parcel.readInt();
		ArrayList<Long> list$$6;
		if (tagIds__size$$4 < 0) {
			list$$6 = null;
		} else {
			list$$6 = new ArrayList<Long>();
			for (int i$$6 = 0; i$$6 < tagIds__size$$4; i$$6++) {
				list$$6.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		item$$0.tagIds = list$$6;
		item$$0.viewStatus = parcel.readInt() == -1 ? null : readViewStatus(parcel);
		item$$0.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		item$$0.releasedAt = (Date) parcel.readSerializable();
		item$$0.paidWindowEndAt = (Date) parcel.readSerializable();
		item$$0.averageColor = parcel.readString();
		int tags__size$$4 = parcel.readInt();
		ArrayList<Tag> list$$7;
		if (tags__size$$4 < 0) {
			list$$7 = null;
		} else {
			list$$7 = new ArrayList<Tag>();
			for (int i$$7 = 0; i$$7 < tags__size$$4; i$$7++) {
				list$$7.add(parcel.readInt() == -1 ? null : readTag(parcel));
			}
		}
		item$$0.tags = list$$7;
		item$$0.squareAsset = parcel.readLong();
		item$$0.imageAsset = parcel.readLong();
		int ancestorIds__size$$4 = parcel.readInt();
		ArrayList<Long> list$$8;
		if (ancestorIds__size$$4 < 0) {
			list$$8 = null;
		} else {
			list$$8 = new ArrayList<Long>();
			for (int i$$8 = 0; i$$8 < ancestorIds__size$$4; i$$8++) {
				list$$8.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		item$$0.ancestorIds = list$$8;
		item$$0.tileAsset4x3 = parcel.readLong();
		item$$0.overlayAsset9x16 = parcel.readLong();
		int blockContent__size$$4 = parcel.readInt();
		ArrayList<Block> list$$9;
		if (blockContent__size$$4 < 0) {
			list$$9 = null;
		} else {
			list$$9 = new ArrayList<Block>();
			for (int i$$9 = 0; i$$9 < blockContent__size$$4; i$$9++) {
				list$$9.add(parcel.readInt() == -1 ? null : readBlock(parcel));
			}
		}
		item$$0.blockContent = list$$9;
		item$$0.paidWindowStartAt = (Date) parcel.readSerializable();
		item$$0.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		item$$0.overlayAsset3x4 = parcel.readLong();
		int assets__size$$4 = parcel.readInt();
		ArrayList<Asset> list$$10;
		if (assets__size$$4 < 0) {
			list$$10 = null;
		} else {
			list$$10 = new ArrayList<Asset>();
			for (int i$$10 = 0; i$$10 < assets__size$$4; i$$10++) {
				list$$10.add(parcel.readInt() == -1 ? null : readAsset(parcel));
			}
		}
		item$$0.assets = list$$10;
		item$$0.appClickThroughUrl = parcel.readString();
		item$$0.source = parcel.readInt() == -1 ? null : readItemSource(parcel);
		item$$0.shortDescription = parcel.readString();
		item$$0.tileAsset = parcel.readLong();
		item$$0.exclusiveWindowEndAt = (Date) parcel.readSerializable();
		item$$0.overlayAsset4x3 = parcel.readLong();
		item$$0.externalPartnerName = parcel.readString();
		item$$0.heroAsset = parcel.readLong();
		return item$$0;
	}

	/**
	 * Wraps an existing Collection for writing. A null argument is accepted and later written as a
	 * lone -1.
	 */
	public Collection$$Parcelable(Collection collection$$2) {
		this.collection$$2 = collection$$2;
	}

	/**
	 * Writes a leading 1 and then the fields when a Collection is wrapped, or only -1 when it is
	 * null; the Parcel constructor reads this same flag first.
	 */
	@Override
	public void writeToParcel(Parcel parcel$$3, int flags) {
		if (collection$$2 == null) {
			parcel$$3.writeInt(-1);
		} else {
			parcel$$3.writeInt(1);
			writeCollection(collection$$2, parcel$$3, flags);
		}
	}

	/**
	 * readCollection reads this output back, and it must follow writeItem's order field by field.
	 */
	private void writeCollection(Collection collection$$3, Parcel parcel$$4, int flags) {
		// A Collection carries exactly the Item fields, in the same order
		writeItem(collection$$3, parcel$$4, flags);
	}

	/**
	 * Writes allowAccess as 1 or 0, then token and errorCode; readViewStatus reads them in this
	 * order.
	 */
	private void writeViewStatus(ViewStatus viewstatus$$2, Parcel parcel$$5, int flags) {
		parcel$$5.writeInt(viewstatus$$2.allowAccess ? 1 : 0);
		parcel$$5.writeString(viewstatus$$2.token);
		parcel$$5.writeString(viewstatus$$2.errorCode);
	}

	/**
	 * Writes a Tag as its optional tagType followed by the full Item field sequence, which readTag
	 * reads back. Any change to writeItem's sequence must be repeated here.
	 */
	private void writeTag(Tag tag$$1, Parcel parcel$$6, int flags) {
		if (tag$$1.tagType == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(1);
			writeTagType(tag$$1.tagType, parcel$$6, flags);
		}
		parcel$$6.writeInt(tag$$1.likeCount);
		parcel$$6.writeString(tag$$1.state);
		parcel$$6.writeInt(tag$$1.isFreeFlag ? 1 : 0);
		// Regions are written as a size, or -1 for null, followed by each string with no
		// per-element flag.
		if (tag$$1.regions == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(tag$$1.regions.size());
			for (String string$$2 : tag$$1.regions) {
				parcel$$6.writeString(string$$2);
			}
		}
		parcel$$6.writeString(tag$$1.type);
		// A nullable Integer is written as -1 for null, or as 1 followed by the value, so the
		// reader needs two ints for a present value and one for null.
		if (tag$$1.newVideoCount == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(1);
			parcel$$6.writeInt(tag$$1.newVideoCount);
		}
		parcel$$6.writeString(tag$$1.externalId);
		parcel$$6.writeSerializable(tag$$1.exclusiveWindowStartAt);
		parcel$$6.writeLong(tag$$1.id);
		parcel$$6.writeLong(tag$$1.overlayAsset);
		parcel$$6.writeString(tag$$1.title);
		parcel$$6.writeLong(tag$$1.tileAsset16x9);
		// Each tagId gets its own flag so that null elements survive; the list [7] is written as
		// 1, 1, 7L.
		if (tag$$1.tagIds == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(tag$$1.tagIds.size());
			for (Long long$$0 : tag$$1.tagIds) {
				if (long$$0 == null) {
					parcel$$6.writeInt(-1);
				} else {
					parcel$$6.writeInt(1);
					parcel$$6.writeLong(long$$0);
				}
			}
		}
		if (tag$$1.viewStatus == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(1);
			writeViewStatus(tag$$1.viewStatus, parcel$$6, flags);
		}
		// Ancestors are delegated to ItemListParcelConverter, and readTag calls its fromParcel at
		// this same position.
		new ItemListParcelConverter().toParcel(tag$$1.ancestors, parcel$$6);
		parcel$$6.writeSerializable(tag$$1.releasedAt);
		parcel$$6.writeSerializable(tag$$1.paidWindowEndAt);
		parcel$$6.writeString(tag$$1.averageColor);
		if (tag$$1.tags == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(tag$$1.tags.size());
			// Nested tags recurse through writeTag, so a tag that contains tags writes each level
			// in full.
			for (Tag tag$$6 : tag$$1.tags) {
				if (tag$$6 == null) {
					parcel$$6.writeInt(-1);
				} else {
					parcel$$6.writeInt(1);
					writeTag(tag$$6, parcel$$6, flags);
				}
			}
		}
		parcel$$6.writeLong(tag$$1.squareAsset);
		parcel$$6.writeLong(tag$$1.imageAsset);
		if (tag$$1.ancestorIds == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(tag$$1.ancestorIds.size());
			for (Long long$$1 : tag$$1.ancestorIds) {
				if (long$$1 == null) {
					parcel$$6.writeInt(-1);
				} else {
					parcel$$6.writeInt(1);
					parcel$$6.writeLong(long$$1);
				}
			}
		}
		parcel$$6.writeLong(tag$$1.tileAsset4x3);
		parcel$$6.writeLong(tag$$1.overlayAsset9x16);
		if (tag$$1.blockContent == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(tag$$1.blockContent.size());
			for (Block block$$2 : tag$$1.blockContent) {
				if (block$$2 == null) {
					parcel$$6.writeInt(-1);
				} else {
					parcel$$6.writeInt(1);
					writeBlock(block$$2, parcel$$6, flags);
				}
			}
		}
		parcel$$6.writeSerializable(tag$$1.paidWindowStartAt);
		if (tag$$1.commentCount == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(1);
			parcel$$6.writeInt(tag$$1.commentCount);
		}
		parcel$$6.writeLong(tag$$1.overlayAsset3x4);
		if (tag$$1.assets == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(tag$$1.assets.size());
			for (Asset asset$$2 : tag$$1.assets) {
				if (asset$$2 == null) {
					parcel$$6.writeInt(-1);
				} else {
					parcel$$6.writeInt(1);
					writeAsset(asset$$2, parcel$$6, flags);
				}
			}
		}
		parcel$$6.writeString(tag$$1.appClickThroughUrl);
		// The source may contain an Item, so writeItemSource can call writeItem, which can in turn
		// reach writeTag again.
		if (tag$$1.source == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(1);
			writeItemSource(tag$$1.source, parcel$$6, flags);
		}
		parcel$$6.writeString(tag$$1.shortDescription);
		parcel$$6.writeLong(tag$$1.tileAsset);
		parcel$$6.writeSerializable(tag$$1.exclusiveWindowEndAt);
		parcel$$6.writeLong(tag$$1.overlayAsset4x3);
		parcel$$6.writeString(tag$$1.externalPartnerName);
		parcel$$6.writeLong(tag$$1.heroAsset);
	}

	/**
	 * Writes id and then name, which readTagType reads in that order.
	 */
	private void writeTagType(TagType tagtype$$2, Parcel parcel$$7, int flags) {
		parcel$$7.writeLong(tagtype$$2.id);
		parcel$$7.writeString(tagtype$$2.name);
	}

	private void writeBlock(Block block$$1, Parcel parcel$$8, int flags) {
		parcel$$8.writeString(block$$1.content);
		parcel$$8.writeString(block$$1.block);
	}

	/**
	 * Writes the Asset fields in the order readAsset expects; the nullable duration and both lists
	 * use the -1 marker.
	 */
	private void writeAsset(Asset asset$$1, Parcel parcel$$9, int flags) {
		parcel$$9.writeLong(asset$$1.id);
		if (asset$$1.duration == null) {
			parcel$$9.writeInt(-1);
		} else {
			parcel$$9.writeInt(1);
			parcel$$9.writeLong(asset$$1.duration);
		}
		parcel$$9.writeDouble(asset$$1.height);
		if (asset$$1.arts == null) {
			parcel$$9.writeInt(-1);
		} else {
			parcel$$9.writeInt(asset$$1.arts.size());
			for (Art art$$2 : asset$$1.arts) {
				if (art$$2 == null) {
					parcel$$9.writeInt(-1);
				} else {
					parcel$$9.writeInt(1);
					writeArt(art$$2, parcel$$9, flags);
				}
			}
		}
		parcel$$9.writeString(asset$$1.firstFrameUrl);
		parcel$$9.writeString(asset$$1.location);
		parcel$$9.writeDouble(asset$$1.width);
		// Enums are written by name, with null for a missing value, and readAsset restores them
		// with Enum.valueOf.
		parcel$$9.writeString(asset$$1.horizontalAlign == null ? null : asset$$1.horizontalAlign.name());
		parcel$$9.writeString(asset$$1.contentType);
		parcel$$9.writeString(asset$$1.verticalAlign == null ? null : asset$$1.verticalAlign.name());
		parcel$$9.writeString(asset$$1.type);
		if (asset$$1.sources == null) {
			parcel$$9.writeInt(-1);
		} else {
			parcel$$9.writeInt(asset$$1.sources.size());
			for (Source source$$2 : asset$$1.sources) {
				if (source$$2 == null) {
					parcel$$9.writeInt(-1);
				} else {
					parcel$$9.writeInt(1);
					writeSource(source$$2, parcel$$9, flags);
				}
			}
		}
		parcel$$9.writeString(asset$$1.averageColor);
	}

	/**
	 * Art is all primitives and one string, written flat, with useReflect as 1 or 0.
	 */
	private void writeArt(Art art$$3, Parcel parcel$$10, int flags) {
		parcel$$10.writeLong(art$$3.id);
		parcel$$10.writeDouble(art$$3.cropX);
		parcel$$10.writeDouble(art$$3.cropY);
		parcel$$10.writeDouble(art$$3.cropH);
		parcel$$10.writeString(art$$3.aspectRatioStr);
		parcel$$10.writeInt(art$$3.useReflect ? 1 : 0);
		parcel$$10.writeDouble(art$$3.gradientOpacity);
		parcel$$10.writeDouble(art$$3.cropW);
	}

	/**
	 * Height, width and bitrate may be null, so each is preceded by -1 for null or by 1 before the
	 * value; readSource relies on this.
	 */
	private void writeSource(Source source$$3, Parcel parcel$$11, int flags) {
		parcel$$11.writeLong(source$$3.id);
		if (source$$3.height == null) {
			parcel$$11.writeInt(-1);
		} else {
			parcel$$11.writeInt(1);
			parcel$$11.writeInt(source$$3.height);
		}
		parcel$$11.writeString(source$$3.location);
		if (source$$3.width == null) {
			parcel$$11.writeInt(-1);
		} else {
			parcel$$11.writeInt(1);
			parcel$$11.writeInt(source$$3.width);
		}
		parcel$$11.writeString(source$$3.name);
		if (source$$3.bitrate == null) {
			parcel$$11.writeInt(-1);
		} else {
			parcel$$11.writeInt(1);
			parcel$$11.writeInt(source$$3.bitrate);
		}
		parcel$$11.writeString(source$$3.contentType);
		parcel$$11.writeString(source$$3.sourceUrl);
	}

	/**
	 * Writes id, then the optional Item behind a presence flag, then type.
	 */
	private void writeItemSource(ItemSource itemsource$$3, Parcel parcel$$12, int flags) {
		parcel$$12.writeLong(itemsource$$3.id);
		if (itemsource$$3.item == null) {
			parcel$$12.writeInt(-1);
		} else {
			parcel$$12.writeInt(1);
			writeItem(itemsource$$3.item, parcel$$12, flags);
		}
		parcel$$12.writeString(itemsource$$3.type);
	}

	/**
	 * Writes the shared Item field sequence used for both Items and Collections. readItem and
	 * readCollection read it back, and writeTag and readTag repeat it after the tagType.
	 */
	private void writeItem(Item item$$3, Parcel parcel$$34, int flags) {
		parcel$$34.writeInt(item$$3.likeCount);
		parcel$$34.writeString(item$$3.state);
		parcel$$34.writeInt(item$$3.isFreeFlag ? 1 : 0);
		if (item$$3.regions == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(item$$3.regions.size());
			for (String string$$3 : item$$3.regions) {
				parcel$$34.writeString(string$$3);
			}
		}
		parcel$$34.writeString(item$$3.type);
		if (item$$3.newVideoCount == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			parcel$$34.writeInt(item$$3.newVideoCount);
		}
		parcel$$34.writeString(item$$3.externalId);
		parcel$$34.writeSerializable(item$$3.exclusiveWindowStartAt);
		parcel$$34.writeLong(item$$3.id);
		parcel$$34.writeLong(item$$3.overlayAsset);
		parcel$$34.writeString(item$$3.title);
		parcel$$34.writeLong(item$$3.tileAsset16x9);
		if (item$$3.tagIds == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(item$$3.tagIds.size());
			for (Long long$$2 : item$$3.tagIds) {
				if (long$$2 == null) {
					parcel$$34.writeInt(-1);
				} else {
					parcel$$34.writeInt(1);
					parcel$$34.writeLong(long$$2);
				}
			}
		}
		// View status is written behind a presence flag, and readItem checks for -1 before calling
		// readViewStatus.
		if (item$$3.viewStatus == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			writeViewStatus(item$$3.viewStatus, parcel$$34, flags);
		}
		new ItemListParcelConverter().toParcel(item$$3.ancestors, parcel$$34);
		parcel$$34.writeSerializable(item$$3.releasedAt);
		parcel$$34.writeSerializable(item$$3.paidWindowEndAt);
		parcel$$34.writeString(item$$3.averageColor);
		if (item$$3.tags == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(item$$3.tags.size());
			for (Tag tag$$7 : item$$3.tags) {
				if (tag$$7 == null) {
					parcel$$34.writeInt(-1);
				} else {
					parcel$$34.writeInt(1);
					writeTag(tag$$7, parcel$$34, flags);
				}
			}
		}
		parcel$$34.writeLong(item$$3.squareAsset);
		parcel$$34.writeLong(item$$3.imageAsset);
		if (item$$3.ancestorIds == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(item$$3.ancestorIds.size());
			for (Long long$$3 : item$$3.ancestorIds) {
				if (long$$3 == null) {
					parcel$$34.writeInt(-1);
				} else {
					parcel$$34.writeInt(1);
					parcel$$34.writeLong(long$$3);
				}
			}
		}
		parcel$$34.writeLong(item$$3.tileAsset4x3);
		parcel$$34.writeLong(item$$3.overlayAsset9x16);
		if (item$$3.blockContent == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(item$$3.blockContent.size());
			for (Block block$$3 : item$$3.blockContent) {
				if (block$$3 == null) {
					parcel$$34.writeInt(-1);
				} else {
					parcel$$34.writeInt(1);
					writeBlock(block$$3, parcel$$34, flags);
				}
			}
		}
		// Date fields are written with writeSerializable and read back with readSerializable and a
		// cast to Date.
		parcel$$34.writeSerializable(item$$3.paidWindowStartAt);
		if (item$$3.commentCount == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			parcel$$34.writeInt(item$$3.commentCount);
		}
		parcel$$34.writeLong(item$$3.overlayAsset3x4);
		if (item$$3.assets == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(item$$3.assets.size());
			for (Asset asset$$3 : item$$3.assets) {
				if (asset$$3 == null) {
					parcel$$34.writeInt(-1);
				} else {
					parcel$$34.writeInt(1);
					writeAsset(asset$$3, parcel$$34, flags);
				}
			}
		}
		parcel$$34.writeString(item$$3.appClickThroughUrl);
		if (item$$3.source == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			writeItemSource(item$$3.source, parcel$$34, flags);
		}
		parcel$$34.writeString(item$$3.shortDescription);
		parcel$$34.writeLong(item$$3.tileAsset);
		parcel$$34.writeSerializable(item$$3.exclusiveWindowEndAt);
		parcel$$34.writeLong(item$$3.overlayAsset4x3);
		parcel$$34.writeString(item$$3.externalPartnerName);
		// heroAsset is the last value of the Item sequence, and every reader returns right after
		// reading it, so nothing may follow it here without matching reads.
		parcel$$34.writeLong(item$$3.heroAsset);
	}

	/**
	 * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped Collection, which is null when null was wrapped or read.
	 */
	@Override
	public Collection getParcel() {
		return collection$$2;
	}
}
