/*
 * Fed by an Rx stream of binder lists: each onNext replaces the shown list and notifies the shared
 * State. Until a non-null list arrives, a LoadingIndicator footer follows the items, and unlike in
 * the fetchable group, binding that footer does nothing. Errors are only logged and leave the
 * current list and footer unchanged.
 */
package com.obvimex.chimp.ui.adapters.components;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.components.LoadingIndicator;

import java.util.List;

import rx.Observer;
import rx.functions.Action2;

import timber.log.Timber;

public class ObserverComponentGroup extends ConcatComponentGroup implements Observer<List<ComponentBinder>> {
    List<ComponentBinder> items;
    private boolean loading = true;

    private final ComponentGroup[] emptyGroups;
    private final ComponentGroup[] loadedGroups;

    public ObserverComponentGroup(State state) {
        super(state);

        ComponentGroup listGroup = new ComponentGroup(state) {
            @Override
            public int getCount() {
                // Null items count as zero, so the concatenating getBinder never calls the method
                // below before a list exists.
                return (items == null) ? 0 : items.size();
            }

            @Override
            public ComponentBinder getBinder(final int position) {
                return items.get(position);
            }
        };

        ListComponentGroup footerGroup = new ListComponentGroup(
                state,
                ComponentBinder.of(LoadingIndicator.class, LoadingIndicator.LOADING_ITEM, new Action2<LoadingIndicator, Object>() {
                    @Override
                    public void call(LoadingIndicator loadingIndicator, Object o) {
                    }
                })
        );

        this.emptyGroups = new ComponentGroup[] {
                listGroup,
        };

        this.loadedGroups = new ComponentGroup[] {
                listGroup,
                footerGroup,
        };
    }

    @Override
    public ComponentGroup[] getGroups() {
        return loading ? loadedGroups : emptyGroups;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Error receiving items for ObserverComponentGroup");
    }

    @Override
    public void onNext(List<ComponentBinder> items) {
        // Adapter callbacks read these fields, so updates are expected on the UI thread.
        VesselApp.assertUiThread();
        this.items = items;
        // Any non-null list, even an empty one, removes the footer, and a null list brings it
        // back.
        this.loading = this.items == null;
        this.state.onStateChanged();
    }
}
