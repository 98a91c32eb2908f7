package com.obvimex.chimp.core.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.view.MotionEventCompat;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.rx.OnSubscribeCacheLatest;
import com.obvimex.chimp.core.rx.OnSubscribeViewTapEvent;
import com.obvimex.chimp.core.rx.OnSubscribeViewTouchEvent;
import com.obvimex.chimp.util.Tuple2;
import com.obvimex.chimp.util.Tuple3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.functions.FuncN;

import timber.log.Timber;

/**
 * Helpers, utilities, etc for RxJava operations
 */
public class RxUtil {

    /**
     * Convenient constant for filtering out null values.
     */
    public static Func1<? super Object, Boolean> notNullFilter = new NotNullFilter();

    private static class NotNullFilter implements Func1<Object, Boolean> {

        @Override
        public Boolean call(Object o) {
            return (o != null);
        }
    }


    /**
     * Convenient constant for filtering out null and non-positive values.
     */
    public static Func1<? super Number, Boolean> positiveNumberFilter = new PositiveNumberFilter();

    private static class PositiveNumberFilter implements Func1<Number, Boolean> {

        @Override
        public Boolean call(Number o) {
            return (o != null) && (o.longValue() > 0);
        }
    }

    /**
     * Runs the action once on a new worker of the scheduler, logging anything it throws.
     *
     * @param scheduler Scheduler to run the action on
     * @param action    Action to run
     */
    public static void scheduleSafely(Scheduler scheduler, final Action0 action) {
        scheduleSafelyDelayed(scheduler, action, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the action once on a new worker of the scheduler after the given delay, logging anything it throws.
     *
     * @param scheduler Scheduler to run the action on
     * @param action    Action to run
     * @param delay     Delay before running
     * @param unit      Unit of the delay
     */
    public static void scheduleSafelyDelayed(Scheduler scheduler, final Action0 action, final long delay, final TimeUnit unit) {
        // A fresh worker is made for every call; SafeAction releases it after its single run.
        final Scheduler.Worker worker = scheduler.createWorker();
        worker.schedule(new SafeAction(action, worker), delay, unit);
    }

    private static class SafeAction implements Action0 {

        final Action0 action;
        final Scheduler.Worker worker;

        SafeAction(final Action0 _action, final Scheduler.Worker _worker) {
            action = _action;
            worker = _worker;
        }

        @Override
        public void call() {
            // Anything the action throws is caught and logged rather than passed to the scheduler,
            // so a failing action cannot break the worker's thread.
            try {
                action.call();

            } catch (final Throwable err) {
                Timber.e(err, "Error wall calling action on scheduler");
            }

            // The worker is released only after the action finishes, and even when it throws, so
            // each call holds its worker for exactly one run.
            worker.unsubscribe();
        }
    }

    /**
     * <p>Returns a subscription that, once unsubscribed, runs the action on the scheduler and only then reports
     * itself as unsubscribed.</p>
     *
     * @param scheduler Scheduler to run the action on
     * @param action    Action to run on unsubscribe
     * @return Subscription that triggers the action
     */
    public static Subscription scheduleCancellable(Scheduler scheduler, final Action0 action) {
        DisposableTask task = new DisposableTask(scheduler, action);
        return task;
    }

    /**
     * Subscription whose unsubscribe runs the action on the scheduler and only afterwards reports
     * itself as unsubscribed.
     */
    private static class DisposableTask implements Subscription {

        final Scheduler scheduler;
        final Action0 action;
        /**
         * Volatile because it is written on the scheduler's thread and read from whichever thread
         * asks isUnsubscribed.
         */
        volatile boolean disposed;


        DisposableTask(Scheduler _scheduler, Action0 _action) {
            scheduler = _scheduler;
            action = _action;
            disposed = false;
        }

        @Override
        public void unsubscribe() {
            // Unsubscribing only schedules the disposal, so isUnsubscribed stays false until the
            // action has actually run on the scheduler. Each call to unsubscribe schedules another
            // run of the action, so calling it twice runs the action twice.
            scheduleSafely(scheduler, new DisposeAction(this));
        }

        @Override
        public boolean isUnsubscribed() {
            return disposed;
        }
    }

    /**
     * Runs the owner's action, then marks the owner disposed. If the action throws, disposed is
     * never set; SafeAction logs the error.
     */
    private static class DisposeAction implements Action0 {

        final DisposableTask owner;

        DisposeAction(DisposableTask _owner) {
            owner = _owner;
        }

        @Override
        public void call() {
            // Do whatever disposal operation...
            owner.action.call();

            // Report disposed
            owner.disposed = true;
        }
    }

    /**
     * <p>
     * This will allow you to have a continuous stream be interrupted by a Boolean gate such that you will buffer
     * all values from pauses as they occured and then release them all from the buffer when the gate opens again.
     * </p>
     *
     * @param source Continuous stream of items to buffer while the signal observable is false.
     * @param signal Signal observable on which true will drain items from the buffered source and
     * false will begin buffering them.
     * @param <T>    The type of the source.
     * @return Stream of the drained items, one list per drain.
     */
    public static <T> Observable<LinkedList<T>> bufferWhile(final Observable<T> source, Observable<Boolean> signal) {

        // Buffer up items from the observable, in a new queue for each subscription
        Observable<LinkedBlockingQueue> buffer = Observable.defer(new Func0<Observable<LinkedBlockingQueue>>() {
            @Override
            public Observable<LinkedBlockingQueue> call() {
                return source
                        .scan(new LinkedBlockingQueue(), new EnqueueNonNull());
            }
        });

        // Each combined (signal, queue) value is mapped to zero or one lists and the results are
        // flattened into one stream.
        Observable<LinkedList<T>> result =
                RxUtil.zipFlatMap2(signal, buffer, new BufferWhileFunc<T>());

        return result;

    }

    /**
     * Accumulator for bufferWhile: the same queue instance is returned every time, so all items
     * of a subscription pile into its one queue. Null items are dropped.
     */
    private static class EnqueueNonNull implements Func2<LinkedBlockingQueue, Object, LinkedBlockingQueue> {

        @Override
        public LinkedBlockingQueue call(LinkedBlockingQueue buffer, Object result) {

            if (result != null) {
                buffer.add(result);
            }

            return buffer;
        }
    }

    /**
     * When the signal is true, drains everything queued so far into one list and emits it; an
     * empty drain or a false or null signal emits nothing.
     */
    private static class BufferWhileFunc<T> implements Func2<Boolean, LinkedBlockingQueue, Observable<LinkedList<T>>> {

        @Override
        public Observable<LinkedList<T>> call(Boolean signal, LinkedBlockingQueue buffer) {

            Observable<LinkedList<T>> result = null;

            if (signal != null && signal) {

                LinkedList<T> resultList = new LinkedList<T>();
                // drainTo empties the shared queue, so each item is delivered in exactly one list.
                // For example, items a, b, c queued while closed come out as the single list [a,
                // b, c] on the next true.
                if (buffer.drainTo(resultList) == 0) {

                    // Although the queue was ready and open we did not add anything to it so we will not send anything
                    result = Observable.empty();

                } else {
                    result = Observable.just(resultList);
                }

            } else {

                // NoOp
                result = Observable.empty();
            }

            return result;
        }
    }

    /**
     * Evaluates to true if all the items are present and they match true (i.e. null or non-Boolean means false).
     *
     * @param sources Observables for things that should evaluate to true (i.e. Boolean true)
     * @return true if all items are present and match to true, otherwise if any item is not true, not present, or not
     * a Boolean, false.
     */
    public static Observable<Boolean> allTrue(Observable<Boolean>... sources) {

        return Observable.combineLatest(Arrays.asList(sources), new AllTrueFunc());

    }

    /**
     * Any null or non-Boolean argument counts as false. A null argument array also gives false,
     * while an empty array gives true.
     */
    private static class AllTrueFunc implements FuncN<Boolean> {

        @Override
        public Boolean call(Object... args) {

            if (args != null) {
                for (int index = 0; index < args.length; index++) {

                    if (args[index] == null || !(args[index] instanceof Boolean)) {
                        return false;
                    }

                    if (!((Boolean) args[index])) {
                        return false;
                    }

                }

                return true;
            }

            return false;
        }
    }

    /**
     * Invert a boolean stream... no real conversions beyond that, it should be Boolean -> Boolean.
     *
     * @param source Original source for a boolean stream
     * @return A stream pushing the opposite values from the original stream (map[true -> false], map[false -> true]).
     */
    public static Observable<Boolean> not(Observable<Boolean> source) {
        return source
                .map(new NegateFunc());
    }

    /**
     * Null passes through as null instead of being negated, so the stream keeps its missing
     * values.
     */
    private static class NegateFunc implements Func1<Boolean, Boolean> {


        @Override
        public Boolean call(Boolean result) {
            if (result == null) {
                return null;
            }

            return !result;
        }
    }


    /**
     * Pressed state, based on touch events.
     *
     * @param touchSource Source for view touch events.
     * @return Stream of pressed state changes, parallels this callback from the {@link android.view.View}
     * @see android.view.View#setPressed(boolean)
     */
    public static Observable<Boolean> pressedState(View touchSource) {
        return pressedState(touchSource, true);
    }

    /**
     * Pressed state, based on touch events.
     *
     * @param touchSource       Source for view touch events.
     * @param propogateBehavior Not used.
     * @return Stream of pressed state changes, parallels this callback from the {@link android.view.View}
     * @see android.view.View#setPressed(boolean)
     */
    public static Observable<Boolean> pressedState(View touchSource, boolean propogateBehavior) {

        // Starts with the view's current pressed state so subscribers have a value before any
        // touch arrives.
        Observable<Boolean> result = Observable
                .just(touchSource.isPressed())
                .concatWith(touchEvents(touchSource, new PressedTouchFunc()));

        return result;

    }

    /**
     * Emits true on down and false on up or cancel. It returns whether the event changed the
     * pressed state; every other action returns false and emits nothing.
     */
    private static class PressedTouchFunc implements Func2<Subscriber<? super Boolean>, MotionEvent, Boolean> {

        @Override
        public Boolean call(Subscriber<? super Boolean> subscriber, MotionEvent motionEvent) {

            boolean validEvent = true;

            // Whenever the pressed state potentially mutates, notify
            if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {

                // Pressed
                subscriber.onNext(true);

            } else if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_UP) {

                // Released
                subscriber.onNext(false);

            } else if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_CANCEL) {

                // Cancel press (released)
                subscriber.onNext(false);

            } else {
                validEvent = false;
            }

            return validEvent;
        }

    }


