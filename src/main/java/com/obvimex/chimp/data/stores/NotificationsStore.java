/*
 * Holds the user's push-notification settings as a PushNotificationsState on top of UpdateStore:
 * fetchState loads it from AccountService, applyUpdate works out the local result of each
 * PushNotificationUpdate, and sendUpdate posts the update to the server and records metrics.
 * Public methods such as toggleGlobal, enableDefaults and setItemStatus read the current state and
 * choose which updates to submit. The observe methods turn the state into UI streams: the enabled
 * flag, per-item statuses, spinner binders and an announcement slide. It also reacts to follow and
 * refresh actions from the event bus and shares the notificationsPrompted preference that
 * suppresses the announcement.
 */
package com.obvimex.chimp.data.stores;

import android.content.Context;
import android.util.Pair;

import com.squareup.otto.Subscribe;
import com.obvimex.android.R;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.util.Tuple2;
import com.obvimex.chimp.data.api.AccountService;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.PushNotificationStatus;
import com.obvimex.chimp.data.api.model.PushNotificationUpdate;
import com.obvimex.chimp.data.api.model.PushNotificationUpdateAllItems;
import com.obvimex.chimp.data.api.model.PushNotificationUpdateEnabled;
import com.obvimex.chimp.data.api.model.PushNotificationUpdateItem;
import com.obvimex.chimp.data.api.model.PushNotificationsState;
import com.obvimex.chimp.data.api.model.actions.RefreshNotificationsAction;
import com.obvimex.chimp.data.api.model.actions.SetFollowedAction;
import com.obvimex.chimp.data.api.model.lion.AnnouncementSlide;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.prefs.BooleanPreference;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.IconMenuLink;
import com.obvimex.chimp.ui.components.NotificationSpinner;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.util.Templates;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func3;

@Singleton
public class NotificationsStore extends UpdateStore<PushNotificationsState, PushNotificationUpdate> implements IEventBusSubscriber {

    private final AccountService accountService;
    private final FollowStore followStore;
    private final LionStore lionStore;
    private final UserStore userStore;
    private final Cacher cacher;

    final AppStore appStore;
    final MetricsStore metricsStore;
    /**
     * Persisted flag that is set once the user has been prompted; while it is true,
     * observeAnnouncement emits only null.
     */
    final BooleanPreference notificationsPrompted;

    @Inject
    public NotificationsStore(AppStore appStore, FollowStore followStore, NetworkStore networkStore, LionStore lionStore,
                              AccountService accountService, @Named("notificationsPrompted") BooleanPreference notificationsPrompted, UserStore userStore, EventStore eventStore, MetricsStore metricsStore) {

        super(networkStore, eventStore, 15, TimeUnit.MINUTES);

        this.appStore = appStore;
        this.lionStore = lionStore;
        this.followStore = followStore;
        this.accountService = accountService;
        this.notificationsPrompted = notificationsPrompted;
        this.userStore = userStore;
        this.metricsStore = metricsStore;
        this.cacher = new Cacher();

        // Registering in the constructor lets the @Subscribe methods below receive follow and
        // refresh actions as soon as the store exists.
        eventStore.register(this);
    }

    @Subscribe
    public void onSetFollowed(final SetFollowedAction action) {

        // Unfollows, items that are not notifiable and a disabled state all leave the state
        // untouched; for example, following notifiable item 42 while enabled sets item 42 to
        // suggested through setState rather than through update.
        if (hasState()) {

            PushNotificationsState state = currentState();
            if (state.enabled && action.followed && action.item.isNotifiable()) {
                setState(state.updateState(action.item.id, PushNotificationStatus.suggested));
            }
        }
    }

    @Subscribe
    public void onRefreshNotifications(final RefreshNotificationsAction action) {
        // Any RefreshNotificationsAction triggers a refresh, whatever its fields hold.
        refresh(true);
    }

    /**
     * Marks that the user has been asked about notifications, so the announcement is no longer shown.
     */
    public void markPrompted() {
        notificationsPrompted.set(true);
    }

    /**
     * Emits the notifications announcement, or null once the user was prompted or notifications were already set up.
     */
    public Observable<AnnouncementSlide> observeAnnouncement() {

        // The preference is read once, when this method is called, so setting it later does not
        // change a stream that was already returned. When it is unset, nothing is emitted until
        // the username, the first state and the first followed item have all emitted.
        return notificationsPrompted.get() ?
                Observable.just((AnnouncementSlide) null) :

                Observable.combineLatest(
                        userStore.getUsername(),
                        observeState().take(1),
                        followStore.observeFirstItem(), new Func3<String, PushNotificationsState, Item, AnnouncementSlide>() {

                            @Override
                            public AnnouncementSlide call(String u, PushNotificationsState s, Item item) {

                                // Only a state that is still the default and not enabled produces
                                // a slide; any other state emits null, the same as the prompted
                                // case.
                                if (!s.isDefaultAndNotEnabled()) {
                                    return null;
                                }

                                Context context = appStore.app;
                                String title = context.getString(R.string.prompt_notifications_title);
                                String message = context.getString(R.string.prompt_notifications_message);
                                // When there is a first followed item, the follow-specific
                                // template is filled from that item; otherwise the generic message
                                // is used.
                                String text = item != null
                                        ? Templates.fillTemplate(context.getString(R.string.prompt_notifications_message_with_follow), item)
                                        : message;

                                return new AnnouncementSlide(
                                        "pushNotificationAnnouncement",
                                        title,
                                        text,
                                        "https://images0.cdn.example/?a=/hashed/announcement_popover_image_nexus6_3_9d6a84faf6e3e96ed5e129d795bb0390.png&bucket=static");
                            }
                        });
    }

