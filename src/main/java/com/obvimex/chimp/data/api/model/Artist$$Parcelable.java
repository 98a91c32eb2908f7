/*
 * Wraps an Artist so it can pass through an Android Parcel, writing every field of it and of each
 * nested model in a fixed order and reading them back in exactly that order. writeToParcel walks
 * the object graph depth first through one private write helper per model type. The Parcel
 * constructor mirrors it with one read helper per type, so each write helper and its read twin
 * must stay field-for-field aligned. Nullable references, boxed numbers and lists are each
 * preceded by an int marker: -1 means null, otherwise 1 or the list size. The Tag, Item and
 * ItemSource helpers call one another, so nesting depth follows the data, and an object reachable
 * twice is written twice and read back as two separate objects.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * The Artist sits in artist$$0, which is set either by the wrapping constructor before writing or
 * by the Parcel constructor after reading; getParcel hands it back.
 */
public class Artist$$Parcelable implements Parcelable, ParcelWrapper<Artist> {
	/**
	 * May be null; a null Artist is carried as a lone -1 marker.
	 */
	private Artist artist$$0;

	/**
	 * Stores the reference as given with no checks, so the Artist's state at the time
	 * writeToParcel runs is what gets written.
	 */
	public Artist$$Parcelable(Artist artist) {
		artist$$0 = artist;
	}

	/**
	 * Example: a null Artist produces the single int -1; a present one produces 1 followed by
	 * every value the Artist write helper emits.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (artist$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_Artist(artist$$0, parcel, flags);
		}
	}

	/**
	 * Emits the Artist fields in a fixed order that the Artist read helper consumes one for one.
	 * Adding, removing or reordering a write here without the same change there shifts every later
	 * read onto the wrong values. Primitive ints and longs are written raw with no marker, so they
	 * never carry null. Strings and Dates go through writeString and writeSerializable, which
	 * carry their own null handling.
	 */
	private void writecom_vessel_chimp_data_api_model_Artist(Artist artist, Parcel parcel, int flags) {
		parcel.writeInt(artist.likeCount);
		parcel.writeString(artist.state);
		// Booleans travel as int 1 or 0; the reader treats only 1 as true.
		parcel.writeInt(artist.isFreeFlag ? 1 : 0);
		// List encoding is -1 for a null list, otherwise the size followed by the elements.
		// Example: regions ["a", "b"] writes 2, "a", "b"; an empty list writes 0 and is read back
		// as an empty list, not null.
		if (artist.regions == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(artist.regions.size());
			// String elements get no per-element marker because writeString already records a null
			// string.
			for (String string_ : artist.regions) {
				parcel.writeString(string_);
			}
		}
		parcel.writeString(artist.type);
		// Boxed numbers carry their own marker, -1 when null or 1 followed by the value, so a null
		// count is not confused with zero.
		if (artist.newVideoCount == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(artist.newVideoCount.intValue());
		}
		parcel.writeString(artist.externalId);
		// Dates go through Java serialization, and the reader casts the result back to
		// java.util.Date.
		parcel.writeSerializable(artist.exclusiveWindowStartAt);
		parcel.writeLong(artist.id);
		parcel.writeLong(artist.overlayAsset);
		parcel.writeString(artist.title);
		parcel.writeLong(artist.tileAsset16x9);
		// Lists of boxed Longs add a per-element marker after the size. Example: tagIds [5, null]
		// writes 2, then 1 and 5L, then -1.
		if (artist.tagIds == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(artist.tagIds.size());
			for (Long long_ : artist.tagIds) {
				if (long_ == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(long_.longValue());
				}
			}
		}
		// Nested single objects use the same -1 or 1 marker before their own fields.
		if (artist.viewStatus == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_ViewStatus(artist.viewStatus, parcel, flags);
		}
		// The ancestors list is written by ItemListParcelConverter in its own format; the read
		// side must call fromParcel at the matching position, between viewStatus and releasedAt.
		new ItemListParcelConverter().toParcel(artist.ancestors, parcel);
		parcel.writeSerializable(artist.releasedAt);
		parcel.writeSerializable(artist.paidWindowEndAt);
		parcel.writeString(artist.averageColor);
		if (artist.tags == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(artist.tags.size());
			// Each Tag is written in full through the Tag helper, which can itself recurse into
			// further Tags, Assets and item sources.
			for (Tag tag : artist.tags) {
				if (tag == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Tag(tag, parcel, flags);
				}
			}
		}
		parcel.writeLong(artist.squareAsset);
		parcel.writeLong(artist.imageAsset);
		if (artist.ancestorIds == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(artist.ancestorIds.size());
			for (Long long_ : artist.ancestorIds) {
				if (long_ == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(long_.longValue());
				}
			}
		}
		parcel.writeLong(artist.tileAsset4x3);
		parcel.writeLong(artist.overlayAsset9x16);
		if (artist.blockContent == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(artist.blockContent.size());
			for (Block block : artist.blockContent) {
				if (block == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Block(block, parcel, flags);
				}
			}
		}
		parcel.writeSerializable(artist.paidWindowStartAt);
		if (artist.commentCount == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(artist.commentCount.intValue());
		}
		parcel.writeLong(artist.overlayAsset3x4);
		// Assets go through the Asset helper, which in turn writes nested Art and Source lists.
		if (artist.assets == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(artist.assets.size());
			for (Asset asset : artist.assets) {
				if (asset == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_vessel_chimp_data_api_model_Asset(asset, parcel, flags);
				}
			}
		}
		parcel.writeString(artist.appClickThroughUrl);
		// The source leads to an ItemSource and from there to a full Item, so an Artist can carry
		// further items nested below it.
		if (artist.source == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_ItemSource(artist.source, parcel, flags);
		}
		parcel.writeString(artist.shortDescription);
		parcel.writeLong(artist.tileAsset);
		parcel.writeSerializable(artist.exclusiveWindowEndAt);
		parcel.writeLong(artist.overlayAsset4x3);
		parcel.writeString(artist.externalPartnerName);
		// heroAsset is the last value written; anything added after it must also be read last.
		parcel.writeLong(artist.heroAsset);
	}

