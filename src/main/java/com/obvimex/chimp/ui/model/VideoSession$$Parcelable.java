/*
 * Converts a VideoSession and everything it reaches (its Video and that video's tags, assets,
 * sources, arts, blocks, view status and item sources) to and from an Android Parcel, and exposes
 * the session through the ParcelWrapper interface. A Parcel carries no field names, so each readX
 * method must consume values in exactly the order its writeX partner wrote them. Nullable objects
 * and boxed numbers are preceded by an int marker, with -1 meaning null. Lists are preceded by
 * their size, with -1 meaning a null list. Nested objects are handled by recursive helper calls,
 * starting from writeToParcel or the Parcel constructor.
 */
package com.obvimex.chimp.ui.model;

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
import com.obvimex.chimp.data.api.parceler.ItemListParcelConverter;
import com.obvimex.chimp.ui.components.ResolutionChooser$Resolution;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelWrapper;

public class VideoSession$$Parcelable
    implements Parcelable, ParcelWrapper<VideoSession>
{

    /**
     * The wrapped session, which may be null. When it is null, writeToParcel writes only the -1
     * marker. getParcel hands back this same reference.
     */
    private VideoSession videoSession;
    /**
     * Android reads a Parcelable class's public static CREATOR field when it rebuilds instances.
     * This creator calls the Parcel constructor below.
     */
    public final static VideoSession$$Parcelable$Creator CREATOR = new VideoSession$$Parcelable$Creator();

    /**
     * Rebuilds the session from a parcel positioned at data produced by writeToParcel. The leading
     * int is the presence marker, so it has to be consumed before any session field is read.
     */
    public VideoSession$$Parcelable(Parcel parcel) {
        VideoSession session;
        // Only -1 means null. Any other marker value, 1 in practice, goes on to read the full
        // session.
        if ((parcel.readInt() == -1)) {
            session = null;
        } else {
            session = readVideoSession(parcel);
        }
        videoSession = session;
    }

    /**
     * Wraps an existing session so that it can be written. The session is stored as given;
     * writeToParcel later walks its fields.
     */
    public VideoSession$$Parcelable(VideoSession session) {
        videoSession = session;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null session costs one int (-1). Reading that back yields a wrapper whose getParcel
        // returns null. A non-null session is written as 1 followed by every session field.
        if (videoSession == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeVideoSession(videoSession, parcel, flags);
        }
    }

    /**
     * Booleans travel as ints, and only the value 1 reads back as true. The order allowAccess,
     * token, errorCode must match writeViewStatus.
     */
    private ViewStatus readViewStatus(Parcel parcel) {
        ViewStatus viewStatus = new ViewStatus();
        viewStatus.allowAccess = (parcel.readInt() == 1);
        viewStatus.token = parcel.readString();
        viewStatus.errorCode = parcel.readString();
        return viewStatus;
    }

    /**
     * Writes no presence marker of its own; callers write the 1/-1 marker before calling it. The
     * field order must stay in step with readViewStatus.
     */
    private void writeViewStatus(ViewStatus viewStatus, Parcel parcel, int flags) {
        parcel.writeInt(((viewStatus.allowAccess) ? 1 : 0));
        parcel.writeString(viewStatus.token);
        parcel.writeString(viewStatus.errorCode);
    }

    /**
     * Reads a Video in exactly the order writeVideo wrote it. Moving, adding or removing a field
     * on only one side shifts every later read and corrupts the rest of the session, including the
     * reloadCount and bufferingStartMillis that follow the video.
     */
    private Video readVideo(Parcel parcel) {
        Video video = new Video();
        video.viewCount = parcel.readInt();
        video.mainVideoAsset = parcel.readLong();
        video.likeCount = parcel.readInt();
        video.state = parcel.readString();
        video.isFreeFlag = (parcel.readInt() == 1);
        // A negative count restores a null list and zero restores an empty one, so null and empty
        // lists stay distinct. For example, regions ["US", "CA"] arrive as 2, "US", "CA".
        int regionCount = parcel.readInt();
        ArrayList<String> regions;
        if (regionCount < 0) {
            regions = null;
        } else {
            regions = new ArrayList<String>();
            for (int index = 0; index < regionCount; index++) {
                regions.add(parcel.readString());
            }
        }
        video.regions = regions;
        video.type = parcel.readString();
        // Nullable Integer layout: a marker int, then the value only when the marker is
        // non-negative. The writer emits -1 or 1, so the value int is absent exactly when the
        // field was null.
        if (parcel.readInt() < 0) {
            video.newVideoCount = null;
        } else {
            video.newVideoCount = parcel.readInt();
        }
        video.externalId = parcel.readString();
        // Dates travel through Java serialization. Parcel.writeSerializable and readSerializable
        // also carry null, so no separate marker is needed.
        video.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
        video.id = parcel.readLong();
        video.overlayAsset = parcel.readLong();
        video.title = parcel.readString();
        video.tileAsset16x9 = parcel.readLong();
        int tagIdCount = parcel.readInt();
        ArrayList<Long> tagIds;
        if (tagIdCount < 0) {
            tagIds = null;
        } else {
            tagIds = new ArrayList<Long>();
            for (int index = 0; index < tagIdCount; index++) {
                // Every element carries its own marker, so null entries survive. For example,
                // tagIds [7, null] are stored as 2, 1, 7L, -1.
                tagIds.add((parcel.readInt() < 0) ? null : Long.valueOf(parcel.readLong()));
            }
        }
        video.tagIds = tagIds;
        // A null view status leaves only the -1 marker; otherwise its three fields follow.
        video.viewStatus = ((parcel.readInt() == -1) ? null : readViewStatus(parcel));
        // The ancestors list is handed to ItemListParcelConverter. The stream stays aligned only
        // if its fromParcel consumes exactly what its toParcel wrote at the matching point in
        // writeVideo.
        video.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        video.releasedAt = ((Date) parcel.readSerializable());
        video.paidWindowEndAt = ((Date) parcel.readSerializable());
        video.averageColor = parcel.readString();
        int tagCount = parcel.readInt();
        ArrayList<Tag> tags;
        if (tagCount < 0) {
            tags = null;
        } else {
            tags = new ArrayList<Tag>();
            for (int index = 0; index < tagCount; index++) {
                // readTag can recurse, because a Tag carries its own nested tags list laid out the
                // same way.
                tags.add((parcel.readInt() == -1) ? null : readTag(parcel));
            }
        }
        video.tags = tags;
        video.squareAsset = parcel.readLong();
        video.imageAsset = parcel.readLong();
        int ancestorIdCount = parcel.readInt();
        ArrayList<Long> ancestorIds;
        if (ancestorIdCount < 0) {
            ancestorIds = null;
        } else {
            ancestorIds = new ArrayList<Long>();
            for (int index = 0; index < ancestorIdCount; index++) {
                ancestorIds.add((parcel.readInt() < 0) ? null : Long.valueOf(parcel.readLong()));
            }
        }
        video.ancestorIds = ancestorIds;
        video.tileAsset4x3 = parcel.readLong();
        video.overlayAsset9x16 = parcel.readLong();
        int blockCount = parcel.readInt();
        ArrayList<Block> blocks;
        if (blockCount < 0) {
            blocks = null;
        } else {
            blocks = new ArrayList<Block>();
            for (int index = 0; index < blockCount; index++) {
                // Blocks use the same per-element marker scheme as tags and assets.
                blocks.add((parcel.readInt() == -1) ? null : readBlock(parcel));
            }
        }
        video.blockContent = blocks;
        video.paidWindowStartAt = ((Date) parcel.readSerializable());
        // commentCount uses the nullable Integer layout: a marker, then the value only if the
        // marker is non-negative.
        if (parcel.readInt() < 0) {
            video.commentCount = null;
        } else {
            video.commentCount = parcel.readInt();
        }
        video.overlayAsset3x4 = parcel.readLong();
        int assetCount = parcel.readInt();
        ArrayList<Asset> assets;
        if (assetCount < 0) {
            assets = null;
        } else {
            assets = new ArrayList<Asset>();
            for (int index = 0; index < assetCount; index++) {
                // Each asset may itself contain arts and sources, which are read by further nested
                // calls inside readAsset.
                assets.add((parcel.readInt() == -1) ? null : readAsset(parcel));
            }
        }
        video.assets = assets;
        video.appClickThroughUrl = parcel.readString();
        // readItemSource can lead to readItem, which can reach readItemSource again, so a chain of
        // sources is rebuilt to whatever depth was written.
        video.source = ((parcel.readInt() == -1) ? null : readItemSource(parcel));
        video.shortDescription = parcel.readString();
        video.tileAsset = parcel.readLong();
        video.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
        video.overlayAsset4x3 = parcel.readLong();
        video.externalPartnerName = parcel.readString();
        video.heroAsset = parcel.readLong();
        // Every Video field that writeVideo emits has now been consumed, leaving the parcel
        // positioned at the session's reloadCount.
        return video;
    }

    /**
     * Writes a non-null Video; writeVideoSession checks for null before calling. The sequence
     * below is the contract readVideo relies on, so any change here must be mirrored there.
     */
    private void writeVideo(Video video, Parcel parcel, int flags) {
        parcel.writeInt(video.viewCount);
        parcel.writeLong(video.mainVideoAsset);
        parcel.writeInt(video.likeCount);
        parcel.writeString(video.state);
        parcel.writeInt(((video.isFreeFlag) ? 1 : 0));
        // -1 marks a null list, otherwise the size is written first, so the reader knows how many
        // strings follow. An empty list writes just 0.
        if (video.regions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(video.regions.size());
            for (String region : video.regions) {
                parcel.writeString(region);
            }
        }
        parcel.writeString(video.type);
        // The 1 marker tells the reader that an int value follows. A null field writes only -1.
        if (video.newVideoCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(video.newVideoCount);
        }
        parcel.writeString(video.externalId);
        // Written through Java serialization, so a null Date needs no marker.
        parcel.writeSerializable(video.exclusiveWindowStartAt);
        parcel.writeLong(video.id);
        parcel.writeLong(video.overlayAsset);
        parcel.writeString(video.title);
        parcel.writeLong(video.tileAsset16x9);
        if (video.tagIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(video.tagIds.size());
            // Each tag ID gets its own marker, so null entries do not stop the write. writeLong
            // unboxes the Long only after the null check.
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
        // This must sit at the same point in the sequence as the converter read in readVideo.
        new ItemListParcelConverter().toParcel(video.ancestors, parcel);
        parcel.writeSerializable(video.releasedAt);
        parcel.writeSerializable(video.paidWindowEndAt);
        parcel.writeString(video.averageColor);
        if (video.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(video.tags.size());
            // Tags are written recursively. Nested tags are written depth-first inside their
            // parent, so a tag must not contain itself, directly or through a chain, or the
            // recursion never ends.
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
        // Blocks follow the same size-then-marker-per-element scheme.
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
        // commentCount is a nullable Integer: it gets a marker, then the value only when present.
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
        // An item source can hold an Item, which can hold another source, so this write can
        // recurse several levels.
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
        // heroAsset is the last Video field, matching the final read in readVideo.
        parcel.writeLong(video.heroAsset);
    }

    /**
     * Writes id then name with no marker; callers write the marker.
     */
    private void writeTagType(TagType tagType, Parcel parcel, int flags) {
        parcel.writeLong(tagType.id);
        parcel.writeString(tagType.name);
    }

    /**
     * The layout is the tagType marker and TagType fields, then the same field sequence writeVideo
     * uses from likeCount onward. viewCount and mainVideoAsset are not written for tags. readTag
     * must follow the same order.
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
        parcel.writeInt(((tag.isFreeFlag) ? 1 : 0));
        if (tag.regions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tag.regions.size());
            for (String region : tag.regions) {
                parcel.writeString(region);
            }
        }
        parcel.writeString(tag.type);
        // newVideoCount uses the marker-then-value layout, so a null value writes one int and a
        // present value writes two.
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
            // Recurses into child tags. The nesting depth of the tag tree sets the recursion
            // depth, and the structure must have no cycles.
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
        // Blocks use the same size-then-marker-per-element scheme as in writeVideo.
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
        // Each non-null asset is written in full by writeAsset, including its arts and sources.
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
        // heroAsset is the last Tag field, matching the final read in readTag.
        parcel.writeLong(tag.heroAsset);
    }

    /**
     * Reads id then name, the same order writeTagType uses.
     */
    private TagType readTagType(Parcel parcel) {
        TagType tagType = new TagType();
        tagType.id = parcel.readLong();
        tagType.name = parcel.readString();
        return tagType;
    }

    /**
     * Reads the session fields in exactly the order writeVideoSession wrote them, with the nested
     * Video after seekOrPlayStartMillis. The Video and its contents are rebuilt from the parcel,
     * not shared with the writer's objects.
     */
    private VideoSession readVideoSession(Parcel parcel) {
        VideoSession session = new VideoSession();
        session.videoUrl = parcel.readString();
        session.paused = (parcel.readInt() == 1);
        session.updatedVideoAt = parcel.readLong();
        session.finished = (parcel.readInt() == 1);
        String resolutionName = parcel.readString();
        // The resolution is stored by constant name, so the mapping depends on names rather than
        // ordinal positions. Enum.valueOf throws IllegalArgumentException if the stored name
        // matches no ResolutionChooser$Resolution constant, and a null string restores a null
        // resolution.
        session.resolution = ((resolutionName == null) ? null : Enum.valueOf(ResolutionChooser$Resolution.class, resolutionName));
        session.canUpdateProgress = (parcel.readInt() == 1);
        session.forceExpired = (parcel.readInt() == 1);
        session.lastAccumulatingMillis = parcel.readLong();
        session.prerollFinished = (parcel.readInt() == 1);
        // The millisecond durations and positions are plain ints, and the timestamps around them
        // are longs. Each read type must match the write type.
        session.durationMs = parcel.readInt();
        session.accumulatedMs = parcel.readInt();
        session.positionMs = parcel.readInt();
        session.sessionId = parcel.readString();
        session.maxPositionMs = parcel.readInt();
        session.seekOrPlayStartMillis = parcel.readLong();
        Video video;
        // A -1 marker leaves the session without a video. Any other marker means a full Video
        // layout follows.
        if (parcel.readInt() == -1) {
            video = null;
        } else {
            video = readVideo(parcel);
        }
        session.video = video;
        // These two fields come after the whole nested Video, so any misalignment inside the video
        // corrupts them too.
        session.reloadCount = parcel.readInt();
        session.bufferingStartMillis = parcel.readLong();
        return session;
    }

    /**
     * The session field order written here is the contract for readVideoSession. Flags are passed
     * down to every nested writer unchanged.
     */
    private void writeVideoSession(VideoSession session, Parcel parcel, int flags) {
        parcel.writeString(session.videoUrl);
        parcel.writeInt(((session.paused) ? 1 : 0));
        parcel.writeLong(session.updatedVideoAt);
        parcel.writeInt(((session.finished) ? 1 : 0));
        // A null resolution is written as a null string, which readVideoSession turns back into
        // null instead of calling Enum.valueOf.
        parcel.writeString(((session.resolution == null) ? null : session.resolution.name()));
        parcel.writeInt(((session.canUpdateProgress) ? 1 : 0));
        parcel.writeInt(((session.forceExpired) ? 1 : 0));
        parcel.writeLong(session.lastAccumulatingMillis);
        parcel.writeInt(((session.prerollFinished) ? 1 : 0));
        parcel.writeInt(session.durationMs);
        parcel.writeInt(session.accumulatedMs);
        parcel.writeInt(session.positionMs);
        parcel.writeString(session.sessionId);
        parcel.writeInt(session.maxPositionMs);
        parcel.writeLong(session.seekOrPlayStartMillis);
        // The video is optional. Only 1 followed by the full Video layout, or a lone -1, is
        // written.
        if (session.video == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeVideo(session.video, parcel, flags);
        }
        parcel.writeInt(session.reloadCount);
        // bufferingStartMillis is the last value written for the session.
        parcel.writeLong(session.bufferingStartMillis);
    }

    /**
     * Writes content then block, with no marker; the calling loop writes each element's marker.
     */
    private void writeBlock(Block block, Parcel parcel, int flags) {
        parcel.writeString(block.content);
        parcel.writeString(block.block);
    }

    /**
     * Reads an Asset in writeAsset's order. The boxed duration, the arts and sources lists, and
     * the two alignment enums each carry their own null encoding.
     */
    private Asset readAsset(Parcel parcel) {
        Asset asset = new Asset();
        asset.id = parcel.readLong();
        // duration is a nullable Long: a marker, then a long only when the marker is non-negative.
        if (parcel.readInt() < 0) {
            asset.duration = null;
        } else {
            asset.duration = parcel.readLong();
        }
        asset.height = parcel.readDouble();
        int artCount = parcel.readInt();
        ArrayList<Art> arts;
        if (artCount < 0) {
            arts = null;
        } else {
            arts = new ArrayList<Art>();
            for (int index = 0; index < artCount; index++) {
                // Each art element has a -1 or 1 marker. Only -1 yields a null entry; anything
                // else reads a full Art.
                arts.add((parcel.readInt() == -1) ? null : readArt(parcel));
            }
        }
        asset.arts = arts;
        asset.firstFrameUrl = parcel.readString();
        asset.location = parcel.readString();
        asset.width = parcel.readDouble();
        String horizontalAlignName = parcel.readString();
        // Alignment enums are rebuilt by name, so both ends must use the same constant names. A
        // null string gives a null alignment.
        asset.horizontalAlign = ((horizontalAlignName == null) ? null : Enum.valueOf(HorizontalAlign.class, horizontalAlignName));
        asset.contentType = parcel.readString();
        String verticalAlignName = parcel.readString();
        asset.verticalAlign = ((verticalAlignName == null) ? null : Enum.valueOf(VerticalAlign.class, verticalAlignName));
        asset.type = parcel.readString();
        int sourceCount = parcel.readInt();
        ArrayList<Source> sources;
        if (sourceCount < 0) {
            sources = null;
        } else {
            sources = new ArrayList<Source>();
            for (int index = 0; index < sourceCount; index++) {
                // Each source element is preceded by its own marker before readSource consumes its
                // fields.
                sources.add((parcel.readInt() == -1) ? null : readSource(parcel));
            }
        }
        asset.sources = sources;
        asset.averageColor = parcel.readString();
        return asset;
    }

    /**
     * Mirrors writeTag: the tagType marker and fields, then the shared item layout from likeCount
     * to heroAsset.
     */
    private Tag readTag(Parcel parcel) {
        Tag tag = new Tag();
        tag.tagType = ((parcel.readInt() == -1) ? null : readTagType(parcel));
        tag.likeCount = parcel.readInt();
        tag.state = parcel.readString();
        tag.isFreeFlag = (parcel.readInt() == 1);
        int regionCount = parcel.readInt();
        ArrayList<String> regions;
        if (regionCount < 0) {
            regions = null;
        } else {
            regions = new ArrayList<String>();
            for (int index = 0; index < regionCount; index++) {
                regions.add(parcel.readString());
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
        tag.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
        tag.id = parcel.readLong();
        tag.overlayAsset = parcel.readLong();
        tag.title = parcel.readString();
        tag.tileAsset16x9 = parcel.readLong();
        int tagIdCount = parcel.readInt();
        ArrayList<Long> tagIds;
        if (tagIdCount < 0) {
            tagIds = null;
        } else {
            tagIds = new ArrayList<Long>();
            for (int index = 0; index < tagIdCount; index++) {
                tagIds.add((parcel.readInt() < 0) ? null : Long.valueOf(parcel.readLong()));
            }
        }
        tag.tagIds = tagIds;
        tag.viewStatus = ((parcel.readInt() == -1) ? null : readViewStatus(parcel));
        // Ancestors are again read through the converter, at the same position writeTag wrote
        // them.
        tag.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        tag.releasedAt = ((Date) parcel.readSerializable());
        tag.paidWindowEndAt = ((Date) parcel.readSerializable());
        tag.averageColor = parcel.readString();
        int tagCount = parcel.readInt();
        ArrayList<Tag> tags;
        if (tagCount < 0) {
            tags = null;
        } else {
            tags = new ArrayList<Tag>();
            for (int index = 0; index < tagCount; index++) {
                // Nested tags are read recursively, one full Tag layout per non-null element.
                tags.add((parcel.readInt() == -1) ? null : readTag(parcel));
            }
        }
        tag.tags = tags;
        tag.squareAsset = parcel.readLong();
        tag.imageAsset = parcel.readLong();
        int ancestorIdCount = parcel.readInt();
        ArrayList<Long> ancestorIds;
        if (ancestorIdCount < 0) {
            ancestorIds = null;
        } else {
            ancestorIds = new ArrayList<Long>();
            for (int index = 0; index < ancestorIdCount; index++) {
                ancestorIds.add((parcel.readInt() < 0) ? null : Long.valueOf(parcel.readLong()));
            }
        }
        tag.ancestorIds = ancestorIds;
        tag.tileAsset4x3 = parcel.readLong();
        tag.overlayAsset9x16 = parcel.readLong();
        int blockCount = parcel.readInt();
        ArrayList<Block> blocks;
        if (blockCount < 0) {
            blocks = null;
        } else {
            blocks = new ArrayList<Block>();
            for (int index = 0; index < blockCount; index++) {
                blocks.add((parcel.readInt() == -1) ? null : readBlock(parcel));
            }
        }
        tag.blockContent = blocks;
        tag.paidWindowStartAt = ((Date) parcel.readSerializable());
        if (parcel.readInt() < 0) {
            tag.commentCount = null;
        } else {
            tag.commentCount = parcel.readInt();
        }
        tag.overlayAsset3x4 = parcel.readLong();
        int assetCount = parcel.readInt();
        ArrayList<Asset> assets;
        if (assetCount < 0) {
            assets = null;
        } else {
            assets = new ArrayList<Asset>();
            for (int index = 0; index < assetCount; index++) {
                // Assets nested in a tag are read with readAsset, the same as for the video.
                assets.add((parcel.readInt() == -1) ? null : readAsset(parcel));
            }
        }
        tag.assets = assets;
        tag.appClickThroughUrl = parcel.readString();
        // The item source may hold an Item, which is read through readItem and can nest further
        // sources.
        tag.source = ((parcel.readInt() == -1) ? null : readItemSource(parcel));
        tag.shortDescription = parcel.readString();
        tag.tileAsset = parcel.readLong();
        tag.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
        tag.overlayAsset4x3 = parcel.readLong();
        tag.externalPartnerName = parcel.readString();
        tag.heroAsset = parcel.readLong();
        // Every Tag field that writeTag emits has now been consumed.
        return tag;
    }

    /**
     * Writes a fixed layout with no markers: id, cropX, cropY, cropH, aspectRatioStr, the reflect
     * flag, gradientOpacity, and lastly cropW. readArt depends on this exact order, including
     * cropW coming last.
     */
    private void writeArt(Art art, Parcel parcel, int flags) {
        parcel.writeLong(art.id);
        parcel.writeDouble(art.cropX);
        parcel.writeDouble(art.cropY);
        parcel.writeDouble(art.cropH);
        parcel.writeString(art.aspectRatioStr);
        parcel.writeInt(((art.useReflect) ? 1 : 0));
        parcel.writeDouble(art.gradientOpacity);
        parcel.writeDouble(art.cropW);
    }

    /**
     * Reads content then block, mirroring writeBlock.
     */
    private Block readBlock(Parcel parcel) {
        Block block = new Block();
        block.content = parcel.readString();
        block.block = parcel.readString();
        return block;
    }

    /**
     * Writes an Asset in the order readAsset expects. The nullable duration gets a marker, and the
     * two lists use the size-then-per-element-marker scheme.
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
        // Enums are written by name(), with null written as a null string.
        parcel.writeString(((asset.horizontalAlign == null) ? null : asset.horizontalAlign.name()));
        parcel.writeString(asset.contentType);
        parcel.writeString(((asset.verticalAlign == null) ? null : asset.verticalAlign.name()));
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
        // averageColor is the last Asset field.
        parcel.writeString(asset.averageColor);
    }

    /**
     * Reads the fields in the same order writeArt wrote them, with cropW last. The boolean is true
     * only for 1.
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
     * Writes id, then height, location, width, name, bitrate, contentType and sourceUrl. height,
     * width and bitrate are nullable Integers, each with its own marker. For example, a missing
     * width writes -1, and a width of 720 writes 1 then 720.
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
     * Reads in writeSource's order. Each of the three Integer fields is null when its marker is
     * negative.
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
     * Writes id, then an optional Item behind a marker, then the type string.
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
     * Mirrors writeItemSource: id, then the marker, then the item if present, then the type.
     */
    private ItemSource readItemSource(Parcel parcel) {
        ItemSource itemSource = new ItemSource();
        itemSource.id = parcel.readLong();
        itemSource.item = ((parcel.readInt() == -1) ? null : readItem(parcel));
        itemSource.type = parcel.readString();
        return itemSource;
    }

    /**
     * Writes the same field sequence as writeTag after its tagType part, from likeCount to
     * heroAsset. Nested tags, assets and sources go through the same helpers, so the two layouts
     * stay interchangeable only while the methods change together.
     */
    private void writeItem(Item item, Parcel parcel, int flags) {
        parcel.writeInt(item.likeCount);
        parcel.writeString(item.state);
        parcel.writeInt(((item.isFreeFlag) ? 1 : 0));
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
     * Reads the item layout in writeItem's order. Like readTag, it may recurse through tags and
     * item sources.
     */
    private Item readItem(Parcel parcel) {
        Item item = new Item();
        item.likeCount = parcel.readInt();
        item.state = parcel.readString();
        item.isFreeFlag = (parcel.readInt() == 1);
        int regionCount = parcel.readInt();
        ArrayList<String> regions;
        if (regionCount < 0) {
            regions = null;
        } else {
            regions = new ArrayList<String>();
            for (int index = 0; index < regionCount; index++) {
                regions.add(parcel.readString());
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
        item.exclusiveWindowStartAt = ((Date) parcel.readSerializable());
        item.id = parcel.readLong();
        item.overlayAsset = parcel.readLong();
        item.title = parcel.readString();
        item.tileAsset16x9 = parcel.readLong();
        int tagIdCount = parcel.readInt();
        ArrayList<Long> tagIds;
        if (tagIdCount < 0) {
            tagIds = null;
        } else {
            tagIds = new ArrayList<Long>();
            for (int index = 0; index < tagIdCount; index++) {
                tagIds.add((parcel.readInt() < 0) ? null : Long.valueOf(parcel.readLong()));
            }
        }
        item.tagIds = tagIds;
        item.viewStatus = ((parcel.readInt() == -1) ? null : readViewStatus(parcel));
        // The converter is used at the same position writeItem wrote the ancestors.
        item.ancestors = new ItemListParcelConverter().fromParcel(parcel);
        item.releasedAt = ((Date) parcel.readSerializable());
        item.paidWindowEndAt = ((Date) parcel.readSerializable());
        item.averageColor = parcel.readString();
        int tagCount = parcel.readInt();
        ArrayList<Tag> tags;
        if (tagCount < 0) {
            tags = null;
        } else {
            tags = new ArrayList<Tag>();
            for (int index = 0; index < tagCount; index++) {
                tags.add((parcel.readInt() == -1) ? null : readTag(parcel));
            }
        }
        item.tags = tags;
        item.squareAsset = parcel.readLong();
        item.imageAsset = parcel.readLong();
        int ancestorIdCount = parcel.readInt();
        ArrayList<Long> ancestorIds;
        if (ancestorIdCount < 0) {
            ancestorIds = null;
        } else {
            ancestorIds = new ArrayList<Long>();
            for (int index = 0; index < ancestorIdCount; index++) {
                ancestorIds.add((parcel.readInt() < 0) ? null : Long.valueOf(parcel.readLong()));
            }
        }
        item.ancestorIds = ancestorIds;
        item.tileAsset4x3 = parcel.readLong();
        item.overlayAsset9x16 = parcel.readLong();
        int blockCount = parcel.readInt();
        ArrayList<Block> blocks;
        if (blockCount < 0) {
            blocks = null;
        } else {
            blocks = new ArrayList<Block>();
            for (int index = 0; index < blockCount; index++) {
                blocks.add((parcel.readInt() == -1) ? null : readBlock(parcel));
            }
        }
        item.blockContent = blocks;
        item.paidWindowStartAt = ((Date) parcel.readSerializable());
        if (parcel.readInt() < 0) {
            item.commentCount = null;
        } else {
            item.commentCount = parcel.readInt();
        }
        item.overlayAsset3x4 = parcel.readLong();
        int assetCount = parcel.readInt();
        ArrayList<Asset> assets;
        if (assetCount < 0) {
            assets = null;
        } else {
            assets = new ArrayList<Asset>();
            for (int index = 0; index < assetCount; index++) {
                assets.add((parcel.readInt() == -1) ? null : readAsset(parcel));
            }
        }
        item.assets = assets;
        item.appClickThroughUrl = parcel.readString();
        // The nested source can lead back into readItem for a deeper item.
        item.source = ((parcel.readInt() == -1) ? null : readItemSource(parcel));
        item.shortDescription = parcel.readString();
        item.tileAsset = parcel.readLong();
        item.exclusiveWindowEndAt = ((Date) parcel.readSerializable());
        item.overlayAsset4x3 = parcel.readLong();
        item.externalPartnerName = parcel.readString();
        item.heroAsset = parcel.readLong();
        return item;
    }

    /**
     * Returns the wrapped session, or null when a null session was wrapped or read.
     */
    @Override
    public VideoSession getParcel() {
        return videoSession;
    }
}
