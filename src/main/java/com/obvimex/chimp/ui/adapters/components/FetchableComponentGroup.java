/*
 * Fed by an Rx stream of paged results. Each onNext stores the latest result, works out whether
 * more pages remain, and notifies the shared State. Items come from the result's list, and while
 * more pages remain, or before any result arrives, a footer binder follows them. Binding that
 * footer asks the result's fetchable for more. Errors are only logged.
 */
package com.obvimex.chimp.ui.adapters.components;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.components.LoadingIndicator;

import java.util.List;

import rx.Observer;
import rx.functions.Action2;

import timber.log.Timber;

public class FetchableComponentGroup extends ConcatComponentGroup implements Observer<FetchableResult<List<ComponentBinder>>> {
    private boolean loading = true;
    /**
     * The latest result from onNext, null until the first one arrives.
     */
    FetchableResult<List<ComponentBinder>> result;

    private final ComponentGroup[] emptyGroups;
    private final ComponentGroup[] loadedGroups;

    public FetchableComponentGroup(State state) {
        this(state, null);
    }

    public FetchableComponentGroup(State state, final ComponentBinder loadingBinder) {
        super(state);

        ComponentGroup listGroup = new ComponentGroup(state) {
            @Override
            public int getCount() {
                // When this returns 0, the concatenating getBinder never reaches the method below,
                // so that method can read result.value without checking it.
                return (result == null || result.value == null) ? 0 : result.value.size();
            }

            @Override
            public ComponentBinder getBinder(final int position) {
                return result.value.get(position);
            }
        };

        ComponentBinder binder;

        // The footer binder triggers loading the next page when bound
        if (loadingBinder != null) {
            // Keeps the given footer's class and data but replaces its action: loadMore runs
            // first, then the given action if there is one.
            binder = ComponentBinder.of(loadingBinder.componentClass, loadingBinder.data, new Action2() {
                @Override
                public void call(Object o, Object o1) {
                    loadMore();

                    if (loadingBinder.action != null) {
                        loadingBinder.action.call(o, o1);
                    }
                }
            });
        } else {
            // Without a given footer, a LoadingIndicator is used, and binding it only calls
            // loadMore.
            binder = ComponentBinder.of(LoadingIndicator.class, LoadingIndicator.LOADING_ITEM, new Action2<LoadingIndicator, Object>() {
                @Override
                public void call(LoadingIndicator loadingIndicator, Object o) {
                    loadMore();
                }
            });
        }

        ListComponentGroup footerGroup = new ListComponentGroup(state, binder);

        this.emptyGroups = new ComponentGroup[] {
                listGroup,
        };

        this.loadedGroups = new ComponentGroup[] {
                listGroup,
                footerGroup,
        };
    }

    public void loadMore() {
        // Fetches only after a list has arrived and while the fetchable reports more pages;
        // otherwise binding the footer starts nothing.
        if (result != null && result.value != null && result.fetchable.hasMore()) {
            result.fetchable.fetchMore();
        }
    }

    @Override
    public ComponentGroup[] getGroups() {
        // The footer group is appended while loading is true.
        return loading ? loadedGroups : emptyGroups;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Error receiving items for FetchableComponentGroup");
    }

    @Override
    public void onNext(FetchableResult<List<ComponentBinder>> result) {
        // Adapter callbacks read these fields, so updates are expected on the UI thread.
        VesselApp.assertUiThread();
        this.result = result;
        // A result with no more pages drops the footer, and a null result keeps it.
        this.loading = this.result == null || this.result.fetchable.hasMore();
        this.state.onStateChanged();
    }
}
