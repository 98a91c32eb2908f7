/*
 * Keeps the account's followed items as a FollowState, using the fetch, apply and send steps of
 * UpdateStore. A load pages through the "/account/follows" query until no page remains and then
 * emits one state. toggleFollow posts a SetFollowedAction on the event bus, and the store's
 * subscriber passes it to update. applyUpdate builds the new local state and sendUpdate calls the
 * add or delete endpoint and records a metric; how the two are combined is left to UpdateStore. A
 * logout resets the state, and the observe methods derive follow flags, counts, id sets and item
 * lists from observeState.
 */
package com.obvimex.chimp.data.stores;

import com.squareup.otto.Subscribe;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.data.api.AccountService;
import com.obvimex.chimp.data.api.model.AddFollowRequest;
import com.obvimex.chimp.data.api.model.DeleteFollowRequest;
import com.obvimex.chimp.data.api.model.FollowState;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.UserCondition;
import com.obvimex.chimp.data.api.model.actions.SetFollowedAction;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.events.LogoutEvent;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.IEventBusSubscriber;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func1;

@Singleton
public class FollowStore extends UpdateStore<FollowState, SetFollowedAction> implements IEventBusSubscriber {
  private final UserStore userStore;
  private final AccountService accountService;
  final MetricsStore metricsStore;
  final QueryStore queryStore;
  /**
   * Holds the one follows fetchable shared by readers and by fetchState.
   */
  private final Cacher cacher;

  @Inject
  public FollowStore(final NetworkStore networkStore, final EventStore eventStore, final UserStore userStore,
                     final AccountService accountService, final MetricsStore metricsStore, final QueryStore queryStore) {
    // State older than 15 minutes is reloaded through fetchState.
    super(networkStore, eventStore, 15, TimeUnit.MINUTES);
    this.userStore = userStore;
    this.accountService = accountService;
    this.metricsStore = metricsStore;
    this.queryStore = queryStore;
    this.cacher = new Cacher();
    // Registering inside the constructor means the singleton receives SetFollowedAction and
    // LogoutEvent from the moment it is built.
    eventStore.register(this);
  }

  @Subscribe
  public void onSetFollowed(SetFollowedAction event) {
    update(event);
  }

  @Subscribe
  public void onLogout(LogoutEvent event) {
    // Replaces the whole state with a new FollowState, so follows loaded for the account that
    // logged out are not kept.
    setState(new FollowState());
  }

  @Override
  protected boolean shouldRefresh() {
    // Also refreshes state that is not yet stale when that state carries the needsRefresh flag.
    return super.shouldRefresh() || (hasState() && currentState().needsRefresh);
  }

  public void toggleFollow(Item item) {
    // With no loaded state there is nothing to invert, so the toggle is dropped; a null item is
    // ignored in the same way.
    if (hasState() && item != null) {
      // Posts the opposite of the current flag: an item that is followed produces followed=false,
      // which comes back through onSetFollowed.
      boolean followState = !currentState().isFollowed(item);
      eventStore.post(new SetFollowedAction(item, followState));
    }
  }

  public Observable<Boolean> mapFollowed(Observable<Item> items) {
    // switchMap unsubscribes from the previous item's stream whenever a new item arrives, so only
    // the latest item's status is emitted.
    return items.switchMap(new Func1<Item, Observable<Boolean>>() {
      @Override
      public Observable<Boolean> call(Item item) {
        return observeFollowed(item);
      }
    });
  }

  public Observable<Boolean> observeFollowed(final Item item) {
    if (item == null) {
      // A null item emits false once and completes without subscribing to state.
      return Observable.just(false);
    } else {
      return observeState().map(new Func1<FollowState, Boolean>() {
        @Override
        public Boolean call(FollowState followState) {
          return followState.isFollowed(item);
        }
      });
    }
  }

  public Observable<Integer> observeCount() {
    return observeState().map(new Func1<FollowState, Integer>() {
      @Override
      public Integer call(FollowState followState) {
        return followState.follows.size();
      }
    });
  }

  public Observable<Set<Long>> observeFollowIds() {
    return observeFollowIdsWhere(null);
  }

  public Observable<Set<Long>> observeFollowIdsWhere(final Func1<Item, Boolean> filter) {
    return observeState().map(new Func1<FollowState, Set<Long>>() {
      @Override
      public Set<Long> call(FollowState followState) {
        Set<Long> ids = new HashSet<Long>(followState.follows.size());
        for (Item item : followState.follows.values()) {
          // A null filter keeps every followed item; ids are taken from Item.id, so repeats
          // collapse in the set.
          if (filter == null || filter.call(item)) {
            ids.add(item.id);
          }
        }
        return ids;
      }
    });
  }