    /**
     * Taps!
     *
     * @param touchSource   Source for view touch events (measures and transforms all events).
     * @param canBeLongTaps Whether long taps may be released as taps too.
     * @return Stream of taps.
     */
    public static Observable<MotionEvent> tapEvents(View touchSource, boolean canBeLongTaps) {
        return Observable.create(
                new OnSubscribeViewTapEvent(touchSource, canBeLongTaps));
    }

    /**
     * Taps!
     *
     * @param touchSource Source for view touch events (measures and transforms all events).
     * @return Stream of taps.
     */
    public static Observable<MotionEvent> tapEvents(View touchSource) {
        return tapEvents(touchSource, true);
    }

    /**
     * Touch events.
     *
     * @param observable      Source for view touch events (measures and transforms all events).
     * @param touchResultFunc Handles each touch event, pushing values to the subscriber.
     * @return Stream of the values pushed by touchResultFunc
     */
    public static <T> Observable<T> touchEvents(View observable, Func2<Subscriber<? super T>, MotionEvent, Boolean> touchResultFunc) {
        return Observable.create(
                new OnSubscribeViewTouchEvent(observable, touchResultFunc));
    }

    /**
     * Forwards the values from the source only while the control observable shows true.
     *
     * @param control Whenever this is non-null and true then it will forward any values from the source.
     * @param source  Values to be forwarded when the control is showing true. This is true even if the values are null
     *                since the source value typing may actually be a monad.
     * @param <T>     Type of source control.
     * @return Control-activated observable of the source's values.
     */
    public static <T> Observable<T> gateBy(Observable<Boolean> control, Observable<T> source) {

        return control
                .switchMap(new SelectSource<T>(source));
    }