	/**
	 * Three values in a fixed order: the access flag as 1 or 0, then token and errorCode as
	 * nullable strings.
	 */
	private void writecom_vessel_chimp_data_api_model_ViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
		parcel.writeInt(viewStatus.allowAccess ? 1 : 0);
		parcel.writeString(viewStatus.token);
		parcel.writeString(viewStatus.errorCode);
	}

	/**
	 * Writes a Tag: first its optional TagType behind a marker, then the same field sequence, in
	 * the same order, that the Item helper writes. Its own tags list calls this method again for
	 * each child, so a deeper tag tree means deeper recursion.
	 */
	private void writecom_vessel_chimp_data_api_model_Tag(Tag tag, Parcel parcel, int flags) {
		if (tag.tagType == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_TagType(tag.tagType, parcel, flags);
		}
		// From here on the order matches the Artist and Item helpers field for field.
		parcel.writeInt(tag.likeCount);
		parcel.writeString(tag.state);
		parcel.writeInt(tag.isFreeFlag ? 1 : 0);
		if (tag.regions == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(tag.regions.size());
			for (String string_ : tag.regions) {
				parcel.writeString(string_);
			}
		}
		parcel.writeString(tag.type);
		if (tag.newVideoCount == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(tag.newVideoCount.intValue());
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
			for (Long long_ : tag.tagIds) {
				if (long_ == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(long_.longValue());
				}
			}
		}
		if (tag.viewStatus == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_ViewStatus(tag.viewStatus, parcel, flags);
		}
		// Same converter call and position as in the Artist helper, so a Tag's ancestors are read
		// back by the Tag reader at this same point.
		new ItemListParcelConverter().toParcel(tag.ancestors, parcel);
		parcel.writeSerializable(tag.releasedAt);
		parcel.writeSerializable(tag.paidWindowEndAt);
		parcel.writeString(tag.averageColor);
		if (tag.tags == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(tag.tags.size());
			for (Tag tag_ : tag.tags) {
				if (tag_ == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					// Recursion into a child tag; the child is written in full even if the same
					// object also appears elsewhere in the graph.
					writecom_vessel_chimp_data_api_model_Tag(tag_, parcel, flags);
				}
			}
		}
		parcel.writeLong(tag.squareAsset);
		parcel.writeLong(tag.imageAsset);
		if (tag.ancestorIds == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(tag.ancestorIds.size());
			for (Long long_ : tag.ancestorIds) {
				if (long_ == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(long_.longValue());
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
					writecom_vessel_chimp_data_api_model_Block(block, parcel, flags);
				}
			}
		}
		parcel.writeSerializable(tag.paidWindowStartAt);
		if (tag.commentCount == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(tag.commentCount.intValue());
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
					writecom_vessel_chimp_data_api_model_Asset(asset, parcel, flags);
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
	 * A TagType is just its id and then its name, with no nesting.
	 */
	private void writecom_vessel_chimp_data_api_model_TagType(TagType tagType, Parcel parcel, int flags) {
		parcel.writeLong(tagType.id);
		parcel.writeString(tagType.name);
	}

	/**
	 * Two strings, content first and then block, which the Block reader reads in the same order.
	 */
	private void writecom_vessel_chimp_data_api_model_Block(Block block, Parcel parcel, int flags) {
		parcel.writeString(block.content);
		parcel.writeString(block.block);
	}

	/**
	 * Writes an Asset: id, optional duration, height, the Art list, two strings, width, the two
	 * alignment enums around contentType, type, the Source list and averageColor, all matched by
	 * the Asset read helper.
	 */
	private void writecom_vessel_chimp_data_api_model_Asset(Asset asset, Parcel parcel, int flags) {
		parcel.writeLong(asset.id);
		// duration is a boxed Long, so it gets the -1 or 1 marker before the long value.
		if (asset.duration == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeLong(asset.duration.longValue());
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
					writecom_vessel_chimp_data_api_model_Art(art, parcel, flags);
				}
			}
		}
		parcel.writeString(asset.firstFrameUrl);
		parcel.writeString(asset.location);
		parcel.writeDouble(asset.width);
		// Enums are written by constant name, or as a null string when unset; the reader turns the
		// name back with Enum.valueOf, so both sides rely on the same constant names.
		parcel.writeString((asset.horizontalAlign == null ? null : asset.horizontalAlign.name()));
		parcel.writeString(asset.contentType);
		parcel.writeString((asset.verticalAlign == null ? null : asset.verticalAlign.name()));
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
					writecom_vessel_chimp_data_api_model_Source(source, parcel, flags);
				}
			}
		}
		parcel.writeString(asset.averageColor);
	}

	/**
	 * Art has only primitive numbers and one string, so no markers are needed; useReflect goes out
	 * as 1 or 0.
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
	 * height, width and bitrate are boxed Integers, each behind its own -1 or 1 marker,
	 * interleaved with the string fields.
	 */
	private void writecom_vessel_chimp_data_api_model_Source(Source source, Parcel parcel, int flags) {
		parcel.writeLong(source.id);
		if (source.height == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(source.height.intValue());
		}
		parcel.writeString(source.location);
		if (source.width == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(source.width.intValue());
		}
		parcel.writeString(source.name);
		if (source.bitrate == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(source.bitrate.intValue());
		}
		parcel.writeString(source.contentType);
		parcel.writeString(source.sourceUrl);
	}

	/**
	 * Writes id, then the optional Item behind a marker, then type. The Item helper calls back
	 * here for the item's own source, so the chain of ItemSource and Item continues until a null
	 * source or a null item ends it.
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
	 * Writes an Item in the same field order as the Artist helper, reaching the ViewStatus, Tag,
	 * Block, Asset and ItemSource helpers for nested parts. Any change to this order must be
	 * repeated in the Item read helper.
	 */
	private void writecom_vessel_chimp_data_api_model_Item(Item item, Parcel parcel, int flags) {
		parcel.writeInt(item.likeCount);
		parcel.writeString(item.state);
		parcel.writeInt(item.isFreeFlag ? 1 : 0);
		if (item.regions == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(item.regions.size());
			for (String string_ : item.regions) {
				parcel.writeString(string_);
			}
		}
		parcel.writeString(item.type);
		if (item.newVideoCount == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(item.newVideoCount.intValue());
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
			for (Long long_ : item.tagIds) {
				if (long_ == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(long_.longValue());
				}
			}
		}
		if (item.viewStatus == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_vessel_chimp_data_api_model_ViewStatus(item.viewStatus, parcel, flags);
		}
		// Ancestors of a nested Item use the same converter, so its format applies at every level.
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
			for (Long long_ : item.ancestorIds) {
				if (long_ == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					parcel.writeLong(long_.longValue());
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
					writecom_vessel_chimp_data_api_model_Block(block, parcel, flags);
				}
			}
		}
		parcel.writeSerializable(item.paidWindowStartAt);
		if (item.commentCount == null) {
			parcel.writeInt(-1);
		} else { 
			parcel.writeInt(1);
			parcel.writeInt(item.commentCount.intValue());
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
					writecom_vessel_chimp_data_api_model_Asset(asset, parcel, flags);
				}
			}
		}
		parcel.writeString(item.appClickThroughUrl);
		if (item.source == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			// Back into the ItemSource helper; nesting stops only where a source or its item is
			// null.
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
	 * No file descriptors are written, so the content flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped Artist, which is null when a null Artist was wrapped or read.
	 */
	@Override
	public Artist getParcel() {
		return artist$$0;
	}

	/**
	 * Android looks up this field by name when unparceling, so it must stay public, static and
	 * named CREATOR.
	 */
	public static final Artist$$Parcelable$Creator$$1 CREATOR = new Artist$$Parcelable$Creator$$1();
	/**
	 * Rebuilds the wrapper from a Parcel positioned where writeToParcel began: a -1 marker gives a
	 * null Artist, any other value leads into the Artist read helper.
	 */
	public Artist$$Parcelable(Parcel parcel) {
		artist$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Artist(parcel);
	}

	/**
	 * Reads the Artist fields in exactly the write order. Each list size is tested with >= 0, so
	 * -1 gives a null list while 0 gives an empty ArrayList.
	 */
	private Artist readcom_vessel_chimp_data_api_model_Artist(Parcel parcel) {
		Artist artist = new Artist();
		artist.likeCount = parcel.readInt();
		artist.state = parcel.readString();
		// Only 1 counts as true; any other int, including 0, reads as false.
		artist.isFreeFlag = parcel.readInt()==1;
		int int_ = parcel.readInt();
		ArrayList<String> arrayList_ = null;
		// Example: a stored size of 3 reads three strings; a size of -1 skips the loop and regions
		// stays null.
		if (int_ >= 0) {
			arrayList_ = new ArrayList<String>();
			for (int i = 0; i < int_; i++) {
				arrayList_.add(parcel.readString());
			}
		}
		artist.regions = arrayList_;
		artist.type = parcel.readString();
		// The first readInt consumes the marker, and only when it is not negative does the second
		// read the value; Java evaluates the condition before the chosen branch, so the two reads
		// happen in that order.
		artist.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		artist.externalId = parcel.readString();
		// The cast expects the deserialized object to be a Date; any other type throws
		// ClassCastException here.
		artist.exclusiveWindowStartAt = (java.util.Date)parcel.readSerializable();
		artist.id = parcel.readLong();
		artist.overlayAsset = parcel.readLong();
		artist.title = parcel.readString();
		artist.tileAsset16x9 = parcel.readLong();
		int int_1 = parcel.readInt();
		ArrayList<Long> arrayList_1 = null;
		if (int_1 >= 0) {
			arrayList_1 = new ArrayList<Long>();
			for (int i = 0; i < int_1; i++) {
				// Per-element marker: a negative int yields a null entry, otherwise the next long
				// is boxed and added. Example: 1 then 5L gives 5; -1 gives null.
				arrayList_1.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		artist.tagIds = arrayList_1;
		// Nested objects are tested for exactly -1, while boxed numbers treat any negative marker
		// as null; both agree with the -1 the writer uses.
		artist.viewStatus = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
		// Must stay between viewStatus and releasedAt to mirror the write side's call to toParcel.
		artist.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		artist.releasedAt = (java.util.Date)parcel.readSerializable();
		artist.paidWindowEndAt = (java.util.Date)parcel.readSerializable();
		artist.averageColor = parcel.readString();
		int int_2 = parcel.readInt();
		ArrayList<Tag> arrayList_2 = null;
		if (int_2 >= 0) {
			arrayList_2 = new ArrayList<Tag>();
			for (int i = 0; i < int_2; i++) {
				arrayList_2.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel));
			}
		}
		artist.tags = arrayList_2;
		artist.squareAsset = parcel.readLong();
		artist.imageAsset = parcel.readLong();
		int int_3 = parcel.readInt();
		ArrayList<Long> arrayList_3 = null;
		if (int_3 >= 0) {
			arrayList_3 = new ArrayList<Long>();
			for (int i = 0; i < int_3; i++) {
				arrayList_3.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		artist.ancestorIds = arrayList_3;
		artist.tileAsset4x3 = parcel.readLong();
		artist.overlayAsset9x16 = parcel.readLong();
		int int_4 = parcel.readInt();
		ArrayList<Block> arrayList_4 = null;
		if (int_4 >= 0) {
			arrayList_4 = new ArrayList<Block>();
			for (int i = 0; i < int_4; i++) {
				arrayList_4.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel));
			}
		}
		artist.blockContent = arrayList_4;
		artist.paidWindowStartAt = (java.util.Date)parcel.readSerializable();
		// Same marker-then-value pattern as newVideoCount.
		artist.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		artist.overlayAsset3x4 = parcel.readLong();
		int int_5 = parcel.readInt();
		ArrayList<Asset> arrayList_5 = null;
		if (int_5 >= 0) {
			arrayList_5 = new ArrayList<Asset>();
			for (int i = 0; i < int_5; i++) {
				arrayList_5.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel));
			}
		}
		artist.assets = arrayList_5;
		artist.appClickThroughUrl = parcel.readString();
		// A present source leads into the ItemSource reader, which may read a whole Item along
		// with its own nested sources.
		artist.source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
		artist.shortDescription = parcel.readString();
		artist.tileAsset = parcel.readLong();
		artist.exclusiveWindowEndAt = (java.util.Date)parcel.readSerializable();
		artist.overlayAsset4x3 = parcel.readLong();
		artist.externalPartnerName = parcel.readString();
		artist.heroAsset = parcel.readLong();
		return artist;
	}

	/**
	 * Reads allowAccess, token and errorCode in the order the ViewStatus writer emits them.
	 */
	private ViewStatus readcom_vessel_chimp_data_api_model_ViewStatus(Parcel parcel) {
		ViewStatus viewStatus = new ViewStatus();
		viewStatus.allowAccess = parcel.readInt()==1;
		viewStatus.token = parcel.readString();
		viewStatus.errorCode = parcel.readString();
		return viewStatus;
	}

	/**
	 * Mirrors the Tag writer: TagType marker first, then the shared field sequence, recursing into
	 * this method for each child tag.
	 */
	private Tag readcom_vessel_chimp_data_api_model_Tag(Parcel parcel) {
		Tag tag = new Tag();
		// TagType is read before any other Tag field because the writer puts it first.
		tag.tagType = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_TagType(parcel);
		tag.likeCount = parcel.readInt();
		tag.state = parcel.readString();
		tag.isFreeFlag = parcel.readInt()==1;
		int int_ = parcel.readInt();
		ArrayList<String> arrayList_ = null;
		if (int_ >= 0) {
			arrayList_ = new ArrayList<String>();
			for (int i = 0; i < int_; i++) {
				arrayList_.add(parcel.readString());
			}
		}
		tag.regions = arrayList_;
		tag.type = parcel.readString();
		tag.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		tag.externalId = parcel.readString();
		tag.exclusiveWindowStartAt = (java.util.Date)parcel.readSerializable();
		tag.id = parcel.readLong();
		tag.overlayAsset = parcel.readLong();
		tag.title = parcel.readString();
		tag.tileAsset16x9 = parcel.readLong();
		int int_1 = parcel.readInt();
		ArrayList<Long> arrayList_1 = null;
		if (int_1 >= 0) {
			arrayList_1 = new ArrayList<Long>();
			for (int i = 0; i < int_1; i++) {
				arrayList_1.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		tag.tagIds = arrayList_1;
		tag.viewStatus = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
		tag.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		tag.releasedAt = (java.util.Date)parcel.readSerializable();
		tag.paidWindowEndAt = (java.util.Date)parcel.readSerializable();
		tag.averageColor = parcel.readString();
		int int_2 = parcel.readInt();
		ArrayList<Tag> arrayList_2 = null;
		if (int_2 >= 0) {
			arrayList_2 = new ArrayList<Tag>();
			for (int i = 0; i < int_2; i++) {
				arrayList_2.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel));
			}
		}
		tag.tags = arrayList_2;
		tag.squareAsset = parcel.readLong();
		tag.imageAsset = parcel.readLong();
		int int_3 = parcel.readInt();
		ArrayList<Long> arrayList_3 = null;
		if (int_3 >= 0) {
			arrayList_3 = new ArrayList<Long>();
			for (int i = 0; i < int_3; i++) {
				arrayList_3.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		tag.ancestorIds = arrayList_3;
		tag.tileAsset4x3 = parcel.readLong();
		tag.overlayAsset9x16 = parcel.readLong();
		int int_4 = parcel.readInt();
		ArrayList<Block> arrayList_4 = null;
		if (int_4 >= 0) {
			arrayList_4 = new ArrayList<Block>();
			for (int i = 0; i < int_4; i++) {
				arrayList_4.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel));
			}
		}
		tag.blockContent = arrayList_4;
		tag.paidWindowStartAt = (java.util.Date)parcel.readSerializable();
		tag.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		tag.overlayAsset3x4 = parcel.readLong();
		int int_5 = parcel.readInt();
		ArrayList<Asset> arrayList_5 = null;
		if (int_5 >= 0) {
			arrayList_5 = new ArrayList<Asset>();
			for (int i = 0; i < int_5; i++) {
				arrayList_5.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel));
			}
		}
		tag.assets = arrayList_5;
		tag.appClickThroughUrl = parcel.readString();
		tag.source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
		tag.shortDescription = parcel.readString();
		tag.tileAsset = parcel.readLong();
		tag.exclusiveWindowEndAt = (java.util.Date)parcel.readSerializable();
		tag.overlayAsset4x3 = parcel.readLong();
		tag.externalPartnerName = parcel.readString();
		tag.heroAsset = parcel.readLong();
		return tag;
	}

	/**
	 * Reads id, then name, matching the TagType writer.
	 */
	private TagType readcom_vessel_chimp_data_api_model_TagType(Parcel parcel) {
		TagType tagType = new TagType();
		tagType.id = parcel.readLong();
		tagType.name = parcel.readString();
		return tagType;
	}

	/**
	 * Reads content, then block, matching the Block writer.
	 */
	private Block readcom_vessel_chimp_data_api_model_Block(Parcel parcel) {
		Block block = new Block();
		block.content = parcel.readString();
		block.block = parcel.readString();
		return block;
	}

	/**
	 * Mirrors the Asset writer, including the Art list, the two enum names and the Source list.
	 */
	private Asset readcom_vessel_chimp_data_api_model_Asset(Parcel parcel) {
		Asset asset = new Asset();
		asset.id = parcel.readLong();
		// duration is boxed from the long only when its marker is not negative.
		asset.duration = parcel.readInt() < 0 ? null : parcel.readLong();
		asset.height = parcel.readDouble();
		int int_ = parcel.readInt();
		ArrayList<Art> arrayList_ = null;
		if (int_ >= 0) {
			arrayList_ = new ArrayList<Art>();
			for (int i = 0; i < int_; i++) {
				arrayList_.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Art(parcel));
			}
		}
		asset.arts = arrayList_;
		asset.firstFrameUrl = parcel.readString();
		asset.location = parcel.readString();
		asset.width = parcel.readDouble();
		String readString_ = parcel.readString();
		// A null string leaves the alignment null; a non-null name must match a HorizontalAlign
		// constant or Enum.valueOf throws IllegalArgumentException.
		asset.horizontalAlign = readString_ == null ? null : Enum.valueOf(com.obvimex.chimp.data.api.model.HorizontalAlign.class, readString_);
		asset.contentType = parcel.readString();
		String readString_1 = parcel.readString();
		// Same rule as horizontalAlign, checked against the VerticalAlign constants.
		asset.verticalAlign = readString_1 == null ? null : Enum.valueOf(com.obvimex.chimp.data.api.model.VerticalAlign.class, readString_1);
		asset.type = parcel.readString();
		int int_1 = parcel.readInt();
		ArrayList<Source> arrayList_1 = null;
		if (int_1 >= 0) {
			arrayList_1 = new ArrayList<Source>();
			for (int i = 0; i < int_1; i++) {
				arrayList_1.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Source(parcel));
			}
		}
		asset.sources = arrayList_1;
		asset.averageColor = parcel.readString();
		return asset;
	}

	/**
	 * Reads the eight Art values in write order; useReflect is true only for 1.
	 */
	private Art readcom_vessel_chimp_data_api_model_Art(Parcel parcel) {
		Art art = new Art();
		art.id = parcel.readLong();
		art.cropX = parcel.readDouble();
		art.cropY = parcel.readDouble();
		art.cropH = parcel.readDouble();
		art.aspectRatioStr = parcel.readString();
		art.useReflect = parcel.readInt()==1;
		art.gradientOpacity = parcel.readDouble();
		art.cropW = parcel.readDouble();
		return art;
	}

	private Source readcom_vessel_chimp_data_api_model_Source(Parcel parcel) {
		Source source = new Source();
		source.id = parcel.readLong();
		// Each of height, width and bitrate reads a marker first and a value only when the marker
		// is not negative.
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
	 * Reads id, then an Item only when the marker is not -1, then type.
	 */
	private ItemSource readcom_vessel_chimp_data_api_model_ItemSource(Parcel parcel) {
		ItemSource itemSource = new ItemSource();
		itemSource.id = parcel.readLong();
		itemSource.item = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel);
		itemSource.type = parcel.readString();
		return itemSource;
	}

	/**
	 * Mirrors the Item writer; tags and source lead back into the Tag and ItemSource readers, so
	 * reading recurses as deep as writing did.
	 */
	private Item readcom_vessel_chimp_data_api_model_Item(Parcel parcel) {
		Item item = new Item();
		item.likeCount = parcel.readInt();
		item.state = parcel.readString();
		item.isFreeFlag = parcel.readInt()==1;
		int int_ = parcel.readInt();
		ArrayList<String> arrayList_ = null;
		if (int_ >= 0) {
			arrayList_ = new ArrayList<String>();
			for (int i = 0; i < int_; i++) {
				arrayList_.add(parcel.readString());
			}
		}
		item.regions = arrayList_;
		item.type = parcel.readString();
		item.newVideoCount = parcel.readInt() < 0 ? null : parcel.readInt();
		item.externalId = parcel.readString();
		item.exclusiveWindowStartAt = (java.util.Date)parcel.readSerializable();
		item.id = parcel.readLong();
		item.overlayAsset = parcel.readLong();
		item.title = parcel.readString();
		item.tileAsset16x9 = parcel.readLong();
		int int_1 = parcel.readInt();
		ArrayList<Long> arrayList_1 = null;
		if (int_1 >= 0) {
			arrayList_1 = new ArrayList<Long>();
			for (int i = 0; i < int_1; i++) {
				arrayList_1.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		item.tagIds = arrayList_1;
		item.viewStatus = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel);
		// Same converter position as on the write side.
		item.ancestors = new ItemListParcelConverter().fromParcel(parcel);
		item.releasedAt = (java.util.Date)parcel.readSerializable();
		item.paidWindowEndAt = (java.util.Date)parcel.readSerializable();
		item.averageColor = parcel.readString();
		int int_2 = parcel.readInt();
		ArrayList<Tag> arrayList_2 = null;
		if (int_2 >= 0) {
			arrayList_2 = new ArrayList<Tag>();
			for (int i = 0; i < int_2; i++) {
				arrayList_2.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel));
			}
		}
		item.tags = arrayList_2;
		item.squareAsset = parcel.readLong();
		item.imageAsset = parcel.readLong();
		int int_3 = parcel.readInt();
		ArrayList<Long> arrayList_3 = null;
		if (int_3 >= 0) {
			arrayList_3 = new ArrayList<Long>();
			for (int i = 0; i < int_3; i++) {
				arrayList_3.add(parcel.readInt() < 0 ? null : parcel.readLong());
			}
		}
		item.ancestorIds = arrayList_3;
		item.tileAsset4x3 = parcel.readLong();
		item.overlayAsset9x16 = parcel.readLong();
		int int_4 = parcel.readInt();
		ArrayList<Block> arrayList_4 = null;
		if (int_4 >= 0) {
			arrayList_4 = new ArrayList<Block>();
			for (int i = 0; i < int_4; i++) {
				arrayList_4.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel));
			}
		}
		item.blockContent = arrayList_4;
		item.paidWindowStartAt = (java.util.Date)parcel.readSerializable();
		item.commentCount = parcel.readInt() < 0 ? null : parcel.readInt();
		item.overlayAsset3x4 = parcel.readLong();
		int int_5 = parcel.readInt();
		ArrayList<Asset> arrayList_5 = null;
		if (int_5 >= 0) {
			arrayList_5 = new ArrayList<Asset>();
			for (int i = 0; i < int_5; i++) {
				arrayList_5.add(parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel));
			}
		}
		item.assets = arrayList_5;
		item.appClickThroughUrl = parcel.readString();
		item.source = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel);
		item.shortDescription = parcel.readString();
		item.tileAsset = parcel.readLong();
		item.exclusiveWindowEndAt = (java.util.Date)parcel.readSerializable();
		item.overlayAsset4x3 = parcel.readLong();
		item.externalPartnerName = parcel.readString();
		// Reading stops here, after exactly as many values as the Item writer emitted.
		item.heroAsset = parcel.readLong();
		return item;
	}
}