  public Observable<List<Item>> observeItems() {
    return observeState().map(new Func1<FollowState, List<Item>>() {
      @Override
      public List<Item> call(FollowState followState) {
        return followState.getItemsByTitle();
      }
    });
  }

  public Observable<Item> observeFirstItem() {
    // take(1) emits the first item of the first fetch result, or null when the result, its value
    // or its list is empty, and then completes.
    return followsFetchable().fetchResults().map(new Func1<FetchableResult<List<Item>>, Item>() {
      @Override
      public Item call(FetchableResult<List<Item>> response) {
        if (response != null && response.value != null && response.value.size() > 0) {
          return response.value.get(0);
        } else {
          return null;
        }
      }
    }).take(1);
  }

  public ListFetchable<Item> followsFetchable() {
    // Cached under a fixed key with no expiry, so every caller and every fetchState run shares one
    // fetchable and its paging position.
    return cacher.getOrComputeUnexpiring("follows", new Func0<ListFetchable<Item>>() {
      @Override
      public ListFetchable<Item> call() {
        // Asks for expanded items, 50 per page.
        GenericQuery query = new GenericQuery();
        query.path = "/account/follows";
        query.params.put("expand", "true");
        query.params.put("limit", "50");
        return queryStore.queryItems(query, false, UserCondition.WAIT_FOR_USER).flatMap(new Func1<List<Item>, Observable<List<Item>>>() {
          @Override
          public Observable<List<Item>> call(final List<Item> items) {
            // The leading null makes the first emission the fetched page. After that, each new
            // state replaces the list with state.getItems() unless the state is flagged
            // needsRefresh, so local follow changes show up without refetching.
            return Observable.just((FollowState) null).concatWith(observeState()).map(new Func1<FollowState, List<Item>>() {
              @Override
              public List<Item> call(FollowState state) {
                if (state == null || state.needsRefresh) {
                  return items;
                } else {
                  return state.getItems();
                }
              }
            });
          }
        });
      }
    });
  }

  @Override
  protected Observable<FollowState> fetchState() {
    // defer looks up the fetchable and decides whether to start it at each subscription, not when
    // fetchState is called.
    return Observable.defer(new Func0<Observable<FollowState>>() {
      @Override
      public Observable<FollowState> call() {
        ListFetchable<Item> fetchable = followsFetchable();
        // start is called only when a state already exists, that is, on a refresh rather than on
        // the first load.
        if (hasState()) fetchable.start();
        return fetchable.fetchResults().switchMap(new Func1<FetchableResult<List<Item>>, Observable<FollowState>>() {
          @Override
          public Observable<FollowState> call(FetchableResult<List<Item>> response) {
            if (response == null || response.fetchable == null) {
              return Observable.empty();
            } else if (!response.fetchable.hasMore()) {
              return Observable.just(new FollowState(response.value));
            } else {
              response.fetchable.fetchMore();
              return Observable.empty();
            }
          }
        });
      }
    });
  }

  @Override
  protected Observable<FollowState> applyUpdate(final FollowState state, final SetFollowedAction action) {
    // Builds the local result directly from the action, with no network call.
    return Observable.just(state.setFollowed(action.item, action.followed));
  }

  @Override
  protected Observable<FollowState> sendUpdate(final FollowState state, final SetFollowedAction action) {
    // add a follow
    if (action.followed && !state.isFollowed(action.item)) {
      // Follows only when asked to follow an item that is not followed yet. The Void reply is
      // mapped to the new state, and the metric is tracked in doOnCompleted, so it is recorded
      // only when the request completes without error.
      return accountService.addFollow(new AddFollowRequest(action.item))
          .map(new Func1<Void, FollowState>() {
            @Override
            public FollowState call(Void response) {
              return state.setFollowed(action.item, action.followed);
            }
          })
          .doOnCompleted(new Action0() {
            @Override
            public void call() {
              metricsStore.trackItemEvent(MetricsEvents.itemFollow, action.item);
            }
          });
    }
    // remove a follow
    else if (!action.followed && state.isFollowed(action.item)) {
      // Unfollows only an item the state currently has as followed, with the same reply mapping
      // and completion-only metric as the add branch.
      return accountService.deleteFollow(new DeleteFollowRequest(action.item))
          .map(new Func1<Void, FollowState>() {
            @Override
            public FollowState call(Void response) {
              return state.setFollowed(action.item, action.followed);
            }
          })
          .doOnCompleted(new Action0() {
            @Override
            public void call() {
              metricsStore.trackItemEvent(MetricsEvents.itemUnfollow, action.item);
            }
          });
    }
    // no change
    else {
      // The state already matches the requested flag, so no request is sent and no state is
      // emitted.
      return Observable.empty();
    }
  }
}
