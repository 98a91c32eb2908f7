/*
 * Turns incoming Android intents, URIs and items into navigation links, using the app
 * configuration (LionApp) supplied by AppStore. resolveIntent chooses between an upgrade prompt,
 * the landing screen and an item link. URIs are reduced to an item id, the item is fetched through
 * QueryStore, and findItemLink picks the matching template from the app's itemLinks.
 * applyItemToLink and applyItemToSection fill copies of ItemHubLink and VideoLink templates with
 * the item, so those configured templates can be reused. Failed lookups and non-positive ids fall
 * back to the first menu link, and links opened from intent extras are reported to MetricsStore.
 */
package com.obvimex.chimp.data.stores;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.GridSection;
import com.obvimex.chimp.data.api.model.HubSection;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.MastheadMeta;
import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.ItemHubLink;
import com.obvimex.chimp.ui.model.links.LandingLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.UpgradeLink;
import com.obvimex.chimp.ui.model.links.VideoLink;
import com.obvimex.chimp.util.ArrayUtil;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.util.Templates;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Injected as a singleton, so every consumer shares one instance and the stores it was built with.
 */
@Singleton
public class ItemLinkStore {
    private VesselApp app;
    private final AppStore appStore;
    private final UserStore userStore;
    private final QueryStore queryStore;
    private final EventStore eventStore;
    /**
     * Read by the anonymous Action1 in recordMetrics to report opened links.
     */
    final MetricsStore metricsStore;

    @Inject
    public ItemLinkStore(VesselApp app, AppStore appStore, UserStore userStore, QueryStore queryStore, EventStore eventStore, MetricsStore metricsStore) {
        this.app = app;
        this.appStore = appStore;
        this.userStore = userStore;
        this.queryStore = queryStore;
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }

    // If the uri is an item url, returns the item id.
    protected long parseItemId(Uri url) {
        // Starts at -1, which is returned for a null url or when the needed path segment is
        // absent.
        long urlId = -1;

        if (url != null) {
            String idString = null;

            // For the vessel scheme the id is the first path segment, otherwise it is the second.
            if ("vessel".equals(url.getScheme())) {
                if (url.getPathSegments().size() > 0) {
                    idString = url.getPathSegments().get(0);
                }
            } else {
                // For example, a path /video/123 has the segments [video, 123], so 123 is used; a
                // path with a single segment yields no id.
                if (url.getPathSegments().size() > 1) {
                    idString = url.getPathSegments().get(1);
                }
            }

            if (idString != null) {
                // The id string is converted by ObjectUtil.parseId; any result not above zero also ends
                // on the fallback link.
                urlId = ObjectUtil.parseId(idString);
                Timber.d("debug here");
            }
        }

        return urlId;
    }

    /**
     * Given the lion app object, check the force upgrade meta, returning an upgrade link accordingly.
     */
    protected UpgradeLink getUpgradeLink(LionApp app) {
        boolean isBelowMinimumVersion = false;

        // Check whether the build version is below the forced-update minimum version.
        String buildNumber = "1.0.648";
        // split takes a regex, so the period is escaped; an unescaped '.' would match every
        // character.
        String[] buildSegments = buildNumber.split("\\.");

        // Without a forceUpdate block there is no minimum, so no upgrade link is produced.
        String minimumVersion = (app.config.forceUpdate != null) ? app.config.forceUpdate.version : null;

        if (minimumVersion != null) {
            String[] versionSegments = minimumVersion.split("\\.");

            // Versions with a different segment count are not compared at all; a two-part minimum
            // such as 1.0 never forces an upgrade of the three-part build.
            if (versionSegments.length == buildSegments.length) {
                // Both versions are period-delimited numerical segments. Walk the segments from the left:
                // the build is below the minimum at the first lower segment, unless an earlier segment
                // was already higher.
                boolean aCandidate = false;

                for (int i = 0; i < buildSegments.length; i++) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric segment, and
                    // this method does not catch it.
                    int buildSegment = Integer.parseInt(buildSegments[i]);
                    int versionSegment = Integer.parseInt(versionSegments[i]);

                    // Against a minimum of 1.1.0, the build 1.0.648 ties at 1, then 0 < 1 marks it
                    // below. Against 0.9.999, the first segment 1 > 0 sets aCandidate, so the
                    // later 0 < 9 and 648 < 999 are ignored.
                    if ((buildSegment < versionSegment) && !aCandidate) {
                        isBelowMinimumVersion = true;
                        break;
                    }

                    // Once a segment is higher, aCandidate stays true for the rest of the walk;
                    // equal segments leave it unchanged.
                    aCandidate = aCandidate || buildSegment > versionSegment;
                }
            }
        }

