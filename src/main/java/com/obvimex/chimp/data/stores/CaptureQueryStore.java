/*
 * Serves seeds and replies, the two kinds of capture, from the capture service, and hides every
 * capture passed to hideCapture, which includes each one deleted here. Paged lists pair a
 * PaginatedFetchable helper that requests each page with functions that unwrap the page and filter
 * it through filterHidden. Single fetches, deletes and view counts go straight through the network
 * store's retry wrapper. The hidden ids live in an observable map: they are loaded from the
 * "hidden_captures" preference at construction, grow through hideCapture and are wiped on logout.
 * replyState holds reply lists, and its loader refreshes the newest replies from the profile feed;
 * fetchReplies merges fetched pages with that state.
 */
package com.obvimex.chimp.data.stores;

import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.CaptureService;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.community.ProfileStats;
import com.obvimex.chimp.data.api.model.query.CaptureReplyFeedQuery;
import com.obvimex.chimp.data.api.model.query.GenericCaptureQuery;
import com.obvimex.chimp.events.LogoutEvent;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.state.StoreState;
import com.obvimex.chimp.util.MapBehaviorSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CaptureQueryStore implements IEventBusSubscriber {

    /**
     * These fields are package-private so the helper classes in this package can issue requests
     * through them.
     */
    final CaptureService captureService;
    final NetworkStore networkStore;
    final UserStore userStore;
    final CaptureUploadStore captureUploadStore;
    /**
     * Only the keys are read when filtering, and every value put here is true.
     */
    private final MapBehaviorSubject<Long, Boolean> hiddenCaptureIds = new MapBehaviorSubject<>(new HashMap<>());
    private final SharedPreferences preferences;

    // Gives the helper classes in this package access to the private hidden-capture filter.
    static <T extends Capture> Observable<List<T>> filterHiddenFor(CaptureQueryStore store, List<T> captures) {
        return store.filterHidden(captures);
    }

    /**
     * Dagger builds the store through CaptureQueryStore$$InjectAdapter, which passes the arguments
     * in this order.
     */
    @Inject
    public CaptureQueryStore(
            NetworkStore networkStore,
            CaptureService captureService,
            UserStore userStore,
            CaptureUploadStore captureUploadStore,
            EventStore eventStore,
            SharedPreferences preferences
    ) {
        this.userStore = userStore;
        this.networkStore = networkStore;
        this.captureService = captureService;
        this.preferences = preferences;
        this.captureUploadStore = captureUploadStore;

        // Load any hidden capture IDs from the previous session from disk, and register to listen
        // for logout events, in case we need to clear them.
        final Set<String> hiddenIds = preferences.getStringSet("hidden_captures", null);
        // getStringSet returns the null default when the key was never written. Each stored string
        // is parsed with Long.valueOf, so "42" becomes id 42, and entries must be decimal numbers.
        if (hiddenIds != null) {
            for (String id : hiddenIds) {
                if (id == null) continue;
                this.hiddenCaptureIds.put(Long.valueOf(id), true);
            }
        }
        // Registering lets the event bus deliver LogoutEvent to onLogoutEvent.
        eventStore.register(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // When the user logs out, wipe the set of previously hidden captures.
        this.hiddenCaptureIds.clear();
        // commit writes the removal synchronously. Observers of the map see an empty hidden set,
        // but lists already trimmed in place by filterHidden keep their removals.
        this.preferences.edit().remove("hidden_captures").commit();
    }

    public ListFetchable<CaptureSeed> fetchSeeds(GenericCaptureQuery params) {
        // A null item leaves each seed's own item field as the response gave it.
        return this.fetchSeeds(params, null);
    }

    public ListFetchable<CaptureSeed> fetchSeeds(GenericCaptureQuery params, Item item) {
        // CaptureQueryStore$4 requests each page with profile-filled parameters,
        // CaptureQueryStore$3 pulls out the seeds and attaches the item, and CaptureQueryStore$2
        // drops hidden ones.
        return new CaptureQueryStore$4(this, params, null)
                .flatMapEach(new CaptureQueryStore$3(this, item))
                .flatMap(new CaptureQueryStore$2(this));
    }

    public Observable<CaptureSeed> getSeed(Long seedId) {
        return this.networkStore.retryOnNetwork(this.captureService.getSeed(seedId));
    }

    public Observable<CaptureReply> getReply(Long replyId) {
        return this.networkStore.retryOnNetwork(this.captureService.getReply(replyId));
    }

    public Observable<Capture> getCapture(String type, Long id) {
        // The raw cast lets the seed and reply observables share one conditional. Type "seed"
        // selects getSeed, and any other string selects getReply.
        return RxUtil.flatten((Observable) (
                ObjectUtil.equalsNullSafe(type, "seed") ?
                        this.getSeed(id) :
                        this.getReply(id)));
    }

    public Observable<ProfileStats> getProfileStats() {
        return this.networkStore.retryOnNetwork(this.captureService.getStats());
    }

    public ListFetchable<CaptureReply> fetchReplies(long seedId, String sort, long sinceId) {
        final CaptureReplyFeedQuery params = new CaptureReplyFeedQuery();
        params.seedId = seedId;
        params.sort = sort;
        // sinceId becomes firstReplyId, which requestReplyFeed uses to choose the endpoint.
        params.firstReplyId = sinceId;

        // CaptureQueryStore$7 requests pages, CaptureQueryStore$6 extracts their replies, and
        // CaptureQueryStore$5 merges them with replyState for this seed before hiding.
        return new CaptureQueryStore$7(this, params, null)
                .flatMapEach(new CaptureQueryStore$6(this))
                .flatMap(new CaptureQueryStore$5(this, seedId));
    }

    /**
     * Perform the actual request to get a list of replies using the given query params.
     */
    protected Observable<CaptureReplyFeedResponse> requestReplyFeed(CaptureReplyFeedQuery params) {
        // A positive firstReplyId picks getRepliesAfter, while zero or a negative value picks
        // getReplies; so fetchReplies(7, "-created_at", 0) calls getReplies for seed 7 without a
        // starting reply.
        return params.firstReplyId > 0 ?
                this.networkStore.retryOnNetwork(this.captureService.getRepliesAfter(
                    params.seedId,
                    params.sort,
                    params.limit,
                    params.cursor,
                    params.firstReplyId)) :
                this.networkStore.retryOnNetwork(this.captureService.getReplies(
                    params.seedId,
                    params.sort,
                    params.limit,
                    params.cursor));
    }

    public Observable<CaptureReplyFeedResponse> fetchReplyPage(CaptureReplyFeedQuery query) {
        // Issues a single page request identical to the one CaptureQueryStore$10 makes, without
        // hidden-capture filtering.
        return this.networkStore.retryOnNetwork(this.captureService.getProfileCaptures(
                query.sort, query.limit, query.cursor, "reply"
        ));
    }

    public ListFetchable<CaptureReply> paginateReplies(CaptureReplyFeedQuery params) {
        // CaptureQueryStore$10 requests reply-type profile pages, CaptureQueryStore$9 extracts the
        // replies, and CaptureQueryStore$8 filters out hidden ones.
        return new CaptureQueryStore$10(this, params, null)
                .flatMapEach(new CaptureQueryStore$9(this))
                .flatMap(new CaptureQueryStore$8(this));
    }

    public ListFetchable<CaptureSeed> paginateSeeds(CaptureReplyFeedQuery params) {
        // Seeds use the same shape: CaptureQueryStore$13 requests, CaptureQueryStore$12 extracts
        // and CaptureQueryStore$11 filters.
        return new CaptureQueryStore$13(this, params, null)
                .flatMapEach(new CaptureQueryStore$12(this))
                .flatMap(new CaptureQueryStore$11(this));
    }

    public Observable<CaptureSeed> deleteSeed(CaptureSeed seed) {
        // The seed is hidden at call time, before the update request is subscribed, and it stays
        // hidden whatever the request returns.
        this.hideCapture(seed);

        final Map<String, Object> changes = new HashMap<>();
        // Deletion is sent as a partial update that sets the deleted flag.
        changes.put("deleted", true);
        return this.networkStore.retryOnNetwork(this.captureService.updateSeed(seed.id, changes));
    }

    public Observable<Capture> deleteCapture(Capture capture) {
        // isSeed chooses the branch and the matching cast, and the raw cast merges the two result
        // types.
        return RxUtil.flatten((Observable) (
                capture.isSeed() ? this.deleteSeed((CaptureSeed) capture) : this.deleteReply((CaptureReply) capture)));
    }

    public Observable<CaptureReply> deleteReply(CaptureReply reply) {
        this.hideCapture(reply);

        final Map<String, Object> changes = new HashMap<>();
        changes.put("deleted", true);
        return this.networkStore.retryOnNetwork(this.captureService.updateReply(reply.id, changes));
    }

    public Observable<Boolean> fetchSeedStatus(CaptureSeed seed) {
        final Map<String, String> params = ObjectUtil.stringMapOf();

        // The view count is sent with an empty parameter map, and each response becomes true
        // through CaptureQueryStore$14.
        return this.networkStore
                .retryOnNetwork(this.captureService.countSeedView(seed.id, params))
                .map(new CaptureQueryStore$14(this));
    }

    public Observable<Boolean> fetchReplyStatus(CaptureReply reply) {
        final Map<String, String> params = ObjectUtil.stringMapOf();

        // The reply endpoint needs both the parent seed id and the reply id.
        return this.networkStore
                .retryOnNetwork(this.captureService.countReplyView(reply.seedId, reply.id, params))
                .map(new CaptureQueryStore$15(this));
    }

    public void hideCapture(Capture capture) {
        // The whole preference set is rewritten from the map on each call, so after it the stored
        // set matches the in-memory keys; ids {5, 9} are stored as {"5", "9"}.
        this.hiddenCaptureIds.put(capture.id, true);

        // A new set is built for each write instead of editing a set read back from the
        // preferences.
        final Set<String> hiddenIds = new HashSet<>();

        for (Long id : this.hiddenCaptureIds.getMap().keySet()) {
            hiddenIds.add(id.toString());
        }

        this.preferences.edit().putStringSet("hidden_captures", hiddenIds).commit();
    }

    private <T extends Capture> Observable<List<T>> filterHidden(List<T> captures) {
        // Each emission of the hidden map runs CaptureQueryStore$16 on the same captures list and
        // trims it in place, so callers must pass a list that supports remove.
        return this.hiddenCaptureIds.observe().map(new CaptureQueryStore$16(this, captures));
    }

    // ---- StoreState
    public final StoreState<List<CaptureReply>> replyState = new StoreState<>(Collections.emptyList(),
            new CaptureQueryStore$1(this));
}
