/*
 * Builds the side menu as lists of component bindings. staticLinks combines the current link, the
 * app configuration and the user profile into a search entry, optional thread-creation and upsell
 * entries, and then the app's menu entries. followLinks turns each followed item into an icon
 * entry and caches the built Link per item id. currentLink is shared by both streams:
 * setCurrentLink pushes a value and both lists re-emit, activating the entries whose title
 * matches. Both streams are obtained through getCacher under fixed keys.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.util.Pair;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.IconMenuLink;
import com.obvimex.chimp.ui.components.SimpleMenuLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.ThreadCreationLink;
import com.obvimex.chimp.ui.model.links.UpsellLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;

@Singleton
public class SideMenuVM extends BaseVM {
    final LionStore lionStore;
    final FollowStore followStore;
    private final LinkStore linkStore;
    final UserStore userStore;
    private final CaptureUploadStore captureUploadStore;
    final VesselEnvironment environment;
    // Links built for followed items, keyed by the item's unique id.
    private final Map<Long, Link> linkCache = new HashMap<>();

    final BehaviorSubject<Link> currentLink;

    @Inject
    public SideMenuVM(LionStore lionStore,
                      FollowStore followStore,
                      LinkStore linkStore,
                      UserStore userStore,
                      CaptureUploadStore captureUploadStore,
                      VesselEnvironment environment) {
        this.lionStore = lionStore;
        this.followStore = followStore;
        this.linkStore = linkStore;
        this.userStore = userStore;
        this.environment = environment;
        this.captureUploadStore = captureUploadStore;

        // Seeding with null lets combineLatest emit before any setCurrentLink call; hasSameTitle
        // then returns false, so nothing is activated.
        this.currentLink = BehaviorSubject.create((Link) null);
    }

    /**
     * pair.first is the link to show and pair.second is whether its view is drawn as activated.
     */
    static final Action2<SimpleMenuLink, Pair<Link, Boolean>> simpleMenuActivator = new Action2<SimpleMenuLink, Pair<Link, Boolean>>() {
        @Override
        public void call(SimpleMenuLink simpleMenuLink, Pair<Link, Boolean> pair) {
            simpleMenuLink.link.setValue(pair.first);
            simpleMenuLink.getView().setActivated(pair.second);
        }
    };

    static final Action2<IconMenuLink, Pair<Link, Boolean>> iconMenuActivator = new Action2<IconMenuLink, Pair<Link, Boolean>>() {
        @Override
        public void call(IconMenuLink iconMenuLink, Pair<Link, Boolean> pair) {
            iconMenuLink.link.setValue(pair.first);
            iconMenuLink.getView().setActivated(pair.second);
        }
    };

    /**
     * Used for the thread-creation and upsell entries, which are always drawn as not activated.
     */
    static final Action2<SimpleMenuLink, Link> simpleMenuLinkBinder = new Action2<SimpleMenuLink, Link>() {
        @Override
        public void call(SimpleMenuLink simpleMenuLink, Link link) {
            simpleMenuLink.link.setValue(link);
            simpleMenuLink.getView().setActivated(false);
        }
    };

    /**
     * Entries are matched to the current link by title, not by identity; a null link on either
     * side never counts as a match.
     */
    private boolean hasSameTitle(Link left, Link right) {
        if (left == null || right == null) {
            return false;
        }

        return ObjectUtil.equalsNullSafe(left.getTitle(), right.getTitle());
    }

    /**
     * Both staticLinks and followLinks subscribe to currentLink, so one call here rebuilds both
     * lists with new activation flags.
     */
    public void setCurrentLink(Link link) {
        currentLink.onNext(link);
    }

    public Observable<List<ComponentBinder>> staticLinks() {
        return getCacher().getCachedObservable("staticLinks", new Func0<Observable<List<ComponentBinder>>>() {
            @Override
            public Observable<List<ComponentBinder>> call() {
                // combineLatest waits until the app and the profile have each emitted, then
                // recomputes whenever any of the three sources changes.
                return Observable.combineLatest(currentLink, lionStore.fetchApp(), userStore.getProfile(), new Func3<Link, LionApp, UserProfile, List<ComponentBinder>>() {
                    @Override
                    public List<ComponentBinder> call(Link currentLink, LionApp app, UserProfile profile) {
                        List<ComponentBinder> bindings = Collections.emptyList();
                        // A missing app or menu gives an empty list, so the UI shows no static
                        // entries at all, not even search.
                        if (app == null || app.menu == null) {
                            return bindings;
                        }

                        // The capacity covers the menu plus search; with 3 menu entries it starts
                        // at 4 and grows if the thread and upsell entries push the total to 6.
                        bindings = new ArrayList<>(app.menu.size() + 1);
                        bindings.add(ComponentBinder.of(IconMenuLink.class, Pair.create(app.search, hasSameTitle(app.search, currentLink)), iconMenuActivator));
                        if (profile != null && profile.canCreateThread(app)) {
                            // First administered space, otherwise the environment's default one
                            long spaceId = profile.adminOf != null && profile.adminOf.size() > 0 ? profile.adminOf.get(0) : environment.getDefaultSpaceId();
                            bindings.add(ComponentBinder.of(SimpleMenuLink.class, ThreadCreationLink.create(spaceId), simpleMenuLinkBinder));
                        }

                        if (profile != null && !profile.isPaidCustomer()) {
                            bindings.add(ComponentBinder.of(SimpleMenuLink.class, UpsellLink.create("menu"), simpleMenuLinkBinder));
                        }

                        // Menu entries follow the optional entries, in the app's own order.
                        for (Link link : app.menu) {
                            bindings.add(ComponentBinder.of(SimpleMenuLink.class, Pair.create(link, hasSameTitle(link, currentLink)), simpleMenuActivator));
                        }

                        return bindings;
                    }
                });
            }
        });
    }

    /**
     * Returns null for a null item. Otherwise it builds the link through linkStore once per unique
     * id and reuses it afterwards, even if the stored value is null or a different app is passed
     * later.
     */
    public Link linkForItem(LionApp app, Item item) {
        Link mLink = null;
        if (item == null) {
            return mLink;
        }

        if (!linkCache.containsKey(item.getUniqueId())) {
            linkCache.put(item.getUniqueId(), linkStore.findItemLink(app, item));
        }

        return linkCache.get(item.getUniqueId());
    }

    public ListFetchable<ComponentBinder> followLinks() {
        return getCacher().getOrComputeUnexpiring("followLinks", new Func0<ListFetchable<ComponentBinder>>() {
            @Override
            public ListFetchable<ComponentBinder> call() {
                // Each emitted list of follows is combined with the app and the current link, so a
                // change to any of them rebuilds the binding list.
                return followStore.followsFetchable().flatMap(new Func1<List<Item>, Observable<List<ComponentBinder>>>() {
                    @Override
                    public Observable<List<ComponentBinder>> call(final List<Item> items) {
                        return Observable.combineLatest(lionStore.getApp(), currentLink, new Func2<LionApp, Link, List<ComponentBinder>>() {
                            @Override
                            public List<ComponentBinder> call(LionApp app, Link currentLink) {
                                List<ComponentBinder> bindings = Collections.emptyList();
                                // A null follows list produces an empty list rather than an error.
                                if (items == null) {
                                    return bindings;
                                }

                                bindings = new ArrayList<>(items.size());
                                for (Item item : items) {
                                    // The second linkForItem call hits the cache, so the displayed
                                    // link and the link being compared are the same object.
                                    bindings.add(ComponentBinder.of(IconMenuLink.class, Pair.create(linkForItem(app, item), hasSameTitle(linkForItem(app, item), currentLink)), iconMenuActivator));
                                }

                                return bindings;
                            }
                        });
                    }
                });
            }
        });
    }
}
