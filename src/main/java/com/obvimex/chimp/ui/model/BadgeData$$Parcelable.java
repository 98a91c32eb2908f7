/*
 * Carries a BadgeData across an Android Parcel by writing its fields and those of the Item, Tag,
 * ViewStatus, Asset, Art, Source, Block, TagType and ItemSource objects it reaches, then reading
 * them back into fresh instances. Writing starts at writeToParcel, which calls the BadgeData write
 * helper, and each helper calls the helper for every nested object. Reading mirrors this path from
 * the Parcel constructor through the matching read helpers. A Parcel carries no field names, so
 * each read helper must consume exactly the values its write helper emitted, in the same sequence
 * and with the same types. Nullable objects, lists and boxed numbers are preceded by an int
 * marker: -1 for null, otherwise 1 or the list size.
 */
package com.obvimex.chimp.ui.model;

import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.HorizontalAlign;
import com.obvimex.chimp.data.api.model.VerticalAlign;
import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import org.parceler.ParcelWrapper;

public class BadgeData$$Parcelable implements Parcelable, ParcelWrapper<com.obvimex.chimp.ui.model.BadgeData> {



    /**
     * Android finds this public static field by name when it unmarshals the wrapper, and it builds
     * each instance through the Parcel constructor.
     */
    public static final BadgeData$$Parcelable$Creator$$31 CREATOR = new BadgeData$$Parcelable$Creator$$31();
	/**
	 * The only state held. It may be null, which is written as a lone -1 and read back as null.
	 */
	private com.obvimex.chimp.ui.model.BadgeData badgeData$$0;



    /**
     * Rebuilds from a Parcel positioned where writeToParcel began writing.
     */
    public BadgeData$$Parcelable(android.os.Parcel parcel$$128) {
		// The leading marker chooses between null (-1) and a full BadgeData read, mirroring the 1
		// or -1 that writeToParcel emits first.
		badgeData$$0 = parcel$$128.readInt() == -1 ? null : readcom_vessel_chimp_ui_model_BadgeData(parcel$$128);
    }

    /**
     * Wraps an existing BadgeData for writing. The reference is stored as is, so any field changes
     * made before writeToParcel are what gets written.
     */
    public BadgeData$$Parcelable(com.obvimex.chimp.ui.model.BadgeData badgeData$$2) {
		badgeData$$0 = badgeData$$2;
    }