        UpgradeLink upgradeLink = null;

        if (isBelowMinimumVersion) {
            String title = app.config.forceUpdate.title;
            String message = app.config.forceUpdate.message;
            String button = app.config.forceUpdate.button;

            // Each missing server text falls back to its own string resource separately, so the
            // server may override only some of the three.
            if (title == null) title = this.app.getString(R.string.upgrade_title);
            if (message == null) message = this.app.getString(R.string.upgrade_message);
            if (button == null) button = this.app.getString(R.string.upgrade_button);

            upgradeLink = UpgradeLink.create(title, message, button);
        }

        return upgradeLink;
    }

    /**
     * Every emitted link passes through unchanged. Only VideoLink and ItemHubLink emissions are
     * reported, so a fallback menu link records nothing.
     */
    protected Observable<IntentLink> recordMetrics(Observable<IntentLink> stream) {
        return stream.doOnNext(new Action1() {
            @Override
            public void call(Object link) {
                handleLink((IntentLink) link);
            }

            public void handleLink(IntentLink link) {
                if (link instanceof VideoLink) {
                    Video video = ((VideoLink) link).video;
                    metricsStore.trackPushNotificationOpen((Item) video);
                } else if (link instanceof ItemHubLink) {
                    Item item = ((ItemHubLink) link).item;
                    metricsStore.trackPushNotificationOpen(item);
                }
            }
        });
    }

    public Observable<IntentLink> resolveIntent(final Intent intent) {
        // A new link is produced whenever the paired profile/app stream emits. switchMap
        // unsubscribes from the previous pair's inner stream, so an older item fetch stops
        // emitting once a newer pair arrives.
        return RxUtil.zipPairs(userStore.getProfileSubject(), RxUtil.filterNotNull(appStore.observeApp())).switchMap(new Func1<Pair<UserProfile, LionApp>, Observable<IntentLink>>() {
            @Override
            public Observable<IntentLink> call(Pair<UserProfile, LionApp> objects) {
                UserProfile userProfile = objects.first;
                LionApp app = objects.second;

                // Go through the fallback conditions in order; the first that applies returns an observable for its link.

                // If we need to upgrade the app, return an upgrade link.
                UpgradeLink upgradeLink = getUpgradeLink(app);

                if (upgradeLink != null) {
                    return Observable.just(upgradeLink);
                } else {
                    // If we don't have a user yet, return the landing link.
                    if (userProfile == null) {
                        return Observable.just(LandingLink.create());
                    } else {
                        // If we're coming in from a url, show it.
                        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                            // Links reached through ACTION_VIEW are not passed through
                            // recordMetrics.
                            return ItemLinkStore.this.getUriLink(app, intent.getData());
                        } else if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.getExtras() != null) {
                            // When both extras are present the url wins; item_id is read only when
                            // url is absent.
                            String itemIdString = intent.getStringExtra("item_id");
                            String urlString = intent.getStringExtra("url");

                            // The catch only covers exceptions thrown while building the stream,
                            // such as Long.parseLong on a non-numeric item_id. Errors from the
                            // fetch itself are handled by getItemLink's onErrorReturn. After a
                            // catch, control falls through to the fallback below.
                            try {
                                if (urlString != null)
                                    return recordMetrics(ItemLinkStore.this.getUriLink(app, Uri.parse(intent.getStringExtra("url"))));
                                if (itemIdString != null)
                                    return recordMetrics(ItemLinkStore.this.getItemLink(app, Long.parseLong(itemIdString)));
                            } catch (Throwable error) {
                                Timber.e(error, "Can't parse incoming itemId/url");
                            }
                        }
                    }

                    // If all else fails, just spit out the main menu.
                    return ItemLinkStore.this.getUriLink(app, null);
                }
            }
        });
    }

    /**
     * Given a Lion App object, generate the intent link for the supplied item id.
     */
    public Observable<IntentLink> getItemLink(final LionApp app, final long itemId) {
        // Read before the id check because both branches can return it. An empty menu makes get(0)
        // throw, and the casts below throw ClassCastException if this entry is not an IntentLink.
        final Link fallbackLink = app.menu.get(0);

        // only positive ids are looked up
        if (itemId > 0) {
            // Any fetchItem error becomes the fallback link through onErrorReturn, so a failed
            // lookup does not end this stream in an error.
            return queryStore.fetchItem(itemId)
                    .map(new Func1<Item, IntentLink>() {
                        @Override
                        public IntentLink call(Item item) {
                            // findItemLink returns null when no itemLinks entry matches, and that
                            // null is emitted as the link.
                            return (IntentLink) findItemLink(app, item);
                        }
                    })
                    .onErrorReturn(new Func1<Throwable, IntentLink>() {
                        @Override
                        public IntentLink call(Throwable error) {
                            Timber.e(error, "Can't find url for itemId %s", itemId);
                            return (IntentLink) fallbackLink;
                        }
                    });
        } else {
            return Observable.just((IntentLink) fallbackLink);
        }
    }

    public Observable<IntentLink> resolveUri(final Uri uri) {
        // take(1) uses only the first app value and then completes, unlike resolveIntent, which
        // keeps reacting to new values.
        return appStore.observeApp().take(1).switchMap(new Func1<LionApp, Observable<? extends IntentLink>>() {
            @Override
            public Observable<? extends IntentLink> call(LionApp app) {
                return getUriLink(app, uri);
            }
        });
    }

    public Observable<IntentLink> getUriLink(LionApp app, Uri uri) {
        // For a path /video/123 this fetches item 123; for a null uri or a short path the id is -1
        // and the menu fallback is emitted.
        long itemId = parseItemId(uri);
        return getItemLink(app, itemId);
    }

    public void trackItemEvent(Item item) {
        // Reads appStore.currentApp directly instead of observing it, so the app current at call
        // time is used. A null app or an unmatched item posts nothing.
        Link itemLink = findItemLink(appStore.currentApp, item);

        if (itemLink != null) {
            eventStore.post(itemLink.getEvent());
        }
    }

    public Observable<IntentLink> resolveItem(final Item item) {
        // Like resolveUri, this uses only the first app emission; the emitted link is null when
        // findItemLink finds no match.
        return appStore.observeApp().take(1).map(new Func1<LionApp, IntentLink>() {
            @Override
            public IntentLink call(LionApp app) {
                // Find the item link.
                return (IntentLink) findItemLink(app, item);
            }
        });
    }

    public Link findItemLink(LionApp app, Item item) {
        Link findLink = null;

        // reject bad app menus.
        if (app == null) return findLink;
        if (app.itemLinks == null) return findLink;

        Link linkAll = null;
        Link linkType = null;
        Link findTypeOnly = null;

        // A single pass over itemLinks collects three candidates, and for duplicate ids the later
        // entry wins. Example: an item of type show with id 42 puts an entry "show:42" in
        // findTypeOnly, "show" in linkType and "tag" in linkAll.
        for (Link link : app.itemLinks) {
            if ("tag".equals(link.id)) {
                linkAll = link;
            }

            // item must be non-null, because item.type is read on every iteration.
            if (ObjectUtil.equalsNullSafe(link.id, item.type)) {
                linkType = link;
            }

            // String.format writes a null type as the text null, producing for example "null:42".
            if (ObjectUtil.equalsNullSafe(link.id, String.format("%s:%s", item.type, item.id))) {
                findTypeOnly = link;
            }
        }

        // The most specific match wins: the exact type:id entry, then the type entry, then the
        // generic tag entry.
        if (findTypeOnly != null) {
            findLink = applyItemToLink(findTypeOnly, item);
        } else if (linkType != null) {
            findLink = applyItemToLink(linkType, item);
        } else if (linkAll != null) {
            // Without a "tag" entry either, findLink stays null.
            findLink = applyItemToLink(linkAll, item);
        }
        return findLink;
    }

    /**
     * Returns a new section of the same class with its templates filled from item, leaving the
     * input section unchanged so the configured template stays reusable. Any Section other than a
     * HubSection, GridSection or WatchSection yields null.
     */
    public <T extends Section> T applyItemToSection(T section, Item item) {
        Section updated = null;

        if (section instanceof HubSection) {
            HubSection hubSection = (HubSection) section;

            HubSection hubSectionUpdated = new HubSection();
            hubSectionUpdated.title = Templates.fillTemplate(hubSection.title, item);
            hubSectionUpdated.query = Templates.resolveApplyable(hubSection.query, item);

            if (hubSection.mastheadMeta != null) {
                hubSectionUpdated.mastheadMeta = new MastheadMeta();
                hubSectionUpdated.mastheadMeta.mastheadType = hubSection.mastheadMeta.mastheadType;
                // The masthead keeps the template's type but shows the item being resolved.
                hubSectionUpdated.mastheadMeta.item = item;
            }

            updated = hubSectionUpdated;
        } else if (section instanceof GridSection) {
            GridSection gridSection = (GridSection) section;

            GridSection gridSectionUpdated = new GridSection();
            gridSectionUpdated.title = Templates.fillTemplate(gridSection.title, item);
            gridSectionUpdated.query = Templates.resolveApplyable(gridSection.query, item);
            gridSectionUpdated.tileType = gridSection.tileType;

            if (gridSection.mastheadMeta != null) {
                gridSectionUpdated.mastheadMeta = new MastheadMeta();
                gridSectionUpdated.mastheadMeta.mastheadType = gridSection.mastheadMeta.mastheadType;
                gridSectionUpdated.mastheadMeta.item = item;
            }

            // Sort and filter options are template-filled as well, while tileType and filterSelf
            // are copied unchanged.
            gridSectionUpdated.sortOptions = Templates.fillTemplates(gridSection.sortOptions, item);
            gridSectionUpdated.filterOptions = Templates.fillTemplates(gridSection.filterOptions, item);
            gridSectionUpdated.filterSelf = gridSection.filterSelf;

            updated = gridSectionUpdated;
        } else if (section instanceof WatchSection) {
            WatchSection videoSection = (WatchSection) section;

            WatchSection videoSectionUpdated = new WatchSection();
            videoSectionUpdated.title = Templates.fillTemplate(videoSection.title, item);
            videoSectionUpdated.query = Templates.resolveApplyable(videoSection.query, item);
            videoSectionUpdated.filterWatched = videoSection.filterWatched;
            videoSectionUpdated.includeAncestors = videoSection.includeAncestors;

            updated = videoSectionUpdated;
        }

        // Unchecked cast: the result is either null or of the same class as section.
        return (T) updated;
    }

    /**
     * Only ItemHubLink and VideoLink are copied. Any other link type is returned as the same
     * object, so its title is set on the shared entry from app.itemLinks.
     */
    public Link applyItemToLink(Link link, Item item) {
        // For example, if updating an item hub link, go through each section and apply the item to the template fields.
        if (link instanceof ItemHubLink) {
            // A fresh link is built so the template in app.itemLinks is not changed; the sections,
            // item and metricsPath are set on it here.
            ItemHubLink h = new ItemHubLink();
            h.sections = new ArrayList();

            ItemHubLink itemHubLink = (ItemHubLink) link;

            for (Section section : itemHubLink.sections) {
                Section updated = applyItemToSection(section, item);
                // Sections are added through ArrayUtil.addIfNotNull, which leaves out a null section
                // from applyItemToSection.
                ArrayUtil.addIfNotNull(h.sections, updated);
            }

            h.item = item;
            h.metricsPath = Templates.fillTemplate(link.metricsPath, item);
            // link now refers to the copy, so the title assignment below only changes the copy.
            link = h;
        } else if (link instanceof VideoLink) {
            VideoLink h = new VideoLink();
            // The item is converted with asVideo, and the sections are limited to WatchSection
            // entries.
            h.video = item.asVideo();
            h.sections = new ArrayList();
            h.metricsPath = Templates.fillTemplate(link.metricsPath, item);

            VideoLink videoLink = (VideoLink) link;

            for (WatchSection section : videoLink.sections) {
                WatchSection updated = applyItemToSection(section, item);
                ArrayUtil.addIfNotNull(h.sections, updated);
            }

            link = h;
        }

        // Every resolved link takes the item's title.
        link.title = item.title;

        return link;
    }
}