    /**
     * Switches to the source while the control is true and to an empty stream otherwise; null
     * counts as false.
     */
    private static class SelectSource<T> implements Func1<Boolean, Observable<T>> {

        final Observable<T> source;

        SelectSource(Observable<T> _source) {
            source = _source;
        }

        @Override
        public Observable<T> call(Boolean aBoolean) {
            if (aBoolean != null && aBoolean) {
                return source;
            } else {
                return Observable.empty();
            }
        }
    }

    /**
     * Passes the value through only when the flag is true, otherwise null.
     */
    private static Func2<Boolean, Object, Object> selectIfTrue = new SelectIfTrue();

    /**
     * A null flag counts as false here, so the value is dropped.
     */
    private static class SelectIfTrue implements Func2<Boolean, Object, Object> {

        @Override
        public Object call(Boolean aBoolean, Object o) {
            if (aBoolean == null || !aBoolean) {
                return null;
            } else {
                return o;
            }
        }
    }

    /**
     * Passes the value through unless the flag is true, otherwise null.
     */
    private static Func2<Boolean, Object, Object> selectIfFalse = new SelectIfFalse();

    /**
     * A null flag counts as false here, so the value is kept.
     */
    private static class SelectIfFalse implements Func2<Boolean, Object, Object> {

        @Override
        public Object call(Boolean aBoolean, Object o) {
            if (aBoolean != null && aBoolean) {
                return null;
            } else {
                return o;
            }
        }
    }

