/*
 * Keeps a lazily fetched set of liked items in a BehaviorSubject. isLiked and likeCount map each
 * set it emits. like and unlike change the current set, re-emit it, record a metrics event and
 * send the change to the server. The first query creates the subject and starts the fetch, and a
 * failed fetch clears the subject so a later call fetches again.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.ItemsService;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.LikeRequest;
import com.obvimex.chimp.data.api.model.LikesResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

@Singleton
public class LikesStore {
  private final NetworkStore networkStore;
  private final ItemsService itemsService;
  private final MetricsStore metricsStore;
  /**
   * Null until the first query, and null again after a failed fetch; while it is null, like and
   * unlike skip the local update.
   */
  Subject<ItemSet, ItemSet> subject;

  private static final Action1<Throwable> IGNORE_ERROR = new Action1<Throwable>() {
    @Override
    public void call(Throwable throwable) {
    }
  };

  @Inject
  public LikesStore(NetworkStore networkStore, ItemsService itemsService, MetricsStore metricsStore) {
    this.networkStore = networkStore;
    this.itemsService = itemsService;
    this.metricsStore = metricsStore;
  }

  /**
   * Emits nothing until the likes fetch succeeds, then one value for each set emitted, and errors
   * if the fetch fails.
   */
  public Observable<Boolean> isLiked(final Item item) {
    return itemSetObservable()
      .map(new Func1<ItemSet, Boolean>() {
        @Override
        public Boolean call(ItemSet itemSet) {
          return itemSet.contains(item);
        }
      });
  }

  public Observable<Integer> likeCount(final Item item) {
    return itemSetObservable()
      .map(new Func1<ItemSet, Integer>() {
        @Override
        public Integer call(ItemSet itemSet) {
          return itemSet.likeCountOf(item);
        }
      });
  }

  public void like(final Item item) {
    if (subject != null) {
      // first() takes only the current set, so the handler runs once; if the fetch is still
      // pending, it runs when the set arrives.
      itemSetObservable()
        .first()
        .subscribe(new Action1<ItemSet>() {
          @Override
          public void call(ItemSet itemSet) {
            if (itemSet.add(item)) {
              // The same set instance is re-emitted, and only when add reports a change, so liking
              // an item twice emits once.
              subject.onNext(itemSet);
            }
          }
        }, IGNORE_ERROR);
    }
    metricsStore.trackItemEvent(MetricsEvents.itemLike, item);
    // The server request goes out even when no local set exists yet.
    networkStore.retryOnNetwork(itemsService.addLike(new LikeRequest(item.type, item.id))).subscribe(Actions.empty(), IGNORE_ERROR);
  }

  public void unlike(final Item item) {
    if (subject != null) {
      itemSetObservable()
        .first()
        .subscribe(new Action1<ItemSet>() {
          @Override
          public void call(ItemSet itemSet) {
            if (itemSet.remove(item)) {
              subject.onNext(itemSet);
            }
          }
        }, IGNORE_ERROR);
    }
    metricsStore.trackItemEvent(MetricsEvents.itemUnlike, item);
    networkStore.retryOnNetwork(itemsService.removeLike(new LikeRequest(item.type, item.id))).subscribe(Actions.empty(), IGNORE_ERROR);
  }

  /**
   * Creates the subject and starts the fetch on the first call, or the first call after a failed
   * fetch, so later callers share one
   * request and receive the last emitted set.
   */
  private Observable<ItemSet> itemSetObservable() {
    if (subject == null) {
      subject = BehaviorSubject.create();
      Observable<ItemSet> observable = subject.asObservable();
      fetchLikes();
      return observable;
    }
    return subject.asObservable();
  }

  private void fetchLikes() {
    networkStore.retryOnNetwork(itemsService.getLikes())
      .subscribe(new Action1<LikesResponse>() {
        @Override
        public void call(LikesResponse likesResponse) {
          subject.onNext(new ItemSet(likesResponse.likes));
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          // Cleared before onError so that a subscriber which calls back in from its error handler
          // gets a new subject and fetch, not the failed one.
          Subject<ItemSet, ItemSet> failed = subject;
          subject = null;
          failed.onError(throwable);
        }
      });
  }
}
