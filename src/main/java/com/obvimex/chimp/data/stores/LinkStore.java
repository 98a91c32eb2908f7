/*
 * Turns incoming intents, URIs, item ids and activity-feed entries into IntentLink targets, using
 * the LionApp configuration from LionStore for the menu, the home link and the item link
 * templates. linksFromIntent and linkFromUri both funnel into resolveLink, which tries a menu
 * path, then a thread URL pattern, then an item id fetched through QueryStore. An unmatched menu
 * path, a missing id or a failed fetch yields the app's home link. Item links are built by
 * choosing the most specific template among the app's item links and copying it with the item
 * filled in. openUri and openItem subscribe through a SubscriptionManager and then either start
 * activities through VesselApp or post the link's event to EventStore.
 */
package com.obvimex.chimp.data.stores;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.gson.JsonObject;
import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.ActivityFeedItem;
import com.obvimex.chimp.data.api.model.CaptureSection;
import com.obvimex.chimp.data.api.model.GridSection;
import com.obvimex.chimp.data.api.model.HubSection;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.MastheadMeta;
import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.model.links.IHasChildLinks;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.ItemHubLink;
import com.obvimex.chimp.ui.model.links.LandingLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.model.links.ThreadPlaybackLink;
import com.obvimex.chimp.ui.model.links.UpgradeLink;
import com.obvimex.chimp.ui.model.links.VideoLink;
import com.obvimex.chimp.util.ArrayUtil;
import com.obvimex.chimp.util.SubscriptionManager;
import com.obvimex.chimp.util.Templates;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * There is one instance per graph, so the SubscriptionManager below is shared by every caller of
 * openUri and openItem.
 */
@Singleton
public class LinkStore {

  final EventStore eventStore;
  final MetricsStore metricsStore;
  VesselApp app;
  private final AppStore appStore;
  private final UserStore userStore;
  private final QueryStore queryStore;
  private final SubscriptionManager subscriptions;
  private final LionStore lionStore;