    /**
     * Retries the source on error, logging each attempt.
     *
     * @param source Source to retry operation on
     * @param label Label used in the log
     * @param <T> Source type of the stream that is retrying
     * @return Retry logic observable, will retry from the original observable a few times then give up
     */
    public static <T> Observable<T> retryOnError(Observable<T> source, String label) {
        return source.compose(new RetryOnError<T>(label));
    }

    public static class RetryOnError<T> implements Observable.Transformer<T, T> {

        final String label;

        public RetryOnError(String _label) {
            label = _label;
        }

        @Override
        public Observable<T> call(Observable<T> observable) {
            // Resubscribes to the source each time the retry stream emits, and fails with the
            // error that the retry stream ends with.
            return observable.retryWhen(new RetryHandler(this));
        }

    }

    private static class RetryHandler implements Func1<Observable<? extends Throwable>, Observable<?>> {

        final RetryOnError owner;

        RetryHandler(RetryOnError _owner) {
            owner = _owner;
        }

        /**
         * Zipping the errors with range(1, 4) numbers them; the logger passes the fourth error on,
         * so the source fails with it after three retries. Delays grow by one second per
         * attempt: 1 s, 2 s, 3 s, so 6 s in total.
         */
        @Override
        public Observable<?> call(Observable<? extends Throwable> errors) {
            // Up to three retries, waiting one second longer before each
            return errors
                    .zipWith(Observable.range(1, 4), new RetryLogger(this))
                    .flatMap(new RetryDelay(this));
        }

    }

    private static class RetryDelay implements Func1<Integer, Observable<?>> {

        final RetryHandler owner;

        RetryDelay(RetryHandler _owner) {
            owner = _owner;
        }

        @Override
        public Observable<?> call(Integer integer) {
            // Waits as many seconds as the attempt number before resubscribing.
            return Observable.timer(integer, TimeUnit.SECONDS);
        }
    }

    /**
     * Logs the error with the attempt number and passes the number on as the delay in seconds.
     */
    private static class RetryLogger implements Func2<Throwable, Integer, Integer> {

        final RetryHandler owner;

        RetryLogger(RetryHandler _owner) {
            owner = _owner;
        }

