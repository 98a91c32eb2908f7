// Stand-in for mediarouter-v7's MediaRouteSelector (android.support.v7.media), which is not
// served: the control categories a route must have one of.
package android.support.v7.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
    public final List<String> controlCategories;

    MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = Collections.unmodifiableList(new ArrayList<>(controlCategories));
    }

    public static final class Builder {
        private final List<String> categories = new ArrayList<>();

        /** Adds a control category. */
        public Builder a(String category) {
            // Accepts null, unlike mediarouter-v7, which throws IllegalArgumentException.
            if (!categories.contains(category)) {
                categories.add(category);
            }
            return this;
        }

        /** Builds the selector. */
        public MediaRouteSelector a() {
            return new MediaRouteSelector(categories);
        }
    }
}