    public void toggleGlobal(String source) {

        // Does nothing until a state is loaded. From the default, not-enabled state the toggle
        // enables every notifiable followed item through the AllItems path in applyUpdate;
        // otherwise it flips the flag, for example enabled true sends
        // PushNotificationUpdateEnabled(false).
        if (hasState()) {
            PushNotificationsState state = currentState();
            if (state.isDefaultAndNotEnabled()) {
                update(new PushNotificationUpdateAllItems(source));
            } else {
                update(new PushNotificationUpdateEnabled(!state.enabled, source));
            }
        }
    }

    public void enableDefaults(String source) {
        // Unlike toggleGlobal this never disables anything: it acts only on the default,
        // not-enabled state and otherwise does nothing.
        if (hasState() && ((PushNotificationsState) currentState()).isDefaultAndNotEnabled()) {
            update(new PushNotificationUpdateAllItems(source));
        }
    }

    public void setItemStatus(long itemId, PushNotificationStatus newStatus, String source) {
        // Does nothing before a state is loaded.
        if (hasState()) {
            PushNotificationsState s = currentState();
            // While enabled, a single item update is sent only when the status actually changes,
            // so repeating the current status sends nothing.
            if (s.enabled) {
                if (s.getState(itemId) != newStatus)
                    update(new PushNotificationUpdateItem(itemId, newStatus, source));
            } else if (newStatus != PushNotificationStatus.never) {
                // Reached only when notifications are disabled and newStatus is not never; a
                // request for never while disabled sends nothing. From the default state,
                // suggested sends only AllItems, while always sends AllItems followed by the item
                // update.
                if (s.isDefaultAndNotEnabled()) {
                    if (newStatus == PushNotificationStatus.suggested) update(new PushNotificationUpdateAllItems(source));
                    else
                        update(new PushNotificationUpdateAllItems(source), new PushNotificationUpdateItem(itemId, newStatus, source));
                } else if (newStatus != s.getState(itemId)) {
                    // Both updates go in one update call, enabling first and then setting the
                    // item, so the item's new status arrives together with notifications being
                    // switched on.
                    update(new PushNotificationUpdateEnabled(true, source), new PushNotificationUpdateItem(itemId, newStatus, source));
                } else {
                    // The item already has newStatus, so only enabling is needed; for example,
                    // disabled with item 7 at always and always requested sends just
                    // PushNotificationUpdateEnabled(true).
                    update(new PushNotificationUpdateEnabled(true, source));
                }
            }
        }
    }

