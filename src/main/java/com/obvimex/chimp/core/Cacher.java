package com.obvimex.chimp.core;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.util.Pair;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import com.obvimex.chimp.core.util.RxUtil;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Caches values for a duration. When the duration expires, the value is flushed or fetched again.
 * <p/>
 * Many requests for the same value during the duration will be served a single cached value.
 */
public class Cacher {
  private Map<Object, Object> values = new ArrayMap<>();
  private TreeMap<Long, Object> expirations = new TreeMap<>(new Comparator<Long>() {
    @Override
    public int compare(Long a, Long b) {
      return a < b ? -1 : a > b ? +1 : 0;
    }
  });

  /**
   * Drops every entry whose expiry is already past, earliest first. The lock is taken per entry,
   * so other threads can interleave between removals.
   */
  protected void evictExpired() {
    long now = SystemClock.elapsedRealtime();
    while (true) {
      synchronized (this) {

        if (!expirations.isEmpty()) {
          Map.Entry<Long, Object> earliest = expirations.entrySet().iterator().next();
          long time = earliest.getKey();
          Object key = earliest.getValue();

          // An entry expiring exactly now is kept until the next call.
          if (time < now) {
            // Expirations are keyed by time; a colliding expiry is moved a millisecond later, so
            // every key keeps its own entry.
            expirations.remove(time);
            values.remove(key);
            continue;
          }
        }
      }

      return;
    }
  }

  /**
   * Get a cached observable built from the factory whenever the source emits.
   */
  public <T> Observable<T> getCachedUntil(final Object key,
                                          final Observable<?> source,
                                          final Func0<Observable<T>> factory) {
    return getOrComputeUnexpiring(key, new Func0<Observable<T>>() {
      @Override
      public Observable<T> call() {
        return RxUtil.cacheLatest(source.switchMap(new Func1<Object, Observable<T>>() {
          @Override
          public Observable<T> call(Object o) {
            return factory.call();
          }
        }));
      }
    });
  }


  /**
   * Get a cached observable which resolves once, then again whenever this is called after the
   * duration has expired. Errors while updating are logged and skipped.
   * <p/>
   * This method uses a BehaviorSubject internally to count the updates.
   */
  public <T> Observable<T> getBehaviourPreferCache(final Object key,
                                                   long duration,
                                                   TimeUnit unit,
                                                   final Func0<Observable<T>> factory) {
    final BehaviorSubject<Integer> subject =
        getOrComputeUnexpiring(Pair.create("updates", key), new Func0<BehaviorSubject<Integer>>() {
          @Override
          public BehaviorSubject<Integer> call() {
            // Starts at -1 so that the first version computed below becomes 0.
            return BehaviorSubject.create(-1);
          }
        });

    // This entry exists only to bump the version once per duration: while it is cached nothing
    // happens, and after eviction the next call emits version + 1.
    getOrCompute(Pair.create(key, duration), duration, unit, new Func0<Integer>() {
      @Override
      public Integer call() {
        int version = subject.getValue() + 1;
        subject.onNext(version);
        return version;
      }
    });

    return getOrComputeUnexpiring(key, new Func0<Observable<T>>() {
      @Override
      public Observable<T> call() {
        return RxUtil.cacheLatest(subject.switchMap(new Func1<Integer, Observable<T>>() {
          @Override
          public Observable<T> call(Integer ver) {
            // Version 0 is the first load, so its errors reach subscribers; later refreshes log
            // errors and complete empty, leaving the cached value in place.
            if (ver == 0) {
              return factory.call();
            }
            return factory.call()
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                  @Override
                  public Observable<? extends T> call(Throwable throwable) {
                    Timber.e(throwable,
                        "getBehaviourPreferCache error updating key %s",
                        key);
                    return Observable.empty();
                  }
                });
          }
        }));
      }
    });
  }


  /**
   * Cache an observable for a duration.
   */
  public <T> Observable<T> getObservableExpiring(Object key,
                                                 long duration,
                                                 TimeUnit unit,
                                                 final Func0<Observable<T>> factory) {
    return getOrCompute(key, duration, unit, new Func0<Observable<T>>() {
      @Override
      public Observable<T> call() {
        return RxUtil.cacheLatest(factory.call());
      }
    });
  }

  /**
   * Caches an observable created by the factory, without expiry.
   */
  public <T> Observable<T> getCachedObservable(final Object key,
                                               final Func0<Observable<T>> factory) {
    return getOrComputeUnexpiring(key, new Func0<Observable<T>>() {
      @Override
      public Observable<T> call() {
        return factory.call().share();
      }
    });
  }

  public <T> T getOrCompute(Object key, long duration, TimeUnit unit, Func0<T> factory) {
    evictExpired();

    synchronized (this) {
      // A factory that returns null is never cached and runs again on every call.
      T result = (T) values.get(key);
      if (result == null) {
        result = factory.call();
        values.put(key, result);

        // A zero or negative duration, or a null unit, stores the value with no expiry; it stays
        // until clear().
        if (duration > 0 && unit != null) {
          // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes; for
          // example 5 minutes gives now + 300000 ms.
          long expiry = SystemClock.elapsedRealtime() + unit.toMillis(duration);
          while (expirations.containsKey(expiry)) {
            expiry++;
          }
          expirations.put(expiry, key);
        }
      }

      return result;
    }
  }

  public <T> Observable<T> getObservableUnexpiring(Object key, Func0<Observable<T>> run) {
    return getObservableExpiring(key, 0, null, run);
  }

  public <T> T getOrComputeUnexpiring(Object key, Func0<T> run) {
    return getOrCompute(key, 0, null, run);
  }

  public void clear() {
    synchronized (this) {
      expirations.clear();
      values.clear();
    }
  }
}