        @Override
        public Integer call(Throwable throwable, Integer count) {
            if (count > 3) {
                throw Exceptions.propagate(throwable);
            }

            Timber.e(throwable, "Error running %s, attempting retry number %s", owner.owner.label, count);

            return count;
        }

    }

    /**
     * Same as {@link com.obvimex.chimp.core.util.RxUtil.RetryOnError} but with the label supplied by
     * {@link #getLabel()} instead of a simple string.
     */
    public static abstract class RetryOnErrorWithLabel<T> implements Observable.Transformer<T, T> {

        public abstract String getLabel();

        @Override
        public Observable<T> call(Observable<T> observable) {
            return observable.retryWhen(
                    new RetryHandlerWithLabel(this));
        }

    }

    private static class RetryHandlerWithLabel implements Func1<Observable<? extends Throwable>, Observable<?>> {

        final RetryOnErrorWithLabel owner;

        RetryHandlerWithLabel(RetryOnErrorWithLabel _owner) {
            owner = _owner;
        }

        @Override
        public Observable<?> call(Observable<? extends Throwable> errors) {
            // Same limit as RetryHandler: three retries with delays of 1, 2 and 3 seconds.
            return errors
                    .zipWith(Observable.range(1, 4), new RetryLoggerWithLabel(this))
                    .flatMap(new RetryDelayWithLabel(this));
        }

    }

    private static class RetryDelayWithLabel implements Func1<Integer, Observable<?>> {

        final RetryHandlerWithLabel owner;

        RetryDelayWithLabel(RetryHandlerWithLabel _owner) {
            owner = _owner;
        }

        @Override
        public Observable<?> call(Integer integer) {
            return Observable.timer(integer, TimeUnit.SECONDS);
        }
    }

    private static class RetryLoggerWithLabel implements Func2<Throwable, Integer, Integer> {

        final RetryHandlerWithLabel owner;

        RetryLoggerWithLabel(RetryHandlerWithLabel _owner) {
            owner = _owner;
        }

        @Override
        public Integer call(Throwable throwable, Integer count) {
            if (count > 3) {
                throw Exceptions.propagate(throwable);
            }

            Timber.e(throwable, "Error running %s, attempting retry number %s", owner.owner.getLabel(), count);

            return count;
        }

    }

    /**
     * An observable which caches the latest value from the source.
     */
    public static <T> Observable<T> cacheLatest(Observable<T> source) {
        return Observable.create(
                new OnSubscribeCacheLatest(source));
    }

    /**
     * Shared cacher instance.
     */
    private static Cacher cacher = new Cacher();

    /**
     * What it sounds like; no longer have to filter out the nulls for this stream.
     *
     * @param source   Upstream, possibly with null values.
     * @param <T>      Value type.
     * @return Same stream with all the null values filtered out.
     */
    public static <T> Observable<T> filterNotNull(Observable<T> source) {
        return source
                .filter(new NotNullPredicate());
    }

    private static class NotNullPredicate implements Func1<Object, Boolean> {

        @Override
        public Boolean call(Object o) {
            return o != null;
        }
    }

    /**
     * Pairs each item with the one before it: each new item becomes the second of the pair and the previous
     * second becomes the first, starting from a pair of nulls.
     *
     * @param source Upstream items
     * @param <T>    Value type
     * @return Stream of (previous, current) pairs
     */
    public static <T> Observable<Pair<T, T>> pairWithPrevious(Observable<T> source) {
        return source.scan(new Pair<T, T>(null, null), new ShiftPair<T>());
    }

    /**
     * Shifts the window by one: the old second becomes first. For inputs x, y the output is (null,
     * x), then (x, y).
     */
    private static class ShiftPair<T> implements Func2<Pair<T, T>, T, Pair<T, T>> {

        @Override
        public Pair<T, T> call(Pair<T, T> pair, T item) {
            return new Pair<>(pair.second, item);
        }
    }

