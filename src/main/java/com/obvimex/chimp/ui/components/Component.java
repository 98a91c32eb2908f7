/*
 * Base class that pairs an Android View with a controller holding its lifecycle, reactive streams
 * and layout helpers. create() builds an instance reflectively, assigns the view, reads XML
 * attributes, injects dependencies, hands the component to the view through IComponentView.init,
 * runs onInit and then bind. Attaching to and detaching from the window drive resume/pause, which
 * call bind/unbind. Unbinding unregisters from the event bus and drops the keyed subscriptions
 * held in a lazily built SubscriptionManager. Lifecycle, visibility, configuration and size
 * streams are created on first request and fed by the view's callbacks; the view must implement
 * IComponentView, since bind, unbind and the super-call helpers cast to it.
 */
package com.obvimex.chimp.ui.components;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.Rotation;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.core.component.IPostInit;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.data.stores.DeviceStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.events.ToastEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.IInterceptBackButton;
import com.obvimex.chimp.ui.LifecycleHelper;
import com.obvimex.chimp.ui.SharedColorDrawable;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.rx.OnSubscribeFocused;
import com.obvimex.chimp.ui.rx.RxSizeListener;
import com.obvimex.chimp.util.SubscriptionManager;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.lifecycle.LifecycleEvent;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action3;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * TView is the concrete view type the component drives; subclasses read it through the public view
 * field or getView().
 */
public abstract class Component<TView extends View> {
    /**
     * Assigned by create() before any hook runs, so onAttributesSet and later hooks can already
     * use it.
     */
    public TView view;
    /**
     * Guards bind/unbind so repeated attach or detach callbacks do the work only once per
     * transition.
     */
    protected boolean bound = false;
    /**
     * Keeps registerEventBus from registering twice with the event store; cleared again by
     * reregisterEventBus.
     */
    private boolean eventBusRegistered = false;
    private SubscriptionManager subscriptions;
    private RxSizeListener sizeListener;
    /**
     * Created only when visibilityChanges() is first called; notifyVisibility does nothing until
     * then.
     */
    private BehaviorSubject<Integer> visibilitySubject;
    /**
     * Holds the current LifecycleHelper; null until lifecycleEvents() is first called, and while
     * null setLifecycleHelper and resume skip it.
     */
    protected BehaviorSubject<LifecycleHelper> lifecycleSubject;
    private BehaviorSubject<Configuration> configurationSubject;
    /**
     * These three are filled by the injection adapter's injectMembers, which create() triggers
     * after onAttributesSet, so they are still null inside that hook.
     */
    @Inject VesselHandlerScheduler mainScheduler;
    @Inject public EventStore eventStore;
    @Inject public DeviceStore deviceStore;

    @SuppressWarnings("unchecked")
    private static <T extends Component> T createInstance(VesselApp app, Class<T> clazz) {
        Component component;

        try {
            component = clazz.newInstance();
        } catch (Exception e) {
            Timber.e(e, "Error creating component %s", clazz.getCanonicalName());
            throw new RuntimeException(e);
        }

        // The cast cannot fail, because newInstance on a Class<T> yields a T.
        return (T) component;
    }

