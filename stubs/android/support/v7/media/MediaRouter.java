// Stand-in for mediarouter-v7's MediaRouter (android.support.v7.media), which is not served. It
// lists the routes it has (none until one is added with addRoute) and the selected one (none until
// one is selected), and tells its callbacks of each change.
package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouter {
    private static MediaRouter instance;

    private final List<RouteInfo> routes = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();
    private RouteInfo selectedRoute;
    private int discoveryFlags;

    private MediaRouter() {
    }

    /** The router of the process. */
    public static synchronized MediaRouter a(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    /** The routes. */
    public List<RouteInfo> a() {
        return Collections.unmodifiableList(new ArrayList<>(routes));
    }

    /** The selected route, or null. */
    public RouteInfo c() {
        // Null while nothing is selected; mediarouter-v7 always has one, the default route.
        return selectedRoute;
    }

    /** Adds a callback for the routes that match a selector. */
    public void a(MediaRouteSelector selector, Callback callback, int flags) {
        // The selector is ignored, so every callback hears of every route; mediarouter-v7 filters
        // events by it.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        discoveryFlags = flags;
    }

    /** Sets the discovery flags. */
    public void a(int flags) {
        discoveryFlags = flags;
    }

    public void addRoute(RouteInfo route) {
        routes.add(route);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.a(this, route);
        }
    }

    public void removeRoute(RouteInfo route) {
        if (route == selectedRoute) {
            selectRoute(null);
        }
        routes.remove(route);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.b(this, route);
        }
    }

    /** Selects a route; null unselects the selected one. */
    public void selectRoute(RouteInfo route) {
        // Null unselects here; mediarouter-v7 throws IllegalArgumentException for null.
        RouteInfo old = selectedRoute;
        if (old == route) {
            return;
        }
        selectedRoute = route;
        for (Callback callback : new ArrayList<>(callbacks)) {
            if (old != null) {
                callback.e(this, old);
            }
            if (route != null) {
                callback.d(this, route);
            }
        }
    }

    public static class RouteInfo {
        private final String name;
        private final Bundle extras;
        private final List<String> controlCategories;

        public RouteInfo(String name, Bundle extras, List<String> controlCategories) {
            this.name = name;
            this.extras = extras;
            this.controlCategories = new ArrayList<>(controlCategories);
        }

        /** The name. */
        public String a() {
            return name;
        }

        /** Whether the route has one of the selector's control categories. */
        public boolean a(MediaRouteSelector selector) {
            for (String category : selector.controlCategories) {
                if (controlCategories.contains(category)) {
                    return true;
                }
            }
            return false;
        }

        /** The extras. */
        public Bundle m() {
            return extras;
        }

        @Override public String toString() {
            return name;
        }
    }

    public static class ProviderInfo {
    }

    public abstract static class Callback {
        /** A route was added. */
        public void a(MediaRouter router, RouteInfo route) {}

        /** A route was removed. */
        public void b(MediaRouter router, RouteInfo route) {}

        /** A route changed. */
        public void c(MediaRouter router, RouteInfo route) {}

        /** A route was selected. */
        public void d(MediaRouter router, RouteInfo route) {}

        /** A route was unselected. */
        public void e(MediaRouter router, RouteInfo route) {}

        /** A provider was added. */
        public void a(MediaRouter router, ProviderInfo provider) {}

        /** A provider was removed. */
        public void b(MediaRouter router, ProviderInfo provider) {}

        /** A provider changed. */
        public void c(MediaRouter router, ProviderInfo provider) {}
    }
}
