package com.obvimex.chimp.util;

import android.support.v4.view.GestureDetectorCompat;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.obvimex.chimp.core.util.IDisposableResource;
import com.obvimex.chimp.ui.rx.OnSubscribeViewTouchGesture;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/*
 * Common static utility functions.
 */
public class RxUtil {
    /**
     * Shared charset used when decoding response bodies in ParseResponse.
     */
    public static Charset UTF8_CHARSET = Charset.forName("UTF-8");

    // Convenience constants to have single instances of common reusable functions.
    public static Func1<? super Object, Boolean> NON_NULL_FILTER = new NonNullFilter();
    /**
     * Passes each Boolean through unchanged, so as a filter it keeps only true values.
     */
    public static Func1<Boolean, Boolean> IDENTITY_FILTER = new IdentityFilter();
    /**
     * Returns the value when the flag is true, otherwise null; a null flag counts as false.
     */
    private static Func2<Boolean, Object, Object> VALUE_IF_TRUE = new ValueIfTrue();

    /**
     * Returns the value when the flag is false or null, otherwise null.
     */
    private static Func2<Boolean, Object, Object> VALUE_IF_FALSE = new ValueIfFalse();

    /*
     * Buffer items in the source Observable when the ready Observable is false and emit a
     * list of the buffered items when the ready Observable becomes true.
     */
    public static <T> Observable<LinkedList<T>> bufferWhenEnabled(Observable<T> source, Observable<Boolean> ready) {
        // One queue per call, shared by every subscription to the returned Observable.
        final LinkedBlockingQueue<T> buffer = new LinkedBlockingQueue();

        // Each zipped ready value drains everything queued so far; a false or null ready value
        // emits nothing and leaves the queue intact.
        return zipWith2(
                ready, // Observable that signals whether we can emit items directly or if we should buffer them.
                source
                        .scan(buffer, new EnqueueNonNull()),
                new DrainIfEnabled());
    }

    /*
     * Convenience method for a boolean AND of several Observables, e.g. RxUtil.allTrue(enabled1, enabled2).
     */
    public static Observable<Boolean> allTrue(Observable<Boolean>... observables) {
        // An empty argument list zips no sources at all.
        List<Observable<Boolean>> observableList = Arrays.asList(observables);
        // A null or non-Boolean element makes the combined value false.
        return Observable.combineLatest(observableList, new AllBooleansTrue());
    }

    /**
     * A null input value passes through as null rather than becoming true.
     */
    public static Observable<Boolean> negate(Observable<Boolean> enabled) {
        return enabled.map(new NegateBoolean());
    }

    /*
     * Observable of the 'tap up' MotionEvents that occur on the given view.
     */
    public static Observable<MotionEvent> singleTaps(View target) {
        // Each subscriber gets its own detector and listener bound to this view's context.
        return fromGestureDetector(target, new GestureDetectorFactory(target));
    }

    /*
     * Convenience method for converting Android GestureDetector callback events that occur in a View
     * to events in an Observable stream, e.g. the above RxUtil.singleTaps(view) for GestureDetector.SimpleOnGestureListener.onSingleTapUp().
     */
    public static <T> Observable<T> fromGestureDetector(View view, Func1<Subscriber<? super T>, GestureDetectorCompat> createGestureDetector) {
        // The factory receives the subscriber so gesture callbacks can emit straight to it.
        return Observable.create(
                new OnSubscribeViewTouchGesture(
                        view,
                        createGestureDetector));
    }

    /*
     * Observable of a value that emits a single Observable<T> when the associated enabled Observable
     * emits a value of true. If assigned to Observable<List<T>> then the source Observable can be 'turned on'
     * to emit its list of items only when enabled is true.
     */
    public static <T> Observable<T> switchIfTrue(Observable<Boolean> enabled, Observable<T> source) {

        // Each true value switches to the source; false or null switches to an empty stream,
        // dropping the previous subscription.
        return enabled
                .switchMap((Func1) new SelectIfTrue(source));
    }

    /*
     * Convenience method for lazily parsing Json in a reactive manner so the work occurs once it is subscribed to.
     */
    public static <T> Observable<T> fetchJson(Gson gson, Class<T> jsonType, String url) {
        // Deferred so the parse runs only at subscription time, and then on the scheduler given
        // here.
        return Observable.defer(new FetchValue(gson, url, jsonType))
                .subscribeOn(Schedulers.computation());
    }

    /*
     * Convenience method for converting an okhttp load to a parsed Java object.
     */
    public static <T> Func1<Response, T> responseToGson(Gson gson, Class<T> classOfT) {
        // A body that cannot be opened yields null instead of an error.
        return new ParseResponse(gson, classOfT);
    }

    /*
     * Convenience method for retrying a request on error.
     */
    public static <T> Observable<T> retryOnError(Observable<T> source, String threadName) {
        // The thread name is used only as the log label for each retry.
        return source.compose(new RetryOnError(threadName));
    }

    /*
     * Convenience method for merging the Maps emitted by several source Observables.
     */
    public static <K, V> Observable<Map<K, V>> mergeMapsArray(Observable<Map<K, V>>... observables) {
        // Later maps overwrite earlier keys, so argument order decides conflicts.
        return mergeMaps(Arrays.asList(observables));
    }

