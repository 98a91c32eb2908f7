/*
 * Turns MediaRouter activity into RxJava streams of routes that match a Cast selector built from
 * the environment's Cast application id. Two BehaviorSubjects hold the latest route list and
 * selected route. The constructor seeds them and registers a callback, and every callback event
 * re-reads both values through onRoutesChanged. The public observe methods build distinct streams
 * from these subjects, and the device and availability streams come from a Cacher under fixed
 * keys, which receives the factory that builds each stream.
 */
package com.obvimex.chimp.ui.rx;

import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.data.api.VesselEnvironment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/** Observes the MediaRouter */
@Singleton
public class RxMediaRouter {

    public final MediaRouteSelector selector;
    private final MediaRouter router;
    /**
     * Seeded in the constructor so a new subscriber gets the current filtered route list at once
     * instead of waiting for the first callback.
     */
    private final BehaviorSubject<List<MediaRouter.RouteInfo>> routesSubject;
    private final BehaviorSubject<MediaRouter.RouteInfo> selectedRouteSubject;
    private final Cacher cacher;

    @Inject
    public RxMediaRouter(VesselApp app,
                         VesselEnvironment env) {
        selector = new MediaRouteSelector.Builder()
                .a(CastMediaControlIntent.a(env.castApplicationId))
                .a();

        router = MediaRouter.a(app);
        routesSubject = BehaviorSubject.create(filterSelectable(router.a()));
        selectedRouteSubject = BehaviorSubject.create(router.c());
        cacher = new Cacher();

        // Registration comes last, after both subjects and the cacher exist, because callback
        // events call onRoutesChanged, which writes to those subjects.
        router.a(selector, callback, 4);
    }

    /** Observe the currently-selected {@link android.support.v7.media.MediaRouter.RouteInfo} */
    public Observable<MediaRouter.RouteInfo> observeSelectedRoute() {
        // Routes are compared by the key from routeName, where a null route becomes the string
        // "null", so reselecting a route with the same key emits nothing and a null selection
        // still has a key to compare.
        return selectedRouteSubject.distinctUntilChanged(new Func1<MediaRouter.RouteInfo, String>() {
            @Override
            public String call(MediaRouter.RouteInfo route) {
                return routeName(route);
            }
        });
    }

    /** Observe the currently-connected {@link CastDevice} */
    public Observable<CastDevice> observeConnectedDevice() {
        return cacher.getObservableUnexpiring("connectedDevice", new Func0<Observable<CastDevice>>() {
            @Override
            public Observable<CastDevice> call() {
                return observeDevices();
            }

            private Observable<CastDevice> observeDevices() {
                // A null selected route maps to a null device through toCastDevice, so subscribers
                // can receive null emissions.
                return observeSelectedRoute()
                        .map(new Func1<MediaRouter.RouteInfo, CastDevice>() {
                            @Override
                            public CastDevice call(MediaRouter.RouteInfo routeInfo) {
                                return toCastDevice(routeInfo);
                            }
                        });
            }
        });
    }

    /** Observe Cast availability */
    public Observable<Boolean> observeCastAvailable() {
        return cacher.getObservableUnexpiring("castAvailable", new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return observeAvailability();
            }

            private Observable<Boolean> observeAvailability() {
                return observeRoutes().map(new Func1<List<MediaRouter.RouteInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<MediaRouter.RouteInfo> routes) {
                        return hasRoutes(routes);
                    }
                });
            }
        });
    }

    /** Observe the routes of this media router that match the selector */
    public Observable<List<MediaRouter.RouteInfo>> observeRoutes() {
        // Duplicates are judged by List equality, so a rebuilt ArrayList holding equal routes in
        // the same order is suppressed even though it is a new object.
        return routesSubject.distinctUntilChanged();
    }

    /**
     * Every callback event ends up here. The selected route is pushed before the route list, so a
     * subscriber to both streams sees the selection update first.
     */
    protected void onRoutesChanged() {
        selectedRouteSubject.onNext(router.c());
        routesSubject.onNext(filterSelectable(router.a()));
    }

    /**
     * Null input gives an empty list rather than null. Otherwise the result is a fresh list, sized
     * to the input, that keeps only the routes for which route.a(selector) is true.
     */
    protected List<MediaRouter.RouteInfo> filterSelectable(List<MediaRouter.RouteInfo> routes) {
        List<MediaRouter.RouteInfo> filtered = new ArrayList<>(routes == null ? 0 : routes.size());
        if (routes != null) {
            for (int i = 0; i < routes.size(); i++) {
                MediaRouter.RouteInfo route = routes.get(i);
                if (route.a(selector)) {
                    filtered.add(route);
                }
            }
        }
        return filtered;
    }

    public void setDiscoveryFlags(int flags) {
        router.a(flags);
    }

    /**
     * Each override, whatever route or provider event it receives, re-reads the whole router state
     * through onRoutesChanged, so no event-specific data is kept.
     */
    private MediaRouter.Callback callback = new MediaRouter.Callback() {
        @Override public void d(MediaRouter router, MediaRouter.RouteInfo route) { onRoutesChanged(); }
        @Override public void e(MediaRouter router, MediaRouter.RouteInfo route) { onRoutesChanged(); }
        @Override public void a(MediaRouter router, MediaRouter.RouteInfo route) { onRoutesChanged(); }
        @Override public void b(MediaRouter router, MediaRouter.RouteInfo route) { onRoutesChanged(); }
        @Override public void c(MediaRouter router, MediaRouter.RouteInfo route) { onRoutesChanged(); }
        @Override public void a(MediaRouter router, MediaRouter.ProviderInfo provider) { onRoutesChanged(); }
        @Override public void b(MediaRouter router, MediaRouter.ProviderInfo provider) { onRoutesChanged(); }
        @Override public void c(MediaRouter router, MediaRouter.ProviderInfo provider) { onRoutesChanged(); }
    };

    private CastDevice toCastDevice(MediaRouter.RouteInfo route) {
        return route != null? CastDevice.b(route.m()) : null;
    }

    private Boolean hasRoutes(List<MediaRouter.RouteInfo> routes) {
        // Null and empty lists both count as unavailable; a single route is enough to report true.
        return (routes != null) && (routes.size() > 0);
    }

    private String routeName(MediaRouter.RouteInfo route) {
        return route == null? "null" : route.a();
    }
}