    /**
     * Order matters: the view is set before onAttributesSet, injection comes after it, init gives
     * the view its back-reference, then onInit and bind run. postInit on the view comes last, once
     * the component is fully bound. Passing a view that is not an IComponentView makes the init
     * cast throw.
     */
    public static <T extends Component> T create(Class<T> component, View view, AttributeSet attrs, Object... args) {
        T instance = createInstance(VesselApp.from(view.getContext()), component);

        instance.view    = view;
        instance.onAttributesSet(attrs);

        VesselApp.injectInto(view.getContext(), instance);
        ((IComponentView) view).init(instance, attrs);
        instance.onInit();
        instance.bind();

        if (view instanceof IPostInit) {
            ((IPostInit) view).postInit();
        }

        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T fromView(View view) {
        // Returns null for any view that does not carry a component.
        return view instanceof IComponentView ? (T) ((IComponentView) view).getComponent() : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T fromViewOfType(View view, Class<T> componentClass) {
        // Also returns null when the attached component is of another type; subclasses of
        // componentClass match, since isInstance is used.
        return view instanceof IComponentView && componentClass.isInstance(((IComponentView) view).getComponent())
                ? (T) ((IComponentView) view).getComponent() : null;
    }

    /**
     * Derives the view class by appending "View" to the component's canonical name, e.g.
     * com.x.ButtonComponent gives com.x.ButtonComponentView, and builds it with its Context
     * constructor. The result is whatever component that new view reports, so that constructor
     * must create and attach it. Any failure is logged and null is returned.
     */
    public static <T extends Component> T createForContext(Class<T> componentClass, Context c) {
        Class viewClass = null;
        View view;

        T component = null;
        try {
            viewClass = Class.forName(componentClass.getCanonicalName() + "View");
            view = (View) viewClass.getConstructor(Context.class).newInstance(c);
            component = fromView(view);
        } catch (Exception e) {
            Timber.e(e, "Error creating view class %s for %s",
                viewClass != null ? viewClass.getCanonicalName() : "unknown",
                componentClass.getCanonicalName());
        }

        return component;
    }

    /**
     * Pushing a new helper makes the switchMap in lifecycleEvents drop streams from the old helper
     * and follow the new one.
     */
    public void setLifecycleHelper(final LifecycleHelper helper) {
        if (lifecycleSubject != null) {
            lifecycleSubject.onNext(helper);
        }
    }

    /**
     * onInit runs once from create() before the first bind; onBind and onUnbind run on every
     * bind/unbind transition.
     */
    protected void onInit() { }
    protected void onBind() { }
    protected void onUnbind() { }

    /**
     * Only subscribers implementing IEventBusSubscriber are registered. A one-shot STOP listener
     * then unregisters and arms a START listener, so registration follows the host's start/stop
     * cycle while the component is bound.
     */
    protected void registerEventBus() {
        if (this instanceof IEventBusSubscriber && !eventBusRegistered) {
            eventBusRegistered = true;
            eventStore.register((IEventBusSubscriber) this);
            subscribeOnce("eventbusunregister", lifecycleEvents(LifecycleEvent.STOP), new Action1<LifecycleEvent>() {
                @Override
                public void call(LifecycleEvent event) {
                    reregisterEventBus(true);
                }
            });
        }
    }

    /**
     * Does nothing unless currently registered. With resume false, as from unbind, it cancels any
     * pending "eventbusreregister" key instead of arming the START listener.
     */
    protected void reregisterEventBus(boolean resume) {
        if (eventBusRegistered) {
            eventBusRegistered = false;
            eventStore.unregister((IEventBusSubscriber) this);
            if (!resume) {
                cancelSubscription("eventbusreregister");
            } else {
                subscribeOnce("eventbusreregister", lifecycleEvents(LifecycleEvent.START), new Action1<LifecycleEvent>() {
                    @Override
                    public void call(LifecycleEvent event) {
                        registerEventBus();
                    }
                });
            }
        }
    }

    /**
     * The subject is seeded with the helper found from the view, which may be null; the not-null
     * filter holds events back until a helper arrives through setLifecycleHelper or resume.
     */
    public Observable<LifecycleEvent> lifecycleEvents(final LifecycleEvent eventType) {
        if (lifecycleSubject == null) {
            lifecycleSubject = BehaviorSubject.create(LifecycleHelper.findHelper(view));
        }
        return lifecycleSubject
            .filter(RxUtil.notNullFilter)
            .switchMap(new Func1<LifecycleHelper, Observable<? extends LifecycleEvent>>() {
                @Override
                public Observable<? extends LifecycleEvent> call(LifecycleHelper l) {
                    return l.eventsAfter(eventType);
                }
            });
    }

    /**
     * The view is bound first, then the bus is registered and onBind runs; the flag is set last,
     * so an exception in onBind leaves the component unbound.
     */
    public final void bind() {
        if (!bound) {
            ((IComponentView) view).bind(this);
            registerEventBus();
            onBind();
            bound = true;
        }
    }

    /**
     * reregisterEventBus runs even when not bound. Every keyed subscription is dropped before
     * onUnbind, so subclasses must re-subscribe in onBind to get streams back after a re-attach.
     */
    public final void unbind() {
        reregisterEventBus(false);
        if (bound) {
            ((IComponentView) view).unbind();
            unsubscribeAll();
            onUnbind();
            bound = false;
        }
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public Observable<Boolean> focusChanges() {
        return Observable.create(new OnSubscribeFocused(view));
    }

    public Observable<MotionEvent> touches() {
        return RxUtil.tapEvents(view);
    }

    public Observable<Boolean> pressStates(boolean touchMode) {
        return RxUtil.pressedState(view, touchMode);
    }

    /**
     * Despite the name, this returns RxUtil.pressedState's Boolean press stream, the same helper
     * pressStates uses but without the touch-mode argument.
     */
    public Observable<Boolean> clicks() {
        return RxUtil.pressedState(view);
    }

    /**
     * Seeded with the view's current visibility, so a new subscriber gets a value at once.
     */
    public Observable<Integer> visibilityChanges() {
        if (visibilitySubject == null) {
            visibilitySubject = BehaviorSubject.create(view.getVisibility());
        }
        return visibilitySubject;
    }

    public int getVisibility() {
        return view.getVisibility();
    }

    public void setAlpha(float value) {
        view.setAlpha(value);
    }

    /**
     * Forwards only values that match the view's own visibility; e.g. with the view GONE, a
     * reported VISIBLE is dropped.
     */
    public final void notifyVisibility(int visibility) {
        if (visibilitySubject != null && visibility == view.getVisibility()) {
            visibilitySubject.onNext(visibility);
        }
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Hiding here means INVISIBLE, which keeps layout space; use setGone to collapse it.
     */
    public void setShown(boolean shown) {
        setInvisible(!shown);
    }

    public void setGone(boolean gone) {
        setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public void setInvisible(boolean invisible) {
        setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Uses the fixed key "visibility", so it shares one subscription slot with any other call
     * using that key.
     */
    public void bindVisibility(final Observable<Integer> observable) {
        subscribeOnce("visibility", observable, new Action1<Integer>() {
            @Override
            public void call(Integer visibility) {
                setVisibility(visibility);
            }
        });
    }

    /**
     * When nothing has focus, a throwaway View is used; it has no window token. getActivity()
     * requires the context to be an Activity.
     */
    public void hideKeyboardFromFocus() {
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(getActivity());
        }
        hideSoftInput(focusedView);
    }

    protected void hideSoftInput(View focusedView) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED shows the keyboard when hidden; HIDE_IMPLICIT_ONLY limits hiding to a
        // keyboard that was shown implicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    protected Observable<Boolean> isDeviceInactive() {
        return deviceStore.deviceInactive.asObservable();
    }

    /**
     * Folds lifecycle events into a paused flag that starts false: PAUSE sets it, RESUME clears
     * it, other events keep it. E.g. START, PAUSE, STOP, RESUME scan to false, false, true, true,
     * false, and after distinctUntilChanged this becomes false, true, false.
     */
    protected Observable<Boolean> isPaused() {
        return lifecycleEvents(null)
            .scan(Boolean.valueOf(false), (Func2<Boolean, LifecycleEvent, Boolean>) new Func2<Boolean, LifecycleEvent, Boolean>() {
                @Override
                public Boolean call(Boolean paused, LifecycleEvent event) {
                    if (!paused && event == LifecycleEvent.PAUSE) {
                        paused = true;
                    } else if (paused && event == LifecycleEvent.RESUME) {
                        paused = false;
                    }

                    return paused;
                }
            })
            .distinctUntilChanged();
    }

    /**
     * True when either the device is inactive or the host is paused; combineLatest emits nothing
     * until both sources have emitted once.
     */
    public Observable<Boolean> isInactive() {
        return Observable.combineLatest(
            isDeviceInactive(),
            isPaused(),
            new Func2<Boolean, Boolean, Boolean>() {
                @Override
                public Boolean call(Boolean t12, Boolean t2) {
                    return t12 || t2;
                }
            })
            .distinctUntilChanged();
    }

    /**
     * Seeded with the current configuration; notifyConfiguration is ignored until this has been
     * called.
     */
    protected Observable<Configuration> configurationChanges() {
        if (configurationSubject == null) {
            configurationSubject = BehaviorSubject.create(getResources().getConfiguration());
        }
        return configurationSubject;
    }

    public final void notifyConfiguration(Configuration configuration) {
        if (configurationSubject != null) {
            configurationSubject.onNext(configuration);
        }
    }

    /**
     * If lifecycle streams were requested before a helper could be found, looks for one again now
     * that the view is attached, then binds.
     */
    public final void resume() {
        if (lifecycleSubject != null && lifecycleSubject.getValue() == null) {
            lifecycleSubject.onNext(LifecycleHelper.findHelper(view));
        }
        bind();
    }

    public final void pause() {
        unbind();
    }

    /**
     * Window attachment and detachment are the triggers that bind and unbind the component.
     */
    public final void onAttachedToWindow() {
        resume();
    }

    public final void onDetachedFromWindow() {
        pause();
    }

    public final void onVisibilityChanged(int visibility) {
        notifyVisibility(visibility);
    }

    public final void onConfigurationChanged(Configuration configuration) {
        notifyConfiguration(configuration);
    }

    public final Parcelable onSaveInstanceState(Parcelable superState) {
        return saveState(superState);
    }

    public final Parcelable onRestoreInstanceState(Parcelable state) {
        return restoreState(state);
    }

    public TView getView() {
        return view;
    }

    /**
     * The view's context must itself be an Activity; a wrapped context makes this cast throw.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    /**
     * Return current view context.
     */
    public Context getContext() {
        return view.getContext();
    }

    @SuppressWarnings("deprecation")
    public Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    @SuppressWarnings("deprecation")
    public int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public Resources getResources() {
        return view.getResources();
    }

    public String getString(int strRes) {
        return getResources().getString(strRes);
    }

    public void clearBackground() {
        view.setBackground(null);
    }

    public void setBackgroundDrawableRes(int drawable) {
        setBackground(getDrawable(drawable));
    }

    /**
     * Takes a color resource id, while setBackgroundColor below takes a packed color value.
     */
    public void setBackgroundColorAlpha(int color) {
        setBackgroundColorAlpha(color, 0);
    }

    public void setBackgroundColorAlpha(int color, int radiusDp) {
        setBackgroundColorWithAlpha(getColor(color), radiusDp);
    }

    public void setBackgroundColor(int color) {
        setBackgroundColorWithAlpha(color, 0);
    }

    /**
     * A positive radius builds a rounded SharedColorDrawable from the current background,
     * converting dp to pixels, e.g. radiusDp 4 gives dpToPixels(4); zero or less sets a plain
     * color.
     */
    @SuppressWarnings("deprecation")
    public void setBackgroundColorWithAlpha(int color, int radiusDp) {
        if (radiusDp > 0) {
            SharedColorDrawable d = SharedColorDrawable.fromDrawable(view.getBackground())
                .setColor(color).setCornerRadius(dpToPixels(radiusDp));
            view.setBackground(d);
        } else {
            view.setBackgroundColor(color);
        }
    }

    @SuppressWarnings("deprecation")
    public void setBackgroundResource(int background) {
        view.setBackgroundResource(background);
    }

    @SuppressWarnings("deprecation")
    public void setBackground(Drawable background) {
        // Versions below API 16 lack View.setBackground, so the older setter is used there.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(background);
        } else {
            applyBackground(background);
        }
    }

    @TargetApi(16) // suppressing lint target level warnings, since we properly check the sdk version before calling background methods
    private void applyBackground(Drawable background) {
        view.setBackground(background);
    }

    public AlertDialog.Builder createDialogBuilder() {
        return new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog_Alert);
    }

    /**
     * A null listener on the OK button just dismisses the dialog.
     */
    public AlertDialog.Builder createDialog(CharSequence title, CharSequence message) {
        return createDialogBuilder()
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK", null);
    }

    public void showDialog(CharSequence title, CharSequence message) {
        createDialog(title, message).show();
    }

    public int dpToPixels(int dp) {
        return DisplayUtil.dpToPx(dp, getContext());
    }

    public int pixelsToDp(int pixels) {
        return DisplayUtil.pixelsToDp(pixels, getContext());
    }

    /**
     * Set margins to layout params. if value is Integer.MIN_VALUE, keep previous margin value
     */
    public void setMargins(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lineLayoutParams = view.getLayoutParams();
        // Nothing happens when the view has no layout params or they carry no margins.
        if (lineLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lineLayoutParams;
            params.setMargins(
                left == Integer.MIN_VALUE ? params.leftMargin : left,
                top == Integer.MIN_VALUE ? params.topMargin : top,
                right == Integer.MIN_VALUE ? params.rightMargin : right,
                bottom == Integer.MIN_VALUE ? params.bottomMargin : bottom
            );
        }
    }

    /**
     * Despite the parameter name, all four margins get the same value.
     */
    public void setMargins(int vertical) {
        setMargins(vertical, vertical, vertical, vertical);
    }

    public void setHorizontalMargin(int margin) {
        // E.g. setHorizontalMargin(8) sets left and right to 8 and keeps the top and bottom
        // margins.
        setMargins(margin, Integer.MIN_VALUE, margin, Integer.MIN_VALUE);
    }

    public void setTopMargin(int margin) {
        setMargins(Integer.MIN_VALUE, margin, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public void setLeftMargin(int margin) {
        setMargins(margin, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public void setRightMargin(int margin) {
        setMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, margin, Integer.MIN_VALUE);
    }

    public void setBottomMargin(int margin) {
        setMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, margin);
    }

    public Rotation getRotation() {
        // Display.getRotation gives an index for 0, 90, 180 or 270 degrees, which
        // Rotation.fromIndex maps to the enum.
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        return Rotation.fromIndex(rotation);
    }

    public void setPadding(int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public void setTopPadding(int padding) {
        view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The arguments are dimension resource ids, each turned into pixels by getDimensionPixelSize.
     */
    public void setPaddingDimens(int leftRes, int topRes, int rightRes, int bottomRes) {
        final Resources res = getResources();
        view.setPadding(
            res.getDimensionPixelSize(leftRes),
            res.getDimensionPixelSize(topRes),
            res.getDimensionPixelSize(rightRes),
            res.getDimensionPixelSize(bottomRes)
        );
    }

    public void setPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /**
     * Also takes resource ids, not pixel values.
     */
    public void setPaddingDimen(int paddingHorizontal, int paddingVertical) {
        setPaddingDimens(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    public void setVerticalPadding(int padding) {
        view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), padding);
    }

    public void setHorizontalPadding(int padding) {
        view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    public void setSize(int width, int height) {
        setSize(width, height, false);
    }

    /**
     * Existing params are edited in place and requestLayout is called only when the size really
     * changes. Without params, new ones are set only when the parent is a ViewGroup, or when there
     * is no parent and setSizeToParent is true; otherwise the call is ignored.
     */
    public void setSize(int width, int height, boolean setSizeToParent) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // only change the size if it's different
            if (layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
                view.requestLayout();
            }
        } else if (view.getParent() instanceof ViewGroup) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else if (view.getParent() == null && setSizeToParent) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
    }

    public void setScale(float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    protected <T extends Component> T findComponent(Class<T> componentClass) {
        return findComponent(componentClass, view);
    }

    /**
     * Checks v itself first, then walks up through the view parents; the walk stops at the first
     * parent that is not a View.
     */
    protected <T extends Component> T findComponent(Class<T> componentClass, View v) {
        if (v != null) {
            T component = fromViewOfType(v, componentClass);
            if (component != null) {
                return component;
            }

            ViewParent viewParent = v.getParent();
            if (viewParent instanceof View) {
                return findComponent(componentClass, (View) viewParent);
            }
        }
        return null;
    }

    /**
     * The listener is created and added to the view once, seeded with the current width and
     * height, which are 0 before the first layout.
     */
    public Observable<Size> sizes() {
        if (sizeListener == null) {
            sizeListener = new RxSizeListener(view.getWidth(), view.getHeight());
            view.addOnLayoutChangeListener(sizeListener);
        }
        return sizeListener.observeSize();
    }

    /**
     * Drops sizes with a zero dimension, such as the 0x0 seed from before the first layout.
     */
    public Observable<Size> nonEmptySizes() {
        return sizes().filter(new Func1<Size, Boolean>() {
            @Override
            public Boolean call(Size size) {
                return size.width > 0 && size.height > 0;
            }
        });
    }

    // region boilerplate subscription management

    private SubscriptionManager getSubscriptions() {
        // Built lazily with the injected scheduler, so subscribing before injection, e.g. in
        // onAttributesSet, would give the manager a null scheduler.
        if (subscriptions == null) {
            subscriptions = new SubscriptionManager(mainScheduler, getClass());
        }

        return subscriptions;
    }

    /**
     * Maps to the manager's cancelRun, while cancelSubscription below maps to its unsubscribe; the
     * two are distinct manager calls.
     */
    public void unsubscribe(String key) {
        getSubscriptions().cancelRun(key);
    }

    public void cancelSubscription(String key) {
        getSubscriptions().unsubscribe(key);
    }

    public <T> void subscribe(String key, Observable<T> observable) {
        getSubscriptions().run(key, observable);
    }

    public <T> void subscribe(String key, Observable<T> observable, Action1<T> onNext) {
        getSubscriptions().run(key, observable, onNext);
    }

    /**
     * RxUtil.zipPairs combines the two streams into Pairs, which are unpacked into the
     * two-argument handler.
     */
    public <T1, T2> void subscribePair(String key, Observable<T1> o1, Observable<T2> o2, final Action2<T1, T2> handler) {
        getSubscriptions().run(key, RxUtil.zipPairs(o1, o2), new Action1<Pair<T1, T2>>() {
            @Override
            public void call(Pair<T1, T2> r) {
                handler.call(r.first, r.second);
            }
        });
    }

    public <T> void subscribe(String key, Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        getSubscriptions().run(key, observable, onNext, onError);
    }

    public <T1, T2, T3> void subscribeTriple(String key, Observable<T1> first, Observable<T2> second, Observable<T3> third, Action3<T1, T2, T3> onNext) {
        getSubscriptions().runTriple(key, first, second, third, onNext);
    }

    public <T1, T2> void subscribeOnce(String key, Observable<T1> o1, Observable<T2> o2, final Action2<T1, T2> handler) {
        getSubscriptions().runPairSafely(key, o1, o2, handler);
    }

    public <T> void subscribeOnce(String key, Observable<T> observable, Action1<T> onNext) {
        getSubscriptions().runSafely(key, observable, onNext);
    }

    public <T> void subscribe(String key, Observable<T> o, Observer<T> observer) {
        getSubscriptions().subscribeWith(key, o, observer);
    }

    /**
     * Create subscription to observable that will set the incoming value into the matching prop.
     * @param key Subscription key to use
     * @param observable Observable to subscribe to
     * @param prop Prop that will receive incoming value
     */
    public <T> void bindProp(String key, Observable<T> observable, final Prop<? super T> prop) {
        // Uses subscribeOnce, so it goes through the manager's runSafely path like the other
        // one-shot helpers.
        subscribeOnce(key, observable, new Action1<T>() {
            @Override
            public void call(T t) {
                prop.setValue(t);
            }
        });
    }

    private void unsubscribeAll() {
        getSubscriptions().unsubscribeAll();
    }
    // endregion

    public void onAttributesSet(AttributeSet attributes) { }

    /**
     * These helpers reach the view's own super implementations through IComponentView, letting a
     * component fall back to default draw, layout and measure behaviour.
     */
    protected final void drawSuper(Canvas canvas) {
        ((IComponentView) view).superOnDraw(canvas);
    }

    protected final void layoutSuper(boolean changed, int left, int top, int right, int bottom) {
        ((IComponentView) view).superOnLayout(changed, left, top, right, bottom);
    }

    protected final void measureSuper(int widthMeasureSpec, int heightMeasureSpec) {
        ((IComponentView) view).superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected final void setMeasuredSize(int width, int height) {
        ((IComponentView) view).thisSetMeasuredDimension(width, height);
    }

    protected void onSaveState(Bundle state) { }

    protected void onRestoreState(Bundle state) { }

    /**
     * Subclass state goes into the same Bundle as the parent state, so subclasses must not use the
     * "__super__" key.
     */
    public final Parcelable saveState(Parcelable superState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("__super__", superState);
        onSaveState(bundle);
        return bundle;
    }

    /**
     * onRestoreState sees the bundle before the super state is taken out; a non-Bundle state skips
     * the hook and yields null.
     */
    public final Parcelable restoreState(Parcelable state) {
        Parcelable superState = null;
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            onRestoreState(bundle);
            superState = bundle.getParcelable("__super__");

        }
        return superState;
    }

    public void dispatchBackButton(BackButtonEvent event) {
        // Only components implementing IInterceptBackButton receive the event; the others ignore
        // it.
        if (this instanceof IInterceptBackButton) {
            ((IInterceptBackButton) this).onBackButton(event);
        }
    }

    public void growOnTap() {
        // Each touch event plays a 150 ms expand followed by a 150 ms contract, chained through
        // the expand's completion callback.
        subscribeOnce("__growOnTap", touches(), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                animateGlowExpand(150, new Action0() {
                    @Override
                    public void call() {
                        animateGlowContract(150, null);
                    }
                });
            }
        });
    }

    /**
     * The overshoot interpolator and the duration passed in replace those from the XML file;
     * onComplete may be null.
     */
    public void animateGlowExpand(long duration, final Action0 onComplete) {
        // define the animation from the R.anim / button_glow_expand.xml file
        Animation expand = AnimationUtils.loadAnimation(getContext(), R.anim.button_glow_expand);
        // set the interpolator to overshoot
        expand.setInterpolator(new OvershootInterpolator());
        expand.setDuration(duration);
        expand.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onComplete != null) {
                    onComplete.call();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // start the animation
        view.startAnimation(expand);
    }

    public void animateGlowContract(long duration, final Action0 onComplete) {
        // define the animation from the R.anim / button_glow_contract.xml file
        Animation contract = AnimationUtils.loadAnimation(getContext(), R.anim.button_glow_contract);
        contract.setDuration(duration);
        contract.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onComplete != null) {
                    onComplete.call();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // start the animation
        view.startAnimation(contract);
    }

    public void showToast(String message) {
        // Posts a ToastEvent on the event store; whatever subscribes to it does the actual
        // display.
        eventStore.post(new ToastEvent(message));
    }

    public void showConfirmDialog(String message, final Action0 onConfirm){
        // Only the yes button runs onConfirm, so onConfirm must be non-null or a tap on yes
        // throws; the no button gets no listener, and the title is empty.
        ButtonData buttonData1 = ButtonData.create(getString(R.string.yes), new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onConfirm.call();
            }
        });
        ButtonData buttonData2 = ButtonData.create(getString(R.string.no));
        StylizedDialog.showWithButtons(
                getContext(),
                "",
                message,
                buttonData1,
                buttonData2);
    }
}