    public static <K, V> Observable<Map<K, V>> mergeMaps(List<Observable<Map<K, V>>> observables) {
        // Null maps are skipped; the result is a fresh map built on every emission.
        return Observable.combineLatest(observables, (FuncN) new MergeMapValues());
    }

    /*
     * Return the List as an Observable, or an empty Observable if the List is null.
     */
    public static <T> Observable<T> fromNullableList(List<T> objects) {
        // Null becomes a stream that completes at once without emitting.
        return objects == null ? Observable.empty() : Observable.from(objects);
    }

    public static <T> Observable<List<T>> concatLists(List<Observable<List<T>>> lists) {
        // Null lists are skipped; order follows the list of sources.
        return Observable.combineLatest(lists, (FuncN) new ConcatListValues());
    }

    /**** Zip w/ tuple construction ****/

    public static <T1, T2> Observable<Tuple2<T1, T2>> zipToTuple2(Observable<T1> source1, Observable<T2> source2) {
        // Zips pairwise, so the shorter source bounds the number of tuples.
        return Observable.combineLatest(source1, source2, Tuple2.creator());
    }

    public static <T1, T2, T3> Observable<Tuple3<T1, T2, T3>> zipToTuple3(Observable<T1> source1, Observable<T2> source2, Observable<T3> source3) {
        return Observable.combineLatest(source1, source2, source3, Tuple3.creator());
    }

    public static <T1, T2> Observable<Pair<T1, T2>> zipToPair(Observable<T1> source1, Observable<T2> source2) {
        // Pair.create allows null on either side.
        return Observable.combineLatest(source1, source2, (Func2) new MakePair());
    }

    /**** Zip with custom combiner that returns an Observable ****/

    /*
     * Shortcut for managing multiple-source data when the combiner function itself returns another Observable.
     */
    public static <T1, T2, R> Observable<R> zipWith2(Observable<T1> source1, Observable<T2> source2, Func2<T1, T2, Observable<R>> combiner) {
        // Each zipped pair yields an Observable, which the identity function flattens into the
        // result stream.
        return Observable.combineLatest(
                source1,
                source2,
                new Combiner(combiner))
                .switchMap(new IdentityObservable());
    }

    /*
     * Variant of the 2-source RxUtil.zipWith2() for 3 sources.
     */
    public static <T1, T2, T3, R> Observable<R> zipWith3(Observable<T1> source1, Observable<T2> source2, Observable<T3> source3, Func3<T1, T2, T3, Observable<R>> combiner) {
        return Observable.combineLatest(
                source1,
                source2,
                source3,
                new Combiner3(combiner))
                .switchMap((Func1) new IdentityObservable3());
    }

    /*
     * Variant of the 2-source RxUtil.zipWith2() for 4 sources.
     */
    public static <T1, T2, T3, T4, R> Observable<R> zipWith4(Observable<T1> source1, Observable<T2> source2, Observable<T3> source3, Observable<T4> source4, Func4<T1, T2, T3, T4, Observable<R>> combiner) {
        return Observable.combineLatest(
                source1,
                source2,
                source3,
                source4,
                new Combiner4(combiner))
                .switchMap((Func1) new IdentityObservable4());
    }

    /**** Preventing re-execution of actions ****/

    /*
     * The factory is wrapped so that its item is created only once, even when the Observable
     * is subscribed to several times. The item is released with the given dispose action.
     */
    public static <T> Observable<T> fromSingleItemFactory(Func0<T> factory, Action1<T> disposeItem) {
        // The factory is wrapped so repeated subscriptions reuse one created item, which
        // disposeItem then releases.
        return Observable.using(
                new SingleItemFactory(factory),
                JUST_FACTORY,
                disposeItem);
    }

    /*
     * Caches sequential pairs of values[x, x+1] from the source Observable. The first pair will emit
     * (null, values[0]).
     */
    public static <T> Observable<Pair<T, T>> pairConsecutive(Observable<T> source) {
        // Seeded with (null, null), so the first emission is the seed itself.
        return source
                .scan(new Pair(null, null), (Func2) new ShiftPair());
    }

    /*
     * Emit only the non-null items in the source Observable.
     */
    public static <T> Observable<T> nonNullItems(Observable<T> source) {
        // Equivalent to filtering with NON_NULL_FILTER.
        return source
                .filter(new IsPresent());
    }

    /*
     * Retries the source Observable up to 3 times on error, logging each attempt.
     */
    public static class RetryOnError<T> implements Observable.Transformer<T, T> {

        /**
         * Label written into each retry log line.
         */
        final String tag;

        public RetryOnError(String tag) {
            this.tag = tag;
        }

        @Override
        public Observable<T> call(Observable<T> source) {
            return applyRetry(source);
        }

        public Observable<T> applyRetry(Observable<T> source) {
            // The range zipped with the errors caps retries at three, then the error is passed on.
            return source
                    .retryWhen(new RetryHandler(this));
        }
    }

    /**** Internal methods ****/

    private static final Action1<? extends IDisposableResource> DISPOSE_ACTION = new DisposeAction();
    // Used in RxUtil.fromSingleItemFactory()
    private static final Func1 JUST_FACTORY = new JustFactory();

}
