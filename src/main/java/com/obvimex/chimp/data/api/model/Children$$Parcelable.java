/*
 * Wraps a Children object so it can cross Android Parcel boundaries, writing its whole object
 * graph as a flat sequence of primitives and reading it back in the same order. writeToParcel
 * hands the wrapped value to a chain of private write methods, one per model type, and the Parcel
 * constructor mirrors that chain with matching read methods. Nullable references, boxed numbers
 * and lists are each preceded by an int marker: -1 for null, otherwise 1 or the element count. The
 * stream carries no field names, so every read method must consume fields in exactly the order its
 * write counterpart emits them. getParcel returns the wrapped value through the ParcelWrapper
 * interface.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class Children$$Parcelable implements Parcelable, ParcelWrapper<Children> {
	/**
	 * The wrapped value; it may be null, which is written as a single -1 marker and restored as
	 * null.
	 */
	private Children children$$0;

	/**
	 * Android looks this field up by name when unparcelling, so it has to stay public, static and
	 * named CREATOR.
	 */
	public static final Children$$Parcelable$Creator$$8 CREATOR = new Children$$Parcelable$Creator$$8();

	/**
	 * Reads the presence marker that writeToParcel put first; only -1 yields null, and any other
	 * value means a full Children payload follows.
	 */
	public Children$$Parcelable(Parcel parcel) {
		children$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Children(parcel);
	}

	/**
	 * Keeps a reference to the given object rather than a copy, so changes made to it before
	 * writeToParcel runs show up in what gets written.
	 */
	public Children$$Parcelable(Children children$$1) {
		children$$0 = children$$1;
	}

	/**
	 * Emits -1 for a null wrapped value, or 1 followed by the Children payload; flags is passed
	 * unchanged down through every nested write method.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (children$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_Children(children$$0, parcel, flags);
		}
	}

	/**
	 * Rebuilds the item map. A count of -1 leaves itemMap null; otherwise count entries follow,
	 * each a nullable Long key and then a nullable Item. For example the values 1, 1, 42L, -1 give
	 * a one-entry map from 42 to null.
	 */
	private Children readcom_vessel_chimp_data_api_model_Children(Parcel parcel) {
		Children children;
		children = new Children();
		int count = parcel.readInt();
		Map<Long, Item> map = null;
		if (count >= 0) {
			// The count sizes the HashMap up front; if two entries carry the same key, the later
			// put replaces the earlier value, so the map can end up with fewer than count entries.
			map = new HashMap<Long, Item>(count);
			for (int i = 0; i < count; i++) {
				Long key;
				Item value;
				// The key test is < 0 while the value test is == -1; both agree with the writer,
				// which emits only -1 or 1 as a marker.
				key = (parcel.readInt() < 0) ? null : parcel.readLong();
				value = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Item(parcel);
				map.put(key, value);
			}
		}
		children.itemMap = map;
		return children;
	}

	/**
	 * Restores an Item field by field in the order writecom_vessel_chimp_data_api_model_Item
	 * writes them; adding, removing or reordering a field on one side only shifts every later read
	 * onto the wrong bytes.
	 */
	private Item readcom_vessel_chimp_data_api_model_Item(Parcel parcel) {
		Item item;
		item = new Item();
		item.likeCount = parcel.readInt();
		item.state = parcel.readString();
		// Booleans travel as ints, and only 1 reads back as true; the writer emits 1 or 0.
		item.isFreeFlag = parcel.readInt() == 1;
		int count = parcel.readInt();
		// String lists carry no per-element marker because writeString and readString carry null
		// strings themselves; a count of -1 still means the whole list is null.
		List<String> list = null;
		if (count >= 0) {
			list = new ArrayList<String>(count);
			for (int i = 0; i < count; i++) {
				String element;
				element = parcel.readString();
				list.add(element);
			}
		}
		item.regions = list;
		item.type = parcel.readString();
		// Boxed Integer: a negative marker means null and no value follows; otherwise the real
		// value is the next int, so a count of 3 travels as the pair 1, 3.
		item.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		item.externalId = parcel.readString();
		// Dates go through Java serialization, which carries both null and the exact timestamp;
		// the cast expects the serialized object to be a Date.
		item.exclusiveWindowStartAt = (Date)parcel.readSerializable();
		item.id = parcel.readLong();
		item.overlayAsset = parcel.readLong();
		item.title = parcel.readString();
		item.tileAsset16x9 = parcel.readLong();
		int count$0 = parcel.readInt();
		List<Long> list$0 = null;
		if (count$0 >= 0) {
			list$0 = new ArrayList<Long>(count$0);
			for (int i$0 = 0; i$0 < count$0; i$0++) {
				Long element$0;
				// Each Long in the list has its own null marker, so the list [7, null] arrives as
				// 2, 1, 7L, -1.
				element$0 = (parcel.readInt() < 0) ? null : parcel.readLong();
				list$0.add(element$0);
			}
		}
		item.tagIds = list$0;
		// Nested objects use the same -1 marker, and the ViewStatus body is read only when the
		// marker is something else.
		item.viewStatus = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
		// The ancestors list is handed to ItemListParcelConverter, so its bytes sit between
		// viewStatus and releasedAt in whatever layout that converter uses; the write side calls
		// the same converter at the same position.
		item.ancestors = new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().fromParcel(parcel);
		item.releasedAt = (Date)parcel.readSerializable();
		item.paidWindowEndAt = (Date)parcel.readSerializable();
		item.averageColor = parcel.readString();
		int count$1 = parcel.readInt();
		List<Tag> list$1 = null;
		if (count$1 >= 0) {
			list$1 = new ArrayList<Tag>(count$1);
			for (int i$1 = 0; i$1 < count$1; i$1++) {
				Tag element$1;
				// The Tag reader can recurse into nested tags, assets and item sources, so reading
				// depth follows the nesting depth of the object graph.
				element$1 = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Tag(parcel);
				list$1.add(element$1);
			}
		}
		item.tags = list$1;
		item.squareAsset = parcel.readLong();
		item.imageAsset = parcel.readLong();
		int count$2 = parcel.readInt();
		List<Long> list$2 = null;
		if (count$2 >= 0) {
			list$2 = new ArrayList<Long>(count$2);
			for (int i$2 = 0; i$2 < count$2; i$2++) {
				Long element$2;
				element$2 = (parcel.readInt() < 0) ? null : parcel.readLong();
				list$2.add(element$2);
			}
		}
		item.ancestorIds = list$2;
		item.tileAsset4x3 = parcel.readLong();
		item.overlayAsset9x16 = parcel.readLong();
		int count$3 = parcel.readInt();
		List<Block> list$3 = null;
		if (count$3 >= 0) {
			list$3 = new ArrayList<Block>(count$3);
			for (int i$3 = 0; i$3 < count$3; i$3++) {
				Block element$3;
				element$3 = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Block(parcel);
				list$3.add(element$3);
			}
		}
		item.blockContent = list$3;
		item.paidWindowStartAt = (Date)parcel.readSerializable();
		// Same boxed-Integer scheme as newVideoCount: marker first, value only when the marker is
		// not negative.
		item.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		item.overlayAsset3x4 = parcel.readLong();
		int count$4 = parcel.readInt();
		List<Asset> list$4 = null;
		if (count$4 >= 0) {
			list$4 = new ArrayList<Asset>(count$4);
			for (int i$4 = 0; i$4 < count$4; i$4++) {
				Asset element$4;
				element$4 = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Asset(parcel);
				list$4.add(element$4);
			}
		}
		item.assets = list$4;
		item.appClickThroughUrl = parcel.readString();
		// The source holds a full Item read through
		// readcom_vessel_chimp_data_api_model_ItemSource, which calls back into this method, so
		// Item and ItemSource reads recurse into each other.
		item.source = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
		item.shortDescription = parcel.readString();
		item.tileAsset = parcel.readLong();
		item.exclusiveWindowEndAt = (Date)parcel.readSerializable();
		item.overlayAsset4x3 = parcel.readLong();
		item.externalPartnerName = parcel.readString();
		item.heroAsset = parcel.readLong();
		return item;
	}

	/**
	 * Three fields in fixed order: the access flag as a 1/0 int, then the token and errorCode
	 * strings, either of which may be null.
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
	 * Reads a leading nullable TagType and then the same field sequence an Item uses, in the same
	 * order, so a Tag's layout is the Item layout prefixed by the TagType marker and body.
	 */
	private Tag readcom_vessel_chimp_data_api_model_Tag(Parcel parcel) {
		Tag tag;
		tag = new Tag();
		tag.tagType = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_TagType(parcel);
		tag.likeCount = parcel.readInt();
		tag.state = parcel.readString();
		tag.isFreeFlag = parcel.readInt() == 1;
		int count = parcel.readInt();
		List<String> list = null;
		if (count >= 0) {
			list = new ArrayList<String>(count);
			for (int i = 0; i < count; i++) {
				String element;
				element = parcel.readString();
				list.add(element);
			}
		}
		tag.regions = list;
		tag.type = parcel.readString();
		tag.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		tag.externalId = parcel.readString();
		tag.exclusiveWindowStartAt = (Date)parcel.readSerializable();
		tag.id = parcel.readLong();
		tag.overlayAsset = parcel.readLong();
		tag.title = parcel.readString();
		tag.tileAsset16x9 = parcel.readLong();
		int count$0 = parcel.readInt();
		List<Long> list$0 = null;
		if (count$0 >= 0) {
			list$0 = new ArrayList<Long>(count$0);
			for (int i$0 = 0; i$0 < count$0; i$0++) {
				Long element$0;
				element$0 = (parcel.readInt() < 0) ? null : parcel.readLong();
				list$0.add(element$0);
			}
		}
		tag.tagIds = list$0;
		tag.viewStatus = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
		tag.ancestors = new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().fromParcel(parcel);
		tag.releasedAt = (Date)parcel.readSerializable();
		tag.paidWindowEndAt = (Date)parcel.readSerializable();
		tag.averageColor = parcel.readString();
		int count$1 = parcel.readInt();
		List<Tag> list$1 = null;
		if (count$1 >= 0) {
			list$1 = new ArrayList<Tag>(count$1);
			for (int i$1 = 0; i$1 < count$1; i$1++) {
				Tag element$1;
				// Tags can contain tags, so this call recurses once per nesting level.
				element$1 = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Tag(parcel);
				list$1.add(element$1);
			}
		}
		tag.tags = list$1;
		tag.squareAsset = parcel.readLong();
		tag.imageAsset = parcel.readLong();
		int count$2 = parcel.readInt();
		List<Long> list$2 = null;
		if (count$2 >= 0) {
			list$2 = new ArrayList<Long>(count$2);
			for (int i$2 = 0; i$2 < count$2; i$2++) {
				Long element$2;
				element$2 = (parcel.readInt() < 0) ? null : parcel.readLong();
				list$2.add(element$2);
			}
		}
		tag.ancestorIds = list$2;
		tag.tileAsset4x3 = parcel.readLong();
		tag.overlayAsset9x16 = parcel.readLong();
		int count$3 = parcel.readInt();
		List<Block> list$3 = null;
		if (count$3 >= 0) {
			list$3 = new ArrayList<Block>(count$3);
			for (int i$3 = 0; i$3 < count$3; i$3++) {
				Block element$3;
				element$3 = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Block(parcel);
				list$3.add(element$3);
			}
		}
		tag.blockContent = list$3;
		tag.paidWindowStartAt = (Date)parcel.readSerializable();
		tag.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		tag.overlayAsset3x4 = parcel.readLong();
		int count$4 = parcel.readInt();
		List<Asset> list$4 = null;
		if (count$4 >= 0) {
			list$4 = new ArrayList<Asset>(count$4);
			for (int i$4 = 0; i$4 < count$4; i$4++) {
				Asset element$4;
				element$4 = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Asset(parcel);
				list$4.add(element$4);
			}
		}
		tag.assets = list$4;
		tag.appClickThroughUrl = parcel.readString();
		tag.source = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
		tag.shortDescription = parcel.readString();
		tag.tileAsset = parcel.readLong();
		tag.exclusiveWindowEndAt = (Date)parcel.readSerializable();
		tag.overlayAsset4x3 = parcel.readLong();
		tag.externalPartnerName = parcel.readString();
		tag.heroAsset = parcel.readLong();
		return tag;
	}

	/**
	 * An id long followed by a name string; neither needs a marker, since the long is primitive
	 * and the string carries its own null.
	 */
	private TagType readcom_vessel_chimp_data_api_model_TagType(Parcel parcel) {
		TagType tagType;
		tagType = new TagType();
		tagType.id = parcel.readLong();
		tagType.name = parcel.readString();
		return tagType;
	}

	/**
	 * Two strings in fixed order, content before block.
	 */
	private Block readcom_vessel_chimp_data_api_model_Block(Parcel parcel) {
		Block block;
		block = new Block();
		block.content = parcel.readString();
		block.block = parcel.readString();
		return block;
	}

	/**
	 * Restores an Asset in the order writecom_vessel_chimp_data_api_model_Asset emits it, mixing
	 * raw primitives, marked boxed values, marked lists and enum names.
	 */
	private Asset readcom_vessel_chimp_data_api_model_Asset(Parcel parcel) {
		Asset asset;
		asset = new Asset();
		asset.id = parcel.readLong();
		// duration is a boxed Long: an int marker, then a long only when the marker is not
		// negative.
		asset.duration = parcel.readInt() < 0 ? null : parcel.readLong();
		// Width and height are raw doubles with no marker, so they can never come back null.
		asset.height = parcel.readDouble();
		int count = parcel.readInt();
		List<Art> list = null;
		if (count >= 0) {
			list = new ArrayList<Art>(count);
			for (int i = 0; i < count; i++) {
				Art element;
				element = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Art(parcel);
				list.add(element);
			}
		}
		asset.arts = list;
		asset.firstFrameUrl = parcel.readString();
		asset.location = parcel.readString();
		asset.width = parcel.readDouble();
		{
			// Enums travel by constant name; a null string gives null, while a name that matches
			// no HorizontalAlign constant makes Enum.valueOf throw IllegalArgumentException.
			String tmpHorizontalAlign = parcel.readString();
			asset.horizontalAlign = tmpHorizontalAlign == null ? null : Enum.valueOf(HorizontalAlign.class, tmpHorizontalAlign);
		}
		asset.contentType = parcel.readString();
		{
			String tmpVerticalAlign = parcel.readString();
			// Same name-based scheme as horizontalAlign, looked up in VerticalAlign.
			asset.verticalAlign = tmpVerticalAlign == null ? null : Enum.valueOf(VerticalAlign.class, tmpVerticalAlign);
		}
		asset.type = parcel.readString();
		int count$0 = parcel.readInt();
		List<Source> list$0 = null;
		if (count$0 >= 0) {
			list$0 = new ArrayList<Source>(count$0);
			for (int i$0 = 0; i$0 < count$0; i$0++) {
				Source element$0;
				element$0 = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Source(parcel);
				list$0.add(element$0);
			}
		}
		asset.sources = list$0;
		asset.averageColor = parcel.readString();
		return asset;
	}

	/**
	 * Eight fields in fixed order; the crop values go X, Y, H, then W last after the aspect
	 * string, reflect flag and opacity, so the reads must not be regrouped as X, Y, W, H.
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
	 * height, width and bitrate are boxed Integers, each with its own marker; a width of 640
	 * arrives as 1, 640 and a null bitrate as a lone -1.
	 */
	private Source readcom_vessel_chimp_data_api_model_Source(Parcel parcel) {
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
	 * An id, then a nullable nested Item read through the full Item reader, then a type string.
	 */
	private ItemSource readcom_vessel_chimp_data_api_model_ItemSource(Parcel parcel) {
		ItemSource itemSource;
		itemSource = new ItemSource();
		itemSource.id = parcel.readLong();
		itemSource.item = (parcel.readInt() == -1) ? null : readcom_vessel_chimp_data_api_model_Item(parcel);
		itemSource.type = parcel.readString();
		return itemSource;
	}

	/**
	 * Writes the map size, or -1 for a null map, then each entry's key and value with their own
	 * markers; entries go out in the map's iteration order, and the reader puts them into a new
	 * HashMap.
	 */
	private void writecom_vessel_chimp_data_api_model_Children(Children children, Parcel parcel, int flags) {
		if (children.itemMap == null) {
			parcel.writeInt(-1);
		} else {
			// The size goes out before the entries, so the map must not change while it is being
			// written, or the reader will consume the wrong number of entries.
			parcel.writeInt(children.itemMap.size());
			for (Map.Entry<Long, Item> entry : children.itemMap.entrySet()) {
				if (entry.getKey() == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(entry.getKey());
				}
				if (entry.getValue() == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Item(entry.getValue(), parcel, flags);
				}
			}
		}
	}

	/**
	 * Emits every Item field in the order readcom_vessel_chimp_data_api_model_Item reads them; the
	 * two methods must be changed together.
	 */
	private void writecom_vessel_chimp_data_api_model_Item(Item item, Parcel parcel, int flags) {
		parcel.writeInt(item.likeCount);
		parcel.writeString(item.state);
		// The boolean becomes 1 or 0, matching the reader's == 1 test.
		parcel.writeInt(item.isFreeFlag ? 1 : 0);
		if (item.regions == null) {
			parcel.writeInt(-1);
		} else {
			// String elements are written bare, since writeString handles null; only the list
			// itself gets a -1 marker.
			parcel.writeInt(item.regions.size());
			for (String s : item.regions) {
				parcel.writeString(s);
			}
		}
		parcel.writeString(item.type);
		// A null boxed value is a lone -1; a present one is 1 followed by the int, which the
		// reader picks up only after checking the marker.
		if (item.newVideoCount == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(item.newVideoCount);
		}
		parcel.writeString(item.externalId);
		// writeSerializable accepts null, which is how a null date survives without a separate
		// marker.
		parcel.writeSerializable(item.exclusiveWindowStartAt);
		parcel.writeLong(item.id);
		parcel.writeLong(item.overlayAsset);
		parcel.writeString(item.title);
		parcel.writeLong(item.tileAsset16x9);
		if (item.tagIds == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(item.tagIds.size());
			for (Long element : item.tagIds) {
				if (element == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(element);
				}
			}
		}
		if (item.viewStatus == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_ViewStatus(item.viewStatus, parcel, flags);
		}
		// A fresh converter writes ancestors at the same spot where the reader calls fromParcel.
		new com.obvimex.chimp.data.api.parceler.ItemListParcelConverter().toParcel(item.ancestors, parcel);
		parcel.writeSerializable(item.releasedAt);
		parcel.writeSerializable(item.paidWindowEndAt);
		parcel.writeString(item.averageColor);
		if (item.tags == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(item.tags.size());
			for (Tag element$0 : item.tags) {
				if (element$0 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					// Nested tags go through the Tag writer, which recurses through their own
					// tags, assets and source.
					writecom_vessel_chimp_data_api_model_Tag(element$0, parcel, flags);
				}
			}
		}
		parcel.writeLong(item.squareAsset);
		parcel.writeLong(item.imageAsset);
		if (item.ancestorIds == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(item.ancestorIds.size());
			for (Long element$1 : item.ancestorIds) {
				if (element$1 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(element$1);
				}
			}
		}
		parcel.writeLong(item.tileAsset4x3);
		parcel.writeLong(item.overlayAsset9x16);
		if (item.blockContent == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(item.blockContent.size());
			for (Block element$2 : item.blockContent) {
				if (element$2 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Block(element$2, parcel, flags);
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
			for (Asset element$3 : item.assets) {
				if (element$3 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Asset(element$3, parcel, flags);
				}
			}
		}
		parcel.writeString(item.appClickThroughUrl);
		if (item.source == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			// The ItemSource writer writes its nested Item through this same method, so writes
			// recurse in the same pattern as the reads.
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
	 * Writes the flag as 1/0, then token and errorCode, the order
	 * readcom_vessel_chimp_data_api_model_ViewStatus expects.
	 */
	private void writecom_vessel_chimp_data_api_model_ViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
		parcel.writeInt(viewStatus.allowAccess ? 1 : 0);
		parcel.writeString(viewStatus.token);
		parcel.writeString(viewStatus.errorCode);
	}

	/**
	 * Starts with the TagType marker and body, then repeats the Item field sequence exactly; the
	 * Tag reader expects this prefix before the shared fields.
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
		if (tag.regions == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(tag.regions.size());
			for (String s : tag.regions) {
				parcel.writeString(s);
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
			for (Long element : tag.tagIds) {
				if (element == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(element);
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
			for (Tag element$0 : tag.tags) {
				if (element$0 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Tag(element$0, parcel, flags);
				}
			}
		}
		parcel.writeLong(tag.squareAsset);
		parcel.writeLong(tag.imageAsset);
		if (tag.ancestorIds == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(tag.ancestorIds.size());
			for (Long element$1 : tag.ancestorIds) {
				if (element$1 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(element$1);
				}
			}
		}
		parcel.writeLong(tag.tileAsset4x3);
		parcel.writeLong(tag.overlayAsset9x16);
		if (tag.blockContent == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(tag.blockContent.size());
			for (Block element$2 : tag.blockContent) {
				if (element$2 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Block(element$2, parcel, flags);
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
			for (Asset element$3 : tag.assets) {
				if (element$3 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Asset(element$3, parcel, flags);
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
	 * The id goes before the name, matching the TagType reader.
	 */
	private void writecom_vessel_chimp_data_api_model_TagType(TagType tagType, Parcel parcel, int flags) {
		parcel.writeLong(tagType.id);
		parcel.writeString(tagType.name);
	}

	/**
	 * content goes before block, matching the Block reader.
	 */
	private void writecom_vessel_chimp_data_api_model_Block(Block block, Parcel parcel, int flags) {
		parcel.writeString(block.content);
		parcel.writeString(block.block);
	}

	/**
	 * Writes the Asset in reader order; duration and the list elements get markers, while height
	 * and width are written raw.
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
			for (Art element : asset.arts) {
				if (element == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Art(element, parcel, flags);
				}
			}
		}
		parcel.writeString(asset.firstFrameUrl);
		parcel.writeString(asset.location);
		parcel.writeDouble(asset.width);
		// Enums go out as name(), or as a null string when unset, which the reader maps back to
		// null.
		parcel.writeString((asset.horizontalAlign == null ? null : asset.horizontalAlign.name()));
		parcel.writeString(asset.contentType);
		parcel.writeString((asset.verticalAlign == null ? null : asset.verticalAlign.name()));
		parcel.writeString(asset.type);
		if (asset.sources == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(asset.sources.size());
			for (Source element$0 : asset.sources) {
				if (element$0 == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Source(element$0, parcel, flags);
				}
			}
		}
		parcel.writeString(asset.averageColor);
	}

	/**
	 * Keeps the crop order X, Y, H and then W after the other fields, exactly as the Art reader
	 * consumes them.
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
	 * Each boxed dimension and the bitrate gets a -1 or 1 marker, with the int following only when
	 * present.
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
	 * Writes the id, then a marker and the full nested Item when present, then the type string.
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
	 * Returns 0, declaring that the written contents hold no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped Children, which is null if null was wrapped or if a -1 marker was read.
	 */
	@Override
	public Children getParcel() {
		return children$$0;
	}
}