    /**
     * Combines the two streams into pairs of their values.
     *
     * @param observable1 The first observable to stream in
     * @param observable2 The second observable to stream in
     * @param <T1>        First type
     * @param <T2>        Second type
     * @return Stream of pairs.
     */
    public static <T1, T2> Observable<Pair<T1, T2>> zipPairs(Observable<T1> observable1, Observable<T2> observable2) {
        return Observable.combineLatest(observable1, observable2, new PairMaker<T1, T2>());
    }

    private static class PairMaker<T1, T2> implements Func2<T1, T2, Pair<T1, T2>> {

        @Override
        public Pair<T1, T2> call(T1 object1, T2 object2) {
            return Pair.create(object1, object2);
        }
    }

    /**
     * Combines the two streams into tuples of their values.
     *
     * @param observable1 The first observable to stream in
     * @param observable2 The second observable to stream in
     * @param <T1>        First type
     * @param <T2>        Second type
     * @return Stream of tuples.
     */
    public static <T1, T2> Observable<Tuple2<T1, T2>> zipTuples2(Observable<T1> observable1, Observable<T2> observable2) {
        return Observable.combineLatest(observable1, observable2, Tuple2.creator());
    }

    /**
     * Combines the three streams into tuples of their values.
     *
     * @param observable1 The first observable to stream in
     * @param observable2 The second observable to stream in
     * @param observable3 The third observable to stream in
     * @param <T1>        First type
     * @param <T2>        Second type
     * @param <T3>        Third type
     * @return Stream of tuples.
     */
    public static <T1, T2, T3> Observable<Tuple3<T1, T2, T3>> zipTuples3(Observable<T1> observable1, Observable<T2> observable2, Observable<T3> observable3) {
        return Observable.combineLatest(observable1, observable2, observable3, Tuple3.creator());
    }



    /**
     * Combine from all the lists together
     *
     * @param sources One or more lists
     * @param <T>     ...
     * @return Single observable from combining all the lists
     */
    public static <T> Observable<List<T>> combineLists(List<Observable<List<T>>> sources) {
        return Observable.combineLatest(sources, new CombineListsFunc<T>());
    }

    /**
     * Null lists are skipped and the rest are joined in source order. For example, [1, 2], null
     * and [3] give [1, 2, 3].
     */
    private static class CombineListsFunc<T> implements FuncN<List<T>> {

        @Override
        public List<T> call(Object... combineArgs) {
            LinkedList<T> result = new LinkedList<>();

            for (final Object combineArg : combineArgs) {
                if (combineArg != null) {
                    result.addAll((List<T>) combineArg);
                }
            }

            // A new ArrayList is returned for every combination, so callers do not share lists
            // between emissions.
            return new ArrayList<T>(result);
        }

    }

    /**
     * Pushes each item of the list into an observable one at a time.
     *
     * @param source List to push each item of, may be null.
     * @param <T>    Type of items in the list and the stream
     * @return All the items of the list, or an empty stream when the list is null.
     */
    public static <T> Observable<T> fromNullableList(List<T> source) {
        // A null list gives an empty stream instead of failing inside from.
        return source == null ? Observable.empty() : Observable.from(source);
    }

    /**
     * @param items Source to merge in as could possibly have many maps and only one merged result.
     * @param <K>   Map key type
     * @param <V>   Map value type
     * @return A single map of the same key and value type that has merged each of the sub maps into it.
     * @see #combineMaps(java.util.List)
     */
    public static <K, V> Observable<Map<K, V>> mergeMaps(Observable<Map<K, V>>... items) {
        return combineMaps(Arrays.asList(items));
    }

    /**
     * @param items Source to merge in as could possibly have many maps and only one merged result.
     * @param <K>   Map key type
     * @param <V>   Map value type
     * @return A single map of the same key and value type that has merged each of the sub maps into it.
     */
    public static <K, V> Observable<Map<K, V>> combineMaps(List<Observable<Map<K, V>>> items) {
        return Observable.combineLatest(
                items,
                new MergeMapsFunc<K, V>());
    }

    /**
     * Maps are merged in source order, so on a duplicate key the later source's value wins. Null
     * maps are skipped, and a new map is built for every combination.
     */
    private static class MergeMapsFunc<K, V> implements FuncN<Map<K, V>> {