    /**
     * Emits 1 followed by the BadgeData body, or a lone -1 for null, so the Parcel constructor
     * reads the same marker first. flags is only passed down to the helpers.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel$$129, int flags$$55) {
		if (badgeData$$0 == null) {
			parcel$$129.writeInt(-1);
		} else {
			parcel$$129.writeInt(1);
			writecom_vessel_chimp_ui_model_BadgeData(badgeData$$0, parcel$$129, flags$$55);
		}
    }

	/**
	 * Reads in the order the BadgeData writer uses: the optional item with its marker, then label,
	 * then type. Swapping two reads would put one string into the other field and shift everything
	 * after it.
	 */
	private com.obvimex.chimp.ui.model.BadgeData readcom_vessel_chimp_ui_model_BadgeData(android.os.Parcel parcel$$130) {
		// The no-argument constructor is needed here because the fields are assigned one by one
		// after creation.
		com.obvimex.chimp.ui.model.BadgeData badgeData$$1 = new com.obvimex.chimp.ui.model.BadgeData();
		badgeData$$1.item = parcel$$130.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel$$130);
		badgeData$$1.label = parcel$$130.readString();
		badgeData$$1.type = parcel$$130.readString();
		return badgeData$$1;
	}

	/**
	 * Rebuilds an Item field by field in exactly the sequence
	 * writecom_vessel_chimp_data_api_model_Item uses. Adding, removing or reordering a field needs
	 * the same change in both methods; otherwise every later read picks up a value meant for
	 * another field.
	 */
	private com.obvimex.chimp.data.api.model.Item readcom_vessel_chimp_data_api_model_Item(android.os.Parcel parcel$$131) {
		com.obvimex.chimp.data.api.model.Item item$$6 = new com.obvimex.chimp.data.api.model.Item();
		item$$6.likeCount = parcel$$131.readInt();
		item$$6.state = parcel$$131.readString();
		// Booleans travel as ints, and only 1 reads back as true, matching the 1 or 0 that the
		// writer emits.
		item$$6.isFreeFlag = parcel$$131.readInt() == 1;
		// A list is prefixed by its size, or by -1 for null. For regions ["US","CA"] the parcel
		// holds 2, "US", "CA" and the loop reads two strings; a size of 0 gives an empty list, not
		// null.
		int int$$42 = parcel$$131.readInt();
		java.util.ArrayList list$$9 = int$$42 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$42 >= 0) {
			for ( int int$$43 = 0 ; int$$43 < int$$42 ; int$$43++ ) {
				java.lang.String string$$35 = parcel$$131.readString();
				list$$9.add(string$$35);
			}
		}
		item$$6.regions = list$$9;
		item$$6.type = parcel$$131.readString();
		// Boxed Integer: a marker comes first and the value only when it is present. A
		// newVideoCount of 5 is stored as 1, 5; null is stored as just -1, and the ternary then
		// skips the second read.
		item$$6.newVideoCount = parcel$$131.readInt() < 0 ? null : parcel$$131.readInt();
		item$$6.externalId = parcel$$131.readString();
		// Dates are written with writeSerializable and cast back to Date here.
		item$$6.exclusiveWindowStartAt = (java.util.Date) parcel$$131.readSerializable();
		item$$6.id = parcel$$131.readLong();
		item$$6.overlayAsset = parcel$$131.readLong();
		item$$6.title = parcel$$131.readString();
		item$$6.tileAsset16x9 = parcel$$131.readLong();
		int int$$44 = parcel$$131.readInt();
		java.util.ArrayList list$$10 = int$$44 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$44 >= 0) {
			for ( int int$$45 = 0 ; int$$45 < int$$44 ; int$$45++ ) {
				// Each boxed Long in the list has its own marker, so null entries keep their
				// positions. [7, null] is stored as 2, then 1, 7, then -1.
				java.lang.Long long$$0 = parcel$$131.readInt() < 0 ? null : parcel$$131.readLong();
				list$$10.add(long$$0);
			}
		}
		item$$6.tagIds = list$$10;
		// viewStatus follows its marker with three values read by the ViewStatus reader.
		item$$6.viewStatus = parcel$$131.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel$$131);
		// ancestors is handled by ItemListParcelConverter, which must read what its toParcel wrote
		// at this same position, right before releasedAt.
		item$$6.ancestors = (new ItemListParcelConverter()).fromParcel(parcel$$131);
		item$$6.releasedAt = (java.util.Date) parcel$$131.readSerializable();
		item$$6.paidWindowEndAt = (java.util.Date) parcel$$131.readSerializable();
		item$$6.averageColor = parcel$$131.readString();
		int int$$46 = parcel$$131.readInt();
		java.util.ArrayList list$$11 = int$$46 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$46 >= 0) {
			for ( int int$$47 = 0 ; int$$47 < int$$46 ; int$$47++ ) {
				// Each present tag is read by the Tag reader, which in turn reads that tag's own
				// tag list. The nesting read back therefore follows the nesting that was written.
				com.obvimex.chimp.data.api.model.Tag tag$$9 = parcel$$131.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel$$131);
				list$$11.add(tag$$9);
			}
		}
		item$$6.tags = list$$11;
		item$$6.squareAsset = parcel$$131.readLong();
		item$$6.imageAsset = parcel$$131.readLong();
		int int$$48 = parcel$$131.readInt();
		java.util.ArrayList list$$12 = int$$48 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$48 >= 0) {
			for ( int int$$49 = 0 ; int$$49 < int$$48 ; int$$49++ ) {
				java.lang.Long long$$1 = parcel$$131.readInt() < 0 ? null : parcel$$131.readLong();
				list$$12.add(long$$1);
			}
		}
		item$$6.ancestorIds = list$$12;
		item$$6.tileAsset4x3 = parcel$$131.readLong();
		item$$6.overlayAsset9x16 = parcel$$131.readLong();
		int int$$50 = parcel$$131.readInt();
		java.util.ArrayList list$$13 = int$$50 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$50 >= 0) {
			for ( int int$$51 = 0 ; int$$51 < int$$50 ; int$$51++ ) {
				com.obvimex.chimp.data.api.model.Block block$$2 = parcel$$131.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel$$131);
				list$$13.add(block$$2);
			}
		}
		item$$6.blockContent = list$$13;
		item$$6.paidWindowStartAt = (java.util.Date) parcel$$131.readSerializable();
		// commentCount uses the same marker-then-value layout as newVideoCount.
		item$$6.commentCount = parcel$$131.readInt() < 0 ? null : parcel$$131.readInt();
		item$$6.overlayAsset3x4 = parcel$$131.readLong();
		int int$$52 = parcel$$131.readInt();
		java.util.ArrayList list$$14 = int$$52 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$52 >= 0) {
			for ( int int$$53 = 0 ; int$$53 < int$$52 ; int$$53++ ) {
				com.obvimex.chimp.data.api.model.Asset asset$$9 = parcel$$131.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel$$131);
				list$$14.add(asset$$9);
			}
		}
		item$$6.assets = list$$14;
		item$$6.appClickThroughUrl = parcel$$131.readString();
		// An ItemSource can hold its own Item, so this read may come back into this method for the
		// nested item.
		item$$6.source = parcel$$131.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel$$131);
		item$$6.shortDescription = parcel$$131.readString();
		item$$6.tileAsset = parcel$$131.readLong();
		item$$6.exclusiveWindowEndAt = (java.util.Date) parcel$$131.readSerializable();
		item$$6.overlayAsset4x3 = parcel$$131.readLong();
		item$$6.externalPartnerName = parcel$$131.readString();
		item$$6.heroAsset = parcel$$131.readLong();
		return item$$6;
	}

	/**
	 * Reads three values in write order: allowAccess as 1 or 0, then token, then errorCode.
	 */
	private com.obvimex.chimp.data.api.model.ViewStatus readcom_vessel_chimp_data_api_model_ViewStatus(android.os.Parcel parcel$$132) {
		com.obvimex.chimp.data.api.model.ViewStatus viewStatus$$6 = new com.obvimex.chimp.data.api.model.ViewStatus();
		viewStatus$$6.allowAccess = parcel$$132.readInt() == 1;
		viewStatus$$6.token = parcel$$132.readString();
		viewStatus$$6.errorCode = parcel$$132.readString();
		return viewStatus$$6;
	}

	/**
	 * Reads a Tag laid out like an Item but with the optional tagType first. The remaining fields
	 * follow the Item order, so a layout change to Item usually needs the same change in this
	 * reader and in the Tag writer.
	 */
	private com.obvimex.chimp.data.api.model.Tag readcom_vessel_chimp_data_api_model_Tag(android.os.Parcel parcel$$133) {
		com.obvimex.chimp.data.api.model.Tag tag$$10 = new com.obvimex.chimp.data.api.model.Tag();
		// tagType has its own -1 or 1 marker, which the Tag writer emits before everything else.
		tag$$10.tagType = parcel$$133.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_TagType(parcel$$133);
		tag$$10.likeCount = parcel$$133.readInt();
		tag$$10.state = parcel$$133.readString();
		tag$$10.isFreeFlag = parcel$$133.readInt() == 1;
		int int$$54 = parcel$$133.readInt();
		java.util.ArrayList list$$15 = int$$54 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$54 >= 0) {
			for ( int int$$55 = 0 ; int$$55 < int$$54 ; int$$55++ ) {
				java.lang.String string$$36 = parcel$$133.readString();
				list$$15.add(string$$36);
			}
		}
		tag$$10.regions = list$$15;
		tag$$10.type = parcel$$133.readString();
		tag$$10.newVideoCount = parcel$$133.readInt() < 0 ? null : parcel$$133.readInt();
		tag$$10.externalId = parcel$$133.readString();
		tag$$10.exclusiveWindowStartAt = (java.util.Date) parcel$$133.readSerializable();
		tag$$10.id = parcel$$133.readLong();
		tag$$10.overlayAsset = parcel$$133.readLong();
		tag$$10.title = parcel$$133.readString();
		tag$$10.tileAsset16x9 = parcel$$133.readLong();
		int int$$56 = parcel$$133.readInt();
		java.util.ArrayList list$$16 = int$$56 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$56 >= 0) {
			for ( int int$$57 = 0 ; int$$57 < int$$56 ; int$$57++ ) {
				java.lang.Long long$$2 = parcel$$133.readInt() < 0 ? null : parcel$$133.readLong();
				list$$16.add(long$$2);
			}
		}
		tag$$10.tagIds = list$$16;
		tag$$10.viewStatus = parcel$$133.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ViewStatus(parcel$$133);
		tag$$10.ancestors = (new ItemListParcelConverter()).fromParcel(parcel$$133);
		tag$$10.releasedAt = (java.util.Date) parcel$$133.readSerializable();
		tag$$10.paidWindowEndAt = (java.util.Date) parcel$$133.readSerializable();
		tag$$10.averageColor = parcel$$133.readString();
		int int$$58 = parcel$$133.readInt();
		java.util.ArrayList list$$17 = int$$58 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$58 >= 0) {
			for ( int int$$59 = 0 ; int$$59 < int$$58 ; int$$59++ ) {
				// A tag's own tags are read by calling this method again, once per present entry.
				com.obvimex.chimp.data.api.model.Tag tag$$11 = parcel$$133.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Tag(parcel$$133);
				list$$17.add(tag$$11);
			}
		}
		tag$$10.tags = list$$17;
		tag$$10.squareAsset = parcel$$133.readLong();
		tag$$10.imageAsset = parcel$$133.readLong();
		int int$$60 = parcel$$133.readInt();
		java.util.ArrayList list$$18 = int$$60 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$60 >= 0) {
			for ( int int$$61 = 0 ; int$$61 < int$$60 ; int$$61++ ) {
				java.lang.Long long$$3 = parcel$$133.readInt() < 0 ? null : parcel$$133.readLong();
				list$$18.add(long$$3);
			}
		}
		tag$$10.ancestorIds = list$$18;
		tag$$10.tileAsset4x3 = parcel$$133.readLong();
		tag$$10.overlayAsset9x16 = parcel$$133.readLong();
		int int$$62 = parcel$$133.readInt();
		java.util.ArrayList list$$19 = int$$62 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$62 >= 0) {
			for ( int int$$63 = 0 ; int$$63 < int$$62 ; int$$63++ ) {
				com.obvimex.chimp.data.api.model.Block block$$3 = parcel$$133.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Block(parcel$$133);
				list$$19.add(block$$3);
			}
		}
		tag$$10.blockContent = list$$19;
		tag$$10.paidWindowStartAt = (java.util.Date) parcel$$133.readSerializable();
		tag$$10.commentCount = parcel$$133.readInt() < 0 ? null : parcel$$133.readInt();
		tag$$10.overlayAsset3x4 = parcel$$133.readLong();
		int int$$64 = parcel$$133.readInt();
		java.util.ArrayList list$$20 = int$$64 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$64 >= 0) {
			for ( int int$$65 = 0 ; int$$65 < int$$64 ; int$$65++ ) {
				com.obvimex.chimp.data.api.model.Asset asset$$10 = parcel$$133.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Asset(parcel$$133);
				list$$20.add(asset$$10);
			}
		}
		tag$$10.assets = list$$20;
		tag$$10.appClickThroughUrl = parcel$$133.readString();
		tag$$10.source = parcel$$133.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_ItemSource(parcel$$133);
		tag$$10.shortDescription = parcel$$133.readString();
		tag$$10.tileAsset = parcel$$133.readLong();
		tag$$10.exclusiveWindowEndAt = (java.util.Date) parcel$$133.readSerializable();
		tag$$10.overlayAsset4x3 = parcel$$133.readLong();
		tag$$10.externalPartnerName = parcel$$133.readString();
		tag$$10.heroAsset = parcel$$133.readLong();
		return tag$$10;
	}

	/**
	 * Reads id then name, the order used by the TagType writer.
	 */
	private com.obvimex.chimp.data.api.model.TagType readcom_vessel_chimp_data_api_model_TagType(android.os.Parcel parcel$$134) {
		com.obvimex.chimp.data.api.model.TagType tagType$$2 = new com.obvimex.chimp.data.api.model.TagType();
		tagType$$2.id = parcel$$134.readLong();
		tagType$$2.name = parcel$$134.readString();
		return tagType$$2;
	}

	/**
	 * Reads content before block, as the Block writer writes them.
	 */
	private com.obvimex.chimp.data.api.model.Block readcom_vessel_chimp_data_api_model_Block(android.os.Parcel parcel$$135) {
		com.obvimex.chimp.data.api.model.Block block$$5 = new com.obvimex.chimp.data.api.model.Block();
		block$$5.content = parcel$$135.readString();
		block$$5.block = parcel$$135.readString();
		return block$$5;
	}

	/**
	 * Reads an Asset. duration is a boxed Long with a marker, height and width are plain doubles,
	 * and arts and sources are size-prefixed lists whose entries each carry their own null marker.
	 */
	private com.obvimex.chimp.data.api.model.Asset readcom_vessel_chimp_data_api_model_Asset(android.os.Parcel parcel$$136) {
		com.obvimex.chimp.data.api.model.Asset asset$$12 = new com.obvimex.chimp.data.api.model.Asset();
		asset$$12.id = parcel$$136.readLong();
		// For a duration of 30 the parcel holds 1, 30; a null duration leaves only -1.
		asset$$12.duration = parcel$$136.readInt() < 0 ? null : parcel$$136.readLong();
		asset$$12.height = parcel$$136.readDouble();
		int int$$66 = parcel$$136.readInt();
		java.util.ArrayList list$$21 = int$$66 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$66 >= 0) {
			for ( int int$$67 = 0 ; int$$67 < int$$66 ; int$$67++ ) {
				com.obvimex.chimp.data.api.model.Art art$$8 = parcel$$136.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Art(parcel$$136);
				list$$21.add(art$$8);
			}
		}
		asset$$12.arts = list$$21;
		asset$$12.firstFrameUrl = parcel$$136.readString();
		asset$$12.location = parcel$$136.readString();
		asset$$12.width = parcel$$136.readDouble();
		java.lang.String string$$37 = parcel$$136.readString();
		// Enums travel by constant name. Enum.valueOf throws IllegalArgumentException for a name
		// with no matching constant, so renaming a HorizontalAlign constant breaks reading data
		// written under the old name. A null string leaves the field null.
		asset$$12.horizontalAlign = (string$$37 == null ? null : (HorizontalAlign) Enum.valueOf(HorizontalAlign.class, string$$37));
		asset$$12.contentType = parcel$$136.readString();
		java.lang.String string$$38 = parcel$$136.readString();
		// Uses the same name-based encoding as horizontalAlign.
		asset$$12.verticalAlign = (string$$38 == null ? null : (VerticalAlign) Enum.valueOf(VerticalAlign.class, string$$38));
		asset$$12.type = parcel$$136.readString();
		int int$$68 = parcel$$136.readInt();
		java.util.ArrayList list$$22 = int$$68 < 0 ? null : new java.util.ArrayList<Object>();
		if (int$$68 >= 0) {
			for ( int int$$69 = 0 ; int$$69 < int$$68 ; int$$69++ ) {
				com.obvimex.chimp.data.api.model.Source source$$14 = parcel$$136.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Source(parcel$$136);
				list$$22.add(source$$14);
			}
		}
		asset$$12.sources = list$$22;
		asset$$12.averageColor = parcel$$136.readString();
		return asset$$12;
	}

	/**
	 * Reads the values in the writer's order. cropW comes last, after gradientOpacity, rather than
	 * next to the other crop values.
	 */
	private com.obvimex.chimp.data.api.model.Art readcom_vessel_chimp_data_api_model_Art(android.os.Parcel parcel$$137) {
		com.obvimex.chimp.data.api.model.Art art$$9 = new com.obvimex.chimp.data.api.model.Art();
		art$$9.id = parcel$$137.readLong();
		art$$9.cropX = parcel$$137.readDouble();
		art$$9.cropY = parcel$$137.readDouble();
		art$$9.cropH = parcel$$137.readDouble();
		art$$9.aspectRatioStr = parcel$$137.readString();
		// useReflect is true only for a stored 1.
		art$$9.useReflect = parcel$$137.readInt() == 1;
		art$$9.gradientOpacity = parcel$$137.readDouble();
		art$$9.cropW = parcel$$137.readDouble();
		return art$$9;
	}

	/**
	 * height, width and bitrate are boxed Integers. Each is read as a marker, followed by a value
	 * only when the marker is not negative.
	 */
	private com.obvimex.chimp.data.api.model.Source readcom_vessel_chimp_data_api_model_Source(android.os.Parcel parcel$$138) {
		com.obvimex.chimp.data.api.model.Source source$$15 = new com.obvimex.chimp.data.api.model.Source();
		source$$15.id = parcel$$138.readLong();
		source$$15.height = parcel$$138.readInt() < 0 ? null : parcel$$138.readInt();
		source$$15.location = parcel$$138.readString();
		source$$15.width = parcel$$138.readInt() < 0 ? null : parcel$$138.readInt();
		source$$15.name = parcel$$138.readString();
		source$$15.bitrate = parcel$$138.readInt() < 0 ? null : parcel$$138.readInt();
		source$$15.contentType = parcel$$138.readString();
		source$$15.sourceUrl = parcel$$138.readString();
		return source$$15;
	}

	/**
	 * Reads id, then an optional Item using the full Item reader, then type.
	 */
	private com.obvimex.chimp.data.api.model.ItemSource readcom_vessel_chimp_data_api_model_ItemSource(android.os.Parcel parcel$$139) {
		com.obvimex.chimp.data.api.model.ItemSource itemSource$$5 = new com.obvimex.chimp.data.api.model.ItemSource();
		itemSource$$5.id = parcel$$139.readLong();
		itemSource$$5.item = parcel$$139.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_Item(parcel$$139);
		itemSource$$5.type = parcel$$139.readString();
		return itemSource$$5;
	}

	/**
	 * Writes item with its null marker, then label, then type. The BadgeData reader depends on
	 * this exact order.
	 */
	private void writecom_vessel_chimp_ui_model_BadgeData(com.obvimex.chimp.ui.model.BadgeData badgeData$$3, android.os.Parcel parcel$$140, int flags$$56) {
		if (badgeData$$3.item == null) {
			parcel$$140.writeInt(-1);
		} else {
			parcel$$140.writeInt(1);
			writecom_vessel_chimp_data_api_model_Item(badgeData$$3.item, parcel$$140, flags$$56);
		}
		parcel$$140.writeString(badgeData$$3.label);
		parcel$$140.writeString(badgeData$$3.type);
	}

	/**
	 * Writes the Item fields in the fixed order its reader expects. Null objects, lists and boxed
	 * numbers become -1, while present ones get 1 or the list size first. Primitive fields are
	 * written unconditionally.
	 */
	private void writecom_vessel_chimp_data_api_model_Item(com.obvimex.chimp.data.api.model.Item item$$7, android.os.Parcel parcel$$141, int flags$$57) {
		parcel$$141.writeInt(item$$7.likeCount);
		parcel$$141.writeString(item$$7.state);
		parcel$$141.writeInt(item$$7.isFreeFlag ? 1 : 0);
		if (item$$7.regions == null) {
			parcel$$141.writeInt(-1);
		} else {
			// The String elements get no marker of their own; each is written with writeString and
			// read back with readString.
			parcel$$141.writeInt(item$$7.regions.size());
			for (java.lang.String string$$39 : item$$7.regions) {
				parcel$$141.writeString(string$$39);
			}
		}
		parcel$$141.writeString(item$$7.type);
		// A newVideoCount of 3 writes 1 then 3, and null writes only -1, which matches the
		// reader's conditional second read.
		if (item$$7.newVideoCount == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(1);
			parcel$$141.writeInt(item$$7.newVideoCount);
		}
		parcel$$141.writeString(item$$7.externalId);
		parcel$$141.writeSerializable(item$$7.exclusiveWindowStartAt);
		parcel$$141.writeLong(item$$7.id);
		parcel$$141.writeLong(item$$7.overlayAsset);
		parcel$$141.writeString(item$$7.title);
		parcel$$141.writeLong(item$$7.tileAsset16x9);
		if (item$$7.tagIds == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(item$$7.tagIds.size());
			// Each Long is written with its own marker, so null elements keep their positions.
			for (java.lang.Long long$$4 : item$$7.tagIds) {
				if (long$$4 == null) {
					parcel$$141.writeInt(-1);
				} else {
					parcel$$141.writeInt(1);
					parcel$$141.writeLong(long$$4);
				}
			}
		}
		if (item$$7.viewStatus == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(1);
			writecom_vessel_chimp_data_api_model_ViewStatus(item$$7.viewStatus, parcel$$141, flags$$57);
		}
		(new ItemListParcelConverter()).toParcel(item$$7.ancestors, parcel$$141);
		// releasedAt comes right after the ancestors data written by the converter, which is the
		// point where the reader expects it.
		parcel$$141.writeSerializable(item$$7.releasedAt);
		parcel$$141.writeSerializable(item$$7.paidWindowEndAt);
		parcel$$141.writeString(item$$7.averageColor);
		if (item$$7.tags == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(item$$7.tags.size());
			// Each present tag goes through the Tag writer, which recurses into that tag's own
			// tags, so nested tags are written depth first.
			for (com.obvimex.chimp.data.api.model.Tag tag$$12 : item$$7.tags) {
				if (tag$$12 == null) {
					parcel$$141.writeInt(-1);
				} else {
					parcel$$141.writeInt(1);
					writecom_vessel_chimp_data_api_model_Tag(tag$$12, parcel$$141, flags$$57);
				}
			}
		}
		parcel$$141.writeLong(item$$7.squareAsset);
		parcel$$141.writeLong(item$$7.imageAsset);
		if (item$$7.ancestorIds == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(item$$7.ancestorIds.size());
			for (java.lang.Long long$$5 : item$$7.ancestorIds) {
				if (long$$5 == null) {
					parcel$$141.writeInt(-1);
				} else {
					parcel$$141.writeInt(1);
					parcel$$141.writeLong(long$$5);
				}
			}
		}
		parcel$$141.writeLong(item$$7.tileAsset4x3);
		parcel$$141.writeLong(item$$7.overlayAsset9x16);
		if (item$$7.blockContent == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(item$$7.blockContent.size());
			// Blocks follow the same per-element marker layout as tags; the reader checks each
			// marker before calling the Block reader.
			for (com.obvimex.chimp.data.api.model.Block block$$6 : item$$7.blockContent) {
				if (block$$6 == null) {
					parcel$$141.writeInt(-1);
				} else {
					parcel$$141.writeInt(1);
					writecom_vessel_chimp_data_api_model_Block(block$$6, parcel$$141, flags$$57);
				}
			}
		}
		parcel$$141.writeSerializable(item$$7.paidWindowStartAt);
		if (item$$7.commentCount == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(1);
			parcel$$141.writeInt(item$$7.commentCount);
		}
		parcel$$141.writeLong(item$$7.overlayAsset3x4);
		if (item$$7.assets == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(item$$7.assets.size());
			for (com.obvimex.chimp.data.api.model.Asset asset$$13 : item$$7.assets) {
				if (asset$$13 == null) {
					parcel$$141.writeInt(-1);
				} else {
					parcel$$141.writeInt(1);
					writecom_vessel_chimp_data_api_model_Asset(asset$$13, parcel$$141, flags$$57);
				}
			}
		}
		parcel$$141.writeString(item$$7.appClickThroughUrl);
		if (item$$7.source == null) {
			parcel$$141.writeInt(-1);
		} else {
			parcel$$141.writeInt(1);
			// An ItemSource may contain another Item, so this call can come back into this method.
			writecom_vessel_chimp_data_api_model_ItemSource(item$$7.source, parcel$$141, flags$$57);
		}
		parcel$$141.writeString(item$$7.shortDescription);
		parcel$$141.writeLong(item$$7.tileAsset);
		parcel$$141.writeSerializable(item$$7.exclusiveWindowEndAt);
		parcel$$141.writeLong(item$$7.overlayAsset4x3);
		parcel$$141.writeString(item$$7.externalPartnerName);
		parcel$$141.writeLong(item$$7.heroAsset);
	}

	/**
	 * Writes allowAccess as 1 or 0, then token, then errorCode.
	 */
	private void writecom_vessel_chimp_data_api_model_ViewStatus(com.obvimex.chimp.data.api.model.ViewStatus viewStatus$$7, android.os.Parcel parcel$$142, int flags$$58) {
		parcel$$142.writeInt(viewStatus$$7.allowAccess ? 1 : 0);
		parcel$$142.writeString(viewStatus$$7.token);
		parcel$$142.writeString(viewStatus$$7.errorCode);
	}

	/**
	 * Writes tagType first with its marker, then the same field sequence as the Item writer. It
	 * must stay in step with readcom_vessel_chimp_data_api_model_Tag.
	 */
	private void writecom_vessel_chimp_data_api_model_Tag(com.obvimex.chimp.data.api.model.Tag tag$$13, android.os.Parcel parcel$$143, int flags$$59) {
		if (tag$$13.tagType == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(1);
			writecom_vessel_chimp_data_api_model_TagType(tag$$13.tagType, parcel$$143, flags$$59);
		}
		parcel$$143.writeInt(tag$$13.likeCount);
		parcel$$143.writeString(tag$$13.state);
		parcel$$143.writeInt(tag$$13.isFreeFlag ? 1 : 0);
		if (tag$$13.regions == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(tag$$13.regions.size());
			for (java.lang.String string$$40 : tag$$13.regions) {
				parcel$$143.writeString(string$$40);
			}
		}
		parcel$$143.writeString(tag$$13.type);
		if (tag$$13.newVideoCount == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(1);
			parcel$$143.writeInt(tag$$13.newVideoCount);
		}
		parcel$$143.writeString(tag$$13.externalId);
		parcel$$143.writeSerializable(tag$$13.exclusiveWindowStartAt);
		parcel$$143.writeLong(tag$$13.id);
		parcel$$143.writeLong(tag$$13.overlayAsset);
		parcel$$143.writeString(tag$$13.title);
		parcel$$143.writeLong(tag$$13.tileAsset16x9);
		if (tag$$13.tagIds == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(tag$$13.tagIds.size());
			for (java.lang.Long long$$6 : tag$$13.tagIds) {
				if (long$$6 == null) {
					parcel$$143.writeInt(-1);
				} else {
					parcel$$143.writeInt(1);
					parcel$$143.writeLong(long$$6);
				}
			}
		}
		if (tag$$13.viewStatus == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(1);
			writecom_vessel_chimp_data_api_model_ViewStatus(tag$$13.viewStatus, parcel$$143, flags$$59);
		}
		(new ItemListParcelConverter()).toParcel(tag$$13.ancestors, parcel$$143);
		parcel$$143.writeSerializable(tag$$13.releasedAt);
		parcel$$143.writeSerializable(tag$$13.paidWindowEndAt);
		parcel$$143.writeString(tag$$13.averageColor);
		if (tag$$13.tags == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(tag$$13.tags.size());
			for (com.obvimex.chimp.data.api.model.Tag tag$$14 : tag$$13.tags) {
				if (tag$$14 == null) {
					parcel$$143.writeInt(-1);
				} else {
					parcel$$143.writeInt(1);
					// A tag's nested tags reuse this method, so tag lists inside tags are written
					// recursively.
					writecom_vessel_chimp_data_api_model_Tag(tag$$14, parcel$$143, flags$$59);
				}
			}
		}
		parcel$$143.writeLong(tag$$13.squareAsset);
		parcel$$143.writeLong(tag$$13.imageAsset);
		if (tag$$13.ancestorIds == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(tag$$13.ancestorIds.size());
			for (java.lang.Long long$$7 : tag$$13.ancestorIds) {
				if (long$$7 == null) {
					parcel$$143.writeInt(-1);
				} else {
					parcel$$143.writeInt(1);
					parcel$$143.writeLong(long$$7);
				}
			}
		}
		parcel$$143.writeLong(tag$$13.tileAsset4x3);
		parcel$$143.writeLong(tag$$13.overlayAsset9x16);
		if (tag$$13.blockContent == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(tag$$13.blockContent.size());
			for (com.obvimex.chimp.data.api.model.Block block$$6 : tag$$13.blockContent) {
				if (block$$6 == null) {
					parcel$$143.writeInt(-1);
				} else {
					parcel$$143.writeInt(1);
					writecom_vessel_chimp_data_api_model_Block(block$$6, parcel$$143, flags$$59);
				}
			}
		}
		parcel$$143.writeSerializable(tag$$13.paidWindowStartAt);
		if (tag$$13.commentCount == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(1);
			parcel$$143.writeInt(tag$$13.commentCount);
		}
		parcel$$143.writeLong(tag$$13.overlayAsset3x4);
		if (tag$$13.assets == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(tag$$13.assets.size());
			for (com.obvimex.chimp.data.api.model.Asset asset$$13 : tag$$13.assets) {
				if (asset$$13 == null) {
					parcel$$143.writeInt(-1);
				} else {
					parcel$$143.writeInt(1);
					writecom_vessel_chimp_data_api_model_Asset(asset$$13, parcel$$143, flags$$59);
				}
			}
		}
		parcel$$143.writeString(tag$$13.appClickThroughUrl);
		if (tag$$13.source == null) {
			parcel$$143.writeInt(-1);
		} else {
			parcel$$143.writeInt(1);
			writecom_vessel_chimp_data_api_model_ItemSource(tag$$13.source, parcel$$143, flags$$59);
		}
		parcel$$143.writeString(tag$$13.shortDescription);
		parcel$$143.writeLong(tag$$13.tileAsset);
		parcel$$143.writeSerializable(tag$$13.exclusiveWindowEndAt);
		parcel$$143.writeLong(tag$$13.overlayAsset4x3);
		parcel$$143.writeString(tag$$13.externalPartnerName);
		parcel$$143.writeLong(tag$$13.heroAsset);
	}

	/**
	 * Writes id then name.
	 */
	private void writecom_vessel_chimp_data_api_model_TagType(com.obvimex.chimp.data.api.model.TagType tagType$$3, android.os.Parcel parcel$$144, int flags$$60) {
		parcel$$144.writeLong(tagType$$3.id);
		parcel$$144.writeString(tagType$$3.name);
	}

	/**
	 * Writes content then block.
	 */
	private void writecom_vessel_chimp_data_api_model_Block(com.obvimex.chimp.data.api.model.Block block$$7, android.os.Parcel parcel$$145, int flags$$61) {
		parcel$$145.writeString(block$$7.content);
		parcel$$145.writeString(block$$7.block);
	}

	/**
	 * Writes in the order the Asset reader consumes: id, duration with marker, height, arts list,
	 * firstFrameUrl, location, width, alignment names, contentType, type, sources list,
	 * averageColor.
	 */
	private void writecom_vessel_chimp_data_api_model_Asset(com.obvimex.chimp.data.api.model.Asset asset$$14, android.os.Parcel parcel$$146, int flags$$62) {
		parcel$$146.writeLong(asset$$14.id);
		if (asset$$14.duration == null) {
			parcel$$146.writeInt(-1);
		} else {
			parcel$$146.writeInt(1);
			parcel$$146.writeLong(asset$$14.duration);
		}
		parcel$$146.writeDouble(asset$$14.height);
		if (asset$$14.arts == null) {
			parcel$$146.writeInt(-1);
		} else {
			parcel$$146.writeInt(asset$$14.arts.size());
			for (com.obvimex.chimp.data.api.model.Art art$$10 : asset$$14.arts) {
				if (art$$10 == null) {
					parcel$$146.writeInt(-1);
				} else {
					parcel$$146.writeInt(1);
					writecom_vessel_chimp_data_api_model_Art(art$$10, parcel$$146, flags$$62);
				}
			}
		}
		parcel$$146.writeString(asset$$14.firstFrameUrl);
		parcel$$146.writeString(asset$$14.location);
		parcel$$146.writeDouble(asset$$14.width);
		// Only the constant name is written, or null; the reader turns it back into a constant
		// with Enum.valueOf.
		parcel$$146.writeString(asset$$14.horizontalAlign == null ? null : asset$$14.horizontalAlign.name());
		parcel$$146.writeString(asset$$14.contentType);
		parcel$$146.writeString(asset$$14.verticalAlign == null ? null : asset$$14.verticalAlign.name());
		parcel$$146.writeString(asset$$14.type);
		if (asset$$14.sources == null) {
			parcel$$146.writeInt(-1);
		} else {
			parcel$$146.writeInt(asset$$14.sources.size());
			for (com.obvimex.chimp.data.api.model.Source source$$16 : asset$$14.sources) {
				if (source$$16 == null) {
					parcel$$146.writeInt(-1);
				} else {
					parcel$$146.writeInt(1);
					writecom_vessel_chimp_data_api_model_Source(source$$16, parcel$$146, flags$$62);
				}
			}
		}
		parcel$$146.writeString(asset$$14.averageColor);
	}

	/**
	 * Writes plain values with no markers, with useReflect as 1 or 0, and cropW last to match the
	 * reader.
	 */
	private void writecom_vessel_chimp_data_api_model_Art(com.obvimex.chimp.data.api.model.Art art$$11, android.os.Parcel parcel$$147, int flags$$63) {
		parcel$$147.writeLong(art$$11.id);
		parcel$$147.writeDouble(art$$11.cropX);
		parcel$$147.writeDouble(art$$11.cropY);
		parcel$$147.writeDouble(art$$11.cropH);
		parcel$$147.writeString(art$$11.aspectRatioStr);
		parcel$$147.writeInt(art$$11.useReflect ? 1 : 0);
		parcel$$147.writeDouble(art$$11.gradientOpacity);
		parcel$$147.writeDouble(art$$11.cropW);
	}

	/**
	 * Each boxed Integer gets a marker: a height of 720 writes 1, 720, and a null width writes -1
	 * alone.
	 */
	private void writecom_vessel_chimp_data_api_model_Source(com.obvimex.chimp.data.api.model.Source source$$17, android.os.Parcel parcel$$148, int flags$$64) {
		parcel$$148.writeLong(source$$17.id);
		if (source$$17.height == null) {
			parcel$$148.writeInt(-1);
		} else {
			parcel$$148.writeInt(1);
			parcel$$148.writeInt(source$$17.height);
		}
		parcel$$148.writeString(source$$17.location);
		if (source$$17.width == null) {
			parcel$$148.writeInt(-1);
		} else {
			parcel$$148.writeInt(1);
			parcel$$148.writeInt(source$$17.width);
		}
		parcel$$148.writeString(source$$17.name);
		if (source$$17.bitrate == null) {
			parcel$$148.writeInt(-1);
		} else {
			parcel$$148.writeInt(1);
			parcel$$148.writeInt(source$$17.bitrate);
		}
		parcel$$148.writeString(source$$17.contentType);
		parcel$$148.writeString(source$$17.sourceUrl);
	}

	/**
	 * Writes id, then the optional Item through the full Item writer, then type.
	 */
	private void writecom_vessel_chimp_data_api_model_ItemSource(com.obvimex.chimp.data.api.model.ItemSource itemSource$$6, android.os.Parcel parcel$$149, int flags$$65) {
		parcel$$149.writeLong(itemSource$$6.id);
		if (itemSource$$6.item == null) {
			parcel$$149.writeInt(-1);
		} else {
			parcel$$149.writeInt(1);
			writecom_vessel_chimp_data_api_model_Item(itemSource$$6.item, parcel$$149, flags$$65);
		}
		parcel$$149.writeString(itemSource$$6.type);
	}

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped BadgeData, which is null when null was wrapped or read back.
     */
    @Override
	public com.obvimex.chimp.ui.model.BadgeData getParcel() {
		return badgeData$$0;
	}

}
