/*
 * Models a content item decoded from JSON, mapping names through Gson's SerializedName, and checks
 * its own class against Video, Channel, Show, Artist and Tag. Asset fields hold only ids, and the
 * asset objects are found through a lazily built id map. Ancestors and tags arrive as id lists and
 * become objects in populateFromChildren, which must run before the getters that walk them. The
 * channel, show, artist, display-collection and related-tag lookups built on those lists feed the
 * metrics parameters, template values and share text. The link path drives both the web URI and
 * the deep-link URI.
 */
package com.obvimex.chimp.data.api.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.obvimex.android.R;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.util.StringUtil;
import com.obvimex.chimp.data.api.gson.Exclude;
import com.obvimex.chimp.ui.model.links.IShareable;
import com.obvimex.chimp.ui.model.links.InvitationLink;
import com.obvimex.chimp.util.Templates.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class Item implements Commentable, IHasUniqueId, IShareable, Source {

    /**
     * These are type strings matched against the type field, not the class, and they mark an
     * ancestor as a display collection.
     */
    private static final List<String> displayCollectionTypes = Arrays.asList( "show", "channel", "artist" );
    /**
     * Owner collections are the same set without show.
     */
    private static final List<String> ownerCollectionTypes = Arrays.asList( "channel", "artist" );

    public long id;
    public String type;
    public int likeCount;
    @Exclude @Nullable public List<Tag> tags; // populated by populateFromChildren
    public String title;
    public String shortDescription;
    public String state;
    public Date releasedAt;
    @SerializedName( value = "is_free" )
    public boolean isFreeFlag = false;
    public Date exclusiveWindowStartAt;
    public Date exclusiveWindowEndAt;
    public Date paidWindowStartAt;
    public Date paidWindowEndAt;
    public List<String> regions;
    @Nullable public List<Block> blockContent;

    @SerializedName( value = "__new_videos" )
    public Integer newVideoCount;

    @SerializedName( value = "__view" )
    @Nullable public ViewStatus viewStatus;

    public String externalId;
    public String averageColor;
    public long overlayAsset;
    @SerializedName( value = "overlay_asset_9x16" )
    public long overlayAsset9x16;
    @SerializedName( value = "overlay_asset_4x3" )
    public long overlayAsset4x3;
    @SerializedName( value = "overlay_asset_3x4" )
    public long overlayAsset3x4;
    public long tileAsset;
    @SerializedName( value = "tile_asset_16x9" )
    public long tileAsset16x9;
    @SerializedName( value = "tile_asset_4x3" )
    public long tileAsset4x3;
    public long squareAsset;
    public long imageAsset;
    public long heroAsset;
    /**
     * The JSON "ancestors" array holds ids only; the resolved items go into ancestors below.
     */
    @Nullable @SerializedName( value = "ancestors" )
    public List<Long> ancestorIds;
    /**
     * The JSON "tags" array holds ids; the Tag objects themselves are stored in tags by
     * populateFromChildren.
     */
    @SerializedName( value = "tags" )
    @Nullable public List<Long> tagIds;
    @Exclude @Nullable public List<Item> ancestors; // populated by populateFromChildren
    public String appClickThroughUrl;
    public String externalPartnerName;

    @SerializedName( value = "__source" )
    @Nullable public ItemSource source;

    @Nullable public List<Asset> assets;
    public Integer commentCount;

    /**
     * Set on the first getItemIdAndType call and reused afterwards; transient keeps it out of Java
     * serialization.
     */
    @Exclude
    private transient ItemIdAndType itemIdAndTypeCache;

    /**
     * Built once by getAssetMap and then kept, so changes to assets made afterwards are not seen
     * by lookups by id.
     */
    private transient Map<Long, Asset> assetMap;

    /**
     * Filled on the first getMetricsParams call. The content window is computed from the clock at
     * that moment, so later calls return the same label.
     */
    @Exclude
    private transient Map<String, String> metricsParamsCache;

    /**
     * Returns the asset with the given id or {@code null}.
     */
    public Asset getAssetById( long id ) {
        return getAssetMap().get( id );
    }

    /**
     * Builds an id-to-asset map once from assets, treating a null list as empty. When two assets
     * share an id, the later one in the list wins. Asset id fields left unset are 0, so their
     * lookup returns an asset only if one has id 0.
     */
    public Map<Long, Asset> getAssetMap() {
        if ( assetMap == null ) {
            assetMap = new ArrayMap<>();
            for ( Asset asset : assets == null ? Collections.<Asset>emptyList() : assets ) {
                assetMap.put( asset.id, asset );
            }
        }
        return assetMap;
    }

    /**
     * Returns the square asset or square fallback asset (the tile asset).
     */
    @Nullable
    public Asset getIconAsset() {
        // Falls through getTileAsset's own chain, so the order tried is square, tile, 4x3 tile and
        // then 16x9 tile.
        Asset asset = getSquareAsset();
        if ( asset == null ) {
            asset = getTileAsset();
        }
        return asset;
    }

    public boolean isNotifiable() {
        // Decided by class through the is-checks, not by the type string.
        return isArtist() || isChannel() || isShow();
    }

    @Nullable
    public Asset getSquareAsset() {
        return getAssetById( squareAsset );
    }

    @Nullable
    public Asset getHeroAsset() {
        return getAssetById( heroAsset );
    }

    @Nullable
    public Asset getOverlayAsset( Size screenSize ) {
        Asset overlayAsset = null;

        // candidate ratios: 3x4, 4x3 and 9x16
        final float aspectRatio = DisplayUtil
                .closestRatio( screenSize, 0.75F, 1.3333334F, 0.5625F );

        // Each branch compares against the exact constant passed above. If closestRatio returns
        // anything else, no branch matches and null is returned; a result of 0.5625 selects the
        // 9x16 asset.
        if ( aspectRatio == 0.75F ) {
            overlayAsset = getAssetById( overlayAsset3x4 );
        }
        else if ( aspectRatio == 1.3333334F ) {
            overlayAsset = getAssetById( overlayAsset4x3 );
        }
        else if ( aspectRatio == 0.5625F ) {
            overlayAsset = getAssetById( overlayAsset9x16 );
        }

        return overlayAsset;
    }

    /**
     * If the primary tile is missing, falls back to the 4x3 version, then to the 16x9 version.
     */
    @Nullable
    public Asset getTileAsset() {
        Asset tileAsset = getAssetById( this.tileAsset );

        if ( tileAsset == null ) {
            tileAsset = getAssetById( this.tileAsset4x3 );

            if ( tileAsset == null ) {
                tileAsset = getAssetById( this.tileAsset16x9 );
            }
        }

        return tileAsset;
    }

    /**
     * Never returns null: the result is empty until populateFromChildren has run, or when the item
     * has no tags.
     */
    public List<Tag> getTags() {
        return tags == null ? Collections.<Tag>emptyList() : tags;
    }

    /**
     * Never returns null: the result is empty before populateFromChildren runs or when the item
     * has no ancestors.
     */
    public List<Item> getAncestors() {
        return ancestors == null ? Collections.<Item>emptyList() : ancestors;
    }

    @Nullable
    public Channel getChannel() {
        Channel channel = null;
        // Takes the first ancestor in list order whose class is Channel; getShow and getArtist
        // below work the same way for their classes.
        for ( Item ancestor : getAncestors() ) {
            if ( ancestor.isChannel() ) {
                channel = ancestor.asChannel();
                break;
            }
        }
        return channel;
    }

    @Nullable
    public Show getShow() {
        Show show = null;
        for ( Item ancestor : getAncestors() ) {
            if ( ancestor.isShow() ) {
                show = ancestor.asShow();
                break;
            }
        }
        return show;
    }

    @Nullable
    public Artist getArtist() {
        Artist artist = null;
        for ( Item ancestor : getAncestors() ) {
            if ( ancestor.isArtist() ) {
                artist = ancestor.asArtist();
                break;
            }
        }
        return artist;
    }

    public List<Item> getDisplayCollectionAncestors() {
        // Keeps ancestor order and matches by type string through isDisplayCollection, so it can
        // include items whose class is not Show, Channel or Artist.
        List<Item> displayCollectionAncestors = new ArrayList<>( getAncestors().size() );
        for ( Item ancestor : getAncestors() ) {
            if ( ancestor.isDisplayCollection() ) {
                displayCollectionAncestors.add( ancestor );
            }
        }
        return displayCollectionAncestors;
    }

    @Nullable
    public Item getDisplayCollection() {
        // The first matching ancestor wins. The item itself is never considered, even if its own
        // type is "show".
        Item displayCollection = null;
        for ( Item ancestor : getAncestors() ) {
            if ( ancestor.isDisplayCollection() ) {
                displayCollection = ancestor;
                break;
            }
        }
        return displayCollection;
    }

    @Override
    @Nullable
    public Item getOwnerCollection() {
        Item ownerCollection = null;
        for ( Item ancestor : getAncestors() ) {
            if ( ancestor.isOwnerCollection() ) {
                ownerCollection = ancestor;
                break;
            }
        }
        return ownerCollection;
    }

    @Nullable
    public Tag getPrimaryCategory() {
        Tag primaryCategory = null;
        // The first tag for which isCategory holds becomes the primary category; the order of the
        // tag list decides ties.
        for ( Tag tag : getTags() ) {
            if ( tag.isCategory() ) {
                primaryCategory = tag;
                break;
            }
        }
        return primaryCategory;
    }

    @Override
    public String getShareSubject() {
        return title;
    }

    public boolean isPaid() {
        final boolean result;

        // No start date means never paid. A start with no end counts as paid at any time, even
        // before the start. With both dates the window is half-open: paid from the start instant
        // up to, but not including, the end.
        if ( paidWindowStartAt == null ) {
            result = false;
        }
        else if ( paidWindowEndAt == null ) {
            result = true;
        }
        else {
            final Date now = new Date();
            result = !now.before( paidWindowStartAt ) && now.before( paidWindowEndAt );
        }

        return result;
    }

    public boolean isExclusive() {
        final boolean result;

        // Applies the same window rules as isPaid to the exclusive dates.
        if ( exclusiveWindowStartAt == null ) {
            result = false;
        }
        else if ( exclusiveWindowEndAt == null ) {
            result = true;
        }
        else {
            final Date now = new Date();
            result = !now.before( exclusiveWindowStartAt ) && now.before( exclusiveWindowEndAt );
        }

        return result;
    }

    public ItemIdAndType getItemIdAndType() {
        // Created once from id and type, so a later change to either is not reflected.
        if ( itemIdAndTypeCache == null ) {
            itemIdAndTypeCache = new ItemIdAndType( id, type );
        }
        return itemIdAndTypeCache;
    }

    @Override
    public Map<String, String> getMetricsParams() {
        // Computed once and cached, so populateFromChildren must run first; otherwise the channel,
        // artist, show and category ids are left out for good. Paid takes precedence over
        // exclusive when both windows hold.
        if ( metricsParamsCache == null ) {
            Map<String, String> params = new ArrayMap<>();

            params.put( "item_id", Long.toString( id ) );
            params.put( "item_type", type );

            if ( isPaid() ) {
                params.put( "content_window", "paid" );
            }
            else if ( isExclusive() ) {
                params.put( "content_window", "exclusive" );
            }
            else {
                params.put( "content_window", "free" );
            }

            Channel channel = getChannel();
            if ( channel != null ) {
                params.put( "channel_id", Long.toString( channel.id ) );
            }

            Artist artist = getArtist();
            if ( artist != null ) {
                params.put( "artist_id", Long.toString( artist.id ) );
            }

            Show show = getShow();
            if ( show != null ) {
                params.put( "show_id", Long.toString( show.id ) );
            }

            Item primaryCategory = getPrimaryCategory();
            if ( primaryCategory != null ) {
                params.put( "category_id", Long.toString( primaryCategory.id ) );
            }

            metricsParamsCache = params;
        }

        return metricsParamsCache;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof Item ) ) {
            return false;
        }
        Item item = (Item) o;
        // Equality uses only id, so items of different subclasses with the same id are equal;
        // hashCode below hashes the same id.
        return id == item.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, keeping it consistent with
        // equals.
        return ( int ) ( id ^ ( id >>> 32 ) );
    }

    public boolean isVideo() {
        return this instanceof Video;
    }

    public boolean isChannel() {
        return this instanceof Channel;
    }

    public boolean isArtist() {
        return this instanceof Artist;
    }

    public boolean isShow() {
        return this instanceof Show;
    }

    public boolean isTag() {
        return this instanceof Tag;
    }

    /**
     * Checked cast: any other class throws IllegalStateException naming the class and type, so
     * callers test isVideo first. The other as-methods below follow the same rule.
     */
    public Video asVideo() {
        if ( isVideo() ) {
            return ( Video ) this;
        }

        throw new IllegalStateException( "Item with class= " + getClass().getSimpleName() +
                                         ", type= " + type + " can't be casted to Video" );
    }

    public Channel asChannel() {
        if ( isChannel() ) {
            return ( Channel ) this;
        }

        throw new IllegalStateException( "Item with class= " + getClass().getSimpleName() +
                                         ", type= " + type + " can't be casted to Channel" );
    }

    public Artist asArtist() {
        if ( isArtist() ) {
            return ( Artist ) this;
        }

        throw new IllegalStateException( "Item with class= " + getClass().getSimpleName() +
                                         ", type= " + type + " can't be casted to Artist" );
    }

    public Show asShow() {
        if ( isShow() ) {
            return ( Show ) this;
        }

        throw new IllegalStateException( "Item with class= " + getClass().getSimpleName() +
                                         ", type= " + type + " can't be casted to Show" );
    }

    public Tag asTag() {
        if ( isTag() ) {
            return ( Tag ) this;
        }

        throw new IllegalStateException( "Item with class= " + getClass().getSimpleName() +
                                         ", type= " + type + " can't be casted to Tag" );
    }

    public boolean isDisplayCollection() {
        // A null type is simply not found in the list, so the result is false.
        return displayCollectionTypes.contains( type );
    }

    public boolean isOwnerCollection() {
        return ownerCollectionTypes.contains( type );
    }


    @Override
    public long getUniqueId() {
        return id;
    }

    /**
     * Chooses tags by precedence. If the item is a Tag, it returns only itself; otherwise it
     * returns all genre tags, else all category tags, else all topic tags. If there are still
     * none, it returns the related tags of the first ancestor that has any, found by recursing
     * into each ancestor in order. An item with no genre tags but two category tags returns those
     * two.
     */
    public List<Tag> getRelatedTags() {
        List<Tag> tags = new LinkedList<>();

        if ( isVideo() ) {
            Timber.d( "debug here" );
        }

        if ( isTag() ) {
            tags.add( asTag() );
        }

        if ( tags.size() == 0 ) {
            for ( Tag tag : getTags() ) {
                if ( tag.isTagType( "genre" ) ) {
                    tags.add( tag );
                }
            }
        }

        if ( tags.size() == 0 ) {
            for ( Tag tag : getTags() ) {
                if ( tag.isTagType( "category" ) ) {
                    tags.add( tag );
                }
            }
        }

        if ( tags.size() == 0 ) {
            for ( Tag tag : getTags() ) {
                if ( tag.isTagType( "topic" ) ) {
                    tags.add( tag );
                }
            }
        }

        if ( tags.size() == 0 ) {
            for ( Item ancestor : getAncestors() ) {
                List<Tag> parentTags = ancestor.getRelatedTags();
                if ( parentTags.size() > 0 ) {
                    // Returns that ancestor's list as it is, without merging, so the first
                    // ancestor with results decides.
                    return parentTags;
                }
            }
        }

        return tags;
    }

    public String getRelatedTagsAsString() {
        List<Object> tagIds = new LinkedList<>();
        for ( Tag tag : getRelatedTags() ) {
            tagIds.add( tag.id );
        }

        // With no related tags the result is "0"; tags with ids 12 and 40 join to "12,40".
        if ( tagIds.size() == 0 ) {
            return "0";
        }
        else {

            return TextUtils.join( ",", tagIds );
        }
    }

    @Nullable
    public static String getSortTitle( Item item ) {
        final String sortTitle;

        if ( item == null || item.title == null ) {
            sortTitle = null;
        }
        else {
            // Lowercases with Locale.US and drops one leading "the" plus its whitespace, so "The
            // Office" sorts as "office". "Theater" keeps its "the" because whitespace must follow,
            // and "The " reduces to empty and yields null.
            sortTitle = item.title.toLowerCase( Locale.US ).replaceFirst( "^the\\s+", "" );
            if ( TextUtils.isEmpty( sortTitle ) ) {
                return null;
            }
        }

        return sortTitle;
    }

    public static final Comparator<Item> TITLE_COMPARATOR = new Comparator<Item>() {
        @Override
        public int compare( Item lhs, Item rhs ) {
            final String lhsSortTitle = Item.getSortTitle( lhs );
            final String rhsSortTitle = Item.getSortTitle( rhs );
            final int result;

            // Items with a sort title come before those without, and two without compare as equal.
            // Titles "The Zoo", null and "apple" sort as "apple", "The Zoo", null.
            if ( lhsSortTitle != null && rhsSortTitle == null ) {
                result = -1;
            }
            else if ( rhsSortTitle != null && lhsSortTitle == null ) {
                result = 1;
            }
            else if ( lhsSortTitle == null && rhsSortTitle == null ) {
                result = 0;
            }
            else {
                result = lhsSortTitle.compareTo( rhsSortTitle );
            }

            return result;
        }
    };

    /**
     * Returns null for keys it does not recognise. The channel, show and artist ids use the item's
     * own id when it is that class, else the first such ancestor, else "0"; display_collection_id
     * looks only at ancestors.
     */
    @Override
    public String getTemplateValue( String key ) {
        String templateValue = null;
        if ( "id".equals( key ) ) {
            templateValue = Long.toString( id );
        }
        else if ( "title".equals( key ) ) {
            templateValue = title;
        }
        else if ( "item_id".equals( key ) ) {
            templateValue = Long.toString( id );
        }
        else if ( "channel_id".equals( key ) ) {
            if ( isChannel() ) {
                templateValue = Long.toString( id );
            }
            else {
                Channel channel = getChannel();
                templateValue = channel != null ? Long.toString( channel.id ) : "0";
            }
        }
        else if ( "show_id".equals( key ) ) {
            if ( isShow() ) {
                templateValue = Long.toString( id );
            }
            else {
                Show show = getShow();
                templateValue = show != null ? Long.toString( show.id ) : "0";
            }
        }
        else if ( "display_collection_id".equals( key ) ) {
            Item show = getDisplayCollection();
            templateValue = show != null ? Long.toString( show.id ) : "0";
        }
        else if ( "artist_id".equals( key ) ) {
            if ( isArtist() ) {
                templateValue = Long.toString( id );
            }
            else {
                Artist artist = getArtist();
                templateValue = artist != null ? Long.toString( artist.id ) : "0";
            }
        }
        else if ( "related_tags".equals( key ) ) {
            templateValue = getRelatedTagsAsString();
        }

        return templateValue;
    }

    public String getLinkPath() {
        final String path_base;

        // Show, Channel and Artist map to fixed plural path segments, so a Show with id 42 gives
        // "/shows/42". Any other item uses its raw type string and logs an error.
        if ( isShow() ) {
            path_base = "shows";
        }
        else if ( isChannel() ) {
            path_base = "channels";
        }
        else if ( isArtist() ) {
            path_base = "artists";
        }
        else {
            path_base = type;
            Timber.e( "No path for item w/ type = " + type );
        }

        return String.format( "/%s/%s", path_base, id );
    }

    @Override
    public Uri getWebUri() {
        // Both URIs come from the same getLinkPath result, so a change to the path affects web and
        // app links together.
        return Uri.parse( StringUtil.toWebUrl( getLinkPath() ) );
    }

    @Override
    public Uri getDeepLinkUri() {
        return Uri.parse( StringUtil.toAppLink( getLinkPath() ) );
    }

    public void populateFromChildren( Children children ) {
        // Replaces ancestors and tags with fresh lists on every call, then fills them from the id
        // lists. The source's item is looked up only when the source id is positive. Caches built
        // earlier, such as the metrics params, are not rebuilt.
        ancestors = new ArrayList<>();
        tags = new ArrayList<>();

        children.getItemsFromIds( ancestors, ancestorIds );
        children.getItemsFromIds( tags, tagIds );
        if ( source != null && source.id > 0 ) {
            source.item = children.getItem( source.id );
        }
    }

    @Override
    public Intent getAppInviteShareIntent( Context context ) {
        // Only videos get an invite intent; every other item returns null. The message adds the
        // display collection's title when the video has one.
        if ( isVideo() ) {
            return new InvitationLink( context.getResources().getString( R.string.share_with_friend_link ),
                    "Hey, I thought you would like this video" + ( this.getDisplayCollection() != null ? " from " + this.getDisplayCollection().title : "" ) + " - " + title,
                    getDeepLinkUri() ).getIntent( context );
        }
        return null;
    }

    @Override
    public String getShareBody() {
        // Paid items get the "Watching" wording plus a hashtag. The first %s takes the title and
        // the second takes the web URI.
        String body = isPaid()
                ? "Watching %s on Streamly\n%s\n#FirstOnStreamly"
                : "Watch %s on Streamly\n%s";
        return String.format( body, getShareSubject(), getWebUri() );
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Type getType() {
        return Type.item;
    }

    @Override
    public Long getOwnerCollectionId() {
        Item ownerCollection = getOwnerCollection();
        return ownerCollection == null ? null : ownerCollection.id;
    }
}