        @Override
        public Map<K, V> call(Object... combineArgs) {
            Map<K, V> result = new ArrayMap<>();

            for (final Object combineArg : combineArgs) {
                if (combineArg != null) {
                    result.putAll((Map<K, V>) combineArg);
                }
            }

            return result;
        }

    }

    /**
     * Combines two streams, maps each combination to an observable and flattens the results.
     *
     * @param source1 First source signal
     * @param source2 Second source signal
     * @param map1    Map from the combined values into an observable
     * @param <T1>    Type of the first source
     * @param <T2>    Type of the second source
     * @param <R>     Type of the mapping function result
     * @return The flattened values of the mapped observables.
     */
    public static <T1, T2, R> Observable<R> zipFlatMap2(Observable<T1> source1, Observable<T2> source2, final Func2<T1, T2, Observable<R>> map1) {
        // Each combination maps to an observable, and each new combination drops the previous one
        // in favour of the new one.
        return Observable
                .combineLatest(source1, source2, new FlatMapFunc2<T1, T2, R>(map1))
                .switchMap(new FlattenObservable<R>());

    }

    private static class FlatMapFunc2<T1, T2, R> implements Func2<T1, T2, Observable<R>> {

        final Func2<T1, T2, Observable<R>> function;

        FlatMapFunc2(Func2<T1, T2, Observable<R>> _function) {
            function = _function;
        }

        @Override
        public Observable<R> call(T1 result1, T2 result2) {
            return function.call(result1, result2);
        }

    }

    private static class FlattenObservable<R> implements Func1<Observable<R>, Observable<R>> {

        @Override
        public Observable<R> call(Observable<R> observable) {
            return observable;
        }

    }

    /**
     * Combines three streams, maps each combination to an observable and flattens the results.
     *
     * @param source1 First source signal, one of three sources
     * @param source2 Second source signal, one of three sources
     * @param source3 Third source signal, one of three sources
     * @param map2    Map from the combined values into an observable
     * @param <T1>    Type of the first source
     * @param <T2>    Type of the second source
     * @param <T3>    Type of the third source
     * @param <R>     Type of the mapping function result
     * @return The flattened values of the mapped observables.
     */
    public static <T1, T2, T3, R> Observable<R> zipFlatMap3(Observable<T1> source1, Observable<T2> source2, Observable<T3> source3, final Func3<T1, T2, T3, Observable<R>> map2) {

        return Observable
                .combineLatest(source1, source2, source3, new FlatMapFunc3<T1, T2, T3, R>(map2))
                .switchMap(new FlattenObservable2<R>());

    }

    private static class FlatMapFunc3<T1, T2, T3, R> implements Func3<T1, T2, T3, Observable<R>> {

        final Func3<T1, T2, T3, Observable<R>> function;
        
        FlatMapFunc3(Func3<T1, T2, T3, Observable<R>> _function) {
            function = _function;
        }
        
        @Override
        public Observable<R> call(T1 result1, T2 result2, T3 result3) {
            return function.call(result1, result2, result3);
        }
        
    }

    private static class FlattenObservable2<R> implements Func1<Observable<R>, Observable<R>> {

        @Override
        public Observable<R> call(Observable<R> observable) {
            return observable;
        }

    }

    /**
     * Combines four streams, maps each combination to an observable and flattens the results.
     *
     * @param source1 First source signal, one of four sources
     * @param source2 Second source signal, one of four sources
     * @param source3 Third source signal, one of four sources
     * @param source4 Fourth source signal, one of four sources
     * @param map3    Map from the combined values into an observable
     * @param <T1>    Type of the first source
     * @param <T2>    Type of the second source
     * @param <T3>    Type of the third source
     * @param <T4>    Type of the fourth source
     * @param <R>     Type of the mapping function result
     * @return The flattened values of the mapped observables.
     */
    public static <T1, T2, T3, T4, R> Observable<R> zipFlatMap4(Observable<T1> source1, Observable<T2> source2, Observable<T3> source3, Observable<T4> source4, final Func4<T1, T2, T3, T4, Observable<R>> map3) {

        return Observable
                .combineLatest(source1, source2, source3, source4, new FlatMapFunc4<T1, T2, T3, T4, R>(map3))
                .switchMap(new FlattenObservable3<R>());

    }

