/*
 * Flattens a CaptureSection and every object reachable from it into an Android Parcel, and
 * rebuilds it again. writeToParcel walks the object graph depth first through the write* helpers,
 * and the Parcel constructor retraces that walk through the matching read* helpers, each of which
 * builds a fresh object and sets its public fields. The stream holds no field names, so reader and
 * writer must visit the same fields in the same order, and changing one side alone misreads
 * everything after that point. Nullable objects and boxed numbers are preceded by a -1 or 1 marker
 * int, and lists by their size or -1.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.query.GenericCaptureQuery;
import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for class {@link CaptureSection}.
 */
public class CaptureSection$$Parcelable
        implements Parcelable, ParcelWrapper<CaptureSection> {

    /**
     * Android finds this public static field by name when it unparcels the wrapper; its
     * createFromParcel hands the Parcel to the reading constructor below, which is the only path
     * back from a Parcel.
     */
    public static final CaptureSection$$Parcelable$Creator$$6 CREATOR = new CaptureSection$$Parcelable$Creator$$6();

    // Fields
    private CaptureSection captureSection;

    // Constructor
    public CaptureSection$$Parcelable(final Parcel parcel) {
        // Reads the marker int that writeToParcel put first. Exactly -1 gives a null section, and
        // any other value means a full section follows. This has to be the first read, because the
        // Parcel is consumed strictly in order and every later value depends on its position.
        captureSection = parcel.readInt() == -1 ? null : readCaptureSection(parcel);
    }

    /**
     * Wraps an existing section for writing. The reference is stored as given, so whatever state
     * the section has when writeToParcel runs is what gets flattened.
     */
    public CaptureSection$$Parcelable(final CaptureSection captureSection) {
        this.captureSection = captureSection;
    }

    /**
     * Returns the held section: the one passed to the wrapping constructor, the one rebuilt from a
     * Parcel, or null when the leading marker was -1.
     */
    @Override
    public CaptureSection getParcel() {
        return captureSection;
    }

    /**
     * Reads the section in the order writeCaptureSection wrote it: an optional query, then an
     * optional item, then the title string. The query and the item each sit behind their own -1/1
     * marker. The title needs none, because Parcel strings carry their own null encoding.
     */
    private CaptureSection readCaptureSection(final Parcel parcel) {
        final int int$query$$0 = parcel.readInt();
        final GenericCaptureQuery genericCaptureQuery$query$$0;
        if (int$query$$0 == -1) {
            genericCaptureQuery$query$$0 = null;
        } else {
            genericCaptureQuery$query$$0 = readGenericCaptureQuery(parcel);
        }

        // The item marker comes right after the whole query. If readGenericCaptureQuery took a
        // different number of values than writeGenericCaptureQuery produced, this int would be
        // read from the wrong place and every later value would be off.
        final int int$item$$0 = parcel.readInt();
        final Item item$item$$0;
        if (int$item$$0 == -1) {
            item$item$$0 = null;
        } else {
            item$item$$0 = readItem(parcel);
        }

        final String string$title$$0 = parcel.readString();

        // The object is built only after all of its values are read, because values arrive in
        // stream order and a nested read can consume an arbitrary amount of the Parcel first.
        final CaptureSection captureSection = new CaptureSection();
        captureSection.query = genericCaptureQuery$query$$0;
        captureSection.item = item$item$$0;
        captureSection.title = string$title$$0;

        return captureSection;
    }

    /**
     * Mirrors writeGenericCaptureQuery: an int for requireUser, the path string, and then the
     * params map as a count followed by that many key and value string pairs.
     */
    private GenericCaptureQuery readGenericCaptureQuery(final Parcel parcel) {
        final int boolean$requireUser$$0 = parcel.readInt();
        final java.lang.String string$path$$0 = parcel.readString();
        final java.util.HashMap java_util_HashMap$params$$0;
        // A negative count stands for a null map, and the writer only emits -1 for that case. A
        // count of 0 gives an empty map that is not null. Example: {a=1, b=2} arrives as 2, "a",
        // "1", "b", "2" and ends with two entries.
        final int int$params_size$$0 = parcel.readInt();
        if (int$params_size$$0 < 0) {
            java_util_HashMap$params$$0 = null;
        } else {
            // The map always comes back as a new HashMap, whatever Map type was written, and entry
            // order is not kept. If a key appeared twice in the stream, put would keep only its
            // last value.
            java_util_HashMap$params$$0 = new java.util.HashMap();
            // Counts down from the size and reads one key and then one value on each pass. A size
            // of 0 runs no passes.
            for (int int$params_size = int$params_size$$0 ; int$params_size > 0 ; int$params_size--) {
                final String key$parcel = parcel.readString();
                final String value$parcel = parcel.readString();
                java_util_HashMap$params$$0.put(key$parcel, value$parcel);
            }
        }

        final GenericCaptureQuery genericCaptureQuery = new GenericCaptureQuery();
        // Only an exact 1 becomes true. The writer emits 1 or 0, so any other value would read as
        // false.
        genericCaptureQuery.requireUser = boolean$requireUser$$0 == 1;
        genericCaptureQuery.path = string$path$$0;
        genericCaptureQuery.params = java_util_HashMap$params$$0;

        return genericCaptureQuery;
    }

    /**
     * Rebuilds an Item from the values writeItem emits, in exactly that order. The method
     * re-enters the read chain: tags go through readTag, assets through readAsset, and the source
     * through readItemSource, which can call readItem again for a nested item. The stream is
     * therefore one depth-first walk of the whole graph.
     */
    private Item readItem(final Parcel parcel) {
        final int int$likeCount$$0 = parcel.readInt();
        final java.lang.String string$state$$0 = parcel.readString();
        final int boolean$isFreeFlag$$0 = parcel.readInt();
        final java.util.ArrayList java_util_ArrayList$regions$$0;
        // Regions are strings written with no marker per element, since Parcel strings already
        // encode null. Only the list itself has a -1 marker. Example: ["x", null] is written as 2,
        // "x" and a null string, and reads back with the null still in place.
        final int int$regions_size$$0 = parcel.readInt();
        if (int$regions_size$$0 < 0) {
            java_util_ArrayList$regions$$0 = null;
        } else {
            java_util_ArrayList$regions$$0 = new java.util.ArrayList();
            for (int int$regions_size = int$regions_size$$0 ; int$regions_size > 0 ; int$regions_size--) {
                final String list$regions$0 = parcel.readString();
                java_util_ArrayList$regions$$0.add(list$regions$0);
            }
        }

        final java.lang.String string$type$$0 = parcel.readString();
        final java.lang.Integer Integer$newVideoCount$$0;
        // A boxed Integer takes two ints. A leading int below zero means null and no value
        // follows; otherwise the next int is the count. Because the writer uses -1 and 1 as the
        // marker, a stored count of -1 still round-trips, since it sits in the second int.
        final int int$newVideoCount$$1 = parcel.readInt();
        if (int$newVideoCount$$1 < 0) {
            Integer$newVideoCount$$0 = null;
        } else {
            Integer$newVideoCount$$0 = parcel.readInt();
        }

        final java.lang.String string$externalId$$0 = parcel.readString();
        // Dates go through Java serialization via writeSerializable, and a null date round-trips
        // as null. The cast relies on the writer having put a Date at exactly this position.
        final java.util.Date date$exclusiveWindowStartAt$$0 = (java.util.Date) parcel.readSerializable();
        // Primitive longs have no null case and are read unconditionally. The many asset longs
        // below follow the same rule, so their order must match writeItem exactly.
        final long long$id$$0 = parcel.readLong();
        final long long$overlayAsset$$0 = parcel.readLong();
        final java.lang.String string$title$$0 = parcel.readString();
        final long long$tileAsset16x9$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$tagIds$$0;
        // Unlike regions, each element of a Long list carries its own marker int, so null entries
        // survive. Example: [5, null] is written as 2, then 1 and 5L, then -1, and reads back as
        // [5, null].
        final int int$ids_size$$0 = parcel.readInt();
        if (int$ids_size$$0 < 0) {
            java_util_ArrayList$tagIds$$0 = null;
        } else {
            java_util_ArrayList$tagIds$$0 = new java.util.ArrayList();
            for (int int$ids_size = int$ids_size$$0 ; int$ids_size > 0 ; int$ids_size--) {
                final java.lang.Long Long$ids$0;
                // A negative marker means a null element and nothing more is read for it.
                // Otherwise a full 64-bit long follows.
                final int int$ids$0 = parcel.readInt();
                if (int$ids$0 < 0) {
                    Long$ids$0 = null;
                } else {
                    Long$ids$0 = parcel.readLong();
                }
                java_util_ArrayList$tagIds$$0.add(Long$ids$0);
            }
        }

        final com.obvimex.chimp.data.api.model.ViewStatus com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0;
        // ViewStatus is nested behind a -1/1 marker and read by readViewStatus, which consumes an
        // int and two strings.
        final int int$viewStatus$$0 = parcel.readInt();
        if (int$viewStatus$$0 == -1) {
            com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0 = null;
        } else {
            com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0 = readViewStatus(parcel);
        }

        // The ancestors list is handled by ItemListParcelConverter, whose layout is defined there.
        // It has to read at the same point where writeItem calls toParcel, or every later field is
        // misaligned. A new converter instance is created on each call.
        com.xotik.broccoli.base.ItemList<com.obvimex.chimp.data.api.model.Item> com_xotik_broccoli_base_ItemList_com_obvimex_chimp_data_api_model_Item_$ancestors$$0 = new ItemListParcelConverter().fromParcel(parcel);
        final java.util.Date date$releasedAt$$0 = (java.util.Date) parcel.readSerializable();
        final java.util.Date date$paidWindowEndAt$$0 = (java.util.Date) parcel.readSerializable();
        final java.lang.String string$averageColor$$0 = parcel.readString();
        final java.util.ArrayList java_util_ArrayList$tags$$0;
        // Each tag is nested in full through readTag, behind its own marker. A tag's own tags
        // recurse further, so the depth follows whatever the writer walked.
        final int int$tagIds_size$$0 = parcel.readInt();
        if (int$tagIds_size$$0 < 0) {
            java_util_ArrayList$tags$$0 = null;
        } else {
            java_util_ArrayList$tags$$0 = new java.util.ArrayList();
            for (int int$tagIds_size = int$tagIds_size$$0 ; int$tagIds_size > 0 ; int$tagIds_size--) {
                final com.obvimex.chimp.data.api.model.Tag com_obvimex_chimp_data_api_model_Tag$tagIds$0;
                final int int$tagIds$0 = parcel.readInt();
                // Nested-object elements test for exactly -1, while the boxed numbers test for any
                // negative value. The writer only produces -1 or 1, so both tests agree on data it
                // wrote.
                if (int$tagIds$0 == -1) {
                    com_obvimex_chimp_data_api_model_Tag$tagIds$0 = null;
                } else {
                    com_obvimex_chimp_data_api_model_Tag$tagIds$0 = readTag(parcel);
                }
                java_util_ArrayList$tags$$0.add(com_obvimex_chimp_data_api_model_Tag$tagIds$0);
            }
        }

        final long long$squareAsset$$0 = parcel.readLong();
        final long long$imageAsset$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$ancestorIds$$0;
        final int int$ancestorIds_size$$0 = parcel.readInt();
        if (int$ancestorIds_size$$0 < 0) {
            java_util_ArrayList$ancestorIds$$0 = null;
        } else {
            java_util_ArrayList$ancestorIds$$0 = new java.util.ArrayList();
            for (int int$ancestorIds_size = int$ancestorIds_size$$0 ; int$ancestorIds_size > 0 ; int$ancestorIds_size--) {
                final java.lang.Long Long$ancestorIds$0;
                final int int$ancestorIds$0 = parcel.readInt();
                if (int$ancestorIds$0 < 0) {
                    Long$ancestorIds$0 = null;
                } else {
                    Long$ancestorIds$0 = parcel.readLong();
                }
                java_util_ArrayList$ancestorIds$$0.add(Long$ancestorIds$0);
            }
        }

        final long long$tileAsset4x3$$0 = parcel.readLong();
        final long long$overlayAsset9x16$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$blockContent$$0;
        // This count belongs to blockContent, the list writeItem writes right after
        // overlayAsset9x16. Each entry is a Block behind its own -1/1 marker.
        final int int$ancestorIds_size$$1 = parcel.readInt();
        if (int$ancestorIds_size$$1 < 0) {
            java_util_ArrayList$blockContent$$0 = null;
        } else {
            java_util_ArrayList$blockContent$$0 = new java.util.ArrayList();
            for (int int$ancestorIds_size$1 = int$ancestorIds_size$$1 ; int$ancestorIds_size$1 > 0 ; int$ancestorIds_size$1--) {
                final com.obvimex.chimp.data.api.model.Block com_obvimex_chimp_data_api_model_Block$blockContent$0;
                final int int$ancestorIds$1 = parcel.readInt();
                if (int$ancestorIds$1 == -1) {
                    com_obvimex_chimp_data_api_model_Block$blockContent$0 = null;
                } else {
                    com_obvimex_chimp_data_api_model_Block$blockContent$0 = readBlock(parcel);
                }
                java_util_ArrayList$blockContent$$0.add(com_obvimex_chimp_data_api_model_Block$blockContent$0);
            }
        }

        final java.util.Date date$paidWindowStartAt$$0 = (java.util.Date) parcel.readSerializable();
        final java.lang.Integer Integer$commentCount$$0;
        // commentCount uses the same two-int boxed encoding as newVideoCount: a negative marker
        // means null, and otherwise the count follows.
        final int int$commentCount$$1 = parcel.readInt();
        if (int$commentCount$$1 < 0) {
            Integer$commentCount$$0 = null;
        } else {
            Integer$commentCount$$0 = parcel.readInt();
        }

        final long long$overlayAsset3x4$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$assets$$0;
        // This count belongs to assets, which writeItem writes right after overlayAsset3x4. Each
        // Asset is behind a marker and is read in full by readAsset, including its arts and
        // sources lists.
        final int int$overlayAsset9x16_size$$0 = parcel.readInt();
        if (int$overlayAsset9x16_size$$0 < 0) {
            java_util_ArrayList$assets$$0 = null;
        } else {
            java_util_ArrayList$assets$$0 = new java.util.ArrayList();
            for (int int$overlayAsset9x16_size = int$overlayAsset9x16_size$$0 ; int$overlayAsset9x16_size > 0 ; int$overlayAsset9x16_size--) {
                final com.obvimex.chimp.data.api.model.Asset com_obvimex_chimp_data_api_model_Asset$assets$0;
                final int int$overlayAsset9x16$0 = parcel.readInt();
                if (int$overlayAsset9x16$0 == -1) {
                    com_obvimex_chimp_data_api_model_Asset$assets$0 = null;
                } else {
                    com_obvimex_chimp_data_api_model_Asset$assets$0 = readAsset(parcel);
                }
                java_util_ArrayList$assets$$0.add(com_obvimex_chimp_data_api_model_Asset$assets$0);
            }
        }

        final java.lang.String string$appClickThroughUrl$$0 = parcel.readString();
        final com.obvimex.chimp.data.api.model.ItemSource com_obvimex_chimp_data_api_model_ItemSource$source$$0;
        // The source marker guards a nested ItemSource. Through readItemSource this can pull in a
        // whole further Item, so everything after this point is read only once that nested item is
        // complete.
        final int int$source$$0 = parcel.readInt();
        if (int$source$$0 == -1) {
            com_obvimex_chimp_data_api_model_ItemSource$source$$0 = null;
        } else {
            com_obvimex_chimp_data_api_model_ItemSource$source$$0 = readItemSource(parcel);
        }

        final java.lang.String string$shortDescription$$0 = parcel.readString();
        final long long$tileAsset$$0 = parcel.readLong();
        final java.util.Date date$exclusiveWindowEndAt$$0 = (java.util.Date) parcel.readSerializable();
        // This long is stored into item.overlayAsset4x3 below. That matches writeItem, which
        // writes overlayAsset4x3 at this same position, right after exclusiveWindowEndAt.
        final long long$overlayAsset3x4$$1 = parcel.readLong();
        final java.lang.String string$externalPartnerName$$0 = parcel.readString();
        final long long$heroAsset$$0 = parcel.readLong();

        final Item item = new Item();
        item.likeCount = int$likeCount$$0;
        item.state = string$state$$0;
        // The flag was written as 1 or 0, and only an exact 1 reads as true.
        item.isFreeFlag = boolean$isFreeFlag$$0 == 1;
        item.regions = java_util_ArrayList$regions$$0;
        item.type = string$type$$0;
        item.newVideoCount = Integer$newVideoCount$$0;
        item.externalId = string$externalId$$0;
        item.exclusiveWindowStartAt = date$exclusiveWindowStartAt$$0;
        item.id = long$id$$0;
        item.overlayAsset = long$overlayAsset$$0;
        item.title = string$title$$0;
        item.tileAsset16x9 = long$tileAsset16x9$$0;
        item.tagIds = java_util_ArrayList$tagIds$$0;
        item.viewStatus = com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0;
        // Gets whatever ItemListParcelConverter produced, including null if that converter encodes
        // null.
        item.ancestors = com_xotik_broccoli_base_ItemList_com_obvimex_chimp_data_api_model_Item_$ancestors$$0;
        item.releasedAt = date$releasedAt$$0;
        item.paidWindowEndAt = date$paidWindowEndAt$$0;
        item.averageColor = string$averageColor$$0;
        item.tags = java_util_ArrayList$tags$$0;
        item.squareAsset = long$squareAsset$$0;
        item.imageAsset = long$imageAsset$$0;
        item.ancestorIds = java_util_ArrayList$ancestorIds$$0;
        item.tileAsset4x3 = long$tileAsset4x3$$0;
        item.overlayAsset9x16 = long$overlayAsset9x16$$0;
        item.blockContent = java_util_ArrayList$blockContent$$0;
        item.paidWindowStartAt = date$paidWindowStartAt$$0;
        item.commentCount = Integer$commentCount$$0;
        item.overlayAsset3x4 = long$overlayAsset3x4$$0;
        item.assets = java_util_ArrayList$assets$$0;
        item.appClickThroughUrl = string$appClickThroughUrl$$0;
        item.source = com_obvimex_chimp_data_api_model_ItemSource$source$$0;
        item.shortDescription = string$shortDescription$$0;
        item.tileAsset = long$tileAsset$$0;
        item.exclusiveWindowEndAt = date$exclusiveWindowEndAt$$0;
        item.overlayAsset4x3 = long$overlayAsset3x4$$1;
        item.externalPartnerName = string$externalPartnerName$$0;
        item.heroAsset = long$heroAsset$$0;

        return item;
    }

    /**
     * Mirrors writeViewStatus: allowAccess as an int where only 1 is true, then the token and
     * errorCode strings, either of which may be null.
     */
    private ViewStatus readViewStatus(final Parcel parcel) {
        final int boolean$allowAccess$$0 = parcel.readInt();
        final java.lang.String string$token$$0 = parcel.readString();
        final java.lang.String string$errorCode$$0 = parcel.readString();

        final ViewStatus viewStatus = new ViewStatus();
        viewStatus.allowAccess = boolean$allowAccess$$0 == 1;
        viewStatus.token = string$token$$0;
        viewStatus.errorCode = string$errorCode$$0;

        return viewStatus;
    }

    /**
     * Reads a Tag whose layout is the one writeItem produces, plus one extra leading entry: an
     * optional TagType behind a -1/1 marker. Apart from that entry the sequence matches readItem
     * value for value, so a field added at one spot has to be added at the same spot in readItem,
     * readTag, writeItem and writeTag.
     */
    private Tag readTag(final Parcel parcel) {
        final com.obvimex.chimp.data.api.model.TagType com_obvimex_chimp_data_api_model_TagType$tagType$$0;
        // The TagType marker comes before everything else, which is the one way this stream
        // differs from an Item's.
        final int int$TagType$$0 = parcel.readInt();
        if (int$TagType$$0 == -1) {
            com_obvimex_chimp_data_api_model_TagType$tagType$$0 = null;
        } else {
            com_obvimex_chimp_data_api_model_TagType$tagType$$0 = readTagType(parcel);
        }

        // From here on the values follow readItem's order exactly, starting with likeCount, state
        // and the 0/1 free flag.
        final int int$likeCount$$0 = parcel.readInt();
        final java.lang.String string$state$$0 = parcel.readString();
        final int boolean$isFreeFlag$$0 = parcel.readInt();
        final java.util.ArrayList java_util_ArrayList$regions$$0;
        final int int$regions_size$$0 = parcel.readInt();
        if (int$regions_size$$0 < 0) {
            java_util_ArrayList$regions$$0 = null;
        } else {
            java_util_ArrayList$regions$$0 = new java.util.ArrayList();
            for (int int$regions_size = int$regions_size$$0 ; int$regions_size > 0 ; int$regions_size--) {
                final String list$regions$0 = parcel.readString();
                java_util_ArrayList$regions$$0.add(list$regions$0);
            }
        }

        final java.lang.String string$type$$0 = parcel.readString();
        final java.lang.Integer Integer$newVideoCount$$0;
        final int int$newVideoCount$$1 = parcel.readInt();
        if (int$newVideoCount$$1 < 0) {
            Integer$newVideoCount$$0 = null;
        } else {
            Integer$newVideoCount$$0 = parcel.readInt();
        }

        final java.lang.String string$externalId$$0 = parcel.readString();
        final java.util.Date date$exclusiveWindowStartAt$$0 = (java.util.Date) parcel.readSerializable();
        final long long$id$$0 = parcel.readLong();
        final long long$overlayAsset$$0 = parcel.readLong();
        final java.lang.String string$title$$0 = parcel.readString();
        final long long$tileAsset16x9$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$tagIds$$0;
        final int int$ids_size$$0 = parcel.readInt();
        if (int$ids_size$$0 < 0) {
            java_util_ArrayList$tagIds$$0 = null;
        } else {
            java_util_ArrayList$tagIds$$0 = new java.util.ArrayList();
            for (int int$ids_size = int$ids_size$$0 ; int$ids_size > 0 ; int$ids_size--) {
                final java.lang.Long Long$ids$0;
                final int int$ids$0 = parcel.readInt();
                if (int$ids$0 < 0) {
                    Long$ids$0 = null;
                } else {
                    Long$ids$0 = parcel.readLong();
                }
                java_util_ArrayList$tagIds$$0.add(Long$ids$0);
            }
        }

        final com.obvimex.chimp.data.api.model.ViewStatus com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0;
        final int int$viewStatus$$0 = parcel.readInt();
        if (int$viewStatus$$0 == -1) {
            com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0 = null;
        } else {
            com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0 = readViewStatus(parcel);
        }

        // The same delegation as in readItem. ItemListParcelConverter must consume exactly what
        // writeTag's toParcel call produced.
        com.xotik.broccoli.base.ItemList<com.obvimex.chimp.data.api.model.Item> com_xotik_broccoli_base_ItemList_com_obvimex_chimp_data_api_model_Item_$ancestors$$0 = new ItemListParcelConverter().fromParcel(parcel);
        final java.util.Date date$releasedAt$$0 = (java.util.Date) parcel.readSerializable();
        final java.util.Date date$paidWindowEndAt$$0 = (java.util.Date) parcel.readSerializable();
        final java.lang.String string$averageColor$$0 = parcel.readString();
        final java.util.ArrayList java_util_ArrayList$tags$$0;
        final int int$tagIds_size$$0 = parcel.readInt();
        if (int$tagIds_size$$0 < 0) {
            java_util_ArrayList$tags$$0 = null;
        } else {
            java_util_ArrayList$tags$$0 = new java.util.ArrayList();
            for (int int$tagIds_size = int$tagIds_size$$0 ; int$tagIds_size > 0 ; int$tagIds_size--) {
                final com.obvimex.chimp.data.api.model.Tag com_obvimex_chimp_data_api_model_Tag$tagIds$0;
                final int int$tagIds$0 = parcel.readInt();
                if (int$tagIds$0 == -1) {
                    com_obvimex_chimp_data_api_model_Tag$tagIds$0 = null;
                } else {
                    // A tag's tags are read by calling readTag again, so how deep the nesting goes
                    // depends only on the data.
                    com_obvimex_chimp_data_api_model_Tag$tagIds$0 = readTag(parcel);
                }
                java_util_ArrayList$tags$$0.add(com_obvimex_chimp_data_api_model_Tag$tagIds$0);
            }
        }

        final long long$squareAsset$$0 = parcel.readLong();
        final long long$imageAsset$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$ancestorIds$$0;
        final int int$ancestorIds_size$$0 = parcel.readInt();
        if (int$ancestorIds_size$$0 < 0) {
            java_util_ArrayList$ancestorIds$$0 = null;
        } else {
            java_util_ArrayList$ancestorIds$$0 = new java.util.ArrayList();
            for (int int$ancestorIds_size = int$ancestorIds_size$$0 ; int$ancestorIds_size > 0 ; int$ancestorIds_size--) {
                final java.lang.Long Long$ancestorIds$0;
                final int int$ancestorIds$0 = parcel.readInt();
                if (int$ancestorIds$0 < 0) {
                    Long$ancestorIds$0 = null;
                } else {
                    Long$ancestorIds$0 = parcel.readLong();
                }
                java_util_ArrayList$ancestorIds$$0.add(Long$ancestorIds$0);
            }
        }

        final long long$tileAsset4x3$$0 = parcel.readLong();
        final long long$overlayAsset9x16$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$blockContent$$0;
        final int int$ancestorIds_size$$1 = parcel.readInt();
        if (int$ancestorIds_size$$1 < 0) {
            java_util_ArrayList$blockContent$$0 = null;
        } else {
            java_util_ArrayList$blockContent$$0 = new java.util.ArrayList();
            for (int int$ancestorIds_size$1 = int$ancestorIds_size$$1 ; int$ancestorIds_size$1 > 0 ; int$ancestorIds_size$1--) {
                final com.obvimex.chimp.data.api.model.Block com_obvimex_chimp_data_api_model_Block$blockContent$0;
                final int int$ancestorIds$1 = parcel.readInt();
                if (int$ancestorIds$1 == -1) {
                    com_obvimex_chimp_data_api_model_Block$blockContent$0 = null;
                } else {
                    com_obvimex_chimp_data_api_model_Block$blockContent$0 = readBlock(parcel);
                }
                java_util_ArrayList$blockContent$$0.add(com_obvimex_chimp_data_api_model_Block$blockContent$0);
            }
        }

        final java.util.Date date$paidWindowStartAt$$0 = (java.util.Date) parcel.readSerializable();
        final java.lang.Integer Integer$commentCount$$0;
        final int int$commentCount$$1 = parcel.readInt();
        if (int$commentCount$$1 < 0) {
            Integer$commentCount$$0 = null;
        } else {
            Integer$commentCount$$0 = parcel.readInt();
        }

        final long long$overlayAsset3x4$$0 = parcel.readLong();
        final java.util.ArrayList java_util_ArrayList$assets$$0;
        final int int$overlayAsset9x16_size$$0 = parcel.readInt();
        if (int$overlayAsset9x16_size$$0 < 0) {
            java_util_ArrayList$assets$$0 = null;
        } else {
            java_util_ArrayList$assets$$0 = new java.util.ArrayList();
            for (int int$overlayAsset9x16_size = int$overlayAsset9x16_size$$0 ; int$overlayAsset9x16_size > 0 ; int$overlayAsset9x16_size--) {
                final com.obvimex.chimp.data.api.model.Asset com_obvimex_chimp_data_api_model_Asset$assets$0;
                final int int$overlayAsset9x16$0 = parcel.readInt();
                if (int$overlayAsset9x16$0 == -1) {
                    com_obvimex_chimp_data_api_model_Asset$assets$0 = null;
                } else {
                    com_obvimex_chimp_data_api_model_Asset$assets$0 = readAsset(parcel);
                }
                java_util_ArrayList$assets$$0.add(com_obvimex_chimp_data_api_model_Asset$assets$0);
            }
        }

        final java.lang.String string$appClickThroughUrl$$0 = parcel.readString();
        final com.obvimex.chimp.data.api.model.ItemSource com_obvimex_chimp_data_api_model_ItemSource$source$$0;
        final int int$source$$0 = parcel.readInt();
        if (int$source$$0 == -1) {
            com_obvimex_chimp_data_api_model_ItemSource$source$$0 = null;
        } else {
            // As in readItem, the optional source can lead back into readItem through
            // readItemSource.
            com_obvimex_chimp_data_api_model_ItemSource$source$$0 = readItemSource(parcel);
        }

        final java.lang.String string$shortDescription$$0 = parcel.readString();
        final long long$tileAsset$$0 = parcel.readLong();
        final java.util.Date date$exclusiveWindowEndAt$$0 = (java.util.Date) parcel.readSerializable();
        final long long$overlayAsset3x4$$1 = parcel.readLong();
        final java.lang.String string$externalPartnerName$$0 = parcel.readString();
        final long long$heroAsset$$0 = parcel.readLong();

        // Gets the same field assignments as readItem plus tagType, including overlayAsset4x3
        // taken from the value read after exclusiveWindowEndAt.
        final Tag tag = new Tag();
        tag.tagType = com_obvimex_chimp_data_api_model_TagType$tagType$$0;
        tag.likeCount = int$likeCount$$0;
        tag.state = string$state$$0;
        tag.isFreeFlag = boolean$isFreeFlag$$0 == 1;
        tag.regions = java_util_ArrayList$regions$$0;
        tag.type = string$type$$0;
        tag.newVideoCount = Integer$newVideoCount$$0;
        tag.externalId = string$externalId$$0;
        tag.exclusiveWindowStartAt = date$exclusiveWindowStartAt$$0;
        tag.id = long$id$$0;
        tag.overlayAsset = long$overlayAsset$$0;
        tag.title = string$title$$0;
        tag.tileAsset16x9 = long$tileAsset16x9$$0;
        tag.tagIds = java_util_ArrayList$tagIds$$0;
        tag.viewStatus = com_obvimex_chimp_data_api_model_ViewStatus$viewStatus$$0;
        tag.ancestors = com_xotik_broccoli_base_ItemList_com_obvimex_chimp_data_api_model_Item_$ancestors$$0;
        tag.releasedAt = date$releasedAt$$0;
        tag.paidWindowEndAt = date$paidWindowEndAt$$0;
        tag.averageColor = string$averageColor$$0;
        tag.tags = java_util_ArrayList$tags$$0;
        tag.squareAsset = long$squareAsset$$0;
        tag.imageAsset = long$imageAsset$$0;
        tag.ancestorIds = java_util_ArrayList$ancestorIds$$0;
        tag.tileAsset4x3 = long$tileAsset4x3$$0;
        tag.overlayAsset9x16 = long$overlayAsset9x16$$0;
        tag.blockContent = java_util_ArrayList$blockContent$$0;
        tag.paidWindowStartAt = date$paidWindowStartAt$$0;
        tag.commentCount = Integer$commentCount$$0;
        tag.overlayAsset3x4 = long$overlayAsset3x4$$0;
        tag.assets = java_util_ArrayList$assets$$0;
        tag.appClickThroughUrl = string$appClickThroughUrl$$0;
        tag.source = com_obvimex_chimp_data_api_model_ItemSource$source$$0;
        tag.shortDescription = string$shortDescription$$0;
        tag.tileAsset = long$tileAsset$$0;
        tag.exclusiveWindowEndAt = date$exclusiveWindowEndAt$$0;
        tag.overlayAsset4x3 = long$overlayAsset3x4$$1;
        tag.externalPartnerName = string$externalPartnerName$$0;
        tag.heroAsset = long$heroAsset$$0;

        return tag;
    }

    /**
     * Reads the id and then the name, matching writeTagType. Both are always present in the
     * stream; the name may be a null string.
     */
    private TagType readTagType(final Parcel parcel) {
        final long long$id$$0 = parcel.readLong();
        final java.lang.String string$name$$0 = parcel.readString();

        final TagType tagType = new TagType();
        tagType.id = long$id$$0;
        tagType.name = string$name$$0;

        return tagType;
    }

    /**
     * Reads content and then block, matching writeBlock. Either string may be null.
     */
    private Block readBlock(final Parcel parcel) {
        final java.lang.String string$content$$0 = parcel.readString();
        final java.lang.String string$block$$0 = parcel.readString();

        final Block block = new Block();
        block.content = string$content$$0;
        block.block = string$block$$0;

        return block;
    }

    /**
     * Reads an Asset in writeAsset's order. It mixes every encoding used in this class: a Long
     * duration behind a marker, Art and Source lists with a marker per element, plain doubles for
     * height and width, and alignment enums carried as their constant names.
     */
    private Asset readAsset(final Parcel parcel) {
        final long long$id$$0 = parcel.readLong();
        final java.lang.Long Long$duration$$0;
        // A negative marker leaves duration null and reads no long. Any other value means the
        // 64-bit duration follows.
        final int int$duration$$0 = parcel.readInt();
        if (int$duration$$0 < 0) {
            Long$duration$$0 = null;
        } else {
            Long$duration$$0 = parcel.readLong();
        }

        // Doubles, like longs, are primitives with no null case. Height is read here, but width
        // comes later, after location, because that is where writeAsset puts it.
        final double double$height$$0 = parcel.readDouble();
        final java.util.ArrayList java_util_ArrayList$arts$$0;
        // This count belongs to the arts list. Each Art is behind a marker and takes eight values
        // in readArt.
        final int int$duration_size$$0 = parcel.readInt();
        if (int$duration_size$$0 < 0) {
            java_util_ArrayList$arts$$0 = null;
        } else {
            java_util_ArrayList$arts$$0 = new java.util.ArrayList();
            for (int int$duration_size = int$duration_size$$0 ; int$duration_size > 0 ; int$duration_size--) {
                final com.obvimex.chimp.data.api.model.Art com_obvimex_chimp_data_api_model_Art$arts$0;
                final int int$duration$0 = parcel.readInt();
                if (int$duration$0 == -1) {
                    com_obvimex_chimp_data_api_model_Art$arts$0 = null;
                } else {
                    com_obvimex_chimp_data_api_model_Art$arts$0 = readArt(parcel);
                }
                java_util_ArrayList$arts$$0.add(com_obvimex_chimp_data_api_model_Art$arts$0);
            }
        }

        final java.lang.String string$firstFrameUrl$$0 = parcel.readString();
        final java.lang.String string$location$$0 = parcel.readString();
        final double double$width$$0 = parcel.readDouble();
        final com.obvimex.chimp.data.api.model.HorizontalAlign com_obvimex_chimp_data_api_model_HorizontalAlign$horizontalAlign$$0;
        // Alignment enums travel as name() strings, and a null string gives a null field.
        // Enum.valueOf throws IllegalArgumentException when the name matches no constant, so
        // renaming or removing a constant breaks reading any parcel written with the old name.
        final String string$horizontalAlign$$0 = parcel.readString();
        if (string$horizontalAlign$$0 == null) {
            com_obvimex_chimp_data_api_model_HorizontalAlign$horizontalAlign$$0 = null;
        } else {
            com_obvimex_chimp_data_api_model_HorizontalAlign$horizontalAlign$$0 = Enum.valueOf(HorizontalAlign.class, string$horizontalAlign$$0);
        }

        final java.lang.String string$contentType$$0 = parcel.readString();
        final com.obvimex.chimp.data.api.model.VerticalAlign com_obvimex_chimp_data_api_model_VerticalAlign$verticalAlign$$0;
        // The vertical alignment uses the same name-string encoding, read after contentType
        // because writeAsset writes it there.
        final String string$verticalAlign$$0 = parcel.readString();
        if (string$verticalAlign$$0 == null) {
            com_obvimex_chimp_data_api_model_VerticalAlign$verticalAlign$$0 = null;
        } else {
            com_obvimex_chimp_data_api_model_VerticalAlign$verticalAlign$$0 = Enum.valueOf(VerticalAlign.class, string$verticalAlign$$0);
        }

        final java.lang.String string$type$$0 = parcel.readString();
        final java.util.ArrayList java_util_ArrayList$sources$$0;
        // This count belongs to the sources list. Each Source is behind a marker and is read by
        // readSource, which has three boxed Integers of its own.
        final int int$verticalAlign_size$$0 = parcel.readInt();
        if (int$verticalAlign_size$$0 < 0) {
            java_util_ArrayList$sources$$0 = null;
        } else {
            java_util_ArrayList$sources$$0 = new java.util.ArrayList();
            for (int int$verticalAlign_size = int$verticalAlign_size$$0 ; int$verticalAlign_size > 0 ; int$verticalAlign_size--) {
                final com.obvimex.chimp.data.api.model.Source com_obvimex_chimp_data_api_model_Source$sources$0;
                final int int$verticalAlign$0 = parcel.readInt();
                if (int$verticalAlign$0 == -1) {
                    com_obvimex_chimp_data_api_model_Source$sources$0 = null;
                } else {
                    com_obvimex_chimp_data_api_model_Source$sources$0 = readSource(parcel);
                }
                java_util_ArrayList$sources$$0.add(com_obvimex_chimp_data_api_model_Source$sources$0);
            }
        }

        // averageColor is the last value of an asset. Reading it leaves the Parcel at whatever
        // follows the asset in the enclosing list.
        final java.lang.String string$averageColor$$0 = parcel.readString();

        final Asset asset = new Asset();
        asset.id = long$id$$0;
        asset.duration = Long$duration$$0;
        asset.height = double$height$$0;
        asset.arts = java_util_ArrayList$arts$$0;
        asset.firstFrameUrl = string$firstFrameUrl$$0;
        asset.location = string$location$$0;
        asset.width = double$width$$0;
        asset.horizontalAlign = com_obvimex_chimp_data_api_model_HorizontalAlign$horizontalAlign$$0;
        asset.contentType = string$contentType$$0;
        asset.verticalAlign = com_obvimex_chimp_data_api_model_VerticalAlign$verticalAlign$$0;
        asset.type = string$type$$0;
        asset.sources = java_util_ArrayList$sources$$0;
        asset.averageColor = string$averageColor$$0;

        return asset;
    }

    /**
     * Reads eight values in writeArt's order: id, cropX, cropY, cropH, aspectRatioStr, the
     * useReflect flag, gradientOpacity, and finally cropW. cropW comes last rather than beside the
     * other crop values, because that is where writeArt puts it.
     */
    private Art readArt(final Parcel parcel) {
        final long long$id$$0 = parcel.readLong();
        final double double$cropX$$0 = parcel.readDouble();
        final double double$cropY$$0 = parcel.readDouble();
        final double double$cropH$$0 = parcel.readDouble();
        final java.lang.String string$aspectRatioStr$$0 = parcel.readString();
        // useReflect was written as 1 or 0, and only an exact 1 becomes true.
        final int boolean$useReflect$$0 = parcel.readInt();
        final double double$gradientOpacity$$0 = parcel.readDouble();
        final double double$cropW$$0 = parcel.readDouble();

        final Art art = new Art();
        art.id = long$id$$0;
        art.cropX = double$cropX$$0;
        art.cropY = double$cropY$$0;
        art.cropH = double$cropH$$0;
        art.aspectRatioStr = string$aspectRatioStr$$0;
        art.useReflect = boolean$useReflect$$0 == 1;
        art.gradientOpacity = double$gradientOpacity$$0;
        art.cropW = double$cropW$$0;

        return art;
    }

    /**
     * Height, width and bitrate are boxed Integers, each preceded by a marker int: a negative
     * marker means null and nothing more is read. The id is a primitive long and is always
     * present, and the strings carry their own nulls.
     */
    private Source readSource(final Parcel parcel) {
        final long long$id$$0 = parcel.readLong();
        final java.lang.Integer Integer$height$$0;
        final int int$height$$0 = parcel.readInt();
        if (int$height$$0 < 0) {
            Integer$height$$0 = null;
        } else {
            Integer$height$$0 = parcel.readInt();
        }

        final java.lang.String string$location$$0 = parcel.readString();
        final java.lang.Integer Integer$width$$0;
        final int int$width$$0 = parcel.readInt();
        if (int$width$$0 < 0) {
            Integer$width$$0 = null;
        } else {
            Integer$width$$0 = parcel.readInt();
        }

        final java.lang.String string$name$$0 = parcel.readString();
        final java.lang.Integer Integer$bitrate$$0;
        final int int$bitrate$$0 = parcel.readInt();
        if (int$bitrate$$0 < 0) {
            Integer$bitrate$$0 = null;
        } else {
            Integer$bitrate$$0 = parcel.readInt();
        }

        final java.lang.String string$contentType$$0 = parcel.readString();
        final java.lang.String string$sourceUrl$$0 = parcel.readString();

        final Source source = new Source();
        source.id = long$id$$0;
        source.height = Integer$height$$0;
        source.location = string$location$$0;
        source.width = Integer$width$$0;
        source.name = string$name$$0;
        source.bitrate = Integer$bitrate$$0;
        source.contentType = string$contentType$$0;
        source.sourceUrl = string$sourceUrl$$0;

        return source;
    }

    /**
     * Reads the id, an optional nested Item through readItem, and the type string. readItem can
     * reach back here through its own source field, so a chain of sources nests as deeply as the
     * writer went.
     */
    private ItemSource readItemSource(final Parcel parcel) {
        final long long$id$$0 = parcel.readLong();
        final com.obvimex.chimp.data.api.model.Item com_obvimex_chimp_data_api_model_Item$item$$0;
        final int int$item$$0 = parcel.readInt();
        if (int$item$$0 == -1) {
            com_obvimex_chimp_data_api_model_Item$item$$0 = null;
        } else {
            com_obvimex_chimp_data_api_model_Item$item$$0 = readItem(parcel);
        }

        final java.lang.String string$type$$0 = parcel.readString();

        final ItemSource itemSource = new ItemSource();
        itemSource.id = long$id$$0;
        itemSource.item = com_obvimex_chimp_data_api_model_Item$item$$0;
        itemSource.type = string$type$$0;

        return itemSource;
    }

    /**
     * A return of 0 declares no special objects, such as file descriptors, in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Called by Android to flatten the wrapper. It first writes the -1/1 presence marker that the
     * Parcel constructor reads, then the whole section graph. flags is passed down unchanged to
     * every helper.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        if (captureSection == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCaptureSection(captureSection, parcel, flags);
        }
    }

    /**
     * Writes query, item and title in that order, which is the order readCaptureSection expects. A
     * null query or item is only a -1; a present one is a 1 followed by its full contents.
     */
    private void writeCaptureSection(final CaptureSection captureSection, final Parcel parcel, final int flags) {
        if (captureSection.query == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGenericCaptureQuery(captureSection.query, parcel, flags);
        }

        if (captureSection.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(captureSection.item, parcel, flags);
        }

        parcel.writeString(captureSection.title);
    }

    /**
     * Writes requireUser as 1 or 0, then the path. The params map goes out as -1 when null, or as
     * its size followed by key and value pairs in the map's iteration order. Example: {k=v} writes
     * 1, "k", "v".
     */
    private void writeGenericCaptureQuery(final GenericCaptureQuery genericCaptureQuery, final Parcel parcel, final int flags) {
        parcel.writeInt(genericCaptureQuery.requireUser ? 1 : 0);
        parcel.writeString(genericCaptureQuery.path);

        if (genericCaptureQuery.params == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(genericCaptureQuery.params.size());

            for (final java.util.Map.Entry<java.lang.String, java.lang.String> entry : genericCaptureQuery.params.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    /**
     * Writes an Item value by value, and this order is the contract readItem depends on. Scalars
     * go out directly, boxed numbers and nested objects get a -1/1 marker, lists get a size or -1,
     * and nested objects recurse through their own write helpers. A shared object is written again
     * each time it is referenced, so reading produces separate copies.
     */
    private void writeItem(final Item item, final Parcel parcel, final int flags) {
        parcel.writeInt(item.likeCount);
        parcel.writeString(item.state);
        parcel.writeInt(item.isFreeFlag ? 1 : 0);

        if (item.regions == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes out first, so the reader knows how many strings to take. The strings
            // themselves get no marker, and a null element relies on writeString's own null
            // encoding.
            parcel.writeInt(item.regions.size());

            for (final String list$regions : item.regions) {
                parcel.writeString(list$regions);
            }
        }

        parcel.writeString(item.type);

        // A null count writes only the -1 marker. Otherwise a 1 marker is followed by the value,
        // so reading always takes either one or two ints.
        if (item.newVideoCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.newVideoCount);
        }

        parcel.writeString(item.externalId);
        // A Date is written through Java serialization, and a null date is accepted and reads back
        // as null.
        parcel.writeSerializable(item.exclusiveWindowStartAt);
        parcel.writeLong(item.id);
        parcel.writeLong(item.overlayAsset);
        parcel.writeString(item.title);
        parcel.writeLong(item.tileAsset16x9);

        if (item.tagIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.tagIds.size());

            // Each Long element gets its own marker, so null entries inside the list are kept
            // instead of failing on unboxing.
            for (final Long list$ids : item.tagIds) {
                if (list$ids == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(list$ids);
                }
            }
        }

        if (item.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(item.viewStatus, parcel, flags);
        }

        // Hands ancestors to ItemListParcelConverter. Whatever it writes must be consumed exactly
        // by fromParcel at the same point in readItem.
        new ItemListParcelConverter().toParcel(item.ancestors, parcel);
        parcel.writeSerializable(item.releasedAt);
        parcel.writeSerializable(item.paidWindowEndAt);
        parcel.writeString(item.averageColor);

        if (item.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.tags.size());

            // Each non-null tag is written in full by writeTag, which can recurse into further
            // tags, assets and sources.
            for (final Tag list$tagIds : item.tags) {
                if (list$tagIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(list$tagIds, parcel, flags);
                }
            }
        }

        parcel.writeLong(item.squareAsset);
        parcel.writeLong(item.imageAsset);

        if (item.ancestorIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.ancestorIds.size());

            for (final Long list$ancestorIds : item.ancestorIds) {
                if (list$ancestorIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(list$ancestorIds);
                }
            }
        }

        parcel.writeLong(item.tileAsset4x3);
        parcel.writeLong(item.overlayAsset9x16);

        if (item.blockContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.blockContent.size());

            // Block entries get a marker each, and then two strings from writeBlock.
            for (final Block list$ancestorIds : item.blockContent) {
                if (list$ancestorIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(list$ancestorIds, parcel, flags);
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

            // Each non-null asset is written by writeAsset, including its nested arts and sources
            // lists.
            for (final Asset list$overlayAsset9x16 : item.assets) {
                if (list$overlayAsset9x16 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(list$overlayAsset9x16, parcel, flags);
                }
            }
        }

        parcel.writeString(item.appClickThroughUrl);

        // A present source goes through writeItemSource, which can write a whole nested Item by
        // calling writeItem again.
        if (item.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemSource(item.source, parcel, flags);
        }

        parcel.writeString(item.shortDescription);
        parcel.writeLong(item.tileAsset);
        parcel.writeSerializable(item.exclusiveWindowEndAt);
        // overlayAsset4x3 is written here, after exclusiveWindowEndAt. readItem and readTag read
        // this position into overlayAsset4x3.
        parcel.writeLong(item.overlayAsset4x3);
        parcel.writeString(item.externalPartnerName);
        parcel.writeLong(item.heroAsset);
    }

    /**
     * Writes allowAccess as 1 or 0, then token and errorCode, matching readViewStatus.
     */
    private void writeViewStatus(final ViewStatus viewStatus, final Parcel parcel, final int flags) {
        parcel.writeInt(viewStatus.allowAccess ? 1 : 0);
        parcel.writeString(viewStatus.token);
        parcel.writeString(viewStatus.errorCode);
    }

    /**
     * Writes the same stream as writeItem, with an optional TagType first behind a -1/1 marker.
     * readTag expects exactly this layout.
     */
    private void writeTag(final Tag tag, final Parcel parcel, final int flags) {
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

            for (final String list$regions : tag.regions) {
                parcel.writeString(list$regions);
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

            for (final Long list$ids : tag.tagIds) {
                if (list$ids == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(list$ids);
                }
            }
        }

        if (tag.viewStatus == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewStatus(tag.viewStatus, parcel, flags);
        }

        // Same converter call as in writeItem, kept at the same position so readTag's fromParcel
        // finds it.
        new ItemListParcelConverter().toParcel(tag.ancestors, parcel);
        parcel.writeSerializable(tag.releasedAt);
        parcel.writeSerializable(tag.paidWindowEndAt);
        parcel.writeString(tag.averageColor);

        if (tag.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.tags.size());

            // Nested tags recurse back into writeTag, producing the depth-first layout that
            // readTag walks.
            for (final Tag list$tagIds : tag.tags) {
                if (list$tagIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(list$tagIds, parcel, flags);
                }
            }
        }

        parcel.writeLong(tag.squareAsset);
        parcel.writeLong(tag.imageAsset);

        if (tag.ancestorIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.ancestorIds.size());

            for (final Long list$ancestorIds : tag.ancestorIds) {
                if (list$ancestorIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(list$ancestorIds);
                }
            }
        }

        parcel.writeLong(tag.tileAsset4x3);
        parcel.writeLong(tag.overlayAsset9x16);

        if (tag.blockContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.blockContent.size());

            for (final Block list$ancestorIds : tag.blockContent) {
                if (list$ancestorIds == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBlock(list$ancestorIds, parcel, flags);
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

            for (final Asset list$overlayAsset9x16 : tag.assets) {
                if (list$overlayAsset9x16 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAsset(list$overlayAsset9x16, parcel, flags);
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
        // overlayAsset4x3 takes the same position here as in writeItem, right after
        // exclusiveWindowEndAt.
        parcel.writeLong(tag.overlayAsset4x3);
        parcel.writeString(tag.externalPartnerName);
        parcel.writeLong(tag.heroAsset);
    }

    /**
     * Writes id and then name, matching readTagType.
     */
    private void writeTagType(final TagType tagType, final Parcel parcel, final int flags) {
        parcel.writeLong(tagType.id);
        parcel.writeString(tagType.name);
    }

    private void writeBlock(final Block block, final Parcel parcel, final int flags) {
        parcel.writeString(block.content);
        parcel.writeString(block.block);
    }

    /**
     * Writes an Asset in the order readAsset consumes: id, optional duration, height, arts,
     * firstFrameUrl, location, width, horizontalAlign, contentType, verticalAlign, type, sources,
     * and averageColor.
     */
    private void writeAsset(final Asset asset, final Parcel parcel, final int flags) {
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

            for (final Art list$duration : asset.arts) {
                if (list$duration == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArt(list$duration, parcel, flags);
                }
            }
        }

        parcel.writeString(asset.firstFrameUrl);
        parcel.writeString(asset.location);
        parcel.writeDouble(asset.width);
        // An enum is written as its constant name, or a null string when absent. readAsset turns
        // the name back with Enum.valueOf, so a name unknown to the reader fails with
        // IllegalArgumentException.
        parcel.writeString(asset.horizontalAlign == null ? null : asset.horizontalAlign.name());
        parcel.writeString(asset.contentType);
        parcel.writeString(asset.verticalAlign == null ? null : asset.verticalAlign.name());
        parcel.writeString(asset.type);

        if (asset.sources == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(asset.sources.size());

            for (final Source list$verticalAlign : asset.sources) {
                if (list$verticalAlign == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSource(list$verticalAlign, parcel, flags);
                }
            }
        }

        parcel.writeString(asset.averageColor);
    }

    /**
     * Writes eight values, with useReflect as 1 or 0 and cropW last, in the order readArt reads
     * them back.
     */
    private void writeArt(final Art art, final Parcel parcel, final int flags) {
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
     * Each boxed Integer gets a 1 marker plus its value, or only -1 when null, mirroring
     * readSource.
     */
    private void writeSource(final Source source, final Parcel parcel, final int flags) {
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
     * Writes the id, then the optional nested item through writeItem, then the type. The recursion
     * through writeItem is what lets source chains nest.
     */
    private void writeItemSource(final ItemSource itemSource, final Parcel parcel, final int flags) {
        parcel.writeLong(itemSource.id);

        if (itemSource.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(itemSource.item, parcel, flags);
        }

        parcel.writeString(itemSource.type);
    }
}