    public Observable<Boolean> observeEnabled() {

        // The factory is stored under the key "enabled"; inside it a null state counts as not
        // enabled instead of causing an error.
        return cacher.getObservableUnexpiring("enabled", new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {

                return observeState().map(new Func1<PushNotificationsState, Boolean>() {
                    @Override
                    public Boolean call(PushNotificationsState state) {
                        return state != null && state.enabled;
                    }
                });
            }
        });
    }

    public Observable<PushNotificationStatus> observeStatuses(Observable<Item> itemObs) {

        // This overload keeps each item's stored status even while notifications are globally off.
        return observeStatuses(itemObs, false);
    }

    public Observable<PushNotificationStatus> observeStatuses(Observable<Item> itemObs, final boolean noneWhenDisabled) {

        // switchMap drops the previous item's status stream whenever a new item arrives, so only
        // the latest item's status is emitted.
        return itemObs.switchMap(new Func1<Item, Observable<? extends PushNotificationStatus>>() {
            @Override
            public Observable<? extends PushNotificationStatus> call(Item item) {
                return statusFor(item, noneWhenDisabled);
            }
        });
    }

    public Observable<PushNotificationStatus> statusFor(final Item item, final boolean noneWhenDisabled) {
        // A null item reports never without reading the state at all.
        return item == null ?
                Observable.just(PushNotificationStatus.never) :
                observeState().map(new Func1<PushNotificationsState, PushNotificationStatus>() {
                    @Override
                    public PushNotificationStatus call(PushNotificationsState s) {

                        // The disabled check runs first, then always, then suggested; for example,
                        // when disabled with the id in both sets this yields always if
                        // noneWhenDisabled is false and never if it is true.
                        return !s.enabled && noneWhenDisabled ? PushNotificationStatus.never : s.always.contains(item.id) ? PushNotificationStatus.always :
                                s.suggested.contains(item.id) ? PushNotificationStatus.suggested :
                                        PushNotificationStatus.never;
                    }
                });
    }

    public Observable<List<ComponentBinder>> observeSpinners() {

        // combineLatest waits until the app, the state and the followed items have each emitted
        // once, then rebuilds the whole binder list whenever any of them emits again.
        return Observable.combineLatest(
                lionStore.getApp(),
                observeState(),
                followStore.observeItems(),
                new Func3<LionApp, PushNotificationsState, List<Item>, List<ComponentBinder>>() {

                    @Override
                    public List<ComponentBinder> call(LionApp app, PushNotificationsState s, List<Item> followedChannels) {

                        List<ComponentBinder> binders = new ArrayList<ComponentBinder>(followedChannels.size());

                        for (int i = 0; i < followedChannels.size(); i++) {

                            Item item = followedChannels.get(i);

                            // Items that are not notifiable are skipped, so the list can be
                            // shorter than followedChannels; each binder carries its item together
                            // with the global enabled flag.
                            if (item.isNotifiable())
                                binders.add(ComponentBinder.of(NotificationSpinner.class, Tuple2.of(item, s.enabled), spinnerAction));
                        }

                        return binders;
                    }
                });

    }

    /**
     * Shared binder callback that copies the item and enabled flag from the tuple into the
     * spinner's fields; it keeps no store state, so one static instance serves every binder.
     */
    static final Action2<NotificationSpinner, Tuple2<Item, Boolean>> spinnerAction = new Action2<NotificationSpinner, Tuple2<Item, Boolean>>() {

        @Override
        public void call(NotificationSpinner view, Tuple2<Item, Boolean> tuple) {

            view.item.set(tuple.first);
            view.enabled.set(tuple.second);
        }
    };

    private static final Action2<IconMenuLink, Pair<Link, PushNotificationStatus>> linkStatusAction = new Action2<IconMenuLink, Pair<Link, PushNotificationStatus>>() {

        @Override
        public void call(IconMenuLink view, Pair<Link, PushNotificationStatus> pair) {

            view.link.set(pair.first);
        }
    };

    @Override
    protected Observable<PushNotificationsState> fetchState() {

        return accountService.getPushNotifications();
    }

    @Override
    protected Observable<PushNotificationsState> applyUpdate(final PushNotificationsState s, PushNotificationUpdate update) {

        // AllItems asks FollowStore for the ids of followed notifiable items and applies
        // enableStandard to them, so its result waits on that stream; Enabled and Item each change
        // one part of the state, and any other update type returns the state unchanged.
        return update instanceof PushNotificationUpdateAllItems ?

                followStore.observeFollowIdsWhere(new Func1<Item, Boolean>() {
                    @Override
                    public Boolean call(Item item) {
                        return item.isNotifiable();
                    }
                }).map(new Func1<Set<Long>, PushNotificationsState>() {
                    @Override
                    public PushNotificationsState call(Set<Long> ids) {

                        return s.enableStandard(ids);
                    }
                }) :

                update instanceof PushNotificationUpdateEnabled ?

                        Observable.just(s.updateEnabled(((PushNotificationUpdateEnabled) update).enabled)) :

                        update instanceof PushNotificationUpdateItem ?

                                Observable.just(s.updateState(((PushNotificationUpdateItem) update).itemId, ((PushNotificationUpdateItem) update).state)) :

                                Observable.just(s);
    }

    @Override
    protected Observable<PushNotificationsState> sendUpdate(final PushNotificationsState s, final PushNotificationUpdate update) {

        // Every known update type is posted through updatePushNotifications, with its side effects
        // run for each state the server returns. Any other type yields an empty observable, so
        // nothing is posted.
        return update instanceof PushNotificationUpdateAllItems ?

                accountService.updatePushNotifications(update).doOnNext(new Action1<PushNotificationsState>() {
                    @Override
                    public void call(PushNotificationsState result) {

                        // Setting the flag only after a server reply means a failed request emits
                        // no value, which leaves the announcement eligible.
                        notificationsPrompted.set(true);

                        metricsStore.trackPushNotificationGlobalSwitch(true, true, update.source);
                    }
                }) :

                update instanceof PushNotificationUpdateEnabled ?

                        accountService.updatePushNotifications(update).doOnNext(new Action1<PushNotificationsState>() {
                            @Override
                            public void call(PushNotificationsState result) {

                                // Records the requested flag together with false, which separates
                                // this switch from the AllItems path above.
                                metricsStore.trackPushNotificationGlobalSwitch(((PushNotificationUpdateEnabled) update).enabled, false, update.source);
                            }
                        }) :

                        update instanceof PushNotificationUpdateItem ?

                                accountService.updatePushNotifications(update).doOnNext(new Action1<PushNotificationsState>() {
                                    @Override
                                    public void call(PushNotificationsState result) {

                                        PushNotificationUpdateItem u = ((PushNotificationUpdateItem) update);

                                        // Records the item id and the status name for the channel
                                        // that changed.
                                        metricsStore.trackChannelNotificationSetting(u.itemId, u.state.name(), update.source);
                                    }
                                }) :

                                Observable.empty();
    }
}