    private static class FlatMapFunc4<T1, T2, T3, T4, R> implements Func4<T1, T2, T3, T4, Observable<R>> {
    
        final Func4<T1, T2, T3, T4, Observable<R>> function;
        
        FlatMapFunc4(Func4<T1, T2, T3, T4, Observable<R>> _function) {
            function = _function;
        }
        
        @Override
        public Observable<R> call(T1 result1, T2 result2, T3 result3, T4 result4) {
            return function.call(result1, result2, result3, result4);
        }
        
    }

    private static class FlattenObservable3<R> implements Func1<Observable<R>, Observable<R>> {

        @Override
        public Observable<R> call(Observable<R> observable) {
            return observable;
        }

    }

    /**
     * Passes each Boolean through as-is, for filtering on true values.
     */
    public static Func1<Boolean, Boolean> truthFilter = new TruthFilter();

    /**
     * A null Boolean is returned as null; any filter using it must handle that.
     */
    private static class TruthFilter implements Func1<Boolean, Boolean> {

        @Override
        public Boolean call(Boolean o) {
            return o;
        }
    }

    /**
     * Maps each item to itself, re-typing the stream.
     */
    public static <T1, T2> Observable<T2> flatten(Observable<T1> source) {
        return source.map(new IdentityFunc<T1, T2>());
    }

    /**
     * The cast is unchecked, so a wrong T2 only fails where an item is used as T2.
     */
    private static class IdentityFunc<T1, T2> implements Func1<T1, T2> {

        @Override
        @SuppressWarnings("unchecked")
        public T2 call(T1 item) {
            return (T2) item;
        }
    }

    /**
     * Get the item later, once explicitly ordered by the caller to create it. The factory runs at most once.
     *
     * @param factory   Creates the item.
     * @param onRelease Releases the item once the stream is done with it.
     * @return Stream of the single created item.
     */
    public static <T> Observable<T> fromSingleItemFactory(Func0<T> factory, Action1<T> onRelease) {

        // The factory item is the resource: it is created on subscribe and handed to onRelease
        // when the stream is done with it.
        return Observable.using(
                new SingleItemFactory<T>(factory),
                justFunc,
                onRelease);
    }

    private static final Func1 justFunc = new JustFunc();

    private static class JustFunc implements Func1<Object, Observable<Object>> {

        @Override
        public Observable<Object> call(final Object value) {
            return Observable.create(new JustOnSubscribe(this, value));
        }
    }

    /**
     * Emits the value and never completes, so the item stays held until the subscriber
     * unsubscribes.
     */
    private static class JustOnSubscribe implements Observable.OnSubscribe<Object> {

        final JustFunc owner;
        final Object value;

        JustOnSubscribe(JustFunc func, Object object) {
            owner = func;
            value = object;
        }

        @Override
        public void call(Subscriber<? super Object> subscriber) {
            subscriber.onNext(value);
        }
    }

    /**
     * compareAndSet lets exactly one caller run the factory; later calls return the stored value.
     * A call racing with the first one waits on the lock until the value is stored.
     */
    static class SingleItemFactory<T> implements Func0<T> {
        private final Func0<T> factory;
        private final AtomicBoolean called;
        private volatile T value;

        public SingleItemFactory(Func0<T> factory) {
            this.factory = factory;
            this.called = new AtomicBoolean(false);
        }

        @Override
        public synchronized T call() {
            if (this.called.compareAndSet(false, true))
                this.value = factory.call();
            return this.value;
        }
    }

    private final static Action1<? extends IDisposableResource> disposer = new DisposeResource();

    /**
     * A null resource is ignored, not disposed.
     */
    private static class DisposeResource implements Action1<IDisposableResource> {

        @Override
        public void call(IDisposableResource resource) {

            if (resource != null) {
                resource.dispose();
            }
        }
    }

}