  @Inject
  public LinkStore(VesselApp app, AppStore appStore, UserStore userStore, QueryStore queryStore, EventStore eventStore, MetricsStore metricsStore, LionStore lionStore) {
    this.app = app;
    this.appStore = appStore;
    this.lionStore = lionStore;
    this.userStore = userStore;
    this.queryStore = queryStore;
    this.eventStore = eventStore;
    this.metricsStore = metricsStore;
    // The subscriptions started by openUri and openItem run through this manager, which is built
    // with VesselHandlerScheduler and this class; its scheduling and replacement rules live in
    // SubscriptionManager.
    subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, getClass());
  }

  public PendingIntent createOpenPendingIntent(Uri uri) {
    Intent intent = new Intent(app, SplashActivity.class);
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(uri);

    // The request code comes from the URI's hash, and FLAG_UPDATE_CURRENT makes a matching
    // existing PendingIntent take this intent's extras instead of a new one being created.
    return PendingIntent.getActivity(app, uri.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Returns -1 when there is no URI or no usable segment, and linkForItemId treats any id not
   * above zero as the home link. Example: a web URI with path /videos/55 has two segments, so 55
   * is parsed; a path of just /55 has one segment and gives -1.
   */
  protected long idFromUri(Uri uri) {

    if (uri == null) {
      return -1;
    }

    String targetIdStr = null;

    // For vessel URIs the id is the first path segment; for any other scheme it is the last of two
    // or more (web links /videos/<id>, the app's own links /streamco/videos/<id>).
    if ("vessel".equals(uri.getScheme())) {
      if (uri.getPathSegments().size() > 0) {
        targetIdStr = uri.getPathSegments().get(0);
      }
    } else {
      if (uri.getPathSegments().size() > 1) {
        targetIdStr = uri.getLastPathSegment();
      }
    }
    if (targetIdStr != null) {
      long targetId = ObjectUtil.parseId(targetIdStr);
      Timber.d("debug here");
      return targetId;
    } else {
      return -1;
    }
  }

  /**
   * Returns an UpgradeLink only when the configured force-update version is newer than the version
   * string in the next line, and null otherwise. A null forceUpdate, or a version with a different
   * number of dot-separated parts, never forces an upgrade.
   */
  protected UpgradeLink forceUpgradeLink(LionApp app) {

    boolean upgrade = false;
    String[] currentComponents = "1.0.973".split("\\.");
    String updateVersion = app.config.forceUpdate != null ? app.config.forceUpdate.version : null;
    if (updateVersion != null) {
      String[] updateComponents = updateVersion.split("\\.");
      if (updateComponents.length == currentComponents.length) {
        boolean ahead = false;
        // Compares the parts from the left. The first lower part forces an upgrade unless an
        // earlier part was already higher. With a current version of 1.2.3, an update of 1.3.0
        // stops at the second part with upgrade set; an update of 1.1.9 sets ahead at the second
        // part, so its lower third part is ignored. Equal versions leave upgrade false, and a
        // non-numeric part makes parseInt throw NumberFormatException.
        for (int i = 0; i < currentComponents.length; i++) {
          Integer current = Integer.parseInt(currentComponents[i]);
          Integer update = Integer.parseInt(updateComponents[i]);
          if (current < update && !ahead) {
            upgrade = true;
            break;
          }
          ahead = ahead || (current > update);
        }
      }
    }

    UpgradeLink upgradeLink = null;
    if (upgrade) {
      // Each text from the server config is used when present, with the string resource as
      // fallback; this.app is the VesselApp, because the parameter named app hides the field.
      String title = app.config.forceUpdate.title != null ? app.config.forceUpdate.title : this.app.getString(R.string.upgrade_title);
      String message = app.config.forceUpdate.message != null ? app.config.forceUpdate.message : this.app.getString(R.string.upgrade_message);
      String button = app.config.forceUpdate.button != null ? app.config.forceUpdate.button : this.app.getString(R.string.upgrade_button);

      upgradeLink = UpgradeLink.create(title, message, button);
    }

    return upgradeLink;
  }

  /**
   * Adds only a side effect: each emitted VideoLink or ItemHubLink is reported to MetricsStore as
   * a push notification open, and every value still passes through unchanged. Only the
   * launch-extras branch of linksFromIntent wraps its result with this.
   */
  protected Observable<IntentLink> trackOpenedLinks(Observable<IntentLink> linkObs) {
    return linkObs.doOnNext(new Action1<IntentLink>() {
      @Override
      public void call(IntentLink intentLink) {
        if (intentLink instanceof VideoLink) {
          Video video = ((VideoLink) intentLink).video;
          metricsStore.trackPushNotificationOpen((Item) video);
        } else if (intentLink instanceof ItemHubLink) {
          Item item = ((ItemHubLink) intentLink).item;
          metricsStore.trackPushNotificationOpen(item);
        }
      }
    });
  }

  public Observable<IntentLink> linksFromIntent(final Intent intent) {
    // A link stream is built for each profile/app pair. switchMap drops the previous pair's
    // stream, so a later emission replaces a link that is still being fetched. Precedence: a
    // forced upgrade first, then deep links when the profile is non-null, and otherwise a
    // LandingLink carrying the intent's data URI.
    return RxUtil.zipPairs(userStore.getProfileSubject(), lionStore.getApp()).switchMap(new Func1<Pair<UserProfile, LionApp>, Observable<IntentLink>>() {
      @Override
      public Observable<IntentLink> call(Pair<UserProfile, LionApp> userProfileLionAppPair) {
        UserProfile user = userProfileLionAppPair.first;
        LionApp lionApp = userProfileLionAppPair.second;

        UpgradeLink upgradeLink = forceUpgradeLink(lionApp);
        if (upgradeLink != null) {
          return Observable.just(upgradeLink);
        } else if (user != null) {
          //NOTE: We only care about deep links when the previous line is false.

          if (AppInviteReferral.a(intent)) {
            Uri uri = Uri.parse(AppInviteReferral.b(intent));
            return linkFromUri(uri);
          } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // A null data URI still resolves, ending at the home link because idFromUri returns
            // -1.
            return resolveLink(lionApp, intent.getData());
          } else if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.getExtras() != null) {
            //Launch extras may carry a url or an item id to open

            String targetIdStr = intent.getStringExtra("item_id");
            String url = intent.getStringExtra("url");
            // url wins over item_id when both are present. Only exceptions thrown while building
            // the observable are caught here, such as Long.parseLong on a non-numeric item_id;
            // resolution then falls through to the home link below.
            try {
              if (url != null) {
                return trackOpenedLinks(resolveLink(lionApp, Uri.parse(intent.getStringExtra("url"))));
              } else if (targetIdStr != null) {
                return trackOpenedLinks(linkForItemId(lionApp, Long.parseLong(targetIdStr)));
              }
            } catch (Throwable e) {
              Timber.e(e, "Can't parse incoming targetId/url");
            }
            // With a null URI, resolveLink skips the menu path, linkForUrlString returns null,
            // idFromUri gives -1, and linkForItemId emits the home link.
            return resolveLink(lionApp, null);
          } else {
            return resolveLink(lionApp, null);
          }
        } else {
          return Observable.just(LandingLink.create(intent.getData()));
        }
      }
    });
  }

  /**
   * Find a link with the absolute path specified in the string array paths arguments
   */
  public Link findLink(List<Link> links, List<String> path) {
    // Consumes one path segment per level. With the path ["a", "b"], the link with id "a" is found
    // and, if it has child links, the search recurses into them with ["b"]. A matching link
    // without children is returned even if segments remain. A failed search at a deeper level
    // returns null rather than the parent link.
    if (links == null || path == null || path.isEmpty()) {
      return null;
    }
    for (Link link : links) {
      if (ObjectUtil.equalsNullSafe(link.id, path.get(0))) {
        if (path.size() > 1 && link instanceof IHasChildLinks) {
          return findLink(((IHasChildLinks) link).getChildLinks(), path.subList(1, path.size()));
        } else {
          return link;
        }
        //REVIEW: This implementation assumes that there is only one link with
        // a given id value in each item of menu.
      }
    }
    return null;
  }

  public Observable<IntentLink> linkForUri(final LionApp app, final Uri uri) {

    //By default our link is the home link (this means there is no
    // specific link enabled in the menu with the correct
    // path to target the uri passed in
    final NavigationLink homeLink = app.getHomeLink();

    // resolveLink only sends URIs whose host is "menu", so the path segments here start after that
    // host.
    List<String> paths = uri.getPathSegments();
    //The first path segment is the menu link id, the remaining
    // segments select a child link
    for (int i = 0; i < app.menu.size(); i++) {
      Link link = app.menu.get(i);
      // Example: for .../menu/shows/new, a menu link "shows" with a child IntentLink "new" gives
      // that child. For .../menu/shows/other, "shows" itself is returned if it is an IntentLink;
      // otherwise the loop goes on to later menu entries.
      if (ObjectUtil.equalsNullSafe(link.id, paths.get(0))) {
        if (link instanceof IHasChildLinks) {
          //If we have a link with child links and our full path id
          // we search for the more precise path
          Link findLink = findLink(((IHasChildLinks) link).getChildLinks(), paths.subList(1, paths.size()));
          if (findLink != null && findLink instanceof IntentLink) {
            return Observable.just((IntentLink) findLink);
          }
        }
        if (link instanceof IntentLink) {
          //If we have a link whose full path id matches the full path
          // then we target that link
          return Observable.just((IntentLink) link);
        }
      }
    }
    //If none of our paths matched we land on homelink (within the enabled menu)
    return Observable.just(homeLink);
  }

  public Observable<IntentLink> linkForItemId(final LionApp app, final long id) {

    final NavigationLink homeLink = app.getHomeLink();

    // Ids of zero or below, including the -1 from idFromUri, skip the fetch. onErrorReturn sits
    // after map, so an error from either the fetch or the mapping is logged and replaced by the
    // home link. A fetched item can still map to null when findItemLink finds no template.
    if (id > 0) {
      //If we have an id to fetch
      return queryStore.fetchItem(id).map(new Func1<Item, IntentLink>() {
        @Override
        public IntentLink call(Item item) {
          //Target the link correctly based on the item we fetched
          return (IntentLink) findItemLink(app, item);
        }
      }).onErrorReturn(new Func1<Throwable, IntentLink>() {
        @Override
        public IntentLink call(Throwable throwable) {
          //Otherwise we target homelink
          Timber.e(throwable, "Can't find url for targetId %s", id);
          return homeLink;
        }
      });
    } else {
      //If we don't have an id (or id is bad) we
      // target homelink
      return Observable.just((IntentLink) homeLink);
    }
  }

  public Observable<IntentLink> linkForFeedItem(ActivityFeedItem feedItem) {
    // Emits a null link rather than an empty stream when there is no feed item, no link, or an
    // unrecognised type or capture type, so subscribers receive null in those cases.
    if (feedItem == null || feedItem.link == null) {
      return Observable.just((IntentLink)null);
    }

    final JsonObject link = feedItem.link;
    String type = link.get("type").getAsString();

    if ("comment".equals(type)) {
      final Long videoId = link.get("video_id").getAsLong();
      // The comment id is written onto the VideoLink that applyItemToLink created as a fresh copy,
      // so the app's template link is left unchanged.
      return lionStore.fetchApp().switchMap(new Func1<LionApp, Observable<IntentLink>>() {
        @Override
        public Observable<IntentLink> call(LionApp lionApp) {
          return linkForItemId(lionApp, videoId).map(new Func1<IntentLink, IntentLink>() {
            @Override
            public IntentLink call(IntentLink videoLink) {
              // Only a VideoLink takes the comment; any other link (the home link when the video
              // can't be fetched) opens as it is.
              if (!(videoLink instanceof VideoLink)) {
                return videoLink;
              }
              VideoLink vLink = (VideoLink) videoLink;
              vLink.showcasedCommentId = link.get("comment_id").getAsLong();
              return vLink;
            }
          });
        }
      });
    }

    if ("capture".equals(type)) {
      String captureType = link.get("capture_type").getAsString();

      // A seed capture needs seed_id and opens that thread, while a reply capture needs both
      // seed_id and reply_id; when a required key is missing, the method falls through to the null
      // result.
      if ("seed".equals(captureType) && link.has("seed_id")) {
        return Observable.just(ThreadPlaybackLink.create(link.get("seed_id").getAsLong()));
      }

      if ("reply".equals(captureType) && link.has("seed_id") && link.has("reply_id")) {
        return Observable.just(ThreadPlaybackLink.create(link.get("seed_id").getAsLong(), link.get("reply_id").getAsLong()));
      }
    }
    return Observable.just((IntentLink) null);
  }

  public Observable<IntentLink> linkFromUri(final Uri uri) {

    // take(1) resolves against the first app value only, so the emitted link does not change when
    // LionStore later emits another app.
    return lionStore.getApp().take(1).switchMap(new Func1<LionApp, Observable<IntentLink>>() {
      @Override
      public Observable<IntentLink> call(LionApp lionApp) {
        return resolveLink(lionApp, uri);
      }
    });
  }

  public Observable<IntentLink> resolveLink(LionApp lionApp, Uri uri) {

    // Only URIs with the host "menu" are menu paths; every other URI, including null, tries the
    // thread URL patterns first and then an item id taken from its path.
    boolean isNavPath = uri != null && "menu".equals(uri.getHost());

    if (isNavPath) {

      return linkForUri(lionApp, uri);

    } else {

      Observable<IntentLink> urlLinkObs = linkForUrlString(uri);

      if (urlLinkObs != null) {
        return urlLinkObs;
      } else {
        return linkForItemId(lionApp, idFromUri(uri));
      }
    }
  }

  /**
   * Returns null rather than an Observable when nothing matches, which is the signal resolveLink
   * uses to fall back to an item id. String.matches must cover the whole lowercased URI, so an
   * extra segment or query makes the shorter pattern fail and leaves only the longer one able to
   * match.
   */
  private Observable<IntentLink> linkForUrlString(Uri uri) {
    if (uri == null) {
      return null;
    }
    String urlString = uri.toString().toLowerCase();

    boolean isHttpPath = "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
    boolean isVesselPath = "vessel".equalsIgnoreCase(uri.getScheme());

    List<String> pathSegments = uri.getPathSegments();
    if (isVesselPath) {
      //Thread link
      if (urlString.matches("^vessel:(/)+threads/(\\d+)")) {
        return Observable.just(ThreadPlaybackLink.create(Long.parseLong(pathSegments.get(pathSegments.size() - 1))));
        //Thread with commentId link
      } else if (urlString.matches("^vessel:(/)+threads/(\\d+)/(\\d+)")) {
        return Observable.just(ThreadPlaybackLink.create(Long.parseLong(pathSegments.get(pathSegments.size() - 2)), Long.parseLong(pathSegments.get(pathSegments.size() - 1))));
      }
    }

    if (isHttpPath) {
      //Thread link
      if (urlString.matches("^http(s)?://(www.)?videosite.example/threads/(\\d+)")) {
        return Observable.just(ThreadPlaybackLink.create(Long.parseLong(pathSegments.get(pathSegments.size() - 1))));
        //Thread with commentId link
      } else if (urlString.matches("^http(s)?://(www.)?videosite.example/threads/(\\d+)\\?reply=(\\d+)")) {
        // The thread id comes from the path and the reply id from the reply query parameter;
        // /threads/12?reply=34 gives 12 and 34.
        return Observable.just(ThreadPlaybackLink.create(Long.parseLong(pathSegments.get(pathSegments.size() - 1)), Long.parseLong(uri.getQueryParameter("reply"))));
      }
    }

    return null;
  }

  public Observable<NavigationLink> observeHomeLink() {
    // Maps each LionApp that getApp emits, not just the first, to that app's home link.
    return lionStore.getApp().map(new Func1<LionApp, NavigationLink>() {
      @Override
      public NavigationLink call(LionApp lionApp) {
        return lionApp.getHomeLink();
      }
    });
  }

  public void openUri(Uri uri) {
    // Pairs the resolved link with the home link. A target that is not the home link is opened by
    // starting both activities with the home link first; a home target is started alone.
    subscriptions.runPair("openLinkUri", linkFromUri(uri), observeHomeLink(), new Action2<IntentLink, NavigationLink>() {
      @Override
      public void call(IntentLink link, NavigationLink homeLink) {
        if (!link.isHomeLink) {
          app.startActivitiesWithLinks(app.getApplicationContext(), new IntentLink[]{homeLink, link}, true);
        } else {
          app.startActivityWithLink(app.getApplicationContext(), link, true);
        }
      }
    });
  }

  public void openItem(final Item item) {
    if (item == null) {
      return;
    }

    // The subscription name includes the item id, so each item gets its own name; when
    // findItemLink returns null, nothing is posted.
    subscriptions.run(String.format("openItem|%s", item.id), lionStore.getApp(), new Action1<LionApp>() {
      @Override
      public void call(LionApp app) {
        Link link = findItemLink(app, item);
        if (link != null) {
          eventStore.post(link.getEvent());
        }
      }
    });
  }

  public Observable<IntentLink> observeItemLink(final Item item) {
    return lionStore.getApp().take(1).map(new Func1<LionApp, IntentLink>() {
      @Override
      public IntentLink call(LionApp lionApp) {
        // The cast lets a null result through, but a non-null link that is not an IntentLink would
        // throw ClassCastException.
        return (IntentLink) findItemLink(lionApp, item);
      }
    });
  }

  /**
   * Returns null when there is no app or no item links, or when no template matches; otherwise it
   * returns the chosen template after applyItemToLink has filled it with the item.
   */
  public Link findItemLink(LionApp app, Item item) {
    if (app == null || app.itemLinks == null) {
      return null;
    }

    Link typeLink = null;
    Link itemLink = null;

    Link defaultLink = null;
    // Later matches overwrite earlier ones, so if several links share an id, the last one in the
    // list is used.
    for (Link link : app.itemLinks) {

      if ("tag".equals(link.id)) {
        defaultLink = link;
      }

      if (ObjectUtil.equalsNullSafe(link.id, item.type)) {
        typeLink = link;
      }

      if (ObjectUtil.equalsNullSafe(link.id, String.format("%s:%s", item.type, item.id))) {
        itemLink = link;
      }
    }

    // Most specific first. For an item of type show with id 7, a link "show:7" beats "show", which
    // in turn beats the fallback link "tag".
    Link link = null;
    if (itemLink != null) {
      link = applyItemToLink(itemLink, item);
    } else if (typeLink != null) {
      link = applyItemToLink(typeLink, item);
    } else if (defaultLink != null) {
      link = applyItemToLink(defaultLink, item);
    }

    return link;
  }

  /**
   * Builds a new section of the same class with the title and query filled from the item, leaving
   * the template section unchanged. Any section type other than the four handled gives null, which
   * applyItemToLink drops through addIfNotNull.
   */
  public <T extends Section> T withItemTemplates(T section, Item item) {
    T returnSection = null;
    if (section instanceof HubSection) {
      HubSection oldHub = (HubSection) section;
      HubSection newHub = new HubSection();

      newHub.title = Templates.fillTemplate(oldHub.title, item);
      newHub.query = Templates.resolveApplyable(oldHub.query, item);

      if (oldHub.mastheadMeta != null) {
        // The masthead keeps the template's type but shows the given item.
        newHub.mastheadMeta = new MastheadMeta();
        newHub.mastheadMeta.mastheadType = oldHub.mastheadMeta.mastheadType;
        newHub.mastheadMeta.item = item;
      }

      returnSection = (T) newHub;
    } else if (section instanceof GridSection) {
      GridSection oldGrid = (GridSection) section;
      GridSection newGrid = new GridSection();

      newGrid.title = Templates.fillTemplate(oldGrid.title, item);
      newGrid.query = Templates.resolveApplyable(oldGrid.query, item);
      newGrid.tileType = oldGrid.tileType;

      if (oldGrid.mastheadMeta != null) {
        newGrid.mastheadMeta = new MastheadMeta();
        newGrid.mastheadMeta.mastheadType = oldGrid.mastheadMeta.mastheadType;
        newGrid.mastheadMeta.item = item;
      }

      // Sort and filter options are filled per item as well, while tileType and filterSelf are
      // copied unchanged.
      newGrid.sortOptions = Templates.fillTemplates(oldGrid.sortOptions, item);
      newGrid.filterOptions = Templates.fillTemplates(oldGrid.filterOptions, item);
      newGrid.filterSelf = oldGrid.filterSelf;

      returnSection = (T) newGrid;
    } else if (section instanceof WatchSection) {
      WatchSection oldWatch = (WatchSection) section;
      WatchSection newWatch = new WatchSection();

      newWatch.title = Templates.fillTemplate(oldWatch.title, item);
      newWatch.query = Templates.resolveApplyable(oldWatch.query, item);
      newWatch.filterWatched = oldWatch.filterWatched;
      newWatch.includeAncestors = oldWatch.includeAncestors;
      returnSection = (T) newWatch;
    } else if (section instanceof CaptureSection) {
      CaptureSection oldCapture = (CaptureSection) section;
      CaptureSection newCapture = new CaptureSection();

      newCapture.item = item;

      newCapture.title = Templates.fillTemplate(oldCapture.title, item);
      newCapture.query = Templates.resolveApplyable(oldCapture.query, item);

      returnSection = (T) newCapture;
    }

    return returnSection;
  }

  /**
   * ItemHubLink and VideoLink templates are copied so that the shared template among the app's
   * item links keeps its unfilled sections; any other link type is returned as the same instance.
   */
  public Link applyItemToLink(Link link, Item item) {
    //Capture a list of item relevant sections:
    //  - Apply the item's properties to the sections
    if (link instanceof ItemHubLink) {
      ItemHubLink oldLink = (ItemHubLink) link;
      ItemHubLink newLink = new ItemHubLink();

      newLink.sections = new ArrayList<Section>();
      for (Section section : oldLink.sections) {
        ArrayUtil.addIfNotNull(newLink.sections, withItemTemplates(section, item));
      }
      newLink.item = item;
      newLink.metricsPath = Templates.fillTemplate(link.metricsPath, item);
      link = newLink;
    } else if (link instanceof VideoLink) {
      VideoLink oldLink = (VideoLink) link;
      VideoLink newLink = new VideoLink();
      newLink.video = item.asVideo();
      newLink.sections = new ArrayList<WatchSection>();
      newLink.metricsPath = Templates.fillTemplate(link.metricsPath, item);
      for (WatchSection section : oldLink.sections) {
        ArrayUtil.addIfNotNull(newLink.sections, withItemTemplates(section, item));
      }
      link = newLink;
    }
    //Apply the item's title to all links
    link.title = item.title;
    return link;
  }
}
